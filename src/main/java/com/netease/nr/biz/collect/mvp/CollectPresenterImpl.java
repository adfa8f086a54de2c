/*
 * Keeps collected item keys in one in-memory set shared by every presenter, so all screens agree
 * until the process ends. start shows the current state of the item. toggleCollect sends a
 * signed-out user to login; for a signed-in user it flips the key and updates the view and its
 * toast.
 */
package com.netease.nr.biz.collect.mvp;

import com.netease.nr.biz.pc.account.AccountModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects or uncollects the item for a signed-in user; a signed-out user is sent to login.
 */
public class CollectPresenterImpl implements CollectContract.CollectPresenter {

    /**
     * Every access is synchronized on the set itself, which allows it to be used from more than
     * one thread.
     */
    private static final Set<String> COLLECTED = new HashSet<String>();
    private final CollectContract.CollectView view;
    private final CollectContract.CollectParams params;

    public CollectPresenterImpl(CollectContract.CollectView view, CollectContract.CollectParams params) {
        this.view = view;
        this.params = params;
    }

    /**
     * Tells the view whether the item is collected.
     */
    @Override
    public void start() {
        synchronized (COLLECTED) {
            view.updateFavStatus(COLLECTED.contains(params.getKey()));
        }
    }

    @Override
    public void toggleCollect() {
        if (!AccountModel.isLogged()) {
            view.performFavToLogin();
            return;
        }
        boolean on;
        synchronized (COLLECTED) {
            // add returns false when the key is already there, and then the key is removed; so on
            // is true after collecting and false after uncollecting.
            on = COLLECTED.add(params.getKey());
            if (!on) {
                COLLECTED.remove(params.getKey());
            }
        }
        view.updateFavStatus(on);
        // Shows one text after collecting and another after uncollecting.
        view.showFavToast(on ? "\u6536\u85cf\u6210\u529f" : "\u5df2\u53d6\u6d88\u6536\u85cf");
    }

    @Override
    public void release() {
    }
}
