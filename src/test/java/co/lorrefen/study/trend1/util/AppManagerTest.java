/*
 * Checks the cap on stored seek positions. Twenty ids are added, the first is updated, then two
 * more are added.
 */
package co.lorrefen.study.trend1.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import co.lorrefen.study.trend1.AppTestBase;

/** The stored seek positions: at most 21, the oldest insert goes first. */
public class AppManagerTest extends AppTestBase {

    @Test
    public void seekPositionsKeepTheNewestTwentyOne() {
        AppManager appManager = AppManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 20; i++) {
            appManager.setSeekTo("v" + i, 1000L + i);
        }
        // The update leaves v0 as the oldest insert, so when v21 makes twenty-two entries, v0 is
        // dropped and reads back as 0.
        appManager.setSeekTo("v0", 5000L);
        appManager.setSeekTo("v20", 1020L);
        assertEquals("21 are kept", 5000L, appManager.getSeekTon("v0"));
        appManager.setSeekTo("v21", 1021L);
        assertEquals("an updated id keeps its place and goes first", 0L, appManager.getSeekTon("v0"));
        assertEquals(1001L, appManager.getSeekTon("v1"));
        assertEquals(1021L, appManager.getSeekTon("v21"));
    }
}
