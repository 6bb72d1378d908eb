/*
 * Shows one article at nid "1" and its comment thread, and sends new comments, replies, likes and
 * favourites to the server. initData reads the user from SPUtils, wires CommentAdapter to the
 * shared commentContents list, then starts loadTopContent and loadTopCommment. Writing goes
 * through a bottom panel: onClick opens it, readyCommentContent picks the request by
 * MyApplication.topCommentType, and dispatchTouchEvent closes it on a tap outside the field. Each
 * send that reaches the server reloads the list; a refused or failed one gives the text back
 * through keepRefused or keepComment. Like and favourite change their CheckBox at once and set it
 * back if the server refuses.
 */
package com.mimeren.funStreet.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.adapter.CommentAdapter;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.module.InterestedTopCommentInfo;
import com.mimeren.funStreet.module.TopContentInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.StringUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.MyfootListView;
import com.mimeren.funStreet.weight.NoTouchLinearLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InterestedTopActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_interested_top)
    Toolbar mToolBar;
    @Bind(R.id.comment_lv_intested_top)
    MyfootListView mCommentLV;
    @Bind(R.id.commit_apply_ntll)
    NoTouchLinearLayout mLinearLayout;
    @Bind(R.id.comment_apply_et)
    EditText mCommentEdittext;
    @Bind(R.id.buttom_rl)
    RelativeLayout mLytCommentVG;
    @Bind(R.id.scrollview)
    ScrollView mScrollView;
    @Bind(R.id.comment_et_top)
    TextView mWriteComment;
    @Bind(R.id.top_iv_interested_top)
    ImageView mTopPhoto;
    @Bind(R.id.webview_top)
    WebView mWebView;
    @Bind(R.id.title_tv_top)
    TextView mTitle;
    @Bind(R.id.type_tv_top)
    TextView mType;
    @Bind(R.id.time_tv_top)
    TextView mAddTime;
    @Bind(R.id.browse_tv_top)
    TextView mBrowse;
    @Bind(R.id.support_cb_top)
    CheckBox mSupport;
    @Bind(R.id.collect_cb_top)
    CheckBox mCollect;
    @Bind(R.id.comment_apply_content_btn)
    Button mCommitComment;
    private CommentAdapter commentAdapter;
    /**
     * This same list object is handed to CommentAdapter in initData, so loadTopCommment refills it
     * in place instead of assigning a new list.
     */
    private ArrayList<InterestedTopCommentInfo.DataBean> commentContents = new ArrayList<>();
    private WebSettings webSetting;
    /**
     * userId, userName and userPhoto are read once in initData, with "" as the default passed to
     * SPUtils.get.
     */
    private String userId;
    private String userName;
    private String userPhoto;


    @Override
    public void initListener() {
        // The two CheckBoxes use click listeners, not checked-change listeners, so the setChecked
        // calls in loadTopContent and the rollbacks never send a request.
        mWriteComment.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        mSupport.setOnClickListener(this);
        mCommitComment.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mToolBar.setTitle("");
        // setSupportActionBar comes after the empty title so the toolbar starts with no title
        // text; the navigation icon is set afterwards.
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);

        userId = String.valueOf(SPUtils.get(InterestedTopActivity.this, "userId", ""));
        userName = String.valueOf(SPUtils.get(InterestedTopActivity.this, "userName", ""));
        userPhoto = String.valueOf(SPUtils.get(InterestedTopActivity.this, "photoUrl", ""));

        // The adapter gets the input panel, scroll view and bottom bar, so it can also open the
        // writing panel from inside the list.
        commentAdapter = new CommentAdapter(InterestedTopActivity.this, commentContents, mLinearLayout, mScrollView, mLytCommentVG);
        mCommentLV.setAdapter(commentAdapter);
        webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Both loads run in parallel and finish in any order; the adapter already exists, so
        // loadTopCommment's callback can notify it.
        loadTopContent();
        loadTopCommment();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_interested_top;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // Only a finger-down can close the panel: a tap outside the widened field area hides the
        // keyboard, swaps the bars back and redraws the list.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                onFocusChange(false);
                commentAdapter.notifyDataSetChanged();
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            // For other actions this does what Activity.dispatchTouchEvent does, handing the event
            // to the window and falling back to onTouchEvent if no view took it.
            result = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }
        return result;
    }

    /**
     * Returns false when nothing has focus or the focus is not an EditText. The field's box is
     * widened by 50 on the left and top, 120 on the right and 300 below. For a field at window
     * position (100, 800), 400 wide and 60 tall, the area runs from x 50 to 570 and y 750 to 1110.
     * A tap at (300, 1000) keeps the panel; a tap at (300, 700) hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isShouldHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0] - 50;
            int top = leftTop[1] - 50;
            // bottom and right are measured from the shifted top and left, so the net growth is
            // 250 below and 70 to the right of the real edges.
            int bottom = top + v.getHeight() + 300;
            int right = left + v.getWidth() + 120;
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                isShouldHide = false;
            } else {
                isShouldHide = true;
            }
        }
        return isShouldHide;
    }

    /**
     * Each call leaves exactly one of the input panel and the bottom bar visible. true also
     * focuses the field before it toggles the keyboard. false hides the keyboard using the field's
     * window token.
     */
    private void onFocusChange(boolean hasFocus) {

        InputMethodManager imm = (InputMethodManager) mCommentEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            //拿焦点
            mLinearLayout.setVisibility(View.VISIBLE);
            mLytCommentVG.setVisibility(View.GONE);
            mCommentEdittext.requestFocus();
            //显示输入法
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            //失去焦点
            //隐藏输入法
            imm.hideSoftInputFromWindow(mCommentEdittext.getWindowToken(), 0);
            mLinearLayout.setVisibility(View.GONE);
            mLytCommentVG.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_et_top:
                // Type 0 makes readyCommentContent post a new top-level comment through
                // sendCommentContent.
                MyApplication.topCommentType = 0;
                onFocusChange(true);
                break;
            case R.id.support_cb_top:
                LogUtils.i("dubug===", mSupport.isChecked() + "");
                // CompoundButton flips its state before the click listener runs, so isChecked is
                // the new state: unchecked sends "2" and checked sends "1".
                if (!mSupport.isChecked()) {
                    supportSend("2");
                } else {
                    supportSend("1");
                }
                break;
            case R.id.collect_cb_top:
                // The same rule applies here: a box left checked adds the favourite and a box left
                // unchecked removes it.
                if (!mCollect.isChecked()) {
                    collectSend(Port.DELETECOLLECT);
                } else {
                    collectSend(Port.ADDCOLLECT);
                }
                break;
            case R.id.comment_apply_content_btn:
                readyCommentContent();
                break;
        }
    }

    /**
     * Input that is empty after trim does nothing. Otherwise the field is cleared and the panel
     * closed as soon as the request starts, not when it answers; a comment that is not posted comes
     * back into the field. A topCommentType other than 0, 1 or 2 leaves both the text and the
     * panel as they are.
     */
    private void readyCommentContent() {
        String comment = mCommentEdittext.getText().toString().trim();
        if (!"".equals(comment)) {
            if (MyApplication.topCommentType == 0) {
                sendCommentContent(comment);
                mCommentEdittext.setText("");
                onFocusChange(false);
            } else if (MyApplication.topCommentType == 1) {
                sendTwoCommentContent(comment);
                mCommentEdittext.setText("");
                onFocusChange(false);
            } else if (MyApplication.topCommentType == 2) {
                sendApply(comment);
                mCommentEdittext.setText("");
                onFocusChange(false);
            }
        }
    }

    /**
     * Type 1 path: posts the text to Port.ADDCOMMENTCONTENT under the comment MyApplication.ComID.
     * On success it checks for a refusal and then reloads the whole list either way; on error it
     * puts the text back with a failure toast.
     */
    private void sendTwoCommentContent(final String comment) {
        RequestParams param = new RequestParams(Port.ADDCOMMENTCONTENT);
        param.addBodyParameter("uid", userId);
        param.addBodyParameter("ComID", MyApplication.ComID);
        param.addBodyParameter("content", comment);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("sendCommentContent", result);
                keepRefused(comment, result);
                loadTopCommment();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                keepComment(comment, "评论失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Type 0 path: posts to Port.COMMENTALLTOP against nid "1", reading uid from SPUtils again
     * rather than from the userId field.
     */
    private void sendCommentContent(final String comment) {
        RequestParams param = new RequestParams(Port.COMMENTALLTOP);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(InterestedTopActivity.this, "userId", "")));
        param.addBodyParameter("nid", "1");
        param.addBodyParameter("content", comment);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("sendCommentContent", result);
                keepRefused(comment, result);
                // The reload runs even after a refusal, so the list always reflects the server's
                // view.
                loadTopCommment();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                keepComment(comment, "评论失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * readyCommentContent clears the field when a comment is sent. One the server refuses, with an
     * exact "False", goes back into the field, and its msg is shown.
     */
    private void keepRefused(String comment, String result) {
        // Only "False" counts as a refusal; "True" or any other value leaves the cleared field
        // empty.
        CodeBean bean = new Gson().fromJson(result, CodeBean.class);
        if ("False".equals(bean.getSuccess())) {
            keepComment(comment, bean.getMsg());
        }
    }

    /**
     * Puts a comment that was not posted back into the field, and shows msg.
     */
    private void keepComment(String comment, String msg) {
        mCommentEdittext.setText(comment);
        ToastUtil.shortShowStr(this, msg);
    }

    /**
     * Fills the header from the first data item, but only when success is exactly "True"; errors
     * are just logged.
     */
    private void loadTopContent() {
        RequestParams params = new RequestParams(Port.TOPCONTENT);
        params.addBodyParameter("nid", "1");
        params.addBodyParameter("uid", String.valueOf(SPUtils.get(InterestedTopActivity.this, "userId", "")));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("topContent", result);
                Gson gson = new Gson();
                TopContentInfo info = gson.fromJson(result, TopContentInfo.class);
                if ("True".equals(info.getSuccess())) {
                    final TopContentInfo.DataBean bean = info.getData().get(0);
                    if (bean != null) {
                        x.image().bind(mTopPhoto, bean.getNewsBGImg(), MyApplication.configPic());
                        //设置Web视图
                        mWebView.loadDataWithBaseURL(null, bean.getNewsContent(), "text/html", "utf-8", null);

                        mTitle.setText(bean.getNewsTitle());
                        mType.setText(bean.getTypeName());
                        mAddTime.setText(StringUtils.dealTimeYear(bean.getAddTime()));
                        mBrowse.setText(bean.getBrowseCount() + "");
                        // Only "1" counts as set for both flags; any other value, null included,
                        // leaves the box unchecked.
                        if ("1".equals(bean.getIsHaveColle())) {
                            mCollect.setChecked(true);
                        } else {
                            mCollect.setChecked(false);
                        }
                        if ("1".equals(bean.getIsHaveThumbup())) {
                            mSupport.setChecked(true);
                        } else {
                            mSupport.setChecked(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("topContent", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * A "True" reply replaces the whole list and redraws the adapter. Any other reply, or an
     * error, leaves the shown comments as they were.
     */
    private void loadTopCommment() {
        RequestParams param = new RequestParams(Port.COMMENTCONTENT);
        param.addBodyParameter("nid", "1");
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("commentContent", result);
                Gson gson = new Gson();
                InterestedTopCommentInfo info = gson.fromJson(result, InterestedTopCommentInfo.class);
                if ("True".equals(info.getSuccess())) {
                    if (commentContents.size() != 0) {
                        commentContents.clear();
                    }
                    // addAll runs after clear, so two reloads finishing one after the other never
                    // leave duplicate comments.
                    commentContents.addAll(info.getData());
                    commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.i("commentContent", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Type 2 path: replies to the user MyApplication.ruid, sending both ComID and RNComID, which
     * other code must set before this runs.
     */
    private void sendApply(final String content) {
        RequestParams params = new RequestParams(Port.COMMENTAPPLY);
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("ruid", MyApplication.ruid);
        params.addBodyParameter("content", content);
        params.addBodyParameter("ComID", MyApplication.ComID);
        params.addBodyParameter("RNComID", MyApplication.RNComID);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("commentApply", result);
                keepRefused(content, result);
                loadTopCommment();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                keepComment(content, "评论失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * type is "1" when the box ends checked and "2" when it ends unchecked. A refused or failed
     * request sets the box back.
     */
    private void supportSend(final String type) {
        RequestParams param = new RequestParams(Port.SUPPORT);
        param.addBodyParameter("uid", userId);
        param.addBodyParameter("nid", "1");
        param.addBodyParameter("stype", type);
        LogUtils.i("params======", param.toString());
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("supportTop", result);
                Gson gson = new Gson();
                CodeBean bean = gson.fromJson(result, CodeBean.class);
                if ("False".equals(bean.getSuccess())) {
                    // For example, type "2" means the user just unchecked the box, so a refusal
                    // checks it again; type "1" unchecks it.
                    mSupport.setChecked("2".equals(type));
                    ToastUtil.shortShowStr(InterestedTopActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mSupport.setChecked("2".equals(type));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * url is Port.ADDCOLLECT or Port.DELETECOLLECT. Both get the same uid and nid body. A refused
     * or failed request sets the box back.
     */
    private void collectSend(final String url) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("nid", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("collectContent", result);
                Gson gson = new Gson();
                CodeBean bean = gson.fromJson(result, CodeBean.class);
                if ("False".equals(bean.getSuccess())) {
                    // Removing a refused favourite checks the box again; adding one unchecks it.
                    mCollect.setChecked(Port.DELETECOLLECT.equals(url));
                    ToastUtil.shortShowStr(InterestedTopActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mCollect.setChecked(Port.DELETECOLLECT.equals(url));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
