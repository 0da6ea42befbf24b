/*
 * Runs the app's home screen. onCreate finds the views, sends every button click to onClick, and
 * sets up two banner carousels. It then starts the banner, configuration and live-class requests.
 * The configurationUpdated hook then loads the course, teacher and student rows, checks the login
 * device, syncs the push id, and reconciles downloaded videos and PDFs against the server. Each
 * row shows shimmer placeholders until its request's notify callback swaps in the real list. The
 * carousel timers share page counters with their update Runnables and are cancelled in onDestroy,
 * while permission and activity results return through the request codes declared here.
 */
package co.lorrefen.study.trend1;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import co.lorrefen.study.trend1.adapter.AllCoursesAdapter;
import co.lorrefen.study.trend1.adapter.SlidingViewPageAdapter;
import co.lorrefen.study.trend1.adapter.SocialLinkAdapter;
import co.lorrefen.study.trend1.adapter.TopStudentsAdapter;
import co.lorrefen.study.trend1.adapter.TopTeachersAdapter;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.SocialLinkDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.PDFModel;
import co.lorrefen.study.trend1.sqlite.model.VideoModel;
import co.lorrefen.study.trend1.util.Constant;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.EncryptUtil;
import co.lorrefen.study.trend1.util.HashingManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single listener instance, the activity itself, serves every tappable view. So onClick must
 * tell the views apart by id, and any new button needs both a setOnClickListener(this) call in
 * onCreate and a branch in onClick.
 */
