/*
 * Runs the account tasks end to end under Robolectric, using the ApiClient from ServerTasks.start.
 * Each helper builds a request with buildRequest, executes the task, and polls with runUntil until
 * its listener fills the out array. One generated email is used for the whole sequence: register,
 * log in, fail with a wrong password, then be refused a second registration.
 */
package app.quotes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.quotes.callbacks.LoginResultListener;
import app.quotes.data.ApiClient;
import callbacks.ActionResultListener;
import listener.UserListener;

import static app.quotes.ServerTasks.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registration (QuoteTask), login (LoginTask) and forgot password (MessageTask) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTasksTest {
    /**
     * Recreated for each test in setUp; only buildRequest is called on it.
     */
    ApiClient api;

    @Before
    public void setUp() throws Exception {
        api = ServerTasks.start();
    }

    String[] register(String email, String password) throws Exception {
        // The slots are status, success, msg and userId; status is written last because runUntil
        // waits on out[0], so the other slots are already filled when the wait ends.
        String[] out = new String[4];
        new QuoteTask(new UserListener() {
            public void onStart() {
            }

            public void onLoaded(String status, String success, String msg, String userId) {
                out[1] = success;
                out[2] = msg;
                out[3] = userId;
                out[0] = status;
            }
        }, api.buildRequest("user_register", 0, "", "", "", "", "normal", "", "", "", "", email, password, "Asha",
                "01711111111", "", "", new File("stubs/quotesserver/images/quote_1.png"))).execute();
        runUntil(() -> out[0] != null);
        return out;
    }

    String[] login(String email, String password) throws Exception {
        // Eight slots in onEnd's argument order; System.arraycopy writes them all in one call, so
        // status is not set apart as it is in register.
        String[] out = new String[8];
        new LoginTask(new LoginResultListener() {
            public void onStart() {
            }

            public void onEnd(String status, String success, String msg, String userId, String name, String mail,
                              String phone, String image) {
                System.arraycopy(new String[]{status, success, msg, userId, name, mail, phone, image}, 0, out, 0, 8);
            }
        }, api.buildRequest("user_login", 0, "", "", "", "", "normal", "", "", "", "", email, password, "", "", "",
                "", null)).execute();
        runUntil(() -> out[0] != null);
        return out;
    }

    @Test
    public void registerThenLogInAndAWrongPasswordIsRefused() throws Exception {
        // The nanoTime suffix makes the email new on each run, so the first registration is not
        // refused as already used.
        String email = "asha" + System.nanoTime() + "@example.com";
        String[] registered = register(email, "secret1");
        assertEquals("1", registered[0]);
        assertEquals("1", registered[1]);
        // Checks only that an id came back; the same value is expected below in the login reply
        // and in the image path.
        assertTrue(!registered[3].isEmpty());

        String[] user = login(email, "secret1");
        // copyOf to seven leaves out the image URL, which is checked below by its suffix alone.
        assertArrayEquals(new String[]{"1", "1", "Login successful", registered[3], "Asha", email, "01711111111"},
                java.util.Arrays.copyOf(user, 7));
        assertTrue(user[7].endsWith("/images/user_" + registered[3] + ".png"));

        // A wrong password still gives status "1": the request itself succeeded, and the refusal
        // is carried in success "0".
        assertArrayEquals(new String[]{"1", "0", "Email or password is wrong"},
                java.util.Arrays.copyOf(login(email, "secret2"), 3));
        assertArrayEquals(new String[]{"1", "0", "Email address already used"},
                java.util.Arrays.copyOf(register(email, "other"), 3));
    }

    String[] forgot(String email) throws Exception {
        String[] out = new String[3];
        new MessageTask(new ActionResultListener() {
            public void onStart() {
            }

            public void onActionResult(String status, String success, String msg) {
                out[1] = success;
                out[2] = msg;
                // Status is written last again, so runUntil returns only after success and msg are
                // set.
                out[0] = status;
            }
        }, api.buildRequest("forgot_pass", 0, "", "", "", "", "", "", "", "", "", email, "", "", "", "", "", null),
                0).execute();
        runUntil(() -> out[0] != null);
        return out;
    }

    @Test
    public void forgotPasswordKnowsOnlyRegisteredEmails() throws Exception {
        assertArrayEquals(new String[]{"1", "1", "A password reset link was sent to demo@example.com"},
                forgot("demo@example.com"));
        assertArrayEquals(new String[]{"1", "0", "No account uses this email address"}, forgot("nobody@example.com"));
    }
}
