/*
 * Extends Media3's DefaultTimeBar with a force-disable switch that overrides ordinary enable
 * requests. setEnabled stores the requested state in enabled, and the view is enabled only when
 * that request is true and forceDisabled is false. setForceDisabled reapplies the stored request,
 * so clearing the force restores whatever was last asked for.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

import android.content.Context
import android.util.AttributeSet

import androidx.media3.ui.DefaultTimeBar

class ExtendedTimeBar : DefaultTimeBar {
    private var forceDisabled = false
    private var enabled = true

    /**
     * A null context throws at construction because of the !! in every constructor.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        timebarAttrs: AttributeSet?
    ) : super(context!!, attrs, defStyleAttr, timebarAttrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        timebarAttrs: AttributeSet?,
        defStyleRes: Int
    ) : super(context!!, attrs, defStyleAttr, timebarAttrs, defStyleRes)

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled;
        super.setEnabled(!forceDisabled && enabled)
    }

    fun setForceDisabled(forceDisabled: Boolean) {
        this.forceDisabled = forceDisabled;
        this.isEnabled = enabled
    }
}
