/*
 * Holds process-wide HTTP plumbing in static fields: one OkHttpClient with a 50 MiB disk cache and
 * a cache-rewriting interceptor, one Gson, and one Retrofit. All of these are shared by the
 * RxJava-enabled manager from getInstance and the plain one from getSyncInstance. Constructing
 * either manager builds the client first, and buildRetrofit then wraps that client, so the client
 * must exist before Retrofit is built. getRetrofit and createApi build Retrofit lazily against
 * BASE_URL, which setBASE_URL changes for later builds. The debug flag given to getInstance adds
 * logging and Stetho interceptors, but only to a client not yet built.
 */
package com.base.xuewen.net;

import com.base.xuewen.net.log.HttpLoggingInterceptor;
import com.base.xuewen.net.util.IntegerDefault0Adapter;
import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.net.util.NullOnEmptyConverterFactory;
import com.base.xuewen.utils.FileUtils;
import com.base.xuewen.utils.LogUtils;
import com.facebook.stetho.common.LogUtil;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Static, so every call to getInstance(isDebug) overwrites it for all instances;
     * initOkHttpClient reads it only while building the client, so a later change neither adds nor
     * removes interceptors.
     */
    private static boolean IS_DEBUG = false;
    private static final String TAG = "RetrofitManager";

    /**
     * Manager whose useRxJava is false; it shares the static client, Gson and Retrofit with
     * mInstance.
     */
    private static volatile RetrofitManager mSyncInstance;
    private static volatile RetrofitManager mInstance;
    private static volatile Gson mGson;
    /**
     * Single Retrofit shared by every manager, replaced each time buildRetrofit runs.
     */
    private static volatile Retrofit mRetrofit;
    /**
     * Records whether mRetrofit was built with the RxJava 2 call adapter, so getRetrofit can
     * decide whether a rebuild is needed.
     */
    private static volatile boolean mRetrofitUsesRxJava;
    /**
     * initOkHttpClient builds this only while it is null, under the class lock.
     */
    public static volatile OkHttpClient mOkHttpClient;

    /**
     * Static although setBASE_URL writes it through this, so a new value applies to every manager
     * at the next buildRetrofit.
     */
    private static String BASE_URL = "http://api.example/";

    /**
     * Timeouts in seconds, applied in initOkHttpClient.
     */
    public static final int TIMEOUT_CONNECT = 12;
    public static final int TIMEOUT_READ = 30;
    public static final int TIMEOUT_WRITE = 100;

    /**
     * Seconds: 60*60*24 = 86400 (one day) and 60*60*2 = 7200 (two hours); the long value is the
     * default offline max-stale in the cache interceptor.
     */
    public static final int CACHE_STALE_LONG = 60 * 60 * 24;
    public static final int CACHE_STALE_SHORT = 60 * 60 * 2;

    /**
     * Evaluates to "only-if-cached, max-stale=86400".
     */
    public static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_LONG;
    public static final String CACHE_CONTROL_NETWORK = "max-age=0";
    public static final String CACHE_CONTROL_AGE = "Cache-Control: public, max-age=";
    public static final String MEDIA_TYPE = "text/plain";
    /**
     * 10*1024*1024*5 = 52,428,800 bytes, the 50 MiB limit passed to okhttp3.Cache.
     */
    public static final int SIZE_OF_CACHE = 10 * 1024 * 1024 * 5;
    public static final String USER_AGENT = "User-Agent";
    public static final String USER_TOKEN = "flyer-token";
    private boolean useRxJava = true;

    /**
     * Builds or reuses the shared OkHttpClient at once, so buildRetrofit finds a client once a
     * manager exists.
     */
    private RetrofitManager(boolean useRxJava) {
        this.useRxJava = useRxJava;
        initOkHttpClient();
    }

    private RetrofitManager() {
        this(true);
    }

    /**
     * 获取单例模式
     *
     * @return RetrofitManager
     */
    public static RetrofitManager getInstance(boolean isDebug) {
        // Runs before the null check, so each call changes the debug flag and log visibility even
        // when the instance already exists.
        IS_DEBUG = isDebug;
        LogUtils.setShowLog(isDebug);
        // Double-checked locking on the volatile field stores only one instance, even when several
        // threads make the first call at once.
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Unlike the overload, this returns a fresh manager without storing it while mInstance is
     * null, and it leaves IS_DEBUG unchanged.
     */
    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            return new RetrofitManager();
        }
        return mInstance;
    }

    /**
     * @return 获取单例模式
     */
    public Retrofit getRetrofit() {
        // Uses this manager's own setting: true for getInstance, false for getSyncInstance.
        return getRetrofit(useRxJava);
    }

    /**
     * mRetrofit is built while null, and rebuilt with the RxJava call adapter when an RxJava
     * caller finds it built without one.
     */
    public Retrofit getRetrofit(boolean useRxJava) {
        // Example: if getSyncInstance().getRetrofit() first built a plain Retrofit, a later call
        // with true rebuilds it with the adapter, while a later call with false is served whatever
        // Retrofit is stored.
        if (mRetrofit == null || (useRxJava && !mRetrofitUsesRxJava)) {
            buildRetrofit(useRxJava);
        }
        return mRetrofit;
    }

    /**
     * @return 获取单例模式
     */
    public OkHttpClient getOkHttpClient() {
        // Lazy fallback; normally the constructor has already built the client.
        if (mOkHttpClient == null) {
            initOkHttpClient();
        }
        return mOkHttpClient;
    }


    /**
     * Same double-checked locking as getInstance, but with useRxJava false, so getRetrofit() on
     * this manager asks for a Retrofit without the RxJava adapter.
     */
    public static RetrofitManager getSyncInstance() {
        if (mSyncInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mSyncInstance == null) {
                    mSyncInstance = new RetrofitManager(false);
                }
            }
        }
        return mSyncInstance;
    }

    /**
     * Returns a new Gson on each call: dates use the given pattern, Integer values go through
     * IntegerDefault0Adapter, nulls are written on output, and every List type gets the
     * deserializer below.
     */
    public static Gson buildGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")//时间转化为特定格式
                .setPrettyPrinting()  //格式化输出
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .serializeNulls()
                .registerTypeHierarchyAdapter(List.class, new JsonDeserializer<List<?>>() {

                    @Override
                    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        if (json.isJsonArray()) {
                            JsonArray jsonArray = json.getAsJsonArray();
                            // Requires a parameterized target such as List<User>, whose first type
                            // argument User is used for each array item; items go through the
                            // context, so registered adapters apply, and a raw List type fails
                            // this cast.
                            Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                            List list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Object obj = context.deserialize(jsonArray.get(i), type);
                                list.add(obj);
                            }
                            return list;
                        } else {
                            // Any non-array JSON value, such as an object or a string where a list
                            // was expected, yields an immutable empty list instead of an error.
                            return Collections.EMPTY_LIST;
                        }
                    }
                }).create();
    }

    public RetrofitManager buildRetrofit() {
        return buildRetrofit(useRxJava);
    }

    /**
     * 构建Retrofit
     *
     * @return RetrofitManager
     */
    public RetrofitManager buildRetrofit(boolean useRxJava) {
        // Each rebuild also makes a fresh Gson, which only the new Retrofit's converter uses.
        mGson = buildGson();
        // Retrofit tries converter factories in the order added: the empty-body handler first,
        // then File request bodies, and Gson last because it accepts any type. mOkHttpClient must
        // already be non-null here.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(new FileRequestBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .client(mOkHttpClient);
        if (useRxJava) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        mRetrofit = builder.build();
        // Set after the build, so the flag always describes the Retrofit now stored.
        mRetrofitUsesRxJava = useRxJava;

        return this;
    }


    /**
     * 创建OkHttpClient单例
     */
    private void initOkHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor("应用网络请求-----打印信息", IS_DEBUG);
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {


                    //缓存
                    Cache cache = new Cache(FileUtils.getSaveFolder(FileUtils.defultHttpCaches), SIZE_OF_CACHE);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();

                    // In debug builds the logger runs as an application interceptor and Stetho as
                    // a network interceptor, so Stetho sees the request as sent on the wire.
                    if (IS_DEBUG) {
                        builder.addInterceptor(logInterceptor);
                        builder.addNetworkInterceptor(new StethoInterceptor());
                    }

                    // The same cache interceptor is added at both levels, so it runs once for the
                    // call and again for a request that reaches the network; a cache hit skips the
                    // network pass.
                    builder.cache(cache)
                            .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                            .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                            .connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);
                    // Assigned last, inside the lock, so threads reading the volatile field see
                    // either null or the finished client.
                    mOkHttpClient = builder.build();
                }
            }
        }

    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Reads two optional request headers: nocache holds a max-stale value and forces the
            // network when offline, and needcache replaces the offline max-stale default of 86400
            // seconds.
            Request request = chain.request();
            String noCached = request.header("nocache");
            String needcache = request.header("needcache");
            LogUtil.e("-------Cache.cache-----" + noCached);
            String url = request.url().url().toString();


            // Offline without nocache, FORCE_CACHE serves any stored response however stale, and
            // OkHttp answers 504 when nothing is cached; offline with nocache, and every online
            // request, use FORCE_NETWORK.
            if (!NetWorkUtils.isNetworkConnected()) {
                //无网络状态下请求
                if (noCached == null) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                } else {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_NETWORK)
                            .build();
                }
            } else {
                //有网络状态下请求
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }

            // Rebuilds the request from its own URL, method and body, keeping the Cache-Control
            // just set.
            Response response = chain.proceed(request.newBuilder()
                    .url(url)
                    .method(request.method(), request.body()).build());
            if (response.code() == 504) {
                //无可用缓存
                LogUtil.e("-----没有缓存-------");

            }
            LogUtil.e("Response cache\u00a0  response:\u00a0" + response.cacheResponse());
            LogUtil.e("Response network\u00a0response:\u00a0" + response.networkResponse());

            // Connectivity is checked again here, so a change during the call picks the response
            // branch apart from the request branch above.
            if (NetWorkUtils.isNetworkConnected()) {
                String cacheHeaderValue = request.cacheControl().toString();
                LogUtil.e("cacheControl: " + cacheHeaderValue);
                return response.newBuilder()
                        .header("Cache-Control", "public, max-stale0")
                        .removeHeader("Cache-Control")
                        .removeHeader("Pragma").build();
            } else {
                if (noCached == null) {
                    LogUtils.e("------needcache-------" + needcache);
                    //无网络时 设置缓存超时时间
                    needcache = needcache == null ? CACHE_STALE_LONG + "" : needcache;
                    // Example: offline with needcache "3600" gives "public, only-if-cached,
                    // max-stale=3600"; without that header the value is 86400.
                    String cacheHeaderValue = "public, only-if-cached, max-stale=" + needcache;
                    return response.newBuilder()
                            .removeHeader("Cache-Control") // 清除头信息
                            .header(
                                    "Cache-Control",
                                    cacheHeaderValue
                            )
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //无网络时 设置缓存超时时间
                    String cacheHeaderValue = "public, max-stale=" + noCached;
                    // Example: a nocache value of "600" gives "public, max-stale=600".
                    return response.newBuilder()
                            .removeHeader("Cache-Control") // 清除头信息
                            .header(
                                    "Cache-Control",
                                    cacheHeaderValue
                            )
                            .removeHeader("Pragma")
                            .build();
                }

            }
        }
    };

    /**
     * 列出cookie head
     */
    private String cookieHeader(List<Cookie> cookies) {
        // Joins cookies as name=value pairs separated by "; ", for example a=1; b=2; an empty list
        // gives an empty string.
        StringBuilder cookieHeader = new StringBuilder();
        for (int i = 0, size = cookies.size(); i < size; i++) {
            if (i > 0) {
                cookieHeader.append("; ");
            }
            Cookie cookie = cookies.get(i);
            cookieHeader.append(cookie.name()).append('=').append(cookie.value());
        }
        return cookieHeader.toString();
    }


    /**
     * 封装 Api的创建
     */
    public <T> T createApi(Class<T> clazz) {
        // Goes through getRetrofit(), so the first call builds Retrofit with this manager's RxJava
        // setting.
        return getRetrofit().create(clazz);
    }

    public RetrofitManager setBASE_URL(String BASE_URL) {
        // Only stores the URL; the current mRetrofit keeps its old base URL until buildRetrofit
        // runs, and Retrofit rejects a base URL whose path does not end in "/".
        this.BASE_URL = BASE_URL;
        return this;
    }

    public RetrofitManager setBASE_URL(String BASE_URL, boolean useRxJava) {
        this.BASE_URL = "";
        // After this, mInstance is cleared so the next getInstance call creates a new manager, and
        // the rebuild below stores a Retrofit with the new URL and the chosen adapter in the
        // shared field.
        this.BASE_URL = BASE_URL;
        // The shared OkHttpClient and its disk cache are kept; only Retrofit is rebuilt.
        mInstance = null;
        // 刷新retrofit
        if (useRxJava) {
            buildRetrofit(true);
        } else {
            buildRetrofit(false);
        }
        return this;
    }

    public String getBASE_URL() {
        return BASE_URL;
    }

    static class FileRequestBodyConverterFactory extends Converter.Factory {


        @Override
        public Converter<File, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Returning null makes Retrofit try the next factory, so only File parameters are
            // handled here.
            if (type != File.class) {
                return null;
            }
            return new FileRequestBodyConverter();
        }
    }


    static class FileRequestBodyConverter implements Converter<File, RequestBody> {
        @Override
        public RequestBody convert(File file) throws IOException {
            // Sends the file's contents as the body with type application/octet-stream.
            return RequestBody.create(MediaType.parse("application/octet-stream"), file);
        }
    }

    /**
     * Returns the static flag last set by getInstance(isDebug).
     */
    public boolean IS_DEBUG() {
        return IS_DEBUG;
    }


}
