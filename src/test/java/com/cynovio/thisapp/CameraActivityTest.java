/*
 * Drives CameraActivity from the main screen's camera button under Robolectric, feeding it a
 * generated photo instead of a real camera and passing its result back to the main screen. Each
 * test starts with a known number in the phone field, so it can tell whether a scan replaced it.
 */
package com.cynovio.thisapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /** The camera's thumbnail is small. */
    static final int SIZE = 100;
    WhatsAppActivity main;
    EditText phone;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        main = AppHost.start();
        phone = main.findViewById(R.id.edit_phone);
        phone.setText("0551112222");
    }

    @Test
    public void qrCodeNumberFillsThePhoneAndSendGoesThere() throws Exception {
        // A tel: code with a leading plus keeps the plus, and the send button then uses the
        // scanned number.
        takePhotoFromMainScreen(qrCode("tel:+966 50 123 4567"));
        assertEquals("+966501234567", phone.getText().toString());
        WhatsAppActivityTest.installWhatsApp();
        main.findViewById(R.id.btn_send).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+966501234567&text=",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void codeWithoutPlusGivesItsDigits() throws Exception {
        takePhotoFromMainScreen(qrCode("https://wa.me/971501234567"));
        assertEquals("971501234567", phone.getText().toString());
    }

    @Test
    public void plainPhotoLeavesThePhone() {
        // A uniform gray photo holds no code, so decoding fails, the toast shows and the phone
        // field keeps its text.
        int[] pixels = new int[SIZE * SIZE];
        java.util.Arrays.fill(pixels, Color.GRAY);
        takePhotoFromMainScreen(pixels);
        assertEquals("0551112222", phone.getText().toString());
        assertEquals(main.getString(R.string.no_code_found), ShadowToast.getTextOfLatestToast());
    }

    private static int[] qrCode(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        int[] pixels = new int[SIZE * SIZE];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major: i % SIZE is the column and i / SIZE the row, matching
            // BitMatrix.get(x, y) and the stride SIZE that setPixels uses.
            pixels[i] = code.get(i % SIZE, i / SIZE) ? Color.BLACK : Color.WHITE;
        }
        return pixels;
    }

    /** Opens the camera screen from the main screen, hands it the photo and returns its result. */
    private void takePhotoFromMainScreen(int[] pixels) {
        main.findViewById(R.id.btn_camera).performClick();
        // Keeps the intent main started for a result, so that main's result can later be delivered
        // against it.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, opened).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        // Checks that the camera screen asked for an image capture as soon as it was set up.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        photo.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        // The photo is delivered as the "data" extra, where a capture intent puts its thumbnail.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Forwards the camera's result code and intent as main's result, as the system would when
        // the camera screen finishes.
        shadowOf(main).receiveResult(opened, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
