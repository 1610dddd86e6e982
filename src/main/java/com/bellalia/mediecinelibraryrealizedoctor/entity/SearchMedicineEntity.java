/*
 * Result holding a list of SearchMedicineInfo entries, with a deepCopy that writes the whole
 * object out with Java serialization and reads it back.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchMedicineEntity extends Result implements Serializable {

    private static final long serialVersionUID = 852632886012310373L;
    public ArrayList<SearchMedicineInfo> info_list;

    @Override
    public Object deepCopy() throws Exception {
        // 将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        // This also serializes info_list and each entry, so each SearchMedicineInfo must be
        // Serializable or writeObject throws NotSerializableException.
        oo.writeObject(this);
        // 从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        // Returns a new object graph with no references shared with this one; callers cast it
        // back.
        return (oi.readObject());
    }

}
