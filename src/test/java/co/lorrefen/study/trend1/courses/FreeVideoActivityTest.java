/*
 * Lists the free videos as user 2 and narrows them with the header search.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import co.lorrefen.study.trend1.FreeVideoActivity;
import co.lorrefen.study.trend1.R;

/** The free videos of every course, searchable by name. */
public class FreeVideoActivityTest extends CourseTestBase {

    @Test
    public void listsAndSearchesTheFreeVideos() {
        login("2");
        FreeVideoActivity screen = start(FreeVideoActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.freeVideoRecyclerView);
        // Two rows appear before the search, in this order.
        assertEquals(List.of("Introduction to Motion", "Linear Equations"), texts(list, R.id.videoName));
        // The lower-case query still matches Linear Equations, leaving one row.
        search(screen, "linear", list, 1);
        assertEquals(List.of("Linear Equations"), texts(list, R.id.videoName));
    }
}
