/*
 * Stores downloaded videos and PDFs in one SQLite file through a single shared helper built from
 * the application context, with both tables laid out by createTable. The add methods write whole
 * rows with insert-or-replace. Every read goes through readVideos or readPdfs, which turn each
 * cursor row into a model in rowid order. setState writes "1" into a state column of the rows
 * carrying a given download id, so that id links download callbacks to stored rows.
 */
package co.lorrefen.study.trend1.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import co.lorrefen.study.trend1.sqlite.model.PDFModel;
import co.lorrefen.study.trend1.sqlite.model.VideoModel;

/**
 * Local store of the downloaded videos and PDFs, one table each, keyed by videoId. Adding a row
 * for an id that is already stored replaces it. downloadingState and encryptionState are "0" or
 * "1"; the update methods find their row by download id.
 */
public class DbManager extends SQLiteOpenHelper {

    /**
     * Changing the file name makes the helper open a new, empty database rather than the one
     * already on the device.
     */
    private static final String DATABASE_NAME = "downloads.db";
    /**
     * Raising the version makes the framework call onUpgrade on the next open, which drops both
     * tables and every stored download record.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_VIDEOS = "videos";
    private static final String TABLE_PDFS = "pdfs";

    private static final String VIDEO_ID = "videoId";
    private static final String VIDEO_TITLE = "videoTitle";
    private static final String IMAGE_URL = "imageURL";
    private static final String DOWNLOAD_ID = "downloadId";
    private static final String USER_ID = "userId";
    private static final String DOWNLOADING_STATE = "downloadingState";
    private static final String ENCRYPTION_STATE = "encryptionState";
    private static final String DOWNLOADING_FAILED = "downloadingFailed";

    /**
     * Created on the first getInstance call and reused afterwards; getInstance is synchronized so
     * concurrent first calls cannot build two helpers.
     */
    private static DbManager instance;

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the long-lived singleton does not hold on to the
            // activity or service that first asked for it.
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    private DbManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet, on the first
        // database open.
        db.execSQL(createTable(TABLE_VIDEOS));
        db.execSQL(createTable(TABLE_PDFS));
    }

    /**
     * Both tables use the same columns, so PDFs also store their key under videoId; the defaults
     * make a row inserted without states read as "0" and not failed.
     */
    private static String createTable(String table) {
        return "CREATE TABLE " + table + " ("
                + VIDEO_ID + " TEXT PRIMARY KEY, "
                + VIDEO_TITLE + " TEXT, "
                + IMAGE_URL + " TEXT, "
                + DOWNLOAD_ID + " TEXT, "
                + USER_ID + " TEXT, "
                + DOWNLOADING_STATE + " TEXT DEFAULT '0', "
                + ENCRYPTION_STATE + " TEXT DEFAULT '0', "
                + DOWNLOADING_FAILED + " INTEGER DEFAULT 0)";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are lost, not migrated; onCreate then rebuilds both tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PDFS);
        onCreate(db);
    }

    // ---------------------------------------------------------------- videos

    public void addVideo(VideoModel videoModel) {
        // encryptionState is not put here, so the column takes its default of "0".
        ContentValues values = new ContentValues();
        values.put(VIDEO_ID, videoModel.getVideoId());
        values.put(VIDEO_TITLE, videoModel.getVideoTitle());
        values.put(IMAGE_URL, videoModel.getImageURL());
        values.put(DOWNLOAD_ID, videoModel.getDownloadId());
        values.put(USER_ID, videoModel.getUserId());
        values.put(DOWNLOADING_STATE, videoModel.getDownloadingState());
        values.put(DOWNLOADING_FAILED, videoModel.isDownloadingFailed() ? 1 : 0);
        // With CONFLICT_REPLACE SQLite deletes the old row with the same videoId and inserts a new
        // one, so columns left out of values return to their default: a video stored with
        // encryptionState "1" and added again reads "0".
        getWritableDatabase().insertWithOnConflict(TABLE_VIDEOS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Null when no row has this videoId.
     */
    public VideoModel getVideoDetails(String videoId) {
        // String.valueOf turns a null id into the text "null", so a null argument still runs the
        // query and matches only a row whose key is that text.
        List<VideoModel> list = readVideos(VIDEO_ID + " = ?", new String[]{String.valueOf(videoId)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Null when no row has this download id.
     */
    public VideoModel getVideoDetailByDownloadId(String downloadId) {
        // downloadId has no unique constraint, so several rows can match; the one with the lowest
        // rowid is returned.
        List<VideoModel> list = readVideos(DOWNLOAD_ID + " = ?", new String[]{String.valueOf(downloadId)});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<VideoModel> getAllVideos() {
        return readVideos(null, null);
    }

    public void removeVideo(String videoId) {
        getWritableDatabase().delete(TABLE_VIDEOS, VIDEO_ID + " = ?", new String[]{String.valueOf(videoId)});
    }

    /**
     * Marks the video with this download id as downloaded.
     */
    public void updateVideoDownloadingState(String downloadId) {
        setState(TABLE_VIDEOS, DOWNLOADING_STATE, downloadId);
    }

    /**
     * Marks the video with this download id as encrypted.
     */
    public void updateVideoEncryptionState(String downloadId) {
        setState(TABLE_VIDEOS, ENCRYPTION_STATE, downloadId);
    }

    public void clearVideoData() {
        // A null where clause deletes every row of the videos table; the PDF table is untouched.
        getWritableDatabase().delete(TABLE_VIDEOS, null, null);
    }

    // ---------------------------------------------------------------- pdfs

    public void addPdf(PDFModel pdfModel) {
        ContentValues values = new ContentValues();
        values.put(VIDEO_ID, pdfModel.getVideoId());
        values.put(VIDEO_TITLE, pdfModel.getVideoTitle());
        values.put(IMAGE_URL, pdfModel.getImageURL());
        values.put(DOWNLOAD_ID, pdfModel.getDownloadId());
        values.put(USER_ID, pdfModel.getUserId());
        values.put(DOWNLOADING_STATE, pdfModel.getDownloadingState());
        // A null encryption state is stored as "0", the same value the column default would give.
        values.put(ENCRYPTION_STATE, pdfModel.getEncryptionState() != null ? pdfModel.getEncryptionState() : "0");
        values.put(DOWNLOADING_FAILED, pdfModel.isDownloadingFailed() ? 1 : 0);
        // Same replace rule as addVideo, but every column is written here, so nothing falls back
        // to a default.
        getWritableDatabase().insertWithOnConflict(TABLE_PDFS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Null when no row has this download id.
     */
    public PDFModel getPdfDetailByDownloadId(String downloadId) {
        List<PDFModel> list = readPdfs(DOWNLOAD_ID + " = ?", new String[]{String.valueOf(downloadId)});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<PDFModel> getAllPdfs() {
        return readPdfs(null, null);
    }

    public void removePdf(String videoId) {
        getWritableDatabase().delete(TABLE_PDFS, VIDEO_ID + " = ?", new String[]{String.valueOf(videoId)});
    }

    /**
     * Marks the PDF with this download id as downloaded.
     */
    public void updatePdfDownloadingState(String downloadId) {
        setState(TABLE_PDFS, DOWNLOADING_STATE, downloadId);
    }

    /**
     * Marks the PDF with this download id as encrypted (ready to open).
     */
    public void updatePdfEncryptionState(String downloadId) {
        setState(TABLE_PDFS, ENCRYPTION_STATE, downloadId);
    }

    public void clearPdfData() {
        getWritableDatabase().delete(TABLE_PDFS, null, null);
    }

    // ---------------------------------------------------------------- helpers

    private void setState(String table, String column, String downloadId) {
        ContentValues values = new ContentValues();
        // Only "1" is written here; a state goes back to "0" only through a new or replaced row.
        values.put(column, "1");
        // Every row with this download id is updated; when none matches, nothing changes and no
        // error is raised.
        getWritableDatabase().update(table, values, DOWNLOAD_ID + " = ?", new String[]{String.valueOf(downloadId)});
    }

    private List<VideoModel> readVideos(String selection, String[] args) {
        List<VideoModel> list = new ArrayList<>();
        // A null column list fetches all columns, rows come back in rowid order, and
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_VIDEOS, null, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                VideoModel model = new VideoModel();
                model.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_ID)));
                model.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_TITLE)));
                model.setImageURL(cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_URL)));
                model.setDownloadId(cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOAD_ID)));
                model.setUserId(cursor.getString(cursor.getColumnIndexOrThrow(USER_ID)));
                model.setDownloadingState(cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOADING_STATE)));
                // The stored integer maps back to a boolean; only exactly 1 counts as failed.
                model.setDownloadingFailed(cursor.getInt(cursor.getColumnIndexOrThrow(DOWNLOADING_FAILED)) == 1);
                list.add(model);
            }
        }
        return list;
    }

    private List<PDFModel> readPdfs(String selection, String[] args) {
        List<PDFModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_PDFS, null, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                PDFModel model = new PDFModel();
                model.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_ID)));
                model.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow(VIDEO_TITLE)));
                model.setImageURL(cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_URL)));
                model.setDownloadId(cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOAD_ID)));
                model.setUserId(cursor.getString(cursor.getColumnIndexOrThrow(USER_ID)));
                model.setDownloadingState(cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOADING_STATE)));
                // Unlike the video mapping, the PDF mapping also copies encryptionState into the
                // model.
                model.setEncryptionState(cursor.getString(cursor.getColumnIndexOrThrow(ENCRYPTION_STATE)));
                model.setDownloadingFailed(cursor.getInt(cursor.getColumnIndexOrThrow(DOWNLOADING_FAILED)) == 1);
                list.add(model);
            }
        }
        return list;
    }
}
