/*
 * Hosts a single BusinessSchoolFragment in the fl_content container. The screen title comes from
 * the launch bundle's "name", with a fixed fallback, and the bundle's "id" is passed to the
 * fragment.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.ui.fragment.BusinessSchoolFragment;

public class FindItemActivity extends BaseActivity {
    FragmentManager fragmentManager;
    @Override
    public int getContentViewId() {
        return R.layout.activity_find_item;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        // Without a bundle, the default title is used and the fragment receives a null id.
        if (bundle!=null){
            setCenterTitle(bundle.getString("name"));
        }else {
            setCenterTitle("商学院");
        }
        setLeftIconVisble();
        initFragment(bundle != null ? bundle.getString("id") : null);
    }
    private void initFragment(String id) {
        fragmentManager = getSupportFragmentManager();
        // When the container already holds a fragment, as after the framework restores one on
        // recreation, adding another would stack a duplicate, so nothing is added.
        if (fragmentManager.findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction tran = fragmentManager.beginTransaction();
        tran.add(R.id.fl_content, new BusinessSchoolFragment(id));
        tran.commit();
    }
    @Override
    protected View getTargetView() {
        return null;
    }

}
