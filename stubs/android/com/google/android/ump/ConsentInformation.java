// Stand-in for the User Messaging Platform's consent information, which is not served here. No
// consent form applies, so ads may always be requested.
package com.google.android.ump;

public class ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }
}
