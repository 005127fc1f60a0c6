/*
 * Runs the main screen for opening a WhatsApp chat with a typed, pasted, shared, scanned or
 * template-picked number and message. On create it fills the phone field from a numeric clipboard
 * or shared text. It sets the dial code and flag from stored preferences or an IP lookup, and
 * lists this device's recent messages read through FBClass. Sending normalises the number against
 * the dial code, records it through FBClass and starts WhatsApp's send URL. The template and
 * camera screens return their pick through onActivityResult, and GlobalGS stores the chosen
 * country for later launches.
 */
package com.cynovio.thisapp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.cynovio.thisapp.adapter.WAMessageAdapter;
import com.cynovio.thisapp.countrypicker.Country;
import com.cynovio.thisapp.countrypicker.CountryPicker;
import com.cynovio.thisapp.countrypicker.OnCountryPickerListener;
import com.cynovio.thisapp.model.WAMessages;
import com.cynovio.thisapp.utils.FBClass;
import com.cynovio.thisapp.utils.GetURLContent;
import com.cynovio.thisapp.utils.GlobalGS;
import com.cynovio.thisapp.utils.GlobalSettings;
import com.cynovio.thisapp.utils.Locality;
import com.cynovio.thisapp.utils.RateMyApp;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class WhatsAppActivity extends AppCompatActivity {
    /**
     * Holds the current dial code; SendWhatsApp reads it back as text, so whatever getUserCountry
     * or the country picker last wrote is what gets prefixed.
     */
    TextView textDialCode;
    EditText editPhone,editMessage;
    ImageView imageView;
    /**
     * Request codes that onActivityResult uses to tell the template result from the camera result;
     * they must stay distinct.
     */
    static final int PICK_TEMPLATE = 1;
    static final int PICK_NUMBER = 2;
    ListView lv;
    /**
     * Set only in LoadRecentMessage at the end of onCreate; the recent-message adapter and the
     * country picker's preference writes both use it, so they rely on that call having run.
     */
    Context context;
    List<WAMessages> messageList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<b>"+getTitle()+"</b>", Html.FROM_HTML_MODE_LEGACY));
        // Must run before LoadRecentMessage, because LoadData filters the stored messages by this
        // device id.
        GlobalSettings.UDID = Settings.System.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        TextView appVersion = findViewById(R.id.app_version);
        appVersion.setText("Version: "+ GlobalSettings.GetAppVersion(this));
        GlobalSettings.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        textDialCode = findViewById(R.id.country_dial_code);
        editPhone = findViewById(R.id.edit_phone);
        editMessage = findViewById(R.id.edit_message);
        imageView = findViewById(R.id.iv_country);
        try {
            // The clipboard text goes into the phone field only when GlobalSettings.IsNumber
            // accepts it, so a copied message never lands there.
            String clip = readFromClipboard();
            GlobalSettings.Log("Clip:"+clip);
            if (GlobalSettings.IsNumber(clip)) {
                editPhone.setText(clip);
            }
        } catch (Exception ignored) {
            GlobalSettings.Log(ignored);
        }
        AddSpeedDial();
        // Runs before the share-intent handling, so a number shared into the app overwrites any
        // clipboard number but leaves the dial code alone.
        getUserCountry(this);


        RateMyApp.onCreate(this);
        GlobalSettings.EventLog(this);

        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only a plain-text ACTION_SEND is handled; other shares still open the screen but leave
        // the fields as set above.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent); // Handle text being sent
            }
        }
        LoadRecentMessage();
    }

    /**
     * Routes shared text by content: text accepted by GlobalSettings.IsNumber fills the phone
     * field, any other text fills the message field, and a missing extra changes nothing.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            if (GlobalSettings.IsNumber(sharedText)) {
                editPhone.setText(sharedText);
            } else {
                editMessage.setText(sharedText);
            }
        }
    }


    /**
     * Returns the first clip item's text when the primary clip is plain text, and "" when there is
     * no clip, no data, no description or another MIME type.
     */
    public String readFromClipboard() {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        if (!(clipboard.hasPrimaryClip())) {

            return "";

        } else {

            ClipDescription description = clipboard.getPrimaryClipDescription();
            ClipData data = clipboard.getPrimaryClip();

            // Only plain text clips are returned
            if (data == null) {

                return "";

            } else if (description == null) {
                return "";

            } else if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // String.valueOf turns a null item text into the string "null", which onCreate
                // then tests with IsNumber like any other text.
                return String.valueOf(data.getItemAt(0).getText());
            }
        }
        return "";
    }
    /**
     * Adds three speed-dial actions (share, rate, feedback) and one listener that switches on
     * their ids, so each id used in a builder must also appear in the switch.
     */
    private void AddSpeedDial() {
        final SpeedDialView speedDialView = findViewById(R.id.speedDial);
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab11, R.drawable.ic_share_black_24dp)
                        .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary_dark, getTheme()))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()))
                        .setLabel(getString(R.string.share_app))
                        .setLabelBackgroundColor(ContextCompat.getColor(WhatsAppActivity.this,R.color.primary_dark))
                        .setLabelColor(ContextCompat.getColor(WhatsAppActivity.this, R.color.white))
                        .create());
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab22, R.drawable.ic_star_black_24dp)
                        .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary_dark, getTheme()))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()))
                        .setLabel(this.getString(R.string.rate_app))
                        .setLabelBackgroundColor(ContextCompat.getColor(WhatsAppActivity.this,R.color.primary_dark))
                        .setLabelColor(ContextCompat.getColor(WhatsAppActivity.this, R.color.white))
                        .create());
        speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab33, R.drawable.ic_feedback_black_24dp)
                        .setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.primary_dark, getTheme()))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()))
                        .setLabel(this.getString(R.string.feedback))
                        .setLabelBackgroundColor(ContextCompat.getColor(WhatsAppActivity.this,R.color.primary_dark))
                        .setLabelColor(ContextCompat.getColor(WhatsAppActivity.this, R.color.white))
                        .create());
        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {

            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {
                // The keyboard is hidden first so the share sheet, store page or feedback screen
                // is not opened behind it.
                hideKeyboard(WhatsAppActivity.this);
                switch (actionItem.getId()) {

                    case R.id.fab11:
                        GlobalSettings.ShareIt(WhatsAppActivity.this,"https://play.google.com/store/apps/details?id="+getPackageName() , "Share "+getString(R.string.app_name)+" with Friends");
                        return false;
                    case R.id.fab22:
                        // Stores the "rating" flag as "1" before opening the store page, whether
                        // or not the user then rates.
                        GlobalGS.ss(WhatsAppActivity.this, "rating", "1");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        return false;

                    case R.id.fab33:
                        startActivity(new Intent(WhatsAppActivity.this,FeedbackActivity.class));
                        return false;

                }
                return false;
            }
        });
    }
    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view, a new
     * unattached View supplies the token instead.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Sets the dial code and flag either from stored preferences or, on first use, from an IP
     * lookup whose result is then stored. Once "locality" is "1" the network is not called again;
     * the picker sets the same two keys.
     */
    private void getUserCountry(Context context)
    {
        GlobalSettings.Log("1");
        // The "cc" default of "SA" is used only when "locality" is "1" but no "cc" was saved.
        if (GlobalGS.gs(context, "locality", "0").equalsIgnoreCase("1")) {
            GlobalSettings.Log("2");
            GlobalSettings.Log(GlobalGS.gs(context, "cc", "SA"));
            GlobalSettings.Locale = GlobalGS.gs(context, "cc", "SA");
            List<String> countries = CountryPicker.getCountryList();
            for (String country_name : countries) {
                // Each country entry is a comma-separated line; the third field gets a "+" prefix,
                // and the loop stops at the first entry whose code matches the locale, ignoring
                // case.
                String[] country_with_cc = country_name.split(",");
                Country country = new Country(country_with_cc[0], country_with_cc[1], "+" + country_with_cc[2], 0, "");

                if (country.getCode().equalsIgnoreCase(GlobalSettings.Locale)) {
                    textDialCode.setText(country.getDialCode());
                    Picasso.get().load(country.getFlag()).into(imageView);
                    break;
                }
            }
        } else {
            GlobalSettings.Log("3");
            GlobalSettings.Log(context.getResources().getConfiguration().getLocales().get(0).getCountry());

            GlobalSettings.Log("getting data");
            // The lookup is asynchronous, so the dial code stays at its layout value until
            // onCompleted runs; a null or empty response leaves it and the stored flag untouched,
            // and the next launch tries again.
            new GetURLContent(new GetURLContent.AsyncResponse() {
                @Override
                public void onCompleted(String output) {
                    if (output != null && !output.contentEquals("")) {
                        GlobalSettings.Log(output);
                        try {
                            GlobalSettings.Log("4");
                            // The JSONObject fallback runs when Gson returns null or no country
                            // code. A missing "countryCode" there throws JSONException, and a
                            // body that is not JSON throws JsonParseException; both skip storing
                            // and the UI update.
                            Locality info = new Gson().fromJson(output, Locality.class);
                            if (info != null && info.getCountryCode() != null) {
                                GlobalSettings.Log("5");
                                GlobalSettings.Locale = info.getCountryCode();
                            } else {
                                GlobalSettings.Log("6");
                                JSONObject jsonParser = new JSONObject(output);
                                GlobalSettings.Locale = jsonParser.getString("countryCode");
                            }
                            // The flag and code are stored only after a country code was read, so
                            // a failed parse leaves "locality" at "0" and causes a new lookup on
                            // the next launch.
                            GlobalGS.ss(context, "locality", "1");
                            GlobalGS.ss(context, "cc", GlobalSettings.Locale);
                            GlobalSettings.Log("7 " + GlobalSettings.Locale);
                            List<String> countries = CountryPicker.getCountryList();
                            for (String country_name : countries) {
                                String[] country_with_cc = country_name.split(",");
                                Country country = new Country(country_with_cc[0], country_with_cc[1], "+" + country_with_cc[2], 0, "");

                                if (country.getCode().equalsIgnoreCase(GlobalSettings.Locale)) {
                                    textDialCode.setText(country.getDialCode());
                                    Picasso.get().load(country.getFlag()).into(imageView);
                                    break;
                                }
                            }
                        } catch (JSONException | JsonParseException ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            }).execute("http://ip-api.com/json");
        }
    }



    /**
     * Builds the full number from the phone field and dial code, then hands it to openWhatsApp.
     * Numbers shorter than 7 characters after trimming are rejected with a toast. A number
     * starting with "+" or "00" is sent as typed, and any other number gets the dial code
     * prepended.
     */
    public void SendWhatsApp(View view) {
        String message = editMessage.getText().toString();
        String phone = editPhone.getText().toString().trim();
        String dialCode = textDialCode.getText().toString().trim();
        GlobalSettings.Log(dialCode+" "+phone);
        if (phone.trim().length()>=7){
            if (!phone.trim().startsWith("+") && !phone.trim().startsWith("00")) {

                // A leading trunk zero is dropped when a dial code is present: with "+44" and
                // "07700900123" the result is "+447700900123", while "7700900123" gives the same
                // number without the strip.
                if (phone.trim().startsWith("0") && dialCode.trim().length()>=2)
                {
                    openWhatsApp(dialCode + phone.substring(1), message);
                }else{
                    openWhatsApp(dialCode + phone, message);
                }
            }else{
                openWhatsApp(phone, message);
            }
        }else{
            GlobalSettings.Toast(getString( R.string.please_enter_phone_number),this);
        }
    }

    /**
     * Records the number and message through FBClass first, swallowing any error so the chat still
     * opens. Then it targets the WhatsApp package with the send URL, where only the message is
     * URL-encoded. A missing WhatsApp or any failure while building or starting the intent shows
     * the same "no WhatsApp" toast.
     */
    private void openWhatsApp(String phone, String message) {
        try {
            FBClass.MessageAdd(phone,message);
        }catch (Exception ignored){

        }
        try {
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);

            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(message, "UTF-8");
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));
            // resolveActivity checks that the WhatsApp package can handle the URL before starting
            // it, so a missing app shows a toast instead of an ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent);
            }else{
                GlobalSettings.Log("no whats app");
                Toast.makeText(this, R.string.no_whats_app,Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            GlobalSettings.Log(e);
            Toast.makeText(this, R.string.no_whats_app,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a searchable country dialog; a pick updates the dial code, flag and in-memory locale.
     * It also writes "locality"="1" and "cc", so later launches skip the IP lookup and reuse this
     * choice.
     */
    public void OpenCountrySelection(View view) {
        CountryPicker.Builder countryPicker = new CountryPicker.Builder().with(this).canSearch(true).theme(1);
        countryPicker.listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                GlobalSettings.Log(country.getName() + " " + country.getCode());
                textDialCode.setText(country.getDialCode());
                Picasso.get().load(country.getFlag()).into(imageView);
                GlobalSettings.Locale = country.getCode();
                GlobalGS.ss(context, "locality", "1");
                GlobalGS.ss(context, "cc", GlobalSettings.Locale);
            }
        }).build().showDialog(this);
    }

    /**
     * Acts as a toggle: a tap while the slide animation is still running cancels it, and a tap
     * while it is idle starts it again; each tap also shows a thank-you toast.
     */
    public void RotateMe(View view) {
        GlobalSettings.Toast("Thank you for using "+getString(R.string.app_name),this);
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            // animation still running
            view.getAnimation().cancel();
        } else {
            AnimateRobot((ImageView) view);
        }
    }
    /**
     * Slides the image back and forth by half the display width, e.g. 1080 px wide gives 540, so
     * it moves from -540 to +540 over 2000 ms and reverses forever until cancelled.
     */
    private void AnimateRobot(ImageView imageView){
        Display mDisplay = getWindowManager().getDefaultDisplay();
        int fromXDelta,toXDelta,fromYDelta,toYDelta;
        int width =  mDisplay.getWidth() / 2;
        // slide horizontally by half the screen width to each side
        fromXDelta = -1 * width ;
        toXDelta = width;
        fromYDelta = 0;
        toYDelta = 0;
        //now create a translation
        TranslateAnimation trans = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        trans.setDuration(2000);
        // setFillAfter(false) returns the view to its layout position once the animation is
        // cancelled.
        trans.setFillAfter(false);

        trans.setRepeatCount(Animation.INFINITE);
        trans.setRepeatMode(Animation.REVERSE);
        //now apply the animation
        imageView.startAnimation( trans );
    }
    /**
     * Opens a Telegram channel link through the tg scheme; no handler check is made before
     * startActivity.
     */
    public void SendTelegram(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=example_channel")));
    }
    public void OpenTemplate(View view) {
        startActivityForResult(new Intent(this, TemplatesActivity.class), PICK_TEMPLATE);
    }

    /**
     * PICK_TEMPLATE is used for the template screen and PICK_NUMBER for the camera screen.
     * Both read their value from the "result" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is checked before the extra is read; a cancelled pick leaves both fields
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == PICK_TEMPLATE) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra("result");
                editMessage.setText(message);
            }
        }else if (requestCode == PICK_NUMBER) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String number = data.getStringExtra("result");
                editPhone.setText(number);
            }
        }
    }

    /**
     * The camera screen returns a number under PICK_NUMBER, which onActivityResult writes into the
     * phone field.
     */
    public void OpenCamera(View view) {
        startActivityForResult(new Intent(WhatsAppActivity.this,CameraActivity.class),PICK_NUMBER);
    }

    /**
     * Without storage read permission this only requests it under code 101 and returns; the
     * Pictures folder is listed only on a tap made after the permission is granted.
     */
    public void ShowFiles(View view) {
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 101);
        } else {
            String path = Environment.getExternalStorageDirectory().toString() + "/Pictures";
            GlobalSettings.Log("Path: "+ path);
            File directory = new File(path);
            if (directory.exists()) {
                File[] files = directory.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory; an
                // empty array keeps the logging loop from failing.
                if (files == null) files = new File[0];
                GlobalSettings.Log("Size: "+ files.length);
                for (int i = 0; i < files.length; i++)
                {
                    GlobalSettings.Log("FileName:" + files[i].getName());
                }
            }else{
                GlobalSettings.Log("Path not exist: "+ path);
            }
        }
    }
    /**
     * Stores the activity as the shared context and finds the list view before LoadData, whose
     * callback uses both fields.
     */
    private void LoadRecentMessage()
    {
        context = this;
        lv = findViewById(R.id.lv);
        LoadData();
    }
    private void LoadData()
    {
        // Queries the "messages" data through FBClass by the "udid" field, using the device id set
        // in onCreate; the listener and the limit are set before ReadDB starts the read.
        FBClass fbc = new FBClass( null, "messages", "udid", GlobalSettings.UDID);
        fbc.setFBClassListener(new FBClass.FBClassListener() {
            @Override
            public void onFBDataAvailable(Task<QuerySnapshot> task) {
                // The list is rebuilt on each callback, and the adapter is replaced only when at
                // least one message was found, so an empty result leaves the list view as it was.
                messageList = new ArrayList<>();
                for (QueryDocumentSnapshot document : task.getResult()) {
                    WAMessages obj = document.toObject(WAMessages.class);
                    messageList.add(obj);
                }
                if (messageList!=null  && messageList.size()>0) {
                    WAMessageAdapter wa = new WAMessageAdapter(context, messageList, R.layout.item_message);
                    lv.setAdapter(wa);
                }
            }

            @Override
            public void onFBNoData(String error) {

            }

        });
        fbc.setLimited(true);
        fbc.ReadDB();
    }
}
