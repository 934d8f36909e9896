/*
 * Binds each UserData session record to a list row. The background alternates by position. The row
 * shows the score, the total question count, the time taken and the formatted creation time, each
 * behind a Chinese label. setList only passes the data to the base adapter.
 */
package com.dallemex.project.ystumad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ybd.kousuan.R;

import java.util.Collection;

import userdata.UserData;
import util.TimeFormatter;

public class UserDataListAdapter extends BaseQuickAdapter<UserData, BaseViewHolder>
{
    public UserDataListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserData userData) {
        if(getItemPosition(userData)%2 == 0)
            helper.setBackgroundColor(R.id.ll_bg,getContext().getColor(R.color.white));
        else
            helper.setBackgroundColor(R.id.ll_bg,getContext().getColor(R.color.homeItem));
        helper.setText(R.id.tvScore,"分数："+userData.getScore());
        helper.setText(R.id.tvCount,"题数："+userData.getTotalCount());

        long time = userData.getTakeTime();
        String spentTime;
        // Values under 60 are shown with the seconds unit and larger ones in whole minutes: 45
        // gives "45秒", and 150 gives 150/60 = 2, shown as "2分钟".
        if (time < 60){
            spentTime = time + "秒";
        } else {
            // Integer division drops any leftover seconds.
            spentTime = time/60 + "分钟";
        }

        helper.setText(R.id.tvTakeUpTime,"用时："+spentTime);
        helper.setText(R.id.tvTime, TimeFormatter.format(userData.getCreateTime()));
    }

    @Override
    public void setList(Collection data) {
        super.setList(data);
    }
}
