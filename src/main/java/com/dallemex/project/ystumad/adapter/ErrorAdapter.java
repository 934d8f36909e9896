/*
 * Binds each Question to a list row. Rows alternate between white and homeItem backgrounds by
 * position. Each row shows the question, its formatted creation time, the user's answer and the
 * correct answer behind Chinese labels. setList only passes the data to the base adapter.
 */
package com.dallemex.project.ystumad.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ybd.kousuan.R;

import java.util.Collection;

import question.Question;
import util.TimeFormatter;

public class ErrorAdapter extends BaseQuickAdapter<Question, BaseViewHolder>
{
    public ErrorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Question question)
    {
        // The item's own position picks the colour: positions 0, 2, 4 get white and 1, 3, 5 get
        // homeItem.
        if(getItemPosition(question)%2 == 0)
            helper.setBackgroundColor(R.id.ll_bg, getContext().getColor(R.color.white));
        else
            helper.setBackgroundColor(R.id.ll_bg,getContext().getColor(R.color.homeItem));

        helper.setText(R.id.tvQuestion,"问题："+question.getQuestion());
        helper.setText(R.id.tvTime, TimeFormatter.format(question.getCreateTime()));
        // Writes the raw creation timestamp to the error log each time a row is bound.
        Log.e("wyn", "question.getCreateTime() " + question.getCreateTime());

        helper.setText(R.id.tvMyAnswer,"我的答案："+question.getMyAnswer());
        helper.setText(R.id.tvRightAnswer,"正确答案："+question.getAnswer());
    }

    @Override
    public void setList(Collection data) {
        super.setList(data);
    }
}
