/*
 * Wraps android.text.Html: fromHtml passes straight through, parseHtml adds a null guard and trims
 * the end, and limitText builds on parseHtml to give a shortened plain string.
 */
package com.jaltevex.mengyy.widget;

import android.text.Html;

/**
 * Turns HTML strings from the server into styled text for TextViews.
 */
public class HtmlUtils {

    /**
     * @param flags Html.FROM_HTML_* flags, e.g. 63 = FROM_HTML_MODE_COMPACT
     */
    public static CharSequence fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }

    /**
     * Same as fromHtml, for description texts that may be null; trailing line breaks are dropped.
     */
    public static CharSequence parseHtml(String source, int flags) {
        if (source == null) {
            return "";
        }
        CharSequence text = Html.fromHtml(source, flags);
        int end = text.length();
        // Walks back over any trailing whitespace, spaces as well as line breaks; text that is all
        // whitespace ends at 0 and comes back empty.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    /**
     * The plain text of the HTML, cut to at most limit characters with "..." when longer.
     */
    public static String limitText(String source, int limit) {
        String text = parseHtml(source, Html.FROM_HTML_MODE_COMPACT).toString();
        if (text.length() > limit) {
            // With limit 10 and a 14-character text, this returns the first 10 characters plus
            // "...", 13 in all; a null source gives "".
            return text.substring(0, limit) + "...";
        }
        return text;
    }
}
