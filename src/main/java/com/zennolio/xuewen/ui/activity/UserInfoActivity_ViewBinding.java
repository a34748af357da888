/*
 * Binds a UserInfoActivity's layout views to its fields and routes clicks on six row containers to
 * the activity's single onClick(View). The constructor looks up each view by id under a root view
 * and casts it to the field's type. A missing view or a wrong type throws an error that names the
 * quoted field description. Each clickable row is also kept in a private field, so unbind() can
 * remove its listener later. unbind() nulls every bound field and listener, and it may be called
 * only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value means the bindings were already
     * cleared, which is what the double-unbind check relies on.
     */
    private UserInfoActivity target;

    /**
     * This and the five fields below keep the clickable rows so unbind() can detach their
     * listeners after the activity's own fields are nulled.
     */
    private View viewHeadImg;

    private View viewNickName;

    private View viewPhone;

    private View viewGender;

    private View viewAddress;

    private View viewDetail;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
        target.qmuiRadiusImageView = Utils.findRequiredViewAsType(source, R.id.qui_loading, "field 'qmuiRadiusImageView'", QMUIRadiusImageView.class);
        // The description string passed for this field is 'e', so a missing-view error reports 'e'
        // rather than imageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", ImageView.class);
        // One lookup serves both the field assignment and the listener below; its description
        // mentions both so a failure points at either use.
        view = Utils.findRequiredView(source, R.id.r_head_img, "field 'rHeadImg' and method 'onClick'");
        target.rHeadImg = Utils.castView(view, R.id.r_head_img, "field 'rHeadImg'", RelativeLayout.class);
        viewHeadImg = view;
        // The debouncing listener ignores a repeat tap that arrives before it has re-enabled
        // itself, so a quick double tap calls onClick once. All six rows call the same
        // target.onClick, which must tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // rUserName is bound only as a field; unlike the other rows, it gets no click listener.
        target.rUserName = Utils.findRequiredViewAsType(source, R.id.r_user_name, "field 'rUserName'", RelativeLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.r_nick_name, "field 'rNickName' and method 'onClick'");
        target.rNickName = Utils.castView(view, R.id.r_nick_name, "field 'rNickName'", RelativeLayout.class);
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.r_phone, "field 'rPhone' and method 'onClick'");
        target.rPhone = Utils.castView(view, R.id.r_phone, "field 'rPhone'", RelativeLayout.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.r_gender, "field 'rGender' and method 'onClick'");
        target.rGender = Utils.castView(view, R.id.r_gender, "field 'rGender'", RelativeLayout.class);
        viewGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.r_address, "field 'rAddress' and method 'onClick'");
        target.rAddress = Utils.castView(view, R.id.r_address, "field 'rAddress'", RelativeLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rDetail is clickable but has no matching text field bound before it; tv_detail is bound
        // separately at the end.
        view = Utils.findRequiredView(source, R.id.r_detail, "field 'rDetail' and method 'onClick'");
        target.rDetail = Utils.castView(view, R.id.r_detail, "field 'rDetail'", RelativeLayout.class);
        viewDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.l_user_name = Utils.findRequiredViewAsType(source, R.id.l_user_name, "field 'l_user_name'", LinearLayout.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind() fails fast here instead of dereferencing listener fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind() call hits the
        // check above.
        this.target = null;

        target.userHeadImg = null;
        target.qmuiRadiusImageView = null;
        target.imageView = null;
        target.rHeadImg = null;
        target.tvUserName = null;
        target.rUserName = null;
        target.tvNickName = null;
        target.rNickName = null;
        target.tvPhone = null;
        target.rPhone = null;
        target.tvGender = null;
        target.rGender = null;
        target.tvAddress = null;
        target.rAddress = null;
        target.rDetail = null;
        target.l_user_name = null;
        target.tv_detail = null;

        // Removing each listener drops the anonymous class's reference to the activity, so a row
        // view that outlives the screen does not keep the activity alive.
        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewGender.setOnClickListener(null);
        viewGender = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;
    }
}
