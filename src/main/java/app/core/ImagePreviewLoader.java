/*
 * Coroutine body that loads an image file for a preview. It first probes the file's pixel
 * dimensions without decoding pixels and publishes them, possibly null, to bounds. It then decodes
 * a downsampled bitmap through BitmapDecoder and publishes it to bitmap, or a localized message to
 * error. An exception anywhere in the body becomes an error message instead of propagating. create
 * makes a fresh instance per run, and invoke builds one and runs its body directly.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.priviren.app.R;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

public final class ImagePreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileItem file;
    public final Context context;
    public final MutableState bounds;
    public final MutableState bitmap;
    public final MutableState error;

    public ImagePreviewLoader(FileItem file, Context context, MutableState bounds, MutableState bitmap, MutableState error, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.context = context;
        this.bounds = bounds;
        this.bitmap = bitmap;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Captured states are shared references, so every instance writes into the same three
        // MutableStates.
        return new ImagePreviewLoader(this.file, this.context, this.bounds, this.bitmap, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImagePreviewLoader imagePreviewLoader = (ImagePreviewLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so it runs to completion here. Its return value is
        // discarded and Unit is returned instead.
        imagePreviewLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        try {
            String absolutePath = this.file.file.getAbsolutePath();
            AppUtilsKt2.requireNonNullNamed(absolutePath, "getAbsolutePath(...)");
            Pair imageBounds = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds, BitmapFactory only fills outWidth and outHeight and
                // allocates no pixel buffer.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(absolutePath, options);
                int outWidth = options.outWidth;
                // Unreadable or non-image files report non-positive sizes, so bounds stay null
                // rather than holding an invalid pair.
                if (outWidth > 0 && options.outHeight > 0) {
                    Integer width = outWidth;
                    Integer height = options.outHeight;
                    imageBounds = new Pair(width, height);
                }
            } catch (Throwable ignored) {
                // The bounds probe is optional; on failure the bounds stay null.
            }
            Set typeSet = FilePreview.imageExtensions;
            // Bounds are published before the full decode, including when they are null.
            this.bounds.setValue(imageBounds);
            String decodePath = this.file.file.getAbsolutePath();
            AppUtilsKt2.requireNonNullNamed(decodePath, "getAbsolutePath(...)");
            // The sampled decode is called with fixed limits, and a null return means the file
            // could not be decoded.
            Bitmap decodeSampled = BitmapDecoder.decodeSampled(67108864L, 8192, decodePath);
            if (decodeSampled != null) {
                this.bitmap.setValue(decodeSampled);
            } else {
                // A failed decode leaves bitmap untouched and sets only error.
                this.error.setValue(this.context.getString(R.string.filepreview_image_decode_error));
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // The exception's own message is preferred. The generic localized load-error string is
            // used only when that message is null.
            if (message == null) {
                message = this.context.getString(R.string.filepreview_image_load_error);
                AppUtilsKt2.requireNonNullNamed(message, "getString(...)");
            }
            Set typeSet = FilePreview.imageExtensions;
            this.error.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
