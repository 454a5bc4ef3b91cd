// Stand-in for the Parbat ad SDK (proprietary, not served): one ad. The network never fills, so the only
// ads are those a test builds.
package com.parbat.entity;

public class AdData {
    private final String title;
    private final String content;
    private final String packageName;
    private final String iconUrl;

    public AdData(String title, String content, String packageName, String iconUrl) {
        this.title = title;
        this.content = content;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The icon address; there is one size only.
     */
    public String getIconUrl(int size) {
        return iconUrl;
    }
}
