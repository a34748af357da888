/*
 * Holds course actions for IntroduceContract's view, and both actions return at once when the
 * course id is null or empty. addMyCourse sends the id, with headers from GetHeaderUtils, through
 * a Retrofit Call that is enqueued. The method therefore returns before any response arrives.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.mvp.contract.IntroduceContract;
import com.zennolio.xuewen.util.GetHeaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroducePresenter implements IntroduceContract.Presenter {
    private Context context;
    private IntroduceContract.View mView;
    public IntroducePresenter(Context context, IntroduceContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void start() {

    }
    @Override
    public void buyCourse(String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
    }

    @Override
    public void addMyCourse(String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        // enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
        // main thread by default.
        ApiService.appApi().addMyCourse(courseId, GetHeaderUtils.getRetrofitHeader()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }
}
