/*
 * Sorts sources ascending by numeric height after removing "p" in any case: "720p" → 720 sorts
 * before "1080p" → 1080, and an unparsable label counts as 0, so it sorts first.
 */
package vn.telvazo.ytbextractor

class ResolutionComparator : Comparator<MediaSourceYtb> {
    override fun compare(o1: MediaSourceYtb, o2: MediaSourceYtb): Int {
        val r1 = o1.resolution.replace("p", "", true).toIntOrNull() ?: 0
        val r2 = o2.resolution.replace("p", "", true).toIntOrNull() ?: 0
        return r1.compareTo(r2)
    }
}
