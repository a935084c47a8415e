/*
 * Coroutine body that reads the bytes behind a content Uri, decodes them into a bitmap and encodes
 * that as an avatar. If any step yields nothing, it returns an unreadable-avatar error instead.
 * create copies the captured context and uri into a fresh instance and stores the coroutine scope
 * in L$0; invoke runs that copy's body once. The body has no suspension points, so it runs
 * straight through.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.InputStream;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BitmapLoader4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Context $context;
    public final Uri $uri;

    public BitmapLoader4(Context context, Uri uri, Continuation continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        BitmapLoader4 bitmapLoader4 = new BitmapLoader4(this.$context, this.$uri, continuation2);
        bitmapLoader4.L$0 = obj;
        return bitmapLoader4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoader4) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown before any reading starts.
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // Any failure while opening, reading or decoding yields an unreadable result
        Object result;
        try {
            InputStream stream = this.$context.getContentResolver().openInputStream(this.$uri);
            // openInputStream may return null, and that case ends in the same unreadable error as
            // a failed decode.
            if (stream == null) {
                result = null;
            } else {
                byte[] bytes;
                try {
                    bytes = LeadingEdgeSearch.readAllBytes(stream);
                } catch (Throwable readError) {
                    // The stream is closed with the read error attached before the error is
                    // rethrown. The outer catch then turns it into a Failure.
                    CloseableKt.closeFinally(stream, readError);
                    throw readError;
                }
                CloseableKt.closeFinally(stream, null);
                // Decoding happens only after the stream has been closed, using the arguments 512
                // and 8388608 as given.
                result = ThemeDefaults.decodeBitmap(512, 8388608L, bytes);
            }
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        // A Failure and a null decode both leave bitmap null, so each becomes an AvatarLoadError
        // with reason UNREADABLE.
        Bitmap bitmap = (Bitmap) (!(result instanceof Failure) ? result : null);
        return bitmap == null ? new AvatarLoadError(AvatarErrorReason.UNREADABLE) : EmojiAvatarUtils.encodeAvatar(bitmap);
    }
}
