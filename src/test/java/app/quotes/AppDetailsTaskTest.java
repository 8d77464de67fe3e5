/*
 * Checks that a get_app_details reply fills the static AppConfig fields, and that
 * AboutDetailsStore can then save and restore the about details. The store calls run in a set
 * order: an empty table loads nothing, onVersionCurrent stores the current details, and onOffline
 * restores them after AppConfig.aboutDetails is cleared.
 */
package app.quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quotes.callbacks.AppDetailsListener;
import app.quotes.data.AppConfig;
import app.quotes.data.AboutDetailsStore;

import static app.quotes.ServerTasks.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsTaskTest {
    @Test
    public void detailsFillTheConfigAndAreKeptForOfflineStarts() throws Exception {
        String[] out = new String[3];
        new AppDetailsTask(new AppDetailsListener() {
            public void onStart() {
            }

            public void onEnd(String status, String success, String msg) {
                out[1] = success;
                out[2] = msg;
                out[0] = status;
            }
        }, ServerTasks.request(ServerTasks.start(), "get_app_details", 0, "", "", "", "", "", "")).execute();
        runUntil(() -> out[0] != null);

        // An empty msg together with status and success "1" is the success reply; out[0] is set
        // last, so the wait ends only after all three are filled.
        assertArrayEquals(new String[]{"1", "1", ""}, out);
        assertEquals("Quotes", AppConfig.aboutDetails.appName);
        assertEquals("logo.png", AppConfig.aboutDetails.logoUrl);
        assertEquals("support@example.com", AppConfig.aboutDetails.emailAddress);
        assertTrue(AppConfig.updateEnabled);
        assertEquals("1", AppConfig.updateVersionCode);
        assertEquals("test-interstitial", AppConfig.interstitialUnitId);
        assertEquals(5, AppConfig.interstitialInterval);
        assertEquals(8, AppConfig.nativeAdInterval);

        AboutDetailsStore loader = new AboutDetailsStore(RuntimeEnvironment.getApplication());
        // Calls onCreate itself on the writable database before any load, so loadSavedConfig then
        // finds nothing saved.
        loader.onCreate(loader.getWritableDatabase());
        assertFalse(loader.loadSavedConfig());
        loader.onVersionCurrent();
        // Clearing the field proves that the siteUrl checked below comes from the store and not
        // from the task's earlier fill.
        AppConfig.aboutDetails = null;
        loader.onOffline();
        assertEquals("https://example.com", AppConfig.aboutDetails.siteUrl);
    }
}
