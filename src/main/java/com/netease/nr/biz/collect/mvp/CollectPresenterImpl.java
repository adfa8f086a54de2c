package com.netease.nr.biz.collect.mvp;

import com.netease.nr.biz.pc.account.AccountModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects or uncollects the item for a signed-in user; a signed-out user is sent to login.
 */
public class CollectPresenterImpl implements CollectContract.CollectPresenter {

    private static final Set<String> COLLECTED = new HashSet<String>();
    private final CollectContract.CollectView view;
    private final CollectContract.CollectParams params;

    public CollectPresenterImpl(CollectContract.CollectView view, CollectContract.CollectParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void start() {
        if (!AccountModel.isLogged()) {
            view.performFavToLogin();
            return;
        }
        boolean on;
        synchronized (COLLECTED) {
            on = COLLECTED.add(params.getKey());
            if (!on) {
                COLLECTED.remove(params.getKey());
            }
        }
        view.updateFavStatus(on);
        view.showFavToast(on ? "collected" : "uncollected");
    }
}
