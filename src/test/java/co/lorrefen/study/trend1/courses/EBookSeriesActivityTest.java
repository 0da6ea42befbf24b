/*
 * Follows e-books as user 1 from the hub's buttons through the screens each one starts, feeding
 * every started intent into the next screen. All e-books lead to a book list, then the book's
 * chapters in CategoryActivity, then a chapter's PDFs in EbookActivity, where a paid PDF of an
 * unbought book opens the purchase dialog for that book. The free button leads to FreePdfActivity,
 * whose PDFs are read.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.EBookListActivity;
import co.lorrefen.study.trend1.EBookSeriesActivity;
import co.lorrefen.study.trend1.EbookActivity;
import co.lorrefen.study.trend1.FreePdfActivity;
import co.lorrefen.study.trend1.R;

/** The e-book hub, all e-books down to a locked PDF, and the free PDFs. */
public class EBookSeriesActivityTest extends CourseTestBase {

    @Test
    public void allEBooksLeadToAPdfThatSellsTheBook() {
        login("1");
        EBookSeriesActivity hub = start(EBookSeriesActivity.class, new Intent());
        hub.findViewById(R.id.myEBookSeriesButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the all-e-books intent read
        // next is not this one.
        assertEquals("myEBook", shadowOf(hub).getNextStartedActivity().getStringExtra("fetchType"));
        hub.findViewById(R.id.allEBookSeriesButton).performClick();
        Intent all = shadowOf(hub).getNextStartedActivity();
        assertEquals(EBookListActivity.class.getName(), all.getComponent().getClassName());

        EBookListActivity books = start(EBookListActivity.class, all);
        RecyclerView bookList = books.findViewById(R.id.courseRecyclerView);
        assertEquals(List.of("NCERT Science Book"), texts(bookList, R.id.courseName));
        // User 1 has not bought this book, so the row offers Buy Now.
        assertEquals(List.of("Buy Now"), texts(bookList, R.id.buyButton));
        // The row's main layout, not its buy button, opens the book's chapters.
        click(bookList, 0, R.id.mainLinearLayout);

        CategoryActivity chapters = start(CategoryActivity.class, shadowOf(books).getNextStartedActivity());
        RecyclerView chapterList = chapters.findViewById(R.id.playListRecyclerView);
        assertEquals(List.of("Chapter 1: Chemical Reactions"), texts(chapterList, R.id.subjectNameTextView));
        // A chapter row here starts EbookActivity and not the tab screen that course categories
        // end in.
        click(chapterList, 0, R.id.relativeLayout);
        Intent pdfs = shadowOf(chapters).getNextStartedActivity();
        assertEquals(EbookActivity.class.getName(), pdfs.getComponent().getClassName());

        EbookActivity chapter = start(EbookActivity.class, pdfs);
        RecyclerView pdfList = chapter.findViewById(R.id.pdfRecyclerView);
        assertEquals(List.of("Chemical Reactions"), texts(pdfList, R.id.pdfNameTextView));
        click(pdfList, 0, R.id.viewPdfRelativeLayout); // paid and not bought
        Dialog purchase = ShadowDialog.getLatestDialog();
        await(() -> purchase.findViewById(R.id.courseName) != null);
        // The dialog is for the whole book, not the single PDF.
        assertEquals("NCERT Science Book", ((TextView) purchase.findViewById(R.id.courseName)).getText().toString());
    }

    @Test
    public void freePdfsAreListed() {
        login("1");
        EBookSeriesActivity hub = start(EBookSeriesActivity.class, new Intent());
        hub.findViewById(R.id.freeEBookSeriesButton).performClick();
        Intent free = shadowOf(hub).getNextStartedActivity();
        assertEquals(FreePdfActivity.class.getName(), free.getComponent().getClassName());
        FreePdfActivity screen = start(FreePdfActivity.class, free);
        // Both free PDFs are listed, in this order.
        assertEquals(List.of("Motion notes", "Free sample paper"),
                texts(screen.findViewById(R.id.freePdfRecyclerView), R.id.pdfNameTextView));
    }
}
