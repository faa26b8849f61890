// Stand-in for Google Sign-In (play-services-auth, not part of this build): the device is always signed in
// as one Google user, whose token the backend replacement's google callback accepts.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    /**
     * Never null, unlike Google Sign-In, which returns null when signed out.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return new GoogleSignInAccount();
    }
}
