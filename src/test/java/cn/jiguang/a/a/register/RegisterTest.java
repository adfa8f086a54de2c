/*
 * Robolectric tests of the registration code: the registration id round trip, device info
 * collection, the report callback saving info only on success, listing installed apps and
 * requested permissions, the crash handler passing a crash on and rethrowing it, its file lock,
 * and the stored enable flag. Each test starts from the application context with CoreConfig's
 * context and app key set.
 */
package cn.jiguang.a.a.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import cn.jiguang.api.MultiSpHelper;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.core.CoreConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// The SDK's string tables are blank: keys, preference and file names come out empty, and the test reads what that leaves.
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The code under test reads its context and app key from these CoreConfig statics, so both
        // are set before each test.
        CoreConfig.appContext = context;
        CoreConfig.appKey = "key1";
    }

    @Test
    public void registrationIdIsSavedAndLoaded() {
        // Before any save the stored id is absent, so loading gives null.
        assertNull(DeviceInfoReporter.loadRegistrationId(context));
        DeviceInfoReporter.saveRegistrationId(context, "rid-42");
        assertEquals("rid-42", DeviceInfoReporter.loadRegistrationId(context));
    }

    @Test
    public void collectedDeviceInfoIsNotEmpty() {
        Map<String, String> info = DeviceInfoReporter.collectDeviceInfo(context);
        // every value sits under the one blank key
        assertEquals(1, info.size());
        // A map keeps one entry per key, so each value put under the blank key replaces the one
        // before.
        assertTrue(info.containsKey(""));
    }

    @Test
    public void failedReportKeepsOldInfoAndSuccessSavesIt() {
        DeviceInfoReporter.reportDeviceInfo(context);
        // no uid yet: the report fails and nothing is saved
        assertEquals(0L, MultiSpHelper.getLong(context, "", 0L));
        // The info is built by hand and the callback is driven directly with chosen result codes.
        Map<String, String> info = new HashMap<String, String>();
        info.put("", "1080*1920");
        // Result -1 is the failure case, so the stored value must not become the new info.
        new ReportCallback(info, context).onResult(-1);
        assertFalse("1080*1920".equals(context.getSharedPreferences("", 0).getString("", null)));
        // Result 0 is success: the info is written to the blank-named preferences, cached in
        // memory, and a positive long is saved under the blank key.
        new ReportCallback(info, context).onResult(0);
        assertEquals("1080*1920", context.getSharedPreferences("", 0).getString("", null));
        // assertSame checks that the very same map object is cached.
        assertSame(info, DeviceInfoReporter.cachedInfo);
        assertTrue(MultiSpHelper.getLong(context, "", 0L) > 0L);
        // Comparing the info with the cached info, here the same object, reports no change.
        assertFalse(DeviceInfoReporter.isInfoChanged(info, DeviceInfoReporter.cachedInfo));
    }

    @Test
    public void installedAppsAndPermissionsAreListed() throws Exception {
        // A package is installed into Robolectric's shadow package manager so the collector has a
        // known app to find.
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.notes";
        pkg.versionName = "2.1";
        pkg.versionCode = 21;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        pkg.applicationInfo.name = "Notes";
        pkg.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(context.getPackageManager()).installPackage(pkg);

        AppInfo found = null;
        // Searches by package name and keeps the last match; if the app is absent, found stays
        // null and the next line throws NullPointerException.
        for (AppInfo app : AppListCollector.getInstalledApps(context, true)) {
            if ("com.example.notes".equals(app.packageName)) {
                found = app;
            }
        }
        assertEquals("Notes", found.appName);
        assertEquals("2.1", found.versionName);
        assertEquals(21, found.versionCode);
        JSONArray json = AppListCollector.getInstalledAppsJson(context);
        // The JSON array holds one entry per collected app, so its length equals the list's size.
        assertEquals(AppListCollector.getInstalledApps(context, true).size(), json.length());

        List<String> perms = new ArrayList<String>();
        String[] requested = AppListCollector.getRequestedPermissions(context);
        // The null guard lets a null permission array leave perms empty.
        for (int i = 0; requested != null && i < requested.length; i++) {
            perms.add(requested[i]);
        }
        assertTrue(perms.contains("android.permission.WAKE_LOCK"));
    }

    @Test
    public void uncaughtExceptionGoesToThePreviousHandlerAndIsRethrown() throws Exception {
        // seen records every crash that reaches the handler set just below.
        final List<Throwable> seen = new ArrayList<Throwable>();
        // The JVM-wide default handler is saved so the finally block can restore it for other
        // tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                seen.add(e);
            }
        });
        try {
            CrashHandler handler = CrashHandler.getInstance();
            handler.install(context);
            // After install the crash handler is the default handler, with the recording handler
            // as the one it replaced.
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
            IllegalStateException crash = new IllegalStateException("boom");
            try {
                // Called directly on the test thread; it must throw, so reaching fail() means the
                // crash was not rethrown.
                handler.uncaughtException(Thread.currentThread(), crash);
                fail();
            } catch (RuntimeException e) {
                // The rethrown RuntimeException wraps the original crash as its cause.
                assertSame(crash, e.getCause());
            }
            // The handler that was in place before got exactly one call.
            assertEquals(1, seen.size());
            // the crash file's name is blank: no record is kept to build a report from
            assertNull(CrashHandler.buildReportJson(context));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void aFileLockThatFailsFreesTheHandlersLock() throws Exception {
        // the lock file's name is blank, so opening it fails
        assertFalse(CrashHandler.getInstance().tryLockFile(context));
        // The handler's private lock field is read through reflection.
        java.util.concurrent.locks.ReentrantLock lock = org.robolectric.util.ReflectionHelpers.getField(
                CrashHandler.getInstance(), "lock");
        // A failed file lock must also release this in-memory lock, so later attempts are not
        // blocked.
        assertFalse(lock.isLocked());
    }

    @Test
    public void disableAndEnableAreStored() {
        CrashHandler handler = CrashHandler.getInstance();
        // disable clears both the handler's field and ConfigStore's flag, and enable sets both
        // back.
        handler.disable(context);
        assertFalse(handler.enabled);
        assertFalse(ConfigStore.isCrashEnabled());
        handler.enable(context);
        assertTrue(handler.enabled);
        assertTrue(ConfigStore.isCrashEnabled());
    }
}
