/*
 * Displays and edits the stored user's profile: avatar, name, nickname, gender, phone, region and
 * introduction. setUserData fills the views from the User returned by DbUtil and seeds a
 * UserRequest with the current editable values. Clicks open a photo or gender dialog, a region
 * picker, or UserResumeActivity for the nickname and introduction. Each change goes to the
 * UserInfoPresenter as a new UserRequest carrying only the changed field. The presenter's success
 * and user-info callbacks reload the views from DbUtil through setUserData.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.AreaBean;
import com.zennolio.xuewen.bean.data.CityBean;
import com.zennolio.xuewen.bean.data.ProvinceBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.mvp.contract.UserInfoContract;
import com.zennolio.xuewen.mvp.presenter.UserInfoPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.DataUtils;
import com.zennolio.xuewen.util.GetImgUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.NumBerUtils;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoContract.Presenter> implements UserInfoContract.View {
    @BindView(R.id.r_gender)
    RelativeLayout rGender;
    @BindView(R.id.r_address)
    RelativeLayout rAddress;
    @BindView(R.id.l_user_name)
    LinearLayout l_user_name;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.r_nick_name)
    RelativeLayout rNickName;
    @BindView(R.id.r_detail)
    RelativeLayout rDetail;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.r_head_img)
    RelativeLayout rHeadImg;
    @BindView(R.id.r_phone)
    RelativeLayout rPhone;
    @BindView(R.id.qui_loading)
    QMUIRadiusImageView qmuiRadiusImageView;
    /**
     * Latest copy read from DbUtil. When it is null, the views and userParams keep their earlier
     * contents.
     */
    private User user;
    /**
     * Pre-filled with the current nickname, introduction, phone and region, and sent under "user"
     * to UserResumeActivity.
     */
    UserRequest userParams;
    /**
     * Request codes that tell the two UserResumeActivity results apart in onActivityResult.
     */
    private final int SendNickName = 11;
    private final int SendIntroduction = 12;
    @BindView(R.id.e)
    ImageView imageView;
    @BindView(R.id.user_head_img)
    ImageView userHeadImg;
    @BindView(R.id.r_user_name)
    RelativeLayout rUserName;

    @Override
    public UserInfoContract.Presenter newPresenter() {
        // Both arguments are this activity.
        return new UserInfoPresenter(this, this);
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public boolean isNewOss() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected View getTargetView() {
        // No target view is given to BaseActivity for this screen.
        return null;
    }

    @Override
    protected void initViewsAndEvents(final Bundle bundle) {
        setLeftIconVisble();
        setCenterTitle("个人信息");
        setUserData();
        setNeedCity(true);
        getPresenter().start();
        AnalyticsUtils.user_info(this, "个人信息");
    }

    private void setUserData() {
        // Runs again after each successful update, so the views show what DbUtil holds rather than
        // what was sent.
        user = DbUtil.getUser();

        userParams = new UserRequest();
        if (user != null) {
            ImageLoader.loadImageHead(context, user.getPicture(), qmuiRadiusImageView, user.getSex());
            tvUserName.setText(user.getName());
            tvNickName.setText(user.getNick_name());
            tvAddress.setText(user.getRegion_name());
            // Sex codes map "0" to female, "1" to male and "2" to undisclosed, and any other value
            // is shown unchanged. The gender dialog sends the same "1" and "0" codes.
            tvGender.setText(("0").equals(user.getSex()) ? "女" : ("1").equals(user.getSex()) ? "男" : ("2").equals(user.getSex()) ? "保密" : user.getSex());
            tv_detail.setText(user.getIntroduction() == null ? "" : user.getIntroduction());
            tvPhone.setText(NumBerUtils.changMobieNum(user.getPhone()));
//将需要改变的数据提前设置进去，然后如果用到就不用再改变了，不用到了就会直接使用了
            userParams.setNick_name(user.getNick_name());
            userParams.setIntroduction(user.getIntroduction());
            userParams.setPhone(user.getPhone());
            userParams.setRegion_name(user.getRegion_name());

            // A null or empty name hides the whole name row.
            if (TextUtils.isEmpty(user.getName())) {
                l_user_name.setVisibility(View.GONE);
            } else {
                l_user_name.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.r_head_img, R.id.r_detail, R.id.r_nick_name, R.id.r_phone, R.id.r_address, R.id.r_gender})
    public void onClick(View view) {
        // The bundle is filled only by the nickname and introduction cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.r_head_img://头像
                AnalyticsUtils.change_head(this, "修改头像");
                showDialog("相机", "选择相册", false);
                break;
            case R.id.r_address:
                // The picker is preselected only when all three region ids are non-empty.
                // Integer.valueOf parses them, so each must be a decimal integer string.
                if (user != null && !TextUtils.isEmpty(user.getProvince()) && !TextUtils.isEmpty(user.getArea()) && !TextUtils.isEmpty(user.getCounty())) {
                    choiceCity(Integer.valueOf(user.getProvince()), Integer.valueOf(user.getArea()), Integer.valueOf(user.getCounty()));
                    LogUtil.e("-----------弹出选择");
                } else {
                    // Without a complete stored region, the picker opens at index 0 for all three
                    // levels.
                    choiceCityNormal(0, 0, 0);
                    LogUtil.e("-----------弹出默认");
                }
                break;
            case R.id.r_nick_name: //修改个人昵称
                // The value stored is whatever setTitle returns, so userParams with its current
                // values and this title travels under "user"; the result comes back with
                // SendNickName.
                bundle.putSerializable("user", userParams.setTitle("昵称"));
                switchToActivityForResult(UserResumeActivity.class, bundle, SendNickName);
                break;
            case R.id.r_gender://修改性别
                AnalyticsUtils.change_sex(this, "修改性别");
                // The same dialog helper is used for the avatar with isGender false and
                // camera/album labels; here isGender is true with male/female labels.
                showDialog("男", "女", true);
                break;
            case R.id.r_detail: //个人简介
                bundle.putSerializable("user", userParams.setTitle("个人简介"));
                switchToActivityForResult(UserResumeActivity.class, bundle, SendIntroduction);
                break;
        }
    }


    private void showDialog(String setpicFromCamera, String setpicFromSdcard, boolean isGender) {
        // The chosen label is shown at once, and only the sex field is sent: "1" for male and "0"
        // for female.
        GetImgUtils.getInstance().showDialog(this, setpicFromCamera, setpicFromSdcard, isGender).setGetGranderUtilsLisntener(new GetImgUtils.GetGranderUtilsLisntener() {
            @Override
            public void getMan(String s) {
                tvGender.setText(s);
                getPresenter().upData(new UserRequest().setSex("1"));
            }

            @Override
            public void getWoman(String s) {
                tvGender.setText(s);
                getPresenter().upData(new UserRequest().setSex("0"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and empty returned strings are not sent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SendNickName:
                    String getNickname = data.getStringExtra("GetNickname");
                    if (!TextUtils.isEmpty(getNickname)) {
                        AnalyticsUtils.change_nickName(this, getNickname);
                        getPresenter().upData(new UserRequest().setNick_name(getNickname));
                    }
                    break;
                case SendIntroduction://简介
                    // Exceptions while reading the introduction are logged and no update is sent.
                    try {
                        String getIntroduction = data.getStringExtra("GetIntroduction");
                        if (!TextUtils.isEmpty(getIntroduction)) {
                            AnalyticsUtils.change_introduction(this, getIntroduction);
                            getPresenter().upData(new UserRequest().setIntroduction(getIntroduction));
                        }
                    } catch (Exception e) {
                        LogUtil.e("--------" + e.toString());
                    }
                    break;
            }
        }
    }


    @Override
    public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
        // The region name is the province, city and area names joined with no separator. The three
        // ids are sent as strings beside it.
        String Address = provinceBean.getProvinceName() + cityBean.getCityName() + areaBean.getAreaName();
        tvAddress.setText(Address);
        AnalyticsUtils.change_pace(this, Address);
        // Province, area and county are filled from the province, city and area ids respectively.
        getPresenter().upData(new UserRequest().setProvince(provinceBean.getId() + "").setArea(cityBean.getId() + "").setCounty(areaBean.getId() + "").setRegion_name(Address));
    }

    @Override
    public void upDataError(String msg) {
        // The presenter's error message is shown as a toast, and the views are not reloaded.
        ToastUtil.show(msg);
    }

    @Override
    public void upDataSuccess() {
        setUserData();
    }

    @Override
    public void getUserInfo() {
        setUserData();
    }

    @Override
    public void upLoadImg(List<String> list, String content) {
        // Only the first uploaded URL becomes the picture, and the data cache is cleared after
        // that update is requested.
        if (list != null && !TextUtils.isEmpty(list.get(0))) {
            getPresenter().upData(new UserRequest().setPicture(list.get(0)));
            DataUtils.clearCacheData();
        }
    }

    private void uploadHeadImgRxjava() {
    }
}
