/*
 * Holds one top-IR image frame (capture time, sizes, stride and pixel bytes) and serializes it
 * into a big-endian byte record with toBytes. Both constructors set the type code from
 * ShareDataType.TOPIR_IMG. That code leads the record, followed by the timestamp, five int header
 * fields and the raw pixel bytes. Setters may change fields at any time, and toBytes reads the
 * values current when it runs.
 */
package com.qualefen.coreservice.client.ashmem;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class TopIRImageBean extends BaseShareMemBean {

    private long timeStamp;
    private int type_size;
    private int width;
    private int height;
    private int stride;
    /**
     * Copied into the header as given; it is never compared with or taken from imageData.length.
     */
    private int imageDataLength;
    private byte[] imageData;

    public TopIRImageBean() {
        type = ShareDataType.TOPIR_IMG.getType();
    }

    /**
     * Keeps the caller's binDataSpeed array itself, not a copy, so changes to it later affect the
     * serialized bytes.
     */
    public TopIRImageBean(long timeStamp,
                          int type_size,int width, int height,
                          int stride, int imageDataLength,
                          byte[] binDataSpeed) {
        this.type = ShareDataType.TOPIR_IMG.getType();
        this.timeStamp = timeStamp;
        this.type_size = type_size;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.imageDataLength = imageDataLength;
        this.imageData = binDataSpeed;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType_size() {
        return type_size;
    }

    public void setType_size(int type_size) {
        this.type_size = type_size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getImageDataLength() {
        return imageDataLength;
    }

    public void setImageDataLength(int imageDataLength) {
        this.imageDataLength = imageDataLength;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    /**
     * The header takes 32 bytes: a 4-byte type, an 8-byte timestamp and five 4-byte ints. A
     * 2048-byte imageData thus gives a 2080-byte record. Any exception, including the
     * NullPointerException from a null imageData, is caught and leaves the result null.
     */
    public byte[] toBytes() {
        byte[] bytes = null;
        DataOutputStream dos = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            dos = new DataOutputStream(bos);
            dos.writeInt(type);
            dos.writeLong(timeStamp);
            dos.writeInt(type_size);
            dos.writeInt(width);
            dos.writeInt(height);
            dos.writeInt(stride);
            dos.writeInt(imageDataLength);

            // The full array is written regardless of the imageDataLength value in the header.
            dos.write(imageData);
            Log.d("TopIRImageBean", "toBytes imageData length=" + imageData.length);
            // Copied out before the finally block closes the streams, so closing cannot affect the
            // returned bytes.
            bytes = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TopIRImageBean", "beanToStream:e: " + e.getMessage());
        } finally {
            // dos closes bos as well; closing bos again does nothing because
            // ByteArrayOutputStream.close has no effect.
            close(dos);
            close(bos);
        }
        return bytes;
    }

    @Override
    public String toString() {
        // Every pixel byte is printed through Arrays.toString, so the string is as long as the
        // image is large.
        return "TopIRImageBean{" +
                "type=" + type +
                "timeStamp=" + timeStamp +
                "type_size=" + type_size +
                ", width=" + width +
                ", height=" + height +
                ", stride=" + stride +
                ", imageDataLength=" + imageDataLength +
                ", imageData=" + Arrays.toString(imageData) +
                '}';
    }

    /**
     * Null is skipped and an IOException is only printed, which keeps the finally block in toBytes
     * from throwing.
     */
    public void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
