/*
 * Binds a list of disease tags to RecyclerView rows, each showing the tag name and a check icon.
 * getItemViewType picks the row layout, onCreateViewHolder inflates it, and convert fills it from
 * the tag's isCheck and editFlag values. getCheckedDiseaseTagList later reads the same isCheck
 * flags back. The canSelectTwoLevel flag is shared by these methods and decides whether leaf tags
 * get their own layout.
 */
package com.bellalia.common.diseasetag.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.R;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.adapter.quickutil.QuickRecyclerHolder;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse.DiseaseTag;

import java.util.ArrayList;
import java.util.List;

public class DiseaseAdapter extends QuickRecyclerAdapter<DiseaseTag> {
    private final static int ITEM_VIEW_TYPE_CAT = 0;  //种类
    private final static int ITEM_VIEW_TYPE_ITEM = 1;  //子类
    /**
     * When false, every row uses the category layout. Set it before rows are created, since
     * existing holders keep the layout they were inflated with.
     */
    private boolean canSelectTwoLevel;
    private OnDiseaseTagSelectListener onDiseaseTagSelectListener;

    public DiseaseAdapter(Context context) {
        super(context, R.layout.disease_lib_item_disease_cat);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the flag on, a tag whose leaf is true returns 1 and gets the item layout,
        // and a non-leaf tag returns 0. With the flag off, leaf is never read.
        if (canSelectTwoLevel) {
            DiseaseTag widget = getList().get(position);
            if (widget.leaf) {
                return ITEM_VIEW_TYPE_ITEM;
            } else {
                return ITEM_VIEW_TYPE_CAT;
            }
        } else {
            return ITEM_VIEW_TYPE_CAT;
        }
    }


    @Override
    public QuickRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 falls through to the item layout. Both layouts must contain
        // tv_disease_name and iv_check, because convert looks up those ids in either.
        if (viewType == ITEM_VIEW_TYPE_CAT) {
            View view = inflater.inflate(R.layout.disease_lib_item_disease_parent, parent, false);
            return QuickRecyclerHolder.getRecyclerHolder(getContext(), view);
        } else {
            View view = inflater.inflate(R.layout.disease_lib_item_disease, parent, false);
            return QuickRecyclerHolder.getRecyclerHolder(getContext(), view);
        }
    }

    @Override
    public void convert(QuickRecyclerHolder holder, final DiseaseTag item, int position) {
        // The icon has three states: unchecked shows the normal icon, checked with editFlag 1
        // shows the disabled icon, and checked with any other editFlag shows the selected icon.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_CAT) {
            holder.setText(R.id.tv_disease_name, item.name);
            ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
            // 被选中
            if (item.isCheck) {
                if (item.editFlag == 1) {//状态不可以编辑
                    ivCheck.setImageResource(R.drawable.icon_radio_disease_tag_disable);
                } else {//状态可以编辑
                    ivCheck.setImageResource(R.drawable.icon_service_s);
                }
            } else {
                ivCheck.setImageResource(R.drawable.icon_service_n);
            }
        } else {
            holder.setText(R.id.tv_disease_name, item.name);
            ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
            if (item.isCheck) {
                if (item.editFlag == 1) {//状态不可以编辑
                    ivCheck.setImageResource(R.drawable.icon_radio_disease_tag_disable);
                } else {//状态可以编辑
                    ivCheck.setImageResource(R.drawable.icon_service_s);
                }
            } else {
                ivCheck.setImageResource(R.drawable.icon_service_n);
            }
        }
    }

    /**
     * Collects checked tags in list order, returning the same tag objects. An empty list, or one
     * with nothing checked, gives an empty list, never null.
     */
    public List<DiseaseTag> getCheckedDiseaseTagList() {
        List<DiseaseTag> diseaseTagList = new ArrayList<>();
        for (int i = 0; i < getList().size(); i++) {
            DiseaseTag diseaseTag = getList().get(i);
            if (diseaseTag.isCheck) {
                diseaseTagList.add(diseaseTag);
            }
        }
        return diseaseTagList;
    }


    public void setOnDiseaseTagSelectListener(OnDiseaseTagSelectListener onDiseaseTagSelectListener) {
        this.onDiseaseTagSelectListener = onDiseaseTagSelectListener;
    }

    public void setCanSelectTwoLevel(boolean canSelectTwoLevel) {
        this.canSelectTwoLevel = canSelectTwoLevel;
    }

    public interface OnDiseaseTagSelectListener {
        void onSelect();
    }
}
