/*
 * Contract for items that supply their own display text to a picker view.
 */
package com.base.xuewen.model;

/**
 * 通用的选择接口
 */
public interface IPickerViewData {

    String getPickerViewText();
}
