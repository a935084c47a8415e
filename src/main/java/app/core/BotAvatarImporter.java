/*
 * Coroutine body that imports a picked image URI as a bot avatar. It copies the content stream
 * into a temporary cache file, then passes that file to ImageDecoder.copyFile with the target
 * bot_<botId>.webp under the resolver's baseDir. On success it returns copyFile's result, and on
 * any exception it returns Boolean.FALSE. The finally block deletes the temporary file on both
 * paths. create builds a fresh instance for each run, and invoke runs it straight through without
 * suspending.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BotAvatarImporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String botId;
    public final Context context;
    public final FileResolver store;
    public final Uri uri;

    public BotAvatarImporter(Context context, Uri uri, FileResolver fileResolver, String str, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
        this.uri = uri;
        this.store = fileResolver;
        this.botId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BotAvatarImporter(this.context, this.uri, this.store, this.botId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BotAvatarImporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Context context = this.context;
        // The temporary name is built from the current time plus the given prefix and suffix, so
        // repeated picks use separate cache files.
        File file = new File(context.getCacheDir(), FormatUtils.createTempName(System.currentTimeMillis(), "avatar_pick_", ".img"));
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(this.uri);
            // When the resolver returns a null stream, nothing is written, but copyFile is still
            // called with the temporary path.
            if (openInputStream != null) {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies in 8192-byte chunks. On failure, the output is closed with the
                        // error attached and the error is rethrown, and the outer catch turns it
                        // into FALSE.
                        ConnectorUi.copyStream(openInputStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        UiHelpers.closeWithException(fileOutputStream, th);
                        throw th;
                    }
                    UiHelpers.closeWithException(fileOutputStream, null);
                } catch (Throwable th) {
                    UiHelpers.closeWithException(openInputStream, th);
                    throw th;
                }
                UiHelpers.closeWithException(openInputStream, null);
            }
            return ImageDecoder.copyFile(file, new File(this.store.baseDir, "bot_" + this.botId + ".webp"));
        } catch (Throwable unused) {
            return Boolean.FALSE;
        } finally {
            // Runs after both the normal return and the catch, so deleting the cache file is
            // attempted in every case.
            file.delete();
        }
    }
}
