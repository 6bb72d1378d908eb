/*
 * A fragment using the fragment_life layout whose only button opens NoAddActivity; its other setup
 * hooks are empty.
 */
package com.mimeren.funStreet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.NoAddActivity;
import com.mimeren.funStreet.base.BaseFragment;

public class LifeFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.btn)
    Button mBtn;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // mBtn is filled by the view binder, so this registration relies on binding having already
        // run.
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_life;
    }

    @Override
    public void onClick(View v) {
        // Only the btn id starts an activity; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn:
                startActivity(new Intent(getActivity(), NoAddActivity.class));
                break;
            default:
                break;
        }
    }
}
