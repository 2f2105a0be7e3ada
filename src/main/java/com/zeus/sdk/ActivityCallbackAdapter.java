/*
 * Base type for Activity lifecycle listeners: every method has an empty body, so a subclass
 * overrides only the events it needs, and AresSDK calls these methods on each registered instance.
 */
package com.zeus.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Activity生命周期回调，默认不处理
 */
public abstract class ActivityCallbackAdapter {

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
