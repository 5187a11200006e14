/*
 * Keeps two in-memory LRU caches of user and group profiles, keyed by user token and group id, and
 * fills them from the backend. It also sends plain one-to-one text messages and resolves
 * per-media-type folders on external storage. The fetch methods answer from the cache when an
 * entry exists; otherwise they post a JSON body to the API, store any non-null result and then
 * call back. The Remote variants skip the cache check but still refresh the cache. The put and get
 * helpers work on the same static caches, so every caller sees every other caller's entries.
 */
package com.jaltevex.mengyy.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.GroupInfoEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChatCache {

    /**
     * Media type codes; getFile and getDirPath switch on the literal values 1 to 5, so renumbering
     * these without editing both switches sends files to a different folder.
     */
    public static int TYPE_IMAGE = 1;
    public static int TYPE_SOUND = 2;
    public static int TYPE_VIDEO = 3;
    public static int TYPE_FILE = 4;
    public static int TYPE_OTHER = 5;

    // 用户信息缓存
    public static LruCache<String, UserInfoEntity> userInfoCache = new LruCache<String, UserInfoEntity>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, UserInfoEntity value) {
            // entrySize ignores both key and value, so a large profile costs exactly as much as a
            // small one.
            return entrySize(key, value);
        }

        protected int entrySize(String key, UserInfoEntity value) {
            return 4096;
        }
    };

    // 群信息缓存
    public static LruCache<String, GroupInfoEntity> groupInfoCache = new LruCache<String, GroupInfoEntity>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, GroupInfoEntity value) {
            return entrySize(key, value);
        }

        protected int entrySize(String key, GroupInfoEntity value) {
            return 4096;
        }
    };

    /**
     * onFailure receives either the server's message or a fixed text when the server returned no
     * user.
     */
    public interface UserInfoCallback {
        void onSuccess(UserInfoEntity userInfo);
        void onFailure(String message);
    }

    public interface GroupInfoCallback {
        void onSuccess(GroupInfoEntity groupInfo);
        void onFailure(String message);
    }

    /**
     * A cache hit calls onSuccess synchronously, before this method returns; a miss answers later
     * from the network observer.
     */
    public static void fetchUserInfo(String userToken, UserInfoCallback callback) {
        if (userInfoCache.get(userToken) != null) {
            callback.onSuccess(userInfoCache.get(userToken));
            return ;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        RetrofitClient.getApiService().getUserInfo(GsonUtil.toJsonRequestBody(params)).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(UserInfoEntity result) {
                // A null body counts as a missing user, so it is reported as a failure and nothing
                // is cached; LruCache.put would throw on a null value anyway.
                if (result == null) {
                    callback.onFailure("用户不存在");
                } else {
                    userInfoCache.put(userToken, result);
                    callback.onSuccess(result);
                }
            }

            @Override
            protected void onFailure(String errorCode, String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * Always queries the network, ignoring any cached entry, and overwrites the cache on success,
     * so callers get a profile that may have changed since it was cached.
     */
    public static void fetchUserInfoRemote(String userToken, UserInfoCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        RetrofitClient.getApiService().getUserInfo(GsonUtil.toJsonRequestBody(params)).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(UserInfoEntity result) {
                if (result == null) {
                    callback.onFailure("用户不存在");
                } else {
                    userInfoCache.put(userToken, result);
                    callback.onSuccess(result);
                }
            }

            @Override
            protected void onFailure(String errorCode, String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * Same cache-first flow as fetchUserInfo, but keyed by group id and sent as the "id"
     * parameter; a null result is reported as a deleted group.
     */
    public static void fetchGroupInfo(String groupId, GroupInfoCallback callback) {
        if (groupInfoCache.get(groupId) != null) {
            callback.onSuccess(groupInfoCache.get(groupId));
            return ;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        RetrofitClient.getApiService().getGroupInfo(GsonUtil.toJsonRequestBody(params)).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver<GroupInfoEntity>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(GroupInfoEntity result) {
                if (result == null) {
                    callback.onFailure("群已经被删除");
                } else {
                    groupInfoCache.put(groupId, result);
                    callback.onSuccess(result);
                }
            }

            @Override
            protected void onFailure(String errorCode, String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * Forces a network fetch of the group and replaces the cached entry on success.
     */
    public static void fetchGroupInfoRemote(String groupId, GroupInfoCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        RetrofitClient.getApiService().getGroupInfo(GsonUtil.toJsonRequestBody(params)).compose(RxSchedulers.applySchedulers()).subscribe(new BaseObserver<GroupInfoEntity>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(GroupInfoEntity result) {
                if (result == null) {
                    callback.onFailure("群已经被删除");
                } else {
                    groupInfoCache.put(groupId, result);
                    callback.onSuccess(result);
                }
            }

            @Override
            protected void onFailure(String errorCode, String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * Returns silently on an empty recipient id or when addElement returns non-zero, and the send
     * callback does nothing on either outcome, so callers get no signal about delivery.
     */
    public static void sendTextMessage(String content, String identifier) {
        if (TextUtils.isEmpty(identifier)) {
            return;
        }
        // 构建消息
        TIMMessage timmessage = new TIMMessage();
        // 添加文字内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        //将elem添加到消息
        if (timmessage.addElement(elem) != 0) {
            return;
        }
        // 发起聊天的用户id
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identifier);
        conversation.sendMessage(timmessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // 发送消息成功
            }
        });
    }

    /**
     * Writes directly into the shared cache, so a later fetchUserInfo for this token is answered
     * without a request; a null key or value makes LruCache.put throw.
     */
    public static void putUserInfo(String userToken, UserInfoEntity userInfo) {
        userInfoCache.put(userToken, userInfo);
    }

    /**
     * Returns null on a miss and never starts a network fetch.
     */
    public static UserInfoEntity getUserInfo(String userToken) {
        return userInfoCache.get(userToken);
    }

    public static GroupInfoEntity getGroupInfo(String groupId) {
        return groupInfoCache.get(groupId);
    }

    public static void putGroupInfo(String groupId, GroupInfoEntity groupInfo) {
        groupInfoCache.put(groupId, groupInfo);
    }

    /**
     * Resolves external storage/JalteVex/folder/name; for example, type 2 with "a.amr" gives
     * .../JalteVex/sound/a.amr, and any type outside 1 to 4 falls into "other". The folder is
     * created if absent, but the returned File itself is not created.
     */
    public static File getFile(int type, String name) {
        File sd = Environment.getExternalStorageDirectory();
        File myDir = null;

        switch (type) {
            case 1:
                myDir = new File(sd, "JalteVex" + File.separator + "image");
                break;
            case 2:
                myDir = new File(sd, "JalteVex" + File.separator + "sound");
                break;
            case 3:
                myDir = new File(sd, "JalteVex" + File.separator + "video");
                break;
            case 4:
                myDir = new File(sd, "JalteVex" + File.separator + "file");
                break;
            case 5:
                myDir = new File(sd, "JalteVex" + File.separator + "other");
                break;
            default:
                myDir = new File(sd, "JalteVex" + File.separator + "other");
                break;
        }
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        return new File(myDir, name);
    }

    /**
     * This must map types to the same folders as getFile, e.g. type 2 to JalteVex/sound under
     * external storage.
     */
    public static String getDirPath(int type) {
        File sd = Environment.getExternalStorageDirectory();
        File myDir = null;

        switch (type) {
            case 1:
                myDir = new File(sd, "JalteVex" + File.separator + "image");
                break;
            case 2:
                myDir = new File(sd, "JalteVex" + File.separator + "sound");
                break;
            case 3:
                myDir = new File(sd, "JalteVex" + File.separator + "video");
                break;
            case 4:
                myDir = new File(sd, "JalteVex" + File.separator + "file");
                break;
            case 5:
                myDir = new File(sd, "JalteVex" + File.separator + "other");
                break;
            default:
                myDir = new File(sd, "JalteVex" + File.separator + "other");
                break;
        }
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // The path is returned only after the mkdirs attempt, so callers get a folder path and
        // never a file path.
        return myDir.getAbsolutePath();
    }
}
