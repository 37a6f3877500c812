// Stand-in for Huawei HMS Scan Kit's HmsScan (com.huawei.hms:scan, served by no registry): one
// decoded code, its text, its code type and the form of its content.
package com.huawei.hms.ml.scan;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one decoded code and writes its seven fields to a Parcel in the same order CREATOR reads
 * them back; unlike Scan Kit's HmsScan, which offers getShowResult, getCornerPoints and
 * getBorderRect, this stub stores those values but has no getter for them.
 */
public class HmsScan extends HmsScanBase implements Parcelable {
    /** Forms of the content. */
    public static final int OTHER_FORM = -1;
    public static final int PURE_TEXT_FORM = 0;
    public static final int URL_FORM = 1;

    private final String originalValue;
    private final int scanType;
    private final String showResult;
    private final int scanTypeForm;
    private final byte[] originalBytes;
    private final Point[] cornerPoints;
    private final Rect borderRect;

    public HmsScan(String originalValue, int scanType, String showResult, int scanTypeForm,
                   byte[] originalBytes, Point[] cornerPoints, Rect borderRect) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        this.showResult = showResult;
        this.scanTypeForm = scanTypeForm;
        this.originalBytes = originalBytes;
        this.cornerPoints = cornerPoints;
        this.borderRect = borderRect;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeInt(scanType);
        dest.writeString(showResult);
        dest.writeInt(scanTypeForm);
        dest.writeByteArray(originalBytes);
        dest.writeTypedArray(cornerPoints, flags);
        dest.writeTypedObject(borderRect, flags);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), in.readInt(), in.readString(), in.readInt(),
                    in.createByteArray(), in.createTypedArray(Point.CREATOR), in.readTypedObject(Rect.CREATOR));
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
