package com.netease.newsreader.newarch.base.dialog.base;

import android.support.v4.app.DialogFragment;

import com.android.volley.Request;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.util.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs: sends requests that end with the dialog, and hands permission answers
 * to the dialog's annotated methods.
 */
public class BaseDialogFragment2 extends DialogFragment {

    private final List<Request> requests = new ArrayList<Request>();

    protected void addRequest(Request request) {
        requests.add(request);
        NetworkInit.addRequest(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Request request : requests) {
            request.cancel();
        }
        requests.clear();
    }
}
