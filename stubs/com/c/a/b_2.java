// Stands in for the leak watcher's reference watcher (LeakCanary-shaped, shrunk name b_2): plain, it watches nothing.
package com.c.a;

public class b_2 {

    /**
     * Watches an object that should be collected soon.
     */
    public void a(Object watchedReference) {
    }
}
