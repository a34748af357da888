package com.zennolio.xuewen.mvp.test;

/**
 * Model基类接口
 */
public interface IModel {
}
