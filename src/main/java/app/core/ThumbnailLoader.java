/*
 * Coroutine body that loads a bitmap from a file path. It returns null when no file exists at the
 * path; otherwise it decodes the file at its absolute path through BitmapDecoder.decodeSampled,
 * with fixed numeric arguments. It never suspends, so invoke returns the bitmap or null directly.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filePath;

    public ThumbnailLoader(String str, Continuation continuation) {
        super(2, continuation);
        this.filePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ThumbnailLoader(this.filePath, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike bodies that discard their result, this returns the value of invokeSuspend, so the
        // caller receives the Bitmap or null.
        return ((ThumbnailLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        File file = new File(this.filePath);
        // A missing file gives null instead of passing a bad path to the decoder.
        if (!file.exists()) {
            return null;
        }
        String absolutePath = file.getAbsolutePath();
        AppUtilsKt2.requireNonNullNamed(absolutePath, "getAbsolutePath(...)");
        // The two numeric limits are passed to the decoder unchanged; their meaning is defined
        // there.
        bitmap = BitmapDecoder.decodeSampled(67108864L, 8192, absolutePath);
        return bitmap;
    }
}
