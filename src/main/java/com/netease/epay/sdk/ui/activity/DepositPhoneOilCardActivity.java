/*
 * Runs the screen for topping up with a prepaid recharge card. onCreate requests the card
 * catalogue, and the user then picks a card type and one of its face values from a single shared
 * bottom sheet. The user enters the card number and password, and submit sends a charge request.
 * The card-number and password fields stay locked until updateFaceValue accepts a face value, and
 * the face-value list refuses to open until a card type is set. cardTypes, selectedCardType and
 * serviceLinks are package-visible and only read here, never assigned in this class. onDestroy
 * detaches the response listeners from both requests.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.model.FaceValue;
import com.netease.epay.sdk.model.RechargeCard;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.OilCardResponse;
import com.netease.epay.sdk.ui.adapter.BaseListAdapter;
import com.netease.epay.sdk.ui.adapter.CardTypeAdapter;
import com.netease.epay.sdk.ui.adapter.FaceValueAdapter;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.ContentWithSpaceEditText;
import com.netease.epay.sdk.view.dialog.BottomListDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositPhoneOilCardActivity extends BaseTitleActivity implements OnClickListener {

    //bottom sheet
    BottomListDialog bottomDialog;
    /**
     * Inflated once and reused for both the card-type list and the face-value list; only the
     * adapter on listView and the sheet title change between them.
     */
    private View bottomView;
    ListView listView;
    private TextView sheetTitleText;
    private View closeButton;

    private TextView titleDoneText;
    private View cardTypeLayout;
    private View faceValueLayout;
    TextView cardTypeText;
    private TextView faceValueText;
    private TextView faceValueDescText;
    TextView agreementText;
    ContentWithSpaceEditText cardNumEdit;
    ContentWithSpaceEditText passwordEdit;
    View submitButton;


    ArrayList cardTypes;
    RechargeCard selectedCardType;
    private FaceValue selectedFaceValue;

    BaseListAdapter cardTypeAdapter;
    BaseListAdapter faceValueAdapter;
    OilCardResponse serviceLinks;

    /**
     * Each listener is built with a reference to this activity, which is why the fields it may
     * touch are not private.
     */
    IOnResponseListener queryCardsListener = new OilCardInfoResponseListener(this);
    IOnResponseListener chargeListener = new OilCardDepositListener(this);
    TextWatcher textWatcher = new DepositInputWatcher(this);

    /**
     * Kept as fields so that onDestroy can detach their listeners.
     */
    private HttpTask queryRequest;
    private HttpTask chargeRequest;

    /**
     * Selects the face value at position in rc. An out-of-range or null entry clears the
     * selection, restores the hint and locks the inputs. For example, with three face values,
     * position 3 fails the size check and resets everything.
     */
    void updateFaceValue(RechargeCard rc, int position) {
        if (rc.faceValues.size() <= position || rc.faceValues.get(position) == null) {
            selectedFaceValue = null;
            faceValueText.setText("");
            faceValueDescText.setText("");
            faceValueText.setHint("请选择充值卡面值");
            setInputEnabled(false);
            return;
        }


        selectedFaceValue = (FaceValue) rc.faceValues.get(position);
        faceValueText.setText(selectedFaceValue.faceValue + "元");
        faceValueText.setHint("");

        faceValueDescText.setText(selectedFaceValue.faceValueDesc);

        // This only switches submit on when both fields already hold text; nothing here switches
        // it off.
        if (!TextUtils.isEmpty(cardNumEdit.getText().toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
            submitButton.setEnabled(true);
        }
        // Unlocking moves focus to the card-number field, so the user can type straight away after
        // choosing a face value.
        setInputEnabled(true);
    }

    /**
     * When locked, the fields cannot take focus, and their clicks are routed to onClick, which
     * shows a toast naming the missing step. Unlocking removes those click handlers again.
     */
    private void setInputEnabled(boolean enabled) {
        if (enabled) {
            cardNumEdit.setFocusableInTouchMode(true);
            passwordEdit.setFocusableInTouchMode(true);
            // setFocusableInTouchMode(true) also makes the view focusable, so the explicit
            // setFocusable(false) in the other branch has no counterpart here.
            cardNumEdit.requestFocusFromTouch();
            cardNumEdit.setOnClickListener(null);
            passwordEdit.setOnClickListener(null);
        } else {
            cardNumEdit.setFocusableInTouchMode(false);
            cardNumEdit.setFocusable(false);
            cardNumEdit.setOnClickListener(this);
            passwordEdit.setFocusableInTouchMode(false);
            passwordEdit.setFocusable(false);
            passwordEdit.setOnClickListener(this);

            // Clearing the text fires textWatcher on both fields, so earlier input never survives
            // a change of selection.
            cardNumEdit.setText("");
            passwordEdit.setText("");
        }
    }

    private void initViews() {
        titleDoneText = (TextView) findViewById(R.id.tv_titlebar_done);
        titleDoneText.setVisibility(View.VISIBLE);
        titleDoneText.setText("");
        // The title-bar action is turned into an icon-only help button, which opens helpUrl in
        // onClick.
        titleDoneText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.epaysdk_ic_what_black, 0, 0, 0);
        titleDoneText.setOnClickListener(this);

        cardTypeLayout = findViewById(R.id.ll_card_type);
        faceValueLayout = findViewById(R.id.ll_card_value);
        cardTypeText = (TextView) findViewById(R.id.tv_card_type);
        faceValueText = (TextView) findViewById(R.id.tv_card_value);
        faceValueDescText = (TextView) findViewById(R.id.tv_card_value_desc);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        cardNumEdit = (ContentWithSpaceEditText) findViewById(R.id.et_card_num);
        passwordEdit = (ContentWithSpaceEditText) findViewById(R.id.et_card_password);
        submitButton = findViewById(R.id.btn_deposit);

        cardTypeLayout.setOnClickListener(this);
        faceValueLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        cardNumEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);

        // Inputs start locked because no card type or face value is chosen yet.
        setInputEnabled(false);

        initBottomView();
    }

    /**
     * The null check makes repeated calls harmless, because the sheet view is built only once.
     */
    private void initBottomView() {
        if (bottomView == null) {
            bottomView = getLayoutInflater().inflate(R.layout.epaysdk_view_bottom_textlist_double_lines, null);
            listView = (ListView) bottomView.findViewById(R.id.lv);
            sheetTitleText = (TextView) bottomView.findViewById(R.id.tv_frag_title_x);
            closeButton = bottomView.findViewById(R.id.iv_frag_close_c);
            closeButton.setOnClickListener(this);
            // One item listener serves both lists, since they share this ListView.
            listView.setOnItemClickListener(new OilCardItemClickListener(this));
        }
    }

    /**
     * The adapter is attached even before data arrives, but the sheet opens only once cardTypes is
     * non-null, so an early tap does nothing.
     */
    private void showCardTypeList() {
        if (cardTypeAdapter == null) {
            cardTypeAdapter = new CardTypeAdapter(this);
        }

        listView.setAdapter(cardTypeAdapter);

        if (cardTypes != null) {
            bottomDialog.show(bottomView);
            cardTypeAdapter.setData(cardTypes);
            sheetTitleText.setText("请选择充值卡类型");
        }
    }

    /**
     * A face value can only be picked from the currently selected card type's list; without a card
     * type, a toast asks for one first.
     */
    private void showFaceValueList() {
        if (faceValueAdapter == null) {
            faceValueAdapter = new FaceValueAdapter(this);
        }

        if (selectedCardType != null) {
            listView.setAdapter(faceValueAdapter);
            bottomDialog.show(bottomView);
            faceValueAdapter.setData(selectedCardType.faceValues);
            sheetTitleText.setText("请选择充值卡面值");
        } else {
            ToastUtil.show(this, "请先选择充值卡类型");
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes an open sheet first; only a second press leaves the screen.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        } else {
            back(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            bottomDialog.dismiss();
        } else if (v == cardTypeLayout) {
            showCardTypeList();
        } else if (v == faceValueLayout) {
            showFaceValueList();
        } else if (v == submitButton) {
            // The fields are collected into a rechargeCardInfo object. When a selection is null,
            // JSONObject.put with a null value drops that key rather than sending null.
            showLoading("");
            chargeRequest = new HttpTask(true, false);
            JSONObject param = new JSONObject();
            try {
                param.put("rechargeCardType", selectedCardType != null ? selectedCardType.cardType : null);
                param.put("faceValue", selectedFaceValue != null ? selectedFaceValue.faceValue : null);
                param.put("cardNo", cardNumEdit.getTextWithoutSpace());
                param.put("cardPwd", passwordEdit.getTextWithoutSpace());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            chargeRequest.addParam("rechargeCardInfo", param);
            // The result goes to chargeListener; the task is kept so onDestroy can detach it.
            chargeRequest.startRequest("recharge_card_charge.htm", chargeListener);
        } else if (v == agreementText) {
            // Until the catalogue response sets serviceLinks, taps on the agreement and help links
            // do nothing.
            if (serviceLinks != null)
                PageNavigator.startServeCompact(this, serviceLinks.agreementTitle, serviceLinks.agreementUrl, false);
        } else if (v == titleDoneText) {
            if (serviceLinks != null)
                PageNavigator.startServeCompact(this, serviceLinks.helpTitle, serviceLinks.helpUrl, false);
        } else if (v == cardNumEdit || v == passwordEdit) {
            // Reached only while the inputs are locked; the message names whichever step is still
            // missing, card type first.
            ToastUtil.show(this, selectedCardType == null ? "请先选择充值卡类型" : "请先选择充值卡面值");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_deposit_phone_oil_card, "使用充值卡充值");
        initViews();
        // The catalogue request starts before bottomDialog exists. onBackPressed null-checks the
        // dialog, but the list methods assume it is already set.
        queryRequest = new HttpTask(true, false);
        queryRequest.startRequest("query_recharge_cards_service.htm", queryCardsListener);
        showLoading(null);

        bottomDialog = new BottomListDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each request is detached only if it was started, which drops the link between
        // still-pending requests and this activity's listeners.
        if (queryRequest != null)
            queryRequest.removeResponseListener();
        if (chargeRequest != null)
            chargeRequest.removeResponseListener();
    }
}
