// Stand-in for the ad attribution SDK, which reports to the ad network's server: it logs what it gets
// under the tag "GDTAction".
package com.qq.gdt.action;

import android.util.Log;

public class GDTAction {

    public static void logAction(String actionType) {
        Log.d("GDTAction", "logAction " + actionType);
    }

    public static void setUserUniqueId(String userId) {
        Log.d("GDTAction", "setUserUniqueId " + userId);
    }
}
