/*
 * Lets the signed-in user fill in profile details (head image, real name, nickname, gender,
 * region) and then accept an invitation. The profile is read from the local DbUtil store into the
 * views and into userParams. Each edit goes out on its own as a one-field UserRequest through the
 * presenter, and the presenter's upDataSuccess or getUserInfo callback reloads the screen from the
 * store. Name and nickname come back through comtirf from InputDialog, gender through GetImgUtils
 * callbacks, region through seleteAreaBean and the uploaded picture through upLoadImg. The confirm
 * button runs add(), which needs the invitation code from the start extras and a non-empty real
 * name.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.DataUtils;
import com.zennolio.xuewen.util.GetImgUtils;
import com.zennolio.xuewen.util.InvititeUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.dialog.InputDialog;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class WriteUserInfoActivity extends BaseActivity<UserInfoContract.Presenter> implements UserInfoContract.View, InputDialog.UpComtirfLinstener {


    @BindView(R.id.user_head_img)
    ImageView userHeadImg;
    @BindView(R.id.qui_loading)
    QMUIRadiusImageView qmuiRadiusImageView;

    @BindView(R.id.e)
    ImageView e;
    @BindView(R.id.r_head_img)
    RelativeLayout rHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.l_user_name)
    LinearLayout lUserName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.r_nick_name)
    RelativeLayout rNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.r_gender)
    RelativeLayout rGender;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.r_address)
    RelativeLayout rAddress;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Rebuilt by every setUserData call and filled from the stored user. The edit handlers send
     * fresh UserRequest objects instead of this one.
     */
    UserRequest userParams;
    private User user;
    /**
     * Request codes that onActivityResult matches: 11 reads the "GetNickname" extra and 12 reads
     * "GetIntroduction".
     */
    private final int SendNickName = 11;
    private final int SendIntroduction = 12;
    /**
     * Holds the most recently opened input dialog; each inputDialog call replaces it.
     */
    InputDialog dialog;
    /**
     * Read from the extras under "key_id". add() does nothing while this is empty.
     */
    private String invitite_CODE = "";

    @Override
    public UserInfoContract.Presenter newPresenter() {
        return new UserInfoPresenter(this, this);
    }


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("完善个人信息");
        setUserData();
        setNeedCity(true);
        getPresenter().start();
        if (extras != null) {
            invitite_CODE = extras.getString("key_id");
        }
    }


    /**
     * Reloads the stored user into the views. It runs at start and again from upDataSuccess and
     * getUserInfo, so after an update the views show the stored values.
     */
    private void setUserData() {
        // With no stored user the views keep their current text and userParams stays empty.
        user = DbUtil.getUser();
        userParams = new UserRequest();

        if (user != null) {
            ImageLoader.loadImage(context, user.getPicture(), qmuiRadiusImageView, R.mipmap.default_head);
            tvNickName.setText(user.getNick_name());
            tvUserName.setText(user.getName());
            tvAddress.setText(user.getRegion_name());
            // Maps the stored sex code to a label: "0" and "1" give the two gender labels, "2"
            // gives the undisclosed label, and any other value is shown unchanged. For example,
            // "1" shows 男.
            tvGender.setText("0".equals(user.getSex()) ? "女" : "1".equals(user.getSex()) ? "男" : "2".equals(user.getSex()) ? "保密" : user.getSex());
            userParams.setNick_name(user.getNick_name())
                    .setIntroduction(user.getIntroduction())
                    .setPhone(user.getPhone())
                    .setRegion_name(user.getRegion_name());
            // The real-name text is hidden when no name is stored. The name row stays clickable,
            // and its dialog then opens with empty content.
            if (TextUtils.isEmpty(user.getName())) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick({R.id.l_user_name, R.id.r_address, R.id.r_gender, R.id.r_head_img, R.id.tv_ok, R.id.r_nick_name})
    public void onClick(View v) {
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.l_user_name:
                // The type argument ("姓名" here, "昵称" for the nickname) is handed back to comtirf
                // and decides which field is updated.
                inputDialog("请输入您的姓名", "提示", TextUtils.isEmpty(tvUserName.getText().toString()) ? "" : tvUserName.getText().toString(), "姓名");
                break;
            case R.id.r_address:
                // Reopens the picker at the stored province, area and county ids only when all
                // three are set, otherwise at 0, 0, 0. The stored ids must be numeric strings for
                // Integer.valueOf.
                if (user != null && !TextUtils.isEmpty(user.getProvince()) && !TextUtils.isEmpty(user.getArea()) && !TextUtils.isEmpty(user.getCounty()))
                    choiceCity(Integer.valueOf(user.getProvince()), Integer.valueOf(user.getArea()), Integer.valueOf(user.getCounty()));
                else
                    choiceCityNormal(0, 0, 0);
                break;
            case R.id.r_gender:
                // true selects the gender choice, and the answer arrives in the listener that
                // showDialog sets. false, used below, shows the camera and album choice for the
                // head image.
                showDialog("男", "女", true);
                break;
            case R.id.r_head_img:
                showDialog("相机", "选择相册", false);
                break;
            case R.id.r_nick_name:
                //更改昵称
                inputDialog("请输入昵称", "提示", TextUtils.isEmpty(tvNickName.getText().toString()) ? "" : tvNickName.getText().toString(), "昵称");
                break;
            case R.id.tv_ok:
                add();
                break;
            default:
                break;
        }
    }


    private void inputDialog(String Title, String tip, String content, String type) {
        dialog = new InputDialog(this, Title, tip, content, type);
        dialog.showdialog();
        dialog.setUpComtirfLinstener(this);
    }

    private void add() {
        // The checks run in order. A missing invitation code returns silently, then an empty real
        // name shows a toast, and only after both pass is the invitation sent.
        if (TextUtils.isEmpty(invitite_CODE)) return;
        if (TextUtils.isEmpty(tvUserName.getText().toString())) {
            ToastUtil.show("请填写您的真实姓名");
            return;
        }
        InvititeUtils.getInstance().invitite(context, invitite_CODE).setAddOrderListener(new InvititeUtils.AddListener() {
            @Override
            public void addSuccess(String data) {
                ToastUtil.show(data);
                finish();
                sendEventBus(AppConstants.Invivtite_success);
            }

            @Override
            public void addError(String data) {
                ToastUtil.show("邀请失败 ：" + data);
            }
        });
    }


    /**
     * IsGender picks which pair of options GetImgUtils shows. Only the gender listener is set
     * here, and each choice writes its label to the view at once, before the update is confirmed.
     */
    private void showDialog(String title, String title2, boolean IsGender) {
        GetImgUtils.getInstance().showDialog(this, title, title2, IsGender).setGetGranderUtilsLisntener(new GetImgUtils.GetGranderUtilsLisntener() {
            @Override
            public void getMan(String man) {
                tvGender.setText(man);
                // The sex codes sent here match setUserData's mapping: "1" for the first option
                // and "0" for the second.
                getPresenter().upData(new UserRequest().setSex("1"));
            }

            @Override
            public void getWoman(String woman) {
                tvGender.setText(woman);
                getPresenter().upData(new UserRequest().setSex("0"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than the two above, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SendNickName:
                    //昵称
                    String Nicename = data.getStringExtra("GetNickname");
                    // A missing or empty nickname extra sends no update.
                    if (!TextUtils.isEmpty(Nicename))
                        getPresenter().upData(new UserRequest().setNick_name(Nicename));
                    break;
                case SendIntroduction:
                    try {
                        String introduction = data.getStringExtra("GetIntroduction");
                        if (!TextUtils.isEmpty(introduction)) {
                            getPresenter().upData(new UserRequest().setIntroduction(introduction));
                        }
                    } catch (Exception e) {
                        // Any failure while reading the introduction is only logged, and the
                        // screen keeps running.
                        LogUtil.e("--------" + e.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void upLoadImg(List<String> result, String url) {
        // Only the first returned path is used as the new picture, and a null list or an empty
        // first entry sends nothing. The cache is cleared right after the update is requested.
        if (result != null && !TextUtils.isEmpty(result.get(0))) {
            getPresenter().upData(new UserRequest().setPicture(result.get(0)));
            DataUtils.clearCacheData();
        }
    }

    @Override
    public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
        // The region name joins the three names with no separator; for example, province A, city B
        // and area C give "ABC". The ids are sent as strings through + "", and the view shows the
        // new name before the update is confirmed.
        String RegionName = provinceBean.getProvinceName() + cityBean.getCityName() + areaBean.getAreaName();
        tvAddress.setText(RegionName);
        getPresenter().upData(new UserRequest()
                .setProvince(provinceBean.getId() + "")
                .setArea(cityBean.getId() + "")
                .setCounty(areaBean.getId() + "")
                .setRegion_name(RegionName));
    }


    @Override
    public void upDataError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void upDataSuccess() {
        // Reloads the views from DbUtil once the presenter reports that an update succeeded.
        setUserData();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_user_info_input;
    }

    @Override
    public boolean isNewOss() {
        return true;
    }

    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void getUserInfo() {
        setUserData();
    }

    @Override
    public void comtirf(String content, String type) {
        // Empty input is dropped, and any type other than the two labels that onClick passes is
        // ignored.
        if (!TextUtils.isEmpty(content)) {
            if ("姓名".equals(type)) {
                getPresenter().upData(new UserRequest().setName("" + content));
            } else if ("昵称".equals(type)) {
                getPresenter().upData(new UserRequest().setNick_name("" + content));
            }
        }
    }
}
