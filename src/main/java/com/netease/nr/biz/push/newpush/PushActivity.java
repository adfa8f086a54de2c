/*
 * Does all its work in onCreate. The push arrives as the "bean_push" parcelable extra, as put by
 * PushMessageParser.buildTargetIntent.
 */
package com.netease.nr.biz.push.newpush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.nr.biz.push.newpush.bean.PushMessageBean;

/**
 * 推送打开的中转页：有地址打开地址，否则打开应用首页，然后关闭自己
 */
public class PushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessageBean bean = getIntent().getParcelableExtra("bean_push");
        Intent target;
        // A url is opened with ACTION_VIEW, so whichever activity handles its scheme takes it.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
        } else {
            // getLaunchIntentForPackage can return null; then nothing starts, but the activity
            // still finishes.
            target = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        if (target != null) {
            AppSetup.info("PushActivity", "open " + target);
            startActivity(target);
        }
        finish();
    }
}
