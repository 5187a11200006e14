/*
 * An input row for one verification field: it shows the field's name and hint, keeps the field's
 * value in step with the text, and tracks whether the current text is acceptable. The constructor
 * picks the input type from the field type. It then attaches one of two watchers, an ID-card check
 * for the babyId key or a non-empty check for all other keys, and each writes the text back to the
 * VerifyContent. getIDCardValidate returns the tracked flag and shows a TipDialog when it is
 * false.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.util.IdCardUtils;

public class VerifySubView extends FrameLayout {
    private TextView titleView;
    private EditText contentEdit;

    private OrderTicketEntity.TicketBean.VerifyContent verifyContent;

    /**
     * False until a watcher runs, so a row left empty and never edited counts as not verified.
     */
    private boolean verified;

    public VerifySubView(@NonNull Context context, OrderTicketEntity.TicketBean.VerifyContent verifyContent) {
        this(context, null, verifyContent);
    }

    public VerifySubView(@NonNull Context context, @Nullable AttributeSet attrs, OrderTicketEntity.TicketBean.VerifyContent verifyContent) {
        this(context, attrs, 0, verifyContent);
    }

    public VerifySubView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, final OrderTicketEntity.TicketBean.VerifyContent vContent) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.myy_widget_verify_sub_view, this, true);

        titleView = (TextView) findViewById(R.id.myy_verify_title);
        contentEdit = (EditText) findViewById(R.id.myy_verify_content);

        this.verifyContent = vContent;
        titleView.setText(verifyContent.getKeyName());
        contentEdit.setHint(verifyContent.getReason());
        // This runs before the watchers are attached, so a prefilled value is applied again once
        // they are in place.
        contentEdit.setText(verifyContent.getValue());

        // Field type "2" gets the email-address variation, "3" numeric input, and any other value,
        // null included, plain text.
        if ("2".equals(verifyContent.getFieldType())) {
            contentEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        } else if ("3".equals(verifyContent.getFieldType())) {
            contentEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else {
            contentEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }

        if ("babyId".equals(verifyContent.getKey())) {
            // The digits listener replaces the input type chosen above and limits typing to the
            // digits 0 to 9 and x or X.
            contentEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890xX"));
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The value is stored before the check, so the bean holds the typed text even
                    // when it is invalid.
                    verifyContent.setValue(s.toString());
                    // Only lengths 15 and 18 go on to IdCardUtils, which must return "1" for the
                    // text to pass; e.g. 17 characters set the length error and verified false
                    // without calling it.
                    if (s.length() != 15 && s.length() != 18) {
                        contentEdit.setError("身份证长度不合法");
                        verified = false;
                    } else if ("1".equals(IdCardUtils.validateIdCard(s.toString()))) {
                        // Passing null clears both the error icon and the message.
                        contentEdit.setError(null);
                        verified = true;
                    } else {
                        contentEdit.setError("身份证校验不合法");
                        verified = false;
                    }
                }
            });
        } else {
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    verifyContent.setValue(s.toString());
                    // Any non-empty text passes, so a single space counts as verified.
                    if (s.length() == 0) {
                        verified = false;
                    } else {
                        verified = true;
                    }
                }
            });
        }
        // Re-apply a prefilled value now that a watcher is attached, so verified reflects it.
        if (contentEdit.length() > 0) contentEdit.setText(verifyContent.getValue());
    }

    public boolean getIDCardValidate() {
        // Each false call shows a new tip dialog naming this field; the return value is the flag
        // as a watcher last set it.
        if (!verified) new TipDialog(getContext(), "使用者的" + verifyContent.getKeyName() + "为空或者不合法，请核对后提交", "知道了").show();
        return verified;
    }
}
