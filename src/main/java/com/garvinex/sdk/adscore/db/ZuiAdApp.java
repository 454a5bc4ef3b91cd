package com.garvinex.sdk.adscore.db;

/**
 * One row of ZUI_AD_APP: an advertised app reached from an ad click, with the referrer of its store
 * link; confirmed once the app has been installed.
 */
public class ZuiAdApp {
    private Long id;
    private String package_name;
    private String google_play_campaign_params;
    private Long add_time;
    private Boolean confirmed;

    public ZuiAdApp(Long id, String package_name, String google_play_campaign_params, Long add_time, Boolean confirmed) {
        this.id = id;
        this.package_name = package_name;
        this.google_play_campaign_params = google_play_campaign_params;
        this.add_time = add_time;
        this.confirmed = confirmed;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    public String getGoogle_play_campaign_params() { return google_play_campaign_params; }
    public void setGoogle_play_campaign_params(String params) { this.google_play_campaign_params = params; }
    public Long getAdd_time() { return add_time; }
    public void setAdd_time(Long add_time) { this.add_time = add_time; }
    public Boolean getConfirmed() { return confirmed; }
    public void setConfirmed(Boolean confirmed) { this.confirmed = confirmed; }
}
