/*
 * Models one test question with its answer options, plus the flags the question carries while it
 * is answered, such as show, answer and isEnable. The outer object holds the title, the
 * correct-answer text, ids, a question number and a list of OptionBean entries. Each OptionBean
 * has a score, two correctness values, a selection flag and an image resource id. Setters for the
 * first group of fields return this, while those for test_id, type, node_title, create_time and
 * option return void. Both classes render themselves as JSON through Gson in toString.
 */
package com.zennolio.xuewen.bean.data;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ExaminationData implements  Serializable{

    private String title;
    private boolean show;
    private String correctAnswer;
    private int id;
    private boolean correct;
    private boolean answer;
    private int num;//测试第几题
    /**
     * Starts as true, while every other boolean in this class defaults to false until it is set.
     */
    private boolean isEnable=true;//按钮是否可用

    private int test_id;
    private int type;
    /**
     * Held by reference. setOption stores the caller's list and getOption returns that same list,
     * so a change on either side is seen by the other. It stays null until set.
     */
    private List<OptionBean> option;
    private String node_title;
    /**
     * An int, so it holds at most 2147483647, unlike the long create_time kept by CourseNoteData.
     */
    private int create_time;



    public String getTitle() {
        return title;
    }

    public ExaminationData setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ExaminationData setShow(boolean show) {
        this.show = show;
        return this;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public ExaminationData setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
        return this;
    }

    public int getId() {
        return id;
    }

    public ExaminationData setId(int id) {
        this.id = id;
        return this;
    }

    public boolean isCorrect() {
        return correct;
    }

    public ExaminationData setCorrect(boolean correct) {
        this.correct = correct;
        return this;
    }

    public boolean isAnswer() {
        return answer;
    }

    public ExaminationData setAnswer(boolean answer) {
        this.answer = answer;
        return this;
    }

    public int getNum() {
        return num;
    }

    public ExaminationData setNum(int num) {
        this.num = num;
        return this;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public ExaminationData setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public int getTest_id() {
        return test_id;
    }

    /**
     * From here on the setters return void, so they end a chain. setId(1).setTitle("t") compiles,
     * but nothing can be chained after setTest_id.
     */
    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getNode_title() {
        return node_title;
    }

    public void setNode_title(String node_title) {
        this.node_title = node_title;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class OptionBean implements Serializable{

        private int score;
        /**
         * A boolean correctness flag kept next to the int correct field. The two are set
         * independently, and nothing here keeps them in agreement.
         */
        private boolean istrue;
        private String number;
        /**
         * Read and written through isSelete and setSelete. Gson in toString uses the field name,
         * so the JSON key is select.
         */
        private boolean select;
        private int resImg;
        private int id;
        private int test_node_id;
        private int correct;
        private String option_content;


        public int getScore() {
            return score;
        }

        public OptionBean setScore(int score) {
            this.score = score;
            return this;
        }

        public boolean istrue() {
            return istrue;
        }

        public OptionBean setIstrue(boolean istrue) {
            this.istrue = istrue;
            return this;
        }

        public String getNumber() {
            return number;
        }

        public OptionBean setNumber(String number) {
            this.number = number;
            return this;
        }

        public boolean isSelete() {
            return select;
        }

        public OptionBean setSelete(boolean selete) {
            this.select = selete;
            return this;
        }

        public int getResImg() {
            return resImg;
        }

        public OptionBean setResImg(int resImg) {
            this.resImg = resImg;
            return this;
        }

        public int getId() {
            return id;
        }

        public OptionBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getTest_node_id() {
            return test_node_id;
        }

        public OptionBean setTest_node_id(int test_node_id) {
            this.test_node_id = test_node_id;
            return this;
        }

        public int getCorrect() {
            return correct;
        }

        public OptionBean setCorrect(int correct) {
            this.correct = correct;
            return this;
        }

        public String getOption_content() {
            return option_content;
        }

        public OptionBean setOption_content(String option_content) {
            this.option_content = option_content;
            return this;
        }

        @Override
        public String toString() {
            // Starts empty, so a Gson failure returns an empty string rather than null; the
            // exception is only printed.
            String json="";
            try{
                json=new Gson().toJson(this);
            }catch (Exception e){
                e.printStackTrace();
            }

            return json;
        }
    }
    @Override
    public String toString() {
        // Gson walks the fields by reflection, so the option list is written as nested JSON
        // objects built from the OptionBean fields, not from OptionBean.toString. Null fields such
        // as an unset title are omitted by Gson's default settings.
        String json="";
        try{
            json=new Gson().toJson(this);
        }catch (Exception e){
            e.printStackTrace();
        }


        return json;
    }
}
