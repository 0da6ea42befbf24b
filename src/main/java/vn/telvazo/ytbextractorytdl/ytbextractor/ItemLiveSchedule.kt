/*
 * Parcelable record holding a thumbnail, a Long start time and notify text.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemLiveSchedule(
    val thumbnail: String,
    val startTime: Long,
    val notify: String,
): Parcelable
