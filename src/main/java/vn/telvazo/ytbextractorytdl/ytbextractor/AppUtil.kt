/*
 * Groups small Android helpers with no shared state, so each call stands alone. It covers Base64
 * decoding to trimmed text, short toasts, keeping the screen on, and a coroutine version of a pre,
 * background, progress and post task flow. Two enums pair display titles with window-inset
 * behavior and type constants.
 */
package vn.telvazo.ytbextractorytdl.ytbextractor

import android.content.Context
import android.util.Base64
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast

import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppUtil {
    /**
     * Decodes with Base64.DEFAULT, builds a String in the platform default charset and trims
     * whitespace. Any decoding failure returns an empty string, so callers cannot tell bad input
     * from empty content.
     */
    fun decode(data: String): String{
        return try {
            String(Base64.decode(data, Base64.DEFAULT)).trim()
        } catch (e: Exception) {
            ""
        }
    }

    fun showToast(context: Context, message: String) {
        val toast = android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT)
        toast.show()
    }

    fun showToast(context: Context, messageId: Int) {
        val toast = android.widget.Toast.makeText(context, messageId, android.widget.Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * A failure while adding FLAG_KEEP_SCREEN_ON is printed, not rethrown.
     */
    fun keepScreenOn(activity: FragmentActivity) {
        try {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs doInBackground on the IO dispatcher; progress updates are delivered on Main,
    // the result on the scope's own context.
    fun <P, R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: suspend (suspend (P) -> Unit) -> R,
        onPostExecute: (R) -> Unit,
        onProgressUpdate: (P) -> Unit
    ): Job = launch {
        // onPreExecute runs on the scope's context before the switch to IO.
        onPreExecute()
        val result = withContext(Dispatchers.IO) {
            // The lambda passed to doInBackground is its progress reporter. Each call suspends the
            // background work until onProgressUpdate has returned on Main.
            doInBackground {
                withContext(Dispatchers.Main) {
                    onProgressUpdate(it)
                }
            }
        }
        onPostExecute(result)
    }

    /**
     * title holds the constant's name as text, and value holds the matching AndroidX behavior int.
     */
    enum class BehaviorOption(val title: String, val value: Int) {
        Default("BEHAVIOR_DEFAULT", BEHAVIOR_DEFAULT),
        ShowTransientBarsBySwipe(
            "BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE",
            BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        )
    }

    /**
     * WindowInsets.Type requires API 30. These values are computed when the enum class is first
     * initialized.
     */
    enum class TypeOption(val title: String, val value: Int) {
        SystemBars(
            "systemBars()",
            WindowInsets.Type.systemBars()
        ),
        StatusBar("statusBars()", WindowInsets.Type.statusBars()),
        NavigationBar(
            "navigationBars()",
            WindowInsets.Type.navigationBars()
        )
    }
}
