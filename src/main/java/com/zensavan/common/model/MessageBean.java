/*
 * Carries one notification message for display and for passing between Android components as a
 * Parcelable. The display getters adapt the stored fields on every read, while the parcel methods
 * copy the raw fields, so decoding is never baked into the stored value.
 */
package com.zensavan.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensavan.basic.utils.TextUtils;

import java.net.URLDecoder;

public class MessageBean implements Parcelable {

    private String createUserName;
    private String createUserTime;
    private String id;
    private int isDeleted;
    private int isRead;

    private String msgSource;
    private String msgTitle;
    private String msgContent;
    private int msgType;

    /**
     * Type 0 shows the title and any other type shows the decoded content; for example, a type 2
     * message with title "T" and content "a%20b" shows "a b" in the list.
     */
    public String getListMsgTitle(){
        if(msgType == 0){
            return getMsgTitle();
        }
        return getMsgContent();
    }

    /**
     * The labels read trade, refund, stock and review messages for codes 1 to 4; code 0 and any
     * unknown code fall through to the system message label.
     */
    public String getMsgTypeStr(){
        switch (msgType){
            case 1:
                return "交易消息";
            case 2:
                return "退款消息";
            case 3:
                return "库存消息";
            case 4:
                return "审核消息";
            default:
                return "系统消息";
        }
    }

    public String getMsgSource() {
        // Replaces each full-width colon with a hyphen, so "Shop：A" becomes "Shop-A". When
        // TextUtils.isNotEmpty rejects the value, it returns "" instead of the raw field.
        if(TextUtils.isNotEmpty(msgSource)){
            return msgSource.replace("：","-");
        }
        return "";
    }

    public String getMsgContent() {

        if(TextUtils.isNotEmpty(msgContent)){
            // Uses the single-argument URLDecoder.decode, which applies the platform default
            // charset and turns '+' into a space. A '%' not followed by two hex digits makes it
            // throw IllegalArgumentException.
            return URLDecoder.decode(msgContent);
        }
        return msgContent;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserTime() {
        return createUserTime;
    }

    public void setCreateUserTime(String createUserTime) {
        this.createUserTime = createUserTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Returns true only for the value 1; 0 or any other number reads as unread.
     */
    public boolean getIsRead() {
        return (isRead == 1);
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor must read back in the
        // same order and with the same types, so any added field must be changed in both places
        // together.
        dest.writeString(this.createUserName);
        dest.writeString(this.createUserTime);
        dest.writeString(this.id);
        dest.writeInt(this.isDeleted);
        dest.writeInt(this.isRead);
        dest.writeString(this.msgSource);
        dest.writeString(this.msgTitle);
        dest.writeString(this.msgContent);
        dest.writeInt(this.msgType);
    }

    public MessageBean() {
    }

    public MessageBean(String msgTitle, String msgContent, int msgType) {
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.msgType = msgType;
    }

    protected MessageBean(Parcel in) {
        this.createUserName = in.readString();
        this.createUserTime = in.readString();
        this.id = in.readString();
        this.isDeleted = in.readInt();
        this.isRead = in.readInt();
        this.msgSource = in.readString();
        this.msgTitle = in.readString();
        this.msgContent = in.readString();
        this.msgType = in.readInt();
    }

    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
