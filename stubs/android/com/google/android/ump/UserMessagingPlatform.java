// Stand-in for the User Messaging Platform, which is not served here: it hands out the consent
// information.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
