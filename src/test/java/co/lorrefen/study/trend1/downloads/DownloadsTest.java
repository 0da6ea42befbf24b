/*
 * Covers downloads end to end on the test server. A course PDF and a player video are each
 * requested, listed on the Downloads screen, marked done and opened offline. A stored PDF is
 * deleted, or dropped when its file is gone, and the limits read from PRDownloader's shared queue
 * are enforced. A free PDF is written to the device's Downloads collection instead of the app's
 * folder. Each screen is started from the intent the previous one launched, and rows are read
 * through row(), which lays a list out before it looks at its children.
 */
package co.lorrefen.study.trend1.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.PRDownloader;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.ExoPlayerActivity;
import co.lorrefen.study.trend1.FreePdfActivity;
import co.lorrefen.study.trend1.PDF_View;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.VideoPdfTabViewActivity;
import co.lorrefen.study.trend1.WebViewYtPlayerActivity;
import co.lorrefen.study.trend1.fragment.DownloadsPdfFragmentTabView;
import co.lorrefen.study.trend1.fragment.DownloadsVideoFragmentTabView;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.PDFModel;
import co.lorrefen.study.trend1.util.HashingManager;

/** Downloads from the stand-in server, the Downloads screen, offline opening, deleting and the rules around them. */
public class DownloadsTest extends DownloadsTestBase {

    /**
     * The queue is a static singleton, so the five requests that downloadLimits puts in would
     * otherwise still count against the limit in later tests.
     */
    @After
    public void emptyQueue() {
        DownloadRequestQueue.getInstance().getInQueList().clear();
    }

    /**
     * Looks through the activity's current fragments for an instance of the given tab class and
     * returns its downloads list; if that tab is not attached, the test fails with an
     * AssertionError naming it.
     */
    private static RecyclerView list(DownloadsTabViewActivity downloads, Class<? extends Fragment> tab) {
        for (Fragment fragment : downloads.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.downloadsRecyclerView);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static TextView button(View row) {
        return row.findViewById(R.id.playButton);
    }

    /**
     * Opens the web player for the hashed id of "motIntro001" and waits until the download button
     * container is visible before handing the player back.
     */
    private WebViewYtPlayerActivity playerReadyToDownload() {
        WebViewYtPlayerActivity player = Robolectric.buildActivity(WebViewYtPlayerActivity.class, new Intent()
                .putExtra("videoId", HashingManager.getHashed("motIntro001"))
                .putExtra("videoTitle", "Introduction to Motion").putExtra("videoImg", "video1.jpg")).setup().get();
        await(() -> player.findViewById(R.id.downloadButtonContainer).getVisibility() == View.VISIBLE);
        return player;
    }

    /**
     * Writes a PDF record for user 1 straight into the download database and, when withFile is
     * set, writes a small body starting with "%PDF" under the hidden folder as name + ".mp3". It
     * then opens the Downloads screen with selectedTab 1.
     */
    private DownloadsTabViewActivity storedPdf(String name, boolean withFile) throws Exception {
        PDFModel pdf = new PDFModel();
        pdf.setVideoId(name);
        pdf.setVideoTitle("Motion notes.pdf");
        pdf.setImageURL("");
        pdf.setDownloadId("7");
        pdf.setUserId("1");
        pdf.setDownloadingState("1");
        pdf.setEncryptionState("1");
        DbManager.getInstance(app).addPdf(pdf);
        if (withFile) {
            // mkdirs comes first because the hidden folder may not exist yet in a fresh run.
            stored(name + ".mp3").getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(stored(name + ".mp3"))) {
                out.write("%PDF-1.4 /Type /Page".getBytes(StandardCharsets.US_ASCII));
            }
        }
        return Robolectric.buildActivity(DownloadsTabViewActivity.class, new Intent().putExtra("selectedTab", 1)).setup().get();
    }

