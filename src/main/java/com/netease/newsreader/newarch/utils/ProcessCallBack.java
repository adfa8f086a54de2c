package com.netease.newsreader.newarch.utils;

import android.os.Handler;
import android.os.Looper;

import com.netease.util.data.ResultData;

/**
 * Hands a result to a callback: CallBack hears it on the calling thread, UICallBack on the main
 * thread. A result that is not a ResultData arrives as ResultData code 0 with it as the data.
 */
public class ProcessCallBack {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface CallBack<T> {
        void onResponse(ResultData<T> response, String tag);
    }

    public interface UICallBack<T> extends CallBack<T> {
    }

    public static void postEmpty(CallBack callBack) {
        postResult(callBack, null);
    }

    public static void postResult(CallBack callBack, Object result) {
        if (callBack != null) {
            callBack.onResponse(toResultData(result), null);
        }
    }

    public static void postUiEmpty(UICallBack callBack) {
        postUiResult(callBack, null);
    }

    public static void postUiResult(final UICallBack callBack, final Object result) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(toResultData(result), null);
            }
        });
    }

    private static ResultData toResultData(Object result) {
        if (result instanceof ResultData) {
            return (ResultData) result;
        }
        return ResultData.create(0, result);
    }
}
