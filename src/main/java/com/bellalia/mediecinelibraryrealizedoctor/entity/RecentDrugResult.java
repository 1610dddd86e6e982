/*
 * Result listing records that each pair a user id and goods id with a createTime and the full
 * Goods record, which carries its own usage list. Data, Goods and DrugUsegeList are inner,
 * non-static classes, so each instance belongs to an instance of the enclosing class.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

public class RecentDrugResult extends Result {
	public List<Data> data;

	public class Data {
		public String id;
		public String userId;
		public String goodsId;
		public long createTime;
		public Goods goods;

		/**
		 * Goods repeats most DrugData fields and adds audit state, codes, pharmaco type text and a
		 * second manufacturer, so a change to the drug fields may need to be made here as well.
		 */
		public class Goods {
			public String id;
			public String groupId;
			public String title;
			public String manufacturer;
			public long lastModifiedDate;
			public long createdDate;
			public int stateAudit;
			public int valid;
			public String codes;
			public String generalName;
			public String indicationsText;
			public String indicationsDes;
			public String generalUsageDes;
			public String manual;
			public String specification;
			public String packUnit;
			public String packUnitText;
			public String pharmacoTypesText;
			public String manageType;
			public String manageTypeText;
			public String packSpecification;
			public String type;
			public String imageUrl;
			public String productType;
			public String productTypeText;
			public String number;
			public String companyId;
			public String companyName;
			public String abbr;
			public String formText;
			public String form;
			public boolean collected;
			public String drugFormCode;
			public String manufacturer2;
			public String tradeName;
			public String specificationCaption;
			public List<DrugUsegeList> drugUsegeList;
			public boolean ownedGroup; //自有品种
			/**
			 * Has the same fields as DrugUsege, declared again as an inner class of Goods.
			 */
			public class DrugUsegeList {
				//服用次数
				public String times;
				//时间间隔
				public int periodNum;
				//时间间隔单位
				public String unit;
				//服用时间(cron表达式)
				public String periodTime;
				//服用数量
				public String quantity;
				//服用方法 例如：口服
				public String method;
				//注意事项 例如：饭前、饭后
				public String patients;
				//时间说明 例如：1日3次
				public String unitText;
			}

		}

	}

}
