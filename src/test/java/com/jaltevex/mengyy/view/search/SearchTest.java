/*
 * Robolectric tests of the home search screen against the stub backend. The public search helper,
 * used by other tests too, opens the search screen from the home tab, types the query, fires the
 * IME search action and waits for the all-results tab to fill. list finds a tab's RecyclerView by
 * its fragment class. The tests count the results in each tab, open a play-way found by name, and
 * check that a picked result appears in both the history box and the hot-word box when the search
 * screen is opened again.
 */
package com.jaltevex.mengyy.view.search;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.playway.PlayWayDetailActivity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.find.FindTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendServer;

/** Search from the home tab: results in tabs, the picked results as history and hot words. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    /** From the home tab's search box, searches the text as a person does (type, then the search key). */
    public static HomeSearchIndexActivity search(AppRunner app, MainActivity main, String text) {
        main.findViewById(R.id.myy_home_search_layout).performClick();
        HomeSearchIndexActivity search = app.runUntilOn(HomeSearchIndexActivity.class, 2000);
        EditText input = search.findViewById(R.id.myy_act_search_address_search);
        input.setText(text);
        // IME_ACTION_SEARCH runs the box's editor-action listener, as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView all = list(search, SearchAllFragment.class);
        // The outcome of the wait is not checked; a query with no results simply returns after
        // 3000 ms and leaves the counts to the caller.
        app.runUntil(() -> all.getAdapter().getItemCount() > 0, 3000);
        return search;
    }

    static RecyclerView list(HomeSearchIndexActivity search, Class<? extends Fragment> tab) {
        // The tabs share the RecyclerView id, so a tab is chosen by fragment class, and the first
        // fragment of that class is used.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // getView is null for a fragment whose view has not been created, and this line
                // throws in that case.
                return f.getView().findViewById(R.id.myy_search_dynamic_recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void searchShowsActivitiesAndPlacesInTheirTabs() {
        HomeSearchIndexActivity search = search(app, app.signInWithCircle(PHONE), "长隆");
        // The all tab holds the activity result and the place result, 1 + 1 = 2; the play tab has
        // nothing for this query.
        assertEquals(2, list(search, SearchAllFragment.class).getAdapter().getItemCount());
        assertEquals(1, list(search, SearchActFragment.class).getAdapter().getItemCount());
        assertEquals(1, list(search, SearchSpotFragment.class).getAdapter().getItemCount());
        assertEquals(0, list(search, SearchPlayFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aPlayWayIsFoundByNameInThePlayTabAndOpens() {
        HomeSearchIndexActivity search = search(app, app.signInWithCircle(PHONE), "森林");
        RecyclerView plays = list(search, SearchPlayFragment.class);
        assertEquals(1, plays.getAdapter().getItemCount());
        FindTest.clickRow(plays, 0);
        app.runUntilOn(PlayWayDetailActivity.class, 2000);
    }

    @Test
    public void pickedResultBecomesHistoryAndHotWord() {
        MainActivity main = app.signInWithCircle(PHONE);
        HomeSearchIndexActivity search = search(app, main, "野餐");
        FindTest.clickRow(list(search, SearchAllFragment.class), 0);
        app.runUntilOn(ActDetailActivity.class, 2000);

        // Starting MainActivity again returns to the home tab, so the search screen opens fresh
        // and loads history and hot words again.
        app.start(new android.content.Intent(main, MainActivity.class));
        main = app.runUntilOn(MainActivity.class, 2000);
        main.findViewById(R.id.myy_home_search_layout).performClick();
        HomeSearchIndexActivity again = app.runUntilOn(HomeSearchIndexActivity.class, 2000);
        FlexboxLayout history = again.findViewById(R.id.myy_search_history_flexboxLayout);
        FlexboxLayout hot = again.findViewById(R.id.myy_search_hot_flexboxLayout);
        // History fills after loading; if nothing arrives within 3000 ms, getChildAt(0) below
        // returns null.
        app.runUntil(() -> history.getChildCount() > 0, 3000);
        // an activity result is kept under its place's name
        assertEquals("天河公园", ((TextView) history.getChildAt(0)).getText().toString());
        // The first hot word is the same place name as the first history entry.
        assertEquals("天河公园", ((TextView) hot.getChildAt(0)).getText().toString());
    }
}
