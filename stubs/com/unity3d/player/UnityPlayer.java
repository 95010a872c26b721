// Stand-in for the Unity engine's UnityPlayer, which the game host provides: it logs each message
// that would reach a game object, as "object.method(message)" under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
