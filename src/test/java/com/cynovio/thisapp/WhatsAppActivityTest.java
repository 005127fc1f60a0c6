package com.cynovio.thisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    /** Job a, and the README's start: launches the app and prints what its screen shows. */
    @Test
    public void start() {
        WhatsAppActivity activity = AppHost.start();
        CharSequence title = activity.getActionBar().getTitle();
        System.out.println("Title: " + title);
        assertEquals("Direct Chat", title.toString());
        assertEquals(android.graphics.Typeface.BOLD, ((Spanned) title).getSpans(0, title.length(), StyleSpan.class)[0].getStyle());
        assertEquals("Version: 1.0", text(activity, R.id.app_version));
        System.out.println(text(activity, R.id.app_version) + "\nCountry: " + text(activity, R.id.country_dial_code));
        int[] actions = {R.id.fab11, R.id.fab22, R.id.fab33};
        String[] labels = {"Share", "Rate", "Feedback"};
        for (int i = 0; i < actions.length; i++) {
            android.view.ViewGroup row = activity.findViewById(R.id.speedDial).findViewById(actions[i]);
            assertEquals(labels[i], ((TextView) row.getChildAt(0)).getText().toString());
            System.out.println("Speed dial: " + labels[i]);
        }
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
