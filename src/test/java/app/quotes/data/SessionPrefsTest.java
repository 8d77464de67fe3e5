/*
 * Saves a login through one SessionPrefs and reads it back through a second instance on the same
 * Application, so the values must come from stored preferences rather than from the saving object.
 * The raw "pass" entry must not equal the password, and PrefsCodec.decode of the unsaved key
 * "admob" must give back that same text.
 */
package app.quotes.data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PrefsCodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class SessionPrefsTest {
    @Test
    public void storedValuesAreEncodedAndReadBack() {
        SessionPrefs prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
        // The password holds non-ASCII letters, so the read-back also shows the encoding keeps
        // characters beyond ASCII.
        prefs.saveLogin("42", "Asha Rahman", "017", "asha@example.com", "user_42.png", "g-1", true, "pässwörd 1",
                "normal");
        SessionPrefs again = new SessionPrefs(RuntimeEnvironment.getApplication());
        assertEquals("42", again.getUid());
        assertEquals("Asha Rahman", again.getName());
        assertEquals("017", again.getMobile());
        assertEquals("asha@example.com", again.getEmail());
        assertEquals("pässwörd 1", again.getPass());
        assertEquals("g-1", again.getAuthId());
        assertEquals("normal", again.getLoginType());
        assertNotEquals("pässwörd 1", again.prefs.getString("pass", ""));
        // MyApplication reads unsaved settings through decode with plain defaults.
        assertEquals("admob", new PrefsCodec(RuntimeEnvironment.getApplication()).decode("admob"));
    }
}
