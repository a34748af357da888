package com.zennolio.xuewen.mvp;

/**
 * interface Model层接口，
 * 定义Model具备的操作数据功能
 */

public interface BaseModel {
}
