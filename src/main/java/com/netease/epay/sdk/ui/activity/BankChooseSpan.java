/*
 * A clickable text span for AddCardFirstActivity that opens ChooseBankDialog for the bank name it
 * was built with. It draws its text in the SDK's main color.
 */
package com.netease.epay.sdk.ui.activity;

import android.support.v4.app.DialogFragment;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.ui.risk.ChooseBankDialog;

class BankChooseSpan extends ClickableSpan
{
    final AddCardFirstActivity activity;
    final String bankName;

    BankChooseSpan(AddCardFirstActivity activity, String bankName){
        this.activity = activity;
        this.bankName = bankName;
    }

    @Override
    public void onClick(View widget)
    {
        DialogFragment fragment = ChooseBankDialog.newInstance(bankName);
        fragment.show(activity.getSupportFragmentManager(),"chooseCardBank");
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // Only the color is set and super is not called, so ClickableSpan's default underline is
        // not applied.
        ds.setColor(SdkConfig.mainColor);
    }
}
