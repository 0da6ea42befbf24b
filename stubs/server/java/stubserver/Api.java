/*
 * Serves the app's form requests from in-memory JSON tables. handle dispatches on the tag
 * parameter, and each handler reads or changes the tables in db, where all adds any missing table
 * as an empty array, then replies through ok. A handler that can't serve a request throws Refusal,
 * and handle turns it, or any other RuntimeException, into a failure reply with a message; list
 * and page also refuse an empty result. OTPs, password-reset permission and uploaded bytes sit in
 * maps beside the tables, so resetPassword succeeds only after validateForgotOTP has passed for
 * the same mobile.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The app's form API: one method per tag, each computing its reply from the request and the
 * in-memory state (loaded from data.json at start). Replies use the envelope
 * {"success":true, data keys...} or {"success":false, "message":"..."}.
 */
class Api {
    static final DateTimeFormatter DB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject db;
    /** Uploaded files, "kind/file" to bytes; served under /public/storage/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> lastOtps = new HashMap<>();
    private final Set<String> resetAllowed = new HashSet<>();
    private final Random random = new Random();

    Api(JsonObject db) {
        this.db = db;
    }

    /** A refused request: becomes {"success":false,"message":...}. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    static Refusal refuse(String message) {
        return new Refusal(message);
    }

    /** A success reply with the given key/value pairs at top level. */
    static JsonObject ok(Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    JsonObject handle(Map<String, String> p) {
        String tag = p.getOrDefault("tag", "");
        try {
            switch (tag) {
                case "login": return login(p);
                case "registerOTP": return registerOTP(p);
                case "register": return register(p);
                case "forgotOTP": return forgotOTP(p);
                case "validateForgotOTP": return validateForgotOTP(p);
                case "resetPassword": return resetPassword(p);
                case "deviceVerification": return deviceVerification(p);
                case "getProfile": return ok("user", userJson(user(p), true));
                case "updateProfile": return updateProfile(p);
                case "frames": return list("frames", all("frames"), "No frames available");
                case "checkStream": return checkStream(p);
                case "superStream": return superStream(p);
                case "saveStream": return saveStream(p);
                case "crashLog": return crashLog(p);
                case "configuration": return list("configuration", all("configuration"), "No configuration found");
                case "updateFcmId": user(p).addProperty("fcmId", p.getOrDefault("fcmId", "")); return ok();
                case "banner": return banner(p);
                case "liveClass": return liveClass(p);
                case "allCourses": return courses(p, c -> true, "No courses found");
                case "topCourses": return courses(p, c -> bool(c, "isTop"), "No top courses found");
                case "myCourses": return courses(p, c -> held(p.get("userId"), s(c, "id")) != null, "You have not enrolled in any course yet");
                case "books": return books();
                case "courseInfo": return courseInfo(p);
                case "getPlans": return list("plans", where("plans", "courseId", p.get("courseId")), "No plans found for this course");
                case "getCategory": return getCategory(p.get("courseId"), p.get("categoryId"), "category");
                case "mySubject": return getCategory(p.get("courseId"), "0".equals(p.get("tagId")) ? "" : p.get("tagId"), "subject");
                case "myCourseVideo": return content(p, "videos", "video", true, "No videos found");
                case "allCourseVideo": return content(p, "videos", "video", false, "No videos found");
                case "myCoursePdf": return content(p, "pdfs", "pdf", true, "No PDFs found");
                case "allCoursePdf": return content(p, "pdfs", "pdf", false, "No PDFs found");
                case "freeCourseVideo": return free(p, "videos", "video", "No free videos found");
                case "freeCoursePdf": return free(p, "pdfs", "pdf", "No free PDFs found");
                case "topTeachers": return topTeachers(p);
                case "topStudents": return list("students", all("students"), "No top students yet");
                case "socialLinks": return list("socialLinks", all("socialLinks"), "No social links available");
                case "deliveredNotifications": return notifications(p);
                case "enroll": return enroll(p);
                case "validatePromo": return validatePromo(p);
                case "checkoutInitiated": return checkoutInitiated(p);
                case "checkoutUpdate": return checkoutUpdate(p);
                case "checkoutCompleted": return checkoutCompleted(p);
                case "testCourseList": return testCourseList(p);
                case "testList": return tests(p, t -> s(t, "courseId").equals(p.get("courseId"))
                        && (blank(p.get("categoryId")) || s(t, "categoryId").equals(p.get("categoryId"))), "No tests found");
                case "freeTest": return tests(p, t -> "0".equals(s(t, "access")), "No free tests available");
                case "onlineTest": return onlineTest(p);
                case "saveTestRank": return saveTestRank(p);
                case "testTopRank": return testTopRank(p);
                case "canShowTestResult": return canShowTestResult(p);
                case "saveTest": return saveTest(p);
                case "deleteSavedTest": return deleteSavedTest(p);
                case "getAllCategory": return getAllCategory(p);
                case "getMyCourseDoubt": return getMyCourseDoubt(p);
                case "addCourseDoubt": return addCourseDoubt(p);
                case "getMyTickets": return getMyTickets(p);
                case "getTicketCategory": return list("ticketCategory", all("ticketCategories"), "No ticket categories found");
                case "addTicket": return addTicket(p);
                case "myComments": return myComments(p);
                case "sendComment": return sendComment(p);
                case "getPoll": return getPoll(p);
                case "pollVote": return pollVote(p);
                case "eventWatching": return eventWatching(p);
                case "removeExpiredFiles": return removeExpiredFiles(p);
                case "extractURL": return extraction(p.get("ytvideoId"));
                default: return error("Unknown request: " + tag);
            }
        } catch (Refusal r) {
            return error(r.getMessage());
        } catch (RuntimeException e) {
            return error("Invalid request (" + tag + "): " + e.getMessage());
        }
    }

    // ---- accounts -------------------------------------------------------------------------

    private JsonObject login(Map<String, String> p) {
        JsonObject u = find("users", "mobile", p.get("mobile"));
        if (u == null) throw refuse("This mobile number is not registered");
        if (!s(u, "password").equals(p.get("password"))) throw refuse("Incorrect password");
        u.addProperty("androidId", p.getOrDefault("androidId", ""));
        if (!blank(p.get("fcmId"))) u.addProperty("fcmId", p.get("fcmId"));
        return ok("user", userJson(u, false));
    }

    private JsonObject registerOTP(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (blank(mobile)) throw refuse("Please enter your mobile number");
        if (find("users", "mobile", mobile) != null) throw refuse("This mobile number is already registered");
        if (!signupOtpOn()) return ok("message", "OTP is not required");
        issueOtp(mobile);
        return ok("message", "OTP sent to " + mobile);
    }

    private JsonObject register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (blank(p.get("name")) || blank(mobile) || blank(p.get("password"))) throw refuse("Please fill in name, mobile number and password");
        if (find("users", "mobile", mobile) != null) throw refuse("This mobile number is already registered");
        if (signupOtpOn()) {
            if (blank(p.get("otp")) || !p.get("otp").equals(otps.get(mobile))) throw refuse("Invalid OTP");
            otps.remove(mobile);
        }
        JsonObject u = new JsonObject();
        u.addProperty("userId", nextId("users", "userId"));
        for (String k : new String[]{"name", "email", "mobile", "password", "state", "city", "androidId", "fcmId"}) {
            u.addProperty(k, p.getOrDefault(k, ""));
        }
        u.addProperty("userPic", "");
        u.addProperty("streamId", "");
        all("users").add(u);
        return ok("user", userJson(u, false));
    }

