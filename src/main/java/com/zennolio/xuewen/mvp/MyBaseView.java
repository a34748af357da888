/*
 * Extends BaseView with actions shared by purchase and region-picker screens: city choice by three
 * option indices, province, city and area bean selection, image upload, buy and canle-buy results
 * and dialogs, and access to a MyMusicView.
 */
package com.zennolio.xuewen.mvp;

import com.zennolio.xuewen.bean.data.AreaBean;
import com.zennolio.xuewen.bean.data.CityBean;
import com.zennolio.xuewen.bean.data.ProvinceBean;
import com.zennolio.xuewen.widget.MyMusicView;

import java.util.List;

/**
 * interface View层接口。
 * 定义View 层具备的必须方法
 */

public interface MyBaseView<P> extends BaseView<P> {

    void choiceCity(int optionsPosi, int optionsPost, int optionDiqu);

    void choiceCityNormal(int optionsPosi, int optionsPost, int optionDiqu);

    void upLoadImg(List<String> path,String type);


    void buySuccess(String str);

    void buyError(String str);

    void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean);

    void canleBuySuccess(String str);

    void canleBuyError(String str);

    void canleBuyDialog(String title);
    /**
     * The buy dialog overloads narrow from four arguments down to just a title and price.
     */
    void showBuyDialog(String title,String price,String type,boolean isShow);
    void showBuyDialog(String title, String price, String type);
    void showBuyDialog(String title, String price);

    MyMusicView getMusicView();
}
