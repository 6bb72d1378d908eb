/*
 * A store detail screen with four parts: a horizontal row of category buttons, a ListView of five
 * repeated greeting lines shown through StoreListViewAdapter, a header icon that opens a dropdown
 * PopupWindow, and a join button. onClick routes the back, icon, join and online-label clicks to
 * finish, showPopWindow, or a new AddStoreDialog or StoreChatActivity. In the popup, the first
 * entry posts the integer 1 on the default EventBus, the next two show toasts, and the phone entry
 * opens a CustomDialog whose confirm button starts a call. popupWindow is shared state:
 * showPopWindow replaces it, and the popup handlers and initCallDialog dismiss whichever popup is
 * current.
 */
package com.mimeren.funStreet.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.StoreListViewAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.PopWindowInfo;
import com.mimeren.funStreet.dialog.AddStoreDialog;
import com.mimeren.funStreet.utils.ScreenUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.ios_dialog.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 商家详细介绍界面
 */
public class StoreDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A raw list of button labels. Values are read back with toString. createChildLinearLayout
     * needs indices 0 to 9 to exist.
     */
    ArrayList mData = new ArrayList();
    @Bind(R.id.type_hsv_storedetail) HorizontalScrollView mScrollView;
    @Bind(R.id.type_ll_storedetail) LinearLayout mLinear;
    @Bind(R.id.chat_lv_storedetail) ListView mList;
    @Bind(R.id.back_iv_storedetail) ImageView mBack;
    @Bind(R.id.add_iv_storedetail) ImageView mPopIv;
    @Bind(R.id.storeon_tv_storedetail) TextView mStoreOnLine;
    @Bind(R.id.join_btn_detail) Button mJoinBtn;
    private StoreListViewAdapter mAdapter;
    private ArrayList<String> mListData = new ArrayList<>();
    /**
     * Holds the most recently created popup, so a new showPopWindow call can dismiss the previous
     * one and the entry handlers can close it.
     */
    private PopupWindow popupWindow;
    private ListView mPopListView;
    private ArrayList<PopWindowInfo> popData;

    @Override
    public void initData() {
        // Five identical lines make up the list content.
        for(int i = 0; i < 5; i++) {
            mListData.add("欢迎您来到小海豚生活圈，快俩看看那属于你的微街吧");
        }
        mAdapter = new StoreListViewAdapter(this, mListData);
        mList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mPopIv.setOnClickListener(this);
        mStoreOnLine.setOnClickListener(this);
        mJoinBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // initScrollData must run first, because createChildLinearLayout reads mData.get(i) for i
        // from 0 to 9.
        initScrollData();
        createChildLinearLayout();
    }

    private void initScrollData() {
        for(int i = 0; i < 10; i++) {
            mData.add("商家分红");
        }
    }

    private void createChildLinearLayout() {
        for (int i = 0; i < 10; i++) {
            // Copies the loop variable into a final local so each button's listener looks up its
            // own label. Index 5, for example, toasts mData.get(5).
            final int index = i;
            LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            final Button mBtn = new Button(this);
            mBtn.setTextColor(getResources().getColor(R.color.black));
            mBtn.setTextSize(13);
            mBtn.setText(mData.get(i).toString());
            // Indices 0, 1 and 2 get the vip_type background. The remaining seven buttons get
            // common_type.
            if (i < 3) {
                mBtn.setBackground(getResources().getDrawable(R.drawable.vip_type));
            } else {
                mBtn.setBackground(getResources().getDrawable(R.drawable.common_type));
            }
            // Margins are in pixels: 20 on the left, top and bottom, and none on the right.
            linearLp.setMargins(20, 20, 0, 20);
            mBtn.setGravity(Gravity.CENTER);
            mLinear.addView(mBtn, linearLp);
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.shortShowStr(StoreDetailActivity.this, mData.get(index).toString());
                }
            });
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv_storedetail :
                finish();
                break;
            case R.id.add_iv_storedetail :
                showPopWindow(v);
                break;
            case R.id.join_btn_detail :
                startActivity(new Intent(this, AddStoreDialog.class));
                break;
            case R.id.storeon_tv_storedetail :
                startActivity(new Intent(this, StoreChatActivity.class));
                break;
        }
    }

    /**
     * 显示popwindow
     */
    private void showPopWindow(View parent) {
        // Dismisses any earlier popup before the field is overwritten, so repeated taps do not
        // leave a stale window showing.
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.storedetail_pop_layout, null);
        // The width and height come from ScreenUtils scaling the values 225 and 340 for this
        // activity.
        popupWindow = new PopupWindow(view, ScreenUtils.getWidthScale(this, 225), ScreenUtils.getHeightScale(this, 340));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a non-null background lets a touch
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops the popup below the tapped view, shifted down by the scaled value of 10.
        popupWindow.showAsDropDown(parent, 0, ScreenUtils.getHeightScale(this, 10));
        view.findViewById(R.id.store_introduce_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Posts an Integer with value 1. It reaches whatever subscriber is registered for
               // Integer on the default EventBus.
               EventBus.getDefault().post(1);
               popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.life_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShowStr(StoreDetailActivity.this, "2");
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.daohang_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShowStr(StoreDetailActivity.this, "3");
                popupWindow.dismiss();
            }
        });
        // This entry does not dismiss the popup itself. initCallDialog dismisses it after showing
        // the dialog.
        view.findViewById(R.id.phone_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortShowStr(StoreDetailActivity.this, "4");
                initCallDialog();
            }
        });
    }

    private void initCallDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("400-000-000");
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // allows that only when the CALL_PHONE permission is held.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:400-000-000"));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        // Closes the popup once the dialog is up. This relies on popupWindow having been set by
        // showPopWindow, which is the only caller path.
        popupWindow.dismiss();
    }
}
