/*
 * Gson target for setData replies, exposing the JSON response field as text.
 */
package com.pelravo.srfinder.api;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

    @SerializedName("response")
    private String Response;

    public String getResponse() {
        return Response;
    }
}