    private JsonObject forgotOTP(Map<String, String> p) {
        if (find("users", "mobile", p.get("mobile")) == null) throw refuse("This mobile number is not registered");
        issueOtp(p.get("mobile"));
        return ok("message", "OTP sent to " + p.get("mobile"));
    }

    private JsonObject validateForgotOTP(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (blank(p.get("otp")) || !p.get("otp").equals(otps.get(mobile))) throw refuse("Invalid OTP");
        otps.remove(mobile);
        resetAllowed.add(mobile);
        return ok();
    }

    private JsonObject resetPassword(Map<String, String> p) {
        String mobile = p.get("mobile");
        JsonObject u = find("users", "mobile", mobile);
        if (u == null) throw refuse("This mobile number is not registered");
        if (!resetAllowed.contains(mobile)) throw refuse("Please verify the OTP first");
        if (blank(p.get("password"))) throw refuse("Please enter a new password");
        resetAllowed.remove(mobile);
        u.addProperty("password", p.get("password"));
        return ok("user", userJson(u, false));
    }

    private JsonObject deviceVerification(Map<String, String> p) {
        JsonObject u = user(p);
        String bound = s(u, "androidId");
        if (blank(bound)) {
            u.addProperty("androidId", p.getOrDefault("androidId", ""));
        } else if (!bound.equals(p.get("androidId"))) {
            throw refuse("<b>Logged out</b><br>Your account is now logged in on another device. Please log in again to use it here.");
        }
        return ok();
    }

    private JsonObject updateProfile(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject other = find("users", "mobile", p.get("mobile"));
        if (other != null && other != u) throw refuse("This mobile number belongs to another account");
        if (blank(p.get("name"))) throw refuse("Please enter your name");
        for (String k : new String[]{"name", "mobile", "email", "state", "city", "password"}) {
            if (!blank(p.get(k))) u.addProperty(k, p.get(k));
        }
        if (!blank(p.get("base64Image"))) {
            String file = "user" + s(u, "userId") + "_" + System.currentTimeMillis() + ".jpg";
            uploads.put("profile_image/" + file, Base64.getMimeDecoder().decode(p.get("base64Image")));
            u.addProperty("userPic", file);
        }
        return ok("user", userJson(u, true));
    }

    private JsonObject checkStream(Map<String, String> p) {
        JsonObject[] found = stream(s(user(p), "streamId"));
        if (found == null) throw refuse("Please choose your stream to continue");
        return ok("superStreamName", s(found[0], "superStreamName"), "streamName", s(found[1], "streamName"),
                "streamImage", s(found[1], "streamImage"));
    }

