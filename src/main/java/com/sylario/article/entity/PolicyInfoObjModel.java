/*
 * Holder for the policy details inside PolicyInfoModel: an int id and seven string fields,
 * covering content, channel data, a page address and a creation date. Each string starts as an
 * empty string, and its setter rejects null, so every string getter returns a non-null value. id
 * starts at 0. Values are stored as given; createDate is kept as plain text and never parsed.
 */
package com.sylario.article.entity;

import java.util.Objects;

public final class PolicyInfoObjModel {
    private int id;

    private String privUid = "";

    private String privContent = "";

    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    private String createDate = "";

    public final int getId() {
        return this.id;
    }

    /**
     * id has no range check, so any int is stored.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    /**
     * Every setter rejects null with Objects.requireNonNull before storing the value. Keep that call when
     * adding fields.
     */
    public final void setPrivUid(String privUid) {
        Objects.requireNonNull(privUid);
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(String privContent) {
        Objects.requireNonNull(privContent);
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    /**
     * channelId is a String here, unlike the Integer that ChannelIdConfig.getValue returns. No
     * conversion happens in this class.
     */
    public final void setChannelId(String channelId) {
        Objects.requireNonNull(channelId);
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        Objects.requireNonNull(channelName);
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(String channelType) {
        Objects.requireNonNull(channelType);
        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        Objects.requireNonNull(pageUrl);
        this.pageUrl = pageUrl;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(String createDate) {
        Objects.requireNonNull(createDate);
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Shows pageUrl alone. The other fields, privContent included, are left out of any output
        // built from toString.
        return "PolicyInfoObjModel(pageUrl='" + pageUrl + "')";
    }
}
