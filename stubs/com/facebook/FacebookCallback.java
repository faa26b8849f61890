// Stand-in for the Facebook SDK's FacebookCallback: only the member the app calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);
}
