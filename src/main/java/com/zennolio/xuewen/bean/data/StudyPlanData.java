/*
 * Describes one study plan: plan, label, user and company ids, names, course counts, schedule
 * entries, time bounds, counters and a status code. getStatusString is the only method that
 * computes anything; it turns the int status into a fixed label. Every other setter stores its
 * value and returns the instance, so fields can be set in one chain.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

public class StudyPlanData implements Serializable {

    /**
     * id is a String while plan_id, label_id, user_id and company_id are ints, so the two kinds of
     * identifier cannot be compared without converting one of them.
     */
    private String id;
    private int plan_id;
    private int label_id;
    private int user_id;
    private int company_id;
    private String name;
    private String label_name;
    private String post;
    private int course_count;

    private int schedule;
    /**
     * schedule_info keeps the exact list reference passed to the setter, so changes the caller
     * makes to that list later show up here. Java serialization also writes each PlanData in the
     * list.
     */
    private List<PlanData> schedule_info;
    private String finish_time;
    /**
     * create_time, time_s and time_e are longs while all_insert_time is an int; no class method
     * converts between these or checks that time_s comes before time_e.
     */
    private long create_time;
    private String title;
    private long time_s;
    private long time_e;
    private int all_insert_time;
    /**
     * status drives getStatusString; only the values 0 to 3 map to a label.
     */
    private int status;
    private int overdue;
    private int completed;
    private String complete_course;
    private String planning_cycle;
    /**
     * Because more is a boolean, its getter is named isMore rather than getMore; tools that look
     * up bean properties by name expect that pattern.
     */
    private boolean more;

    public boolean isMore() {
        return more;
    }

    public StudyPlanData setMore(boolean more) {
        this.more = more;
        return this;
    }

    public int getExecution() {
        return execution;
    }

    public StudyPlanData setExecution(int execution) {
        this.execution = execution;
        return this;
    }

    /**
     * execution is declared between its accessors and the other fields; Java allows this, and the
     * position has no effect on behaviour.
     */
    private int execution;


    public int getCompleted() {
        return completed;
    }

    public StudyPlanData setCompleted(int completed) {
        this.completed = completed;
        return this;
    }

    public int getOverdue() {
        return overdue;
    }

    public StudyPlanData setOverdue(int overdue) {
        this.overdue = overdue;
        return this;
    }

    public String getPlanning_cycle() {
        return planning_cycle;
    }

    public StudyPlanData setPlanning_cycle(String planning_cycle) {
        this.planning_cycle = planning_cycle;
        return this;
    }

    public String getComplete_course() {
        return complete_course;
    }

    public StudyPlanData setComplete_course(String complete_course) {
        this.complete_course = complete_course;
        return this;
    }

    public String getId() {
        return id;
    }

    public StudyPlanData setId(String id) {
        this.id = id;
        return this;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public StudyPlanData setPlan_id(int plan_id) {
        this.plan_id = plan_id;
        return this;
    }

    public int getLabel_id() {
        return label_id;
    }

    public StudyPlanData setLabel_id(int label_id) {
        this.label_id = label_id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public StudyPlanData setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public StudyPlanData setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public String getName() {
        return name;
    }

    public StudyPlanData setName(String name) {
        this.name = name;
        return this;
    }

    public String getLabel_name() {
        return label_name;
    }

    public StudyPlanData setLabel_name(String label_name) {
        this.label_name = label_name;
        return this;
    }

    public String getPost() {
        return post;
    }

    public StudyPlanData setPost(String post) {
        this.post = post;
        return this;
    }

    public int getCourse_count() {
        return course_count;
    }

    public StudyPlanData setCourse_count(int course_count) {
        this.course_count = course_count;
        return this;
    }

    public int getSchedule() {
        return schedule;
    }

    public StudyPlanData setSchedule(int schedule) {
        this.schedule = schedule;
        return this;
    }

    public List<PlanData> getSchedule_info() {
        return schedule_info;
    }

    public StudyPlanData setSchedule_info(List<PlanData> schedule_info) {
        this.schedule_info = schedule_info;
        return this;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public StudyPlanData setFinish_time(String finish_time) {
        this.finish_time = finish_time;
        return this;
    }

    public long getCreate_time() {
        return create_time;
    }

    public StudyPlanData setCreate_time(long create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public StudyPlanData setTitle(String title) {
        this.title = title;
        return this;
    }

    public long getTime_s() {
        return time_s;
    }

    public StudyPlanData setTime_s(long time_s) {
        this.time_s = time_s;
        return this;
    }

    public long getTime_e() {
        return time_e;
    }

    public StudyPlanData setTime_e(long time_e) {
        this.time_e = time_e;
        return this;
    }

    public int getAll_insert_time() {
        return all_insert_time;
    }

    public StudyPlanData setAll_insert_time(int all_insert_time) {
        this.all_insert_time = all_insert_time;
        return this;
    }

    /**
     * Maps status through a fixed chain: 0 gives 未开始 (not started), 1 gives 进行中 (in progress), 2
     * gives 已完成 (completed) and 3 gives 已结束 (ended). For example, after setStatus(2) the method
     * returns 已完成. Adding a new status code means adding a branch here, or it will fall through to
     * the default.
     */
    public String getStatusString(){
        if (status==0){
            return "未开始";
        }else if (status==1){
            return "进行中";
        }else if (status==2){
            return "已完成";
        }else if (status==3) {
            return "已结束";
        }else {
            // Any other value, including a negative one, returns an empty string rather than null,
            // so callers can display the result without a null check.
            return "";
        }
    }

    public int getStatus() {
        return status;
    }

    public StudyPlanData setStatus(int status) {
        this.status = status;
        return this;
    }


}
