/*
 * Numeric password field capped by a LengthFilter at passwordLength, which is 6 unless the
 * epaysdk_passwordLength attribute sets another value. Its watcher hands the whole password to the
 * listener each time the text reaches that length, and clearPassword empties the field for another
 * try.
 */
package com.netease.epay.sdk.view.gridpwd;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.netease.epay.sdk.R;

/**
 * 定长数字密码输入(默认 6 位); 输满时把整串密码交给监听者
 */
public class GridPasswordView extends EditText {
    private int passwordLength = 6;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gridPasswordView);
            passwordLength = a.getInt(R.styleable.gridPasswordView_epaysdk_passwordLength, 6);
            a.recycle();
        }
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter makes passwordLength the hard maximum, so reaching it in the watcher means
        // input is complete. The filter is set only here, so the length is fixed after
        // construction.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that ends at full length, including a setText with a
                // full string. Deleting a digit and retyping fires it again, and a null listener
                // just drops the event.
                if (s.length() == passwordLength && listener != null)
                    listener.onMaxLength(s.toString());
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        setText("");
    }
}
