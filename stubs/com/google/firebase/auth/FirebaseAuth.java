// Stand-in for Firebase Authentication (not served here): signing in is refused ("sign-in unavailable"); signing out works.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Always fails with a FirebaseAuthException, so no user is ever signed in. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_SIGN_IN_UNAVAILABLE", "sign-in unavailable"));
    }

    public void signOut() {
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
