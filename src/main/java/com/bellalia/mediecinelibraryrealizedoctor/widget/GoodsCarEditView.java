/*
 * Plus/minus quantity stepper whose count lives only in the text of mTvNumber: each button reads
 * that text, adjusts it by one, writes it back and then reports the new value to the registered
 * listener. At zero the minus button and the number are hidden, leaving only plus, and setNumber
 * applies the same hiding rule when a value is set from outside.
 */
package com.bellalia.mediecinelibraryrealizedoctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.CommonUtils;
import com.bellalia.mediecinelibraryrealizedoctor.R;

/***
 *
 *
 * 购物车 编辑 当前数量  增加/减少
 *
 * */
public class GoodsCarEditView extends RelativeLayout implements View.OnClickListener {
    private ImageButton mIbReduce;
    private ImageButton mIbPlus;
    private TextView mTvNumber;
    private OnNumberChangerListener mListener;

    public GoodsCarEditView(Context context) {
        this(context, null);
    }

    public GoodsCarEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCarEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.goodscar_edit_view, this, true);

        mTvNumber = (TextView) view.findViewById(R.id.goods_number);
        mIbReduce = (ImageButton) view.findViewById(R.id.ib_reduce);
        mIbPlus = (ImageButton) view.findViewById(R.id.ib_plus);

        mIbPlus.setOnClickListener(this);
        mIbReduce.setOnClickListener(this);
    }

    /**
     * Values below 1 hide the minus button and the number but are still stored as text, so
     * getNumber returns them; for example, 0 leaves a hidden "0".
     */
    public void setNumber(int number) {
        if(number < 1) {
            mIbReduce.setVisibility(GONE);
            mTvNumber.setVisibility(GONE);
        } else {
            mIbReduce.setVisibility(VISIBLE);
            mTvNumber.setVisibility(VISIBLE);
        }
        mTvNumber.setText(number + "");
    }

    public int getNumber() {
        // Integer.parseInt throws NumberFormatException if the text is not a whole number.
        return Integer.parseInt(mTvNumber.getText().toString());
    }

    @Override
    public void onClick(View view) {
        int number = CommonUtils.parseInt(mTvNumber.getText().toString());

        // Reaching 0 hides the minus button, which prevents further decrements by tapping; plus
        // has no upper limit.
        if(view.getId() == R.id.ib_reduce) {
            number --;
            if(number == 0) {
                mIbReduce.setVisibility(GONE);
                mTvNumber.setVisibility(GONE);
            }
            mTvNumber.setText(number + "");
            // The listener runs after the text is updated, so getNumber inside the callback
            // already returns the new value.
            if(mListener != null) mListener.onNumberChange(number);
        } else if(view.getId() == R.id.ib_plus) {
            number ++;
            mIbReduce.setVisibility(VISIBLE);
            mTvNumber.setVisibility(VISIBLE);
            mTvNumber.setText(number + "");
            if(mListener != null) mListener.onNumberChange(number);
        }

    }

    /**
     * 数量变更监听接口
     */
    public interface OnNumberChangerListener {
        void onNumberChange(int number);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops notifications.
     */
    public void setOnNumberChangeListener(OnNumberChangerListener listener) {
        mListener = listener;
    }
}
