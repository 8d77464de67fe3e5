/*
 * Types text into the QR screen, generates a code, and decodes the image back with the ZXing
 * reader to prove the bitmap holds the same text. It then shares the image and checks that the
 * chooser wraps an image send intent carrying a stream. The same screen is next given text too
 * long for any QR code and then empty text, and both must leave the image view with no bitmap.
 * Each read casts the view's drawable to BitmapDrawable, so the screen has to keep a
 * BitmapDrawable there even when its bitmap is null.
 */
package com.dorraro.changing.life.bangla.qrcodegenrate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenrateQRActivityTest {
    @Test
    public void typedTextBecomesAReadableQrImageThatIsShared() throws Exception {
        GenrateQRActivity activity = Robolectric.buildActivity(GenrateQRActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.editText.setText("https://example.org/?q=qr+text");
        activity.generateButton.performClick();

        Bitmap qr = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // The generated image is expected to be 500 pixels wide, and the pixel reads below assume
        // it is also 500 tall.
        assertEquals(500, qr.getWidth());
        int[] pixels = new int[500 * 500];
        // getPixels fills the array row by row with a stride of 500, the ARGB layout
        // RGBLuminanceSource reads; HybridBinarizer then reduces it to black and white for
        // decoding.
        qr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(500, 500, pixels)));
        assertEquals("https://example.org/?q=qr+text", new QRCodeReader().decode(image).getText());

        activity.shareButton.performClick();
        // Sharing goes through a chooser, so the actual send intent is the EXTRA_INTENT parcelled
        // inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Text too long for a QR code leaves no code from the earlier text.
        activity.editText.setText(new String(new char[8000]).replace('\0', 'x'));
        activity.generateButton.performClick();
        assertNull(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());

        // Empty text makes no QR code: the image is cleared.
        activity.editText.setText("");
        activity.generateButton.performClick();
        // Both the kept bitmap field and the bitmap shown in the view must be cleared.
        assertNull(activity.qrBitmap);
        assertNull(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
    }
}
