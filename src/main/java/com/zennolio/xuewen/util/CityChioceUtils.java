/*
 * Loads the province, city and area lists through GetJsonDataUtil on a background thread, keeps
 * them in three nested lists and shows a three-level picker over them. initCity must store the
 * lists before a picker can show; until then choiceCityNormal only logs. choiceCity first turns
 * the caller's starting values into three picker positions off the main thread, then opens the
 * picker on the main thread through choiceCityNormal, and the chosen entries go to the registered
 * listener.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.view.View;

import com.base.xuewen.OptionsPickerView;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.AreaBean;
import com.zennolio.xuewen.bean.data.CityBean;
import com.zennolio.xuewen.bean.data.ProvinceBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址
 */
public class CityChioceUtils {

    /**
     * Instance handed out by getInstance and created on its first call; the nested lists, picker
     * and listener live on it.
     */
    private static CityChioceUtils ourInstance;

    public CityChioceUtils() {
    }

    public static CityChioceUtils getInstance() {
        if (ourInstance == null) ourInstance = new CityChioceUtils();
        return ourInstance;
    }

    /**
     * The three levels run in parallel: for province index i, options2Items.get(i) holds its
     * cities and options3Items.get(i).get(j) holds the areas of city j. They stay null until a
     * load in initCity succeeds.
     */
    private List<ProvinceBean> options1Items = null;
    private List<ArrayList<CityBean>> options2Items = null;
    private List<ArrayList<ArrayList<AreaBean>>> options3Items = null;

    /**
     * Picker built by the most recent choiceCityNormal call; each call replaces it with a new one.
     */
    private OptionsPickerView pvOptions;

    public void initCity(Context context) {
        // The JSON load runs on the IO thread and emits only when GetJsonDataUtil reports it
        // finished; with no observeOn, onNext also runs on that IO thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                GetJsonDataUtil.initJsonData(context);
                if (GetJsonDataUtil.isFlag()) {
                    emitter.onNext("获取完成");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        LogUtil.e(s);
                        options1Items = GetJsonDataUtil.getOptions1Items();
                        options2Items = GetJsonDataUtil.getOptions2Items();
                        options3Items = GetJsonDataUtil.getOptions3Items();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("完成");
                    }
                });
    }

    /**
     * 选择省市区
     * op1 ：显示省那个位置
     * op2：显示市区域那个位置
     * op3：显示县区那个位置
     *
     * @param context
     * @param op1     初始值位置
     * @param op2     初始值位置
     * @param op3     初始值位置
     */
    public CityChioceUtils choiceCity(final Context context, final int op1, final int op2, final int op3) {

        // initPositionData maps the starting values to positions on the IO thread; a null result
        // emits nothing, so no picker opens.
        Observable.create(new ObservableOnSubscribe<int[]>() {
            @Override
            public void subscribe(ObservableEmitter<int[]> emitter) throws Exception {
                int[] ints = GetJsonDataUtil.initPositionData(op1, op2, op3);
                if (ints != null) {
                    emitter.onNext(ints);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<int[]>() {
                    @Override
                    public void onNext(int[] value) {
                        // Only a result of exactly three positions opens the picker, read in the
                        // order province, city, area.
                        if (value != null && value.length == 3) {
                            choiceCityNormal(context, value[0], value[1], value[2]);
                        }
                        LogUtil.e("===========onNext===");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("完成");
                    }
                });
        // Returns at once; the picker opens later, when the background step delivers its
        // positions.
        return this;
    }

    /**
     * 选择城市普通入口
     *
     * @param context
     * @param options1
     * @param options2
     * @param options3
     */
    public CityChioceUtils choiceCityNormal(Context context, int options1, int options2, int options3) {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1Items == null) {
                    return;
                }
                // The three indexes pick through the nested lists in turn: with indexes 1, 0, 2
                // the listener gets the second province, its first city, and the third area of
                // that city.
                ProvinceBean provinceBean = options1Items.get(options1);
                //返回的分别是三个级别的选中位置
                CityBean cityBean = options2Items.get(options1).get(option2);
                AreaBean areaBean = options3Items.get(options1).get(option2).get(options3);
                if (cityChoiceLisntenr != null) {
                    cityChoiceLisntenr.seleteAreaBean(provinceBean, cityBean, areaBean);
                }
            }
        })
                .setTitleText("地区选择")
                .setDividerColor(UIUtils.getColor(R.color.divide_line))
                .setTextColorCenter(UIUtils.getColor(R.color.black_333333))
                .setContentTextSize(18)
                .build();

        // The picker is filled and shown only when all three lists are loaded, starting at the
        // positions this method received.
        if (options1Items != null && options2Items != null && options3Items != null) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.setSelectOptions(options1, options2, options3);
            pvOptions.show();
        } else {
            LogUtil.e("--------空数据");
        }
        return this;
    }

    /**
     * 地区回调
     */
    CityChoiceLisntenr cityChoiceLisntenr;

    /**
     * Returns this so the listener can be set in the same chain as choiceCity or choiceCityNormal.
     */
    public CityChioceUtils setCityChoiceLisntenr(CityChoiceLisntenr cityChoiceLisntenr) {
        this.cityChoiceLisntenr = cityChoiceLisntenr;
        return this;
    }

    public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
    }

    /**
     * Receives the province, city and area beans behind the positions chosen in the picker.
     */
    public interface CityChoiceLisntenr {
        public void seleteAreaBean(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean);
    }
}
