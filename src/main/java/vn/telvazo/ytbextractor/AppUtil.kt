/*
 * Stateless Android helpers grouped in one object: Base64 text decoding, toasts, link and
 * local-path checks, permission checks, screen-on and full-screen window control, app version
 * lookup, storage directory choice, progress and date formatting, notification cancelling and
 * media scanning. Each function takes the Context or Activity it acts on, and the object keeps no
 * fields. The full-screen path on newer Android leaves an insets listener installed on the
 * window's decor view. Storage helpers fall back from the public Downloads directory to
 * app-specific external storage and then to internal storage. Failures are mostly caught and
 * turned into empty strings, false or a default value.
 */
package vn.telvazo.ytbextractor

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppUtil {
    /**
     * Decodes with Base64 DEFAULT flags, reads the bytes as UTF-8 and trims whitespace. Malformed
     * input makes the decoder throw and yields an empty string instead of an exception, so callers
     * cannot tell bad input from empty content.
     */
    fun decode(data: String): String {
        return try {
            val bls = Base64.decode(data, android.util.Base64.DEFAULT)
            String(bls, charset = Charsets.UTF_8).trim()
        } catch (e: Exception) {
            ""
        }
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, messageId: Int) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }

    /**
     * A plain, case-sensitive prefix check against three https forms. Null or empty input gives
     * false, and so do http links, other subdomains and uppercase schemes.
     */
    fun isYoutubeLink(linkPlay: String?): Boolean {
        if (linkPlay.isNullOrEmpty()) {
            return false
        }
        return linkPlay.startsWith("https://www.youtube.com") || linkPlay.startsWith("https://youtube.com") || linkPlay.startsWith(
            "https://youtu.be"
        )
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only if every permission is granted and stops at the first missing one. An
     * empty array returns true.
     */
    fun hasPermission(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (!hasPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps the display awake while this activity's window is shown. The flag stays set until
     * removeKeepScreenOn clears it.
     */
    fun keepScreenOn(activity: FragmentActivity) {
        try {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeKeepScreenOn(activity: FragmentActivity) {
        try {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On API 28 and later it reads longVersionCode and keeps only its low 32 bits through toInt.
     * Older APIs use the int versionCode field. It returns 1 when the package lookup gives null or
     * throws NameNotFoundException.
     */
    fun getVersionCode(context: Context): Int {
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0) ?: return 1
            return if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toInt() else packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return 1
        }
    }

    /**
     * Returns an empty string on any exception or when versionName is null.
     */
    fun getVersionName(context: Context): String {
        return try {
            return context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Treats the android.resource, file and content schemes, matched in any case, as local.
     * Scheme-less paths starting with a slash or a dot also count. For example, /storage/x.mp4 and
     * ./a.mp4 give true, while an https path has a non-null scheme, falls to the else branch and
     * gives false.
     */
    fun isLocalFileUri(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }

        val uri: Uri = try {
            Uri.parse(path)
        } catch (e: Exception) {
            return false
        }

        return when (uri.scheme?.lowercase()) {
            "android.resource", "file", "content" -> true
            else -> uri.scheme == null && (path.startsWith("/") || path.startsWith("."))
        }
    }

    /**
     * When the external storage state is mounted, uses the first entry of getExternalFilesDirs,
     * the primary app-specific external directory. Otherwise it uses the app's internal files
     * directory.
     */
    fun getRootDirPath(context: Context): String {
        return if ("mounted" == Environment.getExternalStorageState()) {
            context.getExternalFilesDirs(null)[0].absolutePath
        } else context.applicationContext.filesDir.absolutePath
    }

    /**
     * Joins two megabyte figures as current/total, e.g. 1572864 and 10485760 bytes give
     * 1.50Mb/10.00Mb.
     */
    fun getProgressDisplayLine(currentBytes: Long, totalBytes: Long): String {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes)
    }

    /**
     * Divides by 1024*1024 and formats with two decimals in the English locale, so the decimal
     * separator is always a dot.
     */
    private fun getBytesToMBString(bytes: Long): String {
        return String.format(
            Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00)
        )
    }

    /**
     * Input is seconds since the epoch and is multiplied by 1000 because Date takes milliseconds.
     * The result is eight digits (year, month, day) in the default locale and time zone. Null
     * input gives an empty string.
     */
    fun formatDate(timeInSeconds: Long?): String {
        timeInSeconds ?: return ""
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return try {
            sdf.format(Date(timeInSeconds * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Removes a posted notification by the same id it was shown with.
     */
    fun cancelProgressNotification(context: Context, notificationId: Int) {
        val manager =
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.cancel(notificationId)
    }

    /**
     * Prefers the public Downloads directory and creates it if absent. If the platform returns
     * null or mkdirs fails, it falls back to getRootDirPath, so callers always get a path string
     * rather than an error.
     */
    fun getFilePathToDownloadsDirect(context: Context): String {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return if (downloadsDir == null) {
            getRootDirPath(context)
        } else {
            val downloadDirPathFile = if (!downloadsDir.exists()) {
                if (downloadsDir.mkdirs()) {
                    downloadsDir.path
                } else {
                    println("Failed to create download directory.")
                    getRootDirPath(context)
                }
            } else {
                downloadsDir.path
            }
            downloadDirPathFile
        }
    }

    /**
     * Asks the media scanner to index one file so it becomes visible to media apps. The MIME type
     * defaults to one guessed from the extension, and onScanCompleted runs from the scanner
     * callback after that single path is scanned.
     */
    fun scanFile(
        context: Context,
        file: File,
        mimeType: String? = null,
        onScanCompleted: (() -> Unit)? = null
    ) {
        // Passing the application context keeps the scanner connection from referencing the
        // caller's activity.
        MediaScannerConnection.scanFile(
            context.applicationContext,
            arrayOf(file.absolutePath),
            arrayOf(mimeType ?: getMimeTypeFromFile(file))
        ) { path, uri ->
            println("MediaScanner scanned path: $path, URI: $uri")
            onScanCompleted?.invoke()
        }
    }

    /**
     * Covers five extension groups, matched case-insensitively. Any other extension gives null,
     * which is then passed to the scanner as the MIME type.
     */
    private fun getMimeTypeFromFile(file: File): String? {
        return when (file.extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "mp4" -> "video/mp4"
            "mp3" -> "audio/mpeg"
            else -> null
        }
    }

    /**
     * On API 30 (R) and later it uses the WindowInsets controller path. Older versions set legacy
     * systemUiVisibility flags.
     */
    fun showFullScreen(activity: Activity, fullScreen: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controlWindowInsets(activity, fullScreen)
        } else {
            if (fullScreen) {
                hideSystemUI(activity)
            } else {
                showSystemUI(activity)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun controlWindowInsets(activity: Activity, hide: Boolean) {
        val windowInsetsController = activity.window.decorView.windowInsetsController ?: return
        val behavior = BehaviorOption.values()[1].value
        val types = TypeOption.values()[0].value
        val windowInsetCompat = WindowCompat.getInsetsController(
            activity.window, activity.window.decorView
        )
        // A swipe from the screen edge shows the bars only temporarily instead of leaving
        // full-screen.
        windowInsetCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        val listener = View.OnApplyWindowInsetsListener { view, windowInsets ->
            val showingSystemBar = windowInsets.isVisible(WindowInsetsCompat.Type.statusBars()) ||
                    windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())

            // Re-apply the requested state whenever the system bars change visibility
            if (showingSystemBar) {
                if (hide) {
                    windowInsetCompat.hide(WindowInsetsCompat.Type.systemBars())
                }
            } else if (!hide) {
                windowInsetCompat.show(WindowInsetsCompat.Type.systemBars())
            }
            /** default apply system bar */
            view.onApplyWindowInsets(windowInsets)
        }
        activity.window.decorView.setOnApplyWindowInsetsListener(listener)
        activity.window.decorView.requestApplyInsets()
    }

    /**
     * Legacy immersive sticky mode: layout extends under the bars, both bars are hidden, and a
     * swipe reveals them only temporarily.
     */
    private fun hideSystemUI(activity: Activity) {
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Overwrites all flags with LAYOUT_STABLE alone, which clears the hide and fullscreen flags
     * that hideSystemUI set.
     */
    private fun showSystemUI(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Pairs a display label with the matching WindowInsets.Type bitmask. controlWindowInsets reads
     * the entries by position.
     */
    enum class TypeOption(val title: String, val value: Int) {
        SystemBars("systemBars()", WindowInsets.Type.systemBars()),
        StatusBar("statusBars()", WindowInsets.Type.statusBars()),
        NavigationBar("navigationBars()", WindowInsets.Type.navigationBars());
    }

    /**
     * Pairs a label with a plain integer behaviour code defined in this enum.
     */
    enum class BehaviorOption(val title: String, val value: Int) {
        Default("BEHAVIOR_DEFAULT", 1),
        ShowTransientBarsBySwipe(
            "BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE", 2
        );
    }
}
