/*
 * Reports events through DefaultReporter and checks when they are uploaded at once and when they
 * are cached. It does so by reading back the events the server replacement kept and counting
 * AnalysisStore rows. The last send time in SendTimeStore decides. An event within the send
 * interval stays as a row. One after the interval goes out with the cached rows and clears them,
 * and a refused upload leaves all rows. The run prefix keeps each test's events apart from earlier
 * ones the server still holds, and waitFor runs the main looper while background work finishes.
 */
package com.garvinex.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garvinex.localserver.LocalServer;
import com.garvinex.sdk.analytics.store.AnalysisStore;
import com.garvinex.sdk.analytics.store.SendTimeStore;
import com.garvinex.suite.wallpaper.international.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** DefaultReporter against the server replacement, which answers GET with the events it kept. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReportTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unique for each test instance; since the server keeps events across tests, contains checks
     * only match this test's events.
     */
    private final String run = "run" + System.nanoTime() + "-";

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // each test has a new application: drop the store opened on the last one
        Field store = AnalysisStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    private int rows() {
        // The number of events cached locally and not yet uploaded.
        return AnalysisStore.getInstance(app).getAll().size();
    }

    private String kept() {
        // A GET on the upload URL returns what the server kept; any I/O failure becomes an
        // AssertionError so the test fails at once.
        try (InputStream in = new URL(app.getString(R.string.garvinex_analytics_upload_url)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms; the assertion after the loop fails the test if the condition
        // never held.
        for (int n = 0; n < 200 && !done.getAsBoolean(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** As if the last upload were one send interval ago. */
    private void passInterval() {
        // The extra millisecond puts the last send just past the interval: with interval I, now
        // minus last send is I + 1.
        SendTimeStore.setLastSendTime(app, System.currentTimeMillis() - SendTimeStore.getSendInterval(app) - 1);
    }

    @Test
    public void eventsInsideTheIntervalAreCachedAndGoOutWithTheNext() throws Exception {
        DefaultReporter.reportEvent(app, "open", run + "first");
        // The first event is expected on the server straight away.
        waitFor(() -> kept().contains(run + "first"));

        DefaultReporter.reportEvent(app, "open", run + "second");
        // The second comes inside the interval just opened, so it stays as one row and is absent
        // from the server.
        waitFor(() -> rows() == 1);
        assertFalse(kept().contains(run + "second"));

        passInterval();
        DefaultReporter.reportEvent(app, "open", run + "third");
        // After the interval the third event goes out, and the cached second one goes with it.
        waitFor(() -> kept().contains(run + "third"));
        assertTrue(kept().contains(run + "second"));
        // A successful upload empties the local store.
        waitFor(() -> rows() == 0);
    }

    @Test
    public void refusedUploadKeepsTheRows() throws Exception {
        // A send just now puts the next event inside the interval, so it is cached.
        SendTimeStore.setLastSendTime(app, System.currentTimeMillis());
        DefaultReporter.reportEvent(app, "open", run + "cached");
        waitFor(() -> rows() == 1);

        passInterval();
        // the server refuses an event without an action
        DefaultReporter.reportEvent(app, "", run + "refused");
        // The upload with the refused event fails, so the cached row stays and the refused event
        // is kept as well: two rows.
        waitFor(() -> rows() == 2);
        // Nothing from this run reached the server, not even the earlier cached event.
        assertFalse(kept().contains(run));
    }
}
