/*
 * Event payload holding a single int message set at construction.
 */
package com.pelravo.srfinder.eventbus;

public class ShowAds {
public int message;
    public ShowAds(int message) {
        this.message=message;
    }
}
