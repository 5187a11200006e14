/*
 * Holds a set of contact strings (QQ account, two QQ group numbers, a blog number, a WeChat id, a
 * WeChat QR address and a mail address) plus a free-form memo. Every value is stored and returned
 * unchanged.
 */
package com.jaltevex.mengyy.module.bean;

/**
 * 联系方式
 */

public class ConnectInfoEntity extends BaseEntity<ConnectInfoEntity> {

    /**
     * qq	0	string	QQ官方号
     * qqG1	1	string	QQ活动群
     * qqG2	2	string	QQ高手群帐号
     * blogNum	3	string	微博号
     * wechat	4	string	微信号
     * wechatQr	5	string	微信二维码地址
     * mail	6	string	邮箱
     * memo	7	Object	备注
     */
    private String qq;
    private String qqG1;
    private String qqG2;
    private String blogNum;
    private String wechat;
    private String wechatQr;
    private String mail;
    /**
     * memo is typed Object, so it holds whatever value was set, be it a string, a number, a map or
     * null; callers must check its type before casting.
     */
    private Object memo;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqG1() {
        return qqG1;
    }

    public void setQqG1(String qqG1) {
        this.qqG1 = qqG1;
    }

    public String getQqG2() {
        return qqG2;
    }

    public void setQqG2(String qqG2) {
        this.qqG2 = qqG2;
    }

    public String getBlogNum() {
        return blogNum;
    }

    public void setBlogNum(String blogNum) {
        this.blogNum = blogNum;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * wechatQr is only the address string for the QR image; no image is loaded here.
     */
    public String getWechatQr() {
        return wechatQr;
    }

    public void setWechatQr(String wechatQr) {
        this.wechatQr = wechatQr;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }
}
