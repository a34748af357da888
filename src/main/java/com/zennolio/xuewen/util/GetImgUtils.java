/*
 * Shows a two-row BottomChioceDialog and routes a tap by which row was hit and by the isGender
 * flag. In gender mode the tap goes to the listener held by the shared instance. Otherwise it
 * starts PictureSelector on the camera or the gallery. showDialog and the setter both return the
 * instance. Because the listener is read only when a row is tapped, it may be set after showDialog
 * in the same chain.
 */
package com.zennolio.xuewen.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.widget.dialog.BottomChioceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-way bottom choice of the profile screens: gender (first or second text to the
 * listener), or camera and album for the head picture. A picture comes back to the activity's
 * onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
public class GetImgUtils {

    private static GetImgUtils ourInstance;
    /**
     * A single field on the shared instance, so the last listener set receives every later gender
     * tap.
     */
    private GetGranderUtilsLisntener lisntener;

    public static GetImgUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new GetImgUtils();
        }
        return ourInstance;
    }

    /**
     * first and second are the texts of the two rows: "男"/"女" when isGender, else "相机"/"选择相册".
     */
    public GetImgUtils showDialog(final Activity activity, final String first, String second, final boolean isGender) {
        List<ImgModel> list = new ArrayList<>();
        list.add(new ImgModel().setName(first));
        list.add(new ImgModel().setName(second));
        final ImgModel firstItem = list.get(0);
        new BottomChioceDialog(activity, list).setOnItemChildClickListener(new BottomChioceDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(ImgModel entry) {
                // Rows are told apart by object identity with the first model, not by text. Two
                // rows with the same text still route to different branches.
                boolean isFirst = entry == firstItem;
                if (isGender) {
                    // With no listener, a gender tap does nothing.
                    if (lisntener == null) {
                        return;
                    }
                    if (isFirst) {
                        lisntener.getMan(entry.getName());
                    } else {
                        lisntener.getWoman(entry.getName());
                    }
                } else if (isFirst) {
                    PictureSelector.create(activity)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // The gallery allows one picture and compresses it like the camera shot. Both
                    // use CHOOSE_REQUEST, so the activity handles either result the same way.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        }).showdialog();
        return this;
    }

    public GetImgUtils setGetGranderUtilsLisntener(GetGranderUtilsLisntener lisntener) {
        this.lisntener = lisntener;
        return this;
    }

    public interface GetGranderUtilsLisntener {
        void getMan(String man);

        void getWoman(String woman);
    }
}
