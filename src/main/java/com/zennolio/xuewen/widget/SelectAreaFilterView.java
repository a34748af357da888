/*
 * A drop-down area filter built from three ListViews: a left list of categories, a center list of
 * the chosen category's entries, and a right list that holds the children of the chosen center
 * entry. setCategoryData fills the lists. Taps pass through the level-1, level-2 and level-3
 * handlers, which keep the last-clicked indices so that a repeated tap is ignored. Each finished
 * pick goes to normalAction4ItemSelect, which slides the panel up and reports the selected
 * category to the listener. The view also watches a search box: typing is debounced through a
 * Handler before a search is flagged, and a tapped search result is reported as a new category
 * entry. Reset and clearSelectStatus return every category to its first entry.
 */
package com.zennolio.xuewen.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.FilterLeftAdapter;
import com.zennolio.xuewen.adapter.FilterRightAdapter;
import com.zennolio.xuewen.adapter.SearchDropWownListAdapter;
import com.zennolio.xuewen.bean.data.FilterData;
import com.zennolio.xuewen.bean.data.FilterEntity;
import com.zennolio.xuewen.bean.data.FilterTwoEntity;
import com.zennolio.xuewen.bean.data.SearchDropWownListData;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaFilterView extends LinearLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    String TAG = "FilterView";
    private Context mContext;
    private FilterData filterData;

    /**
     * Receives item picks, reset, empty-text and loading callbacks; every call site in this class
     * checks it for null first.
     */
    private OnAreaFilterViewListener mOnAreaFilterViewListener;
    // 当前选中的一级分类
    private FilterTwoEntity selectedCategoryEntity;
    @BindView(R.id.btn_reset_new)
    TextView mBtnResetNew;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_center)
    ListView lvCenter;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    private boolean isShowing = false;
    private int filterPosition = -1;
    /**
     * Measured in show's layout pass; until then it is 0, so hide animates translationY from 0 to
     * 0 and the panel does not move.
     */
    private int panelHeight;


    private FilterLeftAdapter leftAdapter;
    private FilterRightAdapter centerAdapter;
    private FilterRightAdapter rightAdapter;

    /**
     * One-shot switch: when false, the next onTextChanged only sets it back to true and starts no
     * search; it is cleared just before a reset or a search-result pick.
     */
    private boolean isNeed2Search = true;

    /**
     * Index of the last tap in each list, with -1 meaning none; level 1 starts at 0 because
     * setCategoryAdapter selects the first category.
     */
    private int mLastLevel1ClickIndex = 0;
    private int mLastLevel2ClickIndex = -1;
    private int mLastLevel3ClickIndex = -1;

    /**
     * True only while the fourth left item (index 3) is selected; it decides whether the right
     * list is used.
     */
    private boolean mIsHas3LevelList;

    /**
     * Guard for gotoSearch; it is cleared again by setSearching(false), showSearchRecyclerView,
     * hideSearchRecyclerView and showSearchEmptyView.
     */
    private boolean isSearching = false;
    private SearchDropWownListAdapter mCitySearchAdapter;

    /**
     * This constructor also calls init, so views are bound through it.
     */
    public SelectAreaFilterView(Context context) {
        super(context);
        init(context);
    }

    public SelectAreaFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectAreaFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    /**
     * Inflates the layout into this view and binds the fields before initView and initListener
     * run, because both of them dereference the bound views.
     */
    private void init(Context context) {
        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.include_drop_view, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    private void initView() {
        llContentListView.setVisibility(VISIBLE);
        // An empty adapter from the start lets restoreLeftCenterRightListStatus clear it before
        // any search has run.
        mCitySearchAdapter = new SearchDropWownListAdapter(new ArrayList<>());
    }

    private void initListener() {
        mBtnResetNew.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // The view's context must be an Activity, or this cast throws ClassCastException.
                KeyBoardUtils.hideSoftInput((Activity) mContext);

                // Blocks a search on the next text change and then restores the lists; the host's
                // reset callback comes last and only when a listener is set.
                isNeed2Search = false;
                //点击重置时，上次筛选结果都清空掉
                restoreLeftCenterRightListStatus();
                if (mOnAreaFilterViewListener == null) {
                    return;
                }

                mOnAreaFilterViewListener.reset();
            }
        });

        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //拦截点击事件，防止点击穿透
                return true;
            }
        });

    }

    private void restoreLeftCenterRightListStatus() {
        LogUtil.d("mLastLevel1ClickIndex = " + mLastLevel1ClickIndex);
        // With no data, or after the level-1 index was set to -1, nothing is restored; the current
        // left category is kept, only its lower selections change.
        if (filterData == null || filterData.getCategory().size() == 0 || mLastLevel1ClickIndex == -1) {
            return;
        }
        selectedCategoryEntity = filterData.getCategory().get(mLastLevel1ClickIndex);
        mLastLevel2ClickIndex = -1;
        mLastLevel3ClickIndex = -1;

        // For each category: clear its selected entry, mark its first entry selected and make it
        // the selected entry, deselect the rest and all their children; entries [A,B,C] end with
        // only A selected.
        for (FilterTwoEntity entity : filterData.getCategory()) {
            LogUtil.d("ffff type = " + entity.getType());
            entity.setSelectedFilterEntity(null);
            if (entity.getList() == null) {
                continue;
            }
            int i = 0;
            for (FilterEntity entity1 : entity.getList()) {
                if (i == 0) {
                    LogUtil.d("ffff 如果是地铁路线（三级列表），则地铁路线的路线列表的第一个item设置为选中状态 = if");
                    entity1.setSelected(true);
                    entity.setSelectedFilterEntity(entity1);
                } else {
                    LogUtil.d("ffff 不实地铁路线（三级列表 = else");
                    entity1.setSelected(false);
                }
                if (entity1.getList() != null && entity1.getList().size() > 0) {
                    LogUtil.d("ffff 三级列表中的数据全部取消选中 = else");
                    for (FilterEntity entity2 : entity1.getList()) {
                        entity2.setSelected(false);
                    }
                }

                i++;
            }

        }

        // Reaching here means setCategoryAdapter got past its empty check, so leftAdapter and
        // centerAdapter exist; rightAdapter exists only after a three-level pick.
        leftAdapter.notifyDataSetChanged();
        centerAdapter.notifyDataSetChanged();
        LogUtil.d("leftAdapter = " + leftAdapter + " centerAdapter = " + centerAdapter + " " + "rightAdapter = " + rightAdapter);
        if (rightAdapter != null)
            rightAdapter.notifyDataSetChanged();

        if (mCitySearchAdapter != null) {
            mCitySearchAdapter.setNewData(new ArrayList<>());
        }
    }

    private void gotoSearch() {
        // Runs when the debounce timer fires; it marks a search as running, so later timer runs
        // return until the flag is cleared.
        if (mOnAreaFilterViewListener == null || isSearching) {
            return;
        }
        isSearching = true;
    }


    //设置区域的左中右
    private void setCategoryAdapter() {
        lvLeft.setVisibility(VISIBLE);
        lvCenter.setVisibility(VISIBLE);
        // Registered before the empty-data check, so the center and right widths are computed on
        // layout even with no categories.
        mLVLeftListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setCenterRightWidth();
            }
        };
        lvLeft.getViewTreeObserver().addOnGlobalLayoutListener(mLVLeftListener);

        final List<FilterTwoEntity> category = filterData.getCategory();
        if (category == null || category.size() == 0) {
            return;
        }
        FilterTwoEntity filterTwoEntityy = category.get(0);
        // The first category is never the fourth, so the right list starts unused.
        mLastLevel1ClickIndex = 0;
        mIsHas3LevelList = false;
        selectedCategoryEntity = filterTwoEntityy.setSelected(true);
        leftAdapter = new FilterLeftAdapter(mContext, category);
        leftAdapter.setSelectedEntity(selectedCategoryEntity);
        lvLeft.setAdapter(leftAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deal1LevelListItemSelect(position, category);
            }
        });
        // The center list shows the selected category's entries when it already has a selected
        // entry, and otherwise the first category's entries.
        if (selectedCategoryEntity.getSelectedFilterEntity() != null) {
            centerAdapter = new FilterRightAdapter(mContext, selectedCategoryEntity.getList());
        } else {
            centerAdapter = new FilterRightAdapter(mContext, category.get(0).getList());
        }
        lvCenter.setAdapter(centerAdapter);

        lvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deal2LevelListItemSelect(position);
            }
        });

    }


    //一级列表的item被点击时
    private void deal1LevelListItemSelect(int position, List<FilterTwoEntity> category) {

        KeyBoardUtils.hideSoftInput((Activity) mContext);

        //如果点击的item和上次点击的item相同，就不作处理
        if (mLastLevel1ClickIndex == position) {
            return;
        }
        //初始化
        mLastLevel1ClickIndex = position;
        mLastLevel2ClickIndex = -1;
        mLastLevel3ClickIndex = -1;

        // Worked case: position 3 gives 3 + 1 == 4, so true; any other row gives false.
        mIsHas3LevelList = mLastLevel1ClickIndex + 1 == 4;//为第4条时，即为地铁路线,选中地铁路线样式时需要右边3级栏

        mLastLevel1ClickIndex = position;

        selectedCategoryEntity = category.get(position);
        leftAdapter.setSelectedEntity(selectedCategoryEntity);
        //地铁路线，二级列表

        centerAdapter = new FilterRightAdapter(mContext, selectedCategoryEntity.getList(), mIsHas3LevelList);


        // A category with no entries shows an empty center list and hides the right list, and no
        // item is reported.
        if (selectedCategoryEntity == null || selectedCategoryEntity.getList() == null || selectedCategoryEntity.getList().size() <= 0) {
            lvCenter.setAdapter(centerAdapter);
            lvRight.setVisibility(INVISIBLE);
            return;
        }
        if (mIsHas3LevelList){
            // In a three-level category the first entry is preselected, so the center list shows a
            // highlight and the right list has children to show.
            selectedCategoryEntity.setSelectedFilterEntity(selectedCategoryEntity.getList().get(0));
            centerAdapter.setSelectedEntity(selectedCategoryEntity.getSelectedFilterEntity());
        }
        lvCenter.setAdapter(centerAdapter);
        lvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deal2LevelListItemSelect(position);
            }
        });
        if (mIsHas3LevelList) {
            lvRight.setVisibility(VISIBLE);
            // Center and right each get mLvRightCenterWidth; e.g. a 1080 px screen with a 360 px
            // left list gives (1080 - 360) / 2 = 360 each.
            lvRight.setLayoutParams(new LayoutParams(mLvRightCenterWidth, LayoutParams.MATCH_PARENT));
            lvCenter.setLayoutParams(new LayoutParams(lvRight.getVisibility() == View.VISIBLE ? mLvRightCenterWidth : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            // The right list starts with the first center entry's children; setting the level-2
            // index to 0 makes a tap on that entry a no-op.
            rightAdapter = new FilterRightAdapter(mContext, selectedCategoryEntity.getList().get(0).getList());
            mLastLevel2ClickIndex = 0;//地铁线路的时候，二级列表默认选中第一项
            lvRight.setAdapter(rightAdapter);
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Reads the field at tap time, so it follows whichever center entry was picked
                    // last.
                    deal3LevelListItemSelect(mLastLevel2ClickIndex, position);
                }
            });
        } else {
            lvRight.setVisibility(INVISIBLE);
            lvRight.setLayoutParams(new LayoutParams(mLvRightCenterWidth, LayoutParams.MATCH_PARENT));
            // With the right list invisible, the center list takes MATCH_PARENT width instead of
            // half.
            lvCenter.setLayoutParams(new LayoutParams(lvRight.getVisibility() == View.VISIBLE ? mLvRightCenterWidth : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }


    }

    //二级列表的item被点击时
    private void deal2LevelListItemSelect(int position2Level) {
        LogUtil.d("deal2LevelListItemSelect position2Level = " + position2Level);
        // A second tap on the same center row is ignored.
        if (mLastLevel2ClickIndex == position2Level) {
            return;
        }

        if (selectedCategoryEntity.getList() == null) {
            return;
        }
        mLastLevel2ClickIndex = position2Level;


        KeyBoardUtils.hideSoftInput((Activity) mContext);
        //清除2级列表中上次选中的item的选中状态,将选中的修改为此次选中
        restoreLevel2SelectedStatus();
        // restoreLevel2SelectedStatus sets the index to -1, so it is stored again here.
        mLastLevel2ClickIndex = position2Level;
        selectedCategoryEntity.setSelectedFilterEntity(selectedCategoryEntity.getList().get(position2Level));
        centerAdapter.setSelectedEntity(selectedCategoryEntity.getSelectedFilterEntity());
        // Two-level categories finish here: the panel slides up and the pick is reported.
        if (!mIsHas3LevelList) {
            normalAction4ItemSelect();
            return;
        }
        //清除3级列表中上次选中的item的选中状态
        restoreLevel3SelectedStatus();
        // A three-level pick swaps in a new right adapter over the chosen entry's children;
        // nothing is reported until a right item is tapped.
        List<FilterEntity> list = centerAdapter.getSelectedEntity().getList();
        rightAdapter = new FilterRightAdapter(mContext, list);
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deal3LevelListItemSelect(mLastLevel2ClickIndex, position);
            }
        });
    }

    //三级列表的item被点击时
    private void deal3LevelListItemSelect(int position2Level, int position3Level) {
        LogUtil.d("deal3LevelListItemSelect position2Level = " + position2Level + " position3Level = " + position3Level);

        if (mLastLevel3ClickIndex == position3Level) {
            return;
        }
        // A repeated tap on the same right row returns above; a new row is saved before the
        // selection is applied.
        mLastLevel3ClickIndex = position3Level;
        KeyBoardUtils.hideSoftInput((Activity) mContext);
        //选中item，位置为-1时取第一项
        int index = position3Level == -1 ? 0 : position3Level;
        // Stores the tapped child as the selected entry of the current center entry, so the
        // reported category carries both levels.
        selectedCategoryEntity.getSelectedFilterEntity().setSelectedFilterEntity(selectedCategoryEntity.getSelectedFilterEntity().getList().get(index));
        rightAdapter.setSelectedEntity(selectedCategoryEntity.getSelectedFilterEntity().getSelectedFilterEntity());

        normalAction4ItemSelect();

    }

    //恢复1级列表的item选中状态
    private void restoreLevel1SelectedStatus() {
        if (leftAdapter.getSelectedEntity() != null) {
            mLastLevel1ClickIndex = -1;
            leftAdapter.getSelectedEntity().setSelected(false);
        }
    }

    //恢复2级列表的item选中状态
    private void restoreLevel2SelectedStatus() {
        // Clears the highlight on the center adapter's selected entry and resets the level-2
        // index; it does nothing when there is no adapter or no selection.
        if (centerAdapter == null) {
            return;
        }
        if (centerAdapter.getSelectedEntity() != null) {
            mLastLevel2ClickIndex = -1;
            centerAdapter.getSelectedEntity().setSelected(false);
        }
    }

    //恢复3级列表的item选中状态
    private void restoreLevel3SelectedStatus() {
        if (rightAdapter == null) {
            return;
        }
        if (rightAdapter.getSelectedEntity() != null) {
            mLastLevel3ClickIndex = -1;
            rightAdapter.getSelectedEntity().setSelected(false);
        }
    }


    private void normalAction4ItemSelect() {
        // Hides before reporting; the boolean tells the listener whether the category's selected
        // entry has a selected child of its own.
        hide();

        if (mOnAreaFilterViewListener != null) {
            mOnAreaFilterViewListener.onAreaItemClick(mIsHas3LevelList, selectedCategoryEntity);
        }
    }

    public void setCategoryData(List<FilterTwoEntity> data) {
        // The FilterData holder is reused; each call rebuilds the adapters and selects the first
        // category again.
        if (filterData == null) {
            filterData = new FilterData();
        }
        filterData.setCategory(data);
        setCategoryAdapter();
    }


    private void show() {
        isShowing = true;
        llContentListView.setVisibility(View.VISIBLE);
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    public void hide() {
        isShowing = false;

        // Slides the panel up by its measured height over 200 ms; its visibility stays unchanged.
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    private int mLvRightCenterWidth;

    int lvLeftWidth = 0;

    //设置中间布局和右侧
    public void setCenterRightWidth() {
        lvLeftWidth = lvLeft.getWidth();
        mLvRightCenterWidth = (DensityUtils.getScreenWidth(mContext) - lvLeftWidth) / 2;
        lvRight.setLayoutParams(new LayoutParams(mLvRightCenterWidth, LayoutParams.MATCH_PARENT));
        lvCenter.setLayoutParams(new LayoutParams(lvRight.getVisibility() == View.VISIBLE ? mLvRightCenterWidth : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (lvLeftWidth != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lvLeft.getViewTreeObserver().removeOnGlobalLayoutListener(mLVLeftListener);
            mLVLeftListener = null;
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mLVLeftListener;

    boolean measure;

    /**
     * Time of the last keystroke that was accepted as the start of a new debounce window.
     */
    private long lastMills;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    /**
     * The no-argument Handler uses the Looper of the thread that builds the view, so gotoSearch
     * runs on that thread.
     */
    private Handler mHandler = new Handler();

    private int DELTA_MILLS_SEARCH = 250;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //如果筛选区域和搜索区域联动，则需要判断isNeed2Search
        if (!isNeed2Search) {
            isNeed2Search = true;
            return;
        }
        // Empty text shows the list panel again and starts no search.
        if (TextUtils.isEmpty(s.toString())) {
            llContentListView.setVisibility(View.VISIBLE);
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Both branches schedule gotoSearch 250 ms later, but only the else branch cancels what is
        // pending; keys at 0 and 100 ms give one search at 350 ms, while keys at 0 and 300 ms give
        // two.
        if (currentTime - lastMills > DELTA_MILLS_SEARCH) {
            lastMills = currentTime;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoSearch();
                }
            }, DELTA_MILLS_SEARCH);
        } else {
            // Passing null removes every pending callback on this Handler, not just search runs.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoSearch();
                }
            }, DELTA_MILLS_SEARCH);
        }


    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the text after the edit, so this fires when the box becomes empty.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            // Empty text also tells the host and shows the lists; non-empty text does nothing
            // here.
            if (mOnAreaFilterViewListener != null) {
                mOnAreaFilterViewListener.onEditTextEmpty();
            }
            llContentListView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus in the search box hides the lists, and losing focus shows them again.
        if (hasFocus) {
            llContentListView.setVisibility(View.INVISIBLE);
        } else {
            llContentListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks from the filter to its host, set through setOnAreaFilterViewListener.
     */
    public interface OnAreaFilterViewListener {

        /**
         * Item点击事件
         *
         * @param mIsHas3LevelList
         * @param filterTwoEntity
         */
        void onAreaItemClick(boolean mIsHas3LevelList, FilterTwoEntity filterTwoEntity);

        /**
         * 搜索框的内容为空
         */
        void onEditTextEmpty();

        /**
         * Called only when a search returns a non-empty result list.
         */
        void hideLoading();

        /**
         * 重置
         */
        void reset();

        /**
         * EmptyView
         *
         * @param message
         * @param clickListener
         */
        void showEmpty(String message, OnClickListener clickListener);

    }

    public void setOnAreaFilterViewListener(OnAreaFilterViewListener onAreaFilterViewListener) {
        this.mOnAreaFilterViewListener = onAreaFilterViewListener;
    }


    /**
     * Runs the same restore as the reset button, but skips hiding the keyboard, the search switch
     * and the reset callback.
     */
    public void clearSelectStatus() {
        restoreLeftCenterRightListStatus();
    }

    /**
     * The host calls this with false so that the next debounced search can run.
     */
    public void setSearching(boolean searching) {
        isSearching = searching;
    }

    public void showSearchRecyclerView(List<SearchDropWownListData> data) {
        setSearching(false);

        // Search results replace the lists; a fresh adapter holds the new data and its click
        // handler.
        llContentListView.setVisibility(View.INVISIBLE);
        mCitySearchAdapter = new SearchDropWownListAdapter(data);
        mCitySearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KeyBoardUtils.hideSoftInput((Activity) mContext);

                List<SearchDropWownListData> list = mCitySearchAdapter.getData();
                //隐藏列表
                hideSearchRecyclerView();
                if (mOnAreaFilterViewListener == null) {
                    return;
                }
                // The tapped result becomes a new FilterTwoEntity whose selected entry's key is
                // the result's name, reported as a two-level pick.
                String name = list.get(position).getName();
                FilterTwoEntity twoEntity = new FilterTwoEntity();
                FilterEntity entity = new FilterEntity();
                entity.setKey(name);
                twoEntity.setSelectedFilterEntity(entity);
                // Blocks a search on the next text change, then resets the lists before reporting.
                isNeed2Search = false;
                restoreLeftCenterRightListStatus();

                mOnAreaFilterViewListener.onAreaItemClick(false, twoEntity);
            }
        });
        // An empty result only shows a toast; hideLoading is called only for non-empty results.
        if (data.isEmpty()) {
            ToastUtil.showToast("没有搜索到...");
            if (mOnAreaFilterViewListener == null) {
                return;
            }
        } else {
            if (mOnAreaFilterViewListener == null) {
                return;
            }
            mOnAreaFilterViewListener.hideLoading();
        }
    }

    public void hideSearchRecyclerView() {
        // Allows a new search and shows the lists again.
        isSearching = false;
        llContentListView.setVisibility(View.VISIBLE);

    }

    public void showSearchEmptyView() {
        isSearching = false;


    }


}
