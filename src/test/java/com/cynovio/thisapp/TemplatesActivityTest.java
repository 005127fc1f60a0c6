/*
 * Checks the templates screen as the main screen opens it. Setup clicks the templates button,
 * builds TemplatesActivity from the intent that click started for a result, and saves two
 * templates with the Save button. Tests read the list by rendering rows through its adapter and
 * act on it by taps, long presses and the screen's buttons.
 */
package com.cynovio.thisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynovio.thisapp.utils.GlobalSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TemplatesActivityTest {
    WhatsAppActivity main;
    /**
     * The intent the main screen started for a result; receiveResult needs it to match the reply
     * to that request.
     */
    Intent opened;
    TemplatesActivity templates;
    ListView lv;

    /** Opens the templates screen from the main screen, with two templates saved. */
    @Before
    public void openWithTwoTemplates() throws Exception {
        AppHost.install();
        main = AppHost.start();
        main.findViewById(R.id.btn_templates).performClick();
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        // setup() runs the lifecycle through resume, so the views and the list exist before the
        // templates are saved.
        templates = Robolectric.buildActivity(TemplatesActivity.class, opened).setup().get();
        lv = templates.findViewById(R.id.lv_templates);
        save("Greeting", "Hello there");
        save("Late", "Running late");
    }

    @Test
    public void addedTemplatesShow() {
        assertEquals(2, lv.getAdapter().getCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(row(i, R.id.tv_template_name) + ": " + row(i, R.id.tv_template_text));
        }
        // Compared as a set, so the test does not depend on the order the adapter lists the
        // templates in.
        assertEquals(new HashSet<>(Arrays.asList("Greeting: Hello there", "Late: Running late")), shown);
        // A dialog must have been shown by now, or getLatestDialog returns null and this line
        // fails; after the saves it must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapReturnsTheTextToTheMessageField() {
        String second = row(1, R.id.tv_template_text);
        shadowOf(lv).performItemClick(1);
        assertTrue(templates.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
        // Hands the templates screen's result code and intent to the main activity as the answer
        // to the opened request.
        shadowOf(main).receiveResult(opened, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals(second, ((TextView) main.findViewById(R.id.edit_message)).getText().toString());
    }

    @Test
    public void editedTemplateShowsItsNewText() {
        longPress(0);
        assertEquals(row(0, R.id.tv_template_text), text(R.id.edit_template_text));
        // Saving under the same name replaces the template: the count stays 2 and row 0 shows the
        // new text.
        save(text(R.id.edit_template_name), "Edited text");
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Edited text", row(0, R.id.tv_template_text));
    }

    @Test
    public void deletedTemplateIsGone() {
        String kept = row(1, R.id.tv_template_text);
        longPress(0);
        templates.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(kept, row(0, R.id.tv_template_text));
    }

    @Test
    public void emptyTextIsNotSaved() {
        // A single space counts as empty text, so nothing is added and the please_enter_template
        // toast shows.
        save("Empty", " ");
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(templates.getString(R.string.please_enter_template), ShadowToast.getTextOfLatestToast());
    }

    private void save(String name, String text) {
        ((EditText) templates.findViewById(R.id.edit_template_name)).setText(name);
        ((EditText) templates.findViewById(R.id.edit_template_text)).setText(text);
        templates.findViewById(R.id.btn_save).performClick();
        // Idles the main looper so work the screen posts to the main thread runs before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void longPress(int position) {
        // Calls the listener directly with a null view and the position as id; the screen must
        // then hold that row's template in GlobalSettings.templateMessageEdit.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, position);
        assertEquals(row(position, R.id.tv_template_name), GlobalSettings.templateMessageEdit.getItemName());
    }

    private String row(int position, int id) {
        // getView with no recycled view builds a fresh row from the adapter's current data, so
        // rows are read without laying out the list.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) templates.findViewById(id)).getText().toString();
    }
}
