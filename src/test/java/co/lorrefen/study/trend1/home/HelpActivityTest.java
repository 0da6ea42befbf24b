/*
 * Checks the help screen after a sample login. Its chat button starts a view intent for the wa.me
 * link, and each of its two copy buttons puts its own number on the clipboard, with a toast after
 * the first copy.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import co.lorrefen.study.trend1.HelpActivity;
import co.lorrefen.study.trend1.R;

/** Help opens the WhatsApp chat and copies either number. */
public class HelpActivityTest extends HomeTestBase {

    @Test
    public void opensWhatsAppAndCopiesTheNumbers() {
        login("1");
        HelpActivity help = start(HelpActivity.class, new Intent());
        help.findViewById(R.id.whatsappButton).performClick();
        // getNextStartedActivity takes the intent the click recorded. It gives null if the click
        // started nothing, and the next line then fails with a NullPointerException.
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://wa.me/+15550100000", chat.getDataString());

        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        help.findViewById(R.id.copyButton).performClick();
        // Each copy replaces the primary clip, so item 0 holds the latest number and the second
        // copy is read from the same clipboard.
        assertEquals("+1 555 0100 000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        help.findViewById(R.id.copyButton2).performClick();
        assertEquals("+1 555 0100 001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
