/*
 * Enables the confirm button of ChangePasswordFragment while the trimmed password has at least
 * eight characters and disables it otherwise, rechecking on every edit.
 */
package com.garrorix.yiqihong.ui.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final ChangePasswordFragment fragment;

    PasswordTextWatcher(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, "  abcdefg " trims to 7 characters and keeps the button disabled, while
        // "abcdefgh" has 8 and enables it.
        if (s.toString().trim().length() >= 8) {
            fragment.sureTxt.setEnabled(true);
        } else {
            fragment.sureTxt.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
