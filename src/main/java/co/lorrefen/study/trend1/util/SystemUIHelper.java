package co.lorrefen.study.trend1.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import co.lorrefen.study.trend1.R;

/**
 * Window set-up shared by the screens: content between visible, theme-coloured system bars; the
 * players hide the bars in landscape and bring them back in portrait.
 */
public class SystemUIHelper {

    /**
     * Content fits between the system bars, which are shown and tinted with the theme colour.
     */
    public static void setupSystemUI(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, true);
        int themeColor = ContextCompat.getColor(activity, R.color.themeColor);
        setStatusBarColor(activity, themeColor);
        setNavigationBarColor(activity, themeColor);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);
        controller.show(WindowInsetsCompat.Type.systemBars());
    }

    public static int getStatusBarHeight(Activity activity) {
        return getSystemDimension(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getSystemDimension(activity, "navigation_bar_height");
    }

    /**
     * Hides status and navigation bars; a swipe from the edge shows them for a moment.
     */
    public static void setLandscapeFullscreen(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public static void setPortraitWithSystemBars(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, true);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.show(WindowInsetsCompat.Type.systemBars());
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    // Size the platform gives the bar, 0 when the platform has no such dimension.
    private static int getSystemDimension(Activity activity, String name) {
        int resourceId = activity.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
