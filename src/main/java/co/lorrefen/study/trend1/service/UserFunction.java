/*
 * Builds the request parameter maps for a study app's server API and holds the base URL constants
 * for the API and its file storage folders. Each public method creates a new HashMap, puts the
 * operation name under the "tag" key and then adds its arguments under fixed wire keys, converting
 * booleans, ints and floats to strings. Two methods, checkoutInitiated and enroll, fill the user
 * fields themselves from the AppManager instance for the given Context instead of taking them as
 * arguments. The instance has no mutable state, and every call returns a new map of its own, so
 * the caller may change it freely.
 */
package co.lorrefen.study.trend1.service;

import android.content.Context;

import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every instance field is a private final string constant, so one instance can serve any number of
 * calls in any order without carrying state between them.
 */
public class UserFunction {
    /**
     * APP_URL and every storage host below are built from this value, so changing it moves them
     * all. youtubeExtractURL is a separate host and does not follow it. Both are read from the
     * system properties app.host and app.extract.url, which default to the addresses below.
     */
    private static final String HOST = System.getProperty("app.host", "https://studyhub.example");
    public static final String APP_URL = HOST + "/public/app_api_sprint15/";
    /**
     * Being static final, the property is read once when the class is initialised, so setting
     * app.extract.url later in the run has no effect.
     */
    public static final String youtubeExtractURL = System.getProperty("app.extract.url", "https://media-api.example/extractor/");

    /**
     * Each storage host ends with a slash so a stored file name can be appended as is, for example
     * PROFILE_IMAGE_HOST + "a.jpg" gives ".../public/storage/profile_image/a.jpg".
     */
    public static final String PROFILE_IMAGE_HOST = HOST + "/public/storage/profile_image/";
    public static final String BANNER_IMAGE_HOST = HOST + "/public/storage/banner/";
    public static final String COURSE_IMAGE_HOST = HOST + "/public/storage/course/";
    public static final String EVENT_IMAGE_HOST = HOST + "/public/storage/event/";
    public static final String QUESTION_IMAGE_HOST = HOST + "/public/storage/question/";
    public static final String STREAM_IMAGE_HOST = HOST + "/public/storage/stream/";
    public static final String TICKET_IMAGE_HOST = HOST + "/public/storage/ticket/";
    public static final String CATEGORY_IMAGE_HOST = HOST + "/public/storage/category/";
    public static final String FRAME_IMAGE_HOST = HOST + "/public/storage/frame/";
    public static final String SOCIAL_IMAGE_HOST = HOST + "/public/storage/social/";
    public static final String TOP_TEACHER_IMAGE_HOST = HOST + "/public/storage/top_teacher/";
    public static final String TOP_STUDENT_IMAGE_HOST = HOST + "/public/storage/top_student/";
    public static final String VIDEO_IMAGE_HOST = HOST + "/public/storage/video/";
    /**
     * Follows the same HOST + "/public/storage/<folder>/" pattern as the image hosts above, so
     * moving HOST moves PDF links too.
     */
    public static final String PDF_HOST = HOST + "/public/storage/pdf/";


    /**
     * These strings are the values sent under the "tag" key and select the operation. Renaming a
     * field changes nothing on the wire, but changing a string changes what every matching request
     * sends.
     */
    private final String loginTag = "login";
    private final String registerOTPTag = "registerOTP";
    private final String registerTag = "register";
    private final String forgotOTPTag = "forgotOTP";
    private final String validateForgotOTPTag = "validateForgotOTP";
    private final String resetPasswordTag = "resetPassword";

    /**
     * Produces five entries. HashMap accepts null values, so a null argument is stored as a key
     * with a null value rather than being dropped, and the same holds for every builder here.
     */
    public Map<String, String> loginAPI(String mobile, String password, String androidId, String fcmId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", loginTag);
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("androidId", androidId);
        param.put("fcmId", fcmId);
        return param;
    }

