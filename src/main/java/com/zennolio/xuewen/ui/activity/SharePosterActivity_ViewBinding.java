/*
 * Attaches SharePosterActivity's view fields to views found by id, and routes clicks on three of
 * them to its onClick. The one-argument constructor searches the activity's window decor view.
 * Each required lookup throws if the id is absent or the view has the wrong type, so a layout
 * mismatch fails at bind time. unbind clears every field, removes the three click listeners and
 * may run only once.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;

public class SharePosterActivity_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind, so a second unbind can tell that the bindings are gone.
     */
    private SharePosterActivity target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View rootLayoutClickView;
    private View weichatClickView;
    private View weichatFriendClickView;

    @UiThread
    public SharePosterActivity_ViewBinding(SharePosterActivity target)
    {
        // Uses the whole window as the search root, so the ids can be anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source)
    {
        this.target = target;

        target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", RelativeLayout.class);
        target.iv_poster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'iv_poster'", ImageView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.qi_head_img = Utils.findRequiredViewAsType(source, R.id.qi_head_img, "field 'qi_head_img'", QMUIRadiusImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.teacher_introduce = Utils.findRequiredViewAsType(source, R.id.webView_teacher_introduce, "field 'teacher_introduce'", WebView.class);
        target.course_introduce = Utils.findRequiredViewAsType(source, R.id.webView_course_introduce, "field 'course_introduce'", WebView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.iv_zxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'iv_zxing'", ImageView.class);
        View view;
        // The view is looked up without a type first because it is needed both as the cast field
        // and as the listener's owner. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.root_layout1, "field 'root_layout' and method 'onClick'");
        target.root_layout = Utils.castView(view, R.id.root_layout1, "field 'root_layout'", LinearLayout.class);
        rootLayoutClickView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, which passes
        // the clicked view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weichat, "field 'll_weichat' and method 'onClick'");
        target.ll_weichat = Utils.castView(view, R.id.ll_weichat, "field 'll_weichat'", LinearLayout.class);
        weichatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weichat_friend, "field 'll_weichat_friend' and method 'onClick'");
        target.ll_weichat_friend = Utils.castView(view, R.id.ll_weichat_friend, "field 'll_weichat_friend'", LinearLayout.class);
        weichatFriendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Bound without a listener because it is not one of the ids in onClick's @OnClick list.
        target.layout_poster = Utils.findRequiredViewAsType(source, R.id.layout_poster, "field 'layout_poster'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SharePosterActivity target = this.target;
        // target is set to null right after this check, so a second call fails here instead of
        // clearing the fields again.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout_root = null;
        target.iv_poster = null;
        target.tv_course_name = null;
        target.qi_head_img = null;
        target.tv_name = null;
        target.teacher_introduce = null;
        target.course_introduce = null;
        target.scroll_view = null;
        target.iv_zxing = null;
        target.root_layout = null;
        target.ll_weichat = null;
        target.ll_weichat_friend = null;
        target.layout_poster = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity after unbind.
        rootLayoutClickView.setOnClickListener(null);
        rootLayoutClickView = null;
        weichatClickView.setOnClickListener(null);
        weichatClickView = null;
        weichatFriendClickView.setOnClickListener(null);
        weichatFriendClickView = null;
    }
}
