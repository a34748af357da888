package com.zennolio.xuewen.mvp.test;

/**
 * View基类接口
 */

public interface IView {
}
