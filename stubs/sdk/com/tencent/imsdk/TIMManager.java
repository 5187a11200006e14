// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: a small working in-memory IM. login succeeds for a non-empty identifier and
// userSig; conversations and their messages live in memory for the logged-in user; callbacks and listeners
// run on the main looper. Messages from other people arrive only through deliverIncoming (called by a test
// or the backend stand-in), which stores them unread and tells the registered TIMMessageListeners.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    /** Error codes handed to onError, as the SDK numbers them. */
    public static final int ERR_DOWNLOAD_FAILED = 6004;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final List<TIMMessageUpdateListener> messageUpdateListeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private TIMUserConfig userConfig;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;
    private String loginUser;
    private long seq;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addMessageUpdateListener(TIMMessageUpdateListener listener) {
        messageUpdateListeners.add(listener);
    }

    public void removeMessageUpdateListener(TIMMessageUpdateListener listener) {
        messageUpdateListeners.remove(listener);
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** Kept for the logged-in user; onError(6014) when nobody is logged in. */
    public void setOfflinePushToken(final TIMOfflinePushToken token, final TIMCallBack callBack) {
        final boolean loggedIn = loginUser != null;
        if (loggedIn) {
            // Kept in memory only; the SDK uploads the token so the server can push while offline.
            offlinePushToken = token;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    /**
     * Succeeds for a non-empty identifier and userSig (the signature itself cannot be checked without the
     * server), else onError(6017). A different user than before starts with no conversations. On success the
     * connection listener of the installed TIMUserConfig hears onConnected.
     */
    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                    callBack.onError(ERR_INVALID_PARAMETERS, "invalid parameters: identifier and userSig are required");
                    return;
                }
                if (loginUser != null && !loginUser.equals(identifier)) {
                    conversations.clear();
                }
                loginUser = identifier;
                if (userConfig != null && userConfig.getConnectionListener() != null) {
                    userConfig.getConnectionListener().onConnected();
                }
                callBack.onSuccess();
            }
        });
    }

    /** Ends the session; this user's in-memory conversations go with it. */
    public void logout(final TIMCallBack callBack) {
        loginUser = null;
        offlinePushToken = null;
        conversations.clear();
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    /** @return the logged-in identifier, or null */
    public String getLoginUser() {
        return loginUser;
    }

    /** The same object for the same type and peer; created empty the first time. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Conversations that hold messages, the one with the newest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.getLastMsg() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.getLastMsg().seq, a.getLastMsg().seq);
            }
        });
        return list;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        conversations.remove(type + "/" + peer);
        return true;
    }

    /**
     * Test/backend hook standing in for the chat server: msg arrives from peer (its sender) in the
     * conversation of that type. It is stored unread at once;
     * its files become downloadable by uuid and have no local path here. Then, on the main looper, group
     * tips go to the TIMGroupEventListener and the message to the TIMMessageListeners (in the order added,
     * until one returns true).
     */
    public void deliverIncoming(TIMConversationType type, String peer, final TIMMessage msg) {
        deliverIncoming(type, peer, peer, msg);
    }

    /** As above, sent by the given member of a group conversation. */
    public void deliverIncoming(TIMConversationType type, String peer, String sender, final TIMMessage msg) {
        TIMConversation conversation = getConversation(type, peer);
        msg.place(conversation, sender, false, TIMMessageStatus.SendSucc);
        store(conversation, msg);
        post(new Runnable() {
            @Override
            public void run() {
                if (userConfig != null && userConfig.getGroupEventListener() != null) {
                    for (TIMElem elem : msg.elements()) {
                        if (elem instanceof TIMGroupTipsElem) {
                            userConfig.getGroupEventListener().onGroupTipsEvent((TIMGroupTipsElem) elem);
                        }
                    }
                }
                List<TIMMessage> msgs = new ArrayList<>();
                msgs.add(msg);
                for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
                    if (listener.onNewMessages(msgs)) {
                        break;
                    }
                }
            }
        });
    }

    void store(TIMConversation conversation, TIMMessage msg) {
        if (!conversation.messages.contains(msg)) {
            conversation.messages.add(msg);
        }
        msg.seq = ++seq;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Copies a stored file (the sender's file kept as the server copy) to path, then on the main looper tells
     * progress (once, whole size) and callBack; onError(6004) when there is no stored file or the copy fails.
     */
    static void download(String source, String path, final TIMValueCallBack<ProgressInfo> progress, final TIMCallBack callBack) {
        long size = -1;
        String error = "file not found: " + source;
        if (source != null && new File(source).isFile()) {
            try {
                size = copy(new File(source), new File(path));
            } catch (IOException e) {
                error = e.toString();
            }
        }
        final long copied = size;
        final String desc = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (copied < 0) {
                    callBack.onError(ERR_DOWNLOAD_FAILED, desc);
                    return;
                }
                if (progress != null) {
                    progress.onSuccess(new ProgressInfo(copied, copied));
                }
                callBack.onSuccess();
            }
        });
    }

    private static long copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
        }
        return total;
    }
}
