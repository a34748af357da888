/*
 * Extends DQUserAction with two integer event codes, 101 and 102.
 */
package com.base.xuewen.video;

/**
 * 用户行为标准事件，可自行实现该接口，处理各种事件
 */
public interface DQUserActionStandard extends DQUserAction {

    int ON_CLICK_START_THUMB = 101;

    int ON_CLICK_BLANK = 102;
}
