/*
 * Holds the latest items for a home message summary: the last chat message, the last official
 * message and the last friend request, each text paired with a long time. Each value is only
 * stored and returned; nothing here compares the three times or picks the newest.
 */
package com.jaltevex.mengyy.module.bean;

/**
 * 首页最后一次消息基本属性
 */

public class LastMessageEntity extends BaseEntity<LastMessageEntity> {

    /**
     * lastMessage	0	string	最后一条消息
     * lastMessageTime	1	long	最后一条消息的时间
     * lastOfficial	2	string	最后一条系统消息
     * lastOfficialTime	3	long	最后一条系统消息的时间
     * friendNickName	4	string	好友的备注
     * friendAddValue	5	string	好友验证信息
     * lastAddFriendTime	6	long	好友申请时间
     */
    private String lastMessage;
    /**
     * Each time field reads 0 until set, so a summary with no chat, official message or request
     * shows time 0 for that slot.
     */
    private long lastMessageTime;
    private String lastOfficial;
    private long lastOfficialTime;
    /**
     * Per the field list, friendNickName holds the friend's remark, and friendAddValue holds the
     * text sent with the friend request.
     */
    private String friendNickName;
    private String friendAddValue;
    private long lastAddFriendTime;

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getLastOfficial() {
        return lastOfficial;
    }

    public void setLastOfficial(String lastOfficial) {
        this.lastOfficial = lastOfficial;
    }

    public long getLastOfficialTime() {
        return lastOfficialTime;
    }

    public void setLastOfficialTime(long lastOfficialTime) {
        this.lastOfficialTime = lastOfficialTime;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public String getFriendAddValue() {
        return friendAddValue;
    }

    public void setFriendAddValue(String friendAddValue) {
        this.friendAddValue = friendAddValue;
    }

    public long getLastAddFriendTime() {
        return lastAddFriendTime;
    }

    public void setLastAddFriendTime(long lastAddFriendTime) {
        this.lastAddFriendTime = lastAddFriendTime;
    }
}
