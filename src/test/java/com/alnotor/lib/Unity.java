/*
 * Resets SdkMgr's singleton through its private constructor, launches the activity, runs the main
 * looper and clears the log, so a test sees only its own calls. received and logs then read that
 * log, and received also empties it.
 */
package com.alnotor.lib;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's side in tests: starts the activity on a fresh SdkMgr and reads what Unity received.
 */
final class Unity {

    static CustomUnityActivity start() throws Exception {
        Constructor<SdkMgr> constructor = SdkMgr.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SdkMgr.instance = constructor.newInstance();
        // A new SdkMgr is installed before launch, so the activity's start-up runs on it and no ad
        // state leaks from an earlier test.
        CustomUnityActivity activity = Robolectric.buildActivity(CustomUnityActivity.class).setup().get();
        idle();
        ShadowLog.clear();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The messages that reached NativeCallbackDispatcher.OnNativeCallback since the last call.
    static List<String> received() {
        idle();
        List<String> messages = ShadowLog.getLogsForTag("Unity").stream()
                .map(log -> log.msg.replaceFirst("^NativeCallbackDispatcher\\.OnNativeCallback\\((.*)\\)$", "$1"))
                .collect(Collectors.toList());
        // Clears every tag, not only Unity, so logs read after this see only later calls.
        ShadowLog.clear();
        return messages;
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
