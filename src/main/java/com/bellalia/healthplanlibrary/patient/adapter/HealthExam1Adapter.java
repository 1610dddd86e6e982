/*
 * Renders each answer option of an exam question as a list row: a letter label, the option text,
 * and an optional thumbnail that opens a full-screen image viewer. The question set through
 * setData decides the row style. Type 4 shows a lettered check box driven by each option's own
 * select flag. Any other type, or no question at all, shows a lettered radio button driven by the
 * adapter-wide selPostion. setSelPostion both records the tapped row and flips that option's
 * select flag, so a change only shows once the rows are bound again. Greyed-out mode, fixed at
 * construction, paints single-choice rows grey and ignores the selection.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.GetFirstQuestionData;
import com.bellalia.healthplanlibrary.patient.http.bean.Question;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.bellalia.healthplanlibrary.patient.weight.MeasureTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HealthExam1Adapter extends BaseAdapter<Question>
{

    /**
     * Index of the chosen single-choice row; -1 matches no row index, so no radio button is
     * checked until setSelPostion is called.
     */
    private int selPostion = -1;

    public HealthExam1Adapter(Context context)
    {
        super(context);
    }

    /**
     * Passing true makes every single-choice row render grey; the flag never changes afterwards,
     * so all rows of one adapter take the same branch in getView.
     */
    public HealthExam1Adapter(Context context, boolean greyedOut)
    {
        super(context);
        this.greyedOut = greyedOut;
    }

    private boolean greyedOut;

    /**
     * Reassigned on every getView call, so it only refers to the holder of the row currently being
     * bound.
     */
    private ViewHolder holder;

    public GetFirstQuestionData getData()
    {
        return data;
    }

    public void setData(GetFirstQuestionData data)
    {
        this.data = data;
    }

    /**
     * Question-level info; when it is null getView treats the question as single choice.
     */
    private GetFirstQuestionData data;

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        // A null view means no recycled row is available, so one is inflated and its child views
        // are cached in a tag; recycled rows reuse that holder instead of searching again.
        if (view == null)
        {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.health_exam_item1_child, null);
            holder.tv_item_letter = (RadioButton) view.findViewById(R.id.tv_item_letter);
            holder.tv_item_title = (MeasureTextView) view.findViewById(R.id.tv_item_title);
            holder.item_img = (ImageView) view.findViewById(R.id.item_img);
            holder.tv_item_muti = (CheckBox) view.findViewById(R.id.tv_item_muti);
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder) view.getTag();
        }
        // Final because the thumbnail click listener below captures this option to read its
        // picture list.
        final Question data = dataSet.get(i);

        // type 4: multiple choice, shown with check boxes
        if (getData() != null && getData().getType() == 4)
        {
            holder.tv_item_muti.setVisibility(View.VISIBLE);
            holder.tv_item_letter.setVisibility(View.GONE);
            if (data.isSelect())
            {
                holder.tv_item_muti.setChecked(true);
            } else
            {
                holder.tv_item_muti.setChecked(false);
            }
            // Maps seq "1" to "A" through "15" to "O". Any other seq, such as "16" or null, sets
            // no text, so a recycled check box keeps the letter of the row it showed before.
            if ("1".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("A");
            }
            if ("2".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("B");
            }
            if ("3".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("C");
            }
            if ("4".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("D");
            }
            if ("5".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("E");
            }
            if ("6".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("F");
            }
            if ("7".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("G");
            }
            if ("8".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("H");
            }
            if ("9".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("I");
            }
            if ("10".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("J");
            }
            if ("11".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("K");
            }
            if ("12".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("L");
            }
            if ("13".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("M");
            }
            if ("14".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("N");
            }
            if ("15".equals(data.getSeq()))
            {
                holder.tv_item_muti.setText("O");
            }
           
        } else
        {
            holder.tv_item_muti.setVisibility(View.GONE);
            holder.tv_item_letter.setVisibility(View.VISIBLE);
            // Same seq-to-letter mapping as above, applied to the radio button; an out-of-range
            // seq again leaves the previous letter in place.
            if ("1".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("A");
            }
            if ("2".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("B");
            }
            if ("3".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("C");
            }
            if ("4".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("D");
            }
            if ("5".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("E");
            }
            if ("6".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("F");
            }
            if ("7".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("G");
            }
            if ("8".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("H");
            }
            if ("9".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("I");
            }
            if ("10".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("J");
            }
            if ("11".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("K");
            }
            if ("12".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("L");
            }
            if ("13".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("M");
            }
            if ("14".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("N");
            }
            if ("15".equals(data.getSeq()))
            {
                holder.tv_item_letter.setText("O");
            }
            // Greyed rows get a transparent letter background, grey text and the exam background
            // colour, and the checked state is left untouched. The other branch never resets these
            // colours, which holds because greyedOut is the same for every row.
            if (greyedOut)
            {
                holder.tv_item_letter.setBackgroundResource(R.drawable.translate);
                holder.tv_item_letter.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.exam_bg));
                holder.tv_item_title.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
            } else
            {
                // For example, with selPostion 2 the third row is checked with white text and
                // every other row is unchecked in the action-bar colour; with -1 all rows are
                // unchecked.
                if (selPostion == i)
                {
                    holder.tv_item_letter.setChecked(true);
                    holder.tv_item_letter.setTextColor(mContext.getResources().getColor(R.color.white));
                } else
                {
                    holder.tv_item_letter.setChecked(false);
                    holder.tv_item_letter.setTextColor(mContext.getResources().getColor(R.color.action_bar_bg_color));
                }
            }
        }
        holder.tv_item_title.setText(data.getName());
        List<String> picUrls = data.getPicUrls();
        // Only the first URL is shown as the thumbnail, and the image is hidden when the list is
        // null or empty.
        if (picUrls != null && picUrls.size() > 0)
        {
            ImageLoader.getInstance().displayImage(picUrls.get(0), holder.item_img, CommonUitls.getOptions());
            holder.item_img.setVisibility(View.VISIBLE);
        } else
        {
            holder.item_img.setVisibility(View.GONE);
        }
        // The listener is attached even when the image is hidden. The viewer opens at index 0 with
        // the whole list; the cast throws ClassCastException unless getPicUrls returns an
        // ArrayList. NEW_TASK lets the start succeed when mContext is not an Activity.
        holder.item_img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(mContext, MultiImageViewerActivity.class);
                intent.putExtra("position", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) data.getPicUrls());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder
    {
        RadioButton tv_item_letter;

        MeasureTextView tv_item_title;

        ImageView item_img;

        CheckBox tv_item_muti;
    }

    public int getSelPostion()
    {
        return selPostion;
    }

    /**
     * Stores the index and toggles that option's select flag. Tapping the same row twice sets
     * select to true and then false, while selPostion stays on it. The index must be inside the
     * data set, since get() throws otherwise.
     */
    public void setSelPostion(int selPostion)
    {
        this.selPostion = selPostion;
        if (getDataSet().get(selPostion).isSelect())
        {
            getDataSet().get(selPostion).setSelect(false);
        } else
        {
            getDataSet().get(selPostion).setSelect(true);
        }
    }

}
