/*
 * A Parcelable name/value pair whose value can be any type that Parcel.writeValue supports. Fields
 * are written and read back in the same order, name then value. The Parcel constructor throws if
 * either one comes back null.
 */
package vn.telvazo.ytbextractor

import android.os.Parcel
import android.os.Parcelable

data class ItemObj(val name: String, val value: Any) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readValue(ItemObj::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<ItemObj> {
        override fun createFromParcel(parcel: Parcel): ItemObj {
            return ItemObj(parcel)
        }

        override fun newArray(size: Int): Array<ItemObj?> {
            return arrayOfNulls(size)
        }
    }
}
