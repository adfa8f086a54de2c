package cn.jiguang.report.task;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.collect.info.AppInfoProvider;
import cn.jiguang.api.MultiSpHelper;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.cache.ReportCache;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.push.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask extends BaseReportTask {

	private Context context;
	private String action;
	private boolean ready;

	private String lastMsgId = null;
	private String lastBatchJson = null;
	private String lastSyncJson = null;

	public static String sActionTag;
	public static boolean sEnabled = false;
	public static boolean sRunning = false;

	public ReportTask(Context context, boolean showDebugLog, String action, boolean fromUserEvent, boolean skipFrequentCheck) {
		super(context, action, fromUserEvent);
		this.context = context;
		this.action = action;
		this.ready = true;
	}

    public static void start2(Context context) {
        if (context == null) {
            Logger.warn(strings[27], strings[33]);
            return;
        }
        ReportThread frequentControl = new ReportThread(context);
        frequentControl.start();
    }

	@Override
	public final void run() {
		try {
			if (!ready)
				return;

			if (action.equals(strings[13])) {
				if (ConfigStore.isReportEnabled()) {
                    JSONArray batch = getBatchArray();

					JSONObject msg = PushDeviceUtil.buildArrayPayload(strings[1], batch);
					if (msg != null && msg.length() > 0) {
						ReportCache.sendObject(context, msg);
						Logger.info(strings[27], strings[16] + msg);
					}
				}
			} else if (action.equals(strings[6])) {
				if (ConfigStore.isReportEnabled()) {
                    JSONArray batch = getMessageArray();
					JSONObject msg = PushDeviceUtil.buildArrayPayload(strings[19], batch);
					if (msg != null && msg.length() > 0) {
						ReportCache.sendObject(context, msg);
						Logger.info(strings[27], strings[21] + msg.toString().getBytes().length);
						Logger.info(strings[27], strings[16] + msg);
					}
				}
			} else if (action.equals(strings[30])) {
				if (ConfigStore.isReportEnabled()) {
					String toSyncMsg = getSyncMessage();

					if (toSyncMsg != null) {
						if ("".equals(toSyncMsg)) {
						} else {
							try {
								JSONObject toSyncObj = new JSONObject(toSyncMsg);
								JSONArray toSyncJsonArr = new JSONArray();
								toSyncJsonArr.put(toSyncObj);

								JSONObject msg = PushDeviceUtil.buildArrayPayload(strings[9], toSyncJsonArr);
								if (msg != null && msg.length() > 0) {
									ReportCache.sendObject(context, msg);
									Logger.info(strings[27], strings[16] + msg);
								}
							} catch (JSONException e) {
								Logger.error(strings[27], e.getMessage());
							}
						}
					}
				}
			} else if (action.equals(strings[7])) {
				if (ConfigStore.isReportEnabled()) {
					JSONArray jsonArray = getMessageArray();
					JSONArray jsonArray3 = getBatchArray();

					JSONArray jsonArray2 = new JSONArray();
					String samToSyncMsg = getSyncMessage();

                    Logger.debug(strings[27], strings[12] + samToSyncMsg);
                    Logger.debug(strings[27], strings[20] + (jsonArray == null ? jsonArray : jsonArray.toString()));
                    Logger.debug(strings[27], strings[15] + (jsonArray3 == null ? jsonArray3 : jsonArray3.toString()));

					if (TextUtils.isEmpty(samToSyncMsg) && jsonArray3 == null && jsonArray == null) {

                        Logger.debug(strings[27], strings[3]);

					} else if (isDuplicate(jsonArray, jsonArray3, samToSyncMsg)) {

                        Logger.info(strings[27], strings[25]);

					} else {
						if (samToSyncMsg == null) {
						} else {
							if ("".equals(samToSyncMsg)) {
							} else {
								try {
									JSONObject toSyncObj = new JSONObject(samToSyncMsg);
									jsonArray2.put(toSyncObj);
								} catch (Exception e) {
									jsonArray2 = null;
								}
							}
						}

						JSONObject msg = new JSONObject();
						JSONObject allMsg;
						JSONArray allJsonArr;
						try {
							msg.put(strings[31], strings[11]);
							msg.put(strings[8], ConfigStore.getUid());
							msg.put(strings[24], PushDeviceUtil.getDeviceInfo(context, ""));
							msg.put(strings[10], ConfigStore.getCurrentTime());


							if (jsonArray != null && jsonArray.length() > 0) {
								msg.put(strings[4], jsonArray);
								lastMsgId = ((JSONObject) jsonArray.get(0)).optString(strings[29]);
							}

							if (jsonArray3 != null && jsonArray3.length() > 0) {
								msg.put(strings[0], jsonArray3);
								lastBatchJson = jsonArray3.toString();
							}

							if (jsonArray2 != null && jsonArray2.length() > 0) {
								msg.put(strings[30], jsonArray2);
								lastSyncJson = samToSyncMsg;
							}

							allMsg = ReportCache.readCache(context, strings[18]);
							if (allMsg == null) {
								allMsg = new JSONObject();
							}

							allJsonArr = allMsg.optJSONArray(strings[22]);
							if (allJsonArr == null) {
								allJsonArr = new JSONArray();
							}
						} catch (JSONException e) {
							// a report that cannot be assembled is dropped without logging
							return;
						}

						try {
							allJsonArr.put(msg);

							// cached reports are sent at most once per interval unless a sync is forced
							{
								boolean canSendSyncMsg = false;
								long initialTimestamp;
								long currentTimestamp;
								initialTimestamp = MultiSpHelper.getLong(CoreConfig.appContext, strings[2], 0L);
								currentTimestamp = System.currentTimeMillis();
								long intervalSync = AppInfoProvider.getReportInterval();

								if((currentTimestamp - initialTimestamp) > intervalSync) {
									canSendSyncMsg = true;
									MultiSpHelper.commitLong(CoreConfig.appContext, strings[2], currentTimestamp);
								}

								if(!canSendSyncMsg && !MultiSpHelper.getBoolean(context, strings[17], false)) {
									allMsg.put(strings[22], allJsonArr);
									ReportCache.writeCache(context, strings[18], allMsg);
									return;
								}

								MultiSpHelper.commitBoolean(context, strings[17], false);
								MultiSpHelper.commitLong(CoreConfig.appContext, strings[2], System.currentTimeMillis());
							}


							ReportCache.sendArray(context, allJsonArr);
							boolean result = ReportCache.writeCache(context, strings[18], null);


							if (result == false) {
								if (context.deleteFile(strings[18])) {
									Logger.debug(strings[27], strings[28]);
								} else {
									Logger.warn(strings[27], strings[14]);
								}
							} else {
								Logger.debug(strings[27], strings[23]);
							}
						} catch (JSONException e) {
							Logger.debugWithThrowable(strings[27], strings[26], e);
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.infoWithThrowable(strings[27], strings[5], e);
		} finally {
			onFinish();
		}
	}

	private boolean isDuplicate(JSONArray jsonArray, JSONArray jsonArray2, String samToSyncMsg) {
		{
			if (StringUtils.isEmpty(samToSyncMsg)) {
				if (!StringUtils.isEmpty(lastSyncJson)) {
					return false;
				}
			} else {
				if (samToSyncMsg.equals(lastSyncJson)) {
				} else {
					return false;
				}
			}

			if (StringUtils.isEmpty(lastBatchJson)) {
				if (jsonArray2 == null || jsonArray2.length() == 0) {
				} else {
					return false;
				}
			} else {
				if (jsonArray2 == null) {
					return false;
				}
				if (jsonArray2.length() == 0) {
					return false;
				}
				
				String now = jsonArray2.toString();
				
				if (lastBatchJson.equals(now)) {
					Logger.info(strings[27], strings[32]);
				} else {
					return false;
				}
			}

			if (StringUtils.isEmpty(lastMsgId)) {
				if (jsonArray == null || jsonArray.length() == 0) {
				} else {
					return false;
				}
			} else {
				if (jsonArray == null) {
					return false;
				}
				if (jsonArray.length() == 0) {
					return false;
				}
				
				try {
					String newMsgId = ((JSONObject) jsonArray.get(0)).optString(strings[29]);
					if(StringUtils.isEmpty(newMsgId)) {
						return true;
					}
					
					if (newMsgId.equals(lastMsgId)) {
					} else {
						return false;
					}
				} catch (Exception e) {
					return false;
				}
			}
		}

		return true;
	}
	
	private static final String[] strings;

	// decodes the XOR-obfuscated string table
	static {
		String t = "";
		int i = 0;
		int p = -1;
		String[] result = new String[34];
		decode:
		while(true) {
			char[] chars = t.toCharArray();
			int n = chars.length;
			for(int k = 0; k < n; k++) {
				char c = chars[k];
				char key;
				switch (k % 5) {
				case 0:
					key = 116;
					break;
				case 1:
					key = 18;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 109;
					break;
				default:
					key = 45;
					break;
				}
				chars[k] = (char) (c ^ key);
			}
			String decoded = new String(chars).intern();
			switch(p) {
			case 0: result[i] = decoded; t = "";
				p = 1; i = 2; break;
			case 1: result[i] = decoded; t = "";
				p = 2; i = 3; break;
			case 2: result[i] = decoded; t = "";
				p = 3; i = 4; break;
			case 3: result[i] = decoded; t = "";
				p = 4; i = 5; break;
			case 4: result[i] = decoded; t = "";
				p = 5; i = 6; break;
			case 5: result[i] = decoded; t = "";
				p = 6; i = 7; break;
			case 6: result[i] = decoded; t = "";
				p = 7; i = 8; break;
			case 7: result[i] = decoded; t = "";
				p = 8; i = 9; break;
			case 8: result[i] = decoded; t = "";
				p = 9; i = 10; break;
			case 9: result[i] = decoded; t = "";
				p = 10; i = 11; break;
			case 10: result[i] = decoded; t = "";
				p = 11; i = 12; break;
			case 11: result[i] = decoded; t = "";
				p = 12; i = 13; break;
			case 12: result[i] = decoded; t = "";
				p = 13; i = 14; break;
			case 13: result[i] = decoded; t = "";
				p = 14; i = 15; break;
			case 14: result[i] = decoded; t = "";
				p = 15; i = 16; break;
			case 15: result[i] = decoded; t = "";
				p = 16; i = 17; break;
			case 16: result[i] = decoded; t = "";
				p = 17; i = 18; break;
			case 17: result[i] = decoded; t = "";
				p = 18; i = 19; break;
			case 18: result[i] = decoded; t = "";
				p = 19; i = 20; break;
			case 19: result[i] = decoded; t = "";
				p = 20; i = 21; break;
			case 20: result[i] = decoded; t = "";
				p = 21; i = 22; break;
			case 21: result[i] = decoded; t = "";
				p = 22; i = 23; break;
			case 22: result[i] = decoded; t = "";
				p = 23; i = 24; break;
			case 23: result[i] = decoded; t = "";
				p = 24; i = 25; break;
			case 24: result[i] = decoded; t = "";
				p = 25; i = 26; break;
			case 25: result[i] = decoded; t = "";
				p = 26; i = 27; break;
			case 26: result[i] = decoded; t = "";
				p = 27; i = 28; break;
			case 27: result[i] = decoded; t = "";
				p = 28; i = 29; break;
			case 28: result[i] = decoded; t = "";
				p = 29; i = 30; break;
			case 29: result[i] = decoded; t = "";
				p = 30; i = 31; break;
			case 30: result[i] = decoded; t = "";
				p = 31; i = 32; break;
			case 31: result[i] = decoded; t = "";
				p = 32; i = 33; break;
			case 32: result[i] = decoded;
				break decode;
			default: result[i] = decoded; t = "";
				p = 0; i = 1; break;
			}
		}
		strings = result;
		sActionTag = strings[7];
		sEnabled = false;
		sRunning = false;
	}
}
