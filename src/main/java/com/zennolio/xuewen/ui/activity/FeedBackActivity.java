/*
 * Runs a feedback form: the user types feedback text, enters a phone number and may attach up to
 * four gallery images in four slots. imgPath1 to imgPath4 hold the state for each slot. addImage
 * rebuilds the slot visibility, delete buttons, the image count and imglist from those paths. tag
 * records which slot opened the picker, so onActivityResult knows where the chosen image goes.
 * Submitting validates the inputs, uploads any images, joins the returned URLs and hands
 * everything to the presenter, which answers through onSuccess or onAError.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.FileUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.mvp.contract.FeedBackContract;
import com.zennolio.xuewen.mvp.presenter.FeedBackPresenter;
import com.zennolio.xuewen.util.UploadUtils;
import com.zennolio.xuewen.widget.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends BaseActivity<FeedBackContract.Presenter> implements FeedBackContract.View {

    @BindView(R.id.tv_num1)
    TextView contentNumTextView;
    @BindView(R.id.tv_num2)
    TextView imgNumTextview;
    @BindView(R.id.iv_bg1)
    ImageView bgImage1;
    @BindView(R.id.iv_del1)
    ImageView delImage1;
    @BindView(R.id.riv1)
    RoundImageView roundImageView1;
    @BindView(R.id.fl1)
    FrameLayout frameLayout1;
    @BindView(R.id.iv_bg2)
    ImageView bgImage2;
    @BindView(R.id.iv_del2)
    ImageView delImage2;
    @BindView(R.id.riv2)
    RoundImageView roundImageView2;
    @BindView(R.id.fl2)
    FrameLayout frameLayout2;
    @BindView(R.id.iv_bg3)
    ImageView bgImage3;
    @BindView(R.id.iv_del3)
    ImageView delImage3;
    @BindView(R.id.riv3)
    RoundImageView roundImageView3;
    @BindView(R.id.fl3)
    FrameLayout frameLayout3;
    @BindView(R.id.iv_bg4)
    ImageView bgImage4;
    @BindView(R.id.iv_del4)
    ImageView delImage4;
    @BindView(R.id.riv4)
    RoundImageView roundImageView4;
    @BindView(R.id.fl4)
    FrameLayout frameLayout4;
    @BindView(R.id.tv_content)
    EditText contentEdittext;
    @BindView(R.id.tv_phone)
    EditText phoneEditText;
    /**
     * An empty string marks an empty slot. addImage tests these with isEmpty, so they must never
     * be null.
     */
    private String imgPath1="";
    private String imgPath2="";
    private String imgPath3="";
    private String imgPath4="";
    /**
     * Slot number, from 1 to 4, that receives the next gallery result. It must be set before
     * selectImg is called.
     */
    private int tag = 1;
    /**
     * Local paths of the filled slots in slot order. addImage rebuilds this list, and it is the
     * list handed to uploadImg on submit.
     */
    private ArrayList<String> imglist = new ArrayList<>();
    /*存储的图片路径*/
    protected ArrayList<String> mSelectPath = new ArrayList<>();

    private ArrayList<String> recyclerOidPeopleList;
    /**
     * Comma-joined image URLs sent to the presenter.
     */
    private String imgs="";
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("用户反馈");
        setLeftIconVisble();
        setRightText2("提交");
        initEditText();
        // The toolbar's right-hand text acts as the submit button and uses whatever imglist holds
        // at that moment.
        tvToolbarCenterRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImg(imglist);
            }
        });
    }

    /**
     * Tapping a slot image opens the picker for that slot. Tapping its delete icon clears the path
     * and picture, then addImage redraws every slot.
     */
    @OnClick({R.id.iv_del1, R.id.riv1, R.id.iv_del2, R.id.riv2, R.id.iv_del3, R.id.riv3, R.id.iv_del4, R.id.riv4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv1:
                tag = 1;
                selectImg();
                break;
            case R.id.iv_del1:
                imgPath1="";
                roundImageView1.setImageDrawable(null);
                addImage();
                break;
            case R.id.riv2:
                tag = 2;
                selectImg();
                break;
            case R.id.iv_del2:
                imgPath2="";
                roundImageView2.setImageDrawable(null);
                addImage();
                break;
            case R.id.riv3:
                tag = 3;
                selectImg();
                break;
            case R.id.iv_del3:
                imgPath3="";
                roundImageView3.setImageDrawable(null);
                addImage();
                break;
            case R.id.riv4:
                tag = 4;
                selectImg();
                break;
            case R.id.iv_del4:
                imgPath4="";
                roundImageView4.setImageDrawable(null);
                addImage();
                break;
        }

    }

    /**
     * Allows one image, saves a compressed copy under the app's image path and returns the result
     * to onActivityResult with CHOOSE_REQUEST.
     */
    private void selectImg() {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .compress(true)
                    .cropCompressQuality(50)
                    .compressSavePath(FileUtils.getSaveImgPath())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initEditText() {
        contentEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths 0 to 200 update the counter, for example "57/200". At 201 or more
                // characters only the toast appears and the counter keeps its last value.
                if (s.length() < 201) {
                    contentNumTextView.setText(s.length() + "/200");
                } else

                    ToastUtil.show("最多输入200字符");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick fails this check, so the slot keeps its previous image.
        if(RESULT_OK==resultCode ) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // The slot is chosen by the tag set in onClick, not by anything in the
                        // result.
                        switch (tag){
                            case 1:
                                // The compressed path is used because selectImg turns compression
                                // on, and that file is what gets displayed and later uploaded.
                                imgPath1 = selectList.get(0).getCompressPath();
                                Bitmap bitmap1 = BitmapFactory.decodeFile(imgPath1);
                                roundImageView1.setImageBitmap(bitmap1);
                                addImage();
                                break;
                            case 2:
                                imgPath2 = selectList.get(0).getCompressPath();
                                Bitmap bitmap2 = BitmapFactory.decodeFile(imgPath2);
                                roundImageView2.setImageBitmap(bitmap2);
                                addImage();
                                break;
                            case 3:
                                imgPath3 = selectList.get(0).getCompressPath();
                                Bitmap bitmap3 = BitmapFactory.decodeFile(imgPath3);
                                roundImageView3.setImageBitmap(bitmap3);
                                addImage();
                                break;
                            case 4:
                                imgPath4 = selectList.get(0).getCompressPath();
                                Bitmap bitmap4 = BitmapFactory.decodeFile(imgPath4);
                                roundImageView4.setImageBitmap(bitmap4);
                                addImage();
                                break;
                        default:
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Starts from the empty layout (only slot 1 shown, every background placeholder visible), then
     * each filled slot hides its placeholder, shows its delete icon and reveals the next slot.
     */
    private void addImage(){
        frameLayout1.setVisibility(View.VISIBLE);
        frameLayout2.setVisibility(View.GONE);
        frameLayout3.setVisibility(View.GONE);
        frameLayout4.setVisibility(View.GONE);

        bgImage1.setVisibility(View.VISIBLE);
        bgImage2.setVisibility(View.VISIBLE);
        bgImage3.setVisibility(View.VISIBLE);
        bgImage4.setVisibility(View.VISIBLE);

        imglist.clear();

        // Example: if only imgPath1 is set, slots 1 and 2 are shown, slot 1 shows its picture and
        // delete icon, slot 2 shows its placeholder, and the count reads "1/4".
        if (!imgPath1.isEmpty()){
            imglist.add(imgPath1);
            bgImage1.setVisibility(View.GONE);
            frameLayout1.setVisibility(View.VISIBLE);
            frameLayout2.setVisibility(View.VISIBLE);
            delImage1.setVisibility(View.VISIBLE);
        } else {
            delImage1.setVisibility(View.GONE);
        }
        if (!imgPath2.isEmpty()){
            imglist.add(imgPath2);
            bgImage2.setVisibility(View.GONE);
            frameLayout2.setVisibility(View.VISIBLE);
            frameLayout3.setVisibility(View.VISIBLE);
            delImage2.setVisibility(View.VISIBLE);
        } else {
            delImage2.setVisibility(View.GONE);
        }
        if (!imgPath3.isEmpty()){
            imglist.add(imgPath3);
            bgImage3.setVisibility(View.GONE);
            frameLayout3.setVisibility(View.VISIBLE);
            frameLayout4.setVisibility(View.VISIBLE);
            delImage3.setVisibility(View.VISIBLE);
        } else {
            delImage3.setVisibility(View.GONE);
        }
        // Slot 4 has no next slot to reveal, which caps attachments at four.
        if (!imgPath4.isEmpty()){
            imglist.add(imgPath4);
            bgImage4.setVisibility(View.GONE);
            frameLayout4.setVisibility(View.VISIBLE);
            delImage4.setVisibility(View.VISIBLE);
        } else {
            delImage4.setVisibility(View.GONE);
        }
        // The count reflects only non-empty slots, so a gap left by deleting a middle slot lowers
        // the number.
        imgNumTextview.setText(imglist.size()+"/4");
    }

    /**
     * Validation runs in order: content, then presence of a phone number, then its format. Each
     * failure shows a toast and stops before any upload.
     */
    public void uploadImg(List<String> urls){
        final String content = contentEdittext.getText().toString().trim();
        final String phone = phoneEditText.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.show("请填写反馈内容");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.show("请填写电话号码");
            return;
        }
        if (!isMobile(phone)){
            ToastUtil.show("请填写正确的电话号码");
            return;
        }

        // With images, submission waits for the upload callback. Without images, it goes straight
        // to the presenter.
        if(urls!=null&&urls.size()>0){
            UploadUtils.getInstance().upload(this,urls).setUploadProgressCallback(new UploadUtils.UploadProgressCallback() {
                @Override
                public void onUploadComplete(List<String> urls) {
                    if(urls!=null&&urls.size()>0){
                        StringBuffer sb = new StringBuffer();
                        for(int i=0;i<urls.size();i++){
                            sb.append(urls.get(i)+",");
                        }
                        // Drops the trailing comma, so for example URLs a and b become "a,b," and
                        // then "a,b".
                        imgs=sb.toString().substring(0,sb.toString().length()-1);
                    }
                    // Called from the upload callback, so the presenter receives the uploaded URLs
                    // and not the local paths.
                    getPresenter().sendInfo(content, phone, imgs);
                }
                @Override
                public void onUploadError(String msg) {
                    ToastUtil.show("上传图片失败");
                }
            });
        } else {
            // Resets imgs so that a value left over from an earlier upload in this screen is not
            // sent.
            imgs="";
            getPresenter().sendInfo(content, phone, imgs);
        }
    }

    @Override
    public FeedBackContract.Presenter newPresenter() {
        return new FeedBackPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show("反馈成功！");
        // Closes the form once the presenter reports success.
        finish();
    }

    @Override
    public void onAError() {
        // The form stays open with its input intact, so the user can submit again.
        ToastUtil.show("反馈失败！");

    }

    @Override
    public boolean isNewOss() {
        return true;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Accepts exactly 11 characters that start with 1 and end in nine digits. For example,
     * "13812345678" matches, while "1381234567" (ten characters) and "23812345678" do not.
     */
    public static boolean isMobile(String mobiles) {
        Pattern p = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
