package com.bellalia.common.toolbox;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bellalia.common.AppConfig;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.bean.H5CacheBean;
import com.bellalia.common.http.CommonAction;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.util.EncodingUtils;

public class H5Cache {

    public static final String H5_BASE_URL = "http://www.h5portal.example/activity/webapp/";
    public static final String H5_DOCTOR_CIRCLE_URL = "https://preapi.h5portal.example/activity/webapp/";
    public static final String TAG = "H5Cache";

    /**
     * Shared by all instances. check sets it before starting a run, and the run clears it when it
     * ends or finally fails; while it is true, later check calls return at once.
     */
    private static boolean loading;
    /**
     * Remaining network retries for this instance. onFailure uses a post-decrement, so the values
     * 3, 2 and 1 pass the test and 0 stops it, which gives three retries after the first attempt,
     * all on this same instance.
     */
    private int retryTime = 3;

    private Context mContext;
    private File baseDir;//本地存储的根目录
    private File extraDir;//解压后存放的目录
    private File zipDir;//下载的zip目录
    /**
     * Sent to the remote descriptor request, and reused when extraFromAssets chains a network
     * check.
     */
    private String updateUrl;

    /**
     * Names the assets descriptor (cacheJsonName + ".json"), the per-key asset zips
     * (cacheJsonName_key.zip) and the top folder under baseDir.
     */
    private String cacheJsonName;
    private String env;


    /**
     * Always roots at the cache dir and does not create it. With cacheJsonName "app" and env
     * "pre", files are unpacked to {cache}/app/www/pre and downloaded zips go to
     * {cache}/app/zip/pre.
     */
    private H5Cache(Context context, String cacheJsonName, String updateUrl, String env) {
        mContext = context;
        this.cacheJsonName = cacheJsonName;
        this.updateUrl = updateUrl;
        this.env = env;
        baseDir = getBaseCacheDir(context);
        extraDir = getExtraDir(baseDir, cacheJsonName, env);
        zipDir = getDownloadDir(baseDir, cacheJsonName, env);
        Logger.d(TAG, "解压路径 extraDir = " + extraDir.getAbsolutePath());
    }

    /**
     * Same layout, but isBaseFileDir switches the root to a package-derived folder under filesDir,
     * which is created here if missing.
     */
    private H5Cache(Context context, String cacheJsonName, String updateUrl, String env,boolean isBaseFileDir) {
        mContext = context;
        this.cacheJsonName = cacheJsonName;
        this.updateUrl = updateUrl;
        this.env = env;
        if (isBaseFileDir){
            baseDir = getBaseFileDir(context);
        }else {
            baseDir = getBaseCacheDir(context);
        }
        if (!baseDir.exists()){
            baseDir.mkdirs();
        }
        extraDir = getExtraDir(baseDir, cacheJsonName, env);
        zipDir = getDownloadDir(baseDir, cacheJsonName, env);
        Logger.d(TAG, "解压路径 extraDir = " + extraDir.getAbsolutePath());
    }

    /**
     * 原始接口请勿调用，原因env不可自定
     *
     * @param context
     * @param cacheJsonName
     * @param updateUrl
     */
    @Deprecated
    private H5Cache(Context context, String cacheJsonName, String updateUrl) {
        this(context, cacheJsonName, updateUrl, "www");
    }

    public static File getBaseCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static File getBaseFileDir(Context context) {
        // For a package "a.b.c" this gives {filesDir}/a/b/c.
        return new File(context.getFilesDir(), context.getPackageName().replace(".", File.separator));//代表{filesDir}/{包名相关}
    }

    public static File getExtraDir(File baseDir, String cacheJsonName, String env) {//代表"baseDir/cacheJsonName/www/env"
        return new File(baseDir, cacheJsonName + File.separator + "www" + File.separator + env);
    }

    private static File getDownloadDir(File baseDir, String cacheJsonName, String env) {
        // The zip counterpart of getExtraDir: baseDir/cacheJsonName/zip/env.
        return new File(baseDir, cacheJsonName + File.separator + "zip" + File.separator + env);
    }

