package com.mimeren.funStreet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.utils.LogUtils;

import org.xutils.x;

/**
 * 发现界面  上面的viewpager
 */

public class FindTopFragment extends Fragment {
    private String type_name;
    private String type_photo;

    /**
     * Used when the system re-creates the fragment. type_name and type_photo are then read back
     * from the arguments that the two-argument constructor saved.
     */
    public FindTopFragment() {

    }
    /**
     * The values are also saved in arguments, which outlive a re-creation.
     */
    @SuppressLint("ValidFragment")
    public FindTopFragment(String type_name,String type_photo) {
        this.type_name = type_name;
        this.type_photo = type_photo;
        Bundle args = new Bundle();
        args.putString("type_name", type_name);
        args.putString("type_photo", type_photo);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_top,container,false);
        type_name = getArguments().getString("type_name");
        type_photo = getArguments().getString("type_photo");
        TextView type_name_tv= (TextView) view.findViewById(R.id.type_tv_top);
        type_name_tv.setText(type_name);
        ImageView tyoe_iv= (ImageView) view.findViewById(R.id.type_iv_top);
        LogUtils.i("photoaddress",type_photo);
        x.image().bind(tyoe_iv, type_photo, MyApplication.configPic());
        return view;

    }
}
