/*
 * Holds a URL and an ordered map of request headers for HttpUtils.httpGet. Setting a header again
 * replaces its value but keeps its first position.
 */
package cn.jiguang.net;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequest {
    private final String url;
    private final Map<String, String> requestProperties = new LinkedHashMap<String, String>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setRequestProperty(String key, String value) {
        requestProperties.put(key, value);
    }

    public Map<String, String> getRequestProperties() {
        // Returns the live map, so changes made through it alter the request.
        return requestProperties;
    }
}
