// Stand-in for Google Sign-In (play-services-auth, not served here): a signed-in account (never produced).
package com.google.android.gms.auth.api.signin;

public abstract class GoogleSignInAccount {
    public abstract String getIdToken();
}
