package com.zennolio.xuewen.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolio.xuewen.bean.data.AreaBean;
import com.zennolio.xuewen.bean.data.CityBean;
import com.zennolio.xuewen.bean.data.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and area lists of the region picker, read from assets/province.json: an array of
 * provinces {id, provinceName, cities: [{id, provinceId, cityName, districts: [{id, areaName,
 * cityId}]}]}. The three lists are parallel: options2Items.get(p) are the cities of province p,
 * options3Items.get(p).get(c) the areas of its city c.
 */
public class GetJsonDataUtil {

    private static final String FILE_NAME = "province.json";

    private static volatile boolean flag;
    private static List<ProvinceBean> options1Items = new ArrayList<>();
    private static List<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private static List<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    /**
     * Reads and splits the file once; isFlag() tells whether the lists are ready.
     */
    public static synchronized void initJsonData(Context context) {
        if (flag) {
            return;
        }
        List<ProvinceBean> provinces;
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), Charset.forName("UTF-8"))) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e("GetJsonDataUtil: " + e.toString());
            return;
        }
        if (provinces == null) {
            return;
        }
        List<ArrayList<CityBean>> cities = new ArrayList<>();
        List<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> areaLists = new ArrayList<>();
            if (province.getCities() != null) {
                for (CityBean city : province.getCities()) {
                    cityList.add(city);
                    areaLists.add(city.getDistricts() == null ? new ArrayList<AreaBean>() : new ArrayList<>(city.getDistricts()));
                }
            }
            cities.add(cityList);
            areas.add(areaLists);
        }
        options1Items = provinces;
        options2Items = cities;
        options3Items = areas;
        flag = true;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static List<ProvinceBean> getOptions1Items() {
        return options1Items;
    }

    public static List<ArrayList<CityBean>> getOptions2Items() {
        return options2Items;
    }

    public static List<ArrayList<ArrayList<AreaBean>>> getOptions3Items() {
        return options3Items;
    }

    /**
     * The picker positions of the stored province, city and area ids; a part not found gives 0.
     * Null until the data is loaded.
     */
    public static int[] initPositionData(int provinceId, int cityId, int areaId) {
        if (!flag) {
            return null;
        }
        int[] positions = new int[3];
        for (int p = 0; p < options1Items.size(); p++) {
            if (options1Items.get(p).getId() != provinceId) {
                continue;
            }
            positions[0] = p;
            List<CityBean> cityList = options2Items.get(p);
            for (int c = 0; c < cityList.size(); c++) {
                if (cityList.get(c).getId() != cityId) {
                    continue;
                }
                positions[1] = c;
                List<AreaBean> areaList = options3Items.get(p).get(c);
                for (int a = 0; a < areaList.size(); a++) {
                    if (areaList.get(a).getId() == areaId) {
                        positions[2] = a;
                    }
                }
            }
        }
        return positions;
    }
}
