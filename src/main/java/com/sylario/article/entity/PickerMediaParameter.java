/*
 * Options for a media picker, set by chained builder calls that each change one field and return
 * this, and passed between components as a Parcelable. Only type, min and max cross a parcel. An
 * unparceled copy therefore has requestCode 1001 and an empty pickerData list again.
 */
package com.sylario.article.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaParameter implements Parcelable {

    /**
     * Keys under which the options and picked data travel. RESULT_OK here is 1000, which differs
     * from Activity.RESULT_OK (-1).
     */
    public static final String PICKER_MEDIA = "PickerMediaOptions";
    public static final String PICKER_MEDIA_DATA = "PickerMedia";
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int RESULT_OK = 1000;
    public static final int DEFAULT_REQUEST_CODE = 1001;
    /**
     * The defaults select a single picture: type 1, min 1 and max 1.
     */
    private int type = TYPE_PICTURE;
    private int min = 1;
    private int max = 1;
    private int requestCode = DEFAULT_REQUEST_CODE;
    /**
     * Final, so the list instance never changes. pickerData(...) refills it, and getPickerData
     * hands out this same list, so changes made by the caller show up here.
     */
    private final ArrayList<MediaModel> pickerData = new ArrayList<>();

    public PickerMediaParameter() {
    }

    /**
     * Reads in the order writeToParcel writes: type, min, then max. Keep both methods in step when
     * adding fields.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    public PickerMediaParameter picture() {
        type = TYPE_PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        type = TYPE_VIDEO;
        return this;
    }
    public PickerMediaParameter audio() {
        type = TYPE_AUDIO;
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }

    /**
     * Replaces rather than appends: the list is cleared before the given elements are copied in. A
     * null argument throws at addAll.
     */
    public PickerMediaParameter pickerData(List<MediaModel> pickerData) {
        this.pickerData.clear();
        this.pickerData.addAll(pickerData);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(min);
        dest.writeInt(max);
    }
}
