/*
 * Shows the message templates loaded through FBClass from "templates" by "udid" and lets the user
 * pick, add, edit or delete them. The template being edited lives in
 * GlobalSettings.templateMessageEdit, which onCreate, a long press and EndEdit set; Save and
 * Delete read it to choose between updating, adding and deleting. Each write ends in EndEdit,
 * which clears the form and reloads. A load replaces templates wholesale before ShowTemplates
 * rebuilds the list view in the same order, so a row's position indexes templates.
 */
package com.cynovio.thisapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.cynovio.thisapp.model.TemplateMessage;
import com.cynovio.thisapp.utils.FBClass;
import com.cynovio.thisapp.utils.GlobalSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists this device's message templates. A tap returns the template's text as "result"; a long
 * press edits it, and Save and Delete act on the one being edited, else Save adds a new one.
 */
public class TemplatesActivity extends AppCompatActivity {
    EditText editName, editText;
    ListView lv;
    List<TemplateMessage> templates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);
        GlobalSettings.SetBackButton(this);
        // The field is static, so a selection left from an earlier visit is cleared; otherwise
        // Save would update that old template instead of adding one.
        GlobalSettings.templateMessageEdit = null;
        editName = findViewById(R.id.edit_template_name);
        editText = findViewById(R.id.edit_template_text);
        lv = findViewById(R.id.lv_templates);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns only the template's text, not its name, to the caller.
                setResult(RESULT_OK, new Intent().putExtra("result", templates.get(position).getItemDetail()));
                finish();
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                GlobalSettings.templateMessageEdit = templates.get(position);
                editName.setText(GlobalSettings.templateMessageEdit.getItemName());
                editText.setText(GlobalSettings.templateMessageEdit.getItemDetail());
                // Returning true consumes the long press, so the tap listener does not also fire
                // and close the screen.
                return true;
            }
        });
        LoadTemplates();
    }

    private void LoadTemplates() {
        FBClass fbc = new FBClass(this, "templates", "udid", GlobalSettings.UDID);
        fbc.setFBClassListener(new FBClass.FBClassListener() {
            @Override
            public void onFBDataAvailable(Task<QuerySnapshot> task) {
                // A fresh list replaces the old one, so reloading never duplicates rows.
                templates = new ArrayList<>();
                for (QueryDocumentSnapshot document : task.getResult()) {
                    templates.add(document.toObject(TemplateMessage.class));
                }
                ShowTemplates();
            }

            @Override
            public void onFBNoData(String error) {
                // On the no-data callback the list is emptied, so deleting the last template also
                // clears the view.
                templates = new ArrayList<>();
                ShowTemplates();
            }
        });
        fbc.ReadDB();
    }

    private void ShowTemplates() {
        List<Map<String, String>> rows = new ArrayList<>();
        for (TemplateMessage template : templates) {
            Map<String, String> row = new HashMap<>();
            row.put("name", template.getItemName());
            row.put("text", template.getItemDetail());
            rows.add(row);
        }
        lv.setAdapter(new SimpleAdapter(this, rows, R.layout.item_template, new String[]{"name", "text"},
                new int[]{R.id.tv_template_name, R.id.tv_template_text}));
    }

    public void SaveTemplate(View view) {
        String name = editName.getText().toString().trim();
        String text = editText.getText().toString().trim();
        // A template needs text; its name may be empty.
        if (text.isEmpty()) {
            GlobalSettings.Toast(getString(R.string.please_enter_template), this);
            return;
        }
        TemplateMessage edit = GlobalSettings.templateMessageEdit;
        if (edit == null) {
            FBClass.TemplateAdd(new TemplateMessage(name, text));
        } else {
            // Edits the selected object in place before handing it to TemplateUpdate.
            edit.setItemName(name);
            edit.setItemDetail(text);
            FBClass.TemplateUpdate(edit);
        }
        EndEdit();
    }

    public void DeleteTemplate(View view) {
        // Without a long-pressed template, Delete does nothing.
        if (GlobalSettings.templateMessageEdit != null) {
            FBClass.TemplateDelete(GlobalSettings.templateMessageEdit);
            EndEdit();
        }
    }

    private void EndEdit() {
        // Clearing the selection makes the next Save add a new template.
        GlobalSettings.templateMessageEdit = null;
        editName.setText("");
        editText.setText("");
        LoadTemplates();
    }
}
