/*
 * Lists the chosen medicines, each with name, specification, maker, picture, usage text and a
 * quantity editor. A change in the quantity editor is written straight into the MedicineInfo in
 * the list. The whole list is then handed to ChoiceItemNumInterface, so the caller sees every
 * current amount. refreshData replaces the contents in place and keeps the same list object.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.widget.GoodsCarEditView;

import java.util.ArrayList;
import java.util.List;

public class ChoicedItemadapter extends BaseAdapter {
    /**
     * The four-argument constructor adopts the caller's list object itself, so both sides see the
     * same entries and edits.
     */
    public List<MedicineInfo> list = new ArrayList<MedicineInfo>();
    Context context;
    /**
     * May be null; a number change is still stored on the item, but no one is notified.
     */
    ChoiceItemNumInterface numChoices;

    public ChoicedItemadapter(Context context) {
        super();
        this.context = context;

    }

    public ChoicedItemadapter(Context context, int type, List<MedicineInfo> list,
                              ChoiceItemNumInterface numChoices) {
        super();
        this.context = context;
        this.list = list;
        this.numChoices = numChoices;
    }

    public void setNumChoices(ChoiceItemNumInterface numChoices) {
        this.numChoices = numChoices;
    }

    /**
     * 使用新数据替换列表内容
     *
     * @param list
     */
    public void refreshData(List<MedicineInfo> list) {
        // The new items are copied first, so passing the adapter's own list keeps its contents.
        List<MedicineInfo> newItems = new ArrayList<MedicineInfo>(list);
        this.list.clear();
        this.list.addAll(newItems);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and reused through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,
                    R.layout.item_hri_listview_been_choiced_medicine, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_weight = (TextView) convertView
                    .findViewById(R.id.tv_weight);
            holder.subview_add = (GoodsCarEditView) convertView
                    .findViewById(R.id.subview_add);
            holder.tv_factory = (TextView) convertView
                    .findViewById(R.id.tv_factory);
            holder.tvUsageDes = (TextView) convertView
                    .findViewById(R.id.tvUsageDes);
            holder.drugImage = (ImageView) convertView
                    .findViewById(R.id.img_listview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MedicineInfo media = (MedicineInfo) getItem(position);
        holder.tv_weight.setText(media.getDrugSpec());

        String drugImageUrl = media.getDrugImageUrl();
        // An empty URL sets the fallback image directly, so a recycled view does not keep the
        // previous row's picture.
        if (!TextUtils.isEmpty(drugImageUrl)) {
            Glide.with(context)
                    .load(drugImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.image_download_fail_icon)
                    .error(R.drawable.image_download_fail_icon)
                    .dontAnimate()
                    .into(holder.drugImage);
        } else {
            holder.drugImage.setImageResource(R.drawable.image_download_fail_icon);
        }

        holder.tv_name.setText(media.title);
        holder.tv_factory.setText(media.goods$manufacturer);

        // A stored usageDes is used first. Otherwise the text is built from the first
        // goods_usages_goods entry: patients 成人, period 1 日, times 3, quantity 2 and unit 片 give
        // "成人  1日3次  每次2片".
        if (!TextUtils.isEmpty(media.usageDes)) {
            holder.tvUsageDes.setText("用法用量：" + media.usageDes);
        } else {
            //显示默认
            if (media.goods_usages_goods != null && media.goods_usages_goods.size() > 0) {
                GoodsUsagesGoods mGoodsUsagesGoods = media.goods_usages_goods.get(0);
                String patients = mGoodsUsagesGoods.patients + "";
                int number = mGoodsUsagesGoods.period.number;
                String goodUnit = mGoodsUsagesGoods.period.unit;
                String useNum = mGoodsUsagesGoods.quantity;
                String useTimes = mGoodsUsagesGoods.times;
                String medieUnit = mGoodsUsagesGoods.period.medieUnit;
                String usageDes = patients + "  " + number + goodUnit + useTimes + "次" + "  " + "每次" + useNum + medieUnit;
                holder.tvUsageDes.setText("用法用量：" + usageDes);
                // The built text is cached on the usage entry, not on the medicine, so
                // media.usageDes stays empty and the text is rebuilt on each bind.
                mGoodsUsagesGoods.usageDes = usageDes;
            } else {
                holder.tvUsageDes.setText("用法用量：");
            }

        }

        // The number is set before this row's listener replaces the one left from the view's
        // earlier row.
        holder.subview_add.setNumber(media.getNum());
        holder.subview_add.setOnNumberChangeListener(new GoodsCarEditView.OnNumberChangerListener() {
            @Override
            public void onNumberChange(int num) {
                // Only a real change is saved and reported; a callback carrying the current value
                // does nothing.
                if (media.getNum() != num) {
                    media.num = num;
                    if (numChoices != null) {
                        numChoices.getList(list);
                    }
                }
            }
        });


        return convertView;
    }

    /**
     * Cached child views of one row, kept in the row's tag.
     */
    private class ViewHolder {
        TextView tv_name;//药品名字
        TextView tv_weight;//药品规格
        TextView tvUsageDes;//用法用量
        GoodsCarEditView subview_add;
        TextView tv_factory;//药品厂家
        ImageView drugImage;//药品图片
    }


}
