/*
 * Binds the activity's annotated view fields by looking up each id under a root view and casting
 * it to the field's type; unbind sets every one of those fields back to null. The one-argument
 * constructor uses the window's decor view as that root, so lookups cover the whole window.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.xuewen.view.DragScrollDetailsLayout;
import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubjectSmallTitleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private SubjectSmallTitleActivity target;

    @UiThread
    public SubjectSmallTitleActivity_ViewBinding(SubjectSmallTitleActivity target) {
        // Must run after the activity's content view is set, or the ids are not found under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectSmallTitleActivity_ViewBinding(SubjectSmallTitleActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted field name is used in that error message.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_content, "field 'viewpager'", ViewPager.class);

        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
        target.dragScrollDetailsLayout = Utils.findRequiredViewAsType(source, R.id.drag_content, "field 'dragScrollDetailsLayout'", DragScrollDetailsLayout.class);

        target.ll_root_view = Utils.findRequiredViewAsType(source,R.id.ll_root_views,"field 'll_root_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectSmallTitleActivity target = this.target;
        // A second unbind call fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.magicIndicator = null;
        target.viewpager = null;


        target.home = null;
        target.dragScrollDetailsLayout = null;
        target.ll_root_view=null;
    }
}
