// Stand-in for Facebook Audience Network (served only as an AAR): an ad.
package com.facebook.ads;

public interface Ad {
}
