/*
 * Checks the live camera screen end to end. setUp feeds the camera preview one NV21 frame carrying
 * the word HELLO and waits until the activity holds recognized text, so each test starts from that
 * state. One test expects the text to be shown and a tap on translate to start TranslatorActivity
 * with it in the text extra. The other expects rescan to blank the text and hide the scan button
 * until three seconds pass.
 */
package scan;

import static frames.CropJobTest.await;
import static frames.CropJobTest.hello;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.renlalio.imagetotext.Activity.LiveTranslationActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import setup.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {
    private LiveTranslationActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        AppSetup.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(LiveTranslationActivity.class).setup().get();
        // The camera sees a sign saying HELLO: an NV21 frame whose luminance holds the text.
        Camera camera = activity.scanner.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds width*height luminance bytes followed by half as many chroma bytes, so a
        // 640x480 preview needs 460800 bytes; copyOf sizes the image to that length.
        byte[] frame = Arrays.copyOf(hello(size.width, size.height), size.width * size.height * 3 / 2);
        // The chroma half is set to 128, the neutral value, so only the luminance carries the
        // text.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        shadowOf(camera).invokePreviewCallback(frame);
        // await polls until recognizedText is set, so neither test reads the views before
        // recognition has finished.
        await(() -> activity.recognizedText != null);
    }

    @Test
    public void textInViewShowsAndTranslates() {
        assertEquals("HELLO", activity.detectedText.getText().toString());
        assertEquals(View.VISIBLE, activity.scanButton.getVisibility());
        activity.findViewById(R.id.tranLate).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HELLO", next.getStringExtra("text"));
    }

    @Test
    public void rescanClearsTextAndScanButtonReturns() {
        activity.findViewById(R.id.btn_scan).performClick();
        assertEquals(" ", activity.detectedText.getText().toString());
        assertNull(activity.recognizedText);
        assertEquals(View.INVISIBLE, activity.scanButton.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.scanButton.getVisibility());
    }
}
