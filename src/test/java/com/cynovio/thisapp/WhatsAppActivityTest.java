/*
 * Tests the main screen and its helpers under Robolectric, starting a new WhatsAppActivity through
 * AppHost for each launch. Messages are written straight into the Firestore "messages" collection
 * by store and read back through FBClass by read, which idles the main looper so results arrive
 * before it returns. Started activities are caught by the activity shadow instead of running, and
 * installWhatsApp makes WhatsApp resolvable for the send tests. Several tests rely on state kept
 * across launches within one test: stored settings such as "cc", "locality" and "rating", and the
 * requests recorded in AppHost.lookups.
 */
package com.cynovio.thisapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.cynovio.thisapp.model.WAMessages;
import com.cynovio.thisapp.utils.FBClass;
import com.cynovio.thisapp.utils.GlobalGS;
import com.cynovio.thisapp.utils.GlobalSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.install();
    }

    /** The README's start: launches the app and prints what its screen shows. */
    @Test
    public void start() {
        WhatsAppActivity activity = AppHost.start();
        CharSequence title = activity.getActionBar().getTitle();
        System.out.println("Title: " + title);
        assertEquals("Direct Chat", title.toString());
        // The title must be a Spanned with a bold StyleSpan at index 0, or the cast or the lookup
        // fails.
        assertEquals(android.graphics.Typeface.BOLD, ((Spanned) title).getSpans(0, title.length(), StyleSpan.class)[0].getStyle());
        assertEquals("Version: 1.0", text(activity, R.id.app_version));
        System.out.println(text(activity, R.id.app_version) + "\nCountry: " + text(activity, R.id.country_dial_code));
        // The speed dial's three actions in order; each is a ViewGroup whose first child is its
        // label.
        int[] actions = {R.id.fab11, R.id.fab22, R.id.fab33};
        String[] labels = {"Share", "Rate", "Feedback"};
        for (int i = 0; i < actions.length; i++) {
            android.view.ViewGroup row = activity.findViewById(R.id.speedDial).findViewById(actions[i]);
            assertEquals(labels[i], ((TextView) row.getChildAt(0)).getText().toString());
            System.out.println("Speed dial: " + labels[i]);
        }
    }

    /** A number on the clipboard fills the phone; shared text goes by IsNumber. */
    @Test
    public void clipboardAndSharedTextFillTheFields() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("n", "0501234567"));
        // A number on the clipboard fills the phone field as soon as the screen starts.
        assertEquals("0501234567", text(AppHost.start(), R.id.edit_phone));

        // The same share intent is reused; each putExtra replaces EXTRA_TEXT before the next
        // launch.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        WhatsAppActivity activity = AppHost.start(share.putExtra(Intent.EXTRA_TEXT, "See you at 5"));
        // "See you at 5" fails IsNumber, so it goes to the message field while the phone keeps the
        // clipboard number.
        assertEquals("See you at 5", text(activity, R.id.edit_message));
        assertEquals("0501234567", text(activity, R.id.edit_phone));
        activity = AppHost.start(share.putExtra(Intent.EXTRA_TEXT, "0559876543"));
        // "0559876543" passes IsNumber, so the shared text replaces the clipboard number in the
        // phone field.
        assertEquals("0559876543", text(activity, R.id.edit_phone));
    }

    /** The first start asks the lookup service; its answer sets and stores the country. */
    @Test
    public void countryLookupOnFirstStartOnly() throws Exception {
        WhatsAppActivity activity = AppHost.start();
        // Waits until a lookup request is recorded, then settles so its answer is applied before
        // the fields are read.
        AppHost.waitFor(() -> !AppHost.lookups.isEmpty());
        AppHost.settle();
        assertEquals("http://ip-api.com/json", AppHost.lookups.get(0));
        assertEquals("+966", text(activity, R.id.country_dial_code));
        assertEquals("0", GlobalGS.gs(activity, "locality", "0"));

        // An HTML page where JSON is expected must leave the dial code and the "locality" of "0"
        // as they were.
        AppHost.lookupAnswer = "<html><body>Sign in to this network</body></html>";
        WhatsAppActivity portal = AppHost.start();
        // A second request is expected because "locality" is still "0" after the failed answer.
        AppHost.waitFor(() -> AppHost.lookups.size() > 1);
        AppHost.settle();
        assertEquals("+966", text(portal, R.id.country_dial_code));
        assertEquals("0", GlobalGS.gs(portal, "locality", "0"));

        AppHost.lookupAnswer = "{\"countryCode\":\"AE\",\"status\":\"success\"}";
        WhatsAppActivity second = AppHost.start();
        // Waits on the field itself, since the answer is applied after start returns.
        AppHost.waitFor(() -> text(second, R.id.country_dial_code).equals("+971"));
        assertEquals("+971", text(second, R.id.country_dial_code));
        // A successful answer sets "locality" to "1" and stores the country code in "cc".
        assertEquals("1", GlobalGS.gs(second, "locality", "0"));
        assertEquals("AE", GlobalGS.gs(second, "cc", ""));

        // With "locality" at "1", a later launch must restore "+971" from the stored code and make
        // no new request.
        int asked = AppHost.lookups.size();
        WhatsAppActivity third = AppHost.start();
        assertEquals("+971", text(third, R.id.country_dial_code));
        AppHost.settle();
        assertEquals(asked, AppHost.lookups.size());
    }

    /** The picker filters as you type; a tap sets the dial code and flag and stores "cc". */
    @Test
    public void countryPickerFiltersAndSelects() throws Exception {
        WhatsAppActivity activity = AppHost.start();
        activity.findViewById(R.id.country_dial_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker's content is a LinearLayout holding the filter EditText first and the
        // ListView second.
        LinearLayout content = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText("emirates");
        ListView list = (ListView) content.getChildAt(1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("United Arab Emirates (+971)", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        assertFalse(dialog.isShowing());
        assertEquals("+971", text(activity, R.id.country_dial_code));
        assertEquals("AE", GlobalGS.gs(activity, "cc", ""));
        ImageView flag = activity.findViewById(R.id.iv_country);
        AppHost.waitFor(() -> flag.getDrawable() != null);
        // The flag address AppHost records uses the lower-case country code.
        assertTrue(AppHost.flags.contains("https://flagcdn.com/w40/ae.png"));
        assertNotNull(flag.getDrawable());
    }

    /** Send opens WhatsApp with the full number and the encoded message, and stores it. */
    @Test
    public void sendOpensWhatsAppAndStoresTheMessage() throws Exception {
        installWhatsApp();
        WhatsAppActivity activity = AppHost.start();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("0501234567");
        ((EditText) activity.findViewById(R.id.edit_message)).setText("Hi there & bye");
        activity.findViewById(R.id.btn_send).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The message is form-encoded: each space becomes "+" and "&" becomes "%26", so it cannot
        // split off a new query parameter.
        assertEquals("https://api.whatsapp.com/send?phone=+966501234567&text=Hi+there+%26+bye", sent.getDataString());
        // The send also stores the message under this device's UDID, with the full number as its
        // mobile.
        List<WAMessages> stored = messages(GlobalSettings.UDID);
        assertEquals(1, stored.size());
        assertEquals("+966501234567", stored.get(0).getMobile());
        assertEquals("Hi there & bye", stored.get(0).getMessage());
    }

    /** SendWhatsApp's number rules: prefixes, the trunk zero, the minimum length, no WhatsApp. */
    @Test
    public void sendNumberRules() {
        WhatsAppActivity activity = AppHost.start();
        // "050123" has only six digits and is rejected with the enter-number toast; nothing is
        // started, so send returns null.
        assertEquals(null, send(activity, "+966 50", "050123"));
        assertEquals(app().getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
        // A valid number still sends nothing while no app handles the link, and the no_whats_app
        // toast shows.
        assertNull(send(activity, "+966", "0501234567"));
        assertEquals(app().getString(R.string.no_whats_app), ShadowToast.getTextOfLatestToast());
        installWhatsApp();
        // Without a leading zero the dial code is put in front: "501234567" becomes
        // "+966501234567".
        assertEquals("+966501234567", send(activity, "+966", "501234567"));
        // Numbers that already start with "00" or "+" are sent as typed, ignoring the dial code.
        assertEquals("0044201234567", send(activity, "+966", "0044201234567"));
        assertEquals("+44201234567", send(activity, "+966", "+44201234567"));
        // With an empty dial code the number is sent unchanged, leading zero included.
        assertEquals("0501234567", send(activity, "", "0501234567"));
    }

    private static String send(WhatsAppActivity activity, String dialCode, String phone) {
        ((TextView) activity.findViewById(R.id.country_dial_code)).setText(dialCode);
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        // SendWhatsApp is called with a null view, so it must not use its argument.
        activity.SendWhatsApp(null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // Uri.getQueryParameter decodes "+" as a space, so replace turns "+966…" back from "
        // 966…"; null means nothing was started.
        return sent == null ? null : Uri.parse(sent.getDataString()).getQueryParameter("phone").replace(' ', '+');
    }

    /** This device's messages show; a row's delete removes it from the store and the list. */
    @Test
    public void recentMessagesShowAndDelete() {
        // Two messages carry this device's Android ID and one another id; only those two may show.
        store("20260101100000", Settings.System.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID));
        store("20260101100001", Settings.System.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID));
        store("20260101100002", "another-device");
        WhatsAppActivity activity = AppHost.start();
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        // Row 0 is the first stored message: its mobile is "+96650" followed by its datedSort.
        assertEquals("+9665020260101100000", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        // The row's own delete removes the message from the list and the store, leaving the second
        // one.
        row.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(1, messages(GlobalSettings.UDID).size());
        assertEquals("20260101100001", messages(GlobalSettings.UDID).get(0).getDatedSort());
    }

    /** Share, Rate and Feedback in the speed dial. */
    @Test
    public void speedDialActions() {
        WhatsAppActivity activity = AppHost.start();
        View dial = activity.findViewById(R.id.speedDial);
        dial.findViewById(R.id.fab11).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share opens a chooser whose wrapped intent carries the store address in its https form.
        assertEquals(STORE.replace("http:", "https:"), share.getStringExtra(Intent.EXTRA_TEXT));
        dial.findViewById(R.id.fab22).performClick();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // Rate opens the store address and stores "rating" as "1", the value that stops the rating
        // prompt.
        assertEquals("1", GlobalGS.gs(activity, "rating", "0"));
        dial.findViewById(R.id.fab33).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The store listing address opened by Rate and by the rating prompt.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=com.cynovio.thisapp";

    /** A tap starts the robot's slide with the thank-you toast; the next tap stops it. */
    @Test
    public void robotSlidesAndStops() {
        WhatsAppActivity activity = AppHost.start();
        View robot = activity.findViewById(R.id.robot);
        robot.performClick();
        assertEquals("Thank you for using Direct Chat", ShadowToast.getTextOfLatestToast());
        assertTrue(robot.getAnimation() instanceof TranslateAnimation);
        // Drawing the window is what starts the animation under Robolectric, so hasStarted is only
        // checked after the draw.
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(screen));
        assertTrue(robot.getAnimation().hasStarted());
        assertFalse(robot.getAnimation().hasEnded());
        // A second tap must end the running animation rather than start a new one.
        robot.performClick();
        assertTrue(robot.getAnimation().hasEnded());
    }

    /** Telegram opens the channel. */
    @Test
    public void telegramOpensTheChannel() {
        WhatsAppActivity activity = AppHost.start();
        activity.findViewById(R.id.btn_telegram).performClick();
        assertEquals("tg://resolve?domain=example_channel", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Templates and Camera are started for a result that fills the message or the phone. */
    @Test
    public void templatesAndCameraResultsFillTheFields() {
        WhatsAppActivity activity = AppHost.start();
        activity.findViewById(R.id.btn_templates).performClick();
        Intent templates = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TemplatesActivity.class.getName(), templates.getComponent().getClassName());
        // A templates result goes to the message field; a camera result, below, goes to the phone
        // field.
        shadowOf(activity).receiveResult(templates, Activity.RESULT_OK, new Intent().putExtra("result", "On my way"));
        assertEquals("On my way", text(activity, R.id.edit_message));
        activity.findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", "+971501234567"));
        assertEquals("+971501234567", text(activity, R.id.edit_phone));
    }

    /** Files asks for storage access first; with it, it reads the Pictures folder. */
    @Test
    public void filesAskForStorageAccess() throws Exception {
        WhatsAppActivity activity = AppHost.start();
        activity.findViewById(R.id.btn_files).performClick();
        // Without storage access, Files asks for it with request code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granting on the application shadow makes the permission check pass for the next launch.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        WhatsAppActivity granted = AppHost.start();
        granted.findViewById(R.id.btn_files).performClick();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // Pictures is replaced by a plain file; with access granted, the click must still go
        // through without asking.
        assertTrue(pictures.delete() && pictures.createNewFile());
        granted.findViewById(R.id.btn_files).performClick();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    /** The rating prompt shows from the third launch on, until Rate is chosen. */
    @Test
    public void ratePromptAfterLaunchesUntilRated() {
        AppHost.start();
        AppHost.start();
        // The first two launches show no rating prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        WhatsAppActivity third = AppHost.start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Pressing Rate stores "rating" as "1" and opens the store address; idling runs what the
        // click posts.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", GlobalGS.gs(third, "rating", "0"));
        assertEquals(STORE, shadowOf(third).getNextStartedActivity().getDataString());
        // reset clears the latest dialog, so the null below means the next launch showed none once
        // rated.
        ShadowAlertDialog.reset();
        AppHost.start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A read given a context shows the loading dialog until the read completes. */
    @Test
    public void readWithContextShowsLoadingDialog() {
        WhatsAppActivity activity = AppHost.start();
        final boolean[] answered = {false};
        // Given an activity, FBClass shows the loading dialog as soon as it is built, before
        // ReadDB.
        FBClass read = new FBClass(activity, "messages", "udid", "nobody", listener(answered));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(loading.findViewById(R.id.imageRotation).getAnimation());
        // "nobody" has no messages; either callback sets the flag, and the dialog must close after
        // the read answers.
        read.ReadDB();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
        assertFalse(loading.isShowing());
    }

    /** FBClass's query shapes: filter, order, both, and the limit of 10. */
    @Test
    public void readShapesAndLimit() {
        // Stores twelve messages: even i (10 to 20) under "even" and odd i (11 to 21) under "odd",
        // six each.
        for (int i = 10; i < 22; i++) {
            store("202601011000" + i, i % 2 == 0 ? "even" : "odd");
        }
        // Unlimited and filtered: all six "even" messages.
        assertEquals(6, read(new FBClass(null, "messages", "udid", "even"), false).size());
        // The limit of 10 does not cut the six matches, so size plus 4 equals 10.
        assertEquals(10, read(new FBClass(null, "messages", "udid", "even", "datedSort", Query.Direction.DESCENDING), true).size() + 4);
        List<WAMessages> newestOdd = read(new FBClass(null, "messages", "udid", "odd", "datedSort", Query.Direction.DESCENDING), true);
        // Newest first by datedSort, so the "odd" message with i = 21 comes first.
        assertEquals("20260101100021", newestOdd.get(0).getDatedSort());
        // Ordered but unfiltered: the limit cuts the twelve or more messages to 10.
        assertEquals(10, read(new FBClass(null, "messages", "datedSort", Query.Direction.ASCENDING), true).size());
        // No filter and no limit: every message in the collection, at least the twelve stored
        // here.
        assertTrue(read(new FBClass(null, "messages"), false).size() >= 12);
    }

    /**
     * Collects each returned document as a WAMessages and ignores the no-data answer.
     */
    private static List<WAMessages> read(FBClass fbc, boolean limited) {
        final List<WAMessages> found = new ArrayList<>();
        fbc.setFBClassListener(new FBClass.FBClassListener() {
            @Override
            public void onFBDataAvailable(Task<QuerySnapshot> task) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    found.add(document.toObject(WAMessages.class));
                }
            }

            @Override
            public void onFBNoData(String s) {
            }
        });
        fbc.setLimited(limited);
        fbc.ReadDB();
        // Without idling, callbacks posted to the main thread would not have run and the list
        // would be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    private static FBClass.FBClassListener listener(final boolean[] answered) {
        // Sets the flag on either callback, so the test checks only that the read answered, not
        // what it found.
        return new FBClass.FBClassListener() {
            @Override
            public void onFBDataAvailable(Task<QuerySnapshot> task) {
                answered[0] = true;
            }

            @Override
            public void onFBNoData(String s) {
                answered[0] = true;
            }
        };
    }

    /** IsNumber, which decides where clipboard and shared text go. */
    @Test
    public void isNumberRules() {
        // Digits with a space inside pass; "12" is too short and "+" or "-" fails it.
        assertTrue(GlobalSettings.IsNumber("12 3"));
        assertTrue(GlobalSettings.IsNumber("0501234567"));
        assertFalse(GlobalSettings.IsNumber("12"));
        assertFalse(GlobalSettings.IsNumber("+123"));
        assertFalse(GlobalSettings.IsNumber("1-23"));
        // Blank and null text are not numbers, so they never fill the phone field.
        assertFalse(GlobalSettings.IsNumber(" "));
        assertFalse(GlobalSettings.IsNumber(null));
    }

    /** GetCurrentDateTime writes the hour in 24-hour form, so afternoon times read and sort apart. */
    @Test
    public void currentDateTimeIsTwentyFourHour() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        // The offset (14 - utcHour) hours makes local time 14 o'clock: with utcHour 9 the zone is
        // +5 hours, giving 14.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((14 - utcHour) * 3600000, "afternoon"));
        try {
            String hour = GlobalSettings.GetCurrentDateTime().substring(11, 13);
            // At least 14, not exactly 14, because the hour may roll over between the two clock
            // reads.
            assertTrue(hour, Integer.parseInt(hour) >= 14);
        } finally {
            // Restores the default zone so later tests see the usual time.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** GlobalGS's defaults, which the country lookup and the rating prompt rest on. */
    @Test
    public void settingsDefaults() {
        Context context = app();
        // gs returns the given default while the key is unset.
        assertEquals("SA", GlobalGS.gs(context, "cc", "SA"));
        assertEquals(0, GlobalGS.gsInt(context, "launch_count", "0"));
        GlobalGS.ss(context, "launch_count", "4");
        assertEquals(4, GlobalGS.gsInt(context, "launch_count", "0"));
        // GetSettingInt returns its default 7 even though "launch_count" holds "4" through ss, so
        // it does not read what ss stored.
        assertEquals(7, GlobalGS.GetSettingInt(context, "launch_count", "7"));
        assertTrue(GlobalGS.GetSplashScreen(context));
        // ds removes the key, so gsInt falls back to the default again.
        GlobalGS.ds(context, "launch_count");
        assertEquals(0, GlobalGS.gsInt(context, "launch_count", "0"));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void store(String datedSort, String udid) {
        // Text and mobile both end with datedSort, so rows can be told apart; the document id
        // pairs datedSort and udid so each message gets its own document.
        WAMessages message = new WAMessages("Hello " + datedSort, "+96650" + datedSort);
        message.setUDID(udid);
        message.setDatedSort(datedSort);
        message.setDocID(datedSort + "_" + udid);
        // Writes straight to the collection, bypassing the app, so tests can set up messages
        // before a launch.
        FirebaseFirestore.getInstance().collection("messages").document(message.getDocID()).set(message);
    }

    private static List<WAMessages> messages(String udid) {
        // Every message with this udid, unlimited and unordered.
        return read(new FBClass(null, "messages", "udid", udid), false);
    }

    static void installWhatsApp() {
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        // Registers an activity under the WhatsApp package with a VIEW, DEFAULT, https filter so
        // the send link resolves to it; without it the send stops at the no_whats_app toast.
        pm.addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(whatsApp, filter);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
