/*
 * Opens the "Motion notes" PDF from the category screen of a held course and checks which viewer
 * it reaches under the pdf_viewer1 and pdf_viewer2 flags. With the base setup's flags the in-app
 * viewer starts directly with the server URL of the file. With both flags on, a two-item choice
 * appears, and its second item opens the web viewer page.
 */
package co.lorrefen.study.trend1.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import co.lorrefen.study.trend1.PDF_View;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.VideoPdfTabViewActivity;
import co.lorrefen.study.trend1.ViewPdfWebViewActivity;
import co.lorrefen.study.trend1.service.UserFunction;

/** A PDF of a course opens in the viewer that pdf_viewer1..2 enable. */
public class PdfViewerTest extends DownloadsTestBase {

    /**
     * Fails early if row 0 is not "Motion notes", so a change in the sample order cannot make a
     * test tap a different file.
     */
    private View motionNotesRow(VideoPdfTabViewActivity tabs) {
        View row = row(tabs.findViewById(R.id.pdfRecyclerView), 0);
        assertEquals("Motion notes", ((TextView) row.findViewById(R.id.pdfNameTextView)).getText().toString());
        return row;
    }

    @Test
    public void coursePdfOpensInTheInAppViewer() throws Exception {
        VideoPdfTabViewActivity tabs = motionTabs();
        motionNotesRow(tabs).findViewById(R.id.viewPdfRelativeLayout).performClick();

        Intent next = shadowOf(tabs).getNextStartedActivity();
        // The in-app viewer gets the full address, PDF_HOST followed by the file name.
        assertEquals(UserFunction.PDF_HOST + "physics_notes.pdf", next.getStringExtra("pdf"));
        PDF_View viewer = start(next);
        await(() -> "(1/1)".equals(String.valueOf(viewer.getSupportActionBar().getTitle())));
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.footerlayout).getVisibility());
    }

    @Test
    public void bothViewersEnabledLetTheUserChooseTheWebViewer() throws Exception {
        // Turns the second viewer on next to the first, which makes the click show a choice
        // instead of opening a viewer directly.
        configure("pdf_viewer1", "1", "pdf_viewer2", "1");
        VideoPdfTabViewActivity tabs = motionTabs();
        motionNotesRow(tabs).findViewById(R.id.viewPdfRelativeLayout).performClick();

        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, choice.getListView().getCount());
        // Item 1 is the web viewer, and it gets only the bare file name as "pdfFile", not the full
        // URL.
        shadowOf(choice).clickOnItem(1);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals("physics_notes.pdf", next.getStringExtra("pdfFile"));
        ViewPdfWebViewActivity viewer = start(next);
        String page = shadowOf((WebView) viewer.findViewById(R.id.pdfWebView)).getLastLoadedUrl();
        // The web view loads a server page with the file name as its query value; the URL itself
        // is the failure message if the check fails.
        assertTrue(page, page.endsWith("/pdf-page?name=physics_notes.pdf"));
    }
}
