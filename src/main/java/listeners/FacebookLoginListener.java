package listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

/** Firebase's answer to a Facebook sign-in: a signed-in user is registered (or found) on the quotes server; a refusal is shown. */
public final class FacebookLoginListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public FacebookLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser user = task.getResult().getUser();
            LoginActivity.registerUser(activity, "facebook", user.getDisplayName(), user.getEmail(), user.getUid());
        } else {
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
