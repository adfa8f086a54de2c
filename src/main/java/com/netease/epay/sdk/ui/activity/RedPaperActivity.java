/*
 * Lists the user's red packets and coupons. onCreate binds the list and its empty view, shows
 * loading, and requests get_taken_coupon.htm, whose reply goes to RedPaperResponseListener with
 * this activity. onDestroy detaches that listener; request is always set by then.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.BaseRequest;

/**
 * 我的红包与代金券(get_taken_coupon.htm)
 */
public class RedPaperActivity extends BaseTitleActivity {
    /**
     * Package-visible so code given this activity can fill the list or show the empty view.
     */
    View emptyView;
    ListView paperListView;
    private BaseRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_redpapers, "红包");
        emptyView = findViewById(R.id.ivEmptyRedpaper);
        paperListView = (ListView) findViewById(R.id.lvRedPaper);
        showLoading("");
        request = new BaseRequest(true);
        request.startRequest("get_taken_coupon.htm", new RedPaperResponseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        request.removeResponseListener();
    }
}
