/*
 * Shows one course's detail screen. onCreate hides the content, starts a course-info request and a
 * teachers request, and wires the playlist and share buttons. The course-info callback reveals the
 * content and fills in the title, intro video, timetable, HTML description and feature grid. It
 * then applies a default plan from the plans array. coursePrice, coursePackageId and
 * packageDisplayName act as shared state: the default plan sets them, the plan dialog overwrites
 * them, and the buy button reads them at click time to choose between free enrollment and
 * callShoppingBag. setStrikeOut derives the discount badge from whichever strike-out and course
 * prices are current.
 */
package co.lorrefen.study.trend1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.CourseFaturesAdapter;
import co.lorrefen.study.trend1.adapter.TopTeachersAdapter;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CourseDetailActivity extends MenuActivity {

    /**
     * Read from the courseId intent extra in onCreate, then passed to both requests and captured
     * by the playlist and buy handlers.
     */
    String courseId;
    /**
     * Set only by the course-info response. It stays false until then, so a playlist tap before
     * the response arrives passes false to CategoryActivity.
     */
    boolean isCoursePurchased;
    /**
     * Course title kept as a field so the share handler and the buy handlers can reach it. Inside
     * the response callback a local TextView has the same name and shadows it, which is why that
     * code writes CourseDetailActivity.this.courseName.
     */
    private String courseName;
    /**
     * Looked up only when there is an intro video, together with its loading overlay. The overlay
     * stays visible until the player reports that its page has finished loading.
     */
    private YTubePlayerView youtubePlayerView;
    private RelativeLayout youtube_player_loadingOverView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_course_detail);
        setTitle("");
        showBackButton();

        // The content stays hidden until showCourseInfo's onSuccess makes it visible and hides the
        // loader; that callback handles no other outcome.
        findViewById(R.id.contentView).setVisibility(View.GONE);
        courseId = getIntent().getStringExtra("courseId");
        // The two requests are independent and update separate views, so neither relies on the
        // other having arrived.
        showCourseInfo(courseId, false);
        renderCourseTeachers(courseId);
        // Opens CategoryActivity in its allCourse mode for this course, passing the purchase flag
        // as it stands at tap time.
        findViewById(R.id.playListButton).setOnClickListener(view -> {
            Intent i = new Intent(context, CategoryActivity.class);
            i.putExtra("courseId", courseId);
            i.putExtra("activityName", "allCourse");
            i.putExtra("isCoursePurchased", isCoursePurchased);
            context.startActivity(i);
        });

        findViewById(R.id.shareCourseButton).setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The message is the app name, the course title and the application_url resource.
            // courseName is filled only by the course-info response; before that it is null, and
            // Java string concatenation prints it as "null".
            String text = "";
            text += "*Application:*\n" + getResources().getString(R.string.app_name) + "\n\n";
            text += "*Course:*\n" + courseName + "\n\n";
            text += getResources().getString(R.string.application_url);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(sendIntent, "Choose one"));
        });
    }

    /**
     * Called from the course-info callback with the course's introVideoId. When ObjectUtil.notNull
     * rejects the id, the whole video section is hidden and no player page is loaded.
     */
    private void initPlayer(String introVideoId) {
        if (ObjectUtil.notNull(introVideoId)) {
            youtubePlayerView = findViewById(R.id.youtube_player_view);
            youtube_player_loadingOverView = findViewById(R.id.youtube_player_loadingOverView);

            youtubePlayerView.setPageLoadFinishedListener(new OkCallback() {
                @Override
                public void onOk() {
                    // A zero-delay post queues the hide as a new message on the looper of the
                    // thread running onOk, instead of changing visibility inline.
                    new Handler().postDelayed(() -> {
                        youtube_player_loadingOverView.setVisibility(View.GONE);
                    }, 0);
                }
            });
            youtubePlayerView.setInstanseOfActivity(this);
            // The id is appended directly as the v query parameter of the player page address.
            youtubePlayerView.loadUrl("https://player.example/v/player.php?v=" + introVideoId);
        } else {
            findViewById(R.id.videoMainLinearLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Overrides the base-class hook. It posts the courseInfo request for the current user and
     * builds the rest of the screen in onSuccess. isEbookPurchase plays no part in the display; it
     * is only forwarded to callShoppingBag when a paid course is bought. A JSONException at any
     * step is printed and stops the remaining setup, leaving on screen whatever was already filled
     * in.
     */
    @Override
    public void showCourseInfo(String courseId, boolean isEbookPurchase) {
        new RunApi(context)
                .post(new UserFunction().courseInfo(courseId, AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // The content is revealed before any parsing happens, so an empty
                            // courses array still leaves a visible, unfilled screen.
                            findViewById(R.id.contentView).setVisibility(View.VISIBLE);
                            findViewById(R.id.loaderViewProgressBar).setVisibility(View.GONE);
                            JSONArray coursesArray = response.getJSONArray("courses");
                            // Only the first course object is used. An empty array skips all
                            // course-specific setup, including the buy button's handler.
                            if (coursesArray.length() > 0) {
                                LinearLayout haveMorePackageDropdownLinearLayout = findViewById(R.id.haveMorePackageDropdownLinearLayout);
                                ImageView haveMorePackageDropdownImageView = findViewById(R.id.haveMorePackageDropdownImageView);
                                // The dropdown arrow, the discount badge and the not-available
                                // text all start hidden. They come back only through the plan
                                // count, setStrikeOut and a missing timetable image respectively.
                                haveMorePackageDropdownImageView.setVisibility(View.GONE);

                                TextView packageDisplayNameTextView = findViewById(R.id.packageDisplayNameTextView);
                                TextView courseName = findViewById(R.id.courseName);
                                TextView courseAmount = findViewById(R.id.courseAmount);
                                TextView strikeoutPriceTextView = findViewById(R.id.strikeoutPriceTextView);
                                RelativeLayout offViewLayout = findViewById(R.id.offViewLayout);
                                offViewLayout.setVisibility(View.GONE);

                                GifImageView buyButton = findViewById(R.id.buyButton);
                                ImageView timeTableImageView = findViewById(R.id.timeTableImageView);
                                TextView timeTableNotAvailableTextView = findViewById(R.id.timeTableNotAvailableTextView);
                                timeTableNotAvailableTextView.setVisibility(View.GONE);

                                JSONObject courses = (JSONObject) coursesArray.get(0);
                                CourseDetailActivity.this.courseName = courses.getString("courseName");
                                courses.getString("courseImg");
                                // This course-level price is only a fallback; it is replaced when
                                // the plans array has any entries.
                                coursePrice = courses.getString("coursePrice");
                                String strikeoutPrice = courses.getString("strikeoutPrice");
                                String courseDetail = courses.getString("courseDetail");

                                // Read once here and captured by the buy handler, so picking a
                                // different plan does not refresh it.
                                boolean isPromoCreated = courses.getBoolean("isPromoCreated");


                                String courseFeatures = courses.getString("courseFeatures");

                                // The course counts as purchased only when isPurchased passes
                                // jsonStringNotNull and equals "1" exactly. For example, "1" gives
                                // true, while "0" or "true" give false.
                                isCoursePurchased = ObjectUtil.jsonStringNotNull(courses.getString("isPurchased"))
                                        && courses.getString("isPurchased").equals("1");
                                String introVideoId = courses.getString("introVideoId");
                                if (isCoursePurchased) findViewById(R.id.bottomView).setVisibility(View.GONE);

                                initPlayer(introVideoId);

                                // With a timetable file name, the image is loaded from
                                // COURSE_IMAGE_HOST plus that name, showing a placeholder while it
                                // loads. Without one, the image view is replaced by the
                                // not-available text.
                                String timeTableImg = courses.getString("timeTableImg");

                                if (ObjectUtil.notNull(timeTableImg)) {
                                    Picasso.get().load(UserFunction.COURSE_IMAGE_HOST + timeTableImg).placeholder(R.drawable.ic_list_placeholder).into(timeTableImageView);
                                } else {
                                    timeTableImageView.setVisibility(View.GONE);
                                    timeTableNotAvailableTextView.setVisibility(View.VISIBLE);
                                }

                                courseName.setText(CourseDetailActivity.this.courseName);

                                TextView courseDetailTextView = findViewById(R.id.courseDetailTextView);
                                // courseDetail holds HTML, so it is rendered through Html.fromHtml
                                // rather than shown as raw markup.
                                courseDetailTextView.setText(Html.fromHtml(courseDetail));

                                RecyclerView courseFeaturesRecyclerView = findViewById(R.id.courseFeaturesRecyclerView);
                                // Features are laid out three per row.
                                courseFeaturesRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                                renderCourseFeatures(courseFeatures, courseFeaturesRecyclerView);


                                // The plans array is parsed separately from the course object. A
                                // missing plans key throws JSONException and skips everything
                                // below, including the price text and the buy handler.
                                PlanDetail[] planDetails = new Gson().fromJson(response.getJSONArray("plans").toString(), PlanDetail[].class);

                                if (planDetails != null && planDetails.length > 0) {
                                    // The dropdown opens a plan list only when there are two or
                                    // more plans. With a single plan the dropdown stays inert and
                                    // that plan is simply applied as the default below.
                                    if (planDetails.length > 1) {
                                        haveMorePackageDropdownImageView.setVisibility(View.VISIBLE);
                                        haveMorePackageDropdownLinearLayout.setOnClickListener(view -> {

                                            // A fresh dialog is built on every tap. removeAllViews
                                            // empties the table before one row per plan is added,
                                            // in array order.
                                            final Dialog dialog = new Dialog(context, R.style.WideDialog);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                            dialog.setContentView(R.layout.dialog_package_list);
                                            dialog.show();

                                            TableLayout table = dialog.findViewById(R.id.table);
                                            table.removeAllViews();

                                            for (final PlanDetail planDetail : planDetails) {
                                                View view1 = LayoutInflater.from(context)
                                                        .inflate(R.layout.plan_list_item, null, false);

                                                TextView selectedAmountText = view1.findViewById(R.id.selectedAmountText);
                                                TextView selectedMonthText = view1.findViewById(R.id.selectedMonthText);
                                                // Each row shows the amount followed by a slash,
                                                // e.g. "499/", next to the plan's display name.
                                                selectedAmountText.setText(planDetail.getAmount() + "/");
                                                selectedMonthText.setText(planDetail.getPackageDisplayName());

                                                view1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Choosing a row overwrites the shared price,
                                                        // package id and display name. It then refreshes the
                                                        // price text, the button and the discount badge from
                                                        // that plan's own strike-out amount before closing
                                                        // the dialog. The buy handler reads these values on
                                                        // its next click.
                                                        coursePrice = planDetail.getAmount();
                                                        coursePackageId = planDetail.getCoursePackageId();
                                                        courseAmount.setText(Html.fromHtml(getResources().getString(R.string.Rs) + coursePrice));
                                                        packageDisplayName = planDetail.getPackageDisplayName();
                                                        packageDisplayNameTextView.setText(packageDisplayName);
                                                        updateButtonText(buyButton, coursePrice);
                                                        setStrikeOut(planDetail.getStrikeoutAmount(), coursePrice, offViewLayout, strikeoutPriceTextView);
                                                        dialog.dismiss();
                                                    }
                                                });

                                                table.addView(view1);
                                            }
                                        });
                                    }

                                    // The last plan in the array becomes the default; with three
                                    // plans that is index 2. Its strike-out amount replaces the
                                    // course-level one used just below.
                                    PlanDetail planDetail = planDetails[planDetails.length - 1];
                                    coursePrice = planDetail.getAmount();
                                    strikeoutPrice = planDetail.getStrikeoutAmount();
                                    coursePackageId = planDetail.getCoursePackageId();
                                    packageDisplayName = planDetail.getPackageDisplayName();
                                    updateButtonText(buyButton, coursePrice);
                                    packageDisplayNameTextView.setText(packageDisplayName);
                                }

                                // Runs whether or not plans exist, so without plans the price and
                                // strike-out come from the course object.
                                courseAmount.setText(Html.fromHtml(getResources().getString(R.string.Rs) + coursePrice));
                                setStrikeOut(strikeoutPrice, coursePrice, offViewLayout, strikeoutPriceTextView);

                                buyButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The course is treated as free only when coursePrice is
                                        // exactly the string "0"; a value such as "0.00" goes down
                                        // the shopping-bag path. The price is read at click time,
                                        // so a plan picked from the dialog is the one acted on.
                                        if ("0".equals(coursePrice)) {
                                            Util.confirmationDialog(context, "Confirmation!", "Are you sure want to enroll for this course?", new OkCallback() {
                                                @Override
                                                public void onOk() {
                                                    enroll(courseId, CourseDetailActivity.this.courseName);
                                                }
                                            });

                                        } else {
                                            // Sends the currently selected package id and price.
                                            // isEbookPurchase and isPromoCreated are the values
                                            // captured when the course info was loaded.
                                            callShoppingBag(courseId, CourseDetailActivity.this.courseName, coursePrice, coursePackageId, isEbookPurchase, isPromoCreated);
                                        }
                                    }

                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void updateButtonText(GifImageView buyButton, String coursePrice) {
    }

    /**
     * Fills a two-column teacher grid from the topTeachers request. The not-available text is
     * hidden first and shown again, with the server's message, only from onErrorMessage.
     */
    private void renderCourseTeachers(String courseId) {
        final RecyclerView topTeachersRecyclerView = findViewById(R.id.topTeachersRecyclerView);
        topTeachersRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        final TextView teacherNotAvailableTextView = findViewById(R.id.teacherNotAvailableTextView);
        teacherNotAvailableTextView.setVisibility(View.GONE);
        new RunApi(this)
            .post(new UserFunction().topTeachers(courseId, AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        JSONArray teachers = response.getJSONArray("teachers");
                        TopTeachersAdapter topTeachersAdapter = new TopTeachersAdapter(context, teachers, false);
                        // Whenever the adapter reports inserted items, the grid is scrolled back
                        // to the first teacher.
                        topTeachersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onItemRangeInserted(int positionStart, int itemCount) {
                                topTeachersRecyclerView.getLayoutManager().scrollToPosition(0);
                            }
                        });
                        topTeachersRecyclerView.setAdapter(topTeachersAdapter);
                    } catch (JSONException e) {
                        // For example, a response without a teachers key leaves the grid empty and
                        // shows no message.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorMessage(Context context, String errorMsg) {
                    teacherNotAvailableTextView.setVisibility(View.VISIBLE);
                    teacherNotAvailableTextView.setText(errorMsg);
                }
            });
    }

    /**
     * courseFeaturesJson is itself a JSON string. Its object keys become the feature labels and
     * the values are ignored, so {"Notes":1,"Tests":1} yields ["Notes","Tests"] in iterator order.
     * A string rejected by jsonStringNotNull, or an empty object, leaves the grid without an
     * adapter. Text that is not a valid JSON object is rethrown as an unchecked RuntimeException,
     * which the caller's JSONException handler does not catch.
     */
    private void renderCourseFeatures(String courseFeaturesJson, RecyclerView courseFeaturesRecyclerView) {
        if (ObjectUtil.jsonStringNotNull(courseFeaturesJson)) {
            try {
                JSONObject jsonObject = new JSONObject(courseFeaturesJson);
                if (jsonObject.length() > 0) {
                    Iterator<String> keys = jsonObject.keys();
                    List<String> courseFeatures = new ArrayList<>();
                    while (keys.hasNext()) {
                        courseFeatures.add((keys.next()));
                    }
                    CourseFaturesAdapter courseFaturesAdapter = new CourseFaturesAdapter(courseFeatures);
                    courseFeaturesRecyclerView.setAdapter(courseFaturesAdapter);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Shows the discount badge and the struck-through old price only when both prices pass notNull
     * and the strike-out price is strictly higher; in every other case both views are hidden.
     * Prices are parsed as floats, so non-numeric text throws NumberFormatException out of this
     * method.
     */
    private void setStrikeOut(String strikeoutPrice, String coursePrice, RelativeLayout offViewLayout, TextView strikeoutPriceTextView) {
        if (ObjectUtil.notNull(strikeoutPrice) && ObjectUtil.notNull(coursePrice)) {
            float strikeoutP = Float.parseFloat(strikeoutPrice);
            float coursePriceN = Float.parseFloat(coursePrice);

            if (strikeoutP > coursePriceN) {
                // The percentage is cast to int, which truncates it. For example, a strike-out of
                // 999 and a price of 666 give 333 * 100 / 999 = 33.3, shown as "33% OFF".
                int percentOff = (int) ((strikeoutP - coursePriceN) * 100 / strikeoutP);
                TextView whatPercentOffTetView = findViewById(R.id.whatPercentOffTetView);
                whatPercentOffTetView.setText(percentOff + "% OFF");

                offViewLayout.setVisibility(View.VISIBLE);
                strikeoutPriceTextView.setVisibility(View.VISIBLE);
                // The Rs resource is passed through Html.fromHtml and joined as plain text in
                // front of the amount. The paint flag then draws a line through the whole text.
                strikeoutPriceTextView.setText(Html.fromHtml(getResources().getString(R.string.Rs)) + strikeoutPrice);
                strikeoutPriceTextView.setPaintFlags(strikeoutPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                offViewLayout.setVisibility(View.GONE);
                strikeoutPriceTextView.setVisibility(View.GONE);
            }
        } else {
            offViewLayout.setVisibility(View.GONE);
            strikeoutPriceTextView.setVisibility(View.GONE);
        }
    }
}
