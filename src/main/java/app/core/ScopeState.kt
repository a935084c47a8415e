/*
 * Keeps one scope's bookkeeping: flag bits, tracker, snapshot, generation, dependencies and
 * current derived-value record. Invalidations go to the owner, and a missing owner or a null
 * answer gives IGNORED. release notifies the owner, then detaches it and clears the references, so
 * a second release leaves the owner alone and later invalidations are IGNORED.
 */
package app.core

internal class ScopeState(
    var owner: ScopeOwner?,
) {
    var flags: Int = 0

    var tracker: ScopeTracker? = null
    var snapshot: ScopeSnapshot? = null
    var generation: Int = 0
    var dependencies: ScopeDependencies? = null
    var currentRecord: DerivedValueMap? = null

    /** Sets or clears flag bit 0x20. */
    fun setFlag(
        value: Boolean,
    ) {
        flags = if (value) flags or 0x20 else flags and 0x20.inv()
    }

    val isOwnerActive: Boolean
        get() {
            // True only when an owner is set and the tracker exists and reports hasIndication; a
            // null tracker gives false.
            return owner != null && tracker?.hasIndication() ?: false
        }

    fun onInvalidated(
        value: Any?,
    ): InvalidationOutcome {
        val o = owner
        if (o != null) {
            return o.invalidate(this, value)
                ?: InvalidationOutcome.IGNORED
        } else {
            return InvalidationOutcome.IGNORED
        }
    }

    fun release() {
        owner?.let {
            it.hasReleasedScopes = true
            it.releaseObserver.onScopeReleased()
        }
        owner = null
        dependencies = null
        currentRecord = null
        snapshot = null
    }

    companion object {
        /** True when [record]'s current value is no longer equivalent to the one stored in [readSnapshot]. */
        fun isStale(
            record: DerivedValue,
            readSnapshot: DerivedValueMap,
        ): Boolean = !(record.policy ?: EqualityPolicies.DEFAULT).matches2(record.latestRecord().value, readSnapshot.get(record))
    }
}
