/*
 * Shows a bottom sheet that one button toggles. ButterKnife binds the button and the sheet after
 * setContentView, BottomSheetBehavior.from attaches to the sheet, and each click switches it
 * between collapsed and expanded. The status bar is tinted before the layout is set.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.StatusBarUtil;

public class TestBehaviorActivity extends AppCompatActivity {


    @BindView(R.id.btn_window)
    Button btn_window;
    @BindView(R.id.bottomSheet)
    LinearLayout mBottomSheet;
    /**
     * Read by the click listener, so it must be set before any click; onCreate assigns it before
     * installing the listener.
     */
    BottomSheetBehavior mBehavior;
    
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.black_333333));
        setContentView(R.layout.content_test_behavior);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    
        // from() throws IllegalArgumentException unless the sheet's layout params carry a
        // BottomSheetBehavior, as for a CoordinatorLayout child that declares one.
        mBehavior = BottomSheetBehavior.from(mBottomSheet);

        // Both callbacks are empty, so state changes and sliding have no side effects here.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet , int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet , float slideOffset) {
            }
        });
    
        btn_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than collapsed (expanded, dragging, settling or hidden)
                // collapses the sheet. For example, a tap during a drag collapses it rather than
                // expanding it.
                if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }
}
