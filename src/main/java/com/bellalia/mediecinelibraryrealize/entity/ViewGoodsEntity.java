/*
 * Data holder extending Result for one goods item's detail: a single Data object with product,
 * maker, packaging, audit state and text fields, plus lists of usage rows, pharmacological types
 * and indications. The nested classes are inner, not static, so each instance belongs to an
 * enclosing object.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

public class ViewGoodsEntity extends Result {
    /**
     * Stays null until assigned, so readers must check it before reading its fields.
     */
    public Data data;

    public class Data {
        public String id;
        public String title;
        public String form;//	String	商品形态(字典)
        public String specification;//	String	规格
        public String number;//	String	件包装数量
        /**
         * State codes are kept as text, so comparisons must use string values.
         */
        public String stateAudit;//	状态：1草稿箱；2待审核；3审核通过；4重新编辑；5停用
        public String valid;//	是否删除：1和0启用
        /**
         * Creation and modification times are longs, unlike the text fields around them.
         */
        public long createdDate;//	创建时间
        public long lastModifiedDate;//	最后修改时间
        public String abbr;//	String	缩写
        public String drugType;//	String	药品分类(处方,甲类,乙类)
        public String manufacturer;//	String	生产商
        public String tradeName;//	String	商品名
        public String groupId;//	String	商品线
        public String codes;//	商品编码
        public String drugFormCode;//	String	药品形态(固体,液体..)
        /**
         * A second maker field sits beside manufacturer, and nothing here links the two.
         */
        public String manufacturer2;//	String	生产商
        public String generalName;//	String	通用名
        public String companyId;
        public String companyName;
        public String manual;
        public String indicationsDes;
        public String indicationsText;
        public String generalUsageDes;
        public String formText;
        public String packUnit;
        public String packSpecification;
        public String packUnitText;
        public String manageType;
        public String manageTypeText;
        public String type;//0,1
        public String productType;
        public String productTypeText;
        public String pharmacoTypesText;
        public String ownedGroup;
        public List<DrugUsegeList> drugUsegeList;
        public List<PharmacoTypes> pharmacoTypes;
        public String imageUrl;//药品图片
        public String specificationCaption;//"成人支气管哮喘：\n成人支气管哮喘：\n开始剂量：4粒，一天4次。用于维持使用：一次4粒，一天4次
        public boolean collected;//收藏
        //儿童支气管哮喘：\n开始剂量：每4小时1～2.5ml，再根据反应加量，用于维持使用：一次2.5ml，一天4次"
        public List<IndicationsList> indicationsList;

        public class IndicationsList {
            public String id;
            public String name;
        }

        /**
         * Each row is one usage rule, with every value, counts included, held as text.
         */
        public class DrugUsegeList {
            public String patients;
            public String method;
            public String times;
            public String quantity;
            public String unit;
            public String unitText;
            public String periodNum;
            public String periodTime;
        }

        public class PharmacoTypes {
            public String id;
            public String name;
        }
    }


}
