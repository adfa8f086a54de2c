/*
 * Pairs a result code with its data; both are final, so a result never changes once built.
 */
package com.netease.util.data;

/**
 * A result code with its data; code 0 is success.
 */
public class ResultData<T> {

    private final int code;
    private final T data;

    public ResultData(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Infers T from the data, so callers need not name the type.
     */
    public static <T> ResultData<T> create(int code, T data) {
        return new ResultData<T>(code, data);
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
