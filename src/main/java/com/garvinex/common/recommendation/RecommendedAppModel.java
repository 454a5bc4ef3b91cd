/*
 * Holds one recommended-app row, filled either from server JSON by RecommendedAppParser or from an
 * ad by AdDataCallback, and passed between components as a Parcelable. The Parcel constructor
 * reads three ints and then nine strings in exactly the order writeToParcel writes them. adData is
 * left out of both, so a copy made from a Parcel always has a null adData.
 */
package com.garvinex.common.recommendation;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendedAppModel implements Parcelable {
    /**
     * For rows from server JSON this is the id field; AdDataCallback instead stores the ad's index
     * in its list.
     */
    private int id;
    private int appId;
    private int minSdkVersion;
    private String packageName;
    private String title;
    private String desc;
    private String descExtended;
    private String iconUrl;
    private String coverUrl;
    private String linkUrl;
    private String downloadUrl;
    /**
     * Holds the download_priority the server sent, or the fixed value ads_click for ad rows.
     */
    private String downloadPriority;

    /**
     * Typed as Object and never parcelled; AdDataCallback stores the ad's AdData here, and
     * getAdData returns it as stored.
     */
    private Object adData;

    public RecommendedAppModel() {}
    /**
     * Any field added to writeToParcel must be read here at the same position, or every later
     * field would be read from the wrong slot.
     */
    public RecommendedAppModel(Parcel parcel) {
        this.id = parcel.readInt();
        this.appId = parcel.readInt();
        this.minSdkVersion = parcel.readInt();
        this.packageName = parcel.readString();
        this.title = parcel.readString();
        this.desc = parcel.readString();
        this.descExtended = parcel.readString();
        this.iconUrl = parcel.readString();
        this.coverUrl = parcel.readString();
        this.linkUrl = parcel.readString();
        this.downloadUrl = parcel.readString();
        this.downloadPriority = parcel.readString();
    }


    public int getId() { return id; }
    public void setId(int id) {this.id = id; }
    public void setAdData(Object data) { this.adData = data; }
    public void setDownloadUrl(String url) { this.downloadUrl = url; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setAppId(int appId) {this.appId = appId; }
    public void setPackageName(String name) { this.packageName = name; }
    public int getMinSdkVersion() { return minSdkVersion; }
    public void setMinSdkVersion(int minSdk) { this.minSdkVersion = minSdk; }
    public void setTitle(String title) { this.title = title; }
    public String getPackageName() { return packageName; }
    public void setDesc(String desc) { this.desc = desc; }

    /**
     * Returns 0 because the parcel holds only ints and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() { return title; }
    public void setDescExtended(String descExtended) { this.descExtended = descExtended; }
    public String getDesc() { return desc; }
    public void setIconUrl(String url) { this.iconUrl = url; }
    public String getDescExtended() { return descExtended; }
    public void setCoverUrl(String url) { this.coverUrl = url; }
    public String getIconUrl() { return iconUrl; }
    public void setLinkUrl(String url) { this.linkUrl =url; }
    public String getCoverUrl() { return coverUrl; }
    public void setDownloadPriority(String priority) { this.downloadPriority = priority; }
    public String getLinkUrl() { return linkUrl; }
    public String getDownloadPriority() { return downloadPriority; }
    public Object getAdData() { return adData; }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.appId);
        parcel.writeInt(this.minSdkVersion);
        parcel.writeString(this.packageName);
        parcel.writeString(this.title);
        parcel.writeString(this.desc);
        parcel.writeString(this.descExtended);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.coverUrl);
        parcel.writeString(this.linkUrl);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.downloadPriority);
    }


    /**
     * Android looks up this public static CREATOR field to rebuild models from a Parcel and to
     * make arrays of them.
     */
    public static final Parcelable.Creator<RecommendedAppModel> CREATOR = new RecommendedAppModelCreator();
}
