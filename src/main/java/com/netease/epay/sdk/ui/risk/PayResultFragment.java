/*
 * Shows the payment-success dialog from the global GlobalConfig.payResult: the paid amount after
 * deductions, the deduction rows, a fingerprint button and a prize panel. The prize comes from the
 * cached cardCounters list or from a PayResultLoader tied to this fragment, and showPayResult
 * fills the panel. Finishing, closing or cancelling all post the same succ_pay_paying event.
 */
package com.netease.epay.sdk.ui.risk;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.model.CardCounter;
import com.netease.epay.sdk.presenter.PayResultLoader;
import com.netease.epay.sdk.ui.activity.BaseTitleActivity;
import com.netease.epay.sdk.util.DimenUtil;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.view.StrokeColorButton;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PayResultFragment extends BaseRiskFragment implements View.OnClickListener {

    /**
     * Package-private so PayResultAnimatorListener can reapply its layout params on each frame.
     */
    LinearLayout redpaperLayout;
    private TextView redpaperAmountView;
    private TextView redpaperNameView;
    private TextView redpaperMsgView;
    private TextView redpaperDeadlineView;
    private View rootView;
    private PayResultLoader presenter;

    /**
     * isClose travels in the arguments and later decides whether the fingerprint button is active.
     */
    public static PayResultFragment newInstance(boolean isClose) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClose", isClose);
        PayResultFragment payResultFragment = new PayResultFragment();
        payResultFragment.setArguments(bundle);
        return payResultFragment;
    }


    /**
     * Makes the prize panel visible. The height animates from 0 to 120dp over 800 ms only when the
     * API level is at least 11, the screen is portrait, updateHeight is true and the root already
     * has a height; every other case shows the panel at WRAP_CONTENT.
     */
    private void updateRedpaperLayout(boolean updateHeight) {
        ViewGroup.LayoutParams layoutParams = redpaperLayout.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 11 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && updateHeight) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DimenUtil.dpToPx(getActivity(), 120));
            valueAnimator.setDuration(800);
            // The cast relies on the panel's params being LinearLayout params; the listener writes
            // heights into this same object.
            valueAnimator.addUpdateListener(new PayResultAnimatorListener(this, (LinearLayout.LayoutParams) layoutParams));
            if (rootView.getHeight() > 0) {
                // The root grows by the same 120dp before the animation starts, so the panel has
                // room. For example, a 600px root at 3x density becomes 960px.
                rootView.getLayoutParams().height = rootView.getHeight() + DimenUtil.dpToPx(getActivity(), 120);
                rootView.setLayoutParams(rootView.getLayoutParams());
                redpaperLayout.setVisibility(View.VISIBLE);
                valueAnimator.start();
            } else {
                redpaperLayout.setVisibility(View.VISIBLE);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                redpaperLayout.setLayoutParams(layoutParams);
            }
        } else {
            redpaperLayout.setVisibility(View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            redpaperLayout.setLayoutParams(layoutParams);
        }
    }

    public void showPayResult(CardCounter counter) {
        if (counter == null)
            return;
        // A non-empty cache means a counter is already stored, so the panel appears without
        // animating. Otherwise this counter becomes the only cached entry and the panel animates
        // in.
        if (GlobalConfig.payResult.cardCounters != null && GlobalConfig.payResult.cardCounters.size() != 0) {
            updateRedpaperLayout(false);
        } else {
            GlobalConfig.payResult.cardCounters = new ArrayList<>();
            GlobalConfig.payResult.cardCounters.add(0, counter);
            updateRedpaperLayout(true);
        }

        // The currency sign gets 12dip and the amount 21dip. For amount 8.8 the text is ￥8.8, with
        // span 0 to 1 at 12dip and span 1 to 4 at 21dip.
        SpannableString ss = new SpannableString("￥" + counter.amount);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(21, true), 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        redpaperAmountView.setText(ss);
        redpaperNameView.setText(String.format("恭喜获得 %s", counter.prizeName));
        redpaperMsgView.setText(counter.msg);
        redpaperDeadlineView.setText(counter.deadline);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        EventBusUtil.postEvent("succ_pay_paying");
    }

    @Override
    public void onClick(View v) {
        // The fingerprint click needs the host to be a BaseTitleActivity; the other registered
        // views, the finish text and the close icon, post the success event.
        if (v.getId() == R.id.btnFinger) {
            FingerprintDialog.open((BaseTitleActivity) getActivity());
        } else {
            EventBusUtil.postEvent("succ_pay_paying");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_SdkDialog_Translucent);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        boolean isClose = false;
        if (bundle != null) {
            isClose = bundle.getBoolean("isClose");
        }
        View payResult = inflater.inflate(R.layout.epaysdk_frag_pay_result, null);
        rootView = payResult;
        payResult.findViewById(R.id.tv_finish).setOnClickListener(this);
        payResult.findViewById(R.id.iv_frag_close_c).setOnClickListener(this);
        redpaperLayout = (LinearLayout) payResult.findViewById(R.id.ll_redpaper);
        redpaperAmountView = (TextView) payResult.findViewById(R.id.tv_redpaper);
        redpaperNameView = (TextView) payResult.findViewById(R.id.tv_redpaper_name);
        redpaperMsgView = (TextView) payResult.findViewById(R.id.tv_redpaper_msg);
        redpaperDeadlineView = (TextView) payResult.findViewById(R.id.tv_redpaper_deadline);
        // With no global result there is nothing to show, so the success event is posted and the
        // bare layout is returned.
        if(GlobalConfig.payResult==null){
            EventBusUtil.postEvent("succ_pay_paying");
            return payResult;
        }
        // The paid amount is the total minus the red packet and the discount, skipping either when
        // null. For example, total 100, red packet 5 and discount 10 give ￥85, with ￥100 struck
        // through.
        BigDecimal realAmount = GlobalConfig.payResult.totalAmount;
        if (GlobalConfig.payResult.redpaperAmount != null) {
            realAmount = realAmount.subtract(GlobalConfig.payResult.redpaperAmount);
        }
        if (GlobalConfig.payResult.discountAmount != null) {
            realAmount = realAmount.subtract(GlobalConfig.payResult.discountAmount);
        }
        ((TextView) payResult.findViewById(R.id.tv_pay_discount)).setText("￥" + realAmount);
        // When nothing was deducted, the paid and total amounts compare equal and the old-price
        // line is hidden.
        if (realAmount != null && realAmount.compareTo(GlobalConfig.payResult.totalAmount) == 0) {
            payResult.findViewById(R.id.tv_amount_old).setVisibility(View.GONE);
        } else {
            ((TextView) payResult.findViewById(R.id.tv_amount_old)).setText("￥" + GlobalConfig.payResult.totalAmount);
            ((TextView) payResult.findViewById(R.id.tv_amount_old)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (GlobalConfig.payResult.hasDiscount) {
            TextView youhuiView = (TextView) payResult.findViewById(R.id.tv_pay_youhui);
            // compareTo returns 1 only for a strictly positive amount; a zero or null discount
            // hides its row.
            if (GlobalConfig.payResult.discountAmount != null && GlobalConfig.payResult.discountAmount.compareTo(BigDecimal.ZERO) == 1) {
                youhuiView.setText("-￥" + GlobalConfig.payResult.discountAmount);
            } else {
                payResult.findViewById(R.id.rl_zhifu_youhui).setVisibility(View.GONE);
                // The divider may be absent from the layout, hence the null check. It is hidden
                // whenever either deduction row is hidden.
                if (payResult.findViewById(R.id.v_divier) != null)
                    payResult.findViewById(R.id.v_divier).setVisibility(View.GONE);
            }

            TextView hongbaoView = (TextView) payResult.findViewById(R.id.tv_pay_redpaper);
            if (GlobalConfig.payResult.redpaperAmount != null && GlobalConfig.payResult.redpaperAmount.compareTo(BigDecimal.ZERO) == 1) {
                hongbaoView.setText("-￥" + GlobalConfig.payResult.redpaperAmount);
            } else {
                payResult.findViewById(R.id.rl_zhifu_hongbao).setVisibility(View.GONE);
                if (payResult.findViewById(R.id.v_divier) != null)
                    payResult.findViewById(R.id.v_divier).setVisibility(View.GONE);
            }
        } else {
            payResult.findViewById(R.id.llDiscount).setVisibility(View.GONE);
        }

        if (GlobalConfig.fingerprintEnabled) {
            payResult.findViewById(R.id.finger).setVisibility(View.VISIBLE);
            StrokeColorButton btnFinger = (StrokeColorButton) payResult.findViewById(R.id.btnFinger);
            // The button is active only when isClose is true. Then its clicks open the fingerprint
            // dialog and its compound drawables are cleared; otherwise it is greyed out with a
            // fixed label and left padding.
            btnFinger.setEnabled(isClose);
            if (isClose) {
                btnFinger.setOnClickListener(this);
                btnFinger.setCompoundDrawables(null, null, null, null);
            } else {
                btnFinger.setBackgroundDrawable(btnFinger.createBackground(Color.LTGRAY));
                btnFinger.setTextColor(0xff999999);
                btnFinger.setText("已开启");
                btnFinger.setPadding(25, 0, 0, 0);
            }
        } else {
            payResult.findViewById(R.id.finger).setVisibility(View.GONE);
        }

        // A cached counter is shown at once, and showPayResult then sees a non-empty cache and
        // skips the animation.
        if (GlobalConfig.payResult.cardCounters != null && GlobalConfig.payResult.cardCounters.size() > 0) {
            showPayResult(GlobalConfig.payResult.cardCounters.get(0));
        } else {
            // The loader is kept in a field so onDestroyView can release it.
            presenter = new PayResultLoader(this);
            presenter.load();
        }
        return payResult;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.release();
        }
    }
}
