/*
 * Shows a chat history in a ListView with two row layouts, one per message direction.
 * getItemViewType maps each ChatInfo's type to view type 0 or 1, so ListView recycles a row only
 * into a message of the same direction. getView inflates the matching layout for new rows and then
 * fills time and text through a cached ViewHolder.
 */
package com.mimeren.funStreet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.bean.ChatInfo;

import java.util.List;

public class ChatLVAdapter extends BaseAdapter {
    private List<ChatInfo> mChatContent;
    /**
     * Must cover every value getItemViewType returns (0 and 1), since ListView expects each view
     * type to be below this count.
     */
    private static final int TypeCount = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Direction codes compared against ChatInfo.getType(). Only MsgTo is ever tested, so any value
     * other than 0, MsgFrom included, takes the other layout.
     */
    public interface MsgType{
        public final int MsgFrom = 1;
        public final int MsgTo = 0;
    }


    public ChatLVAdapter(Context context, List<ChatInfo> chatContent){
        mChatContent = chatContent;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return mChatContent.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatContent.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatInfo info = mChatContent.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // A layout is inflated only for a new view. ListView hands back a recycled view of the
            // same view type, so a row never gets the other side's layout. MsgTo (0) uses
            // chat_from_item and every other type, as in getItemViewType, uses chat_to_item.
            if (info.getType() == MsgType.MsgTo) {
                convertView = mInflater.inflate(R.layout.chat_from_item, null);
            } else {
                convertView = mInflater.inflate(R.layout.chat_to_item, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are set on every bind, because a recycled row still shows the previous
        // message.
        holder.chatTime.setText(info.getTime());
        holder.chatContent.setText(info.getChatContent());
        return convertView;

    }

    @Override
    public int getItemViewType(int position) {
        ChatInfo chatInfo  = mChatContent.get(position);
        // Collapses every type to 0 or 1; a type of 5, for example, becomes 1, which keeps results
        // inside getViewTypeCount.
        return chatInfo.getType()==MsgType.MsgTo?0:1;
    }

    @Override
    public int getViewTypeCount() {
        return TypeCount;
    }

    /**
     * Serves both layouts only because each one defines content_chat_item and time_chat_item.
     */
    class ViewHolder{
        TextView chatContent;
        TextView chatTime;


        ViewHolder(View convertView){
            chatContent = (TextView)convertView.findViewById(R.id.content_chat_item);
            chatTime = (TextView)convertView.findViewById(R.id.time_chat_item);
        }
    }
}
