/*
 * Resets the locally stored login using RxJava. Each public method starts a one-item Flowable and
 * does the database work in a map step on the io scheduler. The result goes to a main-thread
 * subscriber that ignores it. The work reads the stored User through DbUtil, deletes all user
 * rows, and stores one replacement User with id 1. That replacement is logged out, has an empty
 * token and keeps the old phone number. Both methods run these same steps, and a call returns at
 * once, before the database work has finished.
 */
package com.zennolio.xuewen.bean.local;

import android.support.annotation.NonNull;

import com.zennolio.xuewen.bean.local.db.User;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UserHelper {

    /**
     * 清除所有User的登录信息
     */
    public static void clearUserInfo(){
        // The empty string only starts the chain. observeOn(Schedulers.io()) makes the map that
        // follows run on an io thread rather than on the caller's thread.
        Flowable
                .just("")
                .observeOn(Schedulers.io())
                .map(new Function<String, User>() {
                    @Override
                    public User apply(@NonNull String s) throws Exception {
                        // 查询逻辑
                        User user = DbUtil.getUser();
                        if(user == null) {
                            // RxJava 2 does not let map emit null, so this return ends the chain
                            // with a NullPointerException that reaches the error consumer. In that
                            // case nothing is deleted or written.
                            return null;
                        }
                        // The old row's phone is already held in user, so deleting every user row
                        // here does not lose it.
                        DbUtil.getUserService().deleteAll();
                        User user1 = new User();
                        user1.setIs_login(false);
                        user1.setToken("");
                        // The replacement always gets the fixed id 1, whatever id the deleted row
                        // had.
                        user1.setId(1L);
                        user1.setPhone(user.getPhone());
                        DbUtil.setUser(user1);
                        return user1;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    // The emitted User is ignored; observeOn(mainThread) only moves this empty
                    // callback onto the main thread.
                    @Override
                    public void accept(User user) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // no stored user: nothing to clear
                    }
                });
    }

    /**
     * Runs the same steps as clearUserInfo: logs out while keeping the phone, or does nothing when
     * no user is stored.
     */
    public static void clearAppInfo(){
        Flowable
                .just("")
                .observeOn(Schedulers.io())
                .map(new Function<String, User>() {
                    @Override
                    public User apply(@NonNull String s) throws Exception {
                        // 查询逻辑
                        User user = DbUtil.getUser();
                        if(user == null) {
                            return null;
                        }
                        DbUtil.getUserService().deleteAll();
                        User user1 = new User();
                        user1.setIs_login(false);
                        user1.setToken("");
                        user1.setId(1L);
                        user1.setPhone(user.getPhone());
                        DbUtil.setUser(user1);
                        return user1;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // no stored user: nothing to clear
                    }
                });
    }
}
