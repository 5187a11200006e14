package com.jaltevex.mengyy.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;

/**
 * Message dialog with one button (confirm only) or two (left = cancel, right = confirm). A tap on
 * either button closes the dialog and then tells the listener which one was pressed.
 */
public class TipDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.ly_view)
    ViewGroup mView;

    private TipDialogListener listener;

    /**
     * One button: only the confirm button shows, with the given text.
     */
    public TipDialog(Context context, String content, String button) {
        this(context, content, button, true);
    }

    public TipDialog(Context context, String content, String button, boolean cancelable) {
        super(context);
        init(content);
        mTvCancel.setVisibility(View.GONE);
        mVLine.setVisibility(View.GONE);
        mTvConfirm.setText(button);
        setCancelable(cancelable);
    }

    /**
     * Two buttons: left is the cancel button, right the confirm button.
     */
    public TipDialog(Context context, String content, String left, String right) {
        super(context);
        init(content);
        mTvCancel.setText(left);
        mTvConfirm.setText(right);
    }

    private void init(String content) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myy_widget_tip_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The binding looks the views up in the decor view, so the content is set first.
        ButterKnife.bind(this);
        mTvContent.setText(content);
        // An empty message (a dialog that only carries a content view) hides the text row.
        mTvContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public TipDialog setListener(TipDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public TipDialog listener(TipDialogListener listener) {
        return setListener(listener);
    }

    public TipDialog a(TipDialogListener listener) {
        return setListener(listener);
    }

    public TipDialog setTipDialogListener(TipDialogListener listener) {
        return setListener(listener);
    }

    public TipDialog setOnTipDialogListener(TipDialogListener listener) {
        return setListener(listener);
    }

    public TipDialog setOnButtonClickListener(OnButtonClickListener listener) {
        return setListener(listener);
    }

    public TipDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Shows the given view under the message, e.g. an input field.
     */
    public TipDialog contentView(View view) {
        mView.removeAllViews();
        mView.addView(view);
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.tv_cancel) {
            listener.onLeftClick();
        } else if (view.getId() == R.id.tv_confirm) {
            listener.onRightClick();
        }
    }

    /**
     * Callers override one pair of these under the names they use; each default hands on to the
     * next name of the same button, so whichever pair is overridden is the one that runs.
     * Left (cancel) button: onLeftClick, onCancel, onCancelClick, a, onRelocate.
     * Right (confirm) button: onRightClick, onConfirm, onConfirmClick, b, onKnown.
     */
    public interface TipDialogListener {
        default void onLeftClick() {
            onCancel();
        }

        default void onCancel() {
            onCancelClick();
        }

        default void onCancelClick() {
            a();
        }

        default void a() {
            onRelocate();
        }

        default void onRelocate() {
        }

        default void onRightClick() {
            onConfirm();
        }

        default void onConfirm() {
            onConfirmClick();
        }

        default void onConfirmClick() {
            b();
        }

        default void b() {
            onKnown();
        }

        default void onKnown() {
        }
    }

    /**
     * Left/right form of the listener.
     */
    public interface OnButtonClickListener extends TipDialogListener {
    }
}
