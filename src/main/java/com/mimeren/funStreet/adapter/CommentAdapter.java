/*
 * Lists the top comments of a post, each with its own nested list of replies, and drives a shared
 * reply input panel. The comment button and each reply row open the panel, write the reply target
 * into MyApplication's static fields and raise the soft keyboard. Half a second later they scroll
 * the outer ScrollView so the tapped row sits just above the panel. onFocusChange(false, ...)
 * reverses this by hiding the keyboard and panel and showing the comment button group again. The
 * panel passed in must contain comment_apply_et.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.module.InterestedTopCommentInfo;
import com.mimeren.funStreet.weight.MyfootListView;
import com.mimeren.funStreet.weight.NoTouchLinearLayout;

import java.util.ArrayList;

import org.xutils.x;

public class CommentAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<InterestedTopCommentInfo.DataBean> commentContent;
    /**
     * Input panel shared by all rows; shown when a reply starts and hidden by onFocusChange(false,
     * ...).
     */
    private NoTouchLinearLayout mLinearLayout;
    private ScrollView mScrollView;
    /**
     * Comment button group that onFocusChange(false, ...) makes visible again when the panel
     * closes.
     */
    private RelativeLayout mLytCommentVG;
    private LayoutInflater mInflater;


    public CommentAdapter(Context context, ArrayList<InterestedTopCommentInfo.DataBean> commentContent
            , NoTouchLinearLayout nt, ScrollView sv, RelativeLayout mLytCommentBtn){
        mContext = context;
        this.commentContent = commentContent;
        mLinearLayout = nt;
        mScrollView = sv;
        mLytCommentVG = mLytCommentBtn;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return commentContent.size();
    }

    @Override
    public Object getItem(int position) {
        return commentContent.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With hasFocus true it focuses the given field and toggles the soft keyboard. With false it
     * hides the keyboard using the field's window token and swaps the panel back for the button
     * group.
     */
    public void onFocusChange(boolean hasFocus,EditText et){
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(hasFocus){
            et.requestFocus();
            //显示输入法
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }else{
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
            mLytCommentVG.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Copied because the reply click listener's own position parameter shadows this one; index
        // keeps the parent comment's position for that listener.
        final int index = position;
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.comment_interested_top_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        x.image().bind(holder.mUserPhoto, commentContent.get(position).getAPPHeadImg(), MyApplication.configPic2());
        holder.name.setText(commentContent.get(position).getAPPNickName());
        holder.mCommentTime.setText(commentContent.get(position).getAddTime());
        holder.mCommentContent.setText(commentContent.get(position).getCommentCon());

        final View finalConvertView = convertView;
        // Set on every bind so a recycled row opens a reply to its current comment, not the one it
        // showed before.
        holder.mCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a reply to the top comment itself; only ComID is set here, and ruid
                // and RNComID keep whatever they last held.
                MyApplication.topCommentType = 1;
                MyApplication.ComID = commentContent.get(position).getID();
                mLinearLayout.setVisibility(View.VISIBLE);
                final EditText et = (EditText) mLinearLayout.findViewById(R.id.comment_apply_et);
                // Screen positions are read only after the panel has been made visible and the
                // keyboard requested.
                et.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int[] position1 = new int[2];
                        mLinearLayout.getLocationOnScreen(position1);
                        int[] position2 = new int[2];
                        finalConvertView.getLocationOnScreen(position2);
                        // Moves the row's bottom edge onto the panel's top. With the panel at y
                        // 1200 and a row at y 900 that is 400 px tall, it scrolls by 900 - 1200 +
                        // 400 = 100.
                        mScrollView.scrollBy(0, position2[1] - position1[1] + finalConvertView.getHeight());
                    }
                }, 500);
                CommentAdapter.this.onFocusChange(true, et);

            }
        });

        // Unchecked cast: getChild() must return an ArrayList, or this line throws
        // ClassCastException. A null or empty list hides the nested reply list.
        final ArrayList<InterestedTopCommentInfo.DataBean.ChildBean> applyInfos = (ArrayList<InterestedTopCommentInfo.DataBean.ChildBean>) commentContent.get(position).getChild();
        if(null != applyInfos && applyInfos.size() != 0){
            holder.mApplyLV.setVisibility(View.VISIBLE);
            final ViewHolder holder1 = holder;
            holder.mApplyLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    final EditText et = (EditText) mLinearLayout.findViewById(R.id.comment_apply_et);
                    // Type 2 marks a reply to a reply, so besides the parent's ComID it records
                    // the replied-to user's ruid and the reply's RNComID.
                    MyApplication.topCommentType = 2;
                    MyApplication.ComID = commentContent.get(index).getID();
                    MyApplication.ruid = applyInfos.get(position).getRuid();
                    MyApplication.RNComID = applyInfos.get(position).getRNComID();
                    CommentAdapter.this.onFocusChange(true, et);
                    et.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] position1 = new int[2];
                            mLinearLayout.getLocationOnScreen(position1);
                            int[] position2 = new int[2];
                            // Measures the tapped reply row and adds the clicked view's height,
                            // scrolling that reply to just above the panel, as for the comment
                            // button.
                            holder1.mApplyLV.getChildAt(position).getLocationOnScreen(position2);
                            mScrollView.scrollBy(0, position2[1] - position1[1] + view.getHeight());
                        }
                    }, 500);
                }
            });
            // A fresh ApplyAdapter is built on each bind, so the nested list shows this comment's
            // replies even in a recycled row.
            ApplyAdapter adapter = new ApplyAdapter(mContext, applyInfos);
            holder.mApplyLV.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            holder.mApplyLV.setVisibility(View.GONE);
        }


        return convertView;
    }

    class ViewHolder {
        TextView mCommentContent;
        TextView mCommentTime;
        TextView name;
        MyfootListView mApplyLV;
        ImageView mUserPhoto;
        Button mCommentBtn;

        ViewHolder(View convertView) {
            mCommentContent = (TextView) convertView.findViewById(R.id.content_comment_item);
            mCommentTime = (TextView) convertView.findViewById(R.id.time_comment_item);
            mUserPhoto = (ImageView) convertView.findViewById(R.id.photo_comment_item);
            name = (TextView) convertView.findViewById(R.id.name_comment_item);
            mApplyLV = (MyfootListView) convertView.findViewById(R.id.apply_comment_item);
            mCommentBtn = (Button)convertView.findViewById(R.id.comment_btn_comment_item);
        }
    }
}