public class DashboardActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Three horizontal lists filled by the latestCourse, topTeachers and topStudents requests.
     * Each stays behind its shimmer container until that request's notify callback makes it
     * visible.
     */
    RecyclerView latestCourseRecyclerView, topTeachersRecyclerView, topStudentsRecyclerView;
    ViewPager2 viewPager, offerViewPager;
    /**
     * Index of the next page each carousel will show. The update Runnable passes it to
     * setCurrentItem, then increments it, and resets it to 0 once it equals the banner count.
     */
    int currentPage = 0, offerCurrentPage = 0;
    /**
     * Created only when a banner request returns at least one banner, so either may still be null
     * when onDestroy checks it.
     */
    Timer offerTimer, slidingTimer;
    View liveIndicatorView;
    /**
     * Placeholder containers that animate while a request is pending. Each is assigned when its
     * loader method runs, and its request's notify override stops it and hides it.
     */
    ShimmerFrameLayout shimmer_sliding_view_container, shimmer_top_teachers_view_container,shimmer_top_students_view_container,
            latestCourseShimmerContainer;
    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult switches on them to
     * tell the camera result from the notification result, so the two values must stay distinct.
     */
    public static final int CAMERA_ACCESS_REQUEST_CODE = 4;
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 112;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFrameView comes from the base screen and has to run first; every findViewById below
        // depends on the layout it installs.
        setFrameView(R.layout.activity_dashboard);
        LinearLayout buybook = (LinearLayout) findViewById(R.id.buybook);
        LinearLayout videoButton = findViewById(R.id.videoButton1);
        LinearLayout pdfButton = findViewById(R.id.pdfButton1);
        RelativeLayout doubtButton = findViewById(R.id.doubtButton);
        RelativeLayout offer = findViewById(R.id.offerButton);
        RelativeLayout scanQReButton = findViewById(R.id.scanQReButton);
        LinearLayout myCoursesButton = findViewById(R.id.myCoursesButton);
        RelativeLayout liveClassButton = findViewById(R.id.liveClassButton);
        liveIndicatorView = findViewById(R.id.liveIndicatorView);
        // Hidden until callLiveRunning gets a successful response, so a failed or slow request
        // leaves no live marker on screen.
        liveIndicatorView.setVisibility(View.GONE);

        //other buttons
        LinearLayout allCoursesButton = (LinearLayout) findViewById(R.id.allCoursesButton);
        LinearLayout booksButton = (LinearLayout) findViewById(R.id.booksButton);
        LinearLayout topCoursesButton = (LinearLayout) findViewById(R.id.topCoursesButton);
        LinearLayout testButton = (LinearLayout) findViewById(R.id.testButton);
        LinearLayout newsAndBoardResultButton = (LinearLayout) findViewById(R.id.newsAndBoardResultButton);
        LinearLayout ncrtBookButton = (LinearLayout) findViewById(R.id.ncrtBookButton);
        LinearLayout socialLinkButton = (LinearLayout) findViewById(R.id.socialLinkButton);

        //latest course
        latestCourseRecyclerView = findViewById(R.id.latestCourseRecyclerView);
        latestCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //top teachers
        topTeachersRecyclerView = findViewById(R.id.topTeachersRecyclerView);
        topTeachersRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //top students
        topStudentsRecyclerView = findViewById(R.id.topStudentsRecyclerView);
        topStudentsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));


        offerViewPager = findViewById(R.id.offerViewPager);
        // Child 0 of a ViewPager2 is its internal RecyclerView, which draws the overscroll glow.
        // Turning that off removes the glow at the first and last banner.
        offerViewPager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager = findViewById(R.id.viewPager);
        // Three offscreen pages plus disabled clipping keep the neighbouring banners laid out and
        // drawn inside the padding, so they peek in at both sides of the current one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);

        // Disable the overscroll effect of the view pager's inner list
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Puts a 40 pixel gap between adjacent pages; the composite applies this first and then
        // the scaling transformer below.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // here we also push back the page on two sides.
                // so that other two pages can be seen
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });
        viewPager.setPageTransformer(compositePageTransformer);

        videoButton.setOnClickListener(this);
        pdfButton.setOnClickListener(this);
        doubtButton.setOnClickListener(this);
        offer.setOnClickListener(this);
        scanQReButton.setOnClickListener(this);
        buybook.setOnClickListener(this);
        myCoursesButton.setOnClickListener(this);
        liveClassButton.setOnClickListener(this);

        allCoursesButton.setOnClickListener(this);
        booksButton.setOnClickListener(this);
        topCoursesButton.setOnClickListener(this);
        testButton.setOnClickListener(this);
        newsAndBoardResultButton.setOnClickListener(this);
        ncrtBookButton.setOnClickListener(this);
        socialLinkButton.setOnClickListener(this);

        //bottom navigation
        findViewById(R.id.bottomNavHomeButton).setOnClickListener(this);
        findViewById(R.id.bottomNavMyCourseButton).setOnClickListener(this);
        findViewById(R.id.bottomNavDownloadsButton).setOnClickListener(this);
        findViewById(R.id.bottomNavHelpButton).setOnClickListener(this);


        // Both carousels start their requests before callConfigurationAPI. The course, teacher and
        // student rows wait for configurationUpdated instead.
        offerSliding();
        sliding();
        callConfigurationAPI();

        // Fires every time the screen is created, independent of the configuration result.
        callLiveRunning();
    }

    /**
     * Asks the server about the user's live class. Any success response shows the indicator and
     * starts its dot animation; the response body is not read, and an error leaves the indicator
     * hidden.
     */
    private void callLiveRunning() {
        RunApi runApi = new RunApi(context);
        runApi.post(new UserFunction().liveClass(AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                liveIndicatorView.setVisibility(View.VISIBLE);
                AnimationUtil.animateLiveDot(liveIndicatorView);
            }

            @Override
            public void onErrorMessage(Context context, String message) {


            }
        });
    }

    @Override
    public void configurationUpdated() {
        updateFcmIdInServer();
        latestCourse();
        topTeachers();
        topStudents();
        deviceVerification();
        removeExpiredFiles();
        deleteOldFiles();

        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions the check
        // is skipped and nothing is requested.
        if (Build.VERSION.SDK_INT > 32) {
            //Android 13 or later
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                getNotificationPermission();
            }
        }

    }

    /**
     * Looks for a legacy hidden download folder. If it exists, the user is warned, the folder is
     * removed, and both the PDF and video tables are emptied so no row points at a deleted file.
     * Once the folder is gone, later calls do nothing.
     */
    private void deleteOldFiles() {
        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/.AppDataV18");
        if (directory.isDirectory()) {
            Util.alertDialog(context, "Warnings",
                    "We are upgrading security, so your downloaded video and PDF will be removed, please download again and enjoy!");
            EncryptUtil.deleteDirectory(directory);
            DbManager.getInstance(context).clearPdfData();
            DbManager.getInstance(context).clearVideoData();
        }
    }

    /**
     * Collects every stored video and PDF id and posts them to the server, which replies with the
     * ones still active. On success, each local item missing from the reply is removed from the
     * database and disk and then listed in a dialog. On an error response, every stored video and
     * PDF is removed without a dialog.
     */
    private void removeExpiredFiles() {
        List<VideoModel> videoList;
        List<VideoModel> videoListToBeDelete = new ArrayList<>();
        List<PDFModel> pdfListToBeDelete = new ArrayList<>();
        String videoIds = "";
        String pdfIds = "";
        videoList = DbManager.getInstance(context).getAllVideos();
        if (videoList != null && videoList.size() > 0) {
            for (VideoModel videoModel : videoList) {
                // The separator is added only once the accumulated string passes
                // ObjectUtil.notNull, so it falls between ids. Two stored ids x and y end up sent
                // as 'x','y' after the outer quotes below.
                if (ObjectUtil.notNull(videoIds)) {
                    videoIds = videoIds + "','";
                }
                // Video ids are stored hashed and unhashed before sending. PDF ids below go out
                // exactly as stored.
                videoIds = videoIds + HashingManager.getUnHashed(videoModel.getVideoId());
            }
            videoIds = "'" + videoIds + "'";
        }

        List<PDFModel> pdfList = DbManager.getInstance(context).getAllPdfs();
        if (pdfList != null && pdfList.size() > 0) {
            for (PDFModel pdfModel : pdfList) {
                if (ObjectUtil.notNull(pdfIds)) {
                    pdfIds = pdfIds + "','";
                }
                pdfIds = pdfIds + pdfModel.getVideoId();
            }
            pdfIds = "'" + pdfIds + "'";
        }

        // The request is skipped when neither table contributed an id, so an empty download list
        // never reaches the server.
        if (ObjectUtil.notNull(videoIds) || ObjectUtil.notNull(pdfIds)) {
            RunApi runApi = new RunApi(context);
            runApi.post(new UserFunction().removeExpiredFiles(new AppManager(DashboardActivity.this).getUserId(), videoIds, pdfIds), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        JSONArray videoJSONArray = response.getJSONArray("activeVideos");
                        // Videos are matched by hashing each returned videoLink and comparing it
                        // with the stored id. A video survives only if some entry matches; one
                        // with no match, including every video when activeVideos is empty, counts
                        // as expired.
                        for (VideoModel videoModel : videoList) {
                            boolean isExpired = true;
                            for (int i = 0; i < videoJSONArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) videoJSONArray.get(i);
                                String videoId = jsonObject.getString("videoLink");
                                videoId = HashingManager.getHashed(videoId);
                                if (ObjectUtil.notNull(videoId) && videoId.equals(videoModel.getVideoId())) {
                                    isExpired = false;
                                    break;
                                }
                            }
                            if (isExpired) {
                                videoListToBeDelete.add(videoModel);

                                // The database row is removed first and the file second. The file
                                // is deleted only if it exists, so a row whose file is already
                                // missing is still cleaned up.
                                DbManager.getInstance(context).removeVideo(videoModel.getVideoId());
                                // Downloaded files live under Constant.HIDDEN_FOLDER_NAME and are named by the
                                // stored id plus the video extension. Removal deletes the database row first,
                                // then the file if it is there.
                                File videoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + videoModel.getVideoId() + Constant.VIDEO_EXTENSION);
                                if (videoFile.exists()) {
                                    videoFile.delete();
                                }

                            }
                        }
                        // PDFs are matched by comparing the returned pdfFile text directly with
                        // the stored id, with no hashing, in keeping with how pdfIds was built.
                        JSONArray pdfJSONArray = response.getJSONArray("activePDFs");
                        for (PDFModel pdfModel : pdfList) {
                            boolean isExpired = true;
                            for (int i = 0; i < pdfJSONArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) pdfJSONArray.get(i);
                                String pdfFile = jsonObject.getString("pdfFile");
                                if (ObjectUtil.notNull(pdfFile) && pdfFile.equals(pdfModel.getVideoId())) {
                                    isExpired = false;
                                    break;
                                }
                            }
                            if (isExpired) {
                                pdfListToBeDelete.add(pdfModel);
                                DbManager.getInstance(context).removePdf(pdfModel.getVideoId());
                                File videoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + pdfModel.getVideoId() + Constant.PDF_EXTENSION);
                                if (videoFile.exists()) {
                                    videoFile.delete();
                                }

                            }
                        }
                        // The dialog appears only if at least one video or PDF was removed. Its
                        // video and PDF sections start hidden and are shown only when their list
                        // is non-empty.
                        if (videoListToBeDelete.size() > 0 || pdfListToBeDelete.size() > 0) {
                            Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_content_expired);

                            LinearLayout videoMainContentLayout = dialog.findViewById(R.id.videoMainContentLayout);
                            LinearLayout pdfMainContentLayout = dialog.findViewById(R.id.pdfMainContentLayout);
                            LinearLayout videoContentLayout = dialog.findViewById(R.id.videoContentLayout);
                            LinearLayout pdfContentLayout = dialog.findViewById(R.id.pdfContentLayout);
                            videoMainContentLayout.setVisibility(View.GONE);
                            pdfMainContentLayout.setVisibility(View.GONE);


                            LayoutInflater layoutInflater = LayoutInflater.from(DashboardActivity.this);
                            if (videoListToBeDelete.size() > 0) {
                                videoMainContentLayout.setVisibility(View.VISIBLE);
                                for (VideoModel videoModel : videoListToBeDelete) {
                                    // Video and PDF rows share one item layout. Only the video
                                    // rows set the video icon on its image.
                                    View subView = layoutInflater.inflate(R.layout.item_pdf_expired, null, false);
                                    TextView textView = subView.findViewById(R.id.pdfNameTextView);
                                    ImageView imageView = subView.findViewById(R.id.imageView);
                                    textView.setText(videoModel.getVideoTitle());
                                    imageView.setBackgroundResource(R.drawable.ic_video);
                                    videoContentLayout.addView(subView);
                                }
                            }

                            if (pdfListToBeDelete.size() > 0) {
                                pdfMainContentLayout.setVisibility(View.VISIBLE);
                                for (PDFModel pdfModel : pdfListToBeDelete) {
                                    View subView = layoutInflater.inflate(R.layout.item_pdf_expired, null, false);
                                    TextView textView = subView.findViewById(R.id.pdfNameTextView);
                                    textView.setText(pdfModel.getVideoTitle());
                                    pdfContentLayout.addView(subView);
                                }
                            }

                            // Opens the downloads screen with FLAG_ACTIVITY_CLEAR_TOP, so an
                            // existing instance in the back stack is reused and the activities
                            // above it are closed, then dismisses the dialog.
                            dialog.findViewById(R.id.viewDownloadButton).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, DownloadsTabViewActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });

                            dialog.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                            // The resize is posted 10 ms after show so the root layout has a
                            // measured height to read. It then shrinks the root to 60 percent of
                            // that height; a measured 1000 px becomes 600 px.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RelativeLayout relativeLayout = dialog.findViewById(R.id.rootVoew);
                                    int height = (int) (relativeLayout.getHeight() * 0.6);
                                    ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
                                    params.height = height;
                                    relativeLayout.setLayoutParams(params);
                                }
                            }, 10);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorMessage(Context context, String message) {
                    // On an error response no active list is available. Every stored video and PDF
                    // row is deleted along with its file, using the same path scheme as the
                    // success branch.
                    for (VideoModel videoModel : videoList) {
                        DbManager.getInstance(context).removeVideo(videoModel.getVideoId());
                        File videoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + videoModel.getVideoId() + Constant.VIDEO_EXTENSION);
                        if (videoFile.exists()) {
                            videoFile.delete();
                        }
                    }
                    for (PDFModel pdfModel : pdfList) {
                        DbManager.getInstance(context).removePdf(pdfModel.getVideoId());
                        File videoFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + pdfModel.getVideoId() + Constant.PDF_EXTENSION);
                        if (videoFile.exists()) {
                            videoFile.delete();
                        }
                    }
                }
            });
        }
    }

    //Click Listener
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.videoButton1) {
            Intent intent = new Intent(context, FreeVideoActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.pdfButton1) {
            Intent intent = new Intent(context, EBookSeriesActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.doubtButton) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/studygroup"));
            if (Util.isInternetConnected(context)) {
                startActivity(browserIntent);
            }
        } else if (v.getId() == R.id.buybook) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://payments.example/bookorder"));
            if (Util.isInternetConnected(context)) {
                startActivity(browserIntent);
            }
        } else if (v.getId() == R.id.offerButton) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/"));
            if (Util.isInternetConnected(context)) {
                startActivity(browserIntent);
            }
        } else if (v.getId() == R.id.scanQReButton) {
            // Three outcomes: permission granted and camera present starts the scanner; permission
            // granted but no camera shows a toast; no permission sends a request, and the user
            // must tap again after granting.
            if (hasCameraPermission()) {
                if (isCameraAvailable()) {
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    // Limits the scanner to QR codes and locks its orientation. The scanned text
                    // returns through onActivityResult.
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                    integrator.setPrompt("Scan a QR Code");
                    integrator.setCameraId(0); // Use the rear-facing camera
                    integrator.setBeepEnabled(true);
                    integrator.setOrientationLocked(true);
                    integrator.initiateScan();
                } else {
                    Toast.makeText(this, "Rear Facing Camera Unavailable", Toast.LENGTH_SHORT).show();
                }
            } else {
                requestCameraPermission();
            }
        } else if (v.getId() == R.id.myCoursesButton || v.getId() == R.id.bottomNavMyCourseButton) {
            Intent intent = new Intent(context, MyCoursesActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.liveClassButton) {
            Intent intent = new Intent(context, LiveClassActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.allCoursesButton) {
            startActivity(new Intent(context, AllCoursesActivity.class));
        } else if (v.getId() == R.id.booksButton) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/Book%20Page.html"));
            if (Util.isInternetConnected(context)) {
                startActivity(browserIntent);
            }
        } else if (v.getId() == R.id.topCoursesButton) {
            Intent intent = new Intent(context, TopCoursesActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.testButton) {
            Intent intent = new Intent(context, TestSeriesActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.newsAndBoardResultButton) {
            Intent intent = new Intent(context, NewsAndBoardResultActivity.class);
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ncrtBookButton) {
            Intent intent = new Intent(context, EBookListActivity.class);
            // EBookListActivity reads these extras. fetchType selects which books it loads and
            // label is its title text.
            intent.putExtra("fetchType", "allEBook");
            intent.putExtra("label", "NCERT Books");
            if (Util.isInternetConnected(context)) {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.socialLinkButton) {
            socialLinksDialog();
        } else if (v.getId() == R.id.bottomNavHomeButton) {
            // Starts a fresh DashboardActivity with no flags, even when already on this screen.
            startActivity(new Intent(context, DashboardActivity.class));
        } else if (v.getId() == R.id.bottomNavDownloadsButton) {
            startActivity(new Intent(context, DownloadsTabViewActivity.class));
        } else if (v.getId() == R.id.bottomNavHelpButton) {
            startActivity(new Intent(context, HelpActivity.class));
        }


    }

    public boolean isCameraAvailable() {
        // FEATURE_CAMERA reports a camera facing away from the screen, which matches the toast
        // shown when it is false.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Loads the offer banners into offerViewPager. The container stays hidden unless the response
     * holds at least one banner. Then a Timer advances the pager every 5 seconds, starting 5
     * seconds after setup.
     */
    private void offerSliding() {
        RelativeLayout offerSlidingContainerRelativeLayout = findViewById(R.id.offerSlidingContainerRelativeLayout);
        offerSlidingContainerRelativeLayout.setVisibility(View.GONE);

        RunApi runApi = new RunApi(context);
        runApi.post(new UserFunction().banner(new AppManager(DashboardActivity.this).getUserId(), "300"), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("banner");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        offerSlidingContainerRelativeLayout.setVisibility(View.VISIBLE);
                        offerViewPager.setAdapter(new SlidingViewPageAdapter(DashboardActivity.this, jsonArray, true));
                        final Handler handler = new Handler();
                        final Runnable update = new Runnable() {
                            public void run() {
                                // With 3 banners, offerCurrentPage goes 0, 1, 2, then reaches 3
                                // and wraps. Successive ticks therefore show pages 0, 1, 2, 0, and
                                // the pager animates back to the start.
                                if (offerCurrentPage == jsonArray.length()) {
                                    offerCurrentPage = 0;
                                }
                                offerViewPager.setCurrentItem(offerCurrentPage++, true);
                            }
                        };
                        offerTimer = new Timer();
                        offerTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask.run executes on the Timer's own thread, so it only
                                // posts update to the handler. The handler runs update on the
                                // looper of the thread that created it.
                                handler.post(update);
                            }
                        }, 5000, 5000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
            }
        });
    }

    /**
     * Sizes the main banner area, then fills viewPager from the banner request, attaches a dot
     * indicator, and auto-advances every 4 seconds.
     */
    private void sliding() {
        RelativeLayout slidingContainerRelativeLayout = findViewById(R.id.slidingContainerRelativeLayout);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Example: on a 1080 px wide display where 80 dp is 220 px, the width is 860 px. The
        // height below is then 860 times 0.5625, truncated to 483 px.
        int width = (int) (display.getWidth() - Util.convertDpToPx(context, 80)); // Display width minus 80dp
        int height = (int) (width * 0.5625); // 16:9 height for that width
        ViewGroup.LayoutParams params = slidingContainerRelativeLayout.getLayoutParams();
        params.height = height;
        slidingContainerRelativeLayout.setLayoutParams(params);

        shimmer_sliding_view_container = (ShimmerFrameLayout) findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        RunApi runApi = new RunApi(context);
        runApi.post(new UserFunction().banner(new AppManager(DashboardActivity.this).getUserId(), "100"), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("banner");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        viewPager.setAdapter(new SlidingViewPageAdapter(DashboardActivity.this, jsonArray));
                        TabLayout tabIndicator = findViewById(R.id.tabIndicator);
                        // The mediator creates one tab per banner page and keeps it in sync with
                        // the pager. The empty text leaves each tab as a plain dot.
                        new TabLayoutMediator(tabIndicator, viewPager, (tab, position) -> {
                            tab.setText("");
                        }).attach();
                        final Handler handler = new Handler();
                        final Runnable update = new Runnable() {
                            public void run() {
                                if (currentPage == jsonArray.length()) {
                                    currentPage = 0;
                                }
                                // Same wrap-around as the offer carousel, but on a 4 second timer.
                                // The first tick shows page 0, which is already showing, so the
                                // first visible move comes after 8 seconds.
                                viewPager.setCurrentItem(currentPage++, true);
                            }
                        };
                        slidingTimer = new Timer();
                        slidingTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(update);
                            }
                        }, 4000, 4000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                shimmer_sliding_view_container.stopShimmer();
                shimmer_sliding_view_container.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
            }
        });
    }

    private boolean hasCameraPermission() {
        int permissionState = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        String[] permissions = {Manifest.permission.CAMERA};
        // Casts the context field to Activity because requestPermissions needs an activity; the
        // answer arrives in onRequestPermissionsResult with CAMERA_ACCESS_REQUEST_CODE.
        ActivityCompat.requestPermissions((Activity) context, permissions, CAMERA_ACCESS_REQUEST_CODE);
    }

    /**
     * Requests notification permission on API 33 and later. Any exception from the request is
     * swallowed, so the caller never sees a failure.
     */
    public void getNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT > 32) {
                String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
                ActivityCompat.requestPermissions(this, permissions, NOTIFICATION_PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {

        }
    }

    // Override onRequestPermissionsResult to handle permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case NOTIFICATION_PERMISSION_REQUEST_CODE:
                // Handle notification permission result
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A newly granted notification permission re-runs the push id sync, since the
                    // sync depends on a subscribed device state.
                    updateFcmIdInServer();
                    // Permission granted
                } else {
                    // Permission denied
                    showToast("Notification permission denied");
                }
                break;
            case CAMERA_ACCESS_REQUEST_CODE:
                // Handle camera permission result
                boolean allPermissionsGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
                // Any single denial, or no results at all, reports the whole request as denied.
                String message = allPermissionsGranted ? "Permission granted" : "Permission denied";
                showToast(message);
                break;
        }
    }

    /**
     * Fills a row with two inflated shimmer cards, each TARGET_PERCENTAGE of the display width;
     * with 0.8 on a 1080 px display each card is 864 px wide.
     */
    private void addShimmerDummyItems(LinearLayout linearLayout, float TARGET_PERCENTAGE) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View item1 = layoutInflater.inflate(R.layout.item_top_teachers_shimmer, null, false);
        View item2 = layoutInflater.inflate(R.layout.item_top_teachers_shimmer, null, false);

        // The views are added before their layout params are read. Inflating with a null root
        // leaves no params, and addView supplies defaults, so reading them first would return
        // null.
        linearLayout.addView(item1);
        linearLayout.addView(item2);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = (int) (display.getWidth() * TARGET_PERCENTAGE); // Display Width

        ViewGroup.LayoutParams params = item1.getLayoutParams();
        params.width = width;
        item1.setLayoutParams(params);

        params = item2.getLayoutParams();
        params.width = width;
        item2.setLayoutParams(params);

    }

    /**
     * Adds four student shimmer cards sharing one params object. Each is 30 percent of the display
     * width, and its height is 90 percent of that width.
     */
    private void addShimmerDummyStudentItems(LinearLayout linearLayout) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View item1 = layoutInflater.inflate(R.layout.item_top_students, null, false);
        View item2 = layoutInflater.inflate(R.layout.item_top_students, null, false);
        View item3 = layoutInflater.inflate(R.layout.item_top_students, null, false);
        View item4 = layoutInflater.inflate(R.layout.item_top_students, null, false);

        linearLayout.addView(item1);
        linearLayout.addView(item2);
        linearLayout.addView(item3);
        linearLayout.addView(item4);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Example: a 1080 px display gives cards 324 px wide and 291 px high, after truncating
        // 291.6.
        int width = (int) (display.getWidth() * 0.3); // 30% of display width
        int height = (int) (width * 0.9);

        ViewGroup.LayoutParams params = item1.getLayoutParams();
        params.width = width;
        params.height = height;
        item1.setLayoutParams(params);

        // The same params object goes to all four items, so changing it for one card would change
        // them all.
        item2.setLayoutParams(params);
        item3.setLayoutParams(params);
        item4.setLayoutParams(params);

    }

    /**
     * Clears the row, fills it with two shimmer cards, then requests the course list. The adapter
     * is built from the courses array, and notify swaps the shimmer for the list.
     */
    private void latestCourse() {
        latestCourseShimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_latestCourse_view_container);
        latestCourseShimmerContainer.startShimmer();
        LinearLayout LinearLayout = findViewById(R.id.latestCourse_view_container);
        LinearLayout.removeAllViews();
        addShimmerDummyItems(LinearLayout, 0.8F);

        RunApi runApi = new RunApi(this);
        runApi.post(new UserFunction().allCourses(new AppManager(DashboardActivity.this).getUserId(), false), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("courses");
                    AllCoursesAdapter allCoursesAdapter = new AllCoursesAdapter(context, jsonArray, "allCourse", true);
                    // Whenever items are inserted, the list jumps back to position 0, so the first
                    // course stays in view instead of keeping the previous scroll offset.
                    allCoursesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            latestCourseRecyclerView.getLayoutManager().scrollToPosition(0);
                        }
                    });
                    latestCourseRecyclerView.setAdapter(allCoursesAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                latestCourseShimmerContainer.stopShimmer();
                latestCourseShimmerContainer.setVisibility(View.GONE);
                latestCourseRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
            }
        });
    }


    /**
     * Same pattern as latestCourse for the teachers array. On error, the server message is also
     * shown in topTeacherErrorTextView.
     */
    private void topTeachers() {
        shimmer_top_teachers_view_container = (ShimmerFrameLayout) findViewById(R.id.shimmer_top_teachers_view_container);
        shimmer_top_teachers_view_container.startShimmer();
        LinearLayout LinearLayout = findViewById(R.id.topTeachers_view_container);
        LinearLayout.removeAllViews();
        addShimmerDummyItems(LinearLayout, 0.8F);

        RunApi runApi = new RunApi(this);
        runApi.post(new UserFunction().topTeachers("", AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("teachers");
                    TopTeachersAdapter topTeachersAdapter = new TopTeachersAdapter(context, jsonArray, true);
                    topTeachersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            topTeachersRecyclerView.getLayoutManager().scrollToPosition(0);
                        }
                    });
                    topTeachersRecyclerView.setAdapter(topTeachersAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                shimmer_top_teachers_view_container.stopShimmer();
                shimmer_top_teachers_view_container.setVisibility(View.GONE);
                topTeachersRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                TextView textView = findViewById(R.id.topTeacherErrorTextView);
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
            }
        });
    }

    /**
     * Same pattern for the students array, with four student-sized shimmer cards. The error
     * message goes to topStudentErrorTextView.
     */
    private void topStudents() {
        shimmer_top_students_view_container = (ShimmerFrameLayout) findViewById(R.id.shimmer_top_students_view_container);
        shimmer_top_students_view_container.startShimmer();
        LinearLayout LinearLayout = findViewById(R.id.topStudents_view_container);
        LinearLayout.removeAllViews();
        addShimmerDummyStudentItems(LinearLayout);

        RunApi runApi = new RunApi(this);
        runApi.post(new UserFunction().topStudents(AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("students");
                    TopStudentsAdapter topTeachersAdapter = new TopStudentsAdapter(context, jsonArray);
                    topTeachersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            topStudentsRecyclerView.getLayoutManager().scrollToPosition(0);
                        }
                    });
                    topStudentsRecyclerView.setAdapter(topTeachersAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                shimmer_top_students_view_container.stopShimmer();
                shimmer_top_students_view_container.setVisibility(View.GONE);
                topStudentsRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                TextView textView = findViewById(R.id.topStudentErrorTextView);
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
            }
        });
    }

    /**
     * Runs only when the launching intent carries isFromLogin set to true. It posts the device's
     * ANDROID_ID with the user id, and an error response logs the user out.
     */
    private void deviceVerification() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getBooleanExtra("isFromLogin", false)) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String UserId = new AppManager(context).getUserId();
            RunApi runApi = new RunApi(this);
            runApi.post(new UserFunction().deviceVerification(androidId, UserId), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                }

                @Override
                public void onErrorMessage(Context context, String message) {
                    // The login status is cleared even when no network is available. The login
                    // screen starts, clearing the task and finishing this screen, only when
                    // Util.isInternetConnected passes.
                    AppManager.getInstance(context).setLoginStatus(false);
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("deviceVerificationMessage", message);
                    if (Util.isInternetConnected(context)) {
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * When OneSignal reports a subscribed device state, a non-empty player id for a logged-in user
     * is stored locally and then posted to the server. Otherwise only the previously saved id is
     * logged.
     */
    private void updateFcmIdInServer() {
        if (OneSignal.getDeviceState() != null && OneSignal.getDeviceState().isSubscribed()) {
            try {
                String fcmId = OneSignal.getDeviceState().getUserId();
                Log.d("OneSignal Device ID", "FCM ID = " + fcmId);
                if (AppManager.getInstance(DashboardActivity.this).isLogin() && ObjectUtil.notNull(fcmId)) {
                    //saving in local
                    AppManager.getInstance(DashboardActivity.this).setFcmId(fcmId);

                    //saving in server
                    RunApi runApi = new RunApi(this);
                    runApi.post(new UserFunction().updateFcmId(AppManager.getInstance(DashboardActivity.this).getUserId(), fcmId), false, new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {

                        }
                    });
                }
            } catch (Exception ignored) {

            }
        } else {
            Log.d("OneSignal Device ID", "Saved FCM ID = " + AppManager.getInstance(DashboardActivity.this).getFcmId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including a scanner that was backed out of.
        if (resultCode == RESULT_OK) {
            // The stream screen's result restarts this screen with the same intent and extras.
            if (requestCode == StreamSelectionActivity.STREAM_ACTIVITY_CODE) {
                // Relaunching with getIntent() keeps the original extras, so isFromLogin still
                // drives deviceVerification in the new instance.
                startActivity(getIntent());
                finish();
                return;
            }
            // Results for request code 9999 stop here without being passed to the scanner parser.
            if (requestCode == 9999) {
                return;
            }
            // parseActivityResult returns null for request codes other than the scanner's own. So
            // unrelated results fall through silently, and only a scanner result reaches the
            // toasts.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    // Handle cancel scenario
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    // Handle successful scan
                    Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                    // The scanned text is parsed as a URI and handed to whatever app handles
                    // ACTION_VIEW for it. If nothing handles it, a toast appears instead of the
                    // activity crashing.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getContents()));
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "No app found to open this content", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Builds the social links dialog and shows it before the request returns. A progress bar stays
     * visible until notify hides it; success fills the list via Gson, and an error shows the
     * server message in its place.
     */
    private void socialLinksDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_social_link);

        TextView noSocialLinkAvailableTextView = dialog.findViewById(R.id.noSocialLinkAvailableTextView);
        ProgressBar socialLoadingProgressBar = dialog.findViewById(R.id.socialLoadingProgressBar);
        noSocialLinkAvailableTextView.setVisibility(View.GONE);

        RecyclerView socialRecyclerView = dialog.findViewById(R.id.socialRecyclerView);
        socialRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RunApi runApi = new RunApi(getContext());
        runApi.post(new UserFunction().getSocialLink(), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("socialLinks");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<SocialLinkDetail> at runtime, so Gson builds SocialLinkDetail objects
                    // rather than plain maps.
                    List<SocialLinkDetail> socialLinkDetailList = gson.fromJson(jsonArray.toString(), new TypeToken<List<SocialLinkDetail>>() {
                    }.getType());
                    socialRecyclerView.setAdapter(new SocialLinkAdapter(getContext(), socialLinkDetailList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                noSocialLinkAvailableTextView.setVisibility(View.VISIBLE);
                noSocialLinkAvailableTextView.setText(message);
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                socialLoadingProgressBar.setVisibility(View.GONE);
            }
        });

        dialog.findViewById(R.id.closeImageView).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens. The stream name is refreshed
        // only when the base class's check calls onOk.
        checkStreamSelection(false, new OkCallback() {
            @Override
            public void onOk() {
                setStreamName();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the Timer threads, so no update Runnable is posted after the pagers are
        // destroyed.
        if (offerTimer != null) {
            offerTimer.cancel();
        }
        if (slidingTimer != null) {
            slidingTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The simple-name check passes only for a runtime class named DashboardActivity, ignoring
        // case. Then back asks for exit confirmation, while a differently named subclass gets the
        // default back behaviour.
        if (getClass().getSimpleName().equalsIgnoreCase(DashboardActivity.class.getSimpleName())) {
            exitDialog("Do you want to exit from app?");
        } else {
            super.onBackPressed();
        }
    }
}
