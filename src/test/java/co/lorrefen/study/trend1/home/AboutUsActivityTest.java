/*
 * Opens About Us from the side menu as user 1 and checks that its text view starts with the
 * configured heading and contains the configured body sentence.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import co.lorrefen.study.trend1.AboutUsActivity;
import co.lorrefen.study.trend1.DirectLaunchActivity;
import co.lorrefen.study.trend1.R;

/** About Us, from the side menu, shows the configured text. */
public class AboutUsActivityTest extends HomeTestBase {

    @Test
    public void showsTheConfiguredText() {
        login("1");
        DirectLaunchActivity screen = start(DirectLaunchActivity.class, new Intent());
        ((LinearLayout) screen.findViewById(R.id.menusLinearLayout)).getChildAt(5).performClick();
        AboutUsActivity aboutUs = start(AboutUsActivity.class, next(screen, AboutUsActivity.class));
        String text = ((TextView) aboutUs.findViewById(R.id.aboutUsTextView)).getText().toString();
        assertTrue(text, text.startsWith("About us") && text.contains("We help students learn with video lessons"));
    }
}
