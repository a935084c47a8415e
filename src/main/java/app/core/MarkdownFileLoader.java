/*
 * Reads a file as text on a coroutine and reports the outcome through two compose states: the
 * decoded text goes into contents, and a failure message goes into error. create builds a fresh
 * copy bound to a new continuation, and invoke runs that copy's body at once. The body never
 * suspends, so invoke returns Unit straight away. Success leaves error untouched and failure
 * leaves contents untouched.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.nio.charset.Charset;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MarkdownFileLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final FileItem file;
    public final MutableState contents;
    public final MutableState error;

    public MarkdownFileLoader(FileItem file, MutableState contents, MutableState error, Continuation arg3)
    {
        super(2, arg3);
        this.file = file;
        this.contents = contents;
        this.error = error;
    }

    @Override
    public final Continuation create(Object job, Continuation cont)
    {
        FileItem file = this.file;
        MutableState contents = this.contents;
        MutableState error = this.error;
        MarkdownFileLoader preview = new MarkdownFileLoader(file, contents, error, cont);
        return (Continuation)preview;
    }

    @Override
    public final Object invoke(Object amount, Object record)
    {
        MarkdownFileLoader obj1 = (MarkdownFileLoader)create((CoroutineScope)amount, (Continuation)record);
        Unit u = Unit.INSTANCE;
        obj1.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        FileItem file = this.file;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(obj);
        try
        {
            // The whole file is read into memory before the 512000-byte limit is applied.
            byte[] data = FileUtils.readBytes(file.file);
            byte[] array = data;
            int bytes = array.length;
            // decode at most the first 512000 bytes
            int length = 512000;
            if (bytes <= length)
            {
                length = bytes;
            }
            MutableState contents = this.contents;
            Charset utf_8 = Charsets.UTF_8;
            // A 600000-byte file yields its first 512000 bytes and a 1000-byte file yields all
            // 1000; a multi-byte UTF-8 character cut by the limit decodes as the replacement
            // character.
            String s = new String(array, 0, length, utf_8);
            Set set = FilePreview.imageExtensions;
            contents.setValue(s);
        }
        catch (Exception exception)
        {
            // Any exception from reading or decoding lands here; a null message falls back to the
            // fixed text for the error state, while the log line uses the raw message from
            // getMessage.
            String message = exception.getMessage();
            String string = message == null ? "Failed to read file" : message;
            MutableState error = this.error;
            Set set2 = FilePreview.imageExtensions;
            error.setValue(string);
            Logger3 registry = Logger3.instance;
            String name = file.name;
            String s3 = exception.getMessage();
            String str = FormatUtils.concat("markdown read failed for ", name, ": ", s3);
            registry.i("FilePreview", str);
        }
        return Unit.INSTANCE;
    }
}
