/*
 * Holds the status code and body text of a finished GET. Its package-private constructor means
 * only code in this package, such as HttpUtils, creates one.
 */
package cn.jiguang.net;

public final class HttpResponse {
    private final int responseCode;
    private final String responseBody;

    HttpResponse(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
