// Stand-in for PRDownloader (not served by the registry; the project calls a modified API): one download over HTTP into dirPath/fileName.
package com.downloader.request;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.Status;
import com.downloader.database.DbHelper;
import com.downloader.database.DownloadModel;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The file is written as fileName + ".temp" and renamed when complete, so a partial file never
 * has the final name. The end is announced on the main thread: a completed download also sends
 * DownloadManager.ACTION_DOWNLOAD_COMPLETE with EXTRA_DOWNLOAD_ID = its id to the app.
 */
public class DownloadRequest implements Runnable {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Status status = Status.QUEUED;
    private volatile boolean cancelled;
    private OnDownloadListener listener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /**
     * Queues the download and returns its id.
     */
    public int start(OnDownloadListener listener) {
        if (ComponentHolder.getInstance().getContext() == null) {
            throw new IllegalStateException("PRDownloader.initialize(Context) was not called");
        }
        this.listener = listener;
        DownloadRequestQueue.getInstance().addRequest(this);
        return downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public void cancel() {
        cancelled = true;
        status = Status.CANCELLED;
        ComponentHolder.getInstance().getDbHelper().remove(downloadId);
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        status = Status.RUNNING;
        DbHelper dbHelper = ComponentHolder.getInstance().getDbHelper();
        File dir = new File(dirPath);
        File tempFile = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) {
                fail("Server error: HTTP " + responseCode, tempFile);
                return;
            }

            DownloadModel model = new DownloadModel(downloadId, connection.getContentLengthLong());
            dbHelper.insert(model);
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tempFile);
            try {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int count;
                while (!cancelled && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    downloaded += count;
                    model.setDownloadedBytes(downloaded);
                }
            } finally {
                in.close();
                out.close();
            }

            if (cancelled) {
                tempFile.delete();
                dbHelper.remove(downloadId);
                return;
            }
            File file = new File(dir, fileName);
            file.delete();
            if (!tempFile.renameTo(file)) {
                fail("Could not save " + file, tempFile);
                return;
            }
            dbHelper.remove(downloadId);
            status = Status.COMPLETED;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverComplete();
                }
            });
        } catch (IOException e) {
            fail("Connection error: " + e.getMessage(), tempFile);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverComplete() {
        if (cancelled) {
            return;
        }
        Context context = ComponentHolder.getInstance().getContext();
        Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) downloadId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // Posted after the broadcast, so the app's receiver usually records the finished file
        // before the listener reloads its list.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadRequestQueue.getInstance().finish(DownloadRequest.this);
                listener.onDownloadComplete(downloadId);
            }
        });
    }

    private void fail(final String message, File tempFile) {
        tempFile.delete();
        ComponentHolder.getInstance().getDbHelper().remove(downloadId);
        status = Status.FAILED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                DownloadRequestQueue.getInstance().finish(DownloadRequest.this);
                listener.onError(new Error(message));
            }
        });
    }
}
