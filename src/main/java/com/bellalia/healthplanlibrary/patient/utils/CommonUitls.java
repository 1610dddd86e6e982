/*
 * Static helpers for a patient health-plan module: image-loader display options, mapping drug and
 * care-plan beans into display lists, bitmap orientation and sampling, dp/pixel conversion, and
 * small string and list utilities. The drug helpers share the title builders, and getOderTitle
 * also fills the passed DrugResult. Bitmap work is meant to run in order: read the EXIF degree,
 * decode, then rotate. Selected disease attentions live in CacheManager under a caller-supplied
 * key that the get, add and clear methods all share.
 */
package com.bellalia.healthplanlibrary.patient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.CareItemList;
import com.bellalia.healthplanlibrary.patient.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.patient.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.patient.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.patient.http.bean.Suggestlist;
import com.bellalia.healthplanlibrary.patient.http.bean.Usages;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CommonUitls {
	public static DisplayImageOptions getDefaultOptions() {
		return getOptions(R.drawable.ic_default_head);
	}

	public static DisplayImageOptions getHeadOptions(){
		return getOptions(R.drawable.ic_default_head);
	}

	public static DisplayImageOptions getOptions() {
		return getOptions(R.drawable.no_images);
	}

	/**
	 * One drawable serves as the empty-URI, failure and loading image, and corners are rounded
	 * with radius 6; both memory and disc caching are on.
	 */
	public static DisplayImageOptions getOptions(int resId) {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(resId)
				.showImageOnFail(resId)
				.showImageOnLoading(resId)
				.displayer(new RoundedBitmapDisplayer(6))
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}
    /**
     * Radius 60 gives a much rounder corner than getOptions, and no loading image is set, so the
     * view keeps its content while loading.
     */
    public static DisplayImageOptions getPlanOptions() {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_default_head)
				.showImageOnFail(R.drawable.ic_default_head)
				.displayer(new RoundedBitmapDisplayer(60))
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}
	public static DisplayImageOptions getCircleOptions(){
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_default_head)
				.showImageOnFail(R.drawable.ic_default_head)
				.displayer(new RoundedBitmapDisplayer(360))
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}




	/**
	 * A null input yields an empty list, not null; each entry gets only its general name and a
	 * usage title.
	 */
	public static List<DrugResult> getDrugList(List<FindPackDrugViewData> newUsedDrugList) {
		List<DrugResult> newList=new ArrayList<>();
		if(newUsedDrugList!=null){
			for (FindPackDrugViewData data:newUsedDrugList) {
				DrugResult result=new DrugResult();
				result.setGeneral_name(data.getGeneral_name());
				result.setTitle(getTitle(data.getUsage()));
				newList.add(result);
			}
		}
		return newList;
	}

	/**
	 * Each Suggestlist must have a non-null drug, because its id is read before anything else.
	 */
	public static List<DrugResult> getOderDrugList(List<Suggestlist> newUsedDrugList) {
		List<DrugResult> newList=new ArrayList<>();
		if(newUsedDrugList!=null){
			for (Suggestlist data:newUsedDrugList) {
				DrugResult result=new DrugResult();
				result.setDrugId(data.getDrug().getId());
				result.setGeneral_name(data.getGeneral_name());
				result.setTitle(getOderTitle(data.getC_drug_usage_list(),result));
				newList.add(result);
			}
		}
		return newList;
	}

	/**
	 * Only the first usage is read; when it has a period, the result's patients, method, period
	 * ("number unit"), quantity and times are filled as a side effect, otherwise both the result
	 * and the empty title are left unchanged.
	 */
	public static String getOderTitle(List<Usages> usageList,DrugResult result) {
		String title="";
		if(usageList!=null&&usageList.size()>0){
			Usages usages=usageList.get(0);
			if(usages.getPeriod()!=null){
				result.setPatients(usages.getPatients());
				result.setMethod(usages.getMethod());
				result.setPeriod(usages.getPeriod().getNumber()+" "+usages.getPeriod().getUnit());
				result.setQuantity(usages.getQuantity());
				result.setTimes(usages.getTimes());
				title = usages.getPatients() + usages.getMethod() + usages.getPeriod().getText() + usages.getTimes() + "次  每次" + usages.getQuantity();
			}
		}
		return title;
	}

	/**
	 * Returns an empty string when usages or its period is null, so callers can show it directly.
	 */
	public static String getTitle(Usages usages){
		String title="";
		if(usages!=null&&usages.getPeriod()!=null){
			title=usages.getPatients()+usages.getMethod()+usages.getPeriod().getText()+usages.getTimes()+"次  每次"+usages.getQuantity();
		}
		return title;
	}

	/**
	 * Throws NullPointerException if either array is null; elements of A come first, then B.
	 */
	public static String[] concat(String[] A, String[] B) {  
	    String[] C= new String[A.length+B.length];  
	    System.arraycopy(A, 0, C, 0, A.length);  
	    System.arraycopy(B, 0, C, A.length, B.length);  
	    return C;  
	}

	/**
	 * 检查网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A connecting network counts as available, and no active network returns false.
		return ni != null && ni.isConnectedOrConnecting();
	}

	/**
	 * 读取图片属性：旋转的角度
	 *
	 * @param path 图片绝对路径
	 * @return degree旋转的角度
	 */
	public static int getBitmapDegree(String path) {
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations are mapped; flipped or transposed orientations and
			// any read failure leave degree at 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 将图片按照某个角度进行旋转
	 *
	 * @param bm     需要旋转的图片
	 * @param degree 旋转角度
	 * @return 旋转后的图片
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
		Bitmap returnBm = null;
		// 根据旋转角度，生成旋转矩阵
		Matrix matrix = new Matrix();
		// Rotating about the centre lets createBitmap place the rotated image correctly in its new
		// bounds.
		matrix.setRotate(degree, bm.getWidth() / 2, bm.getHeight() / 2);
		try {
			// 将原始图片按照旋转矩阵进行旋转，并得到新的图片
			returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		// If createBitmap ran out of memory, the unrotated input is handed back instead of null.
		if (returnBm == null) {
			returnBm = bm;
		}
		// The input is recycled only when a new bitmap was made, so callers must not use bm
		// afterwards; createBitmap can return the same object, for example at 0 degrees.
		if (bm != returnBm) {
			bm.recycle();
		}
		return returnBm;
	}

	/***
	 * 以二分之一的采样率解码图片
	 * @param path
	 * @return
	 */
	public static Bitmap decodeBitmapPath(String path) {
		/** res 获取结果 */
		Bitmap res;
		/** BitmapFactory.Options 设置压缩属性 */
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight, but those values are not used before
		// the fixed sample size is set.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A sample size of 2 halves both width and height, about a quarter of the pixels;
		// decodeFile returns null if the file cannot be decoded.
		options.inSampleSize = 2;
		options.inJustDecodeBounds = false;
		res = BitmapFactory.decodeFile(path, options);
		return res;
	}

	/**
	 * @param options
	 *            压缩属性.
	 * @param reqWidth
	 *            需要的宽度.
	 * @param reqHeight
	 *            需要的高度.
	 * @return 得到SampleSize参数值.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		/** Raw图片宽高 */
		final int height = options.outHeight;
		final int width = options.outWidth;
		/** 默认SampleSize为1 */
		int inSampleSize = 1;
		// Example: a 4000x3000 source with a 1000x750 request gives halves 2000x1500; 2000/1>1000
		// and 1500/1>750 doubles to 2, then 1000>1000 fails, so 2 is returned.
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			/** SampleSize按2的倍数增大，直到宽高的一半不再同时大于需要的宽高 */
			while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
	
	
	public static View getEmptyView(Context context, int resId) {
		String text = context.getString(resId);
		return getEmptyView(context, text);
	}

	public static View getEmptyView(Context context, String text) {
		// Inflating with a null parent means the root layout parameters from the XML are not
		// applied.
		View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
		TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText(text);
		return emptyView;
	}

	/**
	 * The Ghnr objects from the template are changed in place and returned flattened in plan
	 * order; a null template or empty plans give an empty list.
	 */
	public static List<Ghnr> getGhnrList(CareTemplateDetailData data){
		List<Ghnr> ghnrList=new ArrayList<>();

		if(data!=null){
			if(data.getSchedulePlans()!=null&&data.getSchedulePlans().size()>0){
				List<CareItemList> carelist=data.getSchedulePlans();
				for (CareItemList schedulePlan:carelist) {
					if(schedulePlan.getCareItems()!=null&&schedulePlan.getCareItems().size()>0){
						for (Ghnr ghnr:schedulePlan.getCareItems()) {
							ghnr.setTemplateId(data.getTemplateId());
							// Day title falls back from the date-sequence string to the raw
							// sequence, and the full date falls back through the date-sequence
							// string to the day title.
							ghnr.setDaytitle(schedulePlan.getDateSeqStr());
							if(TextUtils.isEmpty(ghnr.getDaytitle())){
								ghnr.setDaytitle(schedulePlan.getDateSeq());
							}
							ghnr.setFullDateStr(schedulePlan.getFullDateStr());
							if(TextUtils.isEmpty(ghnr.getFullDateStr())){
								ghnr.setFullDateStr(schedulePlan.getDateSeqStr());
							}
							if(TextUtils.isEmpty(ghnr.getFullDateStr())){
								ghnr.setFullDateStr(ghnr.getDaytitle());
							}
							if(ghnr.getType()==10){
								ghnr.setTitle("病情跟踪");
								ghnr.setLoaclImg("drawable://" +R.drawable.ic_health_illness_following);
							}
							if(ghnr.getType()==20){
								ghnr.setTitle("用药关怀");
								ghnr.getMedicalCare().setRecipeId(data.getRecipeId());
								ghnr.setLoaclImg("drawable://" +R.drawable.ic_health_pills);
							}
							if(ghnr.getType()==30){
								ghnr.setTitle(ghnr.getLifeScaleItem().getLifeScaleName());
								ghnr.setLoaclImg("drawable://" +R.drawable.ic_health_liangbiao);
							}
							if(ghnr.getType()==40){
								ghnr.setTitle(ghnr.getSurveyItem().getSurveyName());
								ghnr.setLoaclImg("drawable://" +R.drawable.ic_health_investigation);
							}
							if(ghnr.getType()==50){
								ghnr.setTitle(ghnr.getCheckItem().getCheckName());
								ghnr.setLoaclImg("drawable://" +R.drawable.ic_health_check);
							}
							if(ghnr.getType()==60){
								ghnr.setTitle(ghnr.getOtherRemind().getContent());
								ghnr.setLoaclImg("drawable://" +R.drawable.ic_health_notice);
							}
							ghnrList.add(ghnr);
						}
					}
				}
			}
		}
		return ghnrList;
	}

	/**
	 * 把dip值转为像素
	 * @param dp    值
	 * @param context   Activity
	 * */
	public static float dpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Scales by densityDpi/160; for example 10dp at 480 dpi gives 30px.
		return dp * (metrics.densityDpi / 160f);
	}

	/**
	 * 把像素值转为dip
	 * @param px    值
	 * @param context   Activity
	 * */
	public static float pixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return px / (metrics.densityDpi / 160f);
	}

	/**
	 * 判断choiceRect是否与现在的View列表有交集，如果有，返回true,否则返回false
	 * @param choiceRect
	 * @param list
	 * @return
	 */
	public static final boolean hasViewAt(Rect choiceRect, final List<Rect> list) {
		for (int i = 0; i < list.size(); i++) {
			// Rect.intersect shrinks choiceRect to the overlap when it returns true, so the
			// caller's rectangle is changed once a hit is found.
			if (choiceRect.intersect(list.get(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * List<String>值比对方法
	 * 
	 * @param a
	 * @param b
	 * @return
	 */
	public static boolean isListEquals(List<String> a, List<String> b) {
		// Either list being null counts as equal; otherwise membership is compared both ways,
		// ignoring order and duplicate counts, so [a,a,b] equals [a,b].
		if (a == null || b == null) {
			return true;
		}
		return a.containsAll(b) && b.containsAll(a);
	}

	public static String subZeroAndDot(String s) {
		// Only strings with a dot after the first character are trimmed, so ".50" stays as is;
		// "12.500" becomes "12.5" and "3.00" becomes "3". A null s throws.
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");// 去掉后面无用的零
			s = s.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
		}
		return s;
	}
	
	/**
	 * 1,2,4 this what we want
	 *
	 * @param list
	 * @return
	 */
	public static String listToString(List<String> list) {
		// A null list returns null, an empty list returns an empty string, and ["1","2","4"] gives
		// "1,2,4"; null elements append as "null".
		if (list == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		boolean started = false;
		for (String s : list) {
			if (!started) {
				started = true;
			} else {
				sb.append(",");
			}
			sb.append(s);
		}
		return sb.toString();
	}
	
	private static final String LOCATION_SP_NAME = "patient_current_location";
	private static final String LOCATION_SP_LAT = "location_lat";
	private static final String LOCATION_SP_LNG = "location_lng";

	public static void putLocationSp(Context ctx, String lat, String lng) {
		SharedPreferences sp = ctx.getSharedPreferences(LOCATION_SP_NAME, Context.MODE_PRIVATE);
		// Both coordinates are written in one edit, and commit writes synchronously before
		// returning.
		sp.edit().putString(LOCATION_SP_LAT, lat).putString(LOCATION_SP_LNG, lng).commit();
	}

	/**
	 * A missing entry gives a fresh empty set that is not written back.
	 */
	public static HashSet<DiseaseType> getSelectAttention(String key){
		HashSet<DiseaseType> hashSet=(HashSet<DiseaseType>) CacheManager.readObject(key);
		if(hashSet==null){
			hashSet=new HashSet<>();
		}
		return hashSet;
	}

	/**
	 * Toggles diseaseType by name: if a stored item already has that name, it is dropped;
	 * otherwise it is added next to the stored items. For stored {A,B}, toggling B writes {A}, and
	 * toggling C writes {C,A,B}. The returned set is the one read before the write, not the new
	 * contents.
	 */
	public static HashSet<DiseaseType> addSelectAttention(DiseaseType diseaseType,String key){
		HashSet<String> names=new HashSet<>();
		HashSet<DiseaseType> writeHashSet=new HashSet<>();
		HashSet<DiseaseType> storedSet=(HashSet<DiseaseType>) CacheManager.readObject(key);
		if(storedSet==null){
			storedSet=new HashSet<>();
		}
		try {
			if(diseaseType!=null){
				if(storedSet!=null&&storedSet.size()>0){
					for (DiseaseType data:storedSet) {
						names.add(data.getName());
					}
				}

				if(names.contains(diseaseType.getName())){
					names.remove(diseaseType.getName());
				}else{
					writeHashSet.add(diseaseType);
				}
				if(names!=null){
					for (String name:names) {
						if(storedSet.size()>0){
							for (DiseaseType data:storedSet) {
								if(name.equals(data.getName())){
									writeHashSet.add(data);
								}
							}
						}
					}
				}
			}
			// When diseaseType is null, the empty writeHashSet is still written, replacing the
			// stored set.
			CacheManager.writeObject(writeHashSet,key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return storedSet;
	}

	public static void clearSelectAttention(String key) {
		CacheManager.clearCache(key);
	}
}
