/*
 * One image row stored by LitePal that can also be passed between screens as a Parcelable; the
 * parcel holds only the path string.
 */
package com.sylario.article.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 表情包图片，LitePal 表 bqbmoel，path 为图片地址。Parcelable 以便整页列表传给图片详情。
 */
public class BqbMoel extends LitePalSupport implements Parcelable {
    private String path;

    /**
     * LitePal needs a no-argument constructor to build rows when it queries.
     */
    public BqbMoel() {
    }

    protected BqbMoel(Parcel in) {
        // Must read fields in the same order that writeToParcel writes them.
        path = in.readString();
    }

    public static final Creator<BqbMoel> CREATOR = new Creator<BqbMoel>() {
        @Override
        public BqbMoel createFromParcel(Parcel in) {
            return new BqbMoel(in);
        }

        @Override
        public BqbMoel[] newArray(int size) {
            return new BqbMoel[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only path is parcelled; the row id is not needed by the details screen.
        dest.writeString(path);
    }
}
