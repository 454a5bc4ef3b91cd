// Stand-in for the bundled ad library com.garvinex.common.ad: no ad server is reached, every slot answers no fill.
package com.garvinex.common.ad.provider;

import android.content.Context;

/**
 * Set-up of the ad providers, run once from the Application. The providers of this build
 * (ad.AdLoader, the ads engine) take their context when used, so there is nothing to prepare.
 */
public class AdProviderManager {

    public static void init(Context context) {
    }
}
