/*
 * Opens the two diagnostics activities under Robolectric and checks that each puts a view into its
 * content frame, then captures standard output around ClockProbe.printHello1 to check what it
 * prints.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.sr.artifact.ui.diagnostics.DiagnosticsActivity;
import com.sr.artifact.ui.diagnostics2.ClockActivity;
import com.sr.artifact.ui.timing.ClockProbe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Both diagnostics screens open with their layouts; a probe prints its line. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    @Test
    public void diagnosticsScreenShowsItsLayout() {
        DiagnosticsActivity activity = Robolectric.buildActivity(DiagnosticsActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Exactly one child: the layout the activity sets.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void clockScreenShowsItsLayout() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
    }

    @Test
    public void probePrintsHello() {
        // System.out is swapped for a buffer and restored in finally, so a throw in the probe
        // still leaves output working for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            ClockProbe.printHello1(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops any trailing line break from the captured text.
        assertEquals("Hello", buffer.toString().trim());
    }
}
