// Stand-in for Firebase Authentication (not served here): a signed-in user (never produced).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();
}
