/*
 * Video callbacks around a CourseNode: first play, recording current and total time with a done
 * flag, next item, playing and finish.
 */
package com.zennolio.xuewen.helper.video.listener;

import android.content.Context;

import com.zennolio.xuewen.bean.data.CourseNode;

public interface OnVideoListener {
    void onFirst(Context context, CourseNode mCurrentCourseNode);

    void onRecode(CourseNode mCurrentCourseNode, long mCurrentTime, long mTotalTime, boolean isDone);

    void onNext();

    void isPlaying();

    void onVideoFinish();


}
