/*
 * Handles the red-paper list reply for RedPaperActivity. It dismisses loading, parses the text
 * into a RedPaperResponse, and then chooses between showing the paper list and showing the empty
 * view.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;

import com.netease.epay.sdk.model.CardCounter;
import com.netease.epay.sdk.model.PaperStore;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.RedPaperResponse;
import com.netease.epay.sdk.ui.adapter.RedPaperAdapter;
import com.netease.epay.sdk.util.ToastUtil;

class RedPaperResponseListener extends IOnResponseListener {

    final RedPaperActivity activity;

    RedPaperResponseListener(RedPaperActivity parent) {
        super();
        activity = parent;
    }

    @Override
    public void response(String data) {
        activity.dismissLoading();

        RedPaperResponse response = new RedPaperResponse(data);
        if (response.isSuccess()) {

            // The list is shown when the CardCounter and PaperStore counts add up to more than
            // zero. For example, 0 cards plus 2 papers shows the list, while a total of 0 shows
            // only the empty view.
            if ((CardCounter.count() + PaperStore.count()) > 0) {

                activity.emptyView.setVisibility(View.GONE);
                activity.paperListView.setVisibility(View.VISIBLE);

                RedPaperAdapter adapter = new RedPaperAdapter();
                activity.paperListView.setAdapter(adapter);

            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            // On failure the server description is toasted and the empty view is shown, so the
            // page is not left blank.
            ToastUtil.show(activity, response.retDesc);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
