/*
 * Shows each ItemObj name as a row, with a check mark on the row whose index equals
 * positionSelected, and forwards taps to the registered listener. The adapter never changes
 * positionSelected itself. The caller sets it and must notify the adapter to redraw. A null list
 * yields zero rows.
 */
package vn.telvazo.ytbextractor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.telvazo.ytbextractor.databinding.ItemQualityBinding

class QualityAdapter(private val context: Context, private val itemList: ArrayList<ItemObj>?) : RecyclerView.Adapter<QualityAdapter.ViewHolder>() {
    interface OnItemClickListener {
        fun onClick(itemObj: ItemObj, position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * -1 matches no row, so no check mark is shown until the caller sets an index.
     */
    var positionSelected: Int = -1

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with a null parent means layout params declared on the item root are not
        // applied.
        val binding = ItemQualityBinding.inflate(LayoutInflater.from(context), null, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        if (itemList != null) {
            return itemList.size
        }
        return 0
    }

    inner class ViewHolder(val binding: ItemQualityBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at tap time, so the callback gets the row's current index
            // rather than the one it was bound at.
            binding.root.setOnClickListener { view ->
                onItemClickListener?.onClick(itemList!![absoluteAdapterPosition], absoluteAdapterPosition)
            }
        }

        fun bindData(position: Int) {
            val itemObj = itemList!![position]
            // INVISIBLE keeps the icon's space, so titles stay aligned whether or not a row is
            // checked.
            binding.imageChecked.visibility = if (positionSelected == position) View.VISIBLE else View.INVISIBLE
            binding.textTitle.setText(itemObj.name)
        }
    }
}
