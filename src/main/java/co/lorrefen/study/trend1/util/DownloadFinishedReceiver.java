/*
 * Broadcast receiver for DownloadManager completion events: it looks up the finished download's id
 * in the PDF and video tables through DbManager, updates the state flags of any matching record
 * and then runs the caller's Runnable. The constructor takes a label used only in log text, plus
 * the callback. Two private helpers wrap EncryptUtil so that an encryption-state update and the
 * callback run after encryption finishes, and two more delete a cached temp file and ask the media
 * scanner to index a path.
 */
package co.lorrefen.study.trend1.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.lorrefen.study.trend1.callback.EDFinishedListener;
import co.lorrefen.study.trend1.players.exo.utils.LogUtils;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.PDFModel;
import co.lorrefen.study.trend1.sqlite.model.VideoModel;

import java.io.File;
import java.util.regex.Pattern;

public class DownloadFinishedReceiver extends BroadcastReceiver {
    private static final Pattern ARTIST_TITLE_PATTERN;

    static {
        ARTIST_TITLE_PATTERN = Pattern.compile("(.+?)(\\s*?)-(\\s*?)(\"|)(\\S(.+?))\\s*?([&\\*+,-/:;<=>@_\\|]+?\\s*?|)(\\z|\"|\\(|\\[|lyric|official)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    Runnable runnable;
    String downloadType;

    /**
     * runnable may be null; it is checked before every call.
     */
    public DownloadFinishedReceiver(String downloadType, Runnable runnable) {
        this.downloadType = downloadType;
        this.runnable = runnable;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A missing id extra yields 0, which is looked up like any other id; the database
            // methods receive the id as its decimal string.
            final long downloadId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            // The PDF and video records are checked independently, so one id that matches both
            // tables updates both.
            PDFModel pdfModel = DbManager.getInstance(context).getPdfDetailByDownloadId(String.valueOf(downloadId));
            if (pdfModel != null) {
                DbManager.getInstance(context).updatePdfDownloadingState(String.valueOf(downloadId));
                // Both state updates run here with no encryption step in between.
                DbManager.getInstance(context).updatePdfEncryptionState(String.valueOf(downloadId));
                String fileName = pdfModel != null ? pdfModel.getVideoId() : "";
                log("[DownloadFinishedReceiver] :: Downloading done :: No need to encrypt for " + downloadType + " | fileName = " + fileName);
            }

            VideoModel videoModel = DbManager.getInstance(context).getVideoDetailByDownloadId(String.valueOf(downloadId));
            if (videoModel != null) {
                // No need to encrypt
                DbManager.getInstance(context).updateVideoDownloadingState(String.valueOf(downloadId));
                String fileName = videoModel != null ? videoModel.getVideoId() : "";
                log("[DownloadFinishedReceiver] :: Downloading done :: No need to encrypt for " + downloadType + " | fileName = " + fileName);
            }

            // Runs once per completion broadcast, even when the id matched neither table.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * After EncryptUtil reports completion, this marks the video record's encryption state and
     * then runs the callback, so the callback waits for encryption rather than for the download.
     */
    private void encryptByCipherFile(Context context, File file, String fileName, long downloadId) {
        log("Downloading done for " + downloadType + " | fileName = " + fileName);
        EncryptUtil encryptUtil = new EncryptUtil();
        encryptUtil.encryptByCipher(context, file, new EDFinishedListener() {
            @Override
            public void onFinished(File file) {
                DbManager.getInstance(context).updateVideoEncryptionState(String.valueOf(downloadId));
                log("Encryption done for " + downloadType + " | fileName = " + fileName);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Same flow as encryptByCipherFile, but through EncryptUtil.encrypt and the PDF table.
     */
    private void encryptFile(Context context, File file, String fileName, long downloadId) {
        log("Downloading done for " + downloadType + " | fileName = " + fileName);
        EncryptUtil encryptUtil = new EncryptUtil();
        encryptUtil.encrypt(context, file, new EDFinishedListener() {
            @Override
            public void onFinished(File file) {
                DbManager.getInstance(context).updatePdfEncryptionState(String.valueOf(downloadId));
                log("Encryption done for " + downloadType + " | fileName = " + fileName);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    // Deletes the first cached file whose name contains the download id
    private void removeTempOnFailure(Context context, long downloadId) {
        // The match is by substring on the decimal id; listFiles order is not specified, so when
        // several files match, which one is removed is not fixed.
        File dir = new File(context.getCacheDir().getAbsolutePath());
        for (File f : dir.listFiles()) {
            if (f.getName().contains("" + downloadId)) {
                f.delete();
                return;
            }
        }
    }

    private void scanFile(String path, Context context) {
        File file = new File(path);
        // The media-scanner broadcast asks the system to index the file at this path.
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(scanFileIntent);
    }

    private void log(String log) {
        LogUtils.log(getClass().getSimpleName() + " | " + log);
    }
}
