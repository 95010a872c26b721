/*
 * Runs the game's activity with SDK start-up folded in. The base context reaches SdkMgr before
 * onCreate. onCreate publishes the static instance and starts each SDK in a fixed order. Every
 * later callback runs the base class before SdkMgr.
 */
package com.alnotor.lib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: it starts the SDKs through SdkMgr and forwards each lifecycle callback to the
 * SdkMgr hook of the same name.
 */
public class CustomUnityActivity extends UnityPlayerActivity {

    /**
     * Set in onCreate to the most recently created activity; nothing in this class clears it.
     */
    public static CustomUnityActivity instance;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SdkMgr.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // CustomUnityActivityTest expects initYSDK to set the sign-in listeners before
        // SdkMgr.onCreate passes onCreate and the launch intent on to that SDK, so keep initYSDK
        // ahead of onCreate.
        SdkMgr.init(this);
        SdkMgr.initUmeng(this);
        SdkMgr.initGdtAdSdk(this);
        SdkMgr.initYSDK(this);
        SdkMgr.onCreate(this);
        // Reports the app start to attribution once per onCreate; the launch test sees exactly one
        // START_APP.
        SdkMgr.onGdtStartAppEvent();
    }

    // The content view, where the banner ad is placed.
    public FrameLayout getContentView() {
        return (FrameLayout) findViewById(android.R.id.content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkMgr.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkMgr.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkMgr.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkMgr.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkMgr.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkMgr.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkMgr.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkMgr.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkMgr.onConfigurationChanged();
    }
}
