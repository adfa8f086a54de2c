/*
 * Shows a single-message dialog with one confirm button. The static show method packs code, desc
 * and a lock flag into the fragment's arguments, and onCreateView reads them back and displays
 * desc. The confirm click dismisses the dialog and, when locked, passes code and desc to
 * ActivityUtils.showError.
 */
package com.netease.epay.sdk.ui.risk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.util.ActivityUtils;

public class AlertFragment extends BaseRiskFragment implements View.OnClickListener {
    private String code;
    private String desc;
    /**
     * Defaults to true, so a fragment created without arguments behaves as locked.
     */
    private boolean isLock=true;

    public static void show(FragmentActivity activity, String code, String desc, boolean lock) {
        // A null activity means nothing is shown.
        if (activity != null) {
            AlertFragment alertFragment = new AlertFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("lock", lock);
            bundle.putString("desc", desc);
            bundle.putString("code", code);
            alertFragment.setArguments(bundle);
            alertFragment.show(activity.getSupportFragmentManager(), "AlertFragment");
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissal allows state loss, so the click still works after the activity has saved its
        // state.
        dismissAllowingStateLoss();
        if(isLock)
            ActivityUtils.showError(getActivity(), code, desc);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaysdk_frag_onlymsg, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_onlymsg_msg);
        Button confirmButton = (Button) view.findViewById(R.id.btn_onlymsg_confirm_c);
        confirmButton.setOnClickListener(this);
        Bundle bundle = getArguments();
        if(bundle!=null){
            // A missing lock key also reads as true; without a bundle, code and desc stay null and
            // the message view gets null.
            isLock = bundle.getBoolean("lock", true);
            code = bundle.getString("code");
            desc = bundle.getString("desc");
        }
        messageView.setText(desc);
        return view;
    }

}
