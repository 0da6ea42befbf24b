/*
 * A Parcelable string key with an optional string value, written and read in the order key then
 * value. A null value survives the round trip, while a null key read back throws in the Parcel
 * constructor.
 */
package vn.telvazo.ytbextractor

import android.os.Parcel
import android.os.Parcelable

data class ItemSimpleParam(val key: String, val value: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ItemSimpleParam> {
        override fun createFromParcel(parcel: Parcel): ItemSimpleParam {
            return ItemSimpleParam(parcel)
        }

        override fun newArray(size: Int): Array<ItemSimpleParam?> {
            return arrayOfNulls(size)
        }
    }
}
