/*
 * Lets the user crop and rotate an image, then runs text recognition on the cropped bitmap.
 * onCreate fills the crop view either from the bitmap MainActivity left in its static fields or
 * from FlagStore.imageUri, and attaches CropClickListener with indices 0 and 1 to the done button
 * and the left-rotate layout. onClick handles the done and rotate view ids: for done it takes a
 * cached TextDetector for the shared MlKitContext, turns the cropped bitmap into a Frame, and
 * hands the recognition task to listeners that run on the main thread. onStart runs the
 * interstitial-ad counter shared with the other activities.
 */
package com.renlalio.imagetotext.Activity;

import app.ui.util.TaggedHolder;

import vision.ImageMetadata;

import frames.FrameBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.AdsHelper;
import com.google.android.gms.vision.Frame;

import gmstasks.MainThreadExecutor;
import gmstasks.TaskExecutorHolder;
import gmstasks.TaskImpl;

import metadata.FrameMetadata;

import com.google.android.gms.internal.firebase_ml.DetectorKey;
import com.google.android.gms.internal.firebase_ml.ImageConvert;
import com.google.android.gms.internal.firebase_ml.MlKitContext;
import com.google.android.gms.internal.firebase_ml.RecognitionInput;
import com.google.android.gms.internal.firebase_ml.TextRecognizer;
import com.renlalio.imagetotext.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import base.BaseActivity;

import core.AppInstance;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

import registry.MlContextHolder;

import common.AdCounter;
import common.FlagStore;
import common.TaskUtils;

import recognition.TextDetector;

import mlkit.core.MlKitException;

import images.VisionImage;

import callbacks.AdCallback;

import ui.CropClickListener;

import validation.Checks;

