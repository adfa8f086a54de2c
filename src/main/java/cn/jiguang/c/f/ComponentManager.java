/*
 * Returns four service and receiver components to the enabled state their manifest declares. It
 * works through a single shared instance. reset walks the fixed component list and asks the
 * package manager to drop any runtime override for each one, without killing the running app.
 */
package cn.jiguang.c.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.PushJobService;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;

/**
 * Puts the SDK's manifest components back to their manifest state.
 */
public final class ComponentManager {
    private static final ComponentManager instance = new ComponentManager();
    /**
     * These are the components reset touches. Adding a class here makes reset cover it too.
     */
    private static final Class<?>[] COMPONENTS = {
            PushService.class, PushReceiver.class, AlarmReceiver.class, PushJobService.class
    };

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return instance;
    }

    public final void reset(Context context) {
        PackageManager pm = context.getPackageManager();
        for (Class<?> component : COMPONENTS) {
            try {
                pm.setComponentEnabledSetting(new ComponentName(context, component),
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
            }
        }
    }
}
