// Stand-in for ARE's inner Html (com.chinalwb.are.android.inner.Html, ProGuard name com.chinalwb.are.b.a.a; ARE is
// JitPack only): a(String, int) = fromHtml(String, int), handed on to android.text.Html.
package com.chinalwb.are.b.a;

import android.text.Html;
import android.text.Spanned;

public class a {

    private a() {
    }

    /** fromHtml(source, flags). */
    public static Spanned a(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
