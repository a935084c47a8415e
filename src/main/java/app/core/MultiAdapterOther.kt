/*
 * Members of MultiAdapter (app/core/MultiAdapter.kt) that wait for classes still missing or out of the
 * build, moved here unchanged with the interfaces they implement; they move back into MultiAdapter
 * once what they wait for compiles. Their callers stay out until then:
 * - the constructors of kinds 0, 6, 8, 9, 12, 13 and the default (JSON client and media type,
 *   which AppViewModel builds with kind 1): TaskCallback, ItemVector with DepthNode (Compose's
 *   internal LayoutNode), ChangeTracker, ChangeLog, JsonClient, ClientConfigs, InsertAdapter,
 *   UpdateStatement, RegistrySnapshot, ContentTypeProvider, KeyCountMap;
 * - transform, the text boundary methods, trimCounts, isEquivalent: ValueTransformer,
 *   ValueScope, TextRange2, SlotReusePolicy, SlotSet, LinkedKeySet;
 * (the file reader of kinds 5 and 10, FileStore here, is back in MultiAdapter as the SourceReader).
 * - postEvent: TypefaceCallback, CallbackExecutor, TypefaceReadyTask, TypefaceFailedTask;
 * - dispatchToBot: TeamAi, TaskKind, TeamRunner; fetchAndAwait: loadResult;
 * - registerWrapper, registerPrimitive: ValueCodec (out), ConstructorIndex, RegisteredPrimitive;
 * - invalidateTree: DepthNode (Compose's internal LayoutNode), AbstractCollector, Visitable, NodeHolder.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import java.io.File
import java.security.GeneralSecurityException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.add

/**
 * Multi-purpose adapter whose behaviour depends on [kind]; [first] and [second] hold the values
 * that kind works with.
class MultiAdapterOther : SlotReusePolicy, ValueTransformer, IntrinsicSizes {
    val kind: Int
    val first: Any?
    var second: Any?

    constructor(scope: CoroutineScope, callback: TaskCallback) {
        kind = 13
        first = scope
        second = callback
    }

    /**
     * Builds default values from the kind alone. Kind 8 gets an empty ItemVector with room for 16
     * entries, kind 9 gets two empty registries, kind 12 gets a tracker and a log, and any other
     * code gets a JSON client and a media type.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                first = ItemVector(arrayOfNulls<DepthNode>(16))
                second = null
            }
            // These empty maps have the same layout as the ones the RegistrySnapshot constructor
            // copies, so registerPrimitive and registerWrapper work on either.
            9 -> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
            }
            12 -> {
                first = ChangeTracker()
                second = ChangeLog()
            }
            else -> {
                first = JsonClient(ClientConfigs.create(5, 0L, 20L))
                second = MediaTypes.parse("application/json; charset=utf-8")
            }
        }
    }

    constructor(db: AppDatabase_Impl) {
        kind = 0
        first = db
        second = InsertAdapter(db, 9)
        // Constructed but not kept.
        UpdateStatement(db, 24)
    }

    /**
     * Copying both maps means that later registrations change this adapter only, not the snapshot.
     */
    constructor(snapshot: RegistrySnapshot) {
        kind = 9
        first = HashMap(snapshot.constructors)
        second = HashMap(snapshot.wrappers)
    }

    /**
     * The KeyCountMap in second is scratch space that trimCounts clears and refills on every call.
     */
    constructor(provider: ContentTypeProvider) {
        kind = 6
        first = provider
        second = KeyCountMap()
    }

    /**
     * first must be a two-argument function; its result is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transform(scope: ValueScope, value: Any?): Any? =
        (first as (ValueScope, Any?) -> Any?).invoke(scope, value)

    // The boundary methods skip boundaries that fall on whitespace.
    override fun measureMinWidth(index: Int): Int {
        // Example: if previousBoundary(5) returns 3 and text[3] is a space, the loop asks again
        // from 3. A -1 from any step ends the search with -1.
        var i = index
        do {
            i = (second as TextRange2).previousBoundary(i)
            if (i == -1) return -1
        } while (Character.isWhitespace((first as CharSequence)[i]))
        return i
    }

    /**
     * The loop checks the character before the boundary, because an end boundary comes right after
     * the last character of a word.
     */
    override fun measureMaxWidth(index: Int): Int {
        var i = index
        do {
            i = (second as TextRange2).nextBoundary(i)
            if (i == -1) return -1
        } while (Character.isWhitespace((first as CharSequence)[i - 1]))
        return i
    }

    override fun nextStartBoundary(index: Int): Int {
        var i = index
        while (true) {
            i = (second as TextRange2).nextBoundary(i)
            if (i == -1) return -1
            val text = first as CharSequence
            // Reaching the end of the text gives -1, because no word can start at text.length.
            if (i == text.length) break
            if (!Character.isWhitespace(text[i])) return i
        }
        return -1
    }

    override fun previousEndBoundary(index: Int): Int {
        var i = index
        do {
            i = (second as TextRange2).previousBoundary(i)
            // Boundary 0 is rejected because no character comes before it that could end a word.
            if (i == -1 || i == 0) return -1
        } while (Character.isWhitespace((first as CharSequence)[i - 1]))
        return i
    }


    /** Keeps at most seven items per content type and removes the rest from [m]. */
    override fun trimCounts(m: SlotSet) {
        val counts = second as KeyCountMap
        // The counts are cleared so that each call counts only the items currently in m.
        counts.clear()
        val set = m.set as LinkedKeySet
        val elements = set.elements
        val links = set.links
        // Walks the set in link order, starting at head. The next index is held in the link word,
        // shifted right by 31 bits and masked to 31 bits, and Int.MAX_VALUE marks the end. next is
        // read before remove, so the walk goes on after the current item is removed.
        var index = set.head
        while (index != Int.MAX_VALUE) {
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val item = elements[index]
            val type = (first as ContentTypeProvider).contentTypeOf(item)
            val slot = counts.findIndex(type)
            var count = if (slot >= 0) counts.values[slot] else 0
            // Example: the eighth item of one content type finds a count of 7 and is removed. The
            // count is not raised, so every later item of that type is removed as well.
            if (count == 7) {
                m.remove(item)
            } else {
                count++
                counts.store(count, type)
            }
            index = next
        }
    }

    /**
     * Two values are equivalent exactly when the provider gives both the same content type, even
     * if the values differ.
     */
    override fun isEquivalent(a: Any?, b: Any?): Boolean {
        val w = first as ContentTypeProvider
        return w.contentTypeOf(a) == w.contentTypeOf(b)
    }


    fun postEvent(wc: TypefaceResult) {
        val resultCode = wc.resultCode
        val executor = second as CallbackExecutor
        val callback = first as TypefaceCallback
        // Result code 0 delivers the typeface; any other code delivers that code as a failure.
        // Either way the callback runs through the executor, not on the calling thread.
        if (resultCode == 0) {
            executor.execute(TypefaceReadyTask(callback, 0, wc.typeface))
        } else {
            executor.execute(TypefaceFailedTask(callback, resultCode))
        }
    }

    suspend fun dispatchToBot(task: TeamTaskEntity, type: TaskKind, payload: String): Any? {
        val repo = (first as TeamAi).teamRepository
        // A bot that cannot be found raises an IllegalStateException whose message holds the first
        // eight characters of the id, or the whole id if it is shorter.
        val bot: TeamBotEntity = repo.teamDao.findBot(task.toBotId)
            ?: error("NO_MODEL no model for member ${task.toBotId.take(8)}")
        val teamAi = first as TeamAi
        // The bot's name is shown where available; otherwise its modelId is used for the display
        // name.
        return teamAi.runVerifier(
            second as TeamRunner, bot.providerInstanceId, bot.modelId,
            bot.name ?: bot.modelId, type, payload,
        )
    }

    suspend fun fetchAndAwait(url: String): Result<Any?> =
        withContext(Dispatchers.IO) { loadResult(url) }

    @Throws(GeneralSecurityException::class)
    fun registerWrapper(xt: ValueCodec?) {
        // Null is rejected with a NullPointerException before the key class is read.
        if (xt == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val k = xt.keyClass
        @Suppress("UNCHECKED_CAST")
        val registry = second as HashMap<Class<*>, ValueCodec>
        // Registering a codec again under the same key class is allowed only if it equals the
        // stored one in both directions; then nothing changes. A different codec raises a
        // GeneralSecurityException.
        if (registry.containsKey(k)) {
            val existing = registry[k]!!
            if (existing != xt || xt != existing)
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input " +
                    "class object for already existing object of type$k")
        } else {
            registry[k] = xt
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitive(rt: ClassBinding) {
        // Entries are keyed by the binding's type together with RegisteredPrimitive, in first. The
        // same rule as registerWrapper applies: an equal binding is accepted, a conflicting one
        // raises an exception.
        val t = ConstructorIndex(rt.type, RegisteredPrimitive::class.java)
        @Suppress("UNCHECKED_CAST")
        val primitiveMap = first as HashMap<ConstructorIndex, ClassBinding>
        if (primitiveMap.containsKey(t)) {
            val entry = primitiveMap[t]!!
            if (entry != rt || rt != entry)
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $t")
        } else {
            primitiveMap[t] = rt
        }
    }


    companion object {
        /**
         * Notifies the position-aware nodes of an idle, placed node, clears its dispatch flag and
         * repeats this for its children.
         */
        @JvmStatic
        fun invalidateTree(mp: DepthNode) {
            // A node whose activeCount is 0 is skipped together with its whole subtree, and its
            // flag is left as it is.
            if (mp.activeCount > 0) {
                if (mp.layoutDelegate.state == LayoutState.Idle && !mp.isMeasurePending() &&
                    !mp.isLayoutPending() && !mp.isDeactivated && mp.isPlaced()
                ) {
                    val head = mp.nodeChain.head as AbstractCollector
                    // childKindSet on the head tells whether any node in the chain carries the
                    // 0x100 bit; if none does, the chain is not walked.
                    if (head.childKindSet and 0x100 != 0) {
                        var m: AbstractCollector? = head
                        while (m != null) {
                            if (m.kindSet and 0x100 != 0) {
                                var vector: ItemVector<AbstractCollector>? = null
                                var n: AbstractCollector? = m
                                // Goes depth-first through the delegates that carry the bit, using
                                // vector as a stack that is only created when a node has two or
                                // more matching delegates.
                                while (n != null) {
                                    if (n is Visitable) {
                                        n.onPositioned(NodeUtils.requireCoordinator(n, 256))
                                    } else if (n.kindSet and 0x100 != 0 && n is NodeHolder) {
                                        var child = n.firstDelegate
                                        var singleChild: AbstractCollector? = null
                                        var count = 0
                                        while (child != null) {
                                            if (child.kindSet and 0x100 != 0) {
                                                count++
                                                if (count == 1) {
                                                    singleChild = child
                                                } else {
                                                    if (vector == null) {
                                                        vector = ItemVector(arrayOfNulls<AbstractCollector>(16))
                                                    }
                                                    if (singleChild != null) {
                                                        vector.add(singleChild)
                                                        singleChild = null
                                                    }
                                                    vector.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        // A single matching delegate is followed directly, without
                                        // touching the stack.
                                        if (count == 1) {
                                            n = singleChild
                                            continue
                                        }
                                    }
                                    n = NodeUtils.pop(vector)
                                }
                            }
                            // The walk along the chain stops once no later node carries the bit.
                            if (m.childKindSet and 0x100 == 0) break
                            m = m.child
                        }
                    }
                }
                // The flag is cleared whenever activeCount is positive, even if the node was not
                // idle and placed, so no notification went out.
                mp.needsPositionDispatch = false
                val children = mp.children()
                val content = children.content
                val size = children.size
                // Every child is visited recursively, so the recursion depth equals the depth of
                // the tree.
                for (index in 0 until size) invalidateTree(content[index] as DepthNode)
            }
        }
    }
}
