package com.bellalia.mediecinelibraryrealizedoctor.entity;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A medicine as the drug screens pass it around (and as it is kept in the shopping cart): goods
 * data under the "goods$..." names, its usages, how many are chosen (num), and the doctor's
 * collect state. Two medicines are the same when their goods id is the same.
 */
public class MedicineInfo implements Serializable {

    public String id;
    //商品id
    public String goodId;
    public MedicineEntity.Goods goods;
    public String title;
    public String trade_name;
    public String image_url;
    public int num;
    public long time;
    //0 不可用
    public int valid;
    public String manual;
    public String generalUsageDes;
    public String indicationsDes;
    public List<IndicationsBean> indicationsList;
    public String packUnitText;
    public String supplierName;
    public String usageDes;
    public String search;
    //医生收藏
    public boolean is_doctor_cb;
    //自有品种
    public boolean is_group_goods;
    public String drugCollectionId;
    //用药提醒
    public String reminderId;
    public String patientId;
    public String patientName;

    public String goods$specification;
    public String goods$pack_specification;
    public String goods$image;
    public String goods$image_url;
    public String goods$manufacturer;
    public String goods$general_name;
    public String goods$trade_name;
    public String goods$number;
    public GoodType goods$type;
    public GoodBizType goods$biz_type;
    public GoodForm goods$form;

    public List<GoodsUsagesGoods> goods_usages_goods;

    /** 管理类型，如处方药 */
    public class GoodType implements Serializable {
        public String id;
        public String title;
    }

    /** 药品类别 */
    public class GoodBizType implements Serializable {
        public String name;
        public String title;
    }

    /** 剂型 */
    public class GoodForm implements Serializable {
        public String name;
    }

    public int getNum() {
        return num;
    }

    /**
     * "specification  packSpecification", or the pack specification alone when there is no
     * specification.
     */
    public String getDrugSpec() {
        String spec = TextUtils.isEmpty(goods$specification) ? "" : goods$specification;
        String packSpec = TextUtils.isEmpty(goods$pack_specification) ? "" : goods$pack_specification;
        if (TextUtils.isEmpty(spec)) {
            return packSpec;
        }
        return TextUtils.isEmpty(packSpec) ? spec : spec + "  " + packSpec;
    }

    /**
     * The picture of the medicine: the full url when there is one, else the stored image.
     */
    public String getDrugImageUrl() {
        if (!TextUtils.isEmpty(goods$image_url)) {
            return goods$image_url;
        }
        if (!TextUtils.isEmpty(goods$image)) {
            return goods$image;
        }
        return image_url;
    }

    /**
     * The tags shown with the medicine: management type, category, form, and 自有品种.
     */
    public List<String> getDrugTagList() {
        List<String> tags = new ArrayList<String>();
        if (goods$type != null && !TextUtils.isEmpty(goods$type.title)) {
            tags.add(goods$type.title);
        }
        if (goods$biz_type != null && !TextUtils.isEmpty(goods$biz_type.name)
                && !tags.contains(goods$biz_type.name)) {
            tags.add(goods$biz_type.name);
        }
        if (goods$form != null && !TextUtils.isEmpty(goods$form.name) && !tags.contains(goods$form.name)) {
            tags.add(goods$form.name);
        }
        if (is_group_goods) {
            tags.add("自有品种");
        }
        return tags;
    }

    private String goodsKey() {
        if (!TextUtils.isEmpty(goodId)) {
            return goodId;
        }
        return goods == null ? null : goods.id;
    }

    /**
     * A full copy through serialization, so changing it leaves this one unchanged.
     */
    public Object deepCopy() throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(this);
        oos.flush();
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
        return ois.readObject();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedicineInfo)) {
            return false;
        }
        String key = goodsKey();
        return key != null && key.equals(((MedicineInfo) o).goodsKey());
    }

    @Override
    public int hashCode() {
        String key = goodsKey();
        return key == null ? System.identityHashCode(this) : key.hashCode();
    }
}
