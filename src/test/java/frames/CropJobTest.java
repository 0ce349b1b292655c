/*
 * Tests text recognition in CropActivity. hello draws block letters into grey levels, and crop
 * hands a bitmap to a new CropActivity through MainActivity's static fields. The test then presses
 * rotate and done, and await polls while idling the main looper until the result arrives.
 * Recognized text opens TranslatorActivity with a "text" extra; a blank image or one under 32 px
 * gets a toast instead.
 */
package frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.renlalio.imagetotext.Activity.CropActivity;
import com.renlalio.imagetotext.Activity.MainActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import setup.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class CropJobTest {
    private static final int[][] GLYPHS = {{17, 17, 17, 31, 17, 17, 17}, {31, 16, 16, 30, 16, 16, 31},
            {16, 16, 16, 16, 16, 16, 31}, {14, 17, 17, 17, 17, 17, 14}};

    /** Grey levels of a w x h image: "HELLO" in 20 px block letters on white. */
    public static byte[] hello(int w, int h) {
        // One byte per pixel in row-major order, all 255 to start.
        byte[] grey = new byte[w * h];
        Arrays.fill(grey, (byte) 255);
        for (int c = 0; c < 5; c++) {
            // Both Ls share one glyph because each letter of "HELLO" is looked up by its index in
            // "HELO".
            int[] glyph = GLYPHS["HELO".indexOf("HELLO".charAt(c))];
            for (int y = 0; y < 28; y++) {
                for (int x = 0; x < 20; x++) {
                    // Each glyph cell is a 4×4 pixel block: y/4 picks one of the 7 rows and bit 4
                    // - x/4 one of the 5 columns, so a letter is 20×28 pixels. Letters start at x
                    // 12, 36, 60, 84 and 108 and begin 12 rows down, so the last one ends at x 128
                    // and y 40, which fits the 160×52 image used below.
                    if ((glyph[y / 4] >> (4 - x / 4) & 1) == 1) {
                        grey[(12 + y) * w + 12 + c * 24 + x] = 0;
                    }
                }
            }
        }
        return grey;
    }

    /** Waits for recognition (tesseract runs off the main thread) while the main looper runs. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 50 ms apart (about 10 seconds), and then returns without
        // failing, leaving a timeout to the caller's next assertion. Each poll idles the main
        // looper so results posted back to it are handled.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() {
        AppSetup.initialize(RuntimeEnvironment.getApplication());
    }

    private CropActivity crop(int w, int h, int[] colors) {
        // Both static fields must be set before the activity is built, because it takes the bitmap
        // during creation.
        MainActivity.selectedBitmap = Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
        MainActivity.useSelectedBitmap = true;
        return Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    @Test
    public void rotatedTextOpensTranslator() throws InterruptedException {
        int w = 160, h = 52;
        byte[] grey = hello(w, h);
        int[] turnedRight = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Turns the image a quarter turn clockwise, so pixel (x, y) goes to row x, column
                // h-1-y of an image h wide. Masking with 255 undoes sign extension, and
                // multiplying by 0x010101 copies the grey into R, G and B, so grey 255 becomes
                // 0xFFFFFFFF.
                turnedRight[x * h + h - 1 - y] = 0xFF000000 | (grey[y * w + x] & 255) * 0x010101;
            }
        }
        // The turned image is h wide and w tall (52×160), and the left-rotate click turns it back
        // upright before done is pressed.
        CropActivity activity = crop(h, w, turnedRight);
        activity.findViewById(R.id.lytLeftRotate).performClick();
        activity.findViewById(R.id.iv_done).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HELLO", next.getStringExtra("text"));
    }

    @Test
    public void blankAndTinyImagesTellThePerson() throws InterruptedException {
        int[] white = new int[100 * 100];
        Arrays.fill(white, 0xFFFFFFFF);
        CropActivity blank = crop(100, 100, white);
        blank.findViewById(R.id.iv_done).performClick();
        // A blank image gives "No Text Found" as a toast and the activity stays open.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Text Found", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());

        // At 31 pixels wide, the image is refused before any recognition, so a single main-looper
        // idle shows the toast and no activity is started.
        CropActivity tiny = crop(31, 100, Arrays.copyOf(white, 3100));
        tiny.findViewById(R.id.iv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image width and height should be at least 32!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Activity) tiny).getNextStartedActivity());
    }
}
