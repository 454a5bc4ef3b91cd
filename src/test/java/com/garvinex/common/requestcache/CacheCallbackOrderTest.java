/*
 * Checks, through the service that CachedServiceFactory builds, that a PERSISTENT request reports
 * the stored answer before the network's, and that a NONE request reports only the network's. Each
 * call to request adds event strings to one shared list. It then runs the main looper until this
 * request's events have arrived, so the three calls finish in turn. The single assertion reads the
 * whole sequence in order, and the first PERSISTENT call finds nothing stored, so the sequence
 * opens with cache:none.
 */
package com.garvinex.common.requestcache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garvinex.common.recommendation.api.RecommendationService;
import com.garvinex.common.recommendation.api.RestAdapterFactory;
import com.garvinex.localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/** A PERSISTENT request shows the stored answer first, then the network's, marked when it is the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheCallbackOrderTest {

    /**
     * Shared by all three requests of the one test; every callback appends here, and the assertion
     * compares its toString.
     */
    private final List<String> events = new ArrayList<>();

    private void request(RecommendationService service, final CacheMode mode) throws InterruptedException {
        // Counting from the size before the call lets the wait loop count only this request's
        // events, not earlier ones.
        int before = events.size();
        service.getAppList("app_tab_list", "wallpaper_i18n", 1, 2, new CacheCallback<JSONObject>() {
            @Override
            public CacheMode getCacheMode() {
                return mode;
            }

            @Override
            public void onCacheLoaded(JSONObject cached) {
                // A stored answer is recorded by the length of its "apps" array, for example
                // "cache:2"; a missing one becomes "cache:none".
                events.add(cached == null ? "cache:none" : "cache:" + cached.optJSONArray("apps").length());
            }

            @Override
            public void onSuccess(JSONObject result, Response response, boolean cached) {
                // The ":same" suffix appears only when the callback's cached flag is true, that
                // is, when the network answer matched the stored one.
                events.add("network:" + result.optJSONArray("apps").length() + (cached ? ":same" : ""));
            }

            @Override
            public void failure(RetrofitError error) {
                events.add("failure");
            }
        });
        // PERSISTENT waits for two events (stored, then network), any other mode for one. The loop
        // gives up after 200 rounds of 50 ms, about 10 s, without failing; a missing event then
        // shows up in the final assertion.
        for (int i = 0; i < 200 && events.size() - before < (mode == CacheMode.PERSISTENT ? 2 : 1); i++) {
            // Idling runs the callbacks posted to the main looper, and the sleep gives the network
            // threads real time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theStoredAnswerComesBeforeTheNetworkAnswer() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        RecommendationService service = new CachedServiceFactory()
                .create(app, RestAdapterFactory.create(app), RecommendationService.class);

        // First PERSISTENT call: nothing stored yet, so "cache:none", then "network:2".
        request(service, CacheMode.PERSISTENT);
        // Second PERSISTENT call: the stored two-app answer comes first, then the same answer from
        // the network, so "cache:2, network:2:same".
        request(service, CacheMode.PERSISTENT);
        // NONE produces no cache event, only "network:2".
        request(service, CacheMode.NONE);

        assertEquals("[cache:none, network:2, cache:2, network:2:same, network:2]", events.toString());
    }
}
