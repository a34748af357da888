/*
 * A filter bar built in code: a row of equal-width tabs over a frame that stacks the content, a
 * grey mask and the popup filter views. Tab index i opens popup child i, and currentTab records
 * which one is open (-1 for none). switchMenu opens or toggles a tab, while closeMenu and
 * setTabText close it and restore the tab style. setDropDownMenu must run before any tab is
 * clicked, since it builds the tabs and adds the popups to the view tree.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolio.xuewen.R;

import java.util.List;

/**
 * 筛选下拉菜单：顶部一排标签，点标签在内容上方展开对应的筛选 View（带半透明遮罩），
 * 再点一次、点遮罩或选中后收起。
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#476eff");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * Index of the open tab, or -1 when the menu is closed; isShowing and closeMenu depend on it.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(42)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#eeeeee"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // Holds the content, mask and popups in one frame, so the popups cover the content and not
        // the tab row.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        // Semi-transparent grey, hidden until a tab opens, and closes the menu when tapped.
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        // Added to the container only by setDropDownMenu, so it stays out of the view tree until
        // then.
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * 标签文字与筛选 View 一一对应，内容放在菜单下方。
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Tab i maps to popup i, so unequal lists are rejected before anything is changed.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Clears earlier tabs, so calling again replaces the whole menu.
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.removeAllViews();
        if (contentView != null) {
            // A view can have only one parent, so the content is detached from its old parent
            // first.
            if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
            containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Order sets the stacking: content at the bottom, then the mask, then the popups on top.
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews.removeAllViews();
        for (View view : popupViews) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            // Each popup starts hidden; switchMenu shows only the chosen one.
            view.setVisibility(GONE);
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 只有菜单、内容在布局里另行放置时使用。
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        setDropDownMenu(tabTexts, popupViews, null);
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setCompoundDrawablePadding(dp(4));
        setTabStyle(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Zero width with weight 1 gives all tabs the same share of the row.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * The arrow points up and the text is blue while the tab is open.
     */
    private void setTabStyle(TextView tab, boolean open) {
        tab.setTextColor(open ? COLOR_SELECTED : COLOR_NORMAL);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? R.mipmap.icon_up : R.mipmap.icon_down, 0);
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes the menu.
        if (currentTab == index) {
            closeMenu();
            return;
        }
        // Relies on tab children and popup children having the same count and order, as
        // setDropDownMenu builds them.
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == index;
            setTabStyle((TextView) tabMenuView.getChildAt(i), open);
            popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        currentTab = index;
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    /**
     * 把当前展开的标签文字改成选中的项并收起菜单。
     */
    public void setTabText(String text) {
        // With no tab open the text is not set, but the call still goes through closeMenu.
        if (currentTab != -1) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text);
        }
        closeMenu();
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    public void closeMenu() {
        // Already closed: nothing to restore, and index -1 would fail in getChildAt.
        if (currentTab == -1) return;
        setTabStyle((TextView) tabMenuView.getChildAt(currentTab), false);
        popupMenuViews.getChildAt(currentTab).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 42 dp at density 2.75 is 115.5, plus 0.5 gives 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
