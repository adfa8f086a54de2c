/*
 * Fingerprint flow page. onCreate marks SdkState.currentType as 906 and, depending on the intent's
 * flag extra, shows either a settings prompt or a short-password dialog. A successful code-101
 * error event swaps the fragments for the fingerprint dialog. A fingerprint result ends the SDK
 * with success or -107 when the SDK was launched as 906, and otherwise closes only this page.
 * onDestroy resets currentType to -1.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.event.ErrorCodeEvent;
import com.netease.epay.sdk.event.FingerprintResultEvent;
import com.netease.epay.sdk.ui.risk.FingerprintDialog;
import com.netease.epay.sdk.ui.risk.ShortPwdDialog;
import com.netease.epay.sdk.ui.risk.TextResolver;
import com.netease.epay.sdk.util.ActivityUtils;

import java.util.List;

public class FingerprintActivity extends BaseTitleActivity {
    /**
     * Set in onCreate so the first onResume after creation skips the visible-fragment check; that
     * resume clears it again.
     */
    private boolean skipNextResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.epaysdk_actv_paying);

        SdkState.currentType = 906;
        // A missing flag reads as 0, so the settings prompt is the default.
        int hasSetting = getIntent().getIntExtra("flag", 0);
        if (hasSetting == 0) {
            ActivityUtils.showPrompt(TextResolver.resolve("请在系统设置中完成指纹设置，以便在网易支付中使用指纹支付"), this);//提示去设置界面
        } else {
            ShortPwdDialog.newInstance("shortPwd", null, 2).show(getSupportFragmentManager(), "shortPwd_validate");
        }

        skipNextResume = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkState.currentType = -1;
        // Runs on every destroy with launch type 906, whatever event came before.
        if (SdkState.launchType == 906)
            ActivityUtils.exitSdk(this, "-107", "指纹相关操作失败");
    }

    public void onEvent(FingerprintResultEvent event) {
        if (SdkState.launchType == 906) {//设置指纹时，指纹开启失败，告知用户
            if (event.failed)
                ActivityUtils.exitSdk(this, "-107", "指纹相关操作失败");
            else
                ActivityUtils.finishSuccess(this);
        } else
            this.finish();
    }

    public void onEvent(ErrorCodeEvent event) {

        // A successful event with any other code does nothing; a null or failed event closes only
        // this page.
        if (event != null && event.success) {
            if (event.code == 101) {
                ActivityUtils.clearFragments(this);
                FingerprintDialog.open(this);
            }
        } else {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipNextResume) {
            List<Fragment> frags = getSupportFragmentManager().getFragments();
            //当activity调系统的权限申请面板时，frag的visible变成false，但当activity不显示时，visible也是false；现在使用visible来判断activity跳转他上面一个aty后，此页面是否需要主动关闭。
            int size = frags == null ? 0 : frags.size();
            // A single visible fragment keeps the page open. With no fragments at all, size is 0
            // and the page finishes.
            for (int i = 0; i < size; i++) {
                if (frags.get(i) != null && frags.get(i).isVisible()) {
                    return;
                }
            }
            this.finish();
        } else {
            skipNextResume = false;
        }
    }
}
