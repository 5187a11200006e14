// Stand-in for ARE's inner Html (com.chinalwb.are.android.inner.Html; ARE is JitPack only): fromHtml(String, int),
// handed on to android.text.Html.
package com.chinalwb.are.android.inner;

import android.text.Spanned;

public class Html {

    private Html() {
    }

    /** fromHtml(source, flags). */
    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source, flags);
    }
}
