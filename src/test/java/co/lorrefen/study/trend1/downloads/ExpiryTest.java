/*
 * Checks that opening the dashboard removes downloaded PDFs the user no longer holds and lists
 * them in a dialog. Two PDF records with files are stored for user 1, the dashboard is started,
 * and the test waits for the dialog with a pdfContentLayout. Only the held course's PDF should
 * keep its file and database row, while the other is deleted and is the single entry listed. The
 * server's events are emptied while the dashboard starts and put back in finally.
 */
package co.lorrefen.study.trend1.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.PDFModel;

/** The dashboard asks which downloads are still active and removes and lists the others. */
public class ExpiryTest extends DownloadsTestBase {

    /**
     * Stores a PDF record for user 1 and creates its empty file as name + ".mp3" in the hidden
     * folder. It returns the file so the test can check afterwards whether it still exists.
     */
    private File download(String pdfFile, String title) throws Exception {
        PDFModel pdf = new PDFModel();
        pdf.setVideoId(pdfFile);
        pdf.setVideoTitle(title);
        pdf.setDownloadId("0");
        pdf.setUserId("1");
        pdf.setDownloadingState("1");
        pdf.setEncryptionState("1");
        DbManager.getInstance(app).addPdf(pdf);
        File file = stored(pdfFile + ".mp3");
        file.getParentFile().mkdirs();
        // An empty file is enough because only its existence is asserted.
        new FileOutputStream(file).close();
        return file;
    }

    /**
     * Returns the first showing dialog that contains pdfContentLayout and skips any others; it
     * returns null until that dialog appears.
     */
    private static Dialog expiredDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.pdfContentLayout) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void expiredPdfIsRemovedAndListedOnTheDashboard() throws Exception {
        File held = download("physics_notes.pdf", "Motion notes.pdf");
        File notHeld = download("ncert_ch1.pdf", "Chemical Reactions.pdf");

        // No class is live, so the dashboard's endless live-dot animation (frames Robolectric would run forever) stays off.
        JsonArray events = server.state().getAsJsonArray("events");
        server.state().add("events", new JsonArray());
        try {
            Robolectric.buildActivity(DashboardActivity.class, new Intent()).setup();
            await(() -> expiredDialog() != null);
        } finally {
            // The original events array goes back in finally, so other tests get it even if the
            // wait fails.
            server.state().add("events", events);
        }

        ViewGroup listed = expiredDialog().findViewById(R.id.pdfContentLayout);
        // Exactly one entry is listed, and it is the PDF that is not held; the held file still
        // exists.
        assertEquals(1, listed.getChildCount());
        assertEquals("Chemical Reactions.pdf", ((TextView) listed.getChildAt(0).findViewById(R.id.pdfNameTextView)).getText().toString());
        assertFalse(notHeld.exists());
        assertTrue(held.exists());
        List<String> left = new ArrayList<>();
        for (PDFModel pdf : DbManager.getInstance(app).getAllPdfs()) {
            left.add(pdf.getVideoId());
        }
        assertEquals(List.of("physics_notes.pdf"), left);
    }
}
