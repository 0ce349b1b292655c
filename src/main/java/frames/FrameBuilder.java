package frames;

import android.content.Context;
import android.widget.Toast;

import androidx.emoji2.text.u_2;

import gmstasks.FailureListener;

import java.nio.ByteBuffer;

import metadata.FrameMetadata;

/**
 * Two roles by constructor: (int) builds a vision frame; (Object) is the failure listener of a
 * recognition task, telling the person on the given screen what went wrong.
 */
public final class FrameBuilder implements FailureListener {
    public Object frame;
    private Object owner;

    public FrameBuilder(int kind) {
        u_2 built = new u_2();
        built.w = new FrameMetadata();
        frame = built;
    }

    public FrameBuilder(Object owner) {
        this.owner = owner;
    }

    /** Takes an NV21 buffer of the given size; format is the NV21 code the caller passes. */
    public void setImageData(ByteBuffer buffer, int width, int height, int format) {
        u_2 built = (u_2) frame;
        built.x = buffer;
        FrameMetadata metadata = (FrameMetadata) built.w;
        metadata.width = width;
        metadata.height = height;
    }

    @Override
    public void onFailure(Exception error) {
        Toast.makeText((Context) owner, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
