package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The HTML pages the app opens in web views: the exam page and its submit, the PDF viewer page,
 * the board result page, the event page with its comments, and the plain pages behind configured
 * links. Each is computed from the query and the state.
 */
class Pages {

    /** The page for this path, or null when there is none. */
    static String page(Api api, String base, String path, Map<String, String> q, Map<String, String> form) {
        if (path.equals("/test/ctest2.php")) return exam(api, q.get("test_id"), q.get("user_id"));
        if (path.equals("/test/submit")) return submit(api, form);
        if (path.equals("/pdf-page")) return pdf(base, q.get("name"));
        if (path.equals("/board-result")) return boardResult(api);
        if (path.matches("/event/[^/]+")) return event(api, base, path.substring(7));
        if (path.matches("/event/[^/]+/comments")) return comments(api, path.split("/")[2]);
        if (path.startsWith("/link/")) return html("Link", "<h3>" + esc(path.substring(6)) + "</h3><p>Opened from the app.</p>");
        return null;
    }

    private static String exam(Api api, String testId, String userId) {
        JsonObject t = api.find("tests", "testId", testId);
        JsonObject u = api.find("users", "userId", userId);
        if (t == null) return html("Test", "<p>Test not found.</p>");
        if (u == null) return html("Test", "<p>Please log in again to take this test.</p>");
        if ("1".equals(Api.s(t, "access")) && api.held(userId, Api.s(t, "courseId")) == null) {
            return html("Test", "<p>Please buy this test series to take the test.</p>");
        }
        String options = "1".equals(Api.s(t, "supportAdvance")) ? "ABCDE" : "ABCD";
        StringBuilder b = new StringBuilder();
        b.append("<h3>").append(esc(Api.s(t, "testName"))).append("</h3>")
                .append("<p id='meta'>Test ").append(esc(testId)).append(" &middot; ").append(esc(Api.s(u, "name")))
                .append(" (user ").append(esc(userId)).append(") &middot; ").append(esc(Api.s(t, "testTime"))).append(" min</p>")
                .append("<form method='post' action='/test/submit'>")
                .append("<input type='hidden' name='test_id' value='").append(esc(testId)).append("'>")
                .append("<input type='hidden' name='user_id' value='").append(esc(userId)).append("'>");
        List<JsonObject> qs = Api.questions(t);
        for (int i = 0; i < qs.size(); i++) {
            JsonObject question = qs.get(i);
            b.append("<div class='q'><p>").append(i + 1).append(". ").append(esc(Api.s(question, "question"))).append("</p>");
            for (char o : options.toCharArray()) {
                b.append("<label><input type='radio' name='q").append(i).append("' value='").append(o).append("'> ")
                        .append(o).append(") ").append(esc(Api.s(question, "option" + o))).append("</label><br>");
            }
            b.append("</div>");
        }
        return html("Test", b.append("<button type='submit'>Submit test</button></form>").toString());
    }

    /** Scores the answers (1 per correct one, minus the negative mark per wrong one) and saves the rank. */
    private static String submit(Api api, Map<String, String> form) {
        JsonObject t = api.find("tests", "testId", form.get("test_id"));
        if (t == null) return html("Result", "<p>Test not found.</p>");
        List<JsonObject> qs = Api.questions(t);
        float negative = "1".equals(Api.s(t, "supportNegativeMarking")) ? Float.parseFloat(Api.s(t, "negativeMark")) : 0f;
        int correct = 0, wrong = 0;
        for (int i = 0; i < qs.size(); i++) {
            String answer = form.get("q" + i);
            if (Api.blank(answer)) continue;
            if (answer.equals(Api.s(qs.get(i), "answer"))) correct++;
            else wrong++;
        }
        float score = correct - wrong * negative;
        JsonObject reply = api.handle(Map.of("tag", "saveTestRank", "userId", form.getOrDefault("user_id", ""),
                "testId", Api.s(t, "testId"), "score", String.valueOf(score)));
        if (!reply.get("success").getAsBoolean()) return html("Result", "<p>" + esc(Api.s(reply, "message")) + "</p>");
        return html("Result", "<h3>" + esc(Api.s(t, "testName")) + "</h3><p id='score'>Score " + score + " / " + qs.size()
                + "</p><p>Correct " + correct + ", wrong " + wrong + "</p><p id='rank'>Rank " + Api.s(reply, "rank")
                + " of " + Api.s(reply, "totalParticipants") + "</p>");
    }

    private static String pdf(String base, String name) {
        if (Api.blank(name) || name.contains("/") || name.contains("..")) return html("PDF", "<p>File is not available.</p>");
        String url = base + "/public/storage/pdf/" + name;
        return html(name, "<embed src='" + url + "' type='application/pdf' style='width:100%;height:90vh'>"
                + "<p><a href='" + url + "'>" + esc(name) + "</a></p>");
    }

    private static String boardResult(Api api) {
        StringBuilder b = new StringBuilder("<h3>Board results</h3><ul>");
        for (JsonObject sup : Api.objects(api.all("superStreams"))) {
            b.append("<li>").append(esc(Api.s(sup, "superStreamName"))).append(": results are published here once declared.</li>");
        }
        return html("Board result", b.append("</ul>").toString());
    }

    private static String event(Api api, String base, String eventId) {
        JsonObject e = api.find("events", "id", eventId);
        if (e == null) return html("Event", "<p>Event not found.</p>");
        if (Api.blank(Api.s(e, "videoFile"))) return html(Api.s(e, "eventName"), "<p>The event video is not available.</p>");
        return html(Api.s(e, "eventName"), "<h3>" + esc(Api.s(e, "eventName")) + "</h3><video id='player' src='" + base
                + "/public/storage/video/" + Api.s(e, "videoFile") + "' controls autoplay playsinline style='width:100%'></video>");
    }

    private static String comments(Api api, String eventId) {
        List<JsonObject> list = api.where("comments", "eventId", eventId);
        StringBuilder b = new StringBuilder("<h4>Comments</h4>");
        if (list.isEmpty()) b.append("<p>No comments yet.</p>");
        for (int i = list.size() - 1; i >= 0; i--) {
            b.append("<p><b>").append(esc(Api.s(list.get(i), "name"))).append("</b>: ").append(esc(Api.s(list.get(i), "message"))).append("</p>");
        }
        return html("Comments", b.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width, initial-scale=1'>"
                + "<title>" + esc(title) + "</title></head><body style='font-family:sans-serif'>" + body + "</body></html>";
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