    @Deprecated
    public static String getOpenUrl(Context context, String cacheJsonName, String token, String userId, String crm) {
        // Pins env to "www" in the same way as the deprecated constructor.
        return getOpenUrl(context, cacheJsonName, "www", token, userId, crm);
    }

    /**
     * @param context
     * @param cacheJsonName
     * @param env
     * @param token
     * @param userId
     * @param account
     * @return
     */
    public static String getOpenUrl(Context context, String cacheJsonName, String env, String token, String userId, String account) {
        String url = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token + File.separator + "index.html";
        return (url + "#/login/" + userId + "/" + Uri.encode(account));
    }

    public static String getOpenYSQUrl(Context context, String cacheJsonName, String env, String token, String userId, String account,String apiUrl) {
        String url = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token + File.separator + "index.html";
        // Only account is URI-encoded; apiUrl is appended raw after "&_k=".
        return (url + "#/login?/" + userId + "/" + Uri.encode(account)+ "&_k=" + apiUrl);
    }
    /**
     * 打开轻应用
     * @param context
     * @param cacheJsonName
     * @param env
     * @param token
     * @param userId
     * @param account
     * @param ydjt
     * @param apiUrl
     * @return
     */
    public static String getOpenLightApp(Context context, String cacheJsonName, String env, String token, String userId, String account, String ydjt,String apiUrl) {
        String url = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html"+"#/login/?";
        // Here account is inserted raw and only ydjt is URI-encoded; apiUrl follows "&_k="
        // unencoded.
        return (url + userId +"/"+account + "/" + Uri.encode(ydjt) + "/"+ "&_k=" + apiUrl);
    }

    public static String getOpenLightApp2(Context context,String cacheJsonName,String env,String token,String userId,String account,String iduserId,String uid){
        String url = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html"+"#/router?";
        // The values land in these query keys: userId as token, iduserId (encoded) as environment,
        // account as circleId and uid as liveId.
        return (url + "/?token=" + userId +"&environment="+ Uri.encode(iduserId) + "&circleId=" +account + "&liveId=" +uid);
    }

    public static String getHomeLiveApp(Context context, String cacheJsonName, String env, String token, String userId, String account, String accessToken,String url) {
        String pageUrl = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html"+"#/deptslogin/";
        // Only account is encoded; accessToken and url are appended raw.
        return (pageUrl + userId +"/" + Uri.encode(account) +"/" + accessToken + "/&_k=" + url);
    }
    /**
     * 福利的地址
     * @param context
     * @param cacheJsonName
     * @param env
     * @param token
     * @param userId
     * @param environment
     * @param group
     * @param url
     * @return
     */
    public static String getOpenLightAppWelfare(Context context,String cacheJsonName,String env,String token,String userId,String environment,String group,String url){
        String pageUrl = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html"+"#/welfare/";
        // Only group is URI-encoded; userId, environment and url go in unchanged.
        return (pageUrl + userId+"/" + environment +"/" +Uri.encode(group)+ "/&_k=" + url);
    }

    public static String getOpenLightAppLiveDetail(Context context,String cacheJsonName,String env,String token,String userId,String host,String id){
        String pageUrl = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html"+"#/routerURL/info?";
        // Only host is URI-encoded; id and userId are inserted raw.
        return (pageUrl + "liveId=" + id + "&token=" + userId +"&host=" +Uri.encode(host));
    }

    public static String getOpenLightAppVideoDetail(Context context,String cacheJsonName,String env,String token,String userId,String host,String id){
        String pageUrl = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html"+"#/routerURL/videoIndex?";
        // Same as the live-detail builder but routes to videoIndex with a fixed type=video
        // parameter.
        return (pageUrl + "type=video&liveId=" + id + "&token=" + userId +"&host=" +Uri.encode(host));
    }

    public static String openWebVideoDetail(Context context,String cacheJsonName,String env,String token,String userId,String url,String authorization){
        String pageUrl = "file://" + getExtraDir(getBaseCacheDir(context), cacheJsonName, env).getAbsolutePath() + File.separator + token
                + File.separator + "index.html";
        // authorization is appended straight after "index.html" with no separator, so it must
        // carry its own fragment or query prefix for the following "&token=" to parse.
        return (pageUrl + authorization + "&token=" + userId +"&host=" +Uri.encode(url));
    }

