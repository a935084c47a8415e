/*
 * Coroutine body that looks for a bitmap to show for an assistant block. It first decodes the
 * block's own imageFilePath. Failing that, it finds the block in blocks by id and walks back
 * through the earlier blocks, nearest first, returning the first browser_use block whose image
 * decodes. It returns null when nothing decodes, when the block is not in the list, or when the
 * block is first. It runs straight through without suspending.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreviousBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend reads it but does nothing with it.
     */
    public Object receiver;
    public final AssistantBlock item;
    public final List blocks;

    public PreviousBitmapLoader(AssistantBlock assistantBlock, List list, Continuation continuation) {
        super(2, continuation);
        this.item = assistantBlock;
        this.blocks = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same block and list, so concurrent runs keep
        // separate receivers.
        PreviousBitmapLoader loader = new PreviousBitmapLoader(this.item, this.blocks, continuation);
        loader.receiver = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviousBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        AssistantBlock assistantBlock = this.item;
        String str = assistantBlock.imageFilePath;
        Bitmap bitmap;
        if (str != null) {
            // Returns at once when the block's own image decodes; a null result falls through to
            // the search of earlier blocks.
            bitmap = ImageDecoder.decode(67108864L, 8192, str);
            if (bitmap != null) {
                return bitmap;
            }
        }
        List list = this.blocks;
        Iterator it = list.iterator();
        // Finds the position of the first block whose id equals the item's id, or -1 when none
        // matches.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (AppUtilsKt2.objectsEqual(((AssistantBlock) it.next()).id, assistantBlock.id)) {
                break;
            }
            index++;
        }
        // index > 0 excludes both "not found" (-1) and "first block" (0), since neither has
        // earlier blocks to search. For example, with [A, B, C] and the item C, the search starts
        // at 1 and checks B, then A.
        if (index > 0) {
            index--;
            // Walk back through earlier blocks, newest first, for a browser_use image.
            Iterator previousIndices = RangeUtils.downTo(index, 0).iterator();
            do {
                if (!((ProgressionIterator) previousIndices).hasMore) {
                    Bitmap noBitmap = null;
                    return noBitmap;
                }
                AssistantBlock previous = (AssistantBlock) list.get(((IntIteratorBase) previousIndices).nextInt());
                String path;
                // A block is used only when its toolName is browser_use, it has a path, and its
                // decode is non-null; otherwise the walk moves on to the next earlier block.
                if (AppUtilsKt2.objectsEqual(previous.toolName, "browser_use") && (path = previous.imageFilePath) != null) {
                    bitmap = ImageDecoder.decode(67108864L, 8192, path);
                } else {
                    bitmap = null;
                }
            } while (bitmap == null);
            return bitmap;
        }
        bitmap = null;
        return bitmap;
    }
}
