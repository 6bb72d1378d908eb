/*
 * Shows the rule text passed in the "rule" extra as HTML in a window with no title bar, with a
 * close icon that finishes the screen. onCreate sets the content view before ButterKnife.bind so
 * the bound fields exist before the text and click listener are set. Closing finishes the activity
 * and plays the fast slide-out animation.
 */
package com.mimeren.funStreet.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mimeren.funStreet.R;

public class UseInfoActivity extends Activity implements View.OnClickListener{
    private String useRule;
    @Bind(R.id.use_rule)
    TextView mUseRule;
    @Bind(R.id.cancel_useinfo)
    ImageView mClose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_use_info);
        ButterKnife.bind(UseInfoActivity.this);
        useRule = getIntent().getStringExtra("rule");
        // A missing or empty extra leaves the layout's own text in place.
        if (useRule!=null&&!"".equals(useRule)){
            mUseRule.setText(Html.fromHtml(useRule));
        }
        // The activity is the only listener and its onClick acts only on the close icon's id.
        mClose.setOnClickListener(this);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The requested animations are used, so the (0, ...) call in onClick plays no enter one.
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_useinfo:
                finish();
                overridePendingTransition(0, R.anim.activity_translate_out_fast);
                break;
        }
    }
}