public class CropActivity extends BaseActivity implements View.OnClickListener {
    public ImageView doneButton;
    /**
     * Local copy of the persisted "showAds" count, refreshed and advanced on every onStart.
     */
    public int adCounter = 0;
    /**
     * Stays empty until onStart finds an interstitial due; once set it is never cleared for this
     * instance, so every later onStart of the same activity also tries to show one.
     */
    public String adUnitId = "";
    /**
     * Set in onCreate and read by onClick.
     */
    public CropImageView cropImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop1);
        AdsHelper.getInstance().getClass();
        AdsHelper.loadBanner(this);
        cropImageView = (CropImageView) findViewById(R.id.setImage);
        doneButton = (ImageView) findViewById(R.id.iv_done);
        // MainActivity raises this flag before starting this screen for a picked image; clearing
        // it here means a later launch falls back to FlagStore.imageUri unless the flag is raised
        // again.
        if (MainActivity.useSelectedBitmap) {
            MainActivity.useSelectedBitmap = false;
            cropImageView.setImageBitmap(MainActivity.selectedBitmap);
        } else {
            cropImageView.setImageUriAsync(FlagStore.imageUri);
        }
        this.doneButton.setOnClickListener(new CropClickListener(this, 0));
        findViewById(R.id.lytLeftRotate).setOnClickListener(new CropClickListener(this, 1));
        FlagStore.setupHeader(this, "Crop", false);
    }

    @Override
    public void onClick(View v) {
        int nv21Format = ImageFormat.NV21;
        int id = v.getId();
        if (id == R.id.iv_done) {
            Bitmap croppedImage = cropImageView.getCroppedImage();
            int contextFlags = MlContextHolder.flags;
            MlKitContext mlKitContext = ((MlContextHolder) AppInstance.getInstance().get(MlContextHolder.class)).mlKitContext;
            HashMap instances = TextDetector.instances;
            TextDetector detector;
            // Detectors are cached per DetectorKey in the static TextDetector.instances map;
            // holding the class lock across the get and the put makes look-up-then-insert one
            // step, so two callers for the same context end up sharing a single detector instead
            // of each creating one.
            synchronized (TextDetector.class) {
                Checks.checkNotNull(mlKitContext, "MlKitContext must not be null");
                Checks.checkNotNull(mlKitContext.engine.getPersistenceKey(), "Persistence key must not be null");
                DetectorKey detectorKey = DetectorKey.of(mlKitContext);
                HashMap detectors = TextDetector.instances;
                detector = (TextDetector) detectors.get(detectorKey);
                if (detector == null) {
                    detector = new TextDetector(detectorKey, null);
                    detectors.put(detectorKey, detector);
                }
            }
            VisionImage image = new VisionImage(croppedImage);
            int frameRotation = 0;
            // The detector must carry a recognizer before any frame is built; the condition and
            // its message are passed to checkArgument here.
            Checks.checkArgument("Either on-device or cloud text recognizer should be enabled.", detector.recognizer != null);
            TextRecognizer recognizer = detector.recognizer;
            Frame frame;
            // The Frame is built once per VisionImage and cached in image.frame; locking on the
            // image keeps two threads from building it twice, and a later call just reuses the
            // cached frame.
            synchronized (image) {
                if (image.frame == null) {
                    FrameBuilder builder = new FrameBuilder(9);
                    // A raw buffer takes the byte path with format and rotation; otherwise the
                    // frame carries the bitmap itself and only width and height are filled into
                    // its metadata.
                    if (image.buffer != null) {
                        // Only NV21 and YV12 buffers are accepted; any other format throws here
                        // before the builder receives data.
                        if (image.metadata.format != ImageFormat.NV21) {
                            if (image.metadata.format != ImageFormat.YV12) {
                                throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                            }
                            // YV12 data is converted and relabelled as NV21
                            ByteBuffer yv12Buffer = image.buffer;
                            ((Buffer) yv12Buffer).rewind();
                            // After the rewind, reading limit() bytes from position 0 copies the
                            // whole payload into a fresh array for conversion.
                            int limit = yv12Buffer.limit();
                            byte[] bytes = new byte[limit];
                            yv12Buffer.get(bytes, 0, limit);
                            // The converted bytes replace the buffer, and the metadata is rebuilt
                            // below with format NV21 so buffer and format stay consistent for the
                            // code after this block.
                            image.buffer = ByteBuffer.wrap(ImageConvert.yv12ToNv21(bytes));
                            int width = image.metadata.width;
                            Checks.checkArgument("Image buffer width should be positive.", width > 0);
                            int height = image.metadata.height;
                            Checks.checkArgument("Image buffer height should be positive.", height > 0);
                            int rotation = image.metadata.rotation;
                            // Rotation must be one of 0 to 3; the same range is checked again when
                            // frameRotation is chosen below.
                            Checks.checkCondition(rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3);
                            ImageMetadata converted = new ImageMetadata();
                            converted.width = width;
                            converted.height = height;
                            converted.rotation = rotation;
                            converted.format = ImageFormat.NV21;
                            image.metadata = converted;
                        }
                        ByteBuffer buffer = image.buffer;
                        int width = image.metadata.width;
                        int height = image.metadata.height;
                        int format = image.metadata.format;
                        // The nested conditional maps NV21 to NV21, YV12 to YV12 and anything else
                        // to 0, but after the conversion above only NV21 can reach this line.
                        builder.setImageData(buffer, width, height, format != ImageFormat.NV21 ? format != ImageFormat.YV12 ? 0 : ImageFormat.YV12 : nv21Format);
                        int rotation = image.metadata.rotation;
                        // Rotation values 0 to 3 are copied unchanged; for example 2 passes the
                        // first two tests, fails the third and sets frameRotation to 2. Any other
                        // value throws IllegalArgumentException.
                        if (rotation != 0) {
                            if (rotation != 1) {
                                if (rotation != 2) {
                                    if (rotation != 3) {
                                        throw new IllegalArgumentException("Invalid rotation: " + rotation);
                                    }
                                    frameRotation = 3;
                                } else {
                                    frameRotation = 2;
                                }
                            } else {
                                frameRotation = 1;
                            }
                        }
                        builder.frame.metadata.rotation = frameRotation;
                    } else {
                        // Bitmap path: the frame keeps the bitmap and its pixel size, while
                        // rotation stays at the metadata's own value.
                        Bitmap bitmap = image.getBitmap();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Frame builtFrame = builder.frame;
                        builtFrame.bitmap = bitmap;
                        FrameMetadata bitmapMetadata = builtFrame.metadata;
                        bitmapMetadata.width = width;
                        bitmapMetadata.height = height;
                    }
                    // The timestamp is copied on both paths, and the frame is cached only after
                    // the check that it holds either image data or a bitmap.
                    long timestamp = image.timestamp;
                    Frame builtFrame = builder.frame;
                    builtFrame.metadata.timestamp = timestamp;
                    if (builtFrame.imageData == null && builtFrame.bitmap == null) {
                        throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                    }
                    image.frame = builtFrame;
                }
                frame = image.frame;
            }
            FrameMetadata frameMetadata = frame.metadata;
            TaskImpl task;
            // Frames smaller than 32 pixels on either side are never sent to the engine; a 40 by
            // 20 crop, for example, gets an already failed task carrying an MlKitException with
            // code 3, which still reaches the failure listener below.
            if (frameMetadata.width >= 32 && frameMetadata.height >= 32) {
                task = recognizer.engine.recognize(recognizer.detectorKey, new RecognitionInput(frame));
            } else {
                task = TaskUtils.failedTask(new MlKitException("Image width and height should be at least 32!", 3));
            }
            // A successful result goes to a TaggedHolder built from this activity with tag 11, and
            // a failure goes to a FrameBuilder built from this activity.
            TaggedHolder taggedHolder = new TaggedHolder(this, 11);
            MainThreadExecutor mainExecutor = TaskExecutorHolder.mainThread;
            // Both listeners are registered on TaskExecutorHolder.mainThread.
            task.addOnSuccessListener(mainExecutor, taggedHolder);
            task.addOnFailureListener(mainExecutor, new FrameBuilder((Object) this));
            // Returning here keeps the rotate check below from running for the done button.
            return;
        }
        if (id == R.id.lytLeftRotate) {
            // Each tap turns the image a quarter turn; the negative angle gives the
            // counter-clockwise direction.
            cropImageView.rotateImage(-90);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.adCounter = AdCounter.getCount(getApplicationContext());
        // Every interval-th start triggers a load: with an interval of 3, a stored count of 3
        // resets the counter, loads an interstitial and leaves 1 stored, while counts 1 and 2 only
        // advance. getInterval must not return 0, since the remainder by zero throws
        // ArithmeticException.
        if (this.adCounter % AdCounter.getInterval(getApplicationContext()) == 0) {
            this.adCounter = 0;
            AdCounter.putCount(1, getApplicationContext(), "showAds");
            this.adUnitId = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, this.adUnitId);
        }
        this.adCounter++;
        Context applicationContext = getApplicationContext();
        AdCounter.putCount(this.adCounter, applicationContext, "showAds");
        // Showing depends only on adUnitId having been set at some point in this instance, not on
        // whether this particular start triggered a load.
        if (!this.adUnitId.equals("")) {
            AdsHelper.getInstance().showInterstitial(this, new AdCallback(6));
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
