/*
 * A test screen that opens a WebSocket when asked and exchanges JSON messages over it. Tapping the
 * connect button hands the shared OkHttp client from RetrofitManager to RxWebSocketUtil and
 * subscribes to the socket stream. Each event from that stream stores the socket in
 * BaseApp.webSocket, shows text frames in the text view and parses them as MySocketData. Tapping
 * send serializes a login message and writes it to whatever socket BaseApp.webSocket holds, and
 * does nothing while it is null. Lifecycle callbacks push ActivityEvent values into a
 * BehaviorSubject, which bindOndestroy and the inner Lifecycle transformer filter to end streams
 * at a chosen event.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.net.RetrofitManager;
import com.base.xuewen.utils.ToastUtil;
import com.dhh.rxlifecycle2.ActivityEvent;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.MySocketData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.websocket.RxWebSocketUtil;
import com.zennolio.xuewen.websocket.WebSocketInfo;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import okio.ByteString;

public class TestActivity extends BaseActivity {
    
    
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.centect)
    Button centect;
    @BindView(R.id.btn_play)
    Button btn_play;
    @BindView(R.id.btn_play_ali)
    Button btn_play_ali;
    
    
    /**
     * Replays the latest lifecycle event to each new subscriber and emits nothing before onStart,
     * so filters built on it only see events from then on.
     */
    private BehaviorSubject<ActivityEvent> lifeCycle = BehaviorSubject.create();
    private String mWebSocketUrl = "ws://203.0.113.10:8282";
    private String tess = "%252525E5%252525A7%25252591%252525E5%252525A8%25252598";
    String s = "";
    
    
    @Override
    public int getContentViewId() {
        return R.layout.activity_test;
    }

    
    @Override
    protected View getTargetView() {
        return null;
    }
    
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        
        setLeftIconVisble();
        setCenterTitle("测试");
        
        
    }

    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifeCycle.onNext(ActivityEvent.onStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeCycle.onNext(ActivityEvent.onResume);
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy are pushed before the super call, while start and resume are
        // pushed after it, so streams bound to a teardown event end before the base class handles
        // that step.
        lifeCycle.onNext(ActivityEvent.onPause);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifeCycle.onNext(ActivityEvent.onStop);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifeCycle.onNext(ActivityEvent.onDestory);
        super.onDestroy();
    }
    
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    // Socket
    ///////////////////////////////////////////////////////////////////////////
    
    
    private void bindWebSocket() {
        // The stream is tied to this activity's lifecycle through RxLifecycle. The OkHttp client
        // must already be set on RxWebSocketUtil, as the connect click does before calling here.
        RxWebSocketUtil.getInstance().getWebSocketInfo(mWebSocketUrl)
                .compose(RxLifecycle.with(this).<WebSocketInfo>bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<WebSocketInfo>() {
                    @Override
                    public void onNext(WebSocketInfo webSocketInfo) {
                        super.onNext(webSocketInfo);
                        // Every event, whether an open or a message, overwrites the shared socket
                        // reference that sendMsgs reads.
                        BaseApp.webSocket = webSocketInfo.getWebSocket();
                        
                        // An open event carries no payload; any other event may hold a text frame,
                        // a binary frame or neither, and the two are checked separately.
                        if (webSocketInfo.isOnOpen()){
                            LogUtil.e("连接成功"," on WebSocket open");
                        }else{
                            String string = webSocketInfo.getString();
                            if (string != null) {
                                LogUtil.e("连接成功" ,"string=" + string);
                                
                                // The field is nulled when the views are unbound, so this check
                                // covers messages that arrive after that.
                                if (textview!=null) {
                                    textview.setText(string);
                                }
                                
                                try {
                                    
                                    // Parse failures are caught below and only logged, so a
                                    // non-JSON frame still shows in the text view. For example, a
                                    // frame whose code is 43000 shows a toast, posts
                                    // EventEntity(43000) on RxBus and switches to LoginActivity;
                                    // any other code is ignored.
                                    MySocketData mySocketData = new Gson().fromJson(string, MySocketData.class);
                                    
                                    if (mySocketData != null) {
                                        if (mySocketData.getCode() == 43000) {
                                            ToastUtil.show("账号在别处登录");
                                            RxBus.getDefault().post(new EventEntity(43000));
                                            switchToActivity(LoginActivity.class);
                                        }
                                    }
                                    
                                }catch ( Exception e ) {
                                    
                                    LogUtil.e("失败");
                                }
                            }
                            
                            
                            ByteString byteString = webSocketInfo.getByteString();
                            if (byteString != null) {
                                LogUtil.e("连接成功","webSocketInfo.getByteString():" + byteString);
                            }
                        }
                    }
                });
        
    }
    
    /**
     * Builds a login message with type "login", the stored user id, a fixed token string, the
     * client name and, when a company is stored, its id as the room id. Nothing is sent if no
     * socket has been stored yet.
     */
    private void sendMsgs() {
        if (BaseApp.webSocket != null) {
            MySocketData mySocketData = new MySocketData();
            mySocketData.setType("login");
            mySocketData.setUser_id(DbUtil.getUserId());
            mySocketData.setToken("这是我的token");
            mySocketData.setClient_name("tester");
            // DbUtil.getCompany() is called twice; the inner check covers the second result.
            if (DbUtil.getCompany() != null) {
                Company company = DbUtil.getCompany();
                if (company != null) {
                    mySocketData.setRoom_id(company.getId());
                }
            }
            String json = new Gson().toJson(mySocketData);
            BaseApp.webSocket.send(json);
        }
    }

    @OnClick({R.id.send, R.id.centect, R.id.btn_play, R.id.btn_play_ali})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                sendMsgs();
                
                break;
            case R.id.centect:
                
                // With no client the tap returns without feedback. Each tap with a client calls
                // bindWebSocket again and adds another subscriber.
                if (RetrofitManager.mOkHttpClient == null) return;
                RxWebSocketUtil.getInstance().setClient(RetrofitManager.mOkHttpClient);
                
                bindWebSocket();

                
                
                break;
            case R.id.btn_play:
                
                switchToActivity(TestVideoPlayerActivity.class);
               
                
                break;
            
        }
    }
    
    
    
    /**
     * 生命周期相关
     */
    public Observable<ActivityEvent> bindOndestroy() {
        // Emits only onDestory events, for use as a takeUntil signal. Because the subject replays
        // its latest value, subscribing after destroy has been pushed receives it at once.
        return lifeCycle.filter(new Predicate<ActivityEvent>() {
            @Override
            public boolean test(@NonNull ActivityEvent activityEvent) throws Exception {
                return activityEvent == ActivityEvent.onDestory;
            }
        });
    }
    
    public <T> Lifecycle<T> bindOnActivityEvent(ActivityEvent activityEvent) {
        // The returned transformer completes the upstream on the first matching event the subject
        // emits.
        return new TestActivity.Lifecycle<>(activityEvent);
    }
    
    /**
     * An inner class because it reads the outer lifeCycle subject, so it can only be created
     * through an activity instance. For example,
     * compose(bindOnActivityEvent(ActivityEvent.onPause)) completes the stream when onPause is
     * pushed.
     */
    public class Lifecycle<T> implements ObservableTransformer<T,T> {
        
        private ActivityEvent mActivityEvent;
    
        public Lifecycle() {
        }
    
        public Lifecycle(ActivityEvent activityEvent) {
            mActivityEvent = activityEvent;
        }
        
        @Override
        public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
            // With no event set (the no-argument constructor), the stream ends at destroy instead.
            if (mActivityEvent == null)
                return upstream.takeUntil(bindOndestroy());
            // The replayed latest value counts. For example, applying an onResume transformer
            // after onResume was pushed, and before any later event, completes the upstream
            // immediately.
            return upstream.takeUntil(lifeCycle.filter(new Predicate<ActivityEvent>() {
                @Override
                public boolean test(@NonNull ActivityEvent activityEvent) throws Exception {
                    return activityEvent == mActivityEvent;
                }
            }));
        }
    }
    
    
}
