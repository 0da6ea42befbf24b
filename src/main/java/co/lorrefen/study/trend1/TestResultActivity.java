/*
 * Shows the scores of a finished test passed in the intent extras, animates three circular bars
 * for rank, marks and accuracy, and lists a per-subject breakdown. It then asks the server whether
 * results may be shown; on success it loads the top-rank table and enables the solutions button,
 * otherwise it shows the server's message and hides the top-rank block. The activity finishes with
 * RESULT_OK both from the solutions button and from back, and tells its caller through the boolean
 * "isViewSolutionsFromTestResult" which one the user chose. The negative-marking fields set in
 * initViews are read by generateTable1, so they must be filled before it runs.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultActivity extends NoMenuActivity {
    TextView rankTextView;
    TextView marksTextView;
    TextView accuracyTextView;
    TextView attemptTextView;
    TextView correctTextView;
    TextView wrongTextView;
    TextView viewSolutionsButton;
    TextView viewSolutionsTiming;
    CircularProgressBar circularProgressBar1;
    CircularProgressBar circularProgressBar2;
    CircularProgressBar circularProgressBar3;
    LinearLayout subjectWiseLinearLayout;
    LinearLayout topRankLinearLayout;
    /**
     * Negative marking applies only when this extra is exactly "1"; null or any other value turns
     * it off.
     */
    private String supportNegativeMarking;
    /**
     * Deducted once per wrong answer in the subject table; 0 when the extra is absent.
     */
    private float negativeMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_test_result);
        setTitle("Test Result");

        initViews();
    }

    private void initViews() {
        rankTextView = findViewById(R.id.rankTextView);
        marksTextView = findViewById(R.id.marksTextView);
        accuracyTextView = findViewById(R.id.accuracyTextView);
        attemptTextView = findViewById(R.id.attemptTextView);
        correctTextView = findViewById(R.id.correctTextView);
        wrongTextView = findViewById(R.id.wrongTextView);
        viewSolutionsTiming = findViewById(R.id.viewSolutionsTiming);
        viewSolutionsTiming.setVisibility(View.GONE);
        viewSolutionsButton = findViewById(R.id.viewSolutionsButton);
        subjectWiseLinearLayout = findViewById(R.id.subjectWiseLinearLayout);
        topRankLinearLayout = findViewById(R.id.topRankLinearLayout);
        circularProgressBar1 = findViewById(R.id.circularProgressBar1);
        circularProgressBar2 = findViewById(R.id.circularProgressBar2);
        circularProgressBar3 = findViewById(R.id.circularProgressBar3);

        supportNegativeMarking = getIntent().getStringExtra("supportNegativeMarking");
        negativeMark = getIntent().getFloatExtra("negativeMark", 0f);
        final float marks = getIntent().getExtras().getFloat("marks");
        final int totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        // Rank and participant count arrive as strings and are parsed with Float.valueOf in the
        // first animation, so both must be numeric text or that runnable throws
        // NumberFormatException.
        final String totalParticipants = getIntent().getExtras().getString("totalParticipants");
        final String rank = getIntent().getExtras().getString("rank");
        final double accuracy = getIntent().getExtras().getDouble("accuracy");
        int attempt = getIntent().getExtras().getInt("attempt");
        int correct = getIntent().getExtras().getInt("correct");
        int wrong = getIntent().getExtras().getInt("wrong");


        // Shown as rank over participants, for example "3/50".
        rankTextView.setText(rank + "/" + totalParticipants);
        marksTextView.setText(Util.getDisplayValue(marks) + "/" + totalQuestions);
        accuracyTextView.setText(Util.getDisplayValue(accuracy) + "%");
        attemptTextView.setText("Attempt : " + attempt);
        correctTextView.setText("Correct : " + correct);
        wrongTextView.setText("Wrong : " + wrong);

        // The three bars start at 1 s, 2.5 s and 4 s and each animates for 1 s, so they fill one
        // after another with half-second pauses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both values are scaled by 100, which keeps the ratio; for example, rank 3 of 50
                // gives 300 of 5000, a 6% arc.
                float progress = Float.valueOf(rank) * 100;
                float total = Float.valueOf(totalParticipants) * 100;
                if (progress != 0) {
                    circularProgressBar1.setProgressMax(total);
                    circularProgressBar1.setProgressWithAnimation(progress, (long) 1000); // =1s
                } else {
                    // A zero value first jumps to a full circle and then animates down to empty,
                    // so the bar still moves instead of staying blank.
                    circularProgressBar1.setProgressMax(total);
                    circularProgressBar1.setProgress(total);
                    circularProgressBar1.setProgressWithAnimation(progress, (long) 1000); // =1s
                }
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, 7.5 marks over 10 questions gives 750 of 1000, a 75% arc.
                float progress = marks * 100;
                float total = totalQuestions * 100;
                if (progress != 0) {
                    circularProgressBar2.setProgressMax(total);
                    circularProgressBar2.setProgressWithAnimation(progress, (long) 1000); // =1s
                } else {
                    circularProgressBar2.setProgressMax(total);
                    circularProgressBar2.setProgress(total);
                    circularProgressBar2.setProgressWithAnimation(progress, (long) 1000); // =1s
                }
            }
        }, 2500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Accuracy is a percentage, so the maximum is 100 scaled to 10000; for example,
                // 85.5 gives 8550.
                float progress = (float) (accuracy * 100);
                float total = 100 * 100;
                if (progress != 0) {
                    circularProgressBar3.setProgressMax(total);
                    circularProgressBar3.setProgressWithAnimation(progress, (long) 1000); // =1s
                } else {
                    circularProgressBar3.setProgressMax(total);
                    circularProgressBar3.setProgress(total);
                    circularProgressBar3.setProgressWithAnimation(progress, (long) 1000); // =1s
                }
            }
        }, 4000);

        // Built from the intent alone, so the subject table appears even if result validation
        // fails.
        generateTable1();

        // The solutions button keeps its layout state unless this check succeeds.
        new RunApi(this).post(new UserFunction().canShowTestResult(getIntent().getExtras().getString("testId")),
                "Validating result...", new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Top ranks are fetched only after the server allows showing results.
                        generateTable2();
                        viewSolutionsButton.setBackgroundResource(R.drawable.rounded_green);
                        viewSolutionsButton.setClickable(true);
                        viewSolutionsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("isViewSolutionsFromTestResult", true);
                                // RESULT_OK with true tells the caller to open the solutions; back
                                // press sends the same code with false, so callers must read the
                                // extra, not the result code.
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorMessage(Context context, String response) {
                        // With results withheld, the server's message is shown in the timing line
                        // and the top-rank block is hidden.
                        viewSolutionsTiming.setVisibility(View.VISIBLE);
                        viewSolutionsTiming.setText(response);
                        findViewById(R.id.topRankHolderLayout).setVisibility(View.GONE);
                    }
                });
    }

    private void generateTable1() {
        // The list comes in as a Serializable extra; a missing or empty list adds no rows.
        List<TestCategoryDetail> categoryList = (List<TestCategoryDetail>) getIntent().getExtras().getSerializable("categoryList");
        if (categoryList != null && categoryList.size() > 0) {
            for (TestCategoryDetail testCategoryDetail : categoryList) {
                View tableRow = getLayoutInflater().inflate(R.layout.test_result_subject_wise_item, null, false);
                TextView subjectNameTextView = tableRow.findViewById(R.id.subjectNameTextView);
                TextView questionsTextView = tableRow.findViewById(R.id.questionsTextView);
                TextView correctTextView = tableRow.findViewById(R.id.correctTextView);
                TextView percentageTextView = tableRow.findViewById(R.id.percentageTextView);

                subjectNameTextView.setText(testCategoryDetail.getCategory());
                questionsTextView.setText("" + testCategoryDetail.getQuestionsNo());
                correctTextView.setText("" + testCategoryDetail.getCorrect());
                float percentage;
                // With negative marking, each wrong answer subtracts negativeMark from the correct
                // count; for example, 8 correct, 4 wrong and negativeMark 0.25 give 7, so 70% over
                // 10 questions, against 80% without it.
                if ("1".equals(supportNegativeMarking)) {
                    percentage = testCategoryDetail.getCorrect() - (testCategoryDetail.getWrong() * negativeMark);
                } else {
                    percentage = testCategoryDetail.getCorrect();
                }

                // Float division, so a subject with zero questions gives Infinity, or NaN when its
                // score is also zero, rather than an exception.
                percentage = percentage * 100 / testCategoryDetail.getQuestionsNo();
                percentageTextView.setText(Util.decimal2PlaceOnly(percentage) + "%");

                subjectWiseLinearLayout.addView(tableRow);
            }
        }
    }

    private void generateTable2() {
        // Appends one row per ranker to topRankLinearLayout without clearing it first; it runs
        // once per successful validation.
        new RunApi(this).post(new UserFunction().getTestTopRank(getIntent().getExtras().getString("testId")),
                "Fetching top rank list...", new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            JSONArray testTopRank = response.getJSONArray("testTopRank");

                            for (int i = 0; i < testTopRank.length(); i++) {
                                JSONObject rankerDetail = (JSONObject) testTopRank.get(i);
                                String name = rankerDetail.getString("name");
                                String percentageString = rankerDetail.getString("percentage");

                                View tableRow = getLayoutInflater().inflate(R.layout.test_top_rank_holder_item, null, false);
                                TextView rankTextView = tableRow.findViewById(R.id.rankTextView);
                                TextView nameTextView = tableRow.findViewById(R.id.nameTextView);
                                TextView percentageTextView = tableRow.findViewById(R.id.percentageTextView);

                                // Rank is the position in the server's array starting at 1, so the
                                // server's order decides the ranking.
                                rankTextView.setText((i + 1) + "");
                                nameTextView.setText(name);
                                // A null percentage string shows "0%"; any other value is rounded
                                // to two decimals before display.
                                percentageTextView.setText((ObjectUtil.notNull(percentageString) ?
                                        Util.getDisplayValue(Util.decimal2PlaceOnly(Float.parseFloat(percentageString))) : "0") + "%");

                                topRankLinearLayout.addView(tableRow);
                            }

                        } catch (JSONException e) {
                            // A missing field stops the loop, leaving the rows already added in
                            // place.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isViewSolutionsFromTestResult", false);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
