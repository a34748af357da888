/*
 * Shows one test entity passed in the extras: its title, its picture and its description with HTML
 * tags stripped. A button starts the examination by passing the entity's id, job id and title,
 * plus a type of "2", to ExaminationActivityNew.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.TestOneEntity;
import com.zennolio.xuewen.mvp.contract.TestOneContract;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

public class TestOneDetailActivity extends BaseActivity<TestOneContract.Presenter> {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_start_test)
    TextView mTvStartTest;
    @BindView(R.id.home)
    LinearLayout home;
    /**
     * Set only from the extras, and read again when the start button is tapped.
     */
    private TestOneEntity entity;
    

    @Override
    public int getContentViewId() {
        return R.layout.activity_test_one_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        // The entity is read only from extras under "key_bean", the same key
        // TestOneActivity uses when it opens this screen.
        if (extras!=null) {
            entity = (TestOneEntity) extras.getSerializable("key_bean");
            setCenterTitle(entity.getTitle());

            ImageLoader.loadImage3(context, entity.getPicture(),mIvImage);
            // Tags are stripped from the description before display, so raw markup does not show
            // as text.
            mTvContent.setText(DelHtml.delHTMLTag(entity.getDescription()));


        }
    }
    
    @Override
    protected View getTargetView() {
        return home;
    }
    
    @OnClick(R.id.tv_start_test)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_test:
                Bundle bundle = new Bundle();
                // The ids are passed as strings under the keys spelled here, "Coutrse_Id"
                // included; the receiving screen must use the same spelling.
                bundle.putString("Test_Id",""+entity.getId());
                bundle.putString("Coutrse_Id",""+entity.getJob_id());
                bundle.putString("key_title",entity.getTitle());
                bundle.putString("key_type","2");
                switchToActivity(ExaminationActivityNew.class,bundle);
                break;
        }
    }

}
