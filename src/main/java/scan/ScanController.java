/*
 * Reads text in live camera frames. Each preview frame is wrapped as NV21 data and sent to the
 * on-device recognizer, which is shared per detector key, and results come back on the main
 * thread. The holding flag allows one frame in flight at a time. A failure or empty text clears
 * the flag so the next frame is read, while found text leaves it set, which pauses scanning. reset
 * clears both the listener and the flag.
 */
package scan;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.View;

import com.google.android.gms.vision.Frame;

import com.google.android.gms.internal.firebase_ml.TextRecognizer;
import com.google.android.gms.internal.firebase_ml.RecognitionInput;
import com.google.android.gms.internal.firebase_ml.DetectorKey;
import com.renlalio.imagetotext.Activity.LiveTranslationActivity;
import com.renlalio.imagetotext.Ocr.ScannerView;

import core.AppInstance;

import frames.FrameBuilder;

import gmstasks.FailureListener;
import gmstasks.TaskExecutorHolder;

import java.nio.ByteBuffer;

import ocr.RecognizedText;

import recognition.TextDetector;

import registry.MlContextHolder;

import tasks.SuccessListener;

/**
 * Recognises text in the scanner's camera frames, one frame at a time. While a listener is
 * registered, the first text found is shown on the screen and scanning pauses until reset.
 */
public final class ScanController implements Camera.PreviewCallback, SuccessListener, FailureListener {
    private final LiveTranslationActivity activity;
    public ScannerView scannerView;
    public ScanListener listener;
    /** Set while a frame is being read, and once text is found until reset. */
    private boolean holding;

    public ScanController(LiveTranslationActivity activity) {
        this.activity = activity;
        // The activity is the first listener, so frames are read from construction until the first
        // reset.
        this.listener = activity;
    }

    public void start() {
        scannerView.start(this);
    }

    /** Drops the current scan; nothing is delivered until a listener registers again. */
    public void reset() {
        if (listener != null) {
            // Lets the listener drop its scanner cache before it is detached.
            listener.destroyScannerCache();
        }
        listener = null;
        holding = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (holding || listener == null) {
            return;
        }
        // Set before the request, so frames arriving in the meantime are skipped.
        holding = true;
        Camera.Size size = camera.getParameters().getPreviewSize();
        FrameBuilder builder = new FrameBuilder(9);
        builder.setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21);
        DetectorKey key = DetectorKey.of(((MlContextHolder) AppInstance.getInstance().get(MlContextHolder.class)).mlKitContext);
        TextDetector detector;
        // The lookup and insert share one class-wide lock, so each key gets one detector.
        synchronized (TextDetector.class) {
            detector = (TextDetector) TextDetector.instances.get(key);
            if (detector == null) {
                detector = new TextDetector(key, null);
                TextDetector.instances.put(key, detector);
            }
        }
        TextRecognizer recognizer = detector.recognizer;
        recognizer.engine.recognize(recognizer.detectorKey, new RecognitionInput(builder.frame))
                .addOnSuccessListener(TaskExecutorHolder.mainThread, this)
                .addOnFailureListener(TaskExecutorHolder.mainThread, this);
    }

    @Override
    public void onSuccess(Object result) {
        String text = ((RecognizedText) result).text;
        // Empty text, or a listener detached by reset, resumes scanning; otherwise holding stays
        // set and the text stays on screen.
        if (listener == null || text.isEmpty()) {
            holding = false;
            return;
        }
        activity.detectedText.setText(text);
        activity.recognizedText = text;
        activity.scanButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Exception error) {
        // Clears the flag so the next preview frame is tried.
        holding = false;
    }
}
