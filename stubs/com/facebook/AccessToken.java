// Stand-in for the Facebook SDK's AccessToken (not part of this build): only the members the app calls.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    /**
     * Always false here; the Facebook SDK compares the expiry time with now.
     */
    public boolean isExpired() {
        return false;
    }
}
