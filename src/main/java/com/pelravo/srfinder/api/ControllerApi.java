/*
 * Sends like requests through the Retrofit Api built by ApiClient, mapping an int code to a server
 * data set: 1 and 2 select the two named sets. setLikes fires a request and ignores the reply,
 * while getAllLikes fetches the whole like list and writes each entry to local tables through
 * DBHelper's static update methods. Both use enqueue, so each method returns before any network
 * result arrives.
 */
package com.pelravo.srfinder.api;

import android.content.Context;

import com.pelravo.srfinder.DBHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ControllerApi {

    private static final String SERVER_DATABASE = "saskinbase";
    private static final String SERVER_DATABASE2 = "sacarbase";

    private static final String GET_LIKES_LIST = "getlist";
    private static final String UPDATE_LIKE = "salikes";

    /**
     * Callers must pass base 1 or 2, since only those codes assign call before it is enqueued.
     */
    public static void setLikes(int id, int base) {
        Api apiService = ApiClient.getApiClient().create(Api.class);
        Call<ServerResponse> call = null;
        if (base == 1) {
            call = apiService.setData(UPDATE_LIKE, String.valueOf(id), SERVER_DATABASE);
        }
        if (base == 2) {
            call = apiService.setData(UPDATE_LIKE, String.valueOf(id), SERVER_DATABASE2);
        }
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Any base other than 1 requests the second set, but the callback writes rows only for codes 1
     * and 2.
     */
    public static void getAllLikes(Context context, final int base) {
        Api apiService = ApiClient.getApiClient().create(Api.class);
        Call<ArrayList<LikeInfoData>> call;
        if (base == 1) {
            call = apiService.getAllLikes(GET_LIKES_LIST, SERVER_DATABASE);
        } else {
            call = apiService.getAllLikes(GET_LIKES_LIST, SERVER_DATABASE2);
        }
        call.enqueue(new Callback<ArrayList<LikeInfoData>>() {
            @Override
            public void onResponse(Call<ArrayList<LikeInfoData>> call, Response<ArrayList<LikeInfoData>> response) {
                if (response.body()!=null){
                    DBHelper dbHelper = new DBHelper(context);
                    dbHelper.getWritableDatabase();
                for (LikeInfoData data : response.body()) {
                    // The id is parsed and turned back into a string, so "007" becomes "7" before
                    // local rows are matched; a non-numeric id throws here.
                    int int_id = Integer.parseInt(data.id);
                    if (base == 1) {
                        DBHelper.MainUpdateLike(String.valueOf(int_id), data.likes);
                    }
                    if (base == 2) {
                        DBHelper.MainUpdateLikeCars(String.valueOf(int_id), data.likes);
                    }
                }
                dbHelper.close();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LikeInfoData>> call, Throwable t) {

            }
        });
    }

}
