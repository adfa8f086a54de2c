/*
 * Lists the installed packages through PackageManager as AppInfo records, each holding the app's
 * label, package name, version name and version code, and can also return that list as a JSON
 * array. getInstalledAppsJson calls getInstalledApps and maps each record's four fields onto keys
 * taken from the static strings table. getRequestedPermissions separately reads the permissions
 * declared by the calling app's own package. Failures are logged under the tag in strings[0] or
 * swallowed rather than passed to callers, so the list and array may come back partial or empty.
 */
package cn.jiguang.a.a.register;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppListCollector {
    /**
     * Decoded texts filled once when the class loads; indexes 0 to 3 serve as log tag and log
     * messages, and 4 to 7 serve as the JSON keys for the four app fields.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[8];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        decoded[7] = decode("");
        strings = decoded;
    }

    public AppListCollector() {
        super();
    }

    // XOR-decodes an obfuscated string literal.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask repeats every five positions, so positions 0, 5 and 10 share one mask. XOR
            // with a fixed mask is its own inverse, so running a string through twice gives back
            // the input.
            switch (i % 5) {
                case 0:
                    mask = 27;
                    break;
                case 1:
                    mask = 109;
                    break;
                case 2:
                    mask = 2;
                    break;
                case 3:
                    mask = 87;
                    break;
                default:
                    mask = 78;
                    break;
            }
            chars[i] = (char) (mask ^ chars[i]);
        }
        // intern returns the pooled instance, so equal decoded texts share one String object.
        return new String(chars).intern();
    }

    public static ArrayList<AppInfo> getInstalledApps(Context context, boolean flag) {
        ArrayList lstApps = new ArrayList();
        try {
            // Flag 0 asks for no optional fields; the label, package name and version data read
            // below come back anyway.
            List lstPkgInfos = context.getPackageManager().getInstalledPackages(0);
            int i = 0;
            int count = lstPkgInfos.size();
            while(i < count) {
                // This per-package try means a package whose label or fields can't be read is only
                // logged and skipped, and the walk goes on to the next one.
                try {
                    PackageInfo pkgInfo = (PackageInfo) lstPkgInfos.get(i);
                    AppInfo appInfo = new AppInfo();
                    // loadLabel resolves the user-visible label through the package manager and
                    // falls back to the package name when there is none.
                    appInfo.appName = pkgInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    appInfo.packageName = pkgInfo.packageName;
                    appInfo.versionName = pkgInfo.versionName;
                    appInfo.versionCode = pkgInfo.versionCode;
                    lstApps.add(appInfo);
                }
                catch(Exception e) {
                    Logger.debug(AppListCollector.strings[0], AppListCollector.strings[3] + e.getMessage());
                }

                ++i;
            }
        }
        catch(IndexOutOfBoundsException ie) {
            Logger.debug(AppListCollector.strings[0], AppListCollector.strings[1]);
        }
        catch(Exception e) {
            Logger.debug(AppListCollector.strings[0], AppListCollector.strings[2]);
        }

        return lstApps;
    }

    public static String[] getRequestedPermissions(Context context) {
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        try {
            // GET_PERMISSIONS is required for requestedPermissions to be filled in; without it the
            // field stays null.
            packageInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
        }
        catch(PackageManager.NameNotFoundException e) {
            Logger.e(AppListCollector.strings[0], "", e);
            return null;
        }
        // Also null when the manifest requests no permissions, so callers must check for null
        // either way.
        return packageInfo.requestedPermissions;
    }

    public static JSONArray getInstalledAppsJson(Context context) {
        ArrayList<AppInfo> installedApps = getInstalledApps(context, true);
        JSONArray array = new JSONArray();
        try{
            // A JSONException from any put ends the whole loop, and the objects already added are
            // still returned.
            for(AppInfo info : installedApps) {
                JSONObject infoObj = new JSONObject();
                infoObj.put(AppListCollector.strings[4], info.appName);
                infoObj.put(AppListCollector.strings[6], info.packageName);
                infoObj.put(AppListCollector.strings[5], info.versionName);
                // versionCode goes in as an int, not a string.
                infoObj.put(AppListCollector.strings[7], info.versionCode);
                array.put(infoObj);
            }
        }
        catch(JSONException ie) {
        }
        return array;
    }
}
