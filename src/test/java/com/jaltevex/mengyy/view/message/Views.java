/*
 * Static helpers that let Robolectric tests find visible text in a view tree and act on it. find
 * walks the tree depth-first, skipping any view that is not VISIBLE along with everything under
 * it, and returns the first TextView whose text matches exactly; shows, click and row all build on
 * it. row lays the RecyclerView out itself and searches its attached children first. It then binds
 * each adapter position into a throwaway holder to locate the text, and scrolls there. waitRow
 * retries row through AppRunner.runUntil, while confirmDialog and leaveAndReturn drive the main
 * looper and the activity lifecycle directly.
 */
package com.jaltevex.mengyy.view.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks through what a screen shows: the texts of its visible views, the rows of its lists. */
public final class Views {

    private Views() {
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The shown TextView under root whose text is this, or null. */
    public static TextView find(View root, String text) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so the search stops here
        // instead of looking at its children.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact on the text as shown, so a TextView holding "Save" does not match
        // "Sav"; text must not be null, since equals is called on it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are tried in index order, so when several views match, the first one in
            // depth-first order is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the app until the list has a row showing the text; fails with the list's views otherwise. */
    public static View waitRow(com.jaltevex.mengyy.AppRunner app, RecyclerView list, String text) {
        // row is evaluated again on every check for up to 3000 ms; on timeout the message carries
        // the list's view dump and its adapter item count, so the failure shows what the list
        // held.
        if (!app.runUntil(() -> row(list, text) != null, 3000)) {
            throw new AssertionError("no row \"" + text + "\" in\n" + com.jaltevex.mengyy.AppRunner.dump(list, "") + " rows: " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        // Looked up once more because runUntil only reports whether the condition held, not the
        // view that satisfied it.
        return row(list, text);
    }

    /**
     * The row of the list on screen that shows this text (found by binding each position as the
     * list does, then scrolled to), or null.
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return null;
        }
        // Laying out first turns pending adapter changes into attached children before they are
        // searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // Rows scrolled off screen have no child view, so every position is bound into a new
        // holder to learn which one holds the text; this costs one create and one bind per item.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (shows(holder.itemView, text)) {
                // the row on screen: scrolled to and laid out, so that it is attached
                list.scrollToPosition(i);
                layout(list);
                RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
                // After the scroll, the attached holder at that position must show the text again;
                // otherwise null is returned and waitRow keeps retrying.
                return shown != null && shows(shown.itemView, text) ? shown.itemView : null;
            }
        }
        return null;
    }

    /** Clicks the shown text's nearest view (itself or a parent) that listens for clicks. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + com.jaltevex.mengyy.AppRunner.dump(root, ""));
        }
        // Climbs the parents until it reaches a view with a click listener; if none has one, the
        // loop stops at the topmost View and that view is clicked without any listener to run.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Confirms the dialog on top (its tv_confirm button). */
    public static void confirmDialog() {
        // ButterKnife's click listeners take one click per looper turn
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Precondition: a dialog has been shown and its layout contains tv_confirm; otherwise
        // findViewById returns null and the click below throws.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.jaltevex.mengyy.R.id.tv_confirm).performClick();
    }

    /** Lays the list out at its size, as a frame does: pending changes of its adapter are bound. */
    private static void layout(RecyclerView list) {
        // A list that has no size yet is measured at 1080 by 1920, so it has room to lay out its
        // children.
        int w = list.getWidth() > 0 ? list.getWidth() : 1080;
        int h = list.getHeight() > 0 ? list.getHeight() : 1920;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // The list keeps its current left and top edges and is given w by h from there.
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
    }

    /** The user leaves the app and comes back to the screen: it is paused and resumed. */
    public static void leaveAndReturn(android.app.Activity activity) {
        // The local named android is the Instrumentation; pause followed by resume runs onPause
        // and onResume without stopping the activity.
        android.app.Instrumentation android = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(activity);
        android.callActivityOnResume(activity);
    }
}
