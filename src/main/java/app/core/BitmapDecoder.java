package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images from a file or from bytes, downsampled by a power of two until the longer side is
 * at most maxDimension pixels and the ARGB_8888 bitmap takes at most maxBytes bytes. Returns null
 * when the data is not an image.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap decodeSampled(long maxBytes, int maxDimension, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxDimension, maxBytes);
        return decodeFile(path, options);
    }

    /** Null when the file cannot be read. */
    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decodeSampled(int maxDimension, long maxBytes, byte[] bytes) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxDimension, maxBytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static Bitmap decode(int maxDimension, long maxBytes, byte[] bytes) {
        return decodeSampled(maxDimension, maxBytes, bytes);
    }

    /** The smallest power of two that brings both sides within maxDimension and the size within maxBytes. */
    static int sampleSize(int width, int height, int maxDimension, long maxBytes) {
        int sample = 1;
        while (Math.max(width / sample, height / sample) > maxDimension
                || (long) (width / sample) * (long) (height / sample) * 4L > maxBytes) {
            sample *= 2;
        }
        return sample;
    }
}
