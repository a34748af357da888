/*
 * About screen that sets the title, shows the back icon and displays the installed version name
 * after the app label. A fixed text is used when the package lookup fails.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_qy)
    TextView tv_qy;
    @BindView(R.id.target_view)
    LinearLayout targetView;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("关于学问");
        setLeftIconVisble();

        try {
            // Shows "学问  " followed by the installed versionName; the catch sets a fixed version
            // text when the package is not found.
            tv_qy.setText("学问  " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tv_qy.setText("学问  1.0.47");
        }
    }

    @Override
    protected View getTargetView() {
        return targetView;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
