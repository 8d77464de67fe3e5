/*
 * Robolectric tests that profile edits reach the server and show up again. setUp runs
 * QuotesApp.start and creates an ApiClient and SessionPrefs on the application. signInNewUser
 * registers a fresh user by posting user_register directly with HttpPoster, and reads back the new
 * user_id. It then saves a login with an empty name, so a name shown later must have come from the
 * server. saveAs fills in the name and clicks save. Callers wait with runUntil because the save
 * completes after a reply.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import com.dorraro.changing.life.bangla.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.quotes.data.ApiClient;
import app.quotes.data.HttpPoster;
import app.quotes.data.SessionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile from the drawer, edited, stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    ApiClient api;
    SessionPrefs prefs;

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
        api = new ApiClient(RuntimeEnvironment.getApplication());
        prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
    }

    /** Registers a user of their own on the shared server and signs them in, their profile not yet read. */
    String signInNewUser(String name, String email) throws Exception {
        // Only the action, "normal", email, password, name and phone are filled in. The phone
        // 01900000000 is what the profile screen is later expected to show.
        String reply = HttpPoster.post(api.buildRequest("user_register", 0, "", "", "", "", "normal", "", "", "", "",
                email, "pass123", name, "01900000000", "", "", null));
        // The id is the user_id of the first element of the QUOTES_DIARY array; a reply of another
        // shape throws JSONException and fails the test.
        String id = new JSONObject(reply).getJSONArray("QUOTES_DIARY").getJSONObject(0).getString("user_id");
        // The name is left empty, so the profile screen can only show a name it read from the
        // server.
        prefs.saveLogin(id, "", "", email, "", "", true, "pass123", "normal");
        prefs.setLogged(true);
        return id;
    }

    static ProfileEditActivity saveAs(ProfileEditActivity edit, String name) {
        edit.nameEdit.setText(name);
        edit.findViewById(R.id.button_profile_save).performClick();
        return edit;
    }

    @Test
    public void aProfileEditIsStoredAndShownAgain() throws Exception {
        String id = signInNewUser("Nila", "nila@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When signed in, the drawer shows the profile item.
        assertTrue(main.profileMenuItem.isVisible());
        main.onNavigationItemSelected(main.profileMenuItem);
        ActivityController<ProfileActivity> screen =
                Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ProfileActivity profile = screen.get();
        // The name arrives with the server reply, so the test waits for it.
        QuotesApp.runUntil(() -> profile.nameText.getText().toString().equals("Nila"));
        assertEquals("01900000000", profile.phoneText.getText().toString());

        profile.findViewById(R.id.button_profile_edit).performClick();
        ProfileEditActivity edit = QuotesApp.next(profile, ProfileEditActivity.class);
        assertEquals("Nila", edit.nameEdit.getText().toString());
        edit.phoneEdit.setText("01911111111");
        saveAs(edit, "Nila Roy");
        QuotesApp.runUntil(edit::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the screen show the edited name and phone without being
        // rebuilt.
        screen.pause().resume();
        assertEquals("Nila Roy", profile.nameText.getText().toString());
        assertEquals("01911111111", profile.phoneText.getText().toString());
        // The server keeps it too.
        assertTrue(HttpPoster.post(api.buildRequest("get_profile", 0, "", "", "", "", "", "", "", "", "", "", "", "",
                "", id, "", null)).contains("\"Nila Roy\""));
    }

    @Test
    public void anEditNeedsANameAndAnEmailNoOneElseUses() throws Exception {
        signInNewUser("Omar", "omar@example.com");
        ProfileEditActivity edit = saveAs(Robolectric.buildActivity(ProfileEditActivity.class).setup().get(), " ");
        // A blank name is refused with cannot_empty before any request; no progress dialog opens.
        assertEquals(edit.getString(R.string.cannot_empty), edit.nameEdit.getError().toString());
        assertFalse(edit.progressDialog.isShowing());

        // This email belongs to seed user 1, so the server refuses it and the error appears only
        // after the reply.
        edit.emailEdit.setText("demo@example.com");
        saveAs(edit, "Omar");
        QuotesApp.runUntil(() -> edit.emailEdit.getError() != null);
        assertEquals(edit.getString(R.string.email_already_regis), edit.emailEdit.getError().toString());
        assertFalse(edit.isFinishing());
        // The activity stays open and the stored name stays empty, so nothing from the refused
        // edit is saved.
        assertEquals("", prefs.getName());
    }

    @Test
    public void aReplyWithoutAPictureKeepsTheStoredOne() throws Exception {
        signInNewUser("Ina", "ina@example.com");
        // Stores a picture URL, encoded with prefs.codec, under the "proimage" key; the save must
        // keep it when the reply carries no picture.
        prefs.editor.putString("proimage", prefs.codec.encode("https://example.com/ina.png")).apply();
        ProfileEditActivity edit = saveAs(Robolectric.buildActivity(ProfileEditActivity.class).setup().get(), "Ina");
        QuotesApp.runUntil(edit::isFinishing);
        assertEquals("Ina", prefs.getName());
        assertEquals("https://example.com/ina.png", prefs.getProfileImage());
    }
}
