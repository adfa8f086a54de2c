/*
 * Builds device identity and app version strings for the SDK from Android system services and the
 * package manager. Both methods read labels and separators from a static table that the class
 * initializer fills once by XOR-decoding its source strings, so the table is ready before either
 * method runs.
 */
package cn.jiguang.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;

public final class DeviceInfo {
	
	 private static final String[] constants;
	
	/**
	 * Joins device ID, IMSI, package name and app key with the separator at constants[1]; an empty
	 * or missing ID becomes a single space so every field keeps its position, e.g. a null IMSI
	 * yields deviceId + sep + " " + sep + package + sep + appKey.
	 */
	public static String buildDeviceInfo(Context context) {

		TelephonyManager tm = (TelephonyManager) context.getSystemService(constants[0]);

		String deviceId = PushDeviceUtil.resolveDeviceId(context);
		String imsi = null;

		// The IMSI is read only when the permission check passes; any exception from the telephony
		// call leaves it null, and it is then padded below.
		if (PushDeviceUtil.hasPermission(context, constants[2])) {
			try {
				imsi = tm.getSubscriberId();
			} catch (Exception e) {
				imsi = null;
				e.printStackTrace();
			}
		}

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = " ";
		}
		if (TextUtils.isEmpty(imsi)) {
			imsi = " ";
		}

		return deviceId + constants[1] + imsi + constants[1]
				+ context.getPackageName() + constants[1] + CoreConfig.appKey;
	}

	public static String getAppVersionName(Context context) {
		String versionName;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			// Names longer than 30 characters are cut to their first 30 after a warning; any
			// failure, including a missing package or null name, falls back to constants[3].
			if (versionName.length() > 30) {
				Logger.warn(constants[5], constants[4]);
				versionName = versionName.substring(0, 30);
			}
		} catch (Exception e) {
			versionName = constants[3];
		}
		return versionName;
	}
	
	   
	    static {
	        final String[] rawValues = {"", "", "", "", "", ""};
	        final int stride = 5;
	        final String[] values = new String[6];

	        for (int valueIndex = 0; valueIndex < rawValues.length; valueIndex++) {
	            char[] chars = rawValues[valueIndex].toCharArray();
	            int i = 0;
	            // XOR with a rolling five-value key
	            while (i < chars.length) {
	                int keyByte;
	                // Character i is XORed with key entry i mod 5, so position 7 uses 113 and
	                // position 10 uses 47 again.
	                switch (i % stride) {
	                    case 0: keyByte = 47; break;
	                    case 1: keyByte = 47; break;
	                    case 2: keyByte = 113; break;
	                    case 3: keyByte = 60; break;
	                    default: keyByte = 98; break;
	                }
	                chars[i] ^= keyByte;
	                i++;
	            }
	            values[valueIndex] = new String(chars).intern();
	        }

	        constants = values;
	    }
	    
}
