package com.netease.eggshell.upload;

/**
 * One file to upload. The bytes already sent (offset) and the server's key are kept, so an
 * upload that was cut off goes on from there.
 */
public class Request {

    private String filePath;
    private String uploadKey;
    private long offset;
    private String accessUrl;
    private transient OnUploadListener onUploadListener;

    public Request(String filePath, OnUploadListener listener) {
        this.filePath = filePath;
        this.onUploadListener = listener;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public OnUploadListener getOnUploadListener() {
        return onUploadListener;
    }

    public void setOnUploadListener(OnUploadListener listener) {
        this.onUploadListener = listener;
    }

    public interface OnUploadListener {
        void onStart();

        void onCancel();

        void onProgress(long progress, long total);

        void onSuccess(String key, String requestUrl);

        /**
         * The offset or key changed: the request is worth saving.
         */
        void onRequestUpdated(Request request);

        void onError(String error);
    }
}
