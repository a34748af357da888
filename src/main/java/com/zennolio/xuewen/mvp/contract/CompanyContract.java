/*
 * Empty Model, View and Presenter marker interfaces with no members.
 */
package com.zennolio.xuewen.mvp.contract;

public interface CompanyContract {

    interface Model{

    }

    interface View{

    }

    interface Presenter{

    }
}
