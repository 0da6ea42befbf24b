/*
 * Builds the result screen straight from an intent carrying fixed totals plus a per-subject list,
 * then checks the rank, marks, accuracy, per-subject percentages, top-ranks list and the View
 * Solutions button. Test id "1" leads to the case where results are out and test id "2" to a
 * result date not yet reached. The screen's later content depends on the stub server's answers for
 * those ids. The expected percentages fit (correct - 0.25 * wrong) / questions when negative
 * marking is "1", and correct / questions otherwise.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The result screen, opened by its host with the extras it reads. */
public class TestResultActivityTest extends AppTestBase {

    /**
     * Only the test id, the negative-marking flag and the subjects vary. Every other extra is
     * fixed: 2.75 marks of 4 questions, rank "2" of "3" participants, 68.75 accuracy, 4 attempted
     * with 3 correct and 1 wrong, and a negative mark of 0.25.
     */
    private static TestResultActivity open(String testId, String negativeMarking, TestCategoryDetail... subjects) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class)
                .putExtra("testId", testId)
                .putExtra("supportNegativeMarking", negativeMarking)
                .putExtra("negativeMark", 0.25f)
                .putExtra("marks", 2.75f)
                .putExtra("totalQuestions", 4)
                .putExtra("totalParticipants", "3")
                .putExtra("rank", "2")
                .putExtra("accuracy", 68.75d)
                .putExtra("attempt", 4)
                .putExtra("correct", 3)
                .putExtra("wrong", 1)
                .putExtra("categoryList", new ArrayList<>(Arrays.asList(subjects)));
        return Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
    }

    /** The percentage cell of the subject row named subject. */
    private static String percentage(Activity activity, String subject) {
        // Finds the label showing the subject name, takes its parent as the row, and reads that
        // row's percentageTextView. It throws a NullPointerException if no label shows exactly
        // that name.
        LinearLayout table = activity.findViewById(R.id.subjectWiseLinearLayout);
        View row = (View) Screens.text(table, subject).getParent();
        return ((TextView) row.findViewById(R.id.percentageTextView)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMarksSubjectsAndTopRanksOnceResultsAreOut() {
        TestResultActivity result = open("1", "1",
                new TestCategoryDetail("Physics", 2, 1, 1), new TestCategoryDetail("Chemistry", 2, 2, 0));
        LinearLayout ranks = result.findViewById(R.id.topRankLinearLayout);
        // Top ranks are added only after a server reply, so the test waits for both rows before
        // asserting anything.
        await(() -> ranks.getChildCount() == 2);

        assertEquals("2/3", text(result, R.id.rankTextView));
        // Built from the extras as marks over totalQuestions: 2.75 and 4.
        assertEquals("2.75/4", text(result, R.id.marksTextView));
        assertEquals("68.75%", text(result, R.id.accuracyTextView));
        assertEquals("Wrong : 1", text(result, R.id.wrongTextView));
        // Physics with 2 questions, 1 correct and 1 wrong under negative marking gives (1 - 0.25 *
        // 1) / 2 = 37.5%. Chemistry, 2 of 2, gives 100.0%.
        assertEquals("37.5%", percentage(result, "Physics"));
        assertEquals("100.0%", percentage(result, "Chemistry"));
        View first = ranks.getChildAt(0);
        assertEquals("Asha Verma", ((TextView) first.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("75%", ((TextView) first.findViewById(R.id.percentageTextView)).getText().toString());

        result.findViewById(R.id.viewSolutionsButton).performClick();
        // Once results are out, View Solutions closes the screen with RESULT_OK and a flag the
        // host can read.
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(shadowOf(result).getResultIntent().getBooleanExtra("isViewSolutionsFromTestResult", false));
    }

    @Test
    public void showsTheServersTextBeforeTheResultDate() {
        TestResultActivity result = open("2", "0", new TestCategoryDetail("Maths", 1, 1, 0));
        TextView timing = result.findViewById(R.id.viewSolutionsTiming);
        // The timing text is shown only after the server answers for test "2".
        await(() -> timing.isShown());

        assertEquals("Result and solutions will be available on 30-06-2099 06:00 PM", timing.getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.topRankHolderLayout).getVisibility());
        result.findViewById(R.id.viewSolutionsButton).performClick();
        // Before the result date the button leaves the screen open.
        assertFalse(result.isFinishing());
    }

    @Test
    public void percentagesTakeOffWrongAnswersOnlyWithNegativeMarking() {
        TestResultActivity plain = open("2", "0", new TestCategoryDetail("Maths", 2, 1, 1));
        assertEquals("50.0%", percentage(plain, "Maths"));
        // A missing supportNegativeMarking extra is treated like "0": Maths with 1 of 2 correct
        // gives 50.0%.
        TestResultActivity unset = open("2", null, new TestCategoryDetail("Maths", 2, 1, 1));
        assertEquals("50.0%", percentage(unset, "Maths"));

        // All 4 answers wrong gives (0 - 0.25 * 4) / 4 = -25.0%, so a percentage can go below
        // zero.
        TestResultActivity negative = open("2", "1", new TestCategoryDetail("Maths", 4, 0, 4));
        assertEquals("-25.0%", percentage(negative, "Maths"));
    }
}
