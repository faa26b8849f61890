package app.keeper.core

/**
 * Whether the lists are loaded and current: set when a list load starts, cleared by every job that
 * adds, changes or deletes an entry, so a screen coming back reloads only after such a change.
 */
object AppState {
    @JvmField
    var listsLoaded = false
}
