/*
 * Checks each candidate stream with parallel HEAD requests and keeps every source that is not
 * refused with 401 or 403. It then builds the dialog items and the kept-source list in matching
 * order, stores the kept list on the fragment, optionally opens the quality dialog and finally
 * runs the callback. All probes finish before any list is built. The fragment is updated only if
 * at least one source survives.
 */
package vn.telvazo.ytbextractor

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun PlayerFragment.filterAccessibleQualitiesAndShowDialog(
    sourceList: ArrayList<MediaSourceYtb>,
    showDialog: Boolean,
    runnable: Runnable?
) {
    // These two lists stay index-aligned with each other and in sourceList order, because awaitAll
    // returns results in the order the jobs were started.
    val listItemQuality = arrayListOf<ItemObj>()
    val accessibleSources = arrayListOf<MediaSourceYtb>()
    val removedQualities = arrayListOf<String>()

    // Probe every quality in parallel with a HEAD request; unreachable checks count as accessible
    val results = coroutineScope {
        val checks = sourceList.map { item ->
            async(Dispatchers.IO) {
                val url = item.videoUrl
                var isOk = false
                if (!url.isNullOrEmpty()) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.requestMethod = "HEAD"
                        connection.connectTimeout = 3000
                        connection.readTimeout = 3000
                        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                        val code = connection.responseCode
                        connection.disconnect()
                        // Only 401 and 403 drop a source: 200, 404 or 500 all keep it.
                        isOk = code !in listOf(403, 401)
                    } catch (e: Exception) {
                        // Any failure, including a timeout after the 3000 ms limits, keeps the
                        // source.
                        isOk = true
                    }
                } else {
                    // A null or empty URL is kept without a request.
                    isOk = true
                }
                item to isOk
            }
        }

        checks.awaitAll()
    }

    for ((item, isOk) in results) {
        if (isOk) {
            listItemQuality.add(ItemObj(item.resolution, item))
            accessibleSources.add(item)
        } else {
            removedQualities.add(item.resolution)
            Loggers.e("QUALITY_FILTER", "❌ Removed ${item.resolution} - Access Denied")
        }
    }

    // When every source is refused, the toast is shown and the method returns early, so the
    // fragment's list stays unchanged and runnable never runs.
    if (listItemQuality.isEmpty()) {
        AppUtil.showToast(requireContext(), "No accessible qualities found")
        return
    }

    if (removedQualities.isNotEmpty()) {
        Loggers.e("QUALITY_FILTER", "🚫 Filtered out ${removedQualities.size} access denied qualities: ${removedQualities.joinToString(", ")}")
        Loggers.e("QUALITY_FILTER", "✅ Showing ${listItemQuality.size} accessible qualities")
    } else {
        Loggers.e("QUALITY_FILTER", "✅ All ${listItemQuality.size} qualities are accessible")
    }

    // The labelled this is needed because the sourceList parameter shadows the fragment property,
    // so a bare assignment would not reach the property.
    this@filterAccessibleQualitiesAndShowDialog.sourceList = accessibleSources
    if (showDialog) {
        showQualityDialog(listItemQuality)
    }
    // Runs whether or not the dialog was shown.
    runnable?.run()
}
