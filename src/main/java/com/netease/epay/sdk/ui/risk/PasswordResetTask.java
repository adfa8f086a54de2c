/*
 * Delayed callback that stores a new password on a PasswordInputFragment, clears its grid input,
 * clears keyboardShown so the keyboard can be shown again, and redraws the fragment's current
 * view.
 */
package com.netease.epay.sdk.ui.risk;

import com.netease.epay.sdk.util.ActivityCallback;

class PasswordResetTask implements ActivityCallback {
    final String newPassword;
    final PasswordInputFragment owner;

    PasswordResetTask(final PasswordInputFragment owner, String newPassword) {
        this.owner = owner;
        this.newPassword = newPassword;
    }

    @Override
    public void onFinished() {
        owner.password = newPassword;
        owner.passwordView.clearPassword();
        owner.keyboardShown = false;
        owner.updateView(owner.getView());
    }
}
