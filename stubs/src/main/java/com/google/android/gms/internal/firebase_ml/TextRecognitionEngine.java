package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

import com.google.android.gms.vision.Frame;

import gmstasks.TaskImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import metadata.FrameMetadata;
import ocr.RecognizedText;

/**
 * Stands in for ML Kit's on-device text recognition engine. The frame's grey levels (a bitmap's
 * luminance, or the Y plane of an NV21 buffer) go to a PGM file that Debian's tesseract reads.
 */
public class TextRecognitionEngine {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Context context;

    public TextRecognitionEngine(Context context) {
        this.context = context;
    }

    /** The persistence key of the app this engine serves. */
    public Object getPersistenceKey() {
        return context.getPackageName();
    }

    /** Recognises the text of the frame off the main thread; the task completes with RecognizedText. */
    public TaskImpl recognize(Object options, RecognitionInput input) {
        Frame frame = input.frame;
        FrameMetadata metadata = frame.metadata;
        int width = metadata.width;
        int height = metadata.height;
        byte[] grey = new byte[width * height];
        if (frame.bitmap != null) {
            int[] pixels = new int[grey.length];
            frame.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                grey[i] = (byte) ((299 * ((c >> 16) & 255) + 587 * ((c >> 8) & 255) + 114 * (c & 255)) / 1000);
            }
        } else {
            ByteBuffer buffer = frame.imageData.duplicate();
            buffer.rewind();
            buffer.get(grey);
        }
        TaskImpl task = new TaskImpl();
        worker.execute(() -> {
            try {
                task.setResult(new RecognizedText(recognize(grey, width, height)));
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    private String recognize(byte[] grey, int width, int height) throws IOException, InterruptedException {
        File file = File.createTempFile("frame", ".pgm", context.getCacheDir());
        try {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(("P5\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                out.write(grey);
            }
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("Text recognition failed");
            }
            return text.trim();
        } finally {
            file.delete();
        }
    }
}
