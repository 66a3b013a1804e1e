/*
 * Declares Retrofit GET calls to a single PHP endpoint; the act query picks the operation and type
 * names which server-side data set it applies to.
 */
package com.pelravo.srfinder.api;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {

    @GET("/api/api.php")
    Call<ArrayList<LikeInfoData>> getAllLikes(@Query("act") String action, @Query("type") String base);

    @GET("/api/api.php")
    Call<ServerResponse> setData(@Query("act") String action, @Query("id") String id, @Query("type") String base);

    @GET("/api/api.php")
    Call<LikeInfoData> getData(@Query("act") String action, @Query("id") String id, @Query("type") String base);

}
