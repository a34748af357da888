package com.base.xuewen.video;

/**
 * 用户行为事件：播放器把用户的操作按 type 报给实现者
 */
public interface DQUserAction {

    /**
     * type is one of the event codes (see DQUserActionStandard); url is the source being played.
     */
    void onEvent(int type, Object url, Object... objects);
}
