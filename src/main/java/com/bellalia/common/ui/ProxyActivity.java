/*
 * Starts an invisible helper activity and forwards its lifecycle events and activity results to an
 * IProxyActivityLife callback. create stores the callback in a static map under a random UUID and
 * puts that key into the Intent. onCreate removes the callback from the map, and with no callback
 * it finishes at once. Any activity result is forwarded and then ends the proxy.
 */
package com.bellalia.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.bellalia.common.AppManager;
import com.bellalia.common.interfaces.IProxyActivityLife;
import com.bellalia.router.simpleImpl.DApplicationLike;

import java.util.HashMap;
import java.util.UUID;

/**
 * 代理Activity的生命周期来获取回调
 */
public class ProxyActivity extends FragmentActivity {
    private IProxyActivityLife life;
    /**
     * Shared across instances. An entry lives from create until the proxy's onCreate removes it.
     */
    private static HashMap<String, IProxyActivityLife> lifeCallBack = new HashMap<>();
    public static final String TAG_LIFE = "tag_life";
    private String tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag =  getIntent().getStringExtra(TAG_LIFE);
        // Without a tag extra the key falls back to the literal TAG_LIFE, under which create never
        // registers.
        if(TextUtils.isEmpty(tag)){
            tag = TAG_LIFE;
        }
        if(lifeCallBack != null) {
            // Removing rather than reading gives each callback to one proxy instance. A recreated
            // proxy finds no entry and finishes.
            life = lifeCallBack.remove(tag);
        }
        if(life == null)
            finish();
        else
            life.onActivityCreated(this,savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(life != null)
            life.onActivityResumed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(life != null)
            life.onActivityStopped(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(life != null)
            life.onActivityPaused(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(life != null)
            life.onActivityResult(this,requestCode,resultCode,data);
        // Every result ends the proxy, whether or not a callback exists.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(life != null)
            life.onActivityStarted(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(life != null) {
            life.onActivityDestroyed(this);
            // Normally a no-op, because onCreate already removed the entry.
            lifeCallBack.remove(tag);
        }
        life = null;

    }

    /**
     * @param proxyActivityLife 此为唯一回调入口。如果任意活动多次被切换会回调多次，请自行处理请求结果
     */
    public static final void create(Context context, IProxyActivityLife proxyActivityLife){
        // A null callback starts nothing.
        if(proxyActivityLife == null)
            return;
        // Falls back first to the foreground activity and then to the application context.
        if(context == null){
            context = AppManager.getAppManager().currentActivity();
        }
        if(context == null){
            context = DApplicationLike.app;
        }
        Intent intent = new Intent(context,ProxyActivity.class);
        // The tag is a random unique id. It keys the callback in the static map
        // until the proxy's onCreate takes it.
        String tag = UUID.randomUUID().toString();
        lifeCallBack.put(tag,proxyActivityLife);
        intent.putExtra(TAG_LIFE,tag);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
