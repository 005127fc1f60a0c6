/*
 * Opens the feedback screen the way a user does, through the main screen's speed dial, and checks
 * what lands in the "feedback" Firestore collection. A complete form is stored with every field
 * and the device's UDID, then thanked and closed. A form without feedback text stores nothing and
 * stays open.
 */
package com.cynovio.thisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.cynovio.thisapp.model.Feedback;
import com.cynovio.thisapp.utils.GlobalSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    FeedbackActivity feedback;

    /** Opens the feedback screen from the main screen's speed dial. */
    @Before
    public void openFromSpeedDial() throws Exception {
        AppHost.install();
        WhatsAppActivity main = AppHost.start();
        // The speed dial's fab33 item starts the feedback screen, and the intent it started builds
        // the activity under test.
        main.findViewById(R.id.speedDial).findViewById(R.id.fab33).performClick();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sentFeedbackIsStored() {
        fill(R.id.edit_name, "Sara");
        fill(R.id.edit_email, "sara@example.com");
        fill(R.id.edit_phone, "0501234567");
        fill(R.id.edit_feedback, "Works well");
        feedback.findViewById(R.id.btn_send).performClick();
        List<Feedback> stored = stored();
        assertEquals(1, stored.size());
        assertEquals("Sara", stored.get(0).getPersonname());
        assertEquals("sara@example.com", stored.get(0).getPersonemail());
        assertEquals("0501234567", stored.get(0).getPersonphone());
        assertEquals("Works well", stored.get(0).getPersontext());
        // Confirms the document carries the device's UDID, the same value its id and the query in
        // stored() use.
        assertEquals(GlobalSettings.UDID, stored.get(0).getUDID());
        assertEquals(feedback.getString(R.string.thanks_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // A name alone is not enough; only the feedback text decides whether anything is sent.
        fill(R.id.edit_name, "Sara");
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals(0, stored().size());
        assertEquals(feedback.getString(R.string.please_enter_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    private void fill(int id, String text) {
        ((EditText) feedback.findViewById(id)).setText(text);
    }

    private static List<Feedback> stored() {
        List<Feedback> found = new ArrayList<>();
        // Reads the collection filtered to this device's UDID, so documents from other devices are
        // not counted.
        for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection("feedback")
                .whereEqualTo("udid", GlobalSettings.UDID).get().getResult()) {
            // Each document maps back to Feedback, whose fields are the ones asserted above.
            found.add(document.toObject(Feedback.class));
        }
        return found;
    }
}
