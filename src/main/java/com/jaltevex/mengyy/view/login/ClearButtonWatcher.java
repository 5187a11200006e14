/*
 * Shows its clear view while the watched text has at least one character and hides it with GONE
 * when the text becomes empty; LoginActivity subclasses it for the SMS code field to add its own
 * button checks.
 */
package com.jaltevex.mengyy.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ClearButtonWatcher implements TextWatcher{

    private View clearView;

    public ClearButtonWatcher(View clearBtn){
        clearView = clearBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            clearView.setVisibility(View.VISIBLE);
        } else {
            clearView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
