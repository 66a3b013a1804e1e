/*
 * Gson-mapped like-list entry; id and likes both arrive as strings.
 */
package com.pelravo.srfinder.api;

import com.google.gson.annotations.SerializedName;

public class LikeInfoData {
    @SerializedName("id")
    public String id;
    @SerializedName("likes")
    public String likes;
}
