/*
 * Holds three separate lists of CoursLabelBean used as filter label groups, each null until set.
 * Nothing ties the lists together, so they may share, repeat or omit labels. Each setter returns
 * this, so all three can be set in one chain.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * //**
 * //  .--,       .--,
 * //  ( (  \.---./  ) )
 * //  '.__/o   o\__.'
 * //  {=  ^  =}
 * //  >  -  <
 * //  /       \
 * //  //       \\
 * // //|   .   |\\
 * // "'\       /'"_.-~^`'-.
 * // \  _  /--'         `
 *  ___)( )(___
 * (((__) (__)))    筛选的标签类型
 */
public class CourseDrawerLableData implements Serializable {
    public List<CoursLabelBean> getList1() {
        return list1;
    }

    public CourseDrawerLableData setList1(List<CoursLabelBean> list1) {
        this.list1 = list1;
        return this;
    }

    public List<CoursLabelBean> getList2() {
        return list2;
    }

    public CourseDrawerLableData setList2(List<CoursLabelBean> list2) {
        this.list2 = list2;
        return this;
    }

    public List<CoursLabelBean> getList3() {
        return list3;
    }

    public CourseDrawerLableData setList3(List<CoursLabelBean> list3) {
        this.list3 = list3;
        return this;
    }

    private List<CoursLabelBean> list1;
    private List<CoursLabelBean> list2;
    private List<CoursLabelBean> list3;
}
