/*
 * Lists the audio entries of one course and marks which ones were played and which one is playing
 * now. The course id comes in through the chained setters, and the list is requested from
 * ApiService the first time the fragment becomes visible. The response is marked against the
 * played history and the current entry before it reaches the adapter. A tap records the entry,
 * hands the list and the entry to the shared MyMusicView from MusicSuperPlayerMannger, and
 * re-marks the rows. That view reports later track changes back through play, which does the same
 * marking.
 */
package com.zennolio.xuewen.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseMusicAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.widget.MyMusicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程音频列表
 */
public class MusicFragment extends BaseFragment {

    /**
     * Built over list in initViewsAndEvents. changeData later gives both the adapter and the list
     * field the new list, so adapter.getData() and list refer to the same instance.
     */
    CourseMusicAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home)
    RelativeLayout home;
    List<CourseMusic> list = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    /**
     * Entry last tapped or reported by the player; rows with its id get the playing mark.
     */
    private CourseMusic courseMusic;

    private int mPosition = -1;
    /**
     * Course id used for the request. If it is empty, getCourseMusicList returns without loading.
     */
    private String course_i = "";

    public String getCourse_i() {
        return course_i;
    }

    /**
     * The setters return this so a caller can configure the fragment in one chain before it is
     * shown.
     */
    public MusicFragment setCourse_i(String course_i) {
        this.course_i = course_i;
        return this;
    }

    public CourseMusic getCourseMusic() {
        return courseMusic;
    }

    public MusicFragment setCourseMusic(CourseMusic courseMusic) {
        this.courseMusic = courseMusic;
        return this;
    }

    public List<CourseMusic> getAlredylist() {
        return alredylist;
    }

    public MusicFragment setAlredylist(List<CourseMusic> alredylist) {
        this.alredylist = alredylist;
        return this;
    }

    /**
     * History of entries played in this view. It is appended on every tap or player callback
     * without removing repeats, and repeats do not change the marks.
     */
    List<CourseMusic> alredylist = new ArrayList<>();

    /**
     * The list is fetched on first visibility only, using whatever course_i was set by then.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        getCourseMusicList(course_i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The history is emptied and dropped with the view. initViewsAndEvents creates a fresh one
        // if the view is built again, and play returns early while it is null.
        alredylist.clear();
        alredylist = null;
    }


    @Override
    protected void initViewsAndEvents(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CourseMusicAdapter(list);
        recyclerView.setAdapter(adapter);
        if (alredylist == null) {
            alredylist = new ArrayList<>();
        }

        /**
         * 1 已经播放过
         * 2 正在播放
         */

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped entry current and adds it to the history, so the marking loop
                // below always finds it.
                courseMusic = MusicFragment.this.adapter.getData().get(position);
                alredylist.add(courseMusic);
                MyMusicView myMusicView = MusicSuperPlayerMannger.instance().getMyMusicView();
                // Without a player view the entry is still recorded and marked, but nothing plays.
                if (myMusicView != null) {
                    if (list != null) {
                        MusicSuperPlayerMannger.instance().getMyMusicView().setListCourseMusic(list);
                    }
                    MusicSuperPlayerMannger.instance().getMyMusicView().setCourse_id(course_i).setNeedMusic(false);
                    MusicSuperPlayerMannger.instance().getMyMusicView().setCourseMusic(courseMusic);
                    MusicSuperPlayerMannger.instance().getMyMusicView().shoePop(view);
                    MusicSuperPlayerMannger.instance().getMyMusicView().playMusic(courseMusic);

                    // This listener is replaced on every tap. Later track changes made inside the
                    // player come back through play, so the rows stay marked.
                    MusicSuperPlayerMannger.instance().getMyMusicView().setOnPlayClickListener(new MyMusicView.OnPlayClickListener() {
                        @Override
                        public void onPlay(CourseMusic courseMusic) {
                            play(courseMusic);
                        }
                    });
                }
                // For each row, the inner loop sets mark 1 if the row's id is in the history, then
                // mark 2 if it is the current id. The current check runs after the history check,
                // so it wins. Example: with history ids 3 and 5 and current id 5, row 3 gets 1 and
                // row 5 gets 2. Rows not in the history keep whatever mark they already had.
                for (int i = 0; i < MusicFragment.this.adapter.getData().size(); i++) {
                    CourseMusic courseMusic1 = MusicFragment.this.adapter.getData().get(i);
                    if (courseMusic1 != null) {
                        for (CourseMusic courseMusic : alredylist) {
                            if (courseMusic.getId() == courseMusic1.getId()) {
                                courseMusic1.setPlay("1");
                            }
                            if (MusicFragment.this.courseMusic.getId() == courseMusic1.getId()) {
                                courseMusic1.setPlay("2");
                            }
                        }
                    }
                }
                MusicFragment.this.adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    /**
     * Requests the course's audio list and shows a loading message while waiting. It then replaces
     * the adapter data, or shows an empty message, depending on the outcome.
     */
    public void getCourseMusicList(String course_id) {
        if (TextUtils.isEmpty(course_id)) {
            return;
        }
        showLoading("正在加载音频课程");
        // The map step runs on the main thread after the request, so the marks are set before
        // the list reaches the observer.
        ApiService.getInstance().getCourseArticlesList(course_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseDataResponse<BaseData<CourseMusic>>, BaseDataResponse<BaseData
                <CourseMusic>>>() {
            @Override
            public BaseDataResponse<BaseData<CourseMusic>> apply(BaseDataResponse<BaseData<CourseMusic>> dataBaseDataResponse) throws Exception {
                // Marks are applied only when a current entry exists and something was already
                // played. On a first load, the rows keep their marks as received.
                if (courseMusic != null) {
                    if (alredylist != null && alredylist.size() > 0) {
                        if (dataBaseDataResponse.isSuccess()) {
                            BaseData<CourseMusic> courseMusicBaseData = dataBaseDataResponse.getData();
                            if (courseMusicBaseData != null && courseMusicBaseData.getData() != null) {
                                for (int i = 0; i < courseMusicBaseData.getData().size(); i++) {
                                    CourseMusic courseMusic1 = courseMusicBaseData.getData().get(i);
                                    if (courseMusic1 != null) {
                                        for (CourseMusic courseMusic : alredylist) {
                                            if (courseMusic.getId() == courseMusic1.getId()) {
                                                courseMusic1.setPlay("1");
                                            }
                                            if (MusicFragment.this.courseMusic.getId() == courseMusic1.getId()) {
                                                courseMusic1.setPlay("2");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return dataBaseDataResponse;
            }
        }).subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseMusic>>>() {
            @Override
            public void onNext(BaseDataResponse<BaseData<CourseMusic>> dataBaseDataResponse) {
                super.onNext(dataBaseDataResponse);
                // A null response, a failed one or a missing data list all show the same empty
                // message. A list that is present but empty is not treated as empty and is shown
                // as an empty adapter.
                if (dataBaseDataResponse != null) {
                    if (dataBaseDataResponse.isSuccess()) {
                        BaseData<CourseMusic> courseMusicBaseData = dataBaseDataResponse.getData();
                        if (courseMusicBaseData != null && courseMusicBaseData.getData() != null) {
                            if (courseMusicBaseData.getData().size() > 0) {
                                // Only the first entry is checked: if its audio type is 0, its
                                // charge flag is set.
                                if (courseMusicBaseData.getData().get(0).getAudio_type() == 0) {
                                    courseMusicBaseData.getData().get(0).setShowCharge(true);
                                }

                            }
                            hideLoading();
                            changeData(courseMusicBaseData.getData());

                        } else {
                            showEmpty("暂时没有音频课程", null);
                        }
                    } else {
                        showEmpty("暂时没有音频课程", null);
                    }
                } else {
                    showEmpty("暂时没有音频课程", null);
                }
            }

            @Override
            public void onMyError(int code, String msg) {
                super.onMyError(code, msg);
                // Errors show the message passed to onMyError in place of the list.
                showEmpty(msg, null);
            }
        });
    }

    /**
     * Swaps in the new list for both the adapter and the field, so the next tap passes this same
     * list to the player. Load-more is ended because the whole list arrives in one response.
     */
    private void changeData(List<CourseMusic> list) {
        this.list = list;
        adapter.setNewData(list);
        adapter.loadMoreEnd();
    }


    /**
     * Callback path from the player: makes the reported entry current, records it and re-marks the
     * rows the same way a tap does. It does nothing once the view is gone and the history is null.
     * With a null entry it records the entry but skips the marking.
     */
    private void play(CourseMusic courseMusic) {
        if (adapter == null || alredylist == null) {
            return;
        }
        this.courseMusic = courseMusic;
        alredylist.add(courseMusic);
        if (courseMusic != null) {
            if (adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CourseMusic courseMusic1 = adapter.getData().get(i);
                    if (courseMusic1 != null) {
                        for (CourseMusic courseMusic2 : alredylist) {
                            if (courseMusic2.getId() == courseMusic1.getId()) {
                                courseMusic1.setPlay("1");
                            }
                            if (courseMusic.getId() == courseMusic1.getId()) {
                                courseMusic1.setPlay("2");
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_list;
    }
}
