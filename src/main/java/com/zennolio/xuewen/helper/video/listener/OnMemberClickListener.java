package com.zennolio.xuewen.helper.video.listener;

/**
 * 功能：视频消息框item点击
 */
public interface OnMemberClickListener {

    /**
     * action is the button's action code, e.g. VideoPlayerController.BUY.
     */
    void onBtnClick(int action);

}
