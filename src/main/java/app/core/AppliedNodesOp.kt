package app.core

// Pushes every node held in the first object argument to the applier.
class AppliedNodesOp(intCount: Int, objectCount: Int, mode: Int) : ApplierOperation(intCount, objectCount, mode) {
  override fun applyTo(
    arguments: ApplyContext,
    applier: SlotSink,
    rememberManager: RememberTracker,
    slots: SlotState,
    useIds: ApplyObserver,
  ) {
    var element: Any?
    val nodes = arguments.getObject(0) as Array<*>
    // Nodes are pushed in array order; an empty array pushes nothing.
    for (node in nodes) {
      element = node
      applier.push(element)
    }
  }

  companion object {
    /**
     * Declares one object argument, the node array read by getObject(0).
     */
    val instance = AppliedNodesOp(0, 1, 1)
  }
}
