/*
 * Reports a clarity switch outcome: the new value, or a failure.
 */
package com.zennolio.xuewen.helper.video.listener;

public interface OnClarityChangedListener {
  /**
   * @param clarity 关于切换清晰度的结果回调
   */
  void onClarityChanged(int clarity);

  /**
   * 回调失败
   */
  void onClarityNotChanged();
}
