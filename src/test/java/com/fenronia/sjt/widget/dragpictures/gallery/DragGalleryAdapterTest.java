package com.fenronia.sjt.widget.dragpictures.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A picture dragged to another row is saved in the order the grid shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragGalleryAdapterTest {

    @Test
    public void dragDownARowKeepsTheShownOrder() {
        DragGalleryAdapter adapter = new DragGalleryAdapter(RuntimeEnvironment.getApplication());
        adapter.addItems(Arrays.asList("a", "b", "c", "d", "e", "f"));
        // In the 4-column grid, the first picture is dragged onto the one below it.
        adapter.onItemMove(0, 4);
        assertEquals(Arrays.asList("b", "c", "d", "e", "a", "f"), adapter.getParcelData());
    }
}
