/*
 * Records uncaught exceptions as JSON crash records in an app-private cache file and uploads the
 * collected records. install registers the singleton as the process-wide default handler and keeps
 * the handler it replaces. On a crash, if enabled, uncaughtException loads the cache, merges the
 * new throwable in through appendCrashRecord, and rewrites the file. It then starts an
 * UploadThread and waits up to two seconds before passing the crash to the earlier handler. Both
 * upload paths, uploadCrashes and UploadThread.run, call tryLockFile before buildReportJson and
 * unlockFile afterwards. The enabled flag is mirrored in ConfigStore so it persists.
 */
package cn.jiguang.a.a.register;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.cache.ReportCache;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.push.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Text table filled once by the static initializer; its entries serve as log tags and
	 * messages, JSON keys, and the names of the cache file (index 3) and the lock file (index 0).
	 */
	private static final java.lang.String[] STRINGS;
	/**
	 * Created in the static initializer, so getInstance returns a ready object once the class is
	 * loaded.
	 */
	private static CrashHandler instance;
	/**
	 * In-process guard, held from a successful tryLockFile until unlockFile.
	 */
	private Lock lock;
	/**
	 * Cross-process lock on the lock file, valid only between a successful tryLockFile and
	 * unlockFile.
	 */
	private FileLock fileLock;
	/**
	 * Handler found by install; crashes are forwarded to it after they are recorded.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	public boolean enabled;
	/**
	 * Last context passed to install, enable or disable; uncaughtException and UploadThread both
	 * read it.
	 */
	Context context;

	private CrashHandler() {
		this.lock = new ReentrantLock();
		this.defaultHandler = null;
		this.enabled = true;
		// The persisted setting overrides the default true set just above.
		this.enabled = ConfigStore.isCrashEnabled();
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Merges one throwable into the record list and returns the list to store, starting a new
	 * array when the input is null. The full printed stack trace is the identity key. A matching
	 * record gets its count raised and its time refreshed, then moves to the end. Otherwise a new
	 * record is appended with time, trace, summary, count 1, device info and, when context is set,
	 * the app version. On JSONException or NameNotFoundException the array is returned as it
	 * stands.
	 */
	private JSONArray appendCrashRecord(Context paramContext, JSONArray paramJSONArray, Throwable paramThrowable, String paramString) {
		StringWriter localStringWriter = new StringWriter();
		paramThrowable.printStackTrace(new PrintWriter(localStringWriter));
		String str1 =localStringWriter.toString();
		if (paramJSONArray == null) {
			paramJSONArray = new JSONArray();
		}
		// The summary is the prefix plus the throwable's toString. Scanning split pieces from the
		// last one back, the first piece ending with either marker entry replaces it; otherwise,
		// or if splitting throws, the whole line is kept.
		String str2 = paramString + paramThrowable.toString();
		String str3;
		try {
			String[] arrayOfString1 = str2.split("");
			str3 = str2;
			if (arrayOfString1.length > 1) {
				for (int j = arrayOfString1.length - 1; j >= 0; j--) {
					if ((arrayOfString1[j].endsWith(STRINGS[10])) || (arrayOfString1[j].endsWith(STRINGS[5]))) {
						str3 = arrayOfString1[j];
						break;
					}
				}
			}
		} catch (NullPointerException localNullPointerException) {
			str3 = str2;
		} catch (PatternSyntaxException localPatternSyntaxException) {
			str3 = str2;
		}
		// Index of the matched record, kept so it can be removed before being re-appended.
		int i = 0;
		JSONObject localJSONObject = null;
		try {
			// An existing record with the same stack trace only gets its count raised.
			for (int k = 0; k < paramJSONArray.length(); k++) {
				JSONObject localJSONObject2 = paramJSONArray.optJSONObject(k);
				if ((localJSONObject2 != null) && (str1.equals(localJSONObject2.getString(STRINGS[12])))) {
					i = k;
					localJSONObject2.put(STRINGS[13], localJSONObject2.getInt(STRINGS[13]) + 1);
					localJSONObject2.put(STRINGS[8], ConfigStore.getCurrentTime());
					localJSONObject = localJSONObject2;
					break;
				}
			}
			int m;
			if (localJSONObject == null) {
				JSONObject localJSONObject1 = new JSONObject();
				localJSONObject1.put(STRINGS[8], ConfigStore.getCurrentTime());
				localJSONObject1.put(STRINGS[12], str1);
				localJSONObject1.put(STRINGS[11], str3);
				localJSONObject1.put(STRINGS[13], 1);
				if ((this.context != null) || (paramContext != null)) {
					localJSONObject1.put(STRINGS[7], PushDeviceUtil.getDeviceInfo(paramContext, ""));
				}
				if (this.context != null) {
					// Version fields come from this.context; a null versionName is replaced by a
					// fallback entry.
					PackageInfo localPackageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 1);
					if (localPackageInfo != null) {
						String str4 = localPackageInfo.versionName == null ? STRINGS[6] : localPackageInfo.versionName;
						m = localPackageInfo.versionCode;
						localJSONObject1.put(STRINGS[9], str4);
						// The version code is stored as text, e.g. 42 becomes "42".
						localJSONObject1.put(STRINGS[4], m + "");
					}
		        }
		        return paramJSONArray.put(localJSONObject1);
		    }
			if (localJSONObject != null) {
				// Removing and re-appending moves the updated record to the tail, e.g. [A,B,C]
				// with B matched becomes [A,C,B].
				paramJSONArray = removeRecord(paramJSONArray, i);
				return paramJSONArray.put(localJSONObject);
		    }
		} catch (JSONException localJSONException) {
			return paramJSONArray;
		} catch (PackageManager.NameNotFoundException e) {
			return paramJSONArray;
	    }

	    return paramJSONArray;
	}

	/**
	 * Returns a new array holding every element except the one at paramInt; an out-of-range index
	 * copies all of them.
	 */
	private static JSONArray removeRecord(JSONArray paramJSONArray, int paramInt) {
		if (paramJSONArray == null) {
			return null;
		}
		JSONArray localJSONArray = new JSONArray();
		for (int i = 0; i < paramJSONArray.length(); i++) {
			if (i != paramInt) {
				try {
			        localJSONArray.put(paramJSONArray.get(i));
			    } catch (JSONException localJSONException) {
			    }
		    }
	    }
		return localJSONArray;
	}

	/**
	 * Sends the cached report only if paramString1 equals one specific entry, the context is
	 * non-null and ConfigStore allows reporting. The cache is deleted right after sendObject
	 * returns, without waiting for a result. When the lock is busy, the call only logs.
	 */
	public static void uploadCrashes(Context paramContext, String paramString1, String paramString2) {
		Logger.i(STRINGS[1], STRINGS[21] + paramString1 + STRINGS[16] + paramString2);
		if (StringUtils.isNullOrEmpty(paramString1))
			Logger.i(STRINGS[1], STRINGS[17]);
		else if (!paramString1.equals(STRINGS[20]))
			Logger.w(STRINGS[1], STRINGS[19]);
		else if (paramContext == null)
			Logger.w(STRINGS[1], STRINGS[15]);
		else if (ConfigStore.isReportingEnabled()) {
			CrashHandler localCrashHandler = instance;
			if (localCrashHandler.tryLockFile(paramContext)) {
				JSONObject localJSONObject = buildReportJson(paramContext);
				if (localJSONObject != null) {
		          ReportCache.sendObject(paramContext, localJSONObject);
		          deleteCache(paramContext);
		        }
		        localCrashHandler.unlockFile();
		        return;
		    }
			Logger.i(STRINGS[1], STRINGS[18]);
		}
	}

	/**
	 * Replaces the cache file's contents with the array's JSON text; write errors are ignored so
	 * crash handling goes on.
	 */
	private static void saveCache(Context paramContext, JSONArray paramJSONArray) {
		String str = paramJSONArray.toString();
		if ((str != null) && (str.length() > 0) && (paramContext != null)) {
			try {
				FileOutputStream localFileOutputStream = paramContext.openFileOutput(STRINGS[3], 0);
				localFileOutputStream.write(str.getBytes());
				localFileOutputStream.flush();
				localFileOutputStream.close();
			} catch (FileNotFoundException localFileNotFoundException) {
			} catch (IOException localIOException) {
			}
		}
	}

	/**
	 * Callers must hold the locks from a successful tryLockFile: ReentrantLock.unlock throws
	 * IllegalMonitorStateException when the calling thread does not own the lock.
	 */
	final void unlockFile() {
		if (this.fileLock != null) {
			try {
				this.fileLock.release();
			} catch (IOException localIOException) {
			}
		}
		this.lock.unlock();
	}

	/**
	 * A null context is only logged; a missing file is left alone.
	 */
	public static void deleteCache(Context paramContext) {
		if (paramContext == null)
			Logger.w(STRINGS[1], STRINGS[14]);
		else {
			File localFile = new File(paramContext.getFilesDir(), STRINGS[3]);
			if (localFile.exists())
				localFile.delete();
		}
	}

	/**
	 * Builds the upload payload: the cached record array, the app key, a fixed type entry, device
	 * info and, when non-empty, extra device fields. Returns null only when no cache was loaded;
	 * if filling throws, the partly filled object is still returned.
	 */
	public static JSONObject buildReportJson(Context paramContext) {
		JSONArray localJSONArray = loadCache(paramContext);
		if (localJSONArray == null) {
			return null;
		}
		JSONObject localJSONObject = new JSONObject();
		try {
			localJSONObject.put(STRINGS[24], localJSONArray);
			localJSONObject.put(STRINGS[26], ConfigStore.getAppKey());
			localJSONObject.put(STRINGS[23], STRINGS[20]);
			localJSONObject.put(STRINGS[22], PushDeviceUtil.getDeviceInfo(paramContext, ""));
			JSONObject localJSONObject1 = new JSONObject(DeviceInfoReporter.collectDeviceInfo(paramContext));
			if (localJSONObject1.length() > 0)
				localJSONObject.put(STRINGS[25], localJSONObject1);
		} catch (JSONException localJSONException) {
		} catch (Exception localException) {
		}

		return localJSONObject;
	}

	/**
	 * Reads the whole cache file in 1024-byte chunks and parses it as a JSON array. Returns null
	 * when the file is missing, empty or fails to parse.
	 */
	private static JSONArray loadCache(Context paramContext) {
		JSONArray localJSONArray = null;
		File localFile = new File(paramContext.getFilesDir(), STRINGS[3]);
		if (localFile.exists()) {
			FileInputStream localFileInputStream = null;
			try {
				localFileInputStream = paramContext.openFileInput(STRINGS[3]);
				byte[] arrayOfByte = new byte[1024];

				StringBuffer localStringBuffer = new StringBuffer();
				int i;
				while ( (i = localFileInputStream.read(arrayOfByte)) != -1)
			          localStringBuffer.append(new String(arrayOfByte, 0, i));
			        if (localStringBuffer.toString().length() > 0)
			          localJSONArray = new JSONArray(localStringBuffer.toString());
			      }
		      catch (Exception localException)
		      {
		        localException.printStackTrace();
		      }
		      finally
		      {
		        if (localFileInputStream != null)
		          try
		          {
		            localFileInputStream.close();
		          }
		          catch (IOException localIOException4)
		          {
		            localIOException4.printStackTrace();
		          }
		      }
		}
		return localJSONArray;
	}

	/**
	 * Locks at two levels: the ReentrantLock excludes other threads, then a non-blocking FileLock
	 * excludes other processes. Returns true only when both are held. On IOException or a null
	 * FileLock the ReentrantLock is released again, so callers unlock only after true.
	 */
	final boolean tryLockFile(Context paramContext) {
		if (paramContext == null) {
			Logger.w(STRINGS[1], STRINGS[2]);
		} else if (this.lock.tryLock()) {
			try {
			    this.fileLock = paramContext.openFileOutput(STRINGS[0], 0).getChannel().tryLock();
			  } catch (IOException localIOException) {
			    this.lock.unlock();
			    return false;
			  }
			if (this.fileLock == null) {
			    this.lock.unlock();
			}
			return this.fileLock != null;
		}
		return false;
	}

		  /**
		   * The earlier handler is captured only while none is saved, so calling this again does
		   * not replace it with this instance.
		   */
		  public final void install(Context paramContext)
		  {
		    this.context = paramContext;
		    if (this.defaultHandler == null) {
		      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		    }
		    Thread.setDefaultUncaughtExceptionHandler(this);
		  }

		  /**
		   * Writes to ConfigStore only when the flag actually changes.
		   */
		  public final void enable(Context paramContext)
		  {
		    this.context = paramContext;
		    if (!this.enabled)
		    {
		      this.enabled = true;
		      ConfigStore.setCrashEnabled(true);
		    }
		  }

		  public final void disable(Context paramContext)
		  {
			  this.context = paramContext;
			  if (this.enabled)
			    {
			      this.enabled = false;
			      ConfigStore.setCrashEnabled(false);
			    }
			  }

			  /**
			   * When enabled, the crash is written to disk synchronously, an upload is attempted,
			   * and the crash is forwarded to the saved handler. The method always ends by
			   * rethrowing the throwable wrapped in a RuntimeException.
			   */
			  @Override
			  public final void uncaughtException(Thread paramThread, Throwable paramThrowable)
			  {
			    if (this.enabled)
			    {
			      Logger.i(STRINGS[1], STRINGS[27]);
			      Context localContext = this.context;
			      JSONArray localJSONArray = loadCache(localContext);
			      localJSONArray = appendCrashRecord(localContext, localJSONArray, paramThrowable, "");
			      // The merged array already contains every earlier record, so the old file is
			      // removed and rewritten whole.
			      deleteCache(this.context);
			      saveCache(this.context, localJSONArray);

			      UploadThread localUploadThread = new UploadThread(this);
			      localUploadThread.start();
			      try
			      {
			        // A bounded wait keeps a slow upload from holding the crashing thread; after
			        // two seconds the handler carries on even if the upload is still running.
			        localUploadThread.join(2000L);
			      } catch (InterruptedException localInterruptedException) {
			      }
			    }
			    else {
			      Logger.i(STRINGS[1], STRINGS[28]);
			    }

			    // Skips forwarding when the saved handler is this instance, which would otherwise
			    // call itself again.
			    if (this.defaultHandler != this) {
			      this.defaultHandler.uncaughtException(paramThread, paramThrowable);
			    }

			    throw new RuntimeException(paramThrowable);
			  }

	static {
		// Each entry is XOR-masked with a repeating five-step key that is undone here.
		String[] arrayOfString = new String[29];
		for (int index = 0; index < arrayOfString.length; index++) {
			char[] arrayOfChar = "".toCharArray();
			for (int pos = 0; pos < arrayOfChar.length; pos++) {
				int mask;
				switch (pos % 5) {
				case 0:
					mask = 81;
					break;
				case 1:
					mask = 80;
					break;
				case 2:
					mask = 106;
					break;
				case 3:
					mask = 29;
					break;
				default:
					mask = 73;
					break;
				}
				arrayOfChar[pos] = (char) (mask ^ arrayOfChar[pos]);
			}
			// Each decoded entry is interned and stored at the same index.
			arrayOfString[index] = new String(arrayOfChar).intern();
		}
		STRINGS = arrayOfString;
		// The singleton is created last, after the text table is assigned.
		instance = new CrashHandler();
	}
}
