/*
 * Static helpers that the screens call directly; the only state they read is the configuration
 * from AppManager, looked up fresh on each call. The dialog helpers wrap AlertDialog.Builder and
 * differ in whether the dialog can be cancelled and which callback a button fires. The three
 * chooser methods walk the configuration keys in a fixed order, adding a label and a matching
 * Intent to two parallel lists for each enabled entry. They then hand both lists to startChosen,
 * which reports that nothing is available, starts the single entry at once, or shows a pick list.
 * The sharing helper renders a view to a PNG in the cache and sends it through the FileProvider.
 */
package co.lorrefen.study.trend1.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.FileProvider;

import co.lorrefen.study.trend1.ExoPlayerMedia3Activity;
import co.lorrefen.study.trend1.ExoPlayerMedia3LiveActivity;
import co.lorrefen.study.trend1.PDF_View;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.ViewPdfWebViewActivity;
import co.lorrefen.study.trend1.WebViewYtLivePlayerActivity;
import co.lorrefen.study.trend1.WebViewYtPlayerActivity;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.callback.TrueCallback;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.type.ConfigurationEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens: network state, dialogs, number formatting, sharing and the
 * choice of player / PDF viewer that the server configuration enables.
 */
public class Util {

    /**
     * getActiveNetworkInfo returns null when there is no default network, which gives false here.
     * Otherwise the result reflects only that network's connected state.
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The builder is cancelable by default, so back or an outside tap also closes this dialog. OK
     * does nothing beyond dismissing.
     */
    public static void alertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The dialog can only be closed with OK, so okCallback always runs.
     */
    public static void alertDialog(Context context, String title, String message, final OkCallback okCallback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // okCallback must not be null here: unlike notificationAlertDialog there
                        // is no check, so the click would throw.
                        okCallback.onOk();
                    }
                })
                .show();
    }

    /**
     * okCallback runs only for "Yes".
     */
    public static void confirmationDialog(Context context, String title, String message, final OkCallback okCallback) {
        // This dialog stays cancelable, so back or an outside tap closes it without calling
        // okCallback, just like "No".
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        okCallback.onOk();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * trueCallback gets true for "Yes" and false for "No".
     */
    public static void confirmationDialog(Context context, String title, String message, final TrueCallback trueCallback) {
        // setCancelable(false) forces a button press, so trueCallback is called exactly once per
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        trueCallback.onOk(true);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        trueCallback.onOk(false);
                    }
                })
                .show();
    }

    /**
     * Shows a notification's title and text; okCallback may be null.
     */
    public static void notificationAlertDialog(Context context, String title, String message, final OkCallback okCallback) {
        // Being cancelable, a dismissal by back or an outside tap skips okCallback even when one
        // was passed.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCallback != null) {
                            okCallback.onOk();
                        }
                    }
                })
                .show();
    }

    public static float convertDpToPx(Context context, float dp) {
        // The result is scaled by display density and not rounded; for example 16 dp at density
        // 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * At most two decimals and no trailing zeros, e.g. 499.0 gives "499" and 12.345 gives "12.35".
     */
    public static String getDisplayValue(double value) {
        // Locale.US symbols keep '.' as the separator on every device locale. The leading "0"
        // keeps one integer digit, so 0.5 gives "0.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP rounds ties away from zero: 0.125 gives "0.13", where the default HALF_EVEN
        // would give "0.12".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * Rounds to two decimals, e.g. 66.6667 gives 66.67.
     */
    public static float decimal2PlaceOnly(float value) {
        // Math.round(float) returns an int, so products beyond the int range clamp. The result is
        // the nearest float, which may print with more digits than two.
        return Math.round(value * 100f) / 100f;
    }

    public static boolean validateEmail(String email) {
        // The whole string must match the pattern, not just a part of it. Pattern.matcher throws
        // on a null email.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Byte count in B, KB, MB or GB (1024 steps), e.g. 1572864 gives "1.50 MB".
     */
    public String bytesIntoHumanReadable(long bytes) {
        long kilobyte = 1024;
        long megabyte = kilobyte * 1024;
        long gigabyte = megabyte * 1024;
        // The bounds are strict, so 1023 gives "1023 B" and 1024 gives "1.00 KB". GB is the top
        // unit, so 2 TiB prints as "2048.00 GB".
        if (bytes < kilobyte) {
            return bytes + " B";
        } else if (bytes < megabyte) {
            return String.format(Locale.US, "%.2f KB", (double) bytes / kilobyte);
        } else if (bytes < gigabyte) {
            return String.format(Locale.US, "%.2f MB", (double) bytes / megabyte);
        }
        return String.format(Locale.US, "%.2f GB", (double) bytes / gigabyte);
    }

    /**
     * Shares a picture of the given view (with the app link) in WhatsApp, or through the system
     * chooser when WhatsApp is not installed. The picture goes through the app's FileProvider.
     */
    public static void shareImageViaWhatsAppDirect(View view, Activity activity) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // The fixed file name means each share overwrites the last one. The cache subfolder has to
        // be covered by the provider's paths, or getUriForFile throws IllegalArgumentException.
        File directory = new File(activity.getCacheDir(), "shared");
        directory.mkdirs();
        File file = new File(directory, "share_image.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, the method logs and returns without starting any share.
            return;
        }

        // The authority is built from the package name plus ".provider" and has to match the
        // provider declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.application_url));
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage("com.whatsapp");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            // Clearing the package before wrapping the intent in a chooser widens it to every
            // ACTION_SEND handler for image/png.
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }

    /**
     * Offers the video players that video_player1..2 enable: 1 the native player, 2 the web player.
     * videoId is the hashed id.
     */
    public static void showSelectPlayerDialog(Context context, String videoId, String title, String image) {
        AppManager appManager = AppManager.getInstance(context);
        List<String> labels = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // screens and keys are parallel arrays: index i pairs a configuration key with its screen.
        // The label number comes from that index, so if only player 2 is enabled its label is
        // "Player 2". With a single entry, though, startChosen starts it without showing any
        // label.
        Class<?>[] screens = {ExoPlayerMedia3Activity.class, WebViewYtPlayerActivity.class};
        String[] keys = {ConfigurationEnum.VIDEO_PLAYER1, ConfigurationEnum.VIDEO_PLAYER2};
        for (int i = 0; i < keys.length; i++) {
            // The configuration is read on every call, so a change takes effect the next time the
            // dialog is opened.
            if (ConfigurationDetail.isEnabled(appManager.getConfiguration(keys[i]))) {
                Intent intent = new Intent(context, screens[i]);
                intent.putExtra("videoId", videoId);
                intent.putExtra("videoTitle", title);
                intent.putExtra("videoImg", image);
                labels.add("Player " + (i + 1));
                intents.add(intent);
            }
        }
        startChosen(context, "Select Player", "No video player is available right now, please try again later.", labels, intents);
    }

    /**
     * Offers the live players that live_video_player1..2 enable: 1 the native player, 2 the web
     * player. videoLink is the raw video id.
     */
    public static void showSelectLivePlayerDialog(Context context, String videoLink, String eventName, String eventId) {
        AppManager appManager = AppManager.getInstance(context);
        List<String> labels = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // This follows the same pairing as showSelectPlayerDialog. The third extra carries eventId
        // instead of an image.
        Class<?>[] screens = {ExoPlayerMedia3LiveActivity.class, WebViewYtLivePlayerActivity.class};
        String[] keys = {ConfigurationEnum.LIVE_VIDEO_PLAYER1, ConfigurationEnum.LIVE_VIDEO_PLAYER2};
        for (int i = 0; i < keys.length; i++) {
            if (ConfigurationDetail.isEnabled(appManager.getConfiguration(keys[i]))) {
                Intent intent = new Intent(context, screens[i]);
                intent.putExtra("videoId", videoLink);
                intent.putExtra("videoTitle", eventName);
                intent.putExtra("eventId", eventId);
                labels.add("Live Player " + (i + 1));
                intents.add(intent);
            }
        }
        startChosen(context, "Select Player", "No live player is available right now, please try again later.", labels, intents);
    }

    /**
     * Offers the PDF viewers that pdf_viewer1..2 enable: 1 the in-app viewer (file address on the
     * PDF host), 2 the web viewer (file name).
     */
    public static void showSelectPDFViewerDialog(Context context, String pdfFile) {
        AppManager appManager = AppManager.getInstance(context);
        List<String> labels = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // The two viewers get different forms of the file. Viewer 1 gets PDF_HOST joined to
        // pdfFile by plain concatenation, so pdfFile is expected to be relative to that host.
        // Viewer 2 gets pdfFile alone.
        if (ConfigurationDetail.isEnabled(appManager.getConfiguration(ConfigurationEnum.PDF_VIEWER1))) {
            Intent intent = new Intent(context, PDF_View.class);
            intent.putExtra("pdf", UserFunction.PDF_HOST + pdfFile);
            labels.add("PDF Viewer 1");
            intents.add(intent);
        }
        if (ConfigurationDetail.isEnabled(appManager.getConfiguration(ConfigurationEnum.PDF_VIEWER2))) {
            Intent intent = new Intent(context, ViewPdfWebViewActivity.class);
            intent.putExtra("pdfFile", pdfFile);
            labels.add("PDF Viewer 2");
            intents.add(intent);
        }
        startChosen(context, "Select PDF Viewer", "No PDF viewer is available right now, please try again later.", labels, intents);
    }

    /**
     * None: tells the user. One: starts it. Several: lets the user pick.
     */
    private static void startChosen(final Context context, String title, String noneMessage, List<String> labels, final List<Intent> intents) {
        // An empty list shows the plain, cancelable alert with a "Not available" title.
        if (intents.isEmpty()) {
            alertDialog(context, "Not available", noneMessage);
        } else if (intents.size() == 1) {
            // context should be an Activity: startActivity from another Context needs
            // FLAG_ACTIVITY_NEW_TASK, and the AlertDialog below needs a window token.
            context.startActivity(intents.get(0));
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // which is the tapped row's position. labels and intents were filled
                            // in the same order, so the same index picks the matching Intent.
                            context.startActivity(intents.get(which));
                        }
                    })
                    .show();
        }
    }
}
