package com.zennolio.xuewen.helper.video.listener;

/**
 * Load callbacks report start, progress and end. onPrepared passes the play state: 3 means started,
 * 2 means not started.
 */
public interface OnPlayStatedListener {
  /**
   * 当加载开始时
   */
  void onLoadStart();

  /**
   * 当加载完成时
   */
  void onLoadEnd();

  /**
   * 装载进度
   */
  void onLoadProgress(int percent);

  /**
   * 当视频准备就绪
   */
  void onPrepared(int playState);

  /**
   * 视频播放完成
   */
  void onCompletion();

  /**
   * 当玩视频时出错
   */
  void onError(int what, int extra, String errorMsg);
}
