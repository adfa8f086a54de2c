/*
 * Gathers seven device facts into a string map: cached device id, screen resolution, formatted
 * screen size, OS release, model, locale and whole-hour time zone offset. reportDeviceInfo sends
 * this map when it differs from the last successfully reported copy, or when AppInfoProvider says
 * a report is due. That copy is kept in the static cachedInfo and in the SharedPreferences file
 * named by strings[3]; on first use, reportDeviceInfo loads it from the file. Only
 * ReportCallback's success path replaces the copy, so after a failed send the old copy stays and
 * the next call sends again.
 */
package cn.jiguang.a.a.register;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jiguang.cache.ReportCache;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.collect.info.AppInfoProvider;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.push.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {
	private static final String TAG;
	/**
	 * Last successfully reported info. It is null until reportDeviceInfo first loads it, and is
	 * later replaced by ReportCallback. It is shared static state read and written without
	 * locking.
	 */
	static Map<String, String> cachedInfo;
	/**
	 * Indexes 0, 2, 6, 7, 8, 10 and 11 name the seven info fields; each is used both as the report
	 * map key and as the preference key, so changing one breaks the comparison with stored values.
	 */
	static final String[] strings;

	static {
		String[] decoded = new String[14];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
		decoded[8] = decode("");
		decoded[9] = decode("");
		decoded[10] = decode("");
		decoded[11] = decode("");
		decoded[12] = decode("");
		decoded[13] = decode("");
		strings = decoded;
		TAG = DeviceInfoReporter.class.getSimpleName();
		cachedInfo = null;
	}

	public DeviceInfoReporter() {
		super();
	}

	// XOR-decodes an obfuscated string literal.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 13;
					break;
				case 1:
					mask = 120;
					break;
				case 2:
					mask = 11;
					break;
				case 3:
					mask = 63;
					break;
				default:
					mask = 2;
					break;
			}
			chars[i] = (char) (mask ^ chars[i]);
		}
		return new String(chars).intern();
	}

	/**
	 * An exception part way through keeps the fields read so far, and all seven puts still run.
	 * Absent values are stored as empty strings, so the map never holds a null value.
	 */
	public static Map<String, String> collectDeviceInfo(Context context) {
		String deviceId = null;
		String screenResolution = null;
		String screenSize = null;
		String systemVersion = null;
		String deviceModel = null;
		String systemLocale = null;
		String timeZone = null;
		HashMap informationMap = new HashMap();
		try {
			deviceId = ConfigStore.getCachedDeviceId();
			screenResolution = PushDeviceUtil.getScreenResolution(context);
			// strings[13] is the DecimalFormat pattern applied to the screen diagonal in inches.
			screenSize = new DecimalFormat(DeviceInfoReporter.strings[13]).format(PushDeviceUtil.getScreenSizeInches(context));
			systemVersion = "" + Build.VERSION.RELEASE;
			deviceModel = Build.MODEL;
			systemLocale = context.getResources().getConfiguration().locale.toString();
			long timezoneOffsetMs = TimeZone.getDefault().getRawOffset();
			// Long division truncates toward zero, so a +5:30 offset (19800000 ms) gives 5 and a
			// -3:30 offset gives -3; half-hour parts are lost.
			long offsetHours = timezoneOffsetMs / 3600000L;
			if(offsetHours > 0L) {
				timeZone = "" + offsetHours;
			}
			else if(offsetHours < 0L) {
				timeZone = "" + offsetHours;
			}
			else {
				timeZone = "" + offsetHours;
			}
		}
		catch(Exception e) {
			// Values gathered before the failure are kept.
			Logger.i(DeviceInfoReporter.TAG, e.getMessage());
		}
		// Turning null into an empty string matches how the cached copy is rebuilt from
		// preferences, so an unchanged device compares equal in isInfoChanged.
		deviceId = StringUtils.isEmpty(deviceId) ? "" : deviceId;
		informationMap.put(DeviceInfoReporter.strings[8], deviceId);
		screenResolution = StringUtils.isEmpty(screenResolution) ? "" : screenResolution;
		informationMap.put(DeviceInfoReporter.strings[6], screenResolution);
		systemVersion = StringUtils.isEmpty(systemVersion) ? "" : systemVersion;
		informationMap.put(DeviceInfoReporter.strings[11], systemVersion);
		systemLocale = StringUtils.isEmpty(systemLocale) ? "" : systemLocale;
		informationMap.put(DeviceInfoReporter.strings[0], systemLocale);
		timeZone = StringUtils.isEmpty(timeZone) ? "" : timeZone;
		informationMap.put(DeviceInfoReporter.strings[10], timeZone);
		deviceModel = StringUtils.isEmpty(deviceModel) ? "" : deviceModel;
		informationMap.put(DeviceInfoReporter.strings[7], deviceModel);
		screenSize = StringUtils.isEmpty(screenSize) ? "" : screenSize;
		informationMap.put(DeviceInfoReporter.strings[2], screenSize);
		return informationMap;
	}

	public static void saveRegistrationId(Context context, String registrationId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(DeviceInfoReporter.strings[3], 0).edit();
		editor.putString(DeviceInfoReporter.strings[12], registrationId);
		// commit writes synchronously and blocks the calling thread until the file is saved.
		editor.commit();
	}

	/**
	 * Each value is cast to String, so the map must hold only strings. A null or empty map writes
	 * nothing.
	 */
	static void saveDeviceInfo(Context context, Map info) {
		if(info != null) {
			Set set = info.keySet();
			if(set != null && set.size() > 0) {
				SharedPreferences.Editor editor = context.getSharedPreferences(DeviceInfoReporter.strings[3], 0).edit();
				for(String key : (Set<String>) set) {
					editor.putString(key, (String) info.get(key));
				}
				editor.commit();
			}
		}
	}

	public static String loadRegistrationId(Context context) {
		// Returns null when no registration id has been saved yet.
		return context.getSharedPreferences(DeviceInfoReporter.strings[3], 0).
                getString(DeviceInfoReporter.strings[12], null);
	}

	/**
	 * Returns true when there is no usable cached copy or any entry differs. HashMap equality
	 * ignores order; for example, the same seven values with only the locale changed gives true.
	 */
	static boolean isInfoChanged(Map<String, String> currentInfo, Map<String, String> cachedInfo) {
		return (cachedInfo == null || cachedInfo.isEmpty() || !currentInfo.equals(cachedInfo)) ?
                true : false;
	}

	public static void reportDeviceInfo(Context context) {
        String key;
        String value;
        Logger.debug(DeviceInfoReporter.TAG, DeviceInfoReporter.strings[4]);
		// Nothing is collected or sent unless ConfigStore allows reporting.
		if(ConfigStore.isReportEnabled()) {
			Map currentInfo = DeviceInfoReporter.collectDeviceInfo(context);
			if(currentInfo != null && !currentInfo.isEmpty()) {
				// The cache is loaded from preferences once per process. Afterwards it stays
				// non-null, because ReportCallback only replaces it with the map that was sent.
				if(DeviceInfoReporter.cachedInfo == null) {
					DeviceInfoReporter.cachedInfo = new HashMap();
					SharedPreferences sp = context.getSharedPreferences(DeviceInfoReporter.strings[3], 0);
					String lastDeviceId = sp.getString(DeviceInfoReporter.strings[8], null);
					String lastResolution = sp.getString(DeviceInfoReporter.strings[6], null);
					String lastLocale = sp.getString(DeviceInfoReporter.strings[0], null);
					String lastSystemVersion = sp.getString(DeviceInfoReporter.strings[11], null);
					String lastTimeZone = sp.getString(DeviceInfoReporter.strings[10], null);
					String lastModel = sp.getString(DeviceInfoReporter.strings[7], null);
					String lastSize = sp.getString(DeviceInfoReporter.strings[2], null);
					// Missing preference values become empty strings, the same normalisation
					// collectDeviceInfo uses, so the first run after install always differs and
					// triggers a send.
					key = DeviceInfoReporter.strings[8];
					value = "";
					if(!(StringUtils.isEmpty(lastDeviceId))) {
						value = lastDeviceId;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
					key = DeviceInfoReporter.strings[6];
					value = "";
					if(!(StringUtils.isEmpty(lastResolution))) {
						value = lastResolution;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
					key = DeviceInfoReporter.strings[11];
					value = "";
					if(!(StringUtils.isEmpty(lastSystemVersion))) {
						value = lastSystemVersion;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
					key = DeviceInfoReporter.strings[0];
					value = "";
					if(!(StringUtils.isEmpty(lastLocale))) {
						value = lastLocale;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
					key = DeviceInfoReporter.strings[10];
					value = "";
					if(!(StringUtils.isEmpty(lastTimeZone))) {
						value = lastTimeZone;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
					key = DeviceInfoReporter.strings[7];
					value = "";
					if(!(StringUtils.isEmpty(lastModel))) {
						value = lastModel;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
					key = DeviceInfoReporter.strings[2];
					value = "";
					if(!(StringUtils.isEmpty(lastSize))) {
						value = lastSize;
					}
					DeviceInfoReporter.cachedInfo.put(key, value);
				}
				// shouldReport is only asked when the info is unchanged, because the || stops at
				// the first true.
				if(DeviceInfoReporter.isInfoChanged(currentInfo, DeviceInfoReporter.cachedInfo) ||
                        AppInfoProvider.shouldReport()) {
                    try {
                        // The new JSONObject takes the seven info entries. The report id and the
                        // constant pair strings[1] to strings[5] are added only to this JSON, not
                        // to currentInfo, so they never reach the cache.
                        JSONObject datas = new JSONObject(currentInfo);
                        datas.put(DeviceInfoReporter.strings[9], ConfigStore.getReportId());
                        datas.put(DeviceInfoReporter.strings[1], DeviceInfoReporter.strings[5]);
                        // The callback holds currentInfo, so on success the cache receives exactly
                        // the values that were sent.
                        ReportCache.sendArrayWithCallback(context, new JSONArray().put(datas),
                                new ReportCallback(currentInfo, context));
                    }
                    catch(JSONException jse) {
                        Logger.i(DeviceInfoReporter.TAG, jse.getMessage());
                    }
                }
			}
		}
	}
}
