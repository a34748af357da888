package com.base.xuewen.view;

/**
 * SwipeMenuLayout 的菜单状态。
 */
public enum State {
    RIGHTOPEN, CLOSE
}
