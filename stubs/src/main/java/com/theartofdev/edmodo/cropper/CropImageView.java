package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Stands in for the image cropper's view: shows an image, keeps a crop window over it (the whole
 * image unless set), rotates it and hands out the window's pixels.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    public Rect window;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        window = bm == null ? null : new Rect(0, 0, bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    /** Loads the image off the main thread, then shows it. */
    public void setImageUriAsync(Uri uri) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap loaded = BitmapFactory.decodeStream(in);
                main.post(() -> setImageBitmap(loaded));
            } catch (Exception e) {
                main.post(() -> setImageBitmap(null));
            }
        }).start();
    }

    /** Rotates the image by degrees (a multiple of 90); the window becomes the whole rotated image. */
    public void rotateImage(int degrees) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int turn = ((degrees / 90) % 4 + 4) % 4; turn > 0; turn--) {
            int[] turned = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + h - 1 - y] = pixels[y * w + x];
                }
            }
            pixels = turned;
            int t = w;
            w = h;
            h = t;
        }
        setImageBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
    }

    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
    }
}