    @Test
    public void coursePdfIsDownloadedListedAsDoneAndOpensOffline() throws Exception {
        VideoPdfTabViewActivity tabs = motionTabs();
        row(tabs.findViewById(R.id.pdfRecyclerView), 0).findViewById(R.id.downloadPdfRelativeLayout).performClick();
        // The download tap does not fetch in place; it starts the Downloads screen with a request
        // tagged "PDF".
        Intent request = shadowOf(tabs).getNextStartedActivity();
        assertEquals("PDF", request.getStringExtra("downloadType"));

        DownloadsTabViewActivity downloads = start(request);
        View row = row(list(downloads, DownloadsPdfFragmentTabView.class), 0);
        assertEquals("Motion notes.pdf", ((TextView) row.findViewById(R.id.subjectNameTextView)).getText().toString());
        // The row's button reading "View" marks the download as done; the row is looked up again
        // on every check, so the test never holds a view the list has since rebound.
        await(() -> "View".contentEquals(button(row(list(downloads, DownloadsPdfFragmentTabView.class), 0)).getText()));
        // The PDF is kept under the hidden folder with ".mp3" added to the end of its file name.
        assertTrue(stored("physics_notes.pdf.mp3").isFile());

        button(row(list(downloads, DownloadsPdfFragmentTabView.class), 0)).performClick();
        PDF_View viewer = start(shadowOf(downloads).getNextStartedActivity());
        // The viewer's action-bar title reaching "(1/1)" shows that it opened the one-page file
        // from local storage.
        await(() -> "(1/1)".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));
    }

    @Test
    public void playerVideoIsDownloadedListedAsDoneAndPlaysOffline() throws Exception {
        WebViewYtPlayerActivity player = playerReadyToDownload();
        player.findViewById(R.id.downloadButton).performClick();
        // Chooses the first item of the alert that the download button shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent request = shadowOf(player).getNextStartedActivity();
        assertEquals("VIDEO", request.getStringExtra("downloadType"));

        DownloadsTabViewActivity downloads = start(request);
        await(() -> "Play".contentEquals(button(row(list(downloads, DownloadsVideoFragmentTabView.class), 0)).getText()));
        // Videos are stored as the hashed id plus ".doc", and a length above zero shows that bytes
        // were written.
        File video = stored(HashingManager.getHashed("motIntro001") + ".doc");
        assertTrue(video.length() > 0);

        button(row(list(downloads, DownloadsVideoFragmentTabView.class), 0)).performClick();
        ExoPlayerActivity offline = start(shadowOf(downloads).getNextStartedActivity());
        // The offline player is still open after starting, rather than having finished itself.
        assertFalse(offline.isFinishing());
    }

    @Test
    public void deleteRemovesRowAndFile() throws Exception {
        DownloadsTabViewActivity downloads = storedPdf("physics_notes.pdf", true);
        RecyclerView pdfs = list(downloads, DownloadsPdfFragmentTabView.class);
        // The delete goes option menu, then delete button, then the positive confirm; idling the
        // main looper runs what the confirm posted before anything is checked.
        row(pdfs, 0).findViewById(R.id.optionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.downloadDeleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // All three must go: the database record, the stored file and the adapter's row.
        assertTrue(DbManager.getInstance(app).getAllPdfs().isEmpty());
        assertFalse(stored("physics_notes.pdf.mp3").exists());
        assertEquals(0, pdfs.getAdapter().getItemCount());
    }

    @Test
    public void missingFileRemovesItsRow() throws Exception {
        DownloadsTabViewActivity downloads = storedPdf("physics_notes.pdf", false);
        // The record has no file behind it, and starting the screen that View launched leaves the
        // database without the record.
        button(row(list(downloads, DownloadsPdfFragmentTabView.class), 0)).performClick();
        start(shadowOf(downloads).getNextStartedActivity());

        assertTrue(DbManager.getInstance(app).getAllPdfs().isEmpty());
    }

    @Test
    public void downloadLimits() throws Exception {
        WebViewYtPlayerActivity player = playerReadyToDownload();
        VideoPdfTabViewActivity tabs = motionTabs();
        View pdfRow = row(tabs.findViewById(R.id.pdfRecyclerView), 0);
        // Five requests are built and put straight into the queue's in-queue map, keyed by their
        // download ids, so the queue is full without any download running.
        for (int i = 0; i < 5; i++) {
            DownloadRequest queued = PRDownloader.download("http://127.0.0.1/" + i, app.getCacheDir().getPath(), "f" + i).build();
            DownloadRequestQueue.getInstance().getInQueList().put(queued.getDownloadId(), queued);
        }

        player.findViewById(R.id.downloadButton).performClick();
        // With five queued, the video download is refused with the five-download message and no
        // activity is started.
        assertEquals(app.getString(R.string.only_five_download_allowed_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        pdfRow.findViewById(R.id.downloadPdfRelativeLayout).performClick();
        // The PDF path checks the same queue but shows its own one-download message, and it also
        // starts nothing.
        assertEquals(app.getString(R.string.only_one_download_allowed_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    @Test
    public void publicPdfIsSavedToTheDeviceDownloadsInstead() throws Exception {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Whatever the app writes to the Downloads entry ending in "/1" is captured in saved, so
        // the written bytes can be checked.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        FreePdfActivity free = Robolectric.buildActivity(FreePdfActivity.class).setup().get();
        View row = null;
        // Rows are read by index until the one named "Free sample paper" turns up; row() waits for
        // each index in turn.
        for (int i = 0; row == null; i++) {
            View candidate = row(free.findViewById(R.id.freePdfRecyclerView), i);
            if ("Free sample paper".contentEquals(((TextView) candidate.findViewById(R.id.pdfNameTextView)).getText())) {
                row = candidate;
            }
        }
        row.findViewById(R.id.downloadPdfRelativeLayout).performClick();

        await(() -> "Free sample paper.pdf saved in Downloads".equals(ShadowToast.getTextOfLatestToast()));
        // ISO-8859-1 maps each byte to one char, so the "%PDF" header can be compared on the raw
        // bytes.
        assertTrue(saved.toString(StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // Nothing is started: a free PDF goes to the device's Downloads collection, not to the
        // app's Downloads screen.
        assertNull(shadowOf(free).getNextStartedActivity());
    }
}
