/*
 * Shares one ConsentInformation, taken from the User Messaging Platform, across the app and
 * answers whether ads may be requested. getInstance creates it on the first call; later calls
 * return the same object.
 */
package com.pelravo.srfinder;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One instance for the app; it asks the consent SDK whether ads may be requested.
 */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Only the first caller's context reaches the constructor, and the contexts passed by
        // later calls are ignored.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
