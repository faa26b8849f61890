// Stand-in for the Facebook SDK's CallbackManager: the stand-in LoginButton answers at once, so nothing is routed through it.
package com.facebook;

public interface CallbackManager {
    final class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
