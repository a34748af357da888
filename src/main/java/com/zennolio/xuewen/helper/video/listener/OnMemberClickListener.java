package com.zennolio.xuewen.helper.video.listener;

/**
 * 功能：视频消息框item点击
 */
public interface OnMemberClickListener {

    /**
     * pos is the position of the clicked item in the video message box.
     */
    void onBtnClick(int pos);

}
