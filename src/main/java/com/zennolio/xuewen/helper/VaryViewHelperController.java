/*
 * Swaps a host view for loading, error, network-error or empty placeholders through an
 * IVaryViewHelper, which inflates the layouts, shows them and restores the original content. A
 * single message layout is inflated lazily and reused by the error and empty states, so each call
 * rewrites its text, icon and click listener. The loading layout is likewise inflated once and
 * reused. Showing any message state drops the cached loading view, so the next loading call
 * inflates a new one. restore hands control back to the helper to bring back the original view.
 */
package com.zennolio.xuewen.helper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;

/**
 * 替换视图
 */
public class VaryViewHelperController {
    /**
     * Does the inflating and displaying; the View constructor wraps the given view in a
     * VaryViewHelper.
     */
    private IVaryViewHelper helper;
    private View mLayoutLoading;
    private View mLayoutMessage;

    public VaryViewHelperController(IVaryViewHelper helper) {
        super();
        this.helper = helper;
    }

    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    private void showLayout() {
        // Dropping the loading view here means the next showLoading or showGifLoading inflates a
        // fresh loading layout.
        setLayoutLoading(null);
        helper.showLayout(mLayoutMessage);
    }


    /**
     * 显示网络出错页面
     */
    public void showNetworkError(String msg, View.OnClickListener listener) {
        // Message layout shared with showError and both showEmpty variants, inflated only on first
        // use.
        if (mLayoutMessage == null)
            mLayoutMessage = helper.inflate(R.layout.message);
        TextView tvInfo = (TextView) mLayoutMessage.findViewById(R.id.message_info);
        LinearLayout messageBg = (LinearLayout) mLayoutMessage.findViewById(R.id.l_status_bg);
        String content = helper.getContext().getResources().getString(R.string.common_no_network_msg);
        // A null or empty msg falls back to the string resource for no network.
        tvInfo.setText(TextUtils.isEmpty(msg)?content:msg );
        ImageView iv = (ImageView) mLayoutMessage.findViewById(R.id.message_icon);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.mipmap.ico_no_internet);
        // A null listener leaves in place any click listener set by an earlier call on this shared
        // layout.
        if (listener != null)
            mLayoutMessage.setOnClickListener(listener);
        showLayout();

    }
    public void showError(String msg, View.OnClickListener listener) {
        if (mLayoutMessage == null)
            mLayoutMessage = helper.inflate(R.layout.message);
        TextView tvInfo = (TextView) mLayoutMessage.findViewById(R.id.message_info);
        // A null or empty msg falls back to the generic error string.
        if (!TextUtils.isEmpty(msg)) {
            tvInfo.setText(msg);
        } else {
            tvInfo.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
        }
        ImageView iv = (ImageView) mLayoutMessage.findViewById(R.id.message_icon);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.mipmap.ico_server_connection_failed);
        LinearLayout messageBg = (LinearLayout) mLayoutMessage.findViewById(R.id.l_status_bg);
        if (listener != null)
            mLayoutMessage.setOnClickListener(listener);
        showLayout();

    }



    /**
     * @param msg      显示内容
     * @param listener 设置点击事件
     */
    public void showEmpty(String msg, View.OnClickListener listener) {
        if (mLayoutMessage == null)
            mLayoutMessage = helper.inflate(R.layout.message);
        TextView tvInfo = (TextView) mLayoutMessage.findViewById(R.id.message_info);
        // The refresh view is made INVISIBLE here, and neither error method sets it visible again
        // on the shared layout.
        View refresh = mLayoutMessage.findViewById(R.id.tv_refresh);
        refresh.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            tvInfo.setText(msg);
        } else {
            tvInfo.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        }
        LinearLayout messageBg = (LinearLayout) mLayoutMessage.findViewById(R.id.l_status_bg);
        ImageView iv = (ImageView) mLayoutMessage.findViewById(R.id.message_icon);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.icon_record_empty);
        LogUtil.e("--------mLayoutMessage-");

        if (listener != null) {
            mLayoutMessage.setOnClickListener(listener);
        }
        showLayout();

    }

    /**
     * Same as showEmpty, except that the icon comes from the caller as a resource id.
     */
    public void showEmpty(String msg, View.OnClickListener listener, int ico) {
        if (mLayoutMessage == null)
            mLayoutMessage = helper.inflate(R.layout.message);
        TextView tvInfo = (TextView) mLayoutMessage.findViewById(R.id.message_info);
        View refresh = mLayoutMessage.findViewById(R.id.tv_refresh);
        refresh.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            tvInfo.setText(msg);
        } else {
            tvInfo.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        }

        LinearLayout messageBg = (LinearLayout) mLayoutMessage.findViewById(R.id.l_status_bg);
        ImageView iv = (ImageView) mLayoutMessage.findViewById(R.id.message_icon);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(ico);

        if (listener != null) {
            mLayoutMessage.setOnClickListener(listener);
        }
        showLayout();

    }


    public void showLoading(String msg) {
        // Reused loading layout; an empty msg keeps whatever text it showed last, or its layout
        // default.
        if (mLayoutLoading == null)
            mLayoutLoading = helper.inflate(R.layout.loading);

        TextView tvInfo = (TextView) mLayoutLoading.findViewById(R.id.loading_msg);
        tvInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg))
            tvInfo.setText(msg);
        helper.showLayout(mLayoutLoading);
    }

    public void showGifLoading() {
        if (mLayoutLoading == null)
            mLayoutLoading = helper.inflate(R.layout.loading);
        ImageView iv = (ImageView) mLayoutLoading.findViewById(R.id.iv_loading);
        // The qui_loading view is hidden, and the text-based showLoading methods do not make it
        // visible again.
        mLayoutLoading.findViewById(R.id.qui_loading).setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        // Glide loads the animated resource into the image, with a thumbnail request for the same
        // resource.
        Glide.with(iv.getContext())
                .load(Integer.valueOf(R.mipmap.loadinggif))
                .thumbnail(Glide.with(iv.getContext()).load(Integer.valueOf(R.mipmap.loadinggif)))
                .into(iv);
        helper.showLayout(mLayoutLoading);
    }

    public void showLoading(String msg, int topMargin) {
        if (mLayoutLoading == null)
            mLayoutLoading = helper.inflate(R.layout.loading);
        TextView tvInfo = (TextView) mLayoutLoading.findViewById(R.id.loading_msg);
        // topMargin is applied as top padding; 0 leaves the padding as it is, so after
        // showLoading("a", 120) a call to showLoading("b", 0) still keeps 120 px.
        if (topMargin != 0)
            mLayoutLoading.setPadding(0, topMargin, 0, 0);
        helper.showLayout(mLayoutLoading);
        tvInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg))
            tvInfo.setText(msg);

    }

    /**
     * 恢复
     */
    public void restore() {
        // Hands back to the helper to bring back the original content view.
        helper.restoreView();
    }

    /**
     * 获取父视图
     */
    public ViewGroup getParentView() {
        return helper.getParentView();
    }

    /**
     * 设置加载视图
     */
    public VaryViewHelperController setLayoutLoading(View mLayoutLoading) {
        // Passing null forces the loading layout to be inflated again on the next loading call.
        this.mLayoutLoading = mLayoutLoading;
        return this;
    }
}
