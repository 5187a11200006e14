// Stand-in for SuperNova-Emoji's Helper.EmojiconGridView (the app's fork, JitPack only): a grid of emoji strings; a
// click hands the Emojicon to the nested OnEmojiconClickedListener (onEmojiconClicked).
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import hani.momanii.supernova_emoji_library.emoji.Emojicon;

public class EmojiconGridView extends GridView {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * This stub always shows this one fixed list of 28 emoji, with no categories or recents,
     * whereas the library's grid shows whatever emoji array its caller passes in.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE21", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83E\uDD14",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83C\uDF39"};

    public EmojiconGridView(Context context, final OnEmojiconClickedListener listener) {
        super(context);
        setNumColumns(7);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJI) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                return tv;
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onEmojiconClicked(new Emojicon(EMOJI[position]));
                }
            }
        });
    }
}
