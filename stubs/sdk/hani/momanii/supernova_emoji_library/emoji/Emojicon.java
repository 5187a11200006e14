// Stand-in for SuperNova-Emoji's Emojicon (hani.momanii.supernova_emoji_library.emoji; the app's fork, JitPack only,
// with getEmoji()): one emoji as a string.
package hani.momanii.supernova_emoji_library.emoji;

import java.io.Serializable;

public class Emojicon implements Serializable {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** getEmoji(): the emoji text to insert. */
    public String getEmoji() {
        return emoji;
    }
}
