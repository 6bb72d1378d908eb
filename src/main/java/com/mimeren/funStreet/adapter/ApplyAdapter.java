/*
 * Renders each reply under a comment as one line of styled text in the apply_item row. getView
 * takes the row's ChildBean and builds a SpannableString from the commenter's nickname, optionally
 * the nickname being replied to, and the reply text. It then colors the nickname spans with
 * comment_apply_name_color. The list is kept by reference, so changes made to it by the caller
 * show after notifyDataSetChanged.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.InterestedTopCommentInfo;

import java.util.ArrayList;

public class ApplyAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<InterestedTopCommentInfo.DataBean.ChildBean> applyContents;
    private LayoutInflater mInflater;
    /**
     * Reused across getView calls; a bind with RNCType "1" or "2" replaces it before it is set on
     * the row.
     */
    private SpannableString ss;

    /**
     * Package-private, so only adapters in this package, such as CommentAdapter, build it.
     */
    ApplyAdapter(Context context, ArrayList<InterestedTopCommentInfo.DataBean.ChildBean> applyContent){
        mContext = context;
        applyContents = applyContent;
        mInflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
        return applyContents.size();
    }

    @Override
    public Object getItem(int position) {
        return applyContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.apply_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InterestedTopCommentInfo.DataBean.ChildBean childBean = applyContents.get(position);
        String replyNickName = childBean.getReplyPerson();
        String commentNickName = childBean.getComPerson();
        String replyContentStr = childBean.getCommentCon();

        // Type "1" is a plain reply, "nick：text", with only the nickname colored over [0, nickname
        // length). Calling equals on the literal means a null type simply falls through instead of
        // throwing.
        if(("1").equals(childBean.getRNCType()))
        {
            ss = new SpannableString(commentNickName + "："+replyContentStr);
            ss.setSpan(new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.comment_apply_name_color)), 0, commentNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if(("2").equals(childBean.getRNCType())) {
            // Type "2" reads "nick回复target：text". The two characters of 回复 put the target span
            // right after the commenter's name: for nick "Ann" and target "Bo" the colored spans
            // are [0,3) and [5,7).
            ss =new SpannableString(commentNickName + "回复"+replyNickName+"："+replyContentStr);
            ss.setSpan(new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.comment_apply_name_color)), 0, commentNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(
                    mContext.getResources().getColor(R.color.comment_apply_name_color)), 0+commentNickName.length()+2, replyNickName.length()+commentNickName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        holder.mApplyName1.setText(ss);


        return convertView;
    }

    /**
     * Caches the single TextView so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView mApplyName1;

        ViewHolder(View convertView) {
            mApplyName1 = (TextView) convertView.findViewById(R.id.username1_apply_item);
        }
    }
}
