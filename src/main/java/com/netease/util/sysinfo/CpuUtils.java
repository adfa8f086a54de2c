/*
 * Builds a label for the device's CPU from its first supported ABI, falling back to CPU_ABI, and
 * adds a NEON suffix found by scanning /proc/cpuinfo.
 */
package com.netease.util.sysinfo;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The device's first ABI and whether its CPU has NEON, as "abi_neon" or "abi_none"
 * (e.g. "arm64-v8a_neon", "x86_none").
 */
public class CpuUtils {

    public static String getAbi() {
        // An empty SUPPORTED_ABIS array falls back to the single CPU_ABI value.
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
        return abi + (hasNeon() ? "_neon" : "_none");
    }

    private static boolean hasNeon() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines starting with Features are checked, and either "neon" or "asimd" on
                // such a line counts as NEON.
                if (line.startsWith("Features") && (line.contains("neon") || line.contains("asimd"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Reached when no line matched or reading failed, for example when the file can't be
        // opened.
        return false;
    }
}
