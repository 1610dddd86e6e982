/*
 * Turns a list of bonus rules into list rows. Each row is inflated once from
 * mediec_item_point_bonus and then reused. Its two text views are filled from the rule at that
 * position: the rule name, or a count made from buyNumber, and then the points.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.GoodsHasPointResult;

import java.util.List;

/**
 * The points rules of one medicine, one line each: "购买N件 得M积分" (or the rule's own name).
 */
public class PointBonusAdapter extends BaseAdapter<GoodsHasPointResult.DataEntity.PageDataEntity.BonusEntity> {

    public PointBonusAdapter(Context context, List<GoodsHasPointResult.DataEntity.PageDataEntity.BonusEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row comes back as convertView, so inflating happens only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mediec_item_point_bonus, parent, false);
        }
        TextView ruleTv = getViewById(convertView, R.id.point_bonus_rule_txt);
        TextView pointsTv = getViewById(convertView, R.id.point_bonus_points_txt);
        GoodsHasPointResult.DataEntity.PageDataEntity.BonusEntity bonus = dataSet.get(position);
        if (bonus != null) {
            // An empty or null ruleName falls back to the count, so buyNumber 3 gives "购买3件".
            ruleTv.setText(bonus.getRuleName() != null && bonus.getRuleName().length() > 0
                    ? bonus.getRuleName() : "购买" + bonus.getBuyNumber() + "件");
            // pointsNum 10 gives "得10积分".
            pointsTv.setText("得" + bonus.getPointsNum() + "积分");
        }
        return convertView;
    }
}
