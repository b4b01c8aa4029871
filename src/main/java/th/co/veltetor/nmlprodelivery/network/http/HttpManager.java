/*
 * Builds Retrofit implementations of ApiService and hands them out from one lazily created
 * HttpManager. getDefaultInstance creates that object if needed and builds the default service the
 * first time, with 240-second timeouts; getDefaultService then returns it. getNewServiceInstance
 * builds a separate service with the caller's timeouts on every call, replacing the previous one
 * and leaving the default service alone. Both paths use the same pipeline: an OkHttp client with a
 * logging interceptor, Gson with a fixed date pattern, and the RxJava call adapter.
 */
package th.co.veltetor.nmlprodelivery.network.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.veltetor.nmlprodelivery.BuildConfig;

public class HttpManager {

    /**
     * These timeouts are in seconds; getOkHttpClient also falls back to them whenever a caller
     * passes zero or a negative value.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 240;
    public static final int DEFAULT_WRITE_TIMEOUT = 240;
    public static final int DEFAULT_READ_TIMEOUT = 240;
    /**
     * Gson applies this pattern both when reading Date fields from responses and when writing
     * them; the pattern has no time zone part.
     */
    private static final String GSON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * The system property "nml.base.url" overrides the built-in default. Retrofit requires a base
     * URL that ends in a slash, which the default has, so relative paths such as
     * routeline_list.aspx resolve beneath it.
     */
    private static final String BASE_URL = System.getProperty("nml.base.url", "http://delivery-api.example/WebService/");
    private static HttpManager sInstance = null;
    /**
     * Built once by initDefault; getDefaultInstance only builds it while it is still null.
     */
    private ApiService mDefaultApiService;
    /**
     * Replaced by every getNewServiceInstance call, so callers should keep the returned reference
     * rather than expect it to stay current.
     */
    private ApiService mNewApiService;

    /**
     * Guarantees the default service exists before returning, so getDefaultService on the returned
     * object will not throw.
     */
    public static HttpManager getDefaultInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }

        if (!sInstance.isDefaultServiceInitialized()) {
            sInstance.initDefault();
        }

        return sInstance;
    }

    /**
     * Example: getNewServiceInstance(0, 30, -1) gives a 240 s connect timeout, a 30 s write
     * timeout and a 240 s read timeout. The default service is not built here.
     */
    public static ApiService getNewServiceInstance(int connectTimeout, int writeTimeout, int readTimeout) {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }

        sInstance.initNewInstance(connectTimeout, writeTimeout, readTimeout);
        return sInstance.getNewApiService();
    }

    private HttpManager() { }

    private void initDefault() {
        OkHttpClient okHttpClient = getOkHttpClient(DEFAULT_CONNECT_TIMEOUT, DEFAULT_WRITE_TIMEOUT, DEFAULT_READ_TIMEOUT);
        mDefaultApiService = initService(okHttpClient);
    }

    private void initNewInstance(int connectTimeout, int writeTimeout, int readTimeout) {
        OkHttpClient okHttpClient = getOkHttpClient(connectTimeout, writeTimeout, readTimeout);
        mNewApiService = initService(okHttpClient);
    }

    /**
     * Every service gets its own Gson and Retrofit instance; nothing is shared between the default
     * and the new service except the configuration code.
     */
    private ApiService initService(OkHttpClient okHttpClient) {
        Gson gson = getGson();
        Retrofit retrofit = getRetrofit(gson, okHttpClient);
        return retrofit.create(ApiService.class);
    }

    /**
     * Sets connection connectTimeout to <=0 will set the default connectTimeout.
     *
     * @param connectTimeout 0 or less for default seconds
     * @param writeTimeout 0 or less for default seconds
     * @param readTimeout 0 or less for default seconds
     * @return built {@link OkHttpClient} object
     */
    private OkHttpClient getOkHttpClient(int connectTimeout, int writeTimeout, int readTimeout) {
        return new OkHttpClient
                .Builder()
                .connectTimeout(connectTimeout <= 0 ? DEFAULT_CONNECT_TIMEOUT : connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout <= 0 ? DEFAULT_WRITE_TIMEOUT : writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout <= 0 ? DEFAULT_READ_TIMEOUT : readTimeout, TimeUnit.SECONDS)
                .addInterceptor(getOkHttpLoggingLevelInterceptor())
                .build();
    }

    private HttpLoggingInterceptor getOkHttpLoggingLevelInterceptor() {
        HttpLoggingInterceptor.Level loggingLevel;

        // Debug builds log full requests and responses, including headers and bodies; release
        // builds log nothing.
        if (BuildConfig.DEBUG) {
            loggingLevel = HttpLoggingInterceptor.Level.BODY;
        } else {
            loggingLevel = HttpLoggingInterceptor.Level.NONE;
        }

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(loggingLevel);

        return httpLoggingInterceptor;
    }

    private Retrofit getRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Without the RxJava adapter, the Observable return types in ApiService would fail when
        // the service is created; Call types are supported by Retrofit itself.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private Gson getGson() {
        return new GsonBuilder()
                .setDateFormat(GSON_DATE_FORMAT)
                .create();
    }

    private boolean isDefaultServiceInitialized() {
        return mDefaultApiService != null;
    }

    /**
     * Throws with a message instead of returning null, so a missing initDefault step fails at this
     * call and not later.
     */
    public ApiService getDefaultService() {
        if (mDefaultApiService == null) {
            throw new NullPointerException("mDefaultApiService must be initialized first.");
        }

        return mDefaultApiService;
    }

    private ApiService getNewApiService() {
        if (mNewApiService == null) {
            throw new NullPointerException("mNewApiService must be initialized first.");
        }

        return mNewApiService;
    }

}
