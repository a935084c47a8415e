/*
 * Derives values from a chat list and a map of extra entries, and mode selects which value. invoke
 * copies the builder with the same mode, stores the list and map in the copy, and runs
 * invokeSuspend straight away without suspending. Mode 0 returns a ScrollFollowKey for the last
 * assistant part, or null. Mode 1 returns the list and map as a Pair, and every other mode returns
 * the tool blocks of all assistant parts. Modes 0 and 2 first combine the list with the map
 * through CardContent.mergeItems, but only when the map is non-empty.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;

public final class ContextBuilder extends SuspendLambda implements TripleFunction {
    public final int mode;
    /**
     * invoke sets items and extras on the fresh copy before invokeSuspend reads them. An instance
     * built only through the constructor has both null.
     */
    public List items;
    public Map extras;

    public ContextBuilder(int arity, int mode, Continuation completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A mode other than 0 or 1 becomes 2 in the copy, and invokeSuspend handles that in its
        // default branch either way.
        switch (mode) {
            case 0: {
                ContextBuilder builder = new ContextBuilder(3, 0, (Continuation) obj3);
                builder.items = (List) obj;
                builder.extras = (Map) obj2;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ContextBuilder builder = new ContextBuilder(3, 1, (Continuation) obj3);
                builder.items = (List) obj;
                builder.extras = (Map) obj2;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ContextBuilder builder = new ContextBuilder(3, 2, (Continuation) obj3);
                builder.items = (List) obj;
                builder.extras = (Map) obj2;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeSupport.throwIfFailure(obj);
                List currentItems = items;
                Map currentExtras = extras;
                List merged = (!currentExtras.isEmpty()) ? CardContent.mergeItems(currentItems, currentExtras) : currentItems;
                // Walking backwards from the end finds the last part whose role is assistant. If
                // none matches, obj ends as null and the method returns null.
                ListIterator listIterator = merged.listIterator(merged.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator.previous();

                    if (ConstructorArgument2.objectsEqual(((ChatPart) obj).role, "assistant")) {
                        break;
                    }
                }
                ChatPart lastAssistant = (ChatPart) obj;
                ScrollFollowKey scrollFollowKey = null;
                if (lastAssistant != null) {
                    // length adds the part's own text length to the content length of every block.
                    // For example, content of 12 characters and blocks of 5 and 3 give 20.
                    long length = lastAssistant.content.length();
                    List<AssistantBlock> blocks = lastAssistant.blocks;
                    // 64-bit FNV-style hash over each block's id, kind, tool status and content length
                    long hash = 1469598103934665603L;
                    for (AssistantBlock block : blocks) {
                        length += block.content.length();
                        int idHash = block.id.hashCode();
                        long prime = 1099511628211L;
                        long mixed = (((hash ^ ((long) idHash)) * prime) ^ ((long) block.kind.hashCode())) * prime;
                        StreamState status = block.toolStatus;
                        // A tool status contributes its ordinal, or -1 when it is absent, so a
                        // status change alters the hash even when the text length stays the same.
                        hash = ((((status != null ? (long) status.ordinal() : -1L) ^ mixed) * prime) ^ ((long) block.content.length())) * prime;
                    }
                    // The key combines the merged list's index from ListFactory.lastIndexOf, the
                    // total length, the block count, the awaiting flag and the hash. Growth or a
                    // status change in the last assistant part therefore normally yields a
                    // different key.
                    scrollFollowKey = new ScrollFollowKey(ListFactory.lastIndexOf(merged), length, blocks.size(), lastAssistant.awaiting, hash);
                }
                return scrollFollowKey;
            }
            case 1: {
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeSupport.throwIfFailure(obj);
                return new Pair(items, extras);
            }
            default: {
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeSupport.throwIfFailure(obj);
                List currentItems = items;
                Map currentExtras = extras;
                List merged = (!currentExtras.isEmpty()) ? CardContent.mergeItems(currentItems, currentExtras) : currentItems;
                ArrayList<ChatPart> assistantParts = new ArrayList<>();
                // Assistant parts are kept in list order, and their blocks are flattened in that
                // same order.
                for (Object next : merged) {
                    if (ConstructorArgument2.objectsEqual(((ChatPart) next).role, "assistant")) {
                        assistantParts.add((ChatPart) next);
                    }
                }
                ArrayList<AssistantBlock> allBlocks = new ArrayList<>();
                for (ChatPart part : assistantParts) {
                    CollectionAdds.addAll(allBlocks, part.blocks);
                }
                ArrayList<AssistantBlock> toolBlocks = new ArrayList<>();
                for (Object next : allBlocks) {
                    AssistantBlock block = (AssistantBlock) next;
                    if (block.toolStatus != null) {
                        String blockKind = block.kind;
                        // A block is kept only when it has a tool status and its kind is neither
                        // thinking nor info. An input with no assistant part gives an empty list.
                        if (!ConstructorArgument2.objectsEqual(blockKind, "thinking") && !ConstructorArgument2.objectsEqual(blockKind, "info")) {
                            toolBlocks.add(block);
                        }
                    }
                }
                return toolBlocks;
            }
        }
    }
}
