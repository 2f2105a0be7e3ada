/*
 * Fans out Activity lifecycle events to listeners: the host Activity calls the matching method on
 * the single shared instance, and that call runs the same method on every registered
 * ActivityCallbackAdapter, in registration order. The list is a plain ArrayList, so adding a
 * callback from inside a dispatch makes forEach throw ConcurrentModificationException.
 */
package com.zeus.sdk;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK入口：向注册的回调转发Activity生命周期
 */
public class AresSDK {

    private static final AresSDK INSTANCE = new AresSDK();

    /**
     * Kept in registration order with duplicates allowed, so an adapter added twice receives each
     * event twice.
     */
    private final List<ActivityCallbackAdapter> callbacks = new ArrayList<>();

    public static AresSDK getInstance() {
        return INSTANCE;
    }

    /**
     * No null check here; a null entry makes each later dispatch throw NullPointerException when
     * forEach reaches it.
     */
    public void addActivityCallback(ActivityCallbackAdapter callback) {
        callbacks.add(callback);
    }

    public void onCreate() {
        callbacks.forEach(ActivityCallbackAdapter::onCreate);
    }

    public void onStart() {
        callbacks.forEach(ActivityCallbackAdapter::onStart);
    }

    public void onRestart() {
        callbacks.forEach(ActivityCallbackAdapter::onRestart);
    }

    public void onResume() {
        callbacks.forEach(ActivityCallbackAdapter::onResume);
    }

    public void onPause() {
        callbacks.forEach(ActivityCallbackAdapter::onPause);
    }

    public void onStop() {
        callbacks.forEach(ActivityCallbackAdapter::onStop);
    }

    public void onDestroy() {
        callbacks.forEach(ActivityCallbackAdapter::onDestroy);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Every callback receives the same newConfig object, unchanged.
        callbacks.forEach(callback -> callback.onConfigurationChanged(newConfig));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbacks.forEach(callback -> callback.onActivityResult(requestCode, resultCode, data));
    }

    public void onNewIntent(Intent intent) {
        callbacks.forEach(callback -> callback.onNewIntent(intent));
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        callbacks.forEach(callback -> callback.onRequestPermissionResult(requestCode, permissions, grantResults));
    }
}
