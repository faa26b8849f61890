package app.keeper.core.events

/**
 * A value handed to an observer once: hasBeenHandled is set by the one that takes it.
 */
open class Event<out T>(@JvmField val content: T) {
    /**
     * Starts false; nothing in this class resets it once set.
     */
    @JvmField
    var hasBeenHandled = false
}
