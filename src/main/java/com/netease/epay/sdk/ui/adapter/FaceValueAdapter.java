/*
 * Lists recharge card face values as the amount with the yuan suffix, and the value description
 * below it.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.netease.epay.sdk.model.FaceValue;

/**
 * 充值卡面值
 */
public class FaceValueAdapter extends BaseListAdapter {

    public FaceValueAdapter(Activity activity) {
        // Empty until setData supplies the values.
        super(activity);
    }

    @Override
    void bind(Object item, TextView main, TextView second) {
        FaceValue value = (FaceValue) item;
        main.setText(value.faceValue + "元");
        second.setText(value.faceValueDesc);
    }
}
