package app.core

/** The wall clock in milliseconds, as a time source that can be passed where a `() -> Long` is taken. */
object WallClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
