/*
 * Holds one snapshot-versioned copy of a derived value: the cached result, the state objects it
 * read, and a hash of what those reads returned. isValid compares the snapshot id and write count
 * this record was last checked against with the given snapshot. On a mismatch it recomputes the
 * hash through computeHash, and if the hash still matches it stamps the new snapshot so the next
 * check is cheap. The checked snapshot and the dependency table are read and written under
 * GraphicsState.lock.
 */
package app.core

internal class DerivedRecord(cur: Long) : ChainLink(cur) {
	var snapshotId: Long = 0L
	var writeCount: Int = 0
	var validationHash = 0
	var dependencies: ObjectIntTable<StateObject> = ObjectIntTables.EMPTY as ObjectIntTable<StateObject>
	var cachedValue: Any? = Companion.UNSET
	/**
	 * Copies the dependencies, cached value and hash from another record, which must also be a
	 * DerivedRecord or the cast throws; snapshotId and writeCount keep this record's own values.
	 */
	override fun linkTo(other: ChainLink) {
		other as DerivedRecord
		this.dependencies = other.dependencies
		this.cachedValue = other.cachedValue
		this.validationHash = other.validationHash
	}

	/**
	 * The new record starts with UNSET and empty dependencies, so isValid rejects it until it is
	 * filled.
	 */
	override fun withOffset(offset: Long): ChainLink {
		return DerivedRecord(offset)
	}

	fun isValid(state: DerivedStateRecord, snapshot: Snapshot2): Boolean {
		// True when the record was last checked against a different snapshot or write count.
		val needsRecheck = synchronized(GraphicsState.lock) {
			val checkedId = this.snapshotId
			val currentId = snapshot.getId()
			if (checkedId == currentId) {
				if (this.writeCount == snapshot.getWriteCount()) {
					return@synchronized false
				}
			}

			true
		}
		// A record holding UNSET is never valid; otherwise a matching snapshot skips hashing and a
		// mismatch falls back to comparing hashes.
		var valid = this.cachedValue !== Companion.UNSET && (
			!needsRecheck
				|| this.validationHash == this.computeHash(state, snapshot)
			)
		// Only a successful recheck stamps the snapshot, so after a failed one every later call
		// rechecks again.
		if (valid && needsRecheck) {
			synchronized(GraphicsState.lock) {
				this.snapshotId = snapshot.getId()
				this.writeCount = snapshot.getWriteCount()
			}
		}

		return valid
	}

	/**
	 * Folds each dependency whose table value is 1 into a hash seeded with 7, so an empty table
	 * gives 7; derived dependencies are brought current first, and others are read at this
	 * snapshot.
	 */
	fun computeHash(derivedState: DerivedStateRecord, snapshot: Snapshot2): Int {
		val deps = synchronized(GraphicsState.lock) { dependencies }
		if (deps.size == 0) {
			return 7
		} else {
			// Every observer on the stack gets start before the scan and done in finally, even if
			// reading a record throws.
			val restart = ComposeSupport.getOrCreateRecordStack()
			val startCount = restart.size
			for (index in 0 until startCount) {
				val observer = restart.elements[index] as DerivedObserver
				observer.start()
			}

			try {
				var hash = 7
				val keys = deps.keys
				val values = deps.values
				val metadata = deps.metadata
				val lastGroup = metadata.size - 2
				if (lastGroup >= 0) {
					var group = 0
					// Each metadata word holds 8 control bytes; a byte below 0x80 marks a used slot.
					while (true) {
						var slots = metadata[group]
						if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
							// The last group scans only 7 slots and then ends the loop.
							val slotCount = if (group == lastGroup) 7 else 8
							for (slot in 0 until slotCount) {
								if ((slots and 255L) < 128L) {
									// Slot index is group times 8 plus slot, e.g. group 2, slot 3
									// gives 19.
									val index = (group shl 3) + slot
									val it = keys[index] as StateObject
									if (values[index] == 1) {
										val stateRecord = if (it is DerivedStateRecord) {
											it.currentRecord(
												GraphicsState.readRecord(it.first, snapshot) as DerivedRecord,
												snapshot,
												false,
												it.calculation
											)
										} else {
											GraphicsState.readRecord(it.firstRecord(), snapshot)
										}

										// Mixes both the record's identity and its id, so a
										// different record object or id for the same state changes
										// the hash.
										hash = (hash * 31 + System.identityHashCode(stateRecord)) * 31 +
											stateRecord.id.hashCode()
									}
								}

								slots = slots shr 8
							}

							if (slotCount != 8) {
								break
							}
						}

						if (group == lastGroup) {
							break
						}

						++group
					}
				}

				return hash
			} finally {
				val doneCount = restart.size
				for (index in 0 until doneCount) {
					val observer = restart.elements[index] as DerivedObserver
					observer.done()
				}

			}
		}
	}

	companion object {
		val UNSET = Any()
	}
}
