/*
 * Tests AdParamCache against the LOG list of requests that StandInBackend receives. The first test
 * checks the parameter request's path, query, user-agent headers and token, then reads parameters
 * from memory and again after the memory cache is cleared. The second test makes five requests and
 * expects only one to reach the backend, with the earlier parameters kept.
 */
package com.zeus.sdk.ad.params;

import static com.zeus.sdk.ad.params.AdParamCache.getAdParams;
import static com.zeus.stub.StandInBackend.LOG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.user.token.TokenManager;

import org.cocos2dx.cpp.AppTest;
import org.junit.Test;

/** Ad parameters: fetched through AresHurlStack, kept and read back; what requestAdParams holds back. */
public class AdParamCacheTest extends AppTest {

    @Test
    public void fetchedWithHeadersKeptAndReadBack() throws Exception {
        Context app = startApp().getApplication();
        // Marks the log position so only entries from this request are compared.
        int sent = LOG.size();
        new AdParamCache().requestAdParams(AdChannel.STANDIN_AD);
        await(() -> LOG.size() > sent);
        // The expected line combines the query built from the settings, the two user-agent headers
        // and whatever token TokenManager holds at that moment.
        assertEquals("/yunsdk/admgmt/client/channel/loadAdParam?appKey=demo_key&channel=demo&adChannel=standin"
                + " Self-Agent=Android15/AresSDK/robolectric/robolectric Custom-UA=AresSDK/1001/"
                + app.getPackageName() + "/demo/2.7.2/2001/27/null token=" + TokenManager.getToken(app), LOG.get(sent));
        // The login request was sent with token=null because no token was stored yet.
        assertTrue(LOG.stream().anyMatch(line -> line.matches("/yunsdk/client/user/login .* token=null")));
        assertEquals("video-1", getAdParams(AdChannel.STANDIN_AD).get("videoPosId"));
        // Clearing memory checks that parameters are still found from the saved response.
        AdParamCache.paramCache.clear();
        assertEquals("native-1", getAdParams(AdChannel.STANDIN_AD).get("nativePosId"));
        // NONE has no parameters, so the lookup gives null.
        assertNull(getAdParams(AdChannel.NONE));
    }

    @Test
    public void heldBackOrUnknownKeepsParams() throws Exception {
        ConnectivityManager network = startApp().getSystemService(ConnectivityManager.class);
        int sent = LOG.size();
        // NONE, HERMES_AD, need_package set to "true" and a missing network should each be held
        // back without a request.
        new AdParamCache().requestAdParams(AdChannel.NONE);
        new AdParamCache().requestAdParams(AdChannel.HERMES_AD);
        InnerTools.SETTINGS.setProperty("need_package", "true");
        new AdParamCache().requestAdParams(AdChannel.STANDIN_AD);
        InnerTools.SETTINGS.setProperty("need_package", "false");
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        new AdParamCache().requestAdParams(AdChannel.STANDIN_AD);
        shadowOf(network).setActiveNetworkInfo(connected);
        // An unknown channel is still sent; the await waits for its failure to be logged as an
        // error.
        InnerTools.SETTINGS.setProperty("channel", "unknown");
        new AdParamCache().requestAdParams(AdChannel.STANDIN_AD);
        await(() -> logged("ad params error"));
        // Only one of the five requests reached the backend.
        assertEquals(sent + 1, LOG.size());
        // The failed request left the saved parameters unchanged.
        assertEquals("video-1", getAdParams(AdChannel.STANDIN_AD).get("videoPosId"));
    }
}
