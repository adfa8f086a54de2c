package com.netease.nr.biz.sns.ui.bind;

import android.os.Handler;
import android.os.Looper;

import com.netease.newsreader.framework.threadpool.NRTask;
import com.netease.nr.biz.sns.util.base.SnsPresenter;

/**
 * Runs the fragment's authorization off the main thread, then finishes the fragment on the main
 * thread: succFinish when the account was bound, errFinish otherwise. A cancelled task finishes
 * nothing.
 */
class SnsAuthFragment$1 extends NRTask {

    private final SnsAuthFragment fragment;
    private volatile boolean cancelled;

    SnsAuthFragment$1(SnsAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SnsPresenter presenter = SnsAuthFragment.accessPresenter(fragment);
        final boolean success = presenter.auth();
        if (cancelled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                if (success) {
                    SnsAuthFragment.accessSuccFinish(fragment);
                } else {
                    SnsAuthFragment.accessErrFinish(fragment);
                }
            }
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
        SnsAuthFragment.accessPresenter(fragment).cancel();
    }
}
