// Stand-in for Google Sign-In's GoogleSignInAccount: only the member the app calls.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public String getIdToken() {
        return "google-user";
    }
}
