/*
 * Plain holder for an app's name, package name, version name and version code.
 */
package cn.jiguang.a.a.register;

public final class AppInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public int versionCode;
}
