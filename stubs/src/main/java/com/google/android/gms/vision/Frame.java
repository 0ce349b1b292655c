package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import metadata.FrameMetadata;

/**
 * Stands in for the vision library's frame: its metadata, an NV21 buffer or a bitmap.
 */
public class Frame {
    public FrameMetadata metadata;
    public ByteBuffer imageData;
    public Bitmap bitmap;
}
