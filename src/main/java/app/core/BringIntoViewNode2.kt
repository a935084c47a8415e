/*
 * Keeps this node registered in its requester's a_4 collection while attached, and removes it
 * again on detach.
 */
package app.core

internal class BringIntoViewNode2() : NodeBase() {
    var requester: BringIntoViewRequesterImpl? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        val requester = requester
        // Removing before adding means a repeated attach does not register this node a second
        // time.
        requester?.a_4?.remove(this)
        requester?.a_4?.add(this)
        this.requester = requester
    }

    override fun onDetach() {
        val requester = requester
        requester?.a_4?.remove(this)
    }
}
