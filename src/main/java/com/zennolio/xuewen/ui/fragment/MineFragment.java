/*
 * Shows the signed-in user's profile page: avatar, nickname, bio, balance, coupon and earnings
 * figures read from the locally stored User, plus entries that open related screens. All display
 * goes through setUserData, which re-reads DbUtil.getUser() each time instead of using data passed
 * in. The presenter's getUserInfo request is made at view init, when the fragment becomes
 * user-visible, on certain NotifyUpdateEvent codes and when the wallet screen returns RESULT_OK;
 * the view callback getUserInfo then renders again from the stored user. isBindEventBusHere
 * returns true for the base class, and the two @Subscribe methods take UserInfoData and
 * NotifyUpdateEvent events on the main thread.
 */
package com.zennolio.xuewen.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.mvp.contract.UserInfoContract;
import com.zennolio.xuewen.mvp.presenter.UserInfoPresenter;
import com.zennolio.xuewen.ui.activity.AboutActivity;
import com.zennolio.xuewen.ui.activity.CertificateActivity;
import com.zennolio.xuewen.ui.activity.FeedBackActivity;
import com.zennolio.xuewen.ui.activity.MyCouponActivity;
import com.zennolio.xuewen.ui.activity.MyCoursesListActivity;
import com.zennolio.xuewen.ui.activity.MyExaminationActivity;
import com.zennolio.xuewen.ui.activity.MyMoneyPackageActivityNew;
import com.zennolio.xuewen.ui.activity.MyNoteActivity;
import com.zennolio.xuewen.ui.activity.MyOrderActivity;
import com.zennolio.xuewen.ui.activity.MyStudyActivity;
import com.zennolio.xuewen.ui.activity.ProfitActivity;
import com.zennolio.xuewen.ui.activity.QrInvitationActivity2;
import com.zennolio.xuewen.ui.activity.SettingActivity;
import com.zennolio.xuewen.ui.activity.UserInfoActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class MineFragment extends BaseFragment<UserInfoContract.Presenter> implements UserInfoContract.View {
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_content)
    TextView userContent;

    @BindView(R.id.my_goal)
    LinearLayout myGoal;
    @BindView(R.id.my_card)
    LinearLayout myCard;
    @BindView(R.id.my_info)
    LinearLayout myInfo;
    @BindView(R.id.my_sign_record)
    LinearLayout mySignRecord;

    @BindView(R.id.dampView)
    ObservableScrollView dampView;
    @BindView(R.id.l_roots)
    LinearLayout l_root;
    @BindView(R.id.head_img)
    ImageView headImg;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.qui_loading)
    QMUIRadiusImageView qmuiRadiusImageView;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    @BindView(R.id.l_my_money)
    LinearLayout l_my_money;

    /**
     * Earnings from the last setUserData, "0" when empty, passed on to the profit screen.
     */
    private String earnings_price = "0";

    @BindView(R.id.tv_my_money)
    TextView tv_my_money;//余额
    @BindView(R.id.tv_my_coupon)
    TextView tv_my_coupon;//优惠券

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // Stored data is shown at once, then a refresh is requested; the presenter's callback to
        // getUserInfo redraws with the result.
        setUserData();
        getPresenter().getUserInfo();
        setObservableScrollView(dampView);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public UserInfoContract.Presenter newPresenter() {
        return new UserInfoPresenter(getActivity(), this);
    }

    /**
     * Contract callbacks this screen leaves empty.
     */
    @Override
    public void upDataSuccess() {

    }

    @Override
    public void upDataError(String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(UserInfoData data) {
        if (data != null) {
            setUserData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event == null) {
            return;
        }
        // Codes 13 and 200 both request fresh user info, Register_100000 closes the screen and tab
        // scrolls back to the top; other codes are ignored.
        switch (event.getCode()) {
            case 13:
                getPresenter().getUserInfo();
                break;
            case AppConstants.Register_100000:
                finish();
                break;
            case AppConstants.tab:
                // Guarded because the bound scroll view may be null.
                if (dampView != null) dampView.scrollTo(0, 0);
                break;
            case 200:
                getPresenter().getUserInfo();
                break;
        }
    }

    /**
     * Mirrors the latest hint passed to setUserVisibleHint.
     */
    protected boolean isVisible;

    /**
     * 可见时刷新用户信息.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes user-visible a new user-info request is made, so
        // switching back to this tab refreshes the figures.
        if (getUserVisibleHint()) {
            isVisible = true;
            getPresenter().getUserInfo();
            LogUtil.e("-------onUserVisible------");
        } else {
            isVisible = false;
        }
    }

    @Override
    protected void onUserVisible() {
        getPresenter().getUserInfo();
        LogUtil.e("-------getUserInfo------");
    }

    /**
     * With no stored user nothing changes, so the views keep their previous content.
     */
    private void setUserData() {
        User u = DbUtil.getUser();
        if (u != null) {
            ImageLoader.loadImageHead(context, u.getPicture(), qmuiRadiusImageView, u.getSex());
            // An empty nickname hides the name view instead of showing a blank line.
            if (TextUtils.isEmpty(u.getNick_name())) {
                userName.setVisibility(View.GONE);
            } else {
                userName.setVisibility(View.VISIBLE);
            }
            userName.setText(u.getNick_name());
            userContent.setText(TextUtils.isEmpty(u.getIntroduction()) ? "这个人很懒，什么也没留下..." : u.getIntroduction());
            // Empty amounts show as zero: gold "" becomes "¥ 0", gold "12.5" becomes "¥ 12.5". The
            // same gold value feeds both tv_my_money and tv_money.
            tv_my_money.setText("¥ " + (TextUtils.isEmpty(u.getGold()) ? "0" : u.getGold()));
            tv_my_coupon.setText("¥ " + (TextUtils.isEmpty(u.getUser_coupon()) ? "0" : u.getUser_coupon()));
            tv_money.setText("¥ " + (TextUtils.isEmpty(u.getGold()) ? "0" : u.getGold()));
            tv_shouyi.setText("¥ " + (TextUtils.isEmpty(u.getEarnings_price()) ? "0" : u.getEarnings_price()));
            earnings_price = TextUtils.isEmpty(u.getEarnings_price()) ? "0" : u.getEarnings_price();
        }
    }

    /**
     * One handler serves all fifteen ids; each opens a screen, and only the two wallet entries
     * wait for a result.
     */
    @OnClick({R.id.l_my_money, R.id.my_sign_record, R.id.my_card, R.id.iv_setting, R.id.iv_certificate,
                     R.id.l_my_shouru, R.id.l_my_money1, R.id.l_about, R.id.my_goal, R.id.user_coupon,
                     R.id.my_examination, R.id.iv_feedback, R.id.my_info, R.id.l_my_invite, R.id.user_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.l_my_money://我的钱包
                // Request code 1 is matched in onActivityResult to refresh the balance after the
                // wallet screen closes.
                switchToActivityForResult(MyMoneyPackageActivityNew.class, 1);
                break;
            case R.id.l_my_money1://我的钱包
                switchToActivityForResult(MyMoneyPackageActivityNew.class, 1);
                break;
            case R.id.l_my_shouru://我的收益
                Bundle bundle = new Bundle();
                // Hands the cached earnings to the profit screen under the key "earnings_price".
                bundle.putString("earnings_price", earnings_price);
                switchToActivity(ProfitActivity.class, bundle);
                break;
            case R.id.my_goal://我的足迹
                switchToActivity(MyStudyActivity.class);
                break;
            case R.id.my_card://我的课程
                switchToActivity(MyCoursesListActivity.class);
                break;
            case R.id.iv_setting:
                switchToActivity(SettingActivity.class);
                break;
            case R.id.my_info://基本信息
                switchToActivity(UserInfoActivity.class);
                break;
            case R.id.iv_certificate://证书
                switchToActivity(CertificateActivity.class);
                break;
            case R.id.my_sign_record://我的笔记
                switchToActivity(MyNoteActivity.class);
                break;
            case R.id.iv_feedback://反馈
                switchToActivity(FeedBackActivity.class);
                break;
            case R.id.l_about://关于
                switchToActivity(AboutActivity.class);
                break;
            case R.id.my_examination://我的考试
                switchToActivity(MyExaminationActivity.class);
                break;
            case R.id.l_my_invite://二维码分享(我的邀请)
                switchToActivity(QrInvitationActivity2.class);
                break;
            case R.id.user_order:
                switchToActivity(MyOrderActivity.class);
                break;
            case R.id.user_coupon:
                switchToActivity(MyCouponActivity.class);
                break;
        }
    }

    @Override
    public void getUserInfo() {
        setUserData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 refreshes; a cancelled wallet screen leaves the
        // figures as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getPresenter().getUserInfo();
                    break;
            }
        }
    }
}
