/*
 * Edit box that regroups its digits with single spaces after every change. The watcher strips all
 * spaces, formats the rest by the content type's group lengths, and writes the result back only
 * when it differs. The type comes from the epaysdk_type attribute and defaults to card; phone also
 * switches to a phone keyboard. getTextWithoutSpace gives callers the bare digits.
 */
package com.netease.epay.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.netease.epay.sdk.R;

/**
 * 输入时自动分组加空格的输入框: 手机号 3-4-4, 身份证 6-8-4, 卡号每 4 位一组
 */
public class ContentWithSpaceEditText extends EditText {
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_IDCARD = 2;
    public static final int TYPE_OILCARD = 3;

    private int contentType = TYPE_CARD;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ContentWithSpaceEditText);
            contentType = a.getInt(R.styleable.ContentWithSpaceEditText_epaysdk_type, TYPE_CARD);
            a.recycle();
        }
        if (contentType == TYPE_PHONE)
            setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String formatted = format(s.toString().replace(" ", ""));
                // The equality check ends the loop: setText fires this watcher again, and the
                // second pass finds the text already formatted and leaves it.
                if (!formatted.equals(s.toString())) {
                    setText(formatted);
                    // After each rewrite the cursor is placed at the end of the text.
                    setSelection(formatted.length());
                }
            }
        });
    }

    String format(String raw) {
        int[] groups;
        if (contentType == TYPE_PHONE)
            groups = new int[]{3, 4, 4};
        else if (contentType == TYPE_IDCARD)
            groups = new int[]{6, 8, 4};
        else
            groups = new int[]{4};
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        int g = 0;
        while (pos < raw.length()) {
            // The last group length repeats for any further digits. For phone, 12345678901 becomes
            // "123 4567 8901", and a twelfth digit opens a fourth group of 4. Card digits are
            // always grouped by 4.
            int len = groups[Math.min(g, groups.length - 1)];
            if (sb.length() > 0)
                sb.append(' ');
            // A final group may be short: card 123456 becomes "1234 56".
            sb.append(raw, pos, Math.min(raw.length(), pos + len));
            pos += len;
            g++;
        }
        return sb.toString();
    }

    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }
}
