/*
 * Launches the system camera as soon as it is created, decodes any QR code or barcode in the
 * returned photo with ZXing, and hands back the phone number it holds. The caller gets RESULT_OK
 * with the number under "result", or RESULT_CANCELED when no photo or no code came back.
 */
package com.cynovio.thisapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.cynovio.thisapp.utils.GlobalSettings;

/**
 * Asks the camera app for a photo and reads the phone number in its QR code or barcode. The
 * number goes back as "result": the code's digits, with a leading "+" when the code has one.
 */
public class CameraActivity extends Activity {
    static final int TAKE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or a missing "data" thumbnail leaves photo null, and the screen
        // cancels.
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Pixels are read row by row with the bitmap's width as the stride, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[photo.getWidth() * photo.getHeight()];
        photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(photo.getWidth(), photo.getHeight(), pixels)))).getText();
            // Keeps digits and plus signs, then keeps a plus only in front: "tel:+966 50 123 4567"
            // gives "+966501234567", and "12+34" gives "1234".
            String number = text.replaceAll("[^0-9+]", "");
            number = (number.startsWith("+") ? "+" : "") + number.replace("+", "");
            setResult(RESULT_OK, new Intent().putExtra("result", number));
        } catch (ReaderException e) {
            GlobalSettings.Toast(getString(R.string.no_code_found), this);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
