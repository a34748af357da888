/*
 * Binds a mixed home-screen list to its row layouts: a photo banner with search entry, menu
 * shortcuts, section titles, course cards in three layouts, a horizontal tag strip, a nested news
 * list and single images. The constructor maps each item type to a layout, and convert sends every
 * row to the method for its type. Each row reads its own payload from item.mData and casts it to
 * the type that row needs. Course-card clicks record the tapped course id in mPreCourseId, so the
 * player is told whether the same course was opened again.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.xuewen.base.BaseApplication;
import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.HomeModelData;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.ui.activity.AboutActivity;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.HotCourseActivity;
import com.zennolio.xuewen.ui.activity.HotNewsListActivity;
import com.zennolio.xuewen.ui.activity.SerachCourseActivity;
import com.zennolio.xuewen.ui.activity.SerachCourseResultActivity;
import com.zennolio.xuewen.ui.activity.Serach_Course_DrawerLayoutActivity;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.imageloader.GlideImageLoader;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.Random;

/**
 * The payload in each MultiItem's mData must match its type: CourseData for course cards,
 * HomeModelData for the new titles, a String for old titles, section titles and single images, a
 * List of ImgModel for the banner, and a plain List for the tag strip and news rows. A mismatch
 * fails at the cast in the bind method.
 */
public class Home2Adapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>{
    /**
     * Each value must be unique, because it picks both the layout set in the constructor and the
     * branch taken in convert.
     */
    public final static int TYPE_TOP = 0;
    public final static int TYPE_TOP_Title = 1;
    public final static int TYPE_top_Content = 2;
    public final static int TYPE_top_Study = 3;
    public final static int TYPE_top_Content_ONE = 4;
    public final static int TYPE_IMG_ONE = 5;
    public final static int TYPE_lINE = 6;
    public final static int TYPE_TOP_Title_old =7;
    public final static int TYPE_TOP_Mune=8;
    public final static int TYPE_Hot_news=9;
    public final static int TYPE_Title=10;
    public final static int TYPE_top_Content_2=11;
    /**
     * colorIndex is the colour index drawn for the current card and lastColorIndex the one drawn
     * for the card bound before it.
     */
    int colorIndex=0;
    int lastColorIndex=0;
    /**
     * Colour resource ids for the content-2 cards. The random pick in settop_Content_2 uses
     * indices 0 to 4, and the image load there passes entries 3 and 1.
     */
    int[] Rcolor=new int[]{R.color.xuewen_color_bg,R.color.xuewen_color_ff382b30,R.color.xuewen_color_ff2e2b38,R.color.xuewen_color_ff191a1f,R.color.xuewen_color_ff2b3038,R.color.xuewen_color_ff4f4c57};
    /**
     * Holds the Banner from the last banner row that had images. A row with a null or empty list
     * leaves it unchanged.
     */
    private Banner banner;
    private LinearLayout l_search;
    /**
     * Id of the course tapped most recently through any card or title in this adapter. Every click
     * listener shares it and compares against it to set the key_current_audio extra.
     */
    private String mPreCourseId = "";
    /**
     * Both values are read from DbUtil once, when the adapter is built. Later changes to the
     * stored company or user are not seen by this instance.
     */
    private Company company = DbUtil.getCompany();
    private User user = DbUtil.getUser();

