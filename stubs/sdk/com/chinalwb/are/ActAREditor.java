// Stand-in for the app's ActAREditor rich-text editor built on ARE (com.chinalwb.are, JitPack only; ActAREditor is not
// an ARE class): an emoji button above an EditText whose content goes in and out as HTML through android.text.Html.
package com.chinalwb.are;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ActAREditor extends LinearLayout {
    private final EditText editText;
    private final ImageView emojiImageView;

    public ActAREditor(Context context) {
        this(context, null);
    }

    public ActAREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        emojiImageView = new ImageView(context);
        emojiImageView.setImageResource(android.R.drawable.btn_star);
        LayoutParams buttonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        addView(emojiImageView, buttonParams);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The editing area. */
    public EditText getARE() {
        return editText;
    }

    public ImageView getEmojiImageView() {
        return emojiImageView;
    }

    /** The content as HTML. */
    public String getHtml() {
        return Html.toHtml(editText.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /** fromHtml: replaces the content with the given HTML. */
    public void fromHtml(String html) {
        editText.setText(Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
    }
}
