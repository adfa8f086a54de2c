// Stands in for the block monitor's entry point (BlockCanary-shaped, shrunk name a_2): plain, it monitors nothing.
package com.b.a.a;

import android.content.Context;

public class a_2 {

    /**
     * Sets the monitor up for the app with its settings.
     */
    public static a_2 a(Context context, b_2 blockCanaryContext) {
        return new a_2();
    }

    /**
     * Starts monitoring.
     */
    public void b() {
    }
}