    private JsonObject superStream(Map<String, String> p) {
        String chosen = s(user(p), "streamId");
        JsonArray out = new JsonArray();
        for (JsonObject sup : objects(all("superStreams"))) {
            JsonObject o = sup.deepCopy();
            boolean any = false;
            for (JsonObject st : objects(o.getAsJsonArray("streams"))) {
                boolean sel = s(st, "id").equals(chosen);
                st.addProperty("isSelected", sel ? "1" : "0");
                any |= sel;
            }
            o.addProperty("isSelected", any ? "1" : "0");
            out.add(o);
        }
        return list("superStreams", out, "No streams available");
    }

    private JsonObject saveStream(Map<String, String> p) {
        JsonObject u = user(p);
        String id = p.getOrDefault("streamId", "").split(",")[0].trim();
        if (stream(id) == null) throw refuse("Please choose a valid stream");
        u.addProperty("streamId", id);
        return ok();
    }

    private JsonObject crashLog(Map<String, String> p) {
        JsonObject log = new JsonObject();
        p.forEach((k, v) -> { if (!k.equals("tag") && !k.startsWith("_")) log.addProperty(k, v); });
        log.addProperty("createdAt", now());
        all("crashLogs").add(log);
        return ok();
    }

    // ---- dashboard --------------------------------------------------------------------------