    /**
     * The flag is turned into text with String.valueOf, giving "true" or "false", unlike the
     * course list methods below, which send "1" or "0".
     */
    public Map<String, String> registerOTP(String mobile, boolean isSignupOtpOn) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", registerOTPTag);
        param.put("mobile", mobile);
        param.put("isSignupOtpOn", String.valueOf(isSignupOtpOn));
        return param;
    }

    /**
     * Collects every sign-up field into eleven entries, and encodes isSignupOtpOn as "true" or
     * "false" just as registerOTP does.
     */
    public Map<String, String> register(String name, String mobile, String email, String state, String city, String password, String fcmId, String otp, String androidId, boolean isSignupOtpOn) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", registerTag);
        param.put("name", name);
        param.put("mobile", mobile);
        param.put("email", email);
        param.put("state", state);
        param.put("city", city);
        param.put("password", password);
        param.put("fcmId", fcmId);
        param.put("otp", otp);
        param.put("androidId", androidId);
        param.put("isSignupOtpOn", String.valueOf(isSignupOtpOn));
        return param;
    }

    /**
     * The password-recovery builders forgotOTP, validateForgotOTP and resetPassword all key the
     * user by "mobile". They differ only in their tag and in whether they add "otp" or "password".
     */
    public Map<String, String> forgotOTP(String mobile) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", forgotOTPTag);
        param.put("mobile", mobile);
        return param;
    }

    public Map<String, String> validateForgotOTP(String mobile, String otp) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", validateForgotOTPTag);
        param.put("mobile", mobile);
        param.put("otp", otp);
        return param;
    }

    public Map<String, String> resetPassword(String mobile, String password) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", resetPasswordTag);
        param.put("mobile", mobile);
        param.put("password", password);
        return param;
    }

    private final String allCoursesTag = "allCourses";
    private final String topCoursesTag = "topCourses";
    private final String myCoursesTag = "myCourses";
    private final String mySubjectTag = "mySubject";
    private final String myCourseVideoTag = "myCourseVideo";
    private final String allCourseVideoTag = "allCourseVideo";
    private final String myCoursePdfTag = "myCoursePdf";
    private final String allCoursePdfTag = "allCoursePdf";
    private final String liveClassTag = "liveClass";
    private final String bannerTag = "banner";
    private final String courseInfoTag = "courseInfo";
    private final String freeCourseVideoTag = "freeCourseVideo";
    private final String freeCoursePdfTag = "freeCoursePdf";
    private final String booksTag = "books";

    /**
     * isEBook is sent as "1" or "0", so a call with true yields isEBook=1. myCourses and
     * topCourses use the same encoding.
     */
    public Map<String, String> allCourses(String userId, boolean isEBook) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", allCoursesTag);
        param.put("userId", userId);
        param.put("isEBook", isEBook ? "1" : "0");
        return param;
    }

    public Map<String, String> myCourses(String userId, boolean isEBook) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", myCoursesTag);
        param.put("userId", userId);
        param.put("isEBook", isEBook ? "1" : "0");
        return param;
    }

    public Map<String, String> topCourses(String userId, boolean isEBook) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", topCoursesTag);
        param.put("userId", userId);
        param.put("isEBook", isEBook ? "1" : "0");
        return param;
    }

    /**
     * getCategoryTag is declared further down the class. It is a constant with a literal
     * initialiser, so its value is set before any instance method can run, and its position in the
     * file does not matter.
     */
    public Map<String, String> getCategory(String courseId, String categoryId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getCategoryTag);
        param.put("courseId", courseId);
        param.put("categoryId", categoryId);
        return param;
    }

    /**
     * tagId is a separate key from "tag". Putting it under "tag" would overwrite the operation
     * name, because a map holds one value per key.
     */
    public Map<String, String> mySubject(String courseId, String tagId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", mySubjectTag);
        param.put("courseId", courseId);
        param.put("tagId", tagId);
        return param;
    }

    /**
     * myCourseVideo, allCourseVideo, myCoursePdf and allCoursePdf build identical maps from
     * categoryId and userId and differ only in the tag value.
     */
    public Map<String, String> myCourseVideo(String categoryId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", myCourseVideoTag);
        param.put("categoryId", categoryId);
        param.put("userId", userId);
        return param;
    }

    public Map<String, String> allCourseVideo(String categoryId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", allCourseVideoTag);
        param.put("categoryId", categoryId);
        param.put("userId", userId);
        return param;
    }

    public Map<String, String> myCoursePdf(String categoryId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", myCoursePdfTag);
        param.put("categoryId", categoryId);
        param.put("userId", userId);
        return param;
    }

    public Map<String, String> allCoursePdf(String categoryId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", allCoursePdfTag);
        param.put("categoryId", categoryId);
        param.put("userId", userId);
        return param;
    }

    public Map<String, String> liveClass(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", liveClassTag);
        param.put("userId", userId);
        return param;
    }

    /**
     * bannerType is passed through unchanged, so the caller must supply the exact text the server
     * understands.
     */
    public Map<String, String> banner(String userId, String bannerType) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", bannerTag);
        param.put("userId", userId);
        param.put("bannerType", bannerType);
        return param;
    }

    public Map<String, String> courseInfo(String courseId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", courseInfoTag);
        param.put("courseId", courseId);
        param.put("userId", userId);
        return param;
    }

    /**
     * freeCourseVideo and freeCoursePdf need only the user id and carry no course or category key.
     */
    public Map<String, String> freeCourseVideo(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", freeCourseVideoTag);
        param.put("userId", userId);
        return param;
    }

    public Map<String, String> freeCoursePdf(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", freeCoursePdfTag);
        param.put("userId", userId);
        return param;
    }

    /**
     * Takes no arguments, so the map holds only the tag entry.
     */
    public Map<String, String> books() {
        Map<String, String> param = new HashMap<>();
        param.put("tag", booksTag);
        return param;
    }

    private final String testCourseListTag = "testCourseList";

    /**
     * Page values are sent as decimal text with no range check. pageNumber 2 and pageItemSize 20
     * become "2" and "20", and zero or negative numbers pass through as written.
     */
    public Map<String, String> testCourseList(String userId, String fetchType, String categoryId, int pageNumber, int pageItemSize) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", testCourseListTag);
        param.put("fetchType", fetchType);
        param.put("userId", userId);
        param.put("categoryId", categoryId);
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("pageItemSize", String.valueOf(pageItemSize));
        return param;
    }

    private final String testListTag = "testList";

    /**
     * Uses the same paging keys as testCourseList but selects by courseId and categoryId rather
     * than by fetchType.
     */
    public Map<String, String> testList(String userId, String courseId, String categoryId, int pageNumber, int pageItemSize) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", testListTag);
        param.put("userId", userId);
        param.put("courseId", courseId);
        param.put("categoryId", categoryId);
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("pageItemSize", String.valueOf(pageItemSize));
        return param;
    }

    private final String freeTestTag = "freeTest";

    /**
     * Pages through free tests with the same pageNumber and pageItemSize encoding, without any
     * course or category filter.
     */
    public Map<String, String> freeTest(String userId, int pageNumber, int pageItemSize) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", freeTestTag);
        param.put("userId", userId);
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("pageItemSize", String.valueOf(pageItemSize));
        return param;
    }

    private final String onlineTestTag = "onlineTest";

    public Map<String, String> onlineTest(String testId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", onlineTestTag);
        param.put("testId", testId);
        param.put("userId", userId);
        return param;
    }

    private final String saveTestRankTag = "saveTestRank";

    /**
     * The result is sent under the key "score" via String.valueOf(float). 7.5f becomes "7.5" and
     * 8f becomes "8.0", always with a decimal point.
     */
    public Map<String, String> saveTestRank(String userId, String testId, float result) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", saveTestRankTag);
        param.put("userId", userId);
        param.put("testId", testId);
        param.put("score", String.valueOf(result));
        return param;
    }

    private final String testTopRankTag = "testTopRank";

    /**
     * The map is keyed by testId alone, so the request does not depend on which user makes it.
     */
    public Map<String, String> getTestTopRank(String testId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", testTopRankTag);
        param.put("testId", testId);
        return param;
    }

    private final String saveTestTag = "saveTest";

    /**
     * saveTest and deleteSavedTest send the same userId and testId pair and differ only in the
     * tag.
     */
    public Map<String, String> saveTest(String userId, String testId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", saveTestTag);
        param.put("userId", userId);
        param.put("testId", testId);
        return param;
    }

    private final String deleteSavedTestTag = "deleteSavedTest";

    public Map<String, String> deleteSavedTest(String userId, String testId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", deleteSavedTestTag);
        param.put("userId", userId);
        param.put("testId", testId);
        return param;
    }

    private final String checkoutInitiatedTag = "checkoutInitiated";

    /**
     * The four user fields come from AppManager.getInstance(context) and not from arguments, so
     * the profile held there must be filled in before this is called. The package arguments go out
     * under course* keys, for example packageId as "courseId".
     */
    public Map<String, String> checkoutInitiated(Context context, String packageId, String packageName, String packagePrice, String amount, String discount, String promotionId, String promoCode, String status) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", checkoutInitiatedTag);
        param.put("userId", AppManager.getInstance(context).getUserId());
        param.put("userName", AppManager.getInstance(context).getProfileName());
        param.put("userEmail", AppManager.getInstance(context).getProfileEmail());
        param.put("userMobile", AppManager.getInstance(context).getProfileMobile());
        param.put("courseId", packageId);
        param.put("courseName", packageName);
        param.put("coursePrice", packagePrice);
        param.put("amount", amount);
        param.put("discount", discount);
        // When ObjectUtil.notNull reports false, the promotion id and promo code are replaced with
        // an empty string, so both keys are always present even when no promotion applies.
        param.put("promotionId", !ObjectUtil.notNull(promotionId) ? "" : promotionId);
        param.put("promoCode", !ObjectUtil.notNull(promoCode) ? "" : promoCode);
        param.put("status", status);
        return param;
    }

    private final String checkoutUpdateTag = "checkoutUpdate";

    /**
     * The checkout id is sent under the key "paymentLedgerId", the same key checkoutCompleted
     * uses, so both refer to one ledger entry.
     */
    public Map<String, String> checkoutUpdate(String checkoutId, String status) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", checkoutUpdateTag);
        param.put("paymentLedgerId", checkoutId);
        param.put("status", status);
        return param;
    }

    private final String checkoutCompletedTag = "checkoutCompleted";

    /**
     * Adds the payment gateway's orderId and payId to the ledger id and status, and sends packId
     * under "coursePackageId".
     */
    public Map<String, String> checkoutCompleted(String checkoutId, String orderId, String payId, String status, String packId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", checkoutCompletedTag);
        param.put("paymentLedgerId", checkoutId);
        param.put("orderId", orderId);
        param.put("payId", payId);
        param.put("status", status);
        param.put("coursePackageId", packId);
        return param;
    }

    private final String enrollTag = "enroll";

    /**
     * Reads the same four profile fields from AppManager as checkoutInitiated does, but sends no
     * discount, promotion or status, and adds coursePackageId.
     */
    public Map<String, String> enroll(Context context, String packageId, String packageName, String packagePrice, String amount, String coursePackageId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", enrollTag);
        param.put("userId", AppManager.getInstance(context).getUserId());
        param.put("userName", AppManager.getInstance(context).getProfileName());
        param.put("userEmail", AppManager.getInstance(context).getProfileEmail());
        param.put("userMobile", AppManager.getInstance(context).getProfileMobile());
        param.put("courseId", packageId);
        param.put("courseName", packageName);
        param.put("coursePrice", packagePrice);
        param.put("amount", amount);
        param.put("coursePackageId", coursePackageId);
        return param;
    }

    private final String myCommentsTag = "myComments";
    private final String sendCommentTag = "sendComment";

    /**
     * Fetches comments for one video, using the same userId and videoId keys that sendComment
     * writes.
     */
    public Map<String, String> getMyComments(String userId, String videoId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", myCommentsTag);
        param.put("userId", userId);
        param.put("videoId", videoId);
        return param;
    }

    /**
     * The comment text is sent under "message", and name goes as a separate field next to userId.
     */
    public Map<String, String> sendComment(String userId, String name, String videoId, String comment) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", sendCommentTag);
        param.put("userId", userId);
        param.put("name", name);
        param.put("videoId", videoId);
        param.put("message", comment);
        return param;
    }

    private final String deviceVerificationTag = "deviceVerification";

    /**
     * Pairs the device's androidId with the user id. This is the same androidId value that
     * loginAPI and register send.
     */
    public Map<String, String> deviceVerification(String androidId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", deviceVerificationTag);
        param.put("androidId", androidId);
        param.put("userId", userId);
        return param;
    }

    private final String eventWatchingTag = "eventWatching";

    /**
     * The fileName argument is sent under "name", and action is passed through as free text.
     */
    public Map<String, String> eventWatching(String userId, String fileName, String videoId, String action) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", eventWatchingTag);
        param.put("userId", userId);
        param.put("name", fileName);
        param.put("videoId", videoId);
        param.put("action", action);
        return param;
    }

    private final String getPlansTag = "getPlans";

    public Map<String, String> getPlans(String courseId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getPlansTag);
        param.put("courseId", courseId);
        return param;
    }

    private final String removeExpiredFilesTag = "removeExpiredFiles";

    /**
     * videoIds and pdfIds each go as a single string, so any joining of several ids must happen
     * before the call.
     */
    public Map<String, String> removeExpiredFiles(String userId, String videoIds, String pdfIds) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", removeExpiredFilesTag);
        param.put("userId", userId);
        param.put("videoIds", videoIds);
        param.put("pdfIds", pdfIds);
        return param;
    }

    private final String getCategoryTag = "getCategory";

    private final String validatePromoTag = "validatePromo";

    /**
     * Carries the course price together with the promo code, and the caller passes the price as
     * text unchanged.
     */
    public Map<String, String> validatePromo(String userId, String courseId, String promoCode, String coursePrice) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", validatePromoTag);
        param.put("courseId", courseId);
        param.put("userId", userId);
        param.put("promoCode", promoCode);
        param.put("coursePrice", coursePrice);
        return param;
    }

    private final String crashLogTag = "crashLog";

    /**
     * Several fields are renamed on the wire: versionName becomes "appVersion" and androidVersion
     * becomes "phoneVersion". The full crash text goes as a single value under "crashLog".
     */
    public Map<String, String> crashLog(String userId, String versionName, String androidVersion, String model, String brand, String activity, String crashLog) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", crashLogTag);
        param.put("userId", userId);
        param.put("appVersion", versionName);
        param.put("phoneVersion", androidVersion);
        param.put("model", model);
        param.put("brand", brand);
        param.put("activity", activity);
        param.put("crashLog", crashLog);
        return param;
    }

    private final String superStreamTag = "superStream";

    public Map<String, String> superStream(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", superStreamTag);
        param.put("userId", userId);
        return param;
    }

    private final String checkStreamTag = "checkStream";

    public Map<String, String> checkStream(String androidId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", checkStreamTag);
        param.put("userId", androidId);
        return param;
    }

    private final String saveStreamTag = "saveStream";

    /**
     * Records a stream for a user. superStream and checkStream are its neighbouring stream
     * builders, each sending a single id.
     */
    public Map<String, String> saveStream(String userId, String streamId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", saveStreamTag);
        param.put("userId", userId);
        param.put("streamId", streamId);
        return param;
    }

    private final String configurationTag = "configuration";

    /**
     * Takes no arguments, and the map holds only the tag entry.
     */
    public Map<String, String> configuration() {
        Map<String, String> param = new HashMap<>();
        param.put("tag", configurationTag);
        return param;
    }

    private final String extractURLTag = "extractURL";

    /**
     * The video id is sent under "ytvideoId", not "videoId" as the comment and watch builders use.
     */
    public Map<String, String> extractURL(String videoId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", extractURLTag);
        param.put("ytvideoId", videoId);
        return param;
    }

    private final String updateFcmIdTag = "updateFcmId";

    /**
     * Sends the messaging token under "fcmId", the same key loginAPI and register use.
     */
    public Map<String, String> updateFcmId(String userId, String fcmId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", updateFcmIdTag);
        param.put("userId", userId);
        param.put("fcmId", fcmId);
        return param;
    }

    private final String getMyTicketsTag = "getMyTickets";
    private final String getTicketCategoryTag = "getTicketCategory";
    private final String addTicketTag = "addTicket";

    public Map<String, String> getMyTickets(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getMyTicketsTag);
        param.put("userId", userId);
        return param;
    }

    public Map<String, String> getTicketCategory() {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getTicketCategoryTag);
        return param;
    }

    /**
     * The priority argument is sent under the key "problem". The image goes as "imageBase64" only
     * when ObjectUtil.notNull accepts it, so without an image the key is absent rather than empty.
     */
    public Map<String, String> addTicket(String userId, String categoryId, String categoryName, String priority, String base64Image) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", addTicketTag);
        param.put("userId", userId);
        param.put("categoryId", categoryId);
        param.put("categoryName", categoryName);
        param.put("problem", priority);
        if (ObjectUtil.notNull(base64Image))
            param.put("imageBase64", base64Image);
        return param;
    }

    private final String socialLinksTag = "socialLinks";

    public Map<String, String> getSocialLink() {
        Map<String, String> param = new HashMap<>();
        param.put("tag", socialLinksTag);
        return param;
    }

    private final String getProfileTag = "getProfile";
    private final String updateProfileTag = "updateProfile";

    public Map<String, String> getProfile(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getProfileTag);
        param.put("userId", userId);
        return param;
    }

    /**
     * Unlike addTicket, this always puts the image, under "base64Image", so a null image still
     * gives a present key with a null value. The password is included on every profile update.
     */
    public Map<String, String> updateProfile(String userId, String name, String mobile, String email, String state, String city, String password, String base64Image) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", updateProfileTag);
        param.put("userId", userId);
        param.put("name", name);
        param.put("mobile", mobile);
        param.put("email", email);
        param.put("state", state);
        param.put("city", city);
        param.put("password", password);
        param.put("base64Image", base64Image);
        return param;
    }

    private final String canShowTestResultTag = "canShowTestResult";

    /**
     * Keyed by testId alone, like getTestTopRank, with no user id.
     */
    public Map<String, String> canShowTestResult(String testId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", canShowTestResultTag);
        param.put("testId", testId);
        return param;
    }

    private final String getMyCourseDoubtTag = "getMyCourseDoubt";
    private final String getAllCategoryTag = "getAllCategory";
    private final String addCourseDoubtTag = "addCourseDoubt";

    /**
     * getMyCourseDoubt and getAllCategory both scope their requests to one course through
     * courseId.
     */
    public Map<String, String> getMyCourseDoubt(String userId, String courseId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getMyCourseDoubtTag);
        param.put("userId", userId);
        param.put("courseId", courseId);
        return param;
    }

    public Map<String, String> getAllCategory(String courseId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getAllCategoryTag);
        param.put("courseId", courseId);
        return param;
    }

    /**
     * Builds the same shape as addTicket: priority goes under "problem" and the image is optional.
     * Only the tag differs, so the two can be changed together.
     */
    public Map<String, String> addCourseDoubt(String userId, String categoryId, String categoryName, String priority, String base64Image) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", addCourseDoubtTag);
        param.put("userId", userId);
        param.put("categoryId", categoryId);
        param.put("categoryName", categoryName);
        param.put("problem", priority);
        if (ObjectUtil.notNull(base64Image))
            param.put("imageBase64", base64Image);
        return param;
    }

    private final String getPollTag = "getPoll";
    private final String pollVoteTag = "pollVote";

    public Map<String, String> getPoll(String userId, String eventId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", getPollTag);
        param.put("userId", userId);
        param.put("eventId", eventId);
        return param;
    }

    /**
     * The option argument is sent under "pollOptionId", next to the pollId returned by the getPoll
     * request.
     */
    public Map<String, String> pollVote(String userId, String pollId, String optionId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", pollVoteTag);
        param.put("userId", userId);
        param.put("pollId", pollId);
        param.put("pollOptionId", optionId);
        return param;
    }

    private final String topTeachersTag = "topTeachers";

    /**
     * Combines courseId and userId, whereas topStudents below sends only userId.
     */
    public Map<String, String> topTeachers(String courseId, String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", topTeachersTag);
        param.put("courseId", courseId);
        param.put("userId", userId);
        return param;
    }

    private final String topStudentsTag = "topStudents";

    public Map<String, String> topStudents(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", topStudentsTag);
        param.put("userId", userId);
        return param;
    }

    private final String deliveredNotificationsTag = "deliveredNotifications";

    /**
     * Requests the notifications delivered to one user, with userId as the only argument.
     */
    public Map<String, String> getDeliveredNotifications(String userId) {
        Map<String, String> param = new HashMap<>();
        param.put("tag", deliveredNotificationsTag);
        param.put("userId", userId);
        return param;
    }

    private final String framesTag = "frames";

    /**
     * Takes no arguments. Frame images can be linked through FRAME_IMAGE_HOST, which is built from
     * the same HOST value.
     */
    public Map<String, String> frames() {
        Map<String, String> param = new HashMap<>();
        param.put("tag", framesTag);
        return param;
    }
}
