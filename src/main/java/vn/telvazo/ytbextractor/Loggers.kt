/*
 * Sends an error message under a tag to the Android log.
 */
package vn.telvazo.ytbextractor

import android.util.Log

class Loggers {
    companion object {
        fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }
}
