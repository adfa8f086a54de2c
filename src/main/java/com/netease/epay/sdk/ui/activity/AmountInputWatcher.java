/*
 * Keeps the money input of DepositWithdrawActivity in amount form while the user types. It enables
 * the next button only when an amount is present and a bank card is selected.
 */
package com.netease.epay.sdk.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.epay.sdk.model.BankCardInfo;

class AmountInputWatcher implements TextWatcher
{
    final DepositWithdrawActivity activity;

    AmountInputWatcher(DepositWithdrawActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
        // 小数点后最多保留两位
        if (sequence.toString().contains("."))
        {
            // Counts the characters after the first dot. For example, "12.345" has length 6 and
            // the dot at index 2, so 6-1-2 = 3 > 2 and the text is cut to "12.34".
            if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2)
            {
                sequence = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3);
                // setText runs this watcher again; the second pass finds two decimals and changes
                // nothing.
                activity.moneyInput.setText(sequence);
                activity.moneyInput.setSelection(activity.moneyInput.getText().toString().length());
            }
        }

        // 判断第一位是否为"."
        if (sequence.length() > 0 && sequence.toString().trim().substring(0, 1).equals("."))
        {
            // 是的话，前面补0
            sequence = "0" + sequence;
            activity.moneyInput.setText(sequence);
            // Puts the cursor after the inserted "0."; for example, ".5" becomes "0.5" with the
            // cursor at 2.
            activity.moneyInput.setSelection(2);
        }

        // 没输入金额或未选卡时，不能提现
        if (activity.moneyInput.getText().toString().equals("") || !BankCardInfo.isCardSelected())
        {
            // This reads the field's current text rather than sequence, so it sees any rewrite
            // made above.
            activity.nextButton.setEnabled(false);
        } else
        {
            activity.nextButton.setEnabled(true);
        }
    }

    public void afterTextChanged(Editable s)
    {

    }
}