    /**
     * The registration order does not matter. Only the type-to-layout pairs count, and a type with
     * no pair here has no layout to inflate.
     */
    public Home2Adapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_banner2);
        addItemType(TYPE_TOP_Mune, R.layout.item_home_mune);
        addItemType(TYPE_Title, R.layout.item_home_title2);
        addItemType(TYPE_Hot_news, R.layout.item_home_hot_news);
        addItemType(TYPE_TOP_Title_old, R.layout.item_home_title);
        addItemType(TYPE_TOP_Title, R.layout.item_home_title_new);
        addItemType(TYPE_top_Content_2, R.layout.item_home_content2);
        addItemType(TYPE_top_Content_ONE, R.layout.item_course);
        addItemType(TYPE_top_Content, R.layout.item_home_content);
        addItemType(TYPE_top_Study, R.layout.item_recyclerview_nopadding);
        addItemType(TYPE_IMG_ONE, R.layout.item_course_imgs);
        addItemType(TYPE_lINE, R.layout.item_home_line);
    }
    /**
     * Used for TYPE_top_Content_ONE rows, which inflate item_course. It fills the cover, the name
     * and the learner count, then shows either the learned percentage or the price.
     */
    private void settoprecontent(final BaseViewHolder holder, MultiItem item) {
        final CourseData data= (CourseData) item.mData;
        ImageView iv_image=holder.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, data.getCover_photo_all(),iv_image);
        holder.setText(R.id.tv_title, data.getCourse_name());
        holder.setText(R.id.tv_learn_num, data.getTotal()+"人学习");
        // A course with progress shows "已学 N%" and hides the price block. A course with no
        // progress shows the price instead, so only one of the two is ever visible.
        if (data.getPercentage()>0){
            holder.setVisible(R.id.tv_start,true);
            holder.setVisible(R.id.l_learn_detail,false);
            holder.setText(R.id.tv_start, "已学" + data.getPercentage() + "%");
        } else {
            holder.setVisible(R.id.tv_start, false);
            holder.setVisible(R.id.l_learn_detail,true);
            // The amount is a string parsed as a double, so a non-numeric value throws here. For
            // example "9.9" shows "¥9.9" in the accent colour, and "0" shows "免费" in green.
            holder.setText(R.id.tv_status,Double.valueOf(data.getAmount())>0?"¥"+data.getAmount():"免费");
            holder.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(data.getAmount())==0?R.color.green:R.color.colorAccent));
        }
        // The tag stores the layout position at bind time, so the click listener can check that
        // the view still belongs to the row it was bound for.
        holder.setTag(R.id.ll_root_view,holder.getLayoutPosition());
        holder.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player opens only when the bound position equals the holder's current
                // position. A row that has moved since it was bound ignores the tap, and the
                // tapped id is still recorded below.
                if ((Integer) v.getTag()==holder.getLayoutPosition()){
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", "" + data.getId());
                    bundle.putString("colurseImg", data.getCover_photo_all());
                    // The flag is true when the tapped course differs from the one tapped before.
                    // Tapping the same card twice sends false the second time.
                    bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                // The id is recorded after the check, so the next tap compares against this
                // course.
                mPreCourseId = data.getId();
            }
        });
    }
    /**
     * Binds TYPE_top_Content rows (item_home_content) with the same fields, price rule and click
     * handling as settoprecontent.
     */
    private void setContent(final BaseViewHolder holder, MultiItem item) {
        final CourseData data= (CourseData) item.mData;
        ImageView iv_image=holder.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, data.getCover_photo_all(),iv_image);
        holder.setText(R.id.tv_title, data.getCourse_name());
        holder.setText(R.id.tv_learn_num, data.getTotal()+"人学习");
        if (data.getPercentage()>0){
            holder.setVisible(R.id.tv_start,true);
            holder.setVisible(R.id.l_learn_detail,false);
            holder.setText(R.id.tv_start, "已学" + data.getPercentage() + "%");
        } else {
            holder.setVisible(R.id.tv_start, false);
            holder.setVisible(R.id.l_learn_detail,true);
            holder.setText(R.id.tv_status,Double.valueOf(data.getAmount())>0?"¥"+data.getAmount():"免费");
            holder.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(data.getAmount())==0?R.color.green:R.color.colorAccent));
        }
        holder.setTag(R.id.ll_root_view,holder.getLayoutPosition());
        holder.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Integer) v.getTag()==holder.getLayoutPosition()){
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", "" + data.getId());
                    bundle.putString("colurseImg", data.getCover_photo_all());
                    bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                mPreCourseId = data.getId();
            }
        });
    }

    /**
     * Binds TYPE_TOP_Title rows. It shows the title, an optional full-width cover, and a click
     * target chosen by the HomeModelData type field.
     */
    private void settoptitle(final BaseViewHolder holder, MultiItem item) {

        final HomeModelData data= (HomeModelData) item.mData;

        holder.setText(R.id.tv_title, data.getTitle());
        ImageView iv_image=holder.getView(R.id.iv_image);
        RelativeLayout rl_root_view=holder.getView(R.id.rl_root_view);
        // With no cover URL the image is hidden, and the row shrinks to the title only.
        if (!TextUtils.isEmpty(data.getCover_all())){
            // The tag holds the id of the item last bound to this root view, and before the first
            // bind it reads as "null". The image is resized only when the view is first used or
            // switches to a different item, which skips repeat layout passes on rebinds.
            if (!((""+rl_root_view.getTag()).equals(data.getId()))){
                ViewGroup.LayoutParams linearParams = iv_image.getLayoutParams();
                linearParams.width= DensityUtils.getDisplayWidth(mContext);
                // Height is a third of the screen width plus 40 pixels. A 1080-pixel-wide display
                // gives 1080/3+40 = 400.
                linearParams.height = linearParams.width/3+40;
                iv_image.setLayoutParams(linearParams);
            }
            ImageLoader.loadImage(mContext, data.getCover_all(), iv_image, R.mipmap.default_banner, R.mipmap.default_banner);
            iv_image.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.GONE);
        }

        // Setting the tag after the resize check keeps that check comparing against the previous
        // item's id.
        rl_root_view.setTag(data.getId());
        rl_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the view's tag is still this item's id, that is, until the view
                // is bound to a different item.
                if(("" + v.getTag()).equals(data.getId())) {
                    // Type "0" opens the drawer search screen with the whole HomeModelData as a
                    // serializable extra. Any other type opens the player, with type_val as the
                    // course id.
                    if ("0".equals(data.getType())) {
                        Intent intent = new Intent(mContext, Serach_Course_DrawerLayoutActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("Data_Course_Model",data);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", data.getType_val());
                        bundle.putString("colurseImg", data.getCover_all());
                        bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getId()));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    mPreCourseId = data.getId();
                }
            }
        });


    }
    private void setTopHead(BaseViewHolder holder, MultiItem item) {
        holder.addOnClickListener(R.id.layout_profile);
        ImageView iv_user=holder.getView(R.id.iv_user);
        if (user != null && company != null) {
            ImageLoader.loadCircleImage(mContext, user.getPicture(), iv_user);
            holder.setText(R.id.tv_name, company.getCo_contacts());
            holder.setText(R.id.tv_title, company.getCo_name());

        }
    }


    /**
     * Sets up the auto-playing banner and the search bar on the top row. A null or empty image
     * list returns before either is touched, leaving the previous banner and listeners in place.
     */
    private void setBanner(BaseViewHolder holder, MultiItem item) {
        final List<ImgModel> img= (List<ImgModel>) item.mData;
        if (img==null||img.isEmpty()){
            return;
        }
        banner = (Banner) holder.getView(R.id.my_img_banner);
        l_search = (LinearLayout) holder.getView(R.id.l_search);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(img);
        //设置轮播时间
        banner.setDelayTime(3000);

        // 开始调用组件实例
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against a click position outside the list captured when this listener was
                // created.
                if (position>=img.size()){
                    return;
                }
                ImgModel imgModel = img.get(position);
                LogUtil.e("-----------" + imgModel.getLink());
                Intent intent;
                // An app URL containing "open=model" opens the player directly. The course id is
                // taken as everything after the first "id=", so "x?open=model&id=42" yields "42".
                if (imgModel.getAppurl().contains("open=model")) {
                    String courseId=imgModel.getAppurl().substring(imgModel.getAppurl().indexOf("id=") + 3);
                    intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", courseId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else{
                    // Without a model URL, a non-empty link opens the company detail screen with
                    // the link and is logged through AnalyticsUtils. An empty link falls back to
                    // the About screen.
                    if (!TextUtils.isEmpty(imgModel.getLink())) {
                        intent = new Intent(mContext, CompanyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("/JLY/video", imgModel.getLink());
                        AnalyticsUtils.onBanner(mContext, imgModel.getLink());
                        intent.putExtras(bundle);
                    } else {
                        intent = new Intent(mContext, AboutActivity.class);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
        // The search bar in the banner row always opens the search result screen, with no extras.
        l_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SerachCourseResultActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Gives the host the Banner created at the last banner bind, or the one set through setBanner.
     * It stays null until one of these happens.
     */
    public Banner getBanner() {
        return banner;
    }

    /**
     * Replaces the stored banner and returns this adapter, so calls can be chained.
     */
    public Home2Adapter setBanner(Banner banner) {
        this.banner = banner;
        return this;
    }

    private void updateLinearPosition(List<ImgModel> datas, LinearLayout linear, int currentItem) {
        if (datas == null || datas.size() == 0)
            return;
        if (linear.getChildCount() != datas.size()) {
            ImageView imageView;
            int sub = linear.getChildCount() - datas.size();
            boolean isAdd = sub < 0;
            sub = Math.abs(sub);
            for (int i = 0; i < sub; i++) {
                if (isAdd) {
                    imageView = new ImageView(BaseApplication.getContext());
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imgParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_4);
                    imageView.setLayoutParams(imgParams);
                    imageView.setBackgroundResource(R.drawable.shape_gray);
                    linear.addView(imageView);
                } else {
                    linear.removeViewAt(0);
                }
            }
        }
        for (int i = 0; i < linear.getChildCount(); i++) {
            if (i == currentItem % datas.size()) {
                linear.getChildAt(i).setBackgroundResource(R.drawable.shape_bule);
            } else {
                linear.getChildAt(i).setBackgroundResource(R.drawable.shape_gray);
            }
        }
    }
    /**
     * Dispatches each row by item type to its bind method. Every type registered in the
     * constructor has a branch, and an unknown type binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItem item) {
        if (item.getItemType() == TYPE_TOP) {
            setBanner(holder, item);
        } else if( item.getItemType() ==TYPE_TOP_Title){
            settoptitle(holder, item);
        } else if( item.getItemType() ==TYPE_top_Content){
            setContent(holder, item);
        } else if( item.getItemType() ==TYPE_top_Study){
            setStudy(holder,item);
        } else if( item.getItemType() ==TYPE_top_Content_ONE){
            setOneCourse(holder,item);
        } else if( item.getItemType() ==TYPE_IMG_ONE){
            setOneImg(holder,item);
        }else if( item.getItemType() ==TYPE_lINE){
            setOneLine(holder,item);
        } else if( item.getItemType() ==TYPE_TOP_Title_old){
            setOldTitle(holder,item);
        } else if( item.getItemType() ==TYPE_TOP_Mune){
            setMune(holder,item);
        } else if( item.getItemType() ==TYPE_Hot_news){
            setHotNews(holder,item);
        }else if( item.getItemType() ==TYPE_Title){
            setTitle(holder,item);
        }else if( item.getItemType() ==TYPE_top_Content_2){
            settop_Content_2(holder,item);
        }
    }

    /**
     * Registers the four menu entries as child-click targets. Their taps go to the adapter's
     * item-child click listener, which the hosting screen must set.
     */
    private void setMune(BaseViewHolder holder, MultiItem item) {
   holder.addOnClickListener(R.id.l_quality_courses)
           .addOnClickListener(R.id.l_workplace)
           .addOnClickListener(R.id.l_physical_store)
           .addOnClickListener(R.id.l_audio_lessons);

    }

    /**
     * A fresh StudyLableAdapter and horizontal layout manager are created on every bind. If the
     * list is null or empty, the RecyclerView keeps whatever adapter it had before.
     */
    private void setStudy(BaseViewHolder holder, MultiItem item) {
        RecyclerView recyclerView=holder.getView(R.id.recyclerView);
        final List types= (List) item.mData;
        recyclerView.setTag(holder.getLayoutPosition());
        if (types != null && types.size() > 0) {
            StudyLableAdapter studyLableAdapter = new StudyLableAdapter(types);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(studyLableAdapter);
        }
    }

    /**
     * Binds TYPE_top_Content_2 cards: title, author name, duration, learner count, price, and a
     * randomly coloured card background behind the cover.
     */
    private void settop_Content_2(final BaseViewHolder helper,  MultiItem item) {
        final CourseData data= (CourseData) item.mData;
        helper.setText(R.id.tv_title, data.getCourse_name());
        helper.setText(R.id.tv_name, data.getName());
        helper.setText(R.id.tv_time, data.getTime_length());
        helper.setText(R.id.tv_type1, data.getTotal() + "人学习");
        // setGone with false hides the count entirely, so a course with zero learners shows no
        // "0人学习" label.
        helper.setGone(R.id.tv_type1, data.getTotal() != 0);
        // The same price rule as the other cards, but with green1 for free courses and orange4 for
        // paid ones.
        helper.setText(R.id.tv_money,Double.valueOf(data.getAmount())>0?"¥"+data.getAmount():"免费");
        helper.setTextColor(R.id.tv_money, UIUtils.getColor(Double.valueOf(data.getAmount())==0?R.color.green1:R.color.orange4));
        helper.setTag(R.id.layout_profile,helper.getLayoutPosition());
        CardView layout=helper.getView(R.id.layout_profile);
       // nextInt(5) returns 0 to 4, so only the first five colours in Rcolor can be picked for the
       // card.
       colorIndex=Math.abs(new Random().nextInt(5));
        // lastColorIndex keeps the previous card's index across binds. On a repeat the index is
        // drawn once more, which lowers the chance of two neighbouring cards sharing a colour but
        // does not rule it out.
        if (lastColorIndex==colorIndex){
            colorIndex=Math.abs(new Random().nextInt(5));
        }
        // Saved for the next card bound, whichever row that turns out to be.
        lastColorIndex=colorIndex;

        layout.setCardBackgroundColor(UIUtils.getColor(Rcolor[colorIndex]));
        ImageView iv_bg=helper.getView(R.id.iv_bg);
        // Loads the cover into the background image and passes two Rcolor entries as the extra
        // resource arguments to ImageLoader.
        ImageLoader.loadImage(mContext,data.getCover_photo_all(), iv_bg, Rcolor[3], Rcolor[1]);
        helper.setOnClickListener(R.id.layout_profile, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Integer)view.getTag()==helper.getLayoutPosition()){
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId",""+data.getId());
                    bundle.putString("colurseImg", data.getCover_photo_all());
                    bundle.putBoolean("key_current_audio",!TextUtils.equals(mPreCourseId, data.getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                mPreCourseId = data.getId();
            }
        });
    }

    /**
     * Binds TYPE_Title rows from a String payload. It shows a "more" link only for the two titles
     * that have a list screen behind them.
     */
    private void setTitle(BaseViewHolder holder, MultiItem item) {
        if (item!=null){
            final String title= (String) item.mData;
            holder.setText(R.id.tv_title, title);
            TextView tv_more=holder.getView(R.id.tv_more);
            // The title's text decides the behaviour, so these strings must match exactly what the
            // data source supplies.
            if (title.equals("近期上线")||title.equals("热门课程")){
                tv_more.setVisibility(View.VISIBLE);
            }else{
                tv_more.setVisibility(View.GONE);
            }

            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Both cases open HotCourseActivity with the title. key_type is 1 for "近期上线"
                    // and 2 for "热门课程", and any other title does nothing on tap.
                    switch (title){
                        case "近期上线":
                            intent = new Intent(mContext, HotCourseActivity.class);
                            intent.putExtra("key_title", title);
                            intent.putExtra("key_type",1);
                            mContext.startActivity(intent);
                            break;
                        case "热门课程":
                            intent = new Intent(mContext, HotCourseActivity.class);
                            intent.putExtra("key_title", title);
                            intent.putExtra("key_type",2);
                            mContext.startActivity(intent);
                            break;
                    }

                }
            });
        }
    }

    /**
     * Binds the news row. It builds a new vertical HotNewsAdapter when the list has entries, and a
     * null or empty list leaves the previous adapter in place.
     */
    private void setHotNews(BaseViewHolder holder, MultiItem item) {
        List types= (List) item.mData;
        RecyclerView recyclerView=holder.getView(R.id.recycler_view);
        TextView tv_more=holder.getView(R.id.tv_more);
        recyclerView.setTag(holder.getLayoutPosition());
        if (types != null && types.size() > 0) {
            HotNewsAdapter hotNewsAdapter = new HotNewsAdapter(types);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(hotNewsAdapter);

        }
        // The "more" link is wired on every bind, whether or not any news was shown, and always
        // opens the full news list.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(mContext,HotNewsListActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds TYPE_TOP_Title_old rows. The "more" link opens the course search screen sorted by the
     * order_type matching the title.
     */
    private void setOldTitle(final BaseViewHolder helper, MultiItem item) {
        final String title= (String) item.mData;
        helper.setText(R.id.tv_title,title);
        helper.setTag(R.id.tv_more, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same position check as the course cards. A row that moved since it was
                // bound ignores the tap.
                if ((Integer)view.getTag()!=helper.getLayoutPosition()){
                    return;
                }
                Intent intent;
                // "热门课程" sends order_type "2" and "最新课程" sends "1". Any other title leaves the tap
                // with no effect.
                if (title.equals("热门课程")){
                    intent = new Intent(mContext, SerachCourseActivity.class);
                    intent.putExtra("order_type","2");
                    mContext.startActivity(intent);
                }else if (title.equals("最新课程")){
                    intent = new Intent(mContext, SerachCourseActivity.class);
                    intent.putExtra("order_type","1");
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * The payload is the image URL itself, and default_banner is passed as the image's fallback
     * resource.
     */
    private void setOneImg(BaseViewHolder holder, MultiItem item) {
        String img= (String) item.mData;
        ImageView iv_image=holder.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext,img , iv_image, R.mipmap.default_banner);
    }

    /**
     * Single-course rows reuse the card binding in settoprecontent, so both share its fields,
     * price rule and click handling.
     */
    private void setOneCourse(BaseViewHolder holder,  MultiItem item) {
        settoprecontent(holder, item);
    }

    private void setHotCourse(BaseViewHolder holder, MultiItem item) {
        RecyclerView recyclerView=holder.getView(R.id.recyclerView);
        List<CourseData> types= (List<CourseData>) item.mData;
        recyclerView.setTag(holder.getLayoutPosition());
    }

    private void setOneLine(BaseViewHolder holder,  MultiItem item) {


    }
}
