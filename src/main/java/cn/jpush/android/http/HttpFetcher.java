/*
 * Fetches a URL over HTTP with bounded retries. requestWithRetry returns an HttpResponse from
 * HttpUtils.httpGet and pauses for a fixed interval between attempts. downloadWithRetry returns
 * raw bytes from a plain HttpURLConnection by repeating whole rounds of downloadBytes, which
 * itself retries with a pause that grows each time. Both paths set the same two request headers
 * and, on SDK levels below 8, a system property before connecting. Every log tag and message comes
 * from the STRINGS table, which is filled once in the static initializer.
 */
package cn.jpush.android.http;

import android.os.Build;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jiguang.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpFetcher
{
	/**
	 * Makes up to six GET attempts: the first plus five retries, bounded by the loop's fixed limit
	 * of five. Returns the first 200 response, or else the last response received, which may carry
	 * another status. Returns null when every attempt threw.
	 */
	public static HttpResponse requestWithRetry(String uri, int maxRetryTimes, long backoffMs)
	{
		Logger.debug(STRINGS[9], STRINGS[19] + uri);

		int retryCount = 0;
		HttpResponse response = null;

		// backoffMs is used only within 200..60000 ms; any other value, such as 0 or 100, falls
		// back to 2000 ms, and the pause stays the same between attempts.
		long backOff = 2000L;
		if ((backoffMs >= 200L) && (backoffMs <= 60000L)) {
			backOff = backoffMs;
		}

		while (true)
		{
			try {
				HttpRequest request = new HttpRequest(uri);

				request.setRequestProperty(STRINGS[3], STRINGS[11]);
				request.setRequestProperty(STRINGS[4], STRINGS[16]);

				// Build.VERSION.SDK is a string, so it is parsed before the comparison.
				if (Integer.parseInt(Build.VERSION.SDK) < 8) {
					System.setProperty(STRINGS[13], STRINGS[10]);
				}

				response = HttpUtils.httpGet(null, request);
				int statusCode = response.getResponseCode();
				Logger.info(STRINGS[9], STRINGS[14] + statusCode);

				if (statusCode == 200) {
					break;
				}
			}
			catch (Exception e) {
				Logger.error(STRINGS[9], STRINGS[15], e);
			} catch (AssertionError ae) {
				Logger.warn(STRINGS[9], STRINGS[18] + ae.toString());
			}
			// retryCount is checked before it is incremented, so the loop ends after the sixth
			// failed attempt.
			if (retryCount >= 5) {
				break;
			}
			retryCount++;
			try {
				Thread.sleep(backOff);
			} catch (InterruptedException e) {
			}
		}
		return response;
	}

	/**
	 * Runs up to maxConnectedTimes rounds of downloadBytes, each with its own retry budget, and
	 * stops at the first non-null result; zero or a negative count returns null without any
	 * request.
	 */
	public static byte[] downloadWithRetry(String uri, int maxRetryTimes, long backoffMs, int maxConnectedTimes)
	{
		byte[] bytes = null;
		for (int i = 0; i < maxConnectedTimes; i++)
		{
			bytes = downloadBytes(uri, maxRetryTimes, backoffMs);
			if (bytes != null) {
				break;
			}
		}
		return bytes;
	}
	
	private static byte[] downloadBytes(String uri, int maxRetryTimes, long backoffMs) {
		int retryCount = 0;
		// maxRetryTimes counts the retries after the first attempt and is kept only within 1..10;
		// 0, negatives or 11 become 1.
		if ((maxRetryTimes > 0) && (maxRetryTimes <= 10)) {
			retryCount = maxRetryTimes;
		} else {
			retryCount = 1;
		}
		long backOff = 2000L;
		if ((backoffMs >= 200L) && (backoffMs <= 60000L)) {
			backOff = backoffMs;
		}
		Logger.debug(STRINGS[9], STRINGS[7] + uri);
		
		HttpURLConnection urlconn = null;
			
		
		int retryTime = 0;
		while (true) {
			InputStream is = null;
			byte[] responseBody = null;
			int rs = 0;
			int cl = 0;
			try {
				URL url = new URL(uri);
				urlconn = (HttpURLConnection)url.openConnection();
				urlconn.setRequestProperty(STRINGS[4], STRINGS[16]);
				urlconn.addRequestProperty(STRINGS[3], STRINGS[11]);
			
				if (Integer.parseInt(Build.VERSION.SDK) < 8)
				{
					System.setProperty(STRINGS[13], STRINGS[10]);
				}
				
				rs = urlconn.getResponseCode();
				Logger.info(STRINGS[9], STRINGS[14] + rs);
				
				// Any status other than 200 is retried
				if (rs == 200) {  //OK
					// getContentLength gives -1 when the length is unknown, which passes the
					// length check below; 0 is treated as an empty reply and yields null.
					cl = urlconn.getContentLength();
					is = urlconn.getInputStream();
					if (is != null) {
						responseBody = HttpUtils.readInputStream(is);
					}
					// Closing and nulling the stream and connection here keeps the finally block
					// from releasing them a second time after the returns below.
					if (is != null) {
						try { 
							is.close(); 
						} catch (IOException e) { }
						is = null;
					}
					if (urlconn != null) {
						urlconn.disconnect();
						urlconn = null;
					}
					if(200 == rs){
						try {
							if (0 == cl) {
								Logger.debug(STRINGS[9], STRINGS[12]);
							} else {
								// A body shorter than the declared length counts as truncated and
								// yields null without a retry. If readInputStream gave no bytes,
								// the length access throws and the inner catch also returns null.
								if (responseBody.length >= cl) {
									return responseBody;
								}
								Logger.debug(STRINGS[9], STRINGS[17]);
								return null;	
							}
						} catch (Exception e) {
							Logger.error(STRINGS[9], STRINGS[2], e);
						}
						return null;
					}
					if (400 == rs) {
						Logger.debug(STRINGS[9], STRINGS[8] + uri);
						return null;
					}
					if (404 == rs) {
						Logger.debug(STRINGS[9], STRINGS[0] + uri);
						return null;
					}
					Logger.debug(STRINGS[9], STRINGS[5] + rs + STRINGS[1] + uri);
					return null;
				}
			} catch (SSLPeerUnverifiedException e) {
				// A peer-verification failure is logged at notice level and then retried like any
				// other error.
				Logger.notice(STRINGS[9], STRINGS[6]);
			} catch (Exception e) {
				Logger.error(STRINGS[9], STRINGS[15], e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) { }
				}
				if (urlconn != null) {
					urlconn.disconnect();
				}
			}
			
			if (retryTime >= retryCount) {
				break;
			}
				
			// Pauses grow linearly. With backOff 500 and retryCount 3 the waits are 500, 1000 and
			// 1500 ms, giving four attempts in all before null is returned.
			retryTime++;
			try {
				Thread.sleep(backOff * retryTime);
			} catch (InterruptedException ie) { }
		}
		return null;
	}

	
	
	/**
	 * Filled in class initialization, before any method can read it.
	 */
	private static final String[] STRINGS = new String[20];	
	// Decodes the XOR-obfuscated string table
	static { String source = ""; int start = -1; String[] strings = STRINGS; while(true) {
		
	
		// Each pass transforms character i with one of five keys chosen by i % 5. The switch then
		// stores the result in the next slot: start begins at -1, so the default case fills slot
		// 0, and each case k fills slot k+1 until case 18 fills slot 19 and leaves the loop.
		char[] chars = source.toCharArray(); 
		for (int i = 0; i < chars.length; i++) { 
			switch (i % 5) {
			case 0: 
				chars[i] = (char) (chars[i] ^ 99); break; 
			case 1: 
				chars[i] = (char) (chars[i] ^ 65); break; 
			case 2: 
				chars[i] = (char) (chars[i] ^ 120); break; 
			case 3: 
				chars[i] = (char) (chars[i] ^ 118); break; 
			case 4: 
				chars[i] = (char) (chars[i] ^ 87); break; 
			default: 
				break;
			}
		}
		
		source = new String(chars).intern();
		switch (start) {
		case 0:
			strings[1] = source.intern();	source = "";	start = 1;	strings = STRINGS; continue;
		case 1: 
			strings[2] = source.intern(); source = ""; start = 2; strings = STRINGS; continue;
		case 2: 
			strings[3] = source.intern(); source = ""; start = 3; strings = STRINGS; continue;
		case 3:
			strings[4] = source.intern(); source = ""; start = 4; strings = STRINGS; continue;
		case 4: 
			strings[5] = source.intern(); source = ""; start = 5; strings = STRINGS; continue;
		case 5: 
			strings[6] = source.intern(); source = ""; start = 6; strings = STRINGS; continue;
		case 6: 
			strings[7] = source.intern(); source = ""; start = 7; strings = STRINGS; continue;
		case 7: 
			strings[8] = source.intern(); source = ""; start = 8; strings = STRINGS; continue;
		case 8: 
			strings[9] = source.intern(); source = ""; start = 9; strings = STRINGS; continue;
		case 9: 
			strings[10] = source.intern(); source = ""; start = 10; strings = STRINGS; continue;
		case 10: 
			strings[11] = source.intern(); source = ""; start = 11; strings = STRINGS; continue;
		case 11: 
			strings[12] = source.intern(); source = ""; start = 12; strings = STRINGS; continue;
		case 12: 
			strings[13] = source.intern(); source = ""; start = 13; strings = STRINGS; continue;
		case 13: 
			strings[14] = source.intern(); source = ""; start = 14; strings = STRINGS; continue;
		case 14: 
			strings[15] = source.intern(); source = ""; start = 15; strings = STRINGS; continue;
		case 15: 
			strings[16] = source.intern(); source = ""; start = 16; strings = STRINGS; continue;
		case 16: 
			strings[17] = source.intern(); source = ""; start = 17; strings = STRINGS; continue;
		case 17: 
			strings[18] = source.intern(); source = ""; start = 18; strings = STRINGS; continue;
		case 18: 
			strings[19] = source.intern();
			break;
		default:
			strings[0] = source.intern(); source = ""; start = 0; strings = STRINGS; continue;
		} 
		break;
		
	}
	}

}
