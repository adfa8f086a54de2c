/*
 * Names the SDK kinds. JANALYTICS is the only one listed.
 */
package cn.jiguang.api;

public enum SdkType {
    JANALYTICS
}