    @Deprecated
    public static void check(Context context, boolean fromNet, String cacheJsonName, String updateUrl) {
        check(context, fromNet, cacheJsonName, updateUrl, "www");
    }

    /**
     * @param context
     * @param fromNet
     * @param cacheJsonName json文件包含的H5应用集合
     * @param updateUrl
     * @param env
     */
    public static void check(Context context, boolean fromNet, String cacheJsonName, String updateUrl, String env) {
        Logger.d(TAG, "check json_name = " + cacheJsonName + " fromNet = " + fromNet + " updateUrl = " + updateUrl);
        // Drops the call instead of queueing it, so any check made during a run is lost and does
        // not run later.
        if (loading) {
            Logger.d(TAG, "check loading = " + loading);
            return;
        }
        // Set before the instance is built, so a check chained from extraFromAssets during this
        // run sees loading and stops.
        loading = true;
        new H5Cache(context, cacheJsonName, updateUrl, env).loadH5Cache(fromNet);
    }

    public static void check(Context context, boolean fromNet, String cacheJsonName, String updateUrl, String env,boolean isBaseFileDir) {
        Logger.d(TAG, "check json_name = " + cacheJsonName + " fromNet = " + fromNet + " updateUrl = " + updateUrl);
        if (loading) {
            Logger.d(TAG, "check loading = " + loading);
            return;
        }
        loading = true;
        // Same guard as the other overload; only the choice of base directory differs.
        new H5Cache(context, cacheJsonName, updateUrl, env,isBaseFileDir).loadH5Cache(fromNet);
    }
    /**
     * @param fromNet 是否从远程拉取数据
     */
    public void loadH5Cache(boolean fromNet) {
        // The flag is cleared before the assets check. That lets extraFromAssets, when it does
        // unpack, chain a network check afterwards.
        if (!fromNet) {//不需要从网络拉取数据
            loading = false;
            checkEtraFromAssets();
        } else {
            // Everything in doInBackground, including the wait for downloads in startExtra, runs
            // on whichever thread AsyncTaskManager uses for it.
            AsyncTaskManager.getInstance(mContext).request(0, false, new OnDataListener() {

                @Override
                public Object doInBackground(int requestCode) throws HttpException {
                    // While loading is true, an unpack started here will not chain a nested check.
                    // Off the main thread, checkEtraFromAssets unpacks inline, so the local bundle
                    // is complete before the comparison.
                    checkEtraFromAssets();//处理assets，避免本地包不全
                    H5CacheBean response;
                    response = new CommonAction(mContext).getH5Cache(updateUrl);
                    // Returning null sends onSuccess into onFailure, which spends one retry.
                    if (response == null || !response.isSuccess() || response.getData() == null) {
                        return null;
                    }
                    H5CacheBean localCache = null;
                    try {
                        // A missing bundle.json leaves localCache null, and diff then returns
                        // every remote entry. loadH5CacheJson closes the stream itself.
                        localCache = loadH5CacheJson(new FileInputStream(getLocalH5File()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    List<H5CacheBean.H5Data> list = diff(response, localCache);
                    // The flag is cleared here and again in onSuccess; both set it to false.
                    if (list.isEmpty()) {//返回数据成功，但是未更新
                        Logger.d(TAG, "loadH5Cache hasUpdate = false");
                        loading = false;
                    } else {
                        Logger.d(TAG, "loadH5Cache hasUpdate = " + list);
                        if (!zipDir.exists()) {
                            zipDir.mkdirs();
                        }
                        // Tasks are registered before any download is queued, so onComplete can
                        // always find its URL in taskList.
                        InnerDownListener innerDownListener = new InnerDownListener(response);
                        innerDownListener.addTask(list);
                        // The downloader is pointed at this instance's zip directory on every run.
                        Downloader.getInstance().init(zipDir.getAbsolutePath());
                        for (H5CacheBean.H5Data data : list) {//list中是需要下载并解压的文件
                            Downloader.getInstance().addDownload(data.getUrl(), innerDownListener);
                        }
                        // Blocks this thread until every queued URL has either been unpacked or
                        // given up.
                        innerDownListener.startExtra();
                    }
                    // A non-null response means onSuccess clears loading even when some downloads
                    // or unpacks failed; those failures only stop bundle.json from being
                    // rewritten.
                    return response;
                }

                @Override
                public void onSuccess(int requestCode, Object object) {
                    Logger.d(TAG, "update onSuccess ---");
                    if (object == null) {
                        // A null result counts as a failure so that the retry budget applies.
                        onFailure(requestCode, 0, object);
                    } else {
                        loading = false;
                    }
                }

                @Override
                public boolean onIntercept(int requestCode, Object object) {
                    return false;
                }

                @Override
                public void onFailure(int requestCode, int state, Object object) {
                    Logger.d(TAG, "update onFailure ---");
                    if (retryTime-- > 0) {
                        // Reruns on the same instance, so retryTime keeps counting down across
                        // attempts.
                        loadH5Cache(true);
                    } else {
                        loading = false;
                    }
                }
            });
        }
    }

    /**
     * Links one run's downloads to its unpacking. Downloader callbacks move entries from taskList
     * (pending, keyed by URL) to success (downloaded). startExtra drains success on the calling
     * thread. Both collections and the retry map are touched only under synchronized(this).
     */
    public class InnerDownListener implements DownloadListener {

        /**
         * Set when any URL runs out of attempts or any zip fails to unpack. It keeps bundle.json
         * at its old content so the next run compares against the old versions.
         */
        private boolean hasFail = false;
        /**
         * The full remote descriptor; it is saved whole as bundle.json once nothing has failed.
         */
        private H5CacheBean result;
        private HashMap<String, H5CacheBean.H5Data> taskList = new HashMap<String, H5CacheBean.H5Data>();
        private LinkedList<H5CacheBean.H5Data> success = new LinkedList<>();//下载完成、等待解压的任务

        public void addTask(List<H5CacheBean.H5Data> list) {
            if (list == null) {
                return;
            }
            synchronized (this) {
                for (H5CacheBean.H5Data data : list) {
                    // Keyed by URL, so two entries with the same URL collapse into the last one.
                    // addDownload is still called once per list item.
                    taskList.put(data.getUrl(), data);
                }
            }
        }

        public InnerDownListener(H5CacheBean data) {
            result = data;
        }

        /**
         * Remaining attempts per URL. An absent entry counts as 2.
         */
        private Map<String, Integer> retyrTimes = new HashMap<String, Integer>();

        @Override
        public void onStarted(String uri, View view) {

        }

        @Override
        public void onFailed(String uri, FailReason failMessage, View view) {
            Integer times;
            synchronized (this) {
                times = retyrTimes.get(uri);
                // On the first failure, null becomes 2 and is decremented to 1, so the URL is
                // queued again. On the second failure, 1 becomes 0 and the URL is dropped. That is
                // two attempts per URL.
                times = times == null ? 2 : times;
                --times;
                retyrTimes.put(uri, times);
            }
            if (times > 0) {
                Downloader.getInstance().addDownload(uri, this);
            } else {
                synchronized (this) {
                    hasFail = true;
                    // Removing the URL lets startExtra reach its exit condition instead of waiting
                    // for it forever.
                    taskList.remove(uri);
                }
            }

        }

        @Override
        public void onComplete(String uri, String filePath, View view) {
            synchronized (this) {
                // Relies on addTask having registered this URI. The entry moves from pending to
                // the unzip queue, carrying the downloaded file path.
                H5CacheBean.H5Data h5Data = taskList.remove(uri);
                h5Data.setFilePath(filePath);
                success.add(h5Data);
            }
        }

        @Override
        public void onCancelled(String uri, View view) {
            // Passes a null reason and uses the same per-URL attempt budget as a real failure.
            onFailed(uri, null, view);//当成失败处理
        }

        /**
         * Polls every 200 ms and ends only when nothing is pending and nothing is queued. It
         * therefore relies on the downloader reporting exactly one completion, failure or cancel
         * for each queued attempt.
         */
        public void startExtra() {
            while (true) {
                H5CacheBean.H5Data h5Data;
                synchronized (this) {
                    if (taskList.isEmpty() && success.isEmpty()) {
                        break;
                    }
                    // Takes the head under the lock, then unzips outside it, so download callbacks
                    // are not held up during extraction.
                    h5Data = success.isEmpty() ? null : success.remove(0);
                }
                if (h5Data == null) {
                    SystemClock.sleep(200);
                    continue;//等待成功成员
                }
                try {
                    // Each bundle unpacks into extraDir/key, which is the token folder that the
                    // URL builders address. extraFile closes the file stream.
                    if (!extraFile(new FileInputStream(new File(h5Data.getFilePath())), extraDir.getAbsolutePath() + File.separator + h5Data.getKey())) {
                        hasFail = true;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    hasFail = true;
                }
            }
            Logger.d(TAG,"startExtra hasFail =" + hasFail+ "---"+result);
            if (!hasFail) {//有下载失败时不刷新本地的bundle.json
                saveH5CacheJson(result);
            }
        }


    }

    /**
     * 比较差异，把新版中需要json文件支持的H5集合都返回
     *
     * @param response
     * @param localCache
     * @return
     */
    public List<H5CacheBean.H5Data> diff(H5CacheBean response, H5CacheBean localCache) {
        if (localCache == null) {
            return response.getData().getH5Data();
        }
        List<H5CacheBean.H5Data> tasks = new ArrayList<H5CacheBean.H5Data>();
        List<H5CacheBean.H5Data> newDatas = response.getData().getH5Data();
        List<H5CacheBean.H5Data> localDatas = localCache.getData().getH5Data();
        int newSize = newDatas.size();
        int localSize = localDatas.size();
        for (int i = 0; i < newSize; i++) {
            if (localSize > i) {
                H5CacheBean.H5Data newData = newDatas.get(i);
                H5CacheBean.H5Data localData = localDatas.get(i);
                if (localData == null) {//本地项为null时直接更新
                    tasks.add(newData);
                    continue;
                }
                // hash and b_v must both match. Outside the production environment, m_v must match
                // too.
                boolean unchanged = newData.getHash().equals(localData.getHash())
                        && newData.getB_v().equals(localData.getB_v());
                //正式环境不判断大版本
                if (!AppConfig.isProEnv(mContext)){
                    unchanged = unchanged && newData.getM_v().equals(localData.getM_v());
                }
                if (!unchanged) {
                    tasks.add(newData);
                }
            } else {
                // A remote index past the end of the local list is new and always downloaded.
                tasks.add(newDatas.get(i));
            }
        }
        return tasks;
    }

    /**
     * Returns true only when an asset unpack was started. It returns false when the assets
     * descriptor is missing, fails to parse or lists no keys, or when every key folder already
     * holds a file. The JS bridge files are checked and copied first, on every call.
     */
    public boolean checkEtraFromAssets() {//用原始apk去解压
        // The script folder sits beside the env folders: baseDir/name/www/js.
        File jsDir = new File(baseDir, cacheJsonName + File.separator + "www" + File.separator + "js");
        boolean hasJs = hasFile(jsDir);
        if (!hasJs) {
            copyJs(jsDir);
        }
        AssetManager assetManager = mContext.getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(cacheJsonName + ".json");
        } catch (IOException e) {
            return false;
        }
        // loadH5CacheJson closes the asset stream whether or not parsing succeeds.
        final H5CacheBean h5Bean = loadH5CacheJson(is);
        if (h5Bean == null || h5Bean.getData() == null) {
            return false;
        }
        // The presence check is driven by the keys list, while extraFromAssets unpacks the H5Data
        // list from the same descriptor.
        List<String> keys = h5Bean.getData().getKeys();
        if (keys == null || keys.size() == 0){
            return false;
        }
        int len = keys.size();
        boolean hasFile = true;
        for (int i = 0; i < len; i++) {
            String path = extraDir + File.separator + keys.get(i);
            File dir = new File(path);
            // A single key folder without files is enough to unpack every bundled zip again.
            if (!hasFile(dir)) {
                hasFile = false;
                break;
            }
        }
        if (hasFile) {//已经存在，而且存在有效文件
            Log.d(TAG, "checkEtraFromAssets: hasFile = " + true);
            return false;
        }
        Log.d(TAG, "checkEtraFromAssets: hasFile = " + false);
        // On the thread named "main", the unzip moves to a new thread and true is returned before
        // it finishes. On any other thread the caller waits for the unzip.
        if ("main".equals(Thread.currentThread().getName())) {
            new Thread() {
                public void run() {
                    extraFromAssets(h5Bean);
                }
            }.start();
        } else {
            extraFromAssets(h5Bean);
        }
        return true;
    }

    /**
     * Copies two script assets as UTF-8 text into jsDir, overwriting any existing copies. Each
     * copy sits in its own try, so a failure on the first still lets the second run.
     */
    private void copyJs(File jsDir) {
        if (!jsDir.exists()) {
            jsDir.mkdirs();
        }
        AssetManager assetManager = mContext.getAssets();
        InputStream is =null;
        try {
            is = assetManager.open("BellaliaJSBridge.js");
            if (is !=null){
                File file = new File(jsDir.getAbsolutePath(),"BellaliaJSBridge.js");
                PrintWriter out = new PrintWriter(file);
                InputStream inputStream = is;
                // The buffer size comes from available(), and a single read fills it.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                out.write(EncodingUtils.getString(buffer, "UTF-8"));
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            is = assetManager.open("BridgeInit.js");
            if (is !=null){
                File file = new File(jsDir.getAbsolutePath(),"BridgeInit.js");
                PrintWriter out = new PrintWriter(file);
                InputStream inputStream = is;
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                out.write(EncodingUtils.getString(buffer, "UTF-8"));
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查文件夹下是否包含文件
     *
     * @param dir
     * @return
     */
    private boolean hasFile(File dir) {
        // Searches recursively and returns true at the first regular file found. A file named like
        // bundle.json does not count, so a folder holding only that file reads as empty. Example:
        // extraDir/home/index.html makes extraDir/home true.
        if (!dir.exists()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        boolean hasFile = false;
        for (File file : files) {
            if (file.isFile() && !file.getName().equals(getLocalH5File().getName())) {
                return  true;
            }
            if (file.isDirectory()) {
                hasFile |= hasFile(file);
            }
        }
        return hasFile;
    }

    /**
     * Saves the assets descriptor as bundle.json before unzipping, so a later diff compares the
     * remote data against the versions shipped in the assets. A missing or unreadable zip for one
     * key is logged and skipped.
     */
    private void extraFromAssets(H5CacheBean h5Bean) {//用原始apk去解压
        if (!extraDir.exists()) {
            extraDir.mkdirs();
        }
        Logger.d(TAG, "extraFromAssets extraDir = " + extraDir);
        AssetManager assetManager = mContext.getAssets();
        saveH5CacheJson(h5Bean);
        for (final H5CacheBean.H5Data data : h5Bean.getData().getH5Data()) {//存放在这里的都是同名子目录
            try {
                InputStream is = assetManager.open(cacheJsonName + "_" + data.getKey() + ".zip");
                extraFile(is, extraDir.getAbsolutePath() + File.separator + data.getKey());
            } catch (IOException e) {
                Logger.e(TAG,"extraFromAssets e= " + e);
            }
        }
        // Chains a network check when no run is active, as on the offline path. The files-dir root
        // is chosen whenever baseDir is not the cache dir, so the follow-up run uses the same
        // layout.
        if (!loading) {
            check(mContext, true, cacheJsonName, updateUrl,env, !baseDir.equals(getBaseCacheDir(mContext)));
        }
    }

    private File getLocalH5File() {
        // bundle.json sits in extraDir beside the key folders, which is why hasFile skips that
        // name.
        return new File(extraDir, "bundle.json");
    }

    /**
     * 更新本地存储的bundle.json，表示缓存更新成功
     *
     * @param h5Bean
     * @return
     */

    private boolean saveH5CacheJson(H5CacheBean h5Bean) {
        // sourceJson keeps the text as it was parsed, so a bean read by loadH5CacheJson is written
        // back exactly. Otherwise the bean is serialised again.
        String json = h5Bean.sourceJson;
        if (TextUtils.isEmpty(json)) {
            json = JSON.toJSONString(h5Bean);
        }
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        if (!zipDir.exists()) {//至少父目录创建了
            zipDir.mkdirs();
        }
        File file = getLocalH5File();
        if (file.exists()) {//每次都删除旧的bundle.json文件
            file.delete();
        }
        try {//这里按道理来说不可能创建失败
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        PrintWriter out;
        try {
            // If extraDir itself does not exist, opening the writer throws FileNotFoundException
            // and the method returns false.
            out = new PrintWriter(file);
            out.write(json);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Unzips every entry under extraPath and returns false on any IOException; entries already
     * written stay on disk. Both the raw and the zip streams are closed in finally, whatever the
     * outcome.
     */
    private boolean extraFile(InputStream is, String extraPath) {
        File localFile = new File(extraPath);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        ZipInputStream zis = new ZipInputStream(is);
        Logger.d(TAG, "extraFile extraPath = " + extraPath);
        try {
            ZipEntry entry = null;
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                Logger.d(TAG, "unzip entry = " + entry);
                File target = new File(extraPath + File.separator + name);
                // Example: an entry named "../x" canonicalises outside extraPath and is skipped.
                // If canonicalisation throws, the catch below returns false.
                if (!isInsideDir(localFile, target)) {
                    Logger.d(TAG, "skip entry outside extraPath = " + name);
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File temp = target;
                    if (!temp.getParentFile().exists()) {//zip中可能没有文件夹项，先创建父目录
                        temp.getParentFile().mkdirs();
                    }
                    if (temp.exists()) {//不重复创建
                        //这里存以前解压过的文件，但是文件解压不完整,这里做个保护
                        temp.delete();
                    }
                    temp.createNewFile();
                    //建立好目录结构了,开始写入
                    FileOutputStream fos = new FileOutputStream(temp);
                    try {
                        byte[] b = new byte[1024];
                        while (true) {
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive, so each loop stops at the entry boundary.
                            int len = zis.read(b);
                            if (len != -1) {
                                fos.write(b, 0, len);
                                fos.flush();
                            } else {
                                break;
                            }
                        }
                    } finally {
                        if (fos != null) {
                            fos.close();
                            fos = null;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (zis != null) {
                    zis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only logs the expected page path and has no effect on the return value.
            String url = "file://" + extraPath + File.separator + "index.html";
            Logger.d(TAG, "open url = " + url);
        }
        return true;
    }

    /**
     * Compares canonical paths. The trailing separator keeps a sibling such as /a/bc from matching
     * /a/b, while /a/b/c matches. The directory itself also counts as inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Deletes depth first, so every child is gone before the directory's own delete is attempted.
     */
    private void clearDir(File dir) {
        if (!dir.exists()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                clearDir(file);
            }
        }
        dir.delete();
    }

    /**
     * Reads the whole stream with the default charset, parses it and keeps the raw text in
     * sourceJson. It returns null on read or parse failure and closes the given stream in every
     * case.
     */
    private H5CacheBean loadH5CacheJson(InputStream is) {
        H5CacheBean bean = null;
        try {
            StringBuilder builder = new StringBuilder();
            char[] trunk = new char[1024];
            int len;
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            while ((len = br.read(trunk)) != -1) {
                builder.append(trunk, 0, len);
            }
            br.close();
            bean = JSON.parseObject(builder.toString(), H5CacheBean.class);
            if (bean != null) {
                bean.sourceJson = builder.toString();
            }
        } catch (IOException e) {
            // 读取失败时返回null
        } catch (JSONException e) {
            // 解析失败时返回null
            bean = null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
