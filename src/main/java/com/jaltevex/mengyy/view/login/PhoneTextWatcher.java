/*
 * Formats a phone field as groups of 3, 4 and 4 digits separated by spaces, caps it at 13
 * characters, and reports through PhoneValidCallback whether it is exactly 13 characters long,
 * while showing the clear view when there is text. Rewrites go through applyText, whose setText
 * calls onTextChanged again; that second pass finds the text already formatted and does not
 * rewrite it.
 */
package com.jaltevex.mengyy.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class PhoneTextWatcher implements TextWatcher {

    private boolean formatting = false;
    private EditText editText;
    private View clearView;

    private PhoneValidCallback callback;

    public PhoneTextWatcher(EditText et, View clearView, PhoneValidCallback callback) {
        editText = et;
        this.clearView = clearView;
        this.callback = callback;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            clearView.setVisibility(View.GONE);
            callback.onValidChanged(false);
            return;
        }
        // 插入空格
        StringBuilder phoneNumber = new StringBuilder();
        // Spaces are dropped except at source indexes 3 and 8, and a space is inserted before the
        // 4th and 9th characters: for "13812345678" the builder goes "1381" to "138 1", then "138
        // 12345" to "138 1234 5", ending as "138 1234 5678".
        for (int i = 0; i < s.length(); i++) {
            if (i != 3 && i != 8) {
                if (s.charAt(i) == ' ') {
                    continue;
                }
            }
            phoneNumber.append(s.charAt(i));
            if (phoneNumber.length() == 4 || phoneNumber.length() == 9) {
                if (phoneNumber.charAt(phoneNumber.length() - 1) != ' ') {
                    phoneNumber.insert(phoneNumber.length() - 1, ' ');
                }
            }
        }

        if (!phoneNumber.toString().equals(s.toString())) {
            applyText(phoneNumber);
        }


        // A 12-digit paste formats to 14 characters and is cut back to 13, which drops the last
        // digit.
        if (phoneNumber.length() > 13) {//限制手机号为13位，11位数字和2个空格
            phoneNumber.delete(13, phoneNumber.length());
            applyText(phoneNumber);
        }
        if (phoneNumber.length() == 13) {
            callback.onValidChanged(true);
        } else {
            callback.onValidChanged(false);
        }

        if (s.length() > 0) {
            clearView.setVisibility(View.VISIBLE);
        } else {
            clearView.setVisibility(View.GONE);
        }
    }

    private void applyText(StringBuilder phoneNumber) {
        editText.setText(phoneNumber.toString());
        editText.setSelection(phoneNumber.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface PhoneValidCallback {
        void onValidChanged(boolean valid);
    }
}
