/*
 * Covers the login, registration and password recovery screens. setUp runs QuotesApp.start and
 * creates SessionPrefs on the application, and the tests read it to see whether a session was
 * stored and with which user details. login builds a new LoginActivity on each call, so a second
 * call shows what a fresh screen reads from saved state. dialogMessage reads the message view of
 * the latest AlertDialog, used where an answer is shown in a dialog rather than a toast. Social
 * sign-in is expected to be refused, with a toast and no stored session.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.changing.life.bangla.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

import app.quotes.data.SessionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Email login (remember me, skip), registration with a picture, forgot password, refused social sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    SessionPrefs prefs;

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
        prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
    }

    LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void emailLoginKeepsTheUserAndRemembersTheEmail() throws Exception {
        LoginActivity login = login();
        login.emailEditText.setText("demo@example.com");
        login.passwordEditText.setText("demo123");
        // Tapping the remember-me row turns it on; after the login reaches MainActivity, a fresh
        // login screen must come up with both fields filled.
        login.rememberMeLayout.performClick();
        login.loginButton.performClick();
        QuotesApp.next(login, MainActivity.class);
        assertTrue(prefs.isLogged());
        // The demo account is expected to map to user id "1".
        assertEquals("1", prefs.getUid());
        // Remember me fills the form in next time.
        LoginActivity again = login();
        assertEquals("demo@example.com", again.emailEditText.getText().toString());
        assertEquals("demo123", again.passwordEditText.getText().toString());
    }

    @Test
    public void formMistakesAndAWrongPasswordGetTheirMessages() throws Exception {
        LoginActivity login = login();
        // An empty form marks both fields at once; the password error is the one for a password
        // that is too short.
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.cannot_empty), login.emailEditText.getError().toString());
        assertEquals(login.getString(R.string.error_password_sort), login.passwordEditText.getError().toString());
        // A text with no "@" fails the email check, while the password is valid, so only the email
        // error is checked.
        login.emailEditText.setText("demo example.com");
        login.passwordEditText.setText("demo123");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.error_invalid_email), login.emailEditText.getError().toString());
        login.emailEditText.setText("demo@example.com");
        login.passwordEditText.setText("nope");
        login.loginButton.performClick();
        // A wrong password is answered in an alert dialog and must leave no session stored.
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Email or password is wrong", dialogMessage());
        assertFalse(prefs.isLogged());
    }

    @Test
    public void skipOpensHomeSignedOut() throws Exception {
        LoginActivity login = login();
        // Skip reaches MainActivity without storing a session.
        login.skipButton.performClick();
        QuotesApp.next(login, MainActivity.class);
        assertFalse(prefs.isLogged());
    }

    @Test
    public void googleSignInIsRefusedAndSaysSo() throws Exception {
        LoginActivity login = login();
        login.googleButton.performClick();
        // Sign-in is started for a result; Robolectric does not run started activities, so the
        // test builds the named activity itself and passes its result back.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // The stand-in's sign-in screen answers at once, refusing.
        Activity hub = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
        // The sign-in screen must set RESULT_CANCELED during its own setup.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub).getResultCode());
        // Returning that code with no data must produce the Google error toast.
        shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), null);
        assertEquals(login.getString(R.string.err_login_goole), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLogged());
    }

    @Test
    public void facebookLoginIsRefusedAndSaysSo() {
        LoginActivity login = login();
        // The Facebook button shows its error toast at once and starts nothing.
        login.facebookButton.performClick();
        assertEquals(login.getString(R.string.err_login_facebook), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registrationWithAPictureThenLoginWithIt() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With an empty form, the name field gets its error first.
        register.registerButton.performClick();
        assertEquals(register.getString(R.string.enter_name), register.nameField.getError().toString());
        Uri picture = Uri.parse("content://gallery/picture.png");
        // The content URI is made to resolve to a PNG file on disk, so the screen can read the
        // picked picture.
        shadowOf(register.getContentResolver()).registerInputStreamSupplier(picture, () -> {
            try {
                return new FileInputStream("stubs/quotesserver/images/quote_2.png");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // The read permission is granted first, so tapping the picture goes straight to the
        // picker.
        shadowOf(register).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        register.profileImage.performClick();
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's result hands back the picture URI registered above.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        register.nameField.setText("Rina");
        register.emailField.setText("rina@example.com");
        register.passwordField.setText("rina123");
        register.confirmPasswordField.setText("rina124");
        register.phoneField.setText("01800000000");
        register.registerButton.performClick();
        // A mismatched confirmation must be flagged on the confirm field and keep the form open.
        assertEquals(register.getString(R.string.pass_nomatch), register.confirmPasswordField.getError().toString());
        register.confirmPasswordField.setText("rina123");
        register.registerButton.performClick();
        // A successful registration finishes the screen and shows the success toast.
        QuotesApp.runUntil(register::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());

        LoginActivity login = login();
        login.emailEditText.setText("rina@example.com");
        login.passwordEditText.setText("rina123");
        login.loginButton.performClick();
        QuotesApp.next(login, MainActivity.class);
        assertEquals("Rina", prefs.getName());
        // The stored profile image path ends with user_ plus the new uid plus .png, tying the
        // uploaded picture to the account.
        assertTrue(prefs.getProfileImage().endsWith("/images/user_" + prefs.getUid() + ".png"));
    }

    @Test
    public void forgotPasswordSendsTheServersAnswer() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.submitButton.performClick();
        // An empty email is refused with a toast before any request is sent.
        assertEquals(forgot.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        forgot.emailEditText.setText("demo@example.com");
        forgot.submitButton.performClick();
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The reset answer must include the typed email address.
        assertEquals("A password reset link was sent to demo@example.com", dialogMessage());
    }
}
