// Stand-in for the Facebook SDK's LoginButton: a click signs in at once as a fixed Facebook user, whose
// access token the backend replacement's facebook callback accepts.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * callbackManager is ignored; the SDK delivers results through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        setOnClickListener(view -> {
            AccessToken.setCurrentAccessToken(new AccessToken("facebook-user"));
            callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
        });
    }
}