    private JsonObject banner(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject b : where("banners", "bannerType", p.get("bannerType"))) {
            JsonObject o = b.deepCopy();
            o.addProperty("isPurchased", flag(held(p.get("userId"), s(b, "courseId")) != null));
            out.add(o);
        }
        return list("banner", out, "No banners found");
    }

    private JsonObject liveClass(Map<String, String> p) {
        JsonArray out = new JsonArray();
        String now = now();
        for (JsonObject e : objects(all("events"))) {
            if (s(e, "startTime").compareTo(now) > 0 || s(e, "endTime").compareTo(now) < 0) continue;
            JsonObject o = pick(e, "id", "eventName", "courseId", "videoLink", "videoSourceType", "access", "eventImg");
            o.addProperty("isPurchased", flag(held(p.get("userId"), s(e, "courseId")) != null));
            out.add(o);
        }
        return list("liveClass", out, "No live class is running right now");
    }

    private JsonObject topTeachers(Map<String, String> p) {
        String courseId = p.get("courseId");
        JsonObject course = blank(courseId) ? null : find("courses", "id", courseId);
        if (!blank(courseId) && course == null) throw refuse("Course not found");
        JsonArray out = new JsonArray();
        for (JsonObject t : objects(all("teachers"))) {
            boolean shown = course == null ? bool(t, "isTop") : course.getAsJsonArray("teacherIds").contains(t.get("id"));
            if (shown) out.add(pick(t, "id", "teacherName", "teacherPic", "subject"));
        }
        return list("teachers", out, "No teachers found");
    }

    private JsonObject notifications(Map<String, String> p) {
        List<JsonObject> mine = filter(all("notifications"), n -> blank(s(n, "userId")) || s(n, "userId").equals(p.get("userId")));
        mine.sort(Comparator.comparing((JsonObject n) -> s(n, "createdAt")).reversed());
        JsonArray out = new JsonArray();
        mine.forEach(n -> out.add(pick(n, "title", "message", "createdAt")));
        return list("notifications", out, "No notifications yet");
    }

    // ---- courses ----------------------------------------------------------------------------

    private JsonObject courses(Map<String, String> p, Predicate<JsonObject> which, String empty) {
        boolean ebook = "1".equals(p.get("isEBook"));
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(all("courses"))) {
            if (bool(c, "isEBook") == ebook && which.test(c)) out.add(courseRow(c, p.get("userId")));
        }
        return list("courses", out, empty);
    }

    private JsonObject courseRow(JsonObject c, String userId) {
        JsonObject o = pick(c, "id", "courseName", "courseImg", "coursePrice", "strikeoutPrice", "whatsappGroupJoin");
        JsonObject e = held(userId, s(c, "id"));
        o.add("assignedId", e == null ? JsonNull.INSTANCE : e.get("id"));
        if (e != null) o.add("expiryDate", e.get("expiryDate"));
        return o;
    }

    private JsonObject books() {
        JsonArray out = new JsonArray();
        for (JsonObject c : filter(all("courses"), c -> bool(c, "isEBook"))) {
            out.add(pick(c, "id", "courseName", "courseImg", "coursePrice", "strikeoutPrice"));
        }
        return list("books", out, "No books found");
    }

    private JsonObject courseInfo(Map<String, String> p) {
        JsonObject c = find("courses", "id", p.get("courseId"));
        if (c == null) throw refuse("Course not found");
        JsonObject o = pick(c, "courseName", "courseImg", "coursePrice", "strikeoutPrice", "courseDetail",
                "courseFeatures", "introVideoId", "timeTableImg");
        o.addProperty("id", s(c, "id"));
        o.addProperty("isPromoCreated", filter(all("promos"), pr -> promoProblem(pr, s(c, "id"), -1) == null).size() > 0);
        o.addProperty("isPurchased", flag(held(p.get("userId"), s(c, "id")) != null));
        JsonArray courses = new JsonArray();
        courses.add(o);
        JsonArray plans = new JsonArray();
        where("plans", "courseId", s(c, "id")).forEach(pl -> plans.add(pl.deepCopy()));
        return ok("courses", courses, "plans", plans);
    }

    private JsonObject getCategory(String courseId, String parentId, String key) {
        String parent = parentId == null ? "" : parentId;
        JsonArray out = new JsonArray();
        for (JsonObject c : filter(all("categories"), c -> s(c, "courseId").equals(courseId) && s(c, "parentId").equals(parent))) {
            JsonObject o = pick(c, "id", "courseId", "categoryName", "categoryImage");
            o.addProperty("hasChild", String.valueOf(where("categories", "parentId", s(c, "id")).size()));
            out.add(o);
        }
        return list(key, out, "No item found.");
    }

    /** Videos or PDFs of one category; "my" requires the user to hold the category's course. */
    private JsonObject content(Map<String, String> p, String table, String key, boolean my, String empty) {
        JsonObject cat = find("categories", "id", p.get("categoryId"));
        if (cat == null) throw refuse("Category not found");
        if (my && held(p.get("userId"), s(cat, "courseId")) == null) throw refuse("You have not purchased this course");
        JsonArray out = new JsonArray();
        where(table, "categoryId", s(cat, "id")).forEach(item -> out.add(contentRow(item, p.get("userId"))));
        return list(key, out, empty);
    }

    private JsonObject free(Map<String, String> p, String table, String key, String empty) {
        JsonArray out = new JsonArray();
        where(table, "access", "0").forEach(item -> out.add(contentRow(item, p.get("userId"))));
        return list(key, out, empty);
    }

    private JsonObject contentRow(JsonObject item, String userId) {
        JsonObject o = item.deepCopy();
        o.remove("categoryId");
        o.addProperty("isPurchased", flag(held(userId, courseOfCategory(s(item, "categoryId"))) != null));
        return o;
    }

    // ---- purchase ---------------------------------------------------------------------------

    private JsonObject enroll(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject plan = planOf(p.get("coursePackageId"), p.get("courseId"));
        if (Float.parseFloat(s(plan, "amount")) != 0f) throw refuse("This plan is not free. Please buy it to enrol.");
        if (held(s(u, "userId"), s(plan, "courseId")) != null) throw refuse("You are already enrolled in this course");
        JsonObject e = addEnrolment(s(u, "userId"), plan);
        return ok("assignedId", s(e, "id"), "expiryDate", s(e, "expiryDate"));
    }

    private JsonObject validatePromo(Map<String, String> p) {
        JsonObject promo = null;
        for (JsonObject pr : objects(all("promos"))) {
            if (s(pr, "promoCode").equalsIgnoreCase(p.getOrDefault("promoCode", "").trim())) promo = pr;
        }
        if (promo == null) throw refuse("Invalid promo code");
        String problem = promoProblem(promo, p.get("courseId"), Float.parseFloat(p.getOrDefault("coursePrice", "0")));
        if (problem != null) throw refuse(problem);
        return ok("promo", pick(promo, "id", "promoCode", "promoType", "promoValue", "promoPercentage", "minimumAmount", "validTo"));
    }

    /** Why a promo code can't be used for this course and price (price < 0: any), or null. */
    private String promoProblem(JsonObject promo, String courseId, float price) {
        String now = now();
        if (s(promo, "validFrom").compareTo(now) > 0) return "This promo code is not active yet";
        if (s(promo, "validTo").compareTo(now) < 0) return "This promo code has expired";
        JsonArray courses = promo.getAsJsonArray("courseIds");
        if (courses.size() > 0 && !courses.contains(new JsonPrimitive(String.valueOf(courseId)))) {
            return "This promo code is not valid for this course";
        }
        float min = promo.get("minimumAmount").getAsFloat();
        if (price >= 0 && price < min) return "This promo code needs a minimum order of Rs " + promo.get("minimumAmount").getAsString();
        return null;
    }

    private JsonObject checkoutInitiated(Map<String, String> p) {
        JsonObject u = user(p);
        if (find("courses", "id", p.get("courseId")) == null) throw refuse("Course not found");
        JsonObject l = new JsonObject();
        String id = nextId("ledger", "paymentLedgerId");
        l.addProperty("paymentLedgerId", id);
        l.addProperty("orderId", "order_" + id);
        l.addProperty("userId", s(u, "userId"));
        for (String k : new String[]{"courseId", "courseName", "coursePrice", "amount", "discount", "promotionId", "promoCode"}) {
            l.addProperty(k, p.getOrDefault(k, ""));
        }
        l.addProperty("status", blank(p.get("status")) ? "initiated" : p.get("status"));
        l.addProperty("createdAt", now());
        all("ledger").add(l);
        return ok("paymentLedgerId", id, "orderId", "order_" + id, "amount", s(l, "amount"));
    }

    private JsonObject checkoutUpdate(Map<String, String> p) {
        JsonObject l = openLedger(p.get("paymentLedgerId"));
        l.addProperty("status", p.getOrDefault("status", ""));
        return ok();
    }

    private JsonObject checkoutCompleted(Map<String, String> p) {
        JsonObject l = openLedger(p.get("paymentLedgerId"));
        String status = p.getOrDefault("status", "");
        l.addProperty("status", status);
        if (!status.equalsIgnoreCase("completed") && !status.equalsIgnoreCase("success")) throw refuse("Payment was not completed");
        if (blank(p.get("payId"))) throw refuse("Payment id is missing");
        JsonObject plan = planOf(p.get("coursePackageId"), s(l, "courseId"));
        l.addProperty("status", "completed");
        l.addProperty("payId", p.get("payId"));
        l.addProperty("orderId", p.getOrDefault("orderId", s(l, "orderId")));
        JsonObject e = addEnrolment(s(l, "userId"), plan);
        return ok("assignedId", s(e, "id"), "expiryDate", s(e, "expiryDate"));
    }

    private JsonObject openLedger(String id) {
        JsonObject l = find("ledger", "paymentLedgerId", id);
        if (l == null) throw refuse("Payment not found");
        if ("completed".equals(s(l, "status"))) throw refuse("This payment is already completed");
        return l;
    }

    private JsonObject planOf(String coursePackageId, String courseId) {
        JsonObject plan = find("plans", "coursePackageId", coursePackageId);
        if (plan == null) throw refuse("Please choose a plan");
        if (!s(plan, "courseId").equals(courseId)) throw refuse("This plan does not belong to the course");
        return plan;
    }

    private JsonObject addEnrolment(String userId, JsonObject plan) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId("enrolments", "id"));
        e.addProperty("userId", userId);
        e.addProperty("courseId", s(plan, "courseId"));
        e.addProperty("coursePackageId", s(plan, "coursePackageId"));
        e.addProperty("createdAt", now());
        e.addProperty("expiryDate", LocalDateTime.now().plusDays(Long.parseLong(s(plan, "packageDay"))).format(DB));
        all("enrolments").add(e);
        return e;
    }

    // ---- tests ------------------------------------------------------------------------------

    private JsonObject testCourseList(Map<String, String> p) {
        boolean mine = "myTest".equals(p.get("fetchType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : filter(all("courses"), c -> bool(c, "isTestSeries"))) {
            boolean bought = held(p.get("userId"), s(c, "id")) != null;
            if (mine && !bought) continue;
            JsonObject o = pick(c, "courseName", "courseImg");
            o.addProperty("courseId", s(c, "id"));
            o.addProperty("isPurchased", flag(bought));
            o.addProperty("access", flag(Float.parseFloat(s(c, "coursePrice")) > 0));
            rows.add(o);
        }
        return page("courses", rows, p, mine ? "You have no test series yet" : "No test series found");
    }

    private JsonObject tests(Map<String, String> p, Predicate<JsonObject> which, String empty) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : filter(all("tests"), which)) rows.add(testRow(t, p.get("userId")));
        return page("test", rows, p, empty);
    }

    private JsonObject testRow(JsonObject t, String userId) {
        JsonObject o = pick(t, "testId", "testName", "testTime", "access", "supportAdvance", "supportNegativeMarking", "negativeMark");
        List<String> counts = new ArrayList<>(), names = new ArrayList<>();
        for (JsonObject sec : objects(t.getAsJsonArray("sections"))) {
            counts.add(String.valueOf(sec.getAsJsonArray("questions").size()));
            names.add(s(sec, "category"));
        }
        List<JsonObject> results = where("testResults", "testId", s(t, "testId"));
        o.addProperty("totalQuestion", String.valueOf(questions(t).size()));
        o.addProperty("questionsNo", String.join(",", counts));
        o.addProperty("category", String.join(",", names));
        o.addProperty("participants", String.valueOf(results.size()));
        o.addProperty("isTestAttempt", flag(results.stream().anyMatch(r -> s(r, "userId").equals(userId))));
        o.addProperty("isTestFinished", flag(s(t, "resultDate").compareTo(now()) <= 0));
        o.addProperty("isPurchased", flag(held(userId, s(t, "courseId")) != null));
        o.addProperty("live", flag(s(t, "startDate").compareTo(now()) <= 0));
        return o;
    }

    private JsonObject onlineTest(Map<String, String> p) {
        JsonObject t = test(p.get("testId"));
        if ("1".equals(s(t, "access")) && held(p.get("userId"), s(t, "courseId")) == null) throw refuse("Please buy this test series first");
        JsonArray out = new JsonArray();
        questions(t).forEach(out::add);
        return ok("testName", s(t, "testName"), "testTime", s(t, "testTime"), "questions", out);
    }

    /** Stores (or replaces) a user's score; the reply gives the rank among all participants. */
    JsonObject saveTestRank(Map<String, String> p) {
        JsonObject t = test(p.get("testId"));
        JsonObject u = user(p);
        float score = Float.parseFloat(p.getOrDefault("score", "0"));
        JsonArray results = all("testResults");
        for (int i = results.size() - 1; i >= 0; i--) {
            JsonObject r = results.get(i).getAsJsonObject();
            if (s(r, "testId").equals(s(t, "testId")) && s(r, "userId").equals(s(u, "userId"))) results.remove(i);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", s(u, "userId"));
        r.addProperty("testId", s(t, "testId"));
        r.addProperty("score", String.valueOf(score));
        r.addProperty("createdAt", now());
        results.add(r);
        List<JsonObject> all = where("testResults", "testId", s(t, "testId"));
        long better = all.stream().filter(x -> Float.parseFloat(s(x, "score")) > score).count();
        return ok("rank", String.valueOf(better + 1), "totalParticipants", String.valueOf(all.size()));
    }

    private JsonObject testTopRank(Map<String, String> p) {
        JsonObject t = test(p.get("testId"));
        int total = questions(t).size();
        List<JsonObject> results = where("testResults", "testId", s(t, "testId"));
        results.sort(Comparator.comparing((JsonObject r) -> Float.parseFloat(s(r, "score"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : results.subList(0, Math.min(10, results.size()))) {
            JsonObject u = find("users", "userId", s(r, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("name", u == null ? "" : s(u, "name"));
            o.addProperty("percentage", String.format(Locale.US, "%.2f", Float.parseFloat(s(r, "score")) * 100f / total));
            out.add(o);
        }
        return list("testTopRank", out, "No one has attempted this test yet");
    }

    private JsonObject canShowTestResult(Map<String, String> p) {
        JsonObject t = test(p.get("testId"));
        if (s(t, "resultDate").compareTo(now()) > 0) {
            String when = LocalDateTime.parse(s(t, "resultDate"), DB).format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US));
            throw refuse("Result and solutions will be available on " + when);
        }
        return ok();
    }

    private JsonObject saveTest(Map<String, String> p) {
        JsonObject t = test(p.get("testId"));
        String userId = s(user(p), "userId");
        if (!filter(all("savedTests"), x -> s(x, "userId").equals(userId) && s(x, "testId").equals(s(t, "testId"))).isEmpty()) {
            throw refuse("This test is already saved");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("testId", s(t, "testId"));
        all("savedTests").add(o);
        return ok();
    }

    private JsonObject deleteSavedTest(Map<String, String> p) {
        JsonArray saved = all("savedTests");
        for (int i = 0; i < saved.size(); i++) {
            JsonObject x = saved.get(i).getAsJsonObject();
            if (s(x, "userId").equals(p.get("userId")) && s(x, "testId").equals(p.get("testId"))) {
                saved.remove(i);
                return ok();
            }
        }
        throw refuse("This test is not in your saved list");
    }

    // ---- doubts and tickets -----------------------------------------------------------------

    private JsonObject getAllCategory(Map<String, String> p) {
        JsonArray tree = categoryTree(p.get("courseId"), "");
        return list("category", tree, "No categories found for this course");
    }

    private JsonArray categoryTree(String courseId, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : filter(all("categories"), c -> s(c, "courseId").equals(courseId) && s(c, "parentId").equals(parent))) {
            JsonObject o = pick(c, "id", "categoryName");
            JsonArray children = categoryTree(courseId, s(c, "id"));
            o.addProperty("hasChild", children.size());
            o.add("children", children);
            out.add(o);
        }
        return out;
    }

    private JsonObject getMyCourseDoubt(Map<String, String> p) {
        List<JsonObject> mine = filter(all("doubts"), d -> s(d, "userId").equals(p.get("userId")) && s(d, "courseId").equals(p.get("courseId")));
        JsonArray out = new JsonArray();
        newestFirst(mine).forEach(d -> out.add(pick(d, "courseDoubtNumber", "categoryName", "problem", "image",
                "solution", "solutionImage", "status", "createdAt", "updatedAt")));
        return list("courseDoubts", out, "You have not asked any doubt yet");
    }

    private JsonObject addCourseDoubt(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject cat = find("categories", "id", p.get("categoryId"));
        if (cat == null) throw refuse("Please choose your category");
        if (blank(p.get("problem"))) throw refuse("Please describe your problem");
        String number = nextId("doubts", "courseDoubtNumber");
        JsonObject d = new JsonObject();
        d.addProperty("courseDoubtNumber", number);
        d.addProperty("userId", s(u, "userId"));
        d.addProperty("courseId", s(cat, "courseId"));
        d.addProperty("categoryId", s(cat, "id"));
        d.addProperty("categoryName", blank(p.get("categoryName")) ? s(cat, "categoryName") : p.get("categoryName"));
        d.addProperty("problem", p.get("problem"));
        d.addProperty("image", saveImage(p.get("imageBase64"), "doubt_" + number));
        d.addProperty("solution", "");
        d.addProperty("solutionImage", "");
        d.addProperty("status", "100");
        d.addProperty("createdAt", now());
        d.addProperty("updatedAt", now());
        all("doubts").add(d);
        return ok("courseDoubtNumber", number);
    }

    private JsonObject getMyTickets(Map<String, String> p) {
        JsonArray out = new JsonArray();
        newestFirst(where("tickets", "userId", s(user(p), "userId"))).forEach(t -> out.add(pick(t, "ticketNumber",
                "categoryName", "problem", "ticketImage", "solution", "status", "createdAt", "updatedAt")));
        return list("tickets", out, "You have not raised any ticket yet");
    }

    private JsonObject addTicket(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject cat = find("ticketCategories", "id", p.get("categoryId"));
        if (cat == null) throw refuse("Please choose your problem");
        if (blank(p.get("problem"))) throw refuse("Please describe your problem");
        String number = nextId("tickets", "ticketNumber");
        JsonObject t = new JsonObject();
        t.addProperty("ticketNumber", number);
        t.addProperty("userId", s(u, "userId"));
        t.addProperty("categoryId", s(cat, "id"));
        t.addProperty("categoryName", blank(p.get("categoryName")) ? s(cat, "categoryName") : p.get("categoryName"));
        t.addProperty("problem", p.get("problem"));
        t.addProperty("ticketImage", saveImage(p.get("imageBase64"), "ticket_" + number));
        t.addProperty("solution", "");
        t.addProperty("status", "100");
        t.addProperty("createdAt", now());
        t.addProperty("updatedAt", now());
        all("tickets").add(t);
        return ok("ticketNumber", number);
    }

    /** Stores a base64 image under storage/ticket/ (where the ticket screen loads both kinds). */
    private String saveImage(String base64, String name) {
        if (blank(base64)) return "";
        String file = name + ".jpg";
        uploads.put("ticket/" + file, Base64.getMimeDecoder().decode(base64));
        return file;
    }

    // ---- live classes -----------------------------------------------------------------------

    private JsonObject myComments(Map<String, String> p) {
        JsonObject e = event(p.get("videoId"));
        boolean everyone = "1".equals(config("chat_mode_all_enabled"));
        List<JsonObject> shown = filter(all("comments"), c -> s(c, "eventId").equals(s(e, "id"))
                && (everyone || s(c, "userId").equals(p.get("userId"))));
        JsonArray out = new JsonArray();
        for (int i = shown.size() - 1; i >= 0; i--) out.add(pick(shown.get(i), "name", "message"));
        return list("comments", out, "No comments yet");
    }

    private JsonObject sendComment(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject e = event(p.get("videoId"));
        if (blank(p.get("message"))) throw refuse("Please type a message");
        JsonObject c = new JsonObject();
        c.addProperty("eventId", s(e, "id"));
        c.addProperty("userId", s(u, "userId"));
        c.addProperty("name", blank(p.get("name")) ? s(u, "name") : p.get("name"));
        c.addProperty("message", p.get("message"));
        c.addProperty("createdAt", now());
        all("comments").add(c);
        return ok();
    }

    private JsonObject getPoll(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject poll : where("polls", "eventId", p.get("eventId"))) {
            List<JsonObject> votes = where("votes", "pollId", s(poll, "id"));
            JsonObject o = pick(poll, "id", "poll");
            o.addProperty("attempted", votes.stream().anyMatch(v -> s(v, "userId").equals(p.get("userId"))) ? 1 : 0);
            JsonArray options = new JsonArray();
            for (JsonObject opt : objects(poll.getAsJsonArray("options"))) {
                JsonObject oo = pick(opt, "id", "pollOption");
                oo.addProperty("pollId", s(poll, "id"));
                oo.addProperty("vote", votes.stream().filter(v -> s(v, "pollOptionId").equals(s(opt, "id"))).count());
                oo.addProperty("totalVote", votes.size());
                options.add(oo);
            }
            o.add("pollOptions", options);
            out.add(o);
        }
        return list("poll", out, "No poll available");
    }

    private JsonObject pollVote(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject poll = find("polls", "id", p.get("pollId"));
        if (poll == null) throw refuse("Poll not found");
        if (filter(poll.getAsJsonArray("options"), o -> s(o, "id").equals(p.get("pollOptionId"))).isEmpty()) throw refuse("Please choose an option");
        if (where("votes", "pollId", s(poll, "id")).stream().anyMatch(v -> s(v, "userId").equals(s(u, "userId")))) {
            throw refuse("You have already voted in this poll");
        }
        JsonObject v = new JsonObject();
        v.addProperty("pollId", s(poll, "id"));
        v.addProperty("pollOptionId", p.get("pollOptionId"));
        v.addProperty("userId", s(u, "userId"));
        all("votes").add(v);
        return ok();
    }

    private JsonObject eventWatching(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject e = event(p.get("videoId"));
        JsonObject w = new JsonObject();
        w.addProperty("userId", s(u, "userId"));
        w.addProperty("name", p.getOrDefault("name", ""));
        w.addProperty("eventId", s(e, "id"));
        w.addProperty("action", p.getOrDefault("action", ""));
        w.addProperty("createdAt", now());
        all("eventWatching").add(w);
        return ok();
    }

    // ---- downloads --------------------------------------------------------------------------

    /** Echoes the ids (sent as 'a','b') whose video or PDF this user may still hold. */
    private JsonObject removeExpiredFiles(Map<String, String> p) {
        String userId = s(user(p), "userId");
        String base = p.getOrDefault("_base", "");
        JsonArray videos = new JsonArray(), pdfs = new JsonArray();
        for (String id : ids(p.get("videoIds"))) {
            if (active("videos", "videoLink", id, userId, base)) videos.add(single("videoLink", id));
        }
        for (String id : ids(p.get("pdfIds"))) {
            if (active("pdfs", "pdfFile", id, userId, base)) pdfs.add(single("pdfFile", id));
        }
        return ok("activeVideos", videos, "activePDFs", pdfs);
    }

    private boolean active(String table, String key, String id, String userId, String base) {
        for (JsonObject item : objects(all(table))) {
            if (!s(item, key).replace("{base}", base).equals(id)) continue;
            if ("0".equals(s(item, "access")) || held(userId, courseOfCategory(s(item, "categoryId"))) != null) return true;
        }
        return false;
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (blank(list)) return out;
        for (String part : list.split("','")) {
            String id = part.replace("'", "").trim();
            if (!id.isEmpty()) out.add(id);
        }
        return out;
    }

    // ---- video extraction (GET /extractor/ and tag extractURL) ------------------------------

    /** The extraction reply for a video in the data's media list; heights 144/360/720. */
    JsonObject extraction(String videoId) {
        JsonObject m = find("media", "videoId", videoId);
        if (m == null) throw refuse("Video not found");
        JsonObject o = ok();
        o.addProperty("videoId", videoId);
        o.addProperty("title", s(m, "title"));
        o.addProperty("author", s(m, "author"));
        o.addProperty("lengthSeconds", m.get("lengthSeconds").getAsInt());
        JsonArray formats = new JsonArray();
        int[][] itagHeight = {{17, 144}, {18, 360}, {22, 720}};
        for (int[] ih : itagHeight) {
            JsonObject f = new JsonObject();
            f.addProperty("itag", ih[0]);
            f.addProperty("height", ih[1]);
            f.addProperty("width", ih[1] * 16 / 9);
            f.addProperty("ext", "mp4");
            f.addProperty("mimeType", "video/mp4");
            f.addProperty("hasAudio", true);
            f.addProperty("hasVideo", true);
            f.addProperty("url", "{base}/public/storage/video/" + s(m, "file") + "_" + ih[1] + ".mp4");
            formats.add(f);
        }
        o.add("formats", formats);
        return o;
    }

    // ---- helpers ----------------------------------------------------------------------------

    JsonArray all(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = objects(a);
        out.removeIf(p.negate());
        return out;
    }

    List<JsonObject> where(String table, String key, String value) {
        return filter(all(table), o -> s(o, key).equals(value == null ? "" : value));
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> found = where(table, key, value);
        return value == null || found.isEmpty() ? null : found.get(0);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String now() {
        return LocalDateTime.now().format(DB);
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject single(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, "createdAt")).reversed());
        return rows;
    }

    /** A list reply; an empty list is an error with the given text, as the screens expect. */
    static JsonObject list(String key, JsonArray items, String empty) {
        if (items.size() == 0) throw refuse(empty);
        return ok(key, items.deepCopy());
    }

    static JsonObject list(String key, List<JsonObject> items, String empty) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return list(key, a, empty);
    }

    private JsonObject page(String key, List<JsonObject> rows, Map<String, String> p, String empty) {
        int size = Integer.parseInt(p.getOrDefault("pageItemSize", "10"));
        int from = Integer.parseInt(p.getOrDefault("pageNumber", "0")) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(rows.size(), from + size); i++) out.add(rows.get(i));
        return list(key, out, from <= 0 ? empty : "No more items");
    }

    String nextId(String table, String key) {
        long max = 0;
        for (JsonObject o : objects(all(table))) max = Math.max(max, Long.parseLong(s(o, key)));
        return String.valueOf(max + 1);
    }

    JsonObject user(Map<String, String> p) {
        JsonObject u = find("users", "userId", p.get("userId"));
        if (u == null) throw refuse("User not found. Please log in again.");
        return u;
    }

    private static JsonObject userJson(JsonObject u, boolean full) {
        return full ? pick(u, "userId", "name", "email", "mobile", "userPic", "state", "city", "password")
                : pick(u, "userId", "name", "email", "mobile", "userPic");
    }

    /** The user's enrolment in a course that has not expired yet, or null. */
    JsonObject held(String userId, String courseId) {
        for (JsonObject e : objects(all("enrolments"))) {
            if (s(e, "userId").equals(userId) && s(e, "courseId").equals(courseId) && s(e, "expiryDate").compareTo(now()) > 0) return e;
        }
        return null;
    }

    String courseOfCategory(String categoryId) {
        JsonObject c = find("categories", "id", categoryId);
        return c == null ? "" : s(c, "courseId");
    }

    private JsonObject[] stream(String streamId) {
        for (JsonObject sup : objects(all("superStreams"))) {
            for (JsonObject st : objects(sup.getAsJsonArray("streams"))) {
                if (s(st, "id").equals(streamId)) return new JsonObject[]{sup, st};
            }
        }
        return null;
    }

    JsonObject test(String testId) {
        JsonObject t = find("tests", "testId", testId);
        if (t == null) throw refuse("Test not found");
        return t;
    }

    static List<JsonObject> questions(JsonObject test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : objects(test.getAsJsonArray("sections"))) {
            for (JsonObject q : objects(sec.getAsJsonArray("questions"))) {
                JsonObject c = q.deepCopy();
                c.addProperty("category", s(sec, "category"));
                out.add(c);
            }
        }
        return out;
    }

    JsonObject event(String eventId) {
        JsonObject e = find("events", "id", eventId);
        if (e == null) throw refuse("Event not found");
        return e;
    }

    String config(String key) {
        JsonObject c = find("configuration", "key", key);
        return c == null ? "" : s(c, "value");
    }

    private boolean signupOtpOn() {
        return "1".equals(config("signup_otp"));
    }

    private void issueOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        lastOtps.put(mobile, otp);
    }
}
