/*
 * Retrofit interface declaring one GET to test.php with query parameters a and uid, whose body
 * arrives as a String Call.
 */
package com.zennolio.xuewen.common;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TestApi {

    @GET("test.php")
    Call<String> getDataList(@Query("a") String testGetData,@Query("uid") String uid);
}
