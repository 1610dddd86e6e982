/*
 * Ranks users against a search keyword by where the keyword's pinyin first appears in each user's
 * name pinyin. Each call takes the users matching at one offset, sorts them with the injected
 * comparator and appends them. It then recurses on the rest at the next offset. The caller's list
 * is emptied of matched users along the way.
 */
package com.bellalia.imsdk.utils;

import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.pinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KeyWordComparator {
	Comparator<UserInfo> comparator = null;
	public KeyWordComparator(Comparator<UserInfo> comparator){
		this.comparator = comparator;
	}
   public List<UserInfo> compare(List<UserInfo> datas,String keyWord,int index){
	   List<UserInfo> ordered = new ArrayList<UserInfo>();
	   String keyPinYin = PinyinHelper.convertToPinyinString(keyWord, "#").toLowerCase();
	   int keyLength = keyPinYin.length();
	   boolean matched = false;
	   boolean existFlag = false;
	   List<UserInfo> matchDatas = new ArrayList<UserInfo>();
	    // Walking backwards lets datas.remove(i) run without shifting indexes still to be visited.
	    for (int i = datas.size()-1; i >=0; i--) {
	    	UserInfo user = datas.get(i);
	    	String pinYin = PinyinHelper.convertToPinyinString(user.name, "#").toLowerCase();
	    	if(index+keyLength<=pinYin.length()){
	    		String sub = pinYin.substring(index, index+keyLength);
	    		if(keyPinYin.equals(sub)){
		    		matchDatas.add(user);
		    		datas.remove(i);
		    		matched = true;
		    	}
				// Any later occurrence keeps the search going. For example, with key "ab", "abc"
				// matches at offset 0 and "cab" sets existFlag, so it matches at offset 1.
				String suff = pinYin.substring(index+1, pinYin.length()).toLowerCase();
				if(suff.indexOf(keyPinYin)!=-1)
					existFlag = true;
	    	}

	    }
	    Collections.sort(matchDatas,comparator);
		ordered.addAll(matchDatas);
	    // If nothing matches here or later, the leftovers are appended unsorted, in their current
	    // order, and recursion stops.
	    if(matched||existFlag){
	    	List<UserInfo> rest = this.compare(datas,keyWord,index+1);
	    	ordered.addAll(rest);
	    }else{
	    	ordered.addAll(datas);
	    } 
	    return ordered;
   }
}
