// Stand-in for the Facebook Login SDK (its real SDK needs its init provider and Facebook's servers): a login's result callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
