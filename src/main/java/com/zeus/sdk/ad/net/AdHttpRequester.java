/*
 * Sends GET requests for string bodies through a Volley queue built on AresHurlStack; the listener
 * receives either the body or the error.
 */
package com.zeus.sdk.ad.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.net.AresHurlStack;

/**
 * SDK的HTTP请求，经AresHurlStack发送
 */
public class AdHttpRequester {

    private static Context queueContext;
    private static RequestQueue queue;

    public interface Listener extends Response.Listener<String>, Response.ErrorListener {
    }

    /**
     * Synchronized so concurrent callers share one check-and-build of the queue.
     */
    public static synchronized void request(String url, Listener listener) {
        Context context = PluginTools.getApplication();
        if (queueContext != context) { // 每个应用一个请求队列
            queueContext = context;
            queue = Volley.newRequestQueue(context, new AresHurlStack(context, null));
        }
        queue.add(new StringRequest(url, listener, listener));
    }
}
