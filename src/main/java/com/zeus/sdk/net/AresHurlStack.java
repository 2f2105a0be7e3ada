/*
 * A Volley HurlStack that adds identifying headers and a host check to requests. The constructor
 * reads SDK, app, device and network info once, builds two slash-separated agent strings and hands
 * both to TokenManager. performRequest adds them as "Self-Agent" and "Custom-UA", adds a "token"
 * header except for login URLs, then delegates. createConnection opens each connection itself so
 * HTTPS ones get a custom hostname verifier.
 */
package com.zeus.sdk.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.zeus.sdk.core.AresSdkInfo;
import com.zeus.sdk.core.utils.AppInfoHelper;
import com.zeus.sdk.core.utils.NetworkInfoHelper;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.user.token.TokenManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpResponse;

/**
 * HTTP底层请求栈
 */
public class AresHurlStack extends HurlStack {

    private static final String TAG = AresHurlStack.class.getName();
    private String customUserAgent = null;
    private String systemUserAgent = null;
    private Context context;
    private String sdkId;
    private String appId = null;
    private int buildNumber = 0;
    private String deviceChannel;
    private String packageName;
    /**
     * Captured once at construction, so Custom-UA keeps this network type even if the connection
     * changes later.
     */
    private String networkType = null;

    public AresHurlStack(Context context, SSLSocketFactory socketFactory) {
        // The null passed to HurlStack is its URL rewriter slot, so request URLs are used
        // unchanged.
        super(null, socketFactory);
        this.context = context;
        this.sdkId = AresSdkInfo.getSdkId();
        this.appId = AresSdkInfo.getAppId();
        this.buildNumber = AresSdkInfo.getBuildNumber();
        this.deviceChannel = AppInfoHelper.getDeviceChannel(context);
        this.packageName = context.getPackageName();
        this.networkType = NetworkInfoHelper.getNetworkType(context);
        // Must run after the fields above are set, because buildCustomAgent reads them. A null
        // field appears as "null" in the string.
        this.systemUserAgent = buildSystemAgent();
        this.customUserAgent = buildCustomAgent();
        TokenManager.setUserAgents(systemUserAgent, customUserAgent);
    }

    /**
     * 构建系统User-Agent
     */
    private String buildSystemAgent() {
        StringBuilder self = new StringBuilder();
        // Yields, e.g., "Android10/AresSDK/Maker/Model", with no separator between "Android" and
        // the release number.
        self.append("Android").append(Build.VERSION.RELEASE);
        self.append("/").append("AresSDK");
        self.append("/").append(Build.MANUFACTURER);
        self.append("/").append(Build.MODEL);
        LogUtils.d(TAG, "Self-Agent:" + self.toString());

        return self.toString();
    }

    /**
     * 构建SDK自定义User-Agent
     */
    private String buildCustomAgent() {
        StringBuilder agent = new StringBuilder();
        agent.append("AresSDK");
        agent.append("/").append(sdkId);
        agent.append("/").append(packageName);
        agent.append("/").append(deviceChannel);
        // The literal loses its "v", so this segment reads "2.7.2".
        agent.append("/").append("v2.7.2".replace("v", ""));
        agent.append("/").append(appId);
        agent.append("/").append(buildNumber);
        agent.append("/").append(networkType);
        LogUtils.d(TAG, "Custom-UA:" + agent.toString());

        return agent.toString();
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Copies the JVM-wide redirect default onto this connection.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        if ("https".equals(url.getProtocol())) {
            HttpsURLConnection httpsConn = (HttpsURLConnection) connection;
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            httpsConn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Both tests must pass: the hostname ends with the configured suffix, and the
                    // platform's default verifier accepts it. Any other HTTPS host is rejected.
                    return hostname.endsWith("sdk-host.example")
                            && defaultVerifier.verify(hostname, session);
                }
            });
        }
        return connection;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError, IOException {
        // A null map is replaced so the puts don't fail; a non-null map from the caller is
        // modified in place.
        if (additionalHeaders == null) {
            additionalHeaders = new HashMap<>();
        }
        additionalHeaders.put("Self-Agent", systemUserAgent);
        additionalHeaders.put("Custom-UA", customUserAgent);
        String url = request.getUrl();
        // Any URL containing the login path goes without a token. Otherwise the token is fetched
        // from TokenManager on every request.
        if (url != null && url.contains("/yunsdk/client/user/login")) {
            // 登录请求不携带token HTTP request that contains to log in no need carry token
        } else {
            LogUtils.d(TAG, "url:" + url);
            additionalHeaders.put("token", TokenManager.getToken(context));
        }
        return super.performRequest(request, additionalHeaders);
    }
}
