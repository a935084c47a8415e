/*
 * Holds suspension state for FileLoader.load. The fields keep values between calls. invokeSuspend
 * stores the resumed result and sets the top bit of label. It then calls load again with this
 * continuation, passing null and false as the first two arguments.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileNotFoundException;

public final class FileLoadContinuation extends ContinuationImpl {
    public File file;
    public ProviderConfig reader;
    public boolean force;
    public long size;
    public Object result;
    public int label;
    public final FileLoader this$0;

    public FileLoadContinuation(FileLoader fileLoader, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = fileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FileNotFoundException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, false, this);
    }
}
