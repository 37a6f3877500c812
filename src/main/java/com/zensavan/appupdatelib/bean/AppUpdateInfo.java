/*
 * Carries one app update offer: release notes, version string, download address, a forced-update
 * flag and optional styling for the update dialog. Parcelable lets it be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order: comment, version, apkUrl, flag. The dialog Params are not written to the Parcel, so a
 * copy rebuilt from a Parcel has no styling and getParams hands back a default object.
 */
package com.zensavan.appupdatelib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensavan.appupdatelib.view.UpdateHintDialog;

public class AppUpdateInfo implements Parcelable {

    public String comment;
    private String version;
    private String apkUrl;
    private boolean isMustUpdate;
    /**
     * Package-private and left out of writeToParcel, so it is null in any instance created by
     * CREATOR.
     */
    UpdateHintDialog.Params params;

    public UpdateHintDialog.Params getParams() {
        // Never returns null. When nothing was set, it returns a new Params whose fields are all
        // 0, and UpdateHintDialog then applies no styling. The default is not stored, so changes
        // made to it are lost on the next call.
        return params == null ? new UpdateHintDialog.Params() : params;
    }

    public void setParams(UpdateHintDialog.Params params) {
        this.params = params;
    }

    public boolean isMustUpdate() {
        return isMustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        isMustUpdate = mustUpdate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        dest.writeString(this.version);
        dest.writeString(this.apkUrl);
        // The flag is written as a single byte; the reader treats any non-zero byte as true.
        dest.writeByte(this.isMustUpdate ? (byte) 1 : (byte) 0);
    }

    public AppUpdateInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reordering either side would put strings
     * into the wrong fields.
     */
    protected AppUpdateInfo(Parcel in) {
        this.comment = in.readString();
        this.version = in.readString();
        this.apkUrl = in.readString();
        this.isMustUpdate = in.readByte() != 0;
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel source) {
            return new AppUpdateInfo(source);
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
