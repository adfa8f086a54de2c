// Stands in for the leak watcher's entry point (LeakCanary-shaped, shrunk name a_2): plain, it installs nothing.
package com.c.a;

import android.app.Application;

public class a_2 {

    /**
     * Returns the watcher for the application.
     */
    public static b_2 a(Application application) {
        return new b_2();
    }
}
