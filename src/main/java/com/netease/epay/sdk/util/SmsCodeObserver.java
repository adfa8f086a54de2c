/*
 * Watches the SMS content provider and, on each change, reads the newest inbox message, extracts
 * its first run of six digits and posts that code to the handler as message 1001. register must be
 * called before any changes arrive. unregister removes the observer and drops the handler, so any
 * callback that still comes in afterward sends nothing.
 */
package com.netease.epay.sdk.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeObserver extends ContentObserver {

    private Handler handler;
    Context context;

    public SmsCodeObserver(Handler handler, Context context) {
        super(null);
        this.handler = handler;
        this.context = context;
    }

    public void register() {
        final String SMS_URI = "content://sms";
        // The observer is registered with descendants included, so a change under any sms sub-URI
        // triggers onChange.
        Uri uri = Uri.parse(SMS_URI);
        if (context != null)
            context.getContentResolver().registerContentObserver(uri, true, this);
    }

    public void unregister() {
        if (context != null)
            context.getContentResolver().unregisterContentObserver(this);
        // Clearing the handler makes the null check in onChange skip sending if a notification
        // arrives late.
        if (handler != null)
            handler = null;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Notifications for the raw URI are ignored; only other sms URIs lead to an inbox query.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri inboxUri = Uri.parse("content://sms/inbox");
        Cursor cursor = null;
        try {
            // Because the rows are sorted by date descending, moveToFirst lands on the newest
            // inbox message.
            cursor = context.getContentResolver().query(inboxUri, null, null, null, "date desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    String code = null;
                    if (!TextUtils.isEmpty(body)) {
                        // \d{6,6} matches any six consecutive digits, so the body "1234567" yields
                        // "123456", while a body with at most five digits leaves code null.
                        Pattern pattern = Pattern.compile("(\\d{6,6})");// 提取六位验证码
                        Matcher matcher = pattern.matcher(body);
                        if (matcher.find()) {
                            code = matcher.group(0);
                        }
                    }
                    // The message is sent even when code is null, so the handler must accept a
                    // null payload.
                    if (handler != null) {
                        // 把验证码（可能为空）发给 handler，消息码 1001
                        handler.obtainMessage(1001, code).sendToTarget();
                    }
                }
            }
        } catch (SecurityException e) {
            // Thrown when the app lacks permission to read SMS; it is logged and no message is
            // sent.
            LogUtil.e(getClass().getName() + "获取短信权限失败", e);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


}
