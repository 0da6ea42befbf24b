/*
 * Tests the news and board result screen against the test server twice. The first run uses the
 * stored banners and configuration. The second run empties the banner table and blanks the
 * board_result_url entry. That test changes shared server state in place and restores it in
 * finally, so later tests see the original data even if an assertion fails. Login must run after
 * the edit because it copies the configuration into the app when it is called.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import co.lorrefen.study.trend1.NewsAndBoardResultActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.WebViewActivity;

/** News banners and the board result page at its configured address. */
public class NewsAndBoardResultActivityTest extends HomeTestBase {

    @Test
    public void showsTheNewsAndOpensTheBoardResultPage() {
        login("1");
        NewsAndBoardResultActivity news = start(NewsAndBoardResultActivity.class, new Intent());
        ViewPager2 banners = news.findViewById(R.id.viewPager);
        View button = news.findViewById(R.id.boardResultButton);
        // The adapter and the button's visibility may not be set when setup returns, so both are
        // polled before the count is checked.
        await(() -> banners.getAdapter() != null && button.getVisibility() == View.VISIBLE);
        assertEquals(1, banners.getAdapter().getItemCount());

        button.performClick();
        Intent page = next(news, WebViewActivity.class);
        assertEquals(server.baseUrl() + "/board-result", page.getStringExtra("url"));
        // Robolectric only records the intent, so the web screen is started by hand from it, and
        // its url extra is what the page loads.
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("Board Result", ((TextView) web.findViewById(R.id.headerTitleTextView)).getText().toString());
        assertEquals(server.baseUrl() + "/board-result", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void noNewsAndNoBoardResultAddressShowTheirTexts() {
        JsonArray banners = swap("banners", new JsonArray());
        JsonObject address = null;
        // Finds the entry by key. If several entries match, the last one wins. If none matches,
        // address stays null and the next line throws.
        for (var e : server.state().getAsJsonArray("configuration")) {
            if (e.getAsJsonObject().get("key").getAsString().equals("board_result_url")) address = e.getAsJsonObject();
        }
        String url = address.get("value").getAsString();
        // The JSON object is edited inside server state, so the server sends an empty address
        // until finally puts the saved value back.
        address.addProperty("value", "");
        try {
            login("1");
            NewsAndBoardResultActivity news = start(NewsAndBoardResultActivity.class, new Intent());
            TextView newsError = news.findViewById(R.id.newsBannerErrorTextView);
            View boardError = news.findViewById(R.id.boardResultErrorTextView);
            // contentEquals compares with the view's CharSequence directly, without converting it
            // to a String first.
            await(() -> "No banners found".contentEquals(newsError.getText()) && boardError.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, news.findViewById(R.id.boardResultButton).getVisibility());
        } finally {
            swap("banners", banners);
            address.addProperty("value", url);
        }
    }
}
