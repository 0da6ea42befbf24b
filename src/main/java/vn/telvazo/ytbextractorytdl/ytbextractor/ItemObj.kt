/*
 * Parcelable pair of a name and an Any value, parcelled by @Parcelize.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemObj(
    val name: String,
    val value: Any,
) : Parcelable
