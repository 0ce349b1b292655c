package frames;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.vision.Frame;

import gmstasks.FailureListener;

import java.nio.ByteBuffer;

import metadata.FrameMetadata;

/**
 * Two roles by constructor: (int) builds a vision frame; (Object) is the failure listener of a
 * recognition task, telling the person on the given screen what went wrong.
 */
public final class FrameBuilder implements FailureListener {
    public Frame frame;
    private Object owner;

    public FrameBuilder(int kind) {
        frame = new Frame();
        frame.metadata = new FrameMetadata();
    }

    public FrameBuilder(Object owner) {
        this.owner = owner;
    }

    /** Takes an NV21 buffer of the given size; format is the NV21 code the caller passes. */
    public void setImageData(ByteBuffer buffer, int width, int height, int format) {
        frame.imageData = buffer;
        FrameMetadata metadata = frame.metadata;
        metadata.width = width;
        metadata.height = height;
    }

    @Override
    public void onFailure(Exception error) {
        Toast.makeText((Context) owner, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
