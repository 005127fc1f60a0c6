/*
 * Collects a feedback form and writes it to Firestore's "feedback" collection as one Feedback
 * document keyed by its date and the device's UDID. Only the feedback text is required; name,
 * email and phone may be empty.
 */
package com.cynovio.thisapp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.cynovio.thisapp.model.Feedback;
import com.cynovio.thisapp.utils.GlobalSettings;

/**
 * Sends the user's name, email, phone and feedback text to the "feedback" collection.
 */
public class FeedbackActivity extends AppCompatActivity {
    EditText editName, editEmail, editPhone, editFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        GlobalSettings.SetBackButton(this);
        editName = findViewById(R.id.edit_name);
        editEmail = findViewById(R.id.edit_email);
        editPhone = findViewById(R.id.edit_phone);
        editFeedback = findViewById(R.id.edit_feedback);
    }

    public void SendFeedback(View view) {
        String text = editFeedback.getText().toString().trim();
        // Whitespace-only text counts as empty because it was trimmed first, and the screen stays
        // open.
        if (text.isEmpty()) {
            GlobalSettings.Toast(getString(R.string.please_enter_feedback), this);
            return;
        }
        // Every field is trimmed before it is stored.
        Feedback feedback = new Feedback(editName.getText().toString().trim(), editEmail.getText().toString().trim(),
                editPhone.getText().toString().trim(), text);
        // The document id is made like a message's: dated, then "_", then UDID.
        FirebaseFirestore.getInstance().collection("feedback")
                .document(feedback.getDated() + "_" + feedback.getUDID())
                .set(feedback);
        // The write is not awaited: the thanks toast and finish follow as soon as set is issued.
        GlobalSettings.Toast(getString(R.string.thanks_feedback), this);
        finish();
    }
}
