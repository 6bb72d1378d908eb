/*
 * A store chat screen. Its parts are a ListView of ChatInfo messages shown through ChatLVAdapter,
 * a text field with a send button, and a row of tappable keyword labels built in code. initData
 * creates the adapter over mChatData, and sending a message appends to that same list and then
 * refreshes the adapter. initView fills mData first and then builds the label row from it by
 * index.
 */
package com.mimeren.funStreet.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.ChatLVAdapter;
import com.mimeren.funStreet.api.ChatType;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.ChatInfo;
import com.mimeren.funStreet.utils.TimeUtils;
import com.mimeren.funStreet.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 商家对话界面
 */
public class StoreChatActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.msg_et_storechat) EditText mEditText;
    @Bind(R.id.chat_iv_storechat) ListView mChatLV;
    @Bind(R.id.type_ll_storechat) LinearLayout mLinear;
    @Bind(R.id.send_btn_storechat) Button mSendMsg;
    @Bind(R.id.back_iv_storechat) ImageView mBack;
    private ChatLVAdapter mChatAdapter;
    /**
     * The adapter shares this list. New messages are appended here and must be followed by
     * notifyDataSetChanged, or the ListView will not show them.
     */
    private ArrayList<ChatInfo> mChatData = new ArrayList<>();
    /**
     * Holds the label texts. createChildLinearLayout reads indices 0 to 9, so it needs at least
     * ten entries.
     */
    private ArrayList<String> mData = new ArrayList<>();



    @Override
    public void initData() {
        // Seeds nine identical incoming messages, each with the same fixed timestamp.
        for(int i = 0; i < 9; i++){
           mChatData.add(new ChatInfo("2016-10-14 16:04", "您好，欢迎您光临小店，请问有什么可以帮您的吗?", ChatType.CHAT_FROM));
        }
        // The adapter is created here. If onClick sent a message before initData ran, mChatAdapter
        // would still be null.
        mChatAdapter = new ChatLVAdapter(this, mChatData);
        mChatLV.setAdapter(mChatAdapter);
    }

    @Override
    public void initListener() {
        mSendMsg.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Adds exactly ten entries, one for each label that createChildLinearLayout builds.
        // Indices 3 and 4 use their own fixed text instead.
        for(int i = 0; i < 10; i++) {
            mData.add("电话");
        }
        createChildLinearLayout();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_store_chat;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv_storechat :
                finish();
                break;
            case R.id.send_btn_storechat :    //发送消息
                // trim makes whitespace-only input count as empty, so nothing is sent. For
                // example, "  hi " is sent as "hi".
                String msg = mEditText.getText().toString().trim();
                if(msg != null && !"".equals(msg)) {
                    mEditText.setText("");
                    // CHAT_TO marks the message as outgoing, and TimeUtils supplies the current
                    // time stamp.
                    mChatData.add(new ChatInfo(TimeUtils.getTime(), msg, ChatType.CHAT_TO));
                    mChatAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Builds ten TextView labels in mLinear, each with wrap-content size and margins in pixels.
     * Tapping a label shows its text in a toast.
     */
    private void createChildLinearLayout() {
        for (int i = 0; i < 10; i++) {
            LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLp.setMargins(20, 14, 0, 14);
            final TextView key = new TextView(this);
            // Padding is set after the background because setting a background can replace a
            // view's padding with the drawable's own padding.
            key.setBackground(getResources().getDrawable(R.drawable.guanjianzikuang));
            key.setTextColor(getResources().getColor(R.color.scroll_text));
            key.setTextSize(15);
            key.setGravity(Gravity.CENTER);
            key.setPadding(12, 8, 12, 8);
            // Labels 3 and 4 get fixed texts and wider side padding, 25 and 30 pixels instead of
            // 12. Every other label takes its text from mData.get(i).
            if (i == 3) {
                key.setPadding(25, 8, 25, 8);
                key.setText("哈哈哈");
            } else if (i == 4){
                key.setPadding(30, 8, 30, 8);
                key.setText("哈哈哈哈");
            } else {
                key.setPadding(12, 8, 12, 8);
                key.setText(mData.get(i));
            }
            mLinear.addView(key, linearLp);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final reference lets the listener read the label's current text when it
                    // is tapped.
                    ToastUtil.shortShowStr(StoreChatActivity.this, key.getText().toString());
                }
            });
        }
    }
}
