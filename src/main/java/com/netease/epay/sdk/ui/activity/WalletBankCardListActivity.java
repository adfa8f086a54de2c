/*
 * Lists the user's bound bank cards with an add-card footer and opens a card's detail page when it
 * is tapped. onResume fetches the list from "get_pay_quickPay_list.htm" whenever needRefresh is
 * set. needRefresh is set first in onCreate and again by any successful BindCardEvent, so the list
 * is requested again after a successful bind.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.event.BindCardEvent;
import com.netease.epay.sdk.model.BankCardInfo;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.ui.adapter.BankCardAdapter;
import com.netease.epay.sdk.util.PageNavigator;

/**
 * 钱包—银行卡列表页
 */
public class WalletBankCardListActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    BaseRequest request = null;

    boolean needRefresh = false;

    BankCardAdapter adapter = null;

    public void onAddCard(View view) {
        SdkState.action = 803;
        PageNavigator.startAddCardFirstNewFlow(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(R.layout.epaysdk_actv_wallet_bankcard_list, "银行卡");

        ListView listCards = (ListView) findViewById(R.id.lv_wallet_bank_card_list);
        View footView = this.getLayoutInflater().inflate(R.layout.epaysdk_view_bankcard_list_foot, null);
        listCards.addFooterView(footView, "footer", true);
        adapter = new BankCardAdapter(this, null);
        listCards.setAdapter(adapter);
        listCards.setOnItemClickListener(this);

        //首次进入设置，false则不刷新
        needRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.removeResponseListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needRefresh) {
            showLoading("");

            // A new request replaces the field on each refresh, and onDestroy detaches the
            // listener of whichever request is stored last.
            request = new BaseRequest(true);
            request.startRequest("get_pay_quickPay_list.htm", new BankCardListResponseListener(this));
        }
    }

    public void onEvent(BindCardEvent event) {
        if (event.success) {//bind succ
            needRefresh = true;
        }
    }

    @Override
    public void onEvent(String event) {
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the list position, which matches the adapter index because no header views are
        // added. A null item opens nothing.
        BankCardInfo i = (BankCardInfo) adapter.getItem(arg2);
        if (i != null) {
            PageNavigator.startBankCardDetail(this, i.rawJson);
        }
    }
}
