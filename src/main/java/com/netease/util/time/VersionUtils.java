package com.netease.util.time;

/**
 * Version names as numbers: the major and minor parts, "22.1.3" or "V22.1" giving 22.1f.
 */
public class VersionUtils {

    /**
     * 0 when the name holds no number.
     */
    public static float parseVersion(String version) {
        if (version == null) {
            return 0;
        }
        String[] parts = version.replaceAll("[^0-9.]", "").split("\\.");
        try {
            if (parts.length == 0 || parts[0].length() == 0) {
                return 0;
            }
            return Float.parseFloat(parts.length > 1 && parts[1].length() > 0 ? parts[0] + "." + parts[1] : parts[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
