// Stands in for the Tencent open SDK's global helper: the running app's package name.
package com.tencent.open.utils;

import android.content.Context;

public class Global {

    /**
     * The package of the process's application (as the SDK knows it from its init), or "" when
     * there is none.
     */
    public static String getPackageName() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application == null ? "" : application.getPackageName();
        } catch (Exception e) {
            return "";
        }
    }
}
