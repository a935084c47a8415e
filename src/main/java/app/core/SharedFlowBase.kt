package app.core

import kotlin.coroutines.resume

/**
 * 共享流的订阅槽位管理基类：分配和释放订阅槽位，并维护订阅计数。
 *
 * 子类实现 [createSlotArray] 和 [createSlot]。槽位对象缓存在数组中重复使用；
 * 状态修改都在 synchronized(this) 中完成，恢复等待者和更新订阅计数在锁外进行。
 */
internal abstract class SharedFlowBase {
    /**
     * Slot storage. null before the first collector subscribes, then lazily
     * allocated as an array of nullable individual slot entries.
     *
     * Individual slots are cached in their array indices and reused.
     */
    private var slots: Array<SharedFlowSlot?>? = null

    /** Number of currently allocated slots. */
    private var activeSlots = 0

    /** Index at which the next slot search starts. */
    private var nextSlotIndex = 0

    /** Shared subscription counter created lazily on first [getSubscriptionCounter] call. */
    private var subscriptionCount: SubscriptionCounter? = null

    /**
     * Allocates a subscription slot, doubling the slot array when every slot is in use.
     *
     * The search starts where the previous one stopped and wraps around the array.
     */
    protected fun allocateSlot(): SharedFlowSlot {
        // The counter is read under the lock but incremented outside it, so counter updates never
        // run while this lock is held.
        val (slot, counterToIncrement) = synchronized(this) {
            val currentSlots = slots.let {
                if (it == null) {
                    createSlotArray().also { arr -> slots = arr }
                } else if (activeSlots >= it.size) {
                    // For example, 2 active slots in a 2-entry array grow it to 4; the new null
                    // entries are filled by createSlot when scanned.
                    val grown = it.copyOf(it.size * 2)
                    slots = grown
                    grown
                } else {
                    it
                }
            }

            // Scan forward from nextSlotIndex, creating missing slots, until one is acquired.
            var searchIndex = nextSlotIndex
            var candidate: SharedFlowSlot
            // activeSlots is below the array size here, so the scan wraps at most once around the
            // array.
            do {
                val existing = currentSlots[searchIndex]
                candidate = existing ?: createSlot().also { currentSlots[searchIndex] = it }
                searchIndex++
                if (searchIndex >= currentSlots.size) searchIndex = 0
            } while (!candidate.tryAcquire(this))
            // The next search starts just past the slot taken.
            nextSlotIndex = searchIndex

            activeSlots++
            Pair(candidate, subscriptionCount)
        }
        counterToIncrement?.addCount(1)
        return slot
    }

    /**
     * Frees a subscription slot, making it available for reuse, and resumes
     * the continuations the slot hands back.
     */
    protected fun freeSlot(slot: SharedFlowSlot) {
        val (decrementCounter, waiters) = synchronized(this) {
            activeSlots--
            if (activeSlots == 0) nextSlotIndex = 0
            // Waiters are collected under the lock but resumed below outside it, so resumed code
            // cannot run while the lock is held.
            Pair(subscriptionCount, slot.takeWaiters(this))
        }
        for (waiter in waiters) {
            waiter?.resume(Unit)
        }
        decrementCounter?.addCount(-1)
    }

    /**
     * Creates the initial array of slot entries for the [slots] field.
     */
    protected abstract fun createSlotArray(): Array<SharedFlowSlot?>

    /**
     * Creates a new individual slot entry for the [slots] field.
     */
    protected abstract fun createSlot(): SharedFlowSlot

    /**
     * Returns the shared subscription counter, creating it lazily on first call
     * and seeding it with the current number of active slots.
     *
     * Initialized under `synchronized(this)` to serialize concurrent access.
     */
    internal fun getSubscriptionCounter(): SubscriptionCounter {
        return synchronized(this) {
            subscriptionCount ?: SubscriptionCounter(
                1,
                Int.MAX_VALUE,
                OverflowPolicy.DROP_OLDEST
            ).also {
                // Seeded from activeSlots under the same lock, so a slot allocated before this
                // call is counted once, not twice.
                it.setCount(activeSlots)
                subscriptionCount = it
            }
        }
    }
}
