/*
 * Summarises a user's learning statistics: today's learning time and test count, totals for notes,
 * tests and views, an overall learning time string, and a list of per-entry study times. The outer
 * class and the nested LearningBean only store and return values, and every setter returns void.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class StudyRecordBean implements Serializable {

    private int today_learning_time;
    private int today_test_num;
    private int sum_note_num;
    private int sum_test_num;
    private int sum_view_num;
    /**
     * sum_learning_time is a String while today_learning_time is an int, so the two cannot be
     * added or compared without converting one of them.
     */
    private String sum_learning_time;
    /**
     * learning keeps the list reference passed to setLearning. Serializing the record also writes
     * each LearningBean in it.
     */
    private List<LearningBean> learning;

    public int getToday_learning_time() {
        return today_learning_time;
    }

    public void setToday_learning_time(int today_learning_time) {
        this.today_learning_time = today_learning_time;
    }

    public int getToday_test_num() {
        return today_test_num;
    }

    public void setToday_test_num(int today_test_num) {
        this.today_test_num = today_test_num;
    }

    public int getSum_note_num() {
        return sum_note_num;
    }

    public void setSum_note_num(int sum_note_num) {
        this.sum_note_num = sum_note_num;
    }

    public int getSum_test_num() {
        return sum_test_num;
    }

    public void setSum_test_num(int sum_test_num) {
        this.sum_test_num = sum_test_num;
    }

    public int getSum_view_num() {
        return sum_view_num;
    }

    public void setSum_view_num(int sum_view_num) {
        this.sum_view_num = sum_view_num;
    }

    public String getSum_learning_time() {
        return sum_learning_time;
    }

    public void setSum_learning_time(String sum_learning_time) {
        this.sum_learning_time = sum_learning_time;
    }

    public List<LearningBean> getLearning() {
        return learning;
    }

    public void setLearning(List<LearningBean> learning) {
        this.learning = learning;
    }

    /**
     * The class is static, so entries can be built without an outer StudyRecordBean. It implements
     * Serializable itself because the outer list holds these entries, and serializing the outer
     * object with a non-serializable element would throw NotSerializableException.
     */
    public static class LearningBean implements Serializable {

        private String data;
        private int study_time;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getStudy_time() {
            return study_time;
        }

        public void setStudy_time(int study_time) {
            this.study_time = study_time;
        }
    }
}
