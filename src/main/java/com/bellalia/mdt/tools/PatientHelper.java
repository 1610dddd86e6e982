/*
 * Looks up patient type names by id through PatientTypeDao and caches each result in a static map
 * after the first lookup. Updates write to the database and the cache together.
 */
package com.bellalia.mdt.tools;

import com.bellalia.mdt.db.dao.PatientTypeDao;
import com.bellalia.mdt.db.po.PatientTypePo;

import java.util.HashMap;
import java.util.Map;

public class PatientHelper {


    private static Map<String,String> typeName=new HashMap<>();
    public static String getPatientTypeName(String typeId) {
        if(typeName.get(typeId)==null){
            PatientTypePo po=new PatientTypeDao().getType(typeId);
            String name="";
            // An unknown id caches an empty string, so later calls return "" without querying
            // again.
            if(po==null){
                name="";
            }  else{
                name=po.name;
            }
            typeName.put(typeId,name);
            return name;
        }else {
            return typeName.get(typeId);
        }
    }

    public static void updatePatientTypeName(String type,String name) {
        // Skips the write when the name equals the current one; otherwise it saves to the database
        // and then updates the cache.
        if(getPatientTypeName(type).equals(name))
            return ;
        PatientTypePo po=new PatientTypePo(type,name);
        new PatientTypeDao().saveType(po);
        typeName.put(type,name);
    }

}
