/*
 * Keeps a registry of module application-like objects, keyed by module name and built once from
 * the class names in QLaunchManager.likes. Each lookup first calls checkIfLikeLoad, so the first
 * access builds the map and later calls reuse it. Event dispatch asks separately registered
 * interceptors before the loaded modules and stops at the first one that returns true. The ORM
 * callbacks reach every loaded module that implements IDApplicationLike.
 */
package com.bellalia.router;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.bellalia.router.dcrouter.services.IDApplicationLike;
import com.bellalia.router.simpleImpl.DApplicationLike;
import com.bellalia.router.simpleImpl.Event;
import com.pqixing.annotation.QLaunchManager;
import com.pqixing.moduleapi.IApplicationLike;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RouterDispatch {
    private static HashMap<String , IApplicationLike> applikes;
    /**
     * Interceptors registered here are asked first in onEventDispatch, in registration order, and
     * are never added to the module map.
     */
    private static List<IDApplicationLike> likeInteretor = new LinkedList<>();
    public static void registerInteretor(IDApplicationLike inteface){likeInteretor.add(inteface);}
    public static void checkIfLikeLoad(){loadApplikes(DApplicationLike.app);}
    /**
     * 根据模块名称，找到模块的IApplicationLike
     * @param name 模块名称
     * @return 模块实现类
     */
    public static IDApplicationLike findModuleByName(String name){
        checkIfLikeLoad();
        Set<String> keys = applikes.keySet();
        for(String key : keys){
            // A key can hold several names joined by ":", so for the key "a:b" the name "b"
            // matches. The first matching key decides the result, so a matching module that is not
            // an IDApplicationLike returns null without checking other keys.
            for(String item : key.split(":")){
                if(TextUtils.equals(name,item)){
                    IApplicationLike module = applikes.get(key);
                    if(module instanceof IDApplicationLike)
                        return (IDApplicationLike) module;
                    return null;
                }
            }
        }
        return null;
    }
    public static Collection<IDApplicationLike> findAllModule(){
        checkIfLikeLoad();
        LinkedList<IDApplicationLike> list = new LinkedList<>();
        // Modules that do not implement IDApplicationLike stay loaded but are left out here.
        for(IApplicationLike like : applikes.values())
            if(like instanceof IDApplicationLike)
                list.add((IDApplicationLike)like);
        return list;
    }

    public static boolean eachModule(OnLikeLoop loop){
        for(IApplicationLike like : findAllModule())
            try {
                // An exception from the callback is printed and the loop goes on to the next
                // module; the first true return ends the loop with true.
                if(loop.onEach(like))return true;
            }catch (Exception e){
                e.printStackTrace();
            }
        return false;
    }
    public static boolean onEventDispatch(Event event, String key, Object... extra){
        for(IDApplicationLike like :likeInteretor)
            if(like.onEventDispatch(event,key,extra))return true;
        for(IDApplicationLike like : findAllModule())
            if(like.onEventDispatch(event,key,extra))return true;
        return false;
    }

    public static void onOrmCreate(SQLiteDatabase db, Object connect) {
        for(IDApplicationLike like : findAllModule())
            like.onOrmCreate(db,connect);
    }

    public static void onOrmUpgrade(SQLiteDatabase db, Object connect,int oldVersion,int newVersion) {
        for(IDApplicationLike like : findAllModule())
            like.onOrmUpgrade(db,connect,oldVersion,newVersion);
    }
    /**
     * 初始化所有的applications
     */
    private static final void loadApplikes(final Application app) {
        // The modules are loaded only once, and a non-null map means loading has already happened.
        if(applikes != null) return;
        applikes = new HashMap<>(QLaunchManager.likes.size()*2);
        Handler handler = new Handler(Looper.getMainLooper());
        final HandlerThread appinit = new HandlerThread("appinit");
        appinit.start();
        // init and onCreateOnUI run at once on the calling thread, while each onCreateOnThread is
        // queued in order on the single "appinit" thread.
        Handler threadHandler = new Handler(appinit.getLooper());
        for (String item : QLaunchManager.likes){
            IApplicationLike like = initLike(handler,threadHandler,app,item);
            // A later module that reports the same module name replaces the earlier one in the
            // map.
            if(like != null)
                applikes.put(like.getModuleName(),like);
        }
        // The quit is queued after every onCreateOnThread post, so the thread stops only after all
        // of them have run.
        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                appinit.quit();
            }
        });
    }

    public static IApplicationLike initLike(Handler handler,Handler threadHandler,final Application app,String className){
        IApplicationLike like = null;
        try {
            Class clazz = Class.forName(className);
            // A class that cannot be found, lacks a public no-argument constructor, throws during
            // construction or is not an IApplicationLike leaves like null and is skipped.
            like = (IApplicationLike) clazz.getConstructor().newInstance();
        }catch (Exception e){}
        if(like != null){
            like.init(app);
            like.onCreateOnUI(app);
            final IApplicationLike createdLike = like;
            threadHandler.post(new Runnable() {
                @Override
                public void run() {
                    createdLike.onCreateOnThread(app);
                }
            });
        }
        return like;
    }

    public interface OnLikeLoop{
        boolean onEach(IApplicationLike like);
    }
}
