/*
 * Binds each HomeSubjectModel to a list row. The background alternates by position, as in the
 * other adapters. tv_content gets the model's name and tv_ps its getPs text. setList only passes
 * the data to the base adapter.
 */
package com.dallemex.project.ystumad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.ybd.kousuan.R;

import java.util.Collection;

public class HomeAdapter extends BaseQuickAdapter<HomeSubjectModel, BaseViewHolder>
{
    public HomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSubjectModel subjectModel)
    {
        // Even positions are white and odd positions are homeItem, which gives the list its
        // striped look.
        if(getItemPosition(subjectModel)%2 == 0)
            helper.setBackgroundColor(R.id.ll_bg, getContext().getColor(R.color.white));
        else
            helper.setBackgroundColor(R.id.ll_bg,getContext().getColor(R.color.homeItem));
        helper.setText(R.id.tv_content,subjectModel.getName());
        helper.setText(R.id.tv_ps,subjectModel.getPs());
    }

    @Override
    public void setList(Collection data) {
        super.setList(data);
    }
}
