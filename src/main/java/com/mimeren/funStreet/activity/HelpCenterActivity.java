/*
 * Shows the help center screen. initData sets up an ArrayAdapter over the questions list and
 * requests the first page of up to 20 hot questions, turning each into one two-line string. The
 * commit button posts the trimmed input with the stored user id. Both request callbacks share the
 * Gson instance made in initData, and each treats only the exact string "True" in success as
 * success.
 */
package com.mimeren.funStreet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.CodeBean;
import com.mimeren.funStreet.bean.HotQuestionInfo;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 帮助中心：列出热点问题和解答，用户可以发布提问
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_help_center)
    Toolbar mToolBar;
    @Bind(R.id.hotque_lv_help_center)
    ListView mHotQuestion;
    @Bind(R.id.question_et_help_center)
    EditText mQuestion;
    @Bind(R.id.commit_btn_help_center)
    Button mCommit;
    /**
     * Cleared and refilled in place, never reassigned, because the adapter keeps this same list
     * object.
     */
    private ArrayList<String> questions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Gson gson;

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public void initData() {
        // Must exist before loadHotQuestion below, since both request callbacks parse with it.
        gson = new Gson();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, questions);
        mHotQuestion.setAdapter(adapter);
        loadHotQuestion();
    }

    @Override
    public void initListener() {
        mCommit.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_help_center;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_btn_help_center:
                // Trimming makes input of only spaces count as empty, so "   " shows the prompt
                // instead of being sent.
                String content = mQuestion.getText().toString().trim();
                if ("".equals(content)) {
                    ToastUtil.shortShowStr(this, "请输入问题");
                } else {
                    addQuestion(content);
                }
                break;
        }
    }

    /**
     * 热点问题：每行"问题"加换行加"解答"
     */
    private void loadHotQuestion() {
        RequestParams params = new RequestParams(Port.GETHOTQUE);
        params.addBodyParameter("currentPage", "1");
        params.addBodyParameter("pageSize", "20");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotQuestionInfo info = gson.fromJson(result, HotQuestionInfo.class);
                // The match is exact and case-sensitive: "true" takes the else branch and shows
                // msg.
                if ("True".equals(info.getSuccess())) {
                    // Clearing first keeps a repeated load from appending duplicate rows.
                    questions.clear();
                    for (HotQuestionInfo.DataBean bean : info.getData()) {
                        questions.add("问：" + bean.getQuestion() + "\n答：" + bean.getAnswer());
                    }
                    // Needed because the list was changed directly; the ListView only redraws
                    // after this notice.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.shortShowStr(HelpCenterActivity.this, info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, and the list keeps its previous contents.
                LogUtils.i("hotQuestion", ex.toString());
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
     * 发布提问，成功后清空输入框
     */
    private void addQuestion(String content) {
        RequestParams param = new RequestParams(Port.ADDHELP);
        // Sends, as text, whatever SPUtils returns for userId, or its empty default when none is
        // stored.
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(this, "userId", "")));
        param.addBodyParameter("content", content);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CodeBean codeBean = gson.fromJson(result, CodeBean.class);
                // The server message is shown whether or not the post succeeded.
                ToastUtil.shortShowStr(HelpCenterActivity.this, codeBean.getMsg());
                if ("True".equals(codeBean.getSuccess())) {
                    // On failure the text stays in the box so the user can send it again.
                    mQuestion.setText("");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.shortShowStr(HelpCenterActivity.this, "提交失败");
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
