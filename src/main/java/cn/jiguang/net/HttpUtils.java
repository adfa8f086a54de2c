/*
 * Performs blocking HTTP GETs described by an HttpRequest and returns the status and body as an
 * HttpResponse. httpGet applies the request's headers and picks the success or error stream by
 * status. It decodes that stream as UTF-8 through readInputStream and disconnects in every case.
 * Connection and read failures propagate as IOException.
 */
package cn.jiguang.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpUtils {

    private HttpUtils() {
    }

    // GETs the request's URL with its properties; the body is read for any status.
    public static HttpResponse httpGet(Context context, HttpRequest request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            for (Map.Entry<String, String> property : request.getRequestProperties().entrySet()) {
                // Headers with a null or empty name are skipped.
                if (property.getKey() != null && property.getKey().length() > 0) {
                    conn.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            int code = conn.getResponseCode();
            // For status 400 and above the body is on the error stream, because getInputStream
            // would throw there.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = "";
            // getErrorStream can return null, which leaves the body empty.
            if (in != null) {
                body = new String(readInputStream(in), "UTF-8");
                in.close();
            }
            return new HttpResponse(code, body);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Reads to end of stream into memory in 4096-byte chunks. The caller must close the stream.
     */
    public static byte[] readInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
