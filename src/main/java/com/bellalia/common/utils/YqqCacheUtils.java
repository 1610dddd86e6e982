/*
 * Keeps a registry of cache handlers as JSON in a file named cacheConfig under the app's files
 * directory, keyed by package name. registerCacheFun adds or replaces an entry. getCacheSize and
 * clearCache read the file back, resolve each entry's class by reflection and call its static
 * methods that take a Context and a String. Each save rewrites the whole file, and each load reads
 * it fully.
 */
package com.bellalia.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bellalia.common.bean.CacheUtilsEntity;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

public class  YqqCacheUtils{

	     public static String cacheDir = Environment.getDataDirectory() + "/Android/data/com.bellalia.dgroupdoctorcompany";
		//最后计算数据的返回单位
		public static final int fileSizeTyp = 3;

	public static  final String cacheName= "cacheConfig";


	/**
	 * Returns the value of the first registered size method that resolves and runs, and HashMap
	 * order decides which entry that is. A reflection failure moves on to the next entry. Any
	 * other exception ends with 0, including iterating a null map from an empty file.
	 */
	public static long getCacheSize(Context context,String fileSizeType) {

		try {

			String configStr = inputFile(getCacheFilePath(context));
			HashMap<String,CacheUtilsEntity>  configMap = toEntity(configStr);

			CacheUtilsEntity entity;
			for (String key : configMap.keySet()) {
				entity = configMap.get(key);
				Class c = null;
				try {
					c = Class.forName(entity.packageName + "."+ entity.className);
					Method method = c.getDeclaredMethod(entity.cacheSizeName, Context.class,String.class);
					// The receiver passed is null, so the handler must be static, and its result
					// is cast to Long.
					return  (Long)method.invoke(null, context,fileSizeType);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}catch (Exception e){

		}


		return 0;

	}

	/**
	 * Calls every registered clear method in turn. A handler that is missing or throws is logged
	 * and skipped, so the rest still run.
	 */
	public static void clearCache(String fileSizeType ,Context context){

		YqqCacheUtils.getVersionCode(context);
		String configStr = inputFile(getCacheFilePath(context));
		HashMap<String,CacheUtilsEntity>  configMap = toEntity(configStr);
		// an empty config file yields no map
		if (configMap == null) return;

		CacheUtilsEntity entity;
		for (String key : configMap.keySet()) {
			entity = configMap.get(key);
			Class c = null;
			try {
				c = Class.forName(entity.packageName + "."+ entity.className);
				Method method = c.getDeclaredMethod(entity.clearCacheName, Context.class,String.class);
				  method.invoke(null, context,fileSizeType);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 得到版本号
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		//获取包管理者
		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		int code = 0;
		try {
			//获取包信息
			info = pm.getPackageInfo(context.getPackageName(), 0);
			code = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}


	/**
	 * The map is keyed by packageName, so registering the same package twice keeps only the latest
	 * handler names.
	 */
	public static void registerCacheFun(Context context,String packageName,String className,String cacheSizeName,String clearCacheName,String fileSizeType){


		if(getcacheFile(context)!=null) {
			try {
				CacheUtilsEntity entity;
				String path = getCacheFilePath(context);
				HashMap<String, CacheUtilsEntity> configMap = toEntity(inputFile(path));
				if(configMap == null)configMap = new HashMap<>();
				entity = new CacheUtilsEntity(packageName, className, cacheSizeName, clearCacheName, fileSizeType);
				configMap.put(entity.packageName, entity);
				// The whole map is written back as JSON, replacing the old contents. Gson ignores
				// the trailing whitespace when it parses the file again.
				outPutFile(path,toString(configMap) + " \n");
				inputFile(path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gson returns null for an empty string, which clearCache and registerCacheFun check for.
	 */
	public static HashMap<String,CacheUtilsEntity> toEntity(String configString){
		Type type = new TypeToken<HashMap<String,CacheUtilsEntity>>(){}.getType();
		return  GsonUtil.getGson().fromJson(configString,type);
	}

	public static String toString(HashMap<String,CacheUtilsEntity> configMap){
		return GsonUtil.getGson().toJson(configMap);
	}

	/**
	 * Deletes and recreates the file, then writes the content in the platform default charset.
	 */
	private static void outPutFile(String path, String content) {
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			FileOutputStream out = new FileOutputStream(file);
			byte[] result;
			result = content.getBytes();
			out.write(result, 0, result.length);

			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@NonNull
	private static String inputFile(String pathFile) {
		String content = "";
		try {
			File file = new File(pathFile);
			FileInputStream in = new FileInputStream(file);

			int size = 1024; //这里设定buffer尺寸
			byte[] buff = new byte[size];
			int num = 0;
			StringBuilder strBuilder = new StringBuilder("");
			while ((num = in.read(buff)) > 0) {
				strBuilder.append(new String(buff, 0, num));
			}
			content = strBuilder.toString();
			Log.e("zxy :","158 : YqqCacheUtils : inputFile : "+ "\n" + content);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}


	public static void initCacheDir(Context context) {
		Log.e("zxy :","74 : YqqCacheUtils : initCacheDir : Environment.getDataDirectory().getPath()"+ Environment.getDataDirectory().getPath());
		File file = context.getFilesDir();
		String path = file.getAbsolutePath();
		Log.e("zxy :","76 : YqqCacheUtils : initCacheDir : context.getFilesDir().getAbsolutePath()" + path);
		if (file.exists()) file.mkdirs();
		boolean created;
		file = new File(path,cacheName);
		if(!file.exists()){
			try {
				created = file.createNewFile();
				Log.e("zxy :",	"178 : YqqCacheUtils : initCacheDir : "+ created);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates an empty file first if none exists, and a creation failure is only logged.
	 */
	public static File getcacheFile(Context context){
		File cacheFile = new File(context.getFilesDir()+File.separator+cacheName);
		if(!cacheFile.exists()){
			try {
				cacheFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cacheFile;
	}

	/**
	 * Gives the same path as getcacheFile without touching the disk.
	 */
	public static String getCacheFilePath(Context context){
		return  context.getFilesDir()+File.separator+cacheName ;
	}

	/**
	 * After deletion, loads read an empty string and get a null map until a handler registers
	 * again.
	 */
	public static void delectCacheFile(Context context){
		File cacheFile = getcacheFile(context);
		if(cacheFile != null && cacheFile.exists()){
			cacheFile.delete();
		}
	}



}
