/*
 * Implements VM mostly by forwarding calls to owner.b or reading fields of owner, while keeping
 * its own id, two flags and a state holder. c and r decrement and increment owner.A. n records
 * mutable sets and o queues composers. s removes one composer's c from every recorded set and
 * drops it from the queue. clearPendingComposers does the same for all queued composers at once.
 */
package app.core

import app.core.Cf0
import app.core.HG0
import app.core.MP
import app.core.NF0
import app.core.OF0
import androidx.compose.runtime.MutableState
import app.core.UM
import app.core.VM
import app.core.WU
import app.core.Z01
import app.core.aN
import app.core.bR0
import app.core.cR0
import app.core.gN
import androidx.compose.runtime.ComposerImpl
import java.util.HashSet
import java.util.LinkedHashSet

class ComposerContext(
  val owner: ComposerImpl,
  val contextId: Long,
  val enabled: Boolean,
  val active: Boolean,
  marker: gN?,
) : VM() {
  /**
   * i() casts this holder's current value to cR0, so the cast throws if anything else has been
   * stored in it.
   */
  val stateHolder: MutableState<Any?> = OP0(bR0.d, Cf0.T)

  override fun a(target: aN, block: Function2<Any?, Any?, Any?>) {
    owner.b.a(target, block)
  }

  override fun b(target: aN, condition: MP, block: Function2<Any?, Any?, Any?>): HG0 {
    return owner.b.b(target, condition, block)
  }

  override fun c() {
    owner.A--
  }

  override fun d(): Boolean {
    return owner.b.d()
  }

  override fun e(): Boolean {
    return enabled
  }

  override fun f(): Boolean {
    return active
  }

  override fun g(): Long {
    return contextId
  }

  override fun h(): UM {
    return owner.h
  }

  override fun i(): cR0 {
    return stateHolder.value as cR0
  }

  override fun j(): WU {
    return owner.b.j()
  }

  override fun k(target: aN) {
    // owner.h is passed to owner.b.k before target, so both reach k in that order.
    owner.b.k(owner.h)
    owner.b.k(target)
  }

  override fun l(key: OF0): NF0 {
    return owner.b.l(key)
  }

  override fun m(target: aN, condition: MP, pending: HG0): HG0 {
    return owner.b.m(target, condition, pending)
  }

  override fun n(set: MutableSet<Any?>) {
    var sets = abandonedSets
    // The set of sets is created on the first call, so abandonedSets stays null until n runs.
    if (sets == null) {
      sets = HashSet()
      abandonedSets = sets
    }
    sets.add(set)
  }

  override fun o(composer: ComposerImpl) {
    pendingComposers.add(composer)
  }

  override fun p(item: Z01) {
    owner.b.p(item)
  }

  override fun q(target: aN) {
    owner.b.q(target)
  }

  override fun r() {
    owner.A++
  }

  override fun s(composer: ComposerImpl) {
    // While abandonedSets is still null, only the composer's queue entry is removed.
    abandonedSets?.forEach { set ->
      set.remove(composer.c)
    }
    pendingComposers.remove(composer)
  }

  override fun t(target: aN) {
    owner.b.t(target)
  }

  var abandonedSets: HashSet<MutableSet<Any?>>? = null
  /**
   * Insertion-ordered, so clearPendingComposers visits composers in the order o added them, and
   * adding the same composer twice keeps a single entry.
   */
  val pendingComposers = LinkedHashSet<ComposerImpl>()

  // Drops every pending composer's entry from the recorded sets, then forgets the composers.
  fun clearPendingComposers() {
    // With an empty queue nothing happens; with a null abandonedSets, only the queue is cleared.
    if (pendingComposers.isNotEmpty()) {
      abandonedSets?.let { sets ->
        pendingComposers.forEach { composer ->
          sets.forEach { it.remove(composer.c) }
        }
      }
      pendingComposers.clear()
    }
  }
}
