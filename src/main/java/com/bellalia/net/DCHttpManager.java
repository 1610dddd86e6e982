/*
 * Process-wide network state built from one DCHttpConfiguration. init turns the timeouts and
 * interceptors into an OkHttp client builder, and the getters expose the common headers, params
 * and global response handler. Any getter used before init sets up the default configuration
 * first. Work can be posted to a single background thread or to the main thread.
 */
package com.bellalia.net;

import android.os.Handler;
import android.os.Looper;

import com.bellalia.net.response.GlobalResponseHandle;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求管理：保存配置，提供 OkHttp 客户端的构造器、工作线程和主线程
 */
public class DCHttpManager {
    private static final DCHttpManager instance = new DCHttpManager();

    private DCHttpConfiguration configuration;
    private OkHttpClient.Builder okHttpClientBuilder;
    private Handler uiHandler;
    /**
     * There is one daemon thread, so posted runnables run one at a time in the order given and
     * never keep the process alive on their own.
     */
    private final ExecutorService workExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "DcNet-work");
            thread.setDaemon(true);
            return thread;
        }
    });

    private DCHttpManager() {
    }

    public static DCHttpManager getInstance() {
        return instance;
    }

    /**
     * 使用默认配置初始化
     */
    public void init() {
        init(new DCHttpConfiguration.Builder().build());
    }

    /**
     * Calling init again replaces both the configuration and the client builder, while builders
     * handed out earlier keep the old settings. Null interceptors are skipped.
     */
    public synchronized void init(DCHttpConfiguration configuration) {
        this.configuration = configuration;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(configuration.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(configuration.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.getWriteTimeout(), TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : configuration.getInterceptors()) {
            if (interceptor != null)
                builder.addInterceptor(interceptor);
        }
        this.okHttpClientBuilder = builder;
    }

    /**
     * Used before DcNet.init, the default configuration is set up first.
     */
    private DCHttpConfiguration getConfiguration() {
        if (configuration == null)
            init();
        return configuration;
    }

    /**
     * Every caller gets the same builder object until the next init, so changes one caller makes
     * to it are seen by later callers.
     */
    public synchronized OkHttpClient.Builder getOkHttpClientBuilder() {
        getConfiguration();
        return okHttpClientBuilder;
    }

    public Map<String, String> getCommonParams() {
        return getConfiguration().getCommonParams();
    }

    public Headers getCommonHeaders() {
        return getConfiguration().getCommonHeaders();
    }

    public GlobalResponseHandle getResponseHanlde() {
        return getConfiguration().getResponseHandle();
    }

    /**
     * 在网络工作线程执行
     */
    public void postToThread(Runnable runnable) {
        workExecutor.execute(runnable);
    }

    /**
     * 在主线程执行
     */
    public void postToUi(Runnable runnable) {
        // The handler is made on first use, under the lock, so that concurrent first calls create
        // only one.
        synchronized (this) {
            if (uiHandler == null)
                uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.post(runnable);
    }
}
