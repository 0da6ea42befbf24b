package vn.telvazo.ytbextractorold

import android.util.Log

class Loggers {
    companion object {
        /** A null message is logged as "null". */
        fun e(tag: String, msg: String?) {
            Log.e(tag, msg.toString())
        }
    }
}
