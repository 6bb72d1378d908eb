/*
 * Drives the profile screen: a footprint list, the avatar and user name, and entries that open
 * other screens. initData attaches an adapter to mData, and every onStart refetches footprints
 * into that same list, rebinds the avatar from the stored "photoUrl" and shows the stored
 * "userName". An avatar change goes from the camera icon to the changePhoto menu and
 * startActivityForResult, then to onActivityResult, which turns the result into a file path, then
 * to upLoadPhoto, which posts the file and on success shows it and saves the new URL. The adapter
 * must exist before a footprint reply arrives, since onSuccess calls notifyDataSetChanged on it.
 */
package com.mimeren.funStreet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.activity.CollectActivity;
import com.mimeren.funStreet.activity.HelpCenterActivity;
import com.mimeren.funStreet.activity.MessageCenterActivity;
import com.mimeren.funStreet.activity.MineMoneyActivity;
import com.mimeren.funStreet.activity.MyScoreActivity;
import com.mimeren.funStreet.activity.SettingActivity;
import com.mimeren.funStreet.activity.StoreDetailActivity;
import com.mimeren.funStreet.activity.WalletActivity;
import com.mimeren.funStreet.adapter.MyfootListViewAdapter;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseFragment;
import com.mimeren.funStreet.bean.PhotoInfo;
import com.mimeren.funStreet.module.UserFootInfo;
import com.mimeren.funStreet.utils.BitmapUtils;
import com.mimeren.funStreet.utils.LogUtils;
import com.mimeren.funStreet.utils.SPUtils;
import com.mimeren.funStreet.utils.ToastUtil;
import com.mimeren.funStreet.weight.buttom_dialog.BottomMenuDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的界面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @Bind(R.id.swiperl_my)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.foot_lv_my)
    ListView mFootLV;
    @Bind(R.id.myscore_tv_myfragment)
    TextView mScore;
    @Bind(R.id.collect_tv_myfragment)
    TextView mCollect;
    @Bind(R.id.wallet_tv_myfragment)
    TextView mWallet;
    @Bind(R.id.help_tv_myfragment)
    TextView mHelp;
    @Bind(R.id.money_rl_myfragment)
    RelativeLayout mMineMoney;
    @Bind(R.id.message_tv_myfragment)
    TextView mMessageCenter;
    @Bind(R.id.setting_iv_my)
    ImageView mSettingIV;
    @Bind(R.id.camera_iv_my)
    ImageView mPhotoSelect;
    @Bind(R.id.photo_iv_my)
    ImageView mPhoto;
    @Bind(R.id.name_tv_my)
    TextView userName;


    /**
     * Shared with the adapter: loadMyFoot changes this list object in place and then notifies the
     * adapter, so the field is never reassigned.
     */
    private ArrayList<UserFootInfo.DataBean> mData = new ArrayList<>();
    private MyfootListViewAdapter adapter;
    /**
     * Kept as a field because the menu listeners built inside the builder chain must dismiss the
     * dialog, and they are created before the dialog itself exists.
     */
    private BottomMenuDialog mButtomMenuDialog;

    /**
     * Every listed view routes to onClick, which dispatches by id; the list gets its item listener
     * in initData, and mPhoto and userName get no listener.
     */
    @Override
    public void initListener() {
        mSettingIV.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        mWallet.setOnClickListener(this);
        mHelp.setOnClickListener(this);
        mMineMoney.setOnClickListener(this);
        mScore.setOnClickListener(this);
        mMessageCenter.setOnClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        mPhotoSelect.setOnClickListener(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {

        // The adapter is handed mData itself; loadMyFoot later refills that list and calls
        // notifyDataSetChanged on this adapter.
        adapter = new MyfootListViewAdapter(getActivity(), mData);
        mFootLV.setAdapter(adapter);
        mFootLV.setOnItemClickListener(this);

    }

    /**
     * 获取脚印
     */
    private void loadMyFoot() {
        // Only page 1 is requested, with a page size of 500; no later page is ever requested.
        RequestParams param = new RequestParams(Port.GETUSERFOOT);
        param.addBodyParameter("uid", String.valueOf(SPUtils.get(getContext(), "userId", "")));
        param.addBodyParameter("currentPage", "1");
        param.addBodyParameter("pageSize", "500");
        x.http().get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.i("userfoot", result.toString());
                Gson gson = new Gson();
                UserFootInfo footInfo = gson.fromJson(result, UserFootInfo.class);
                // Clearing first makes each reply replace the list rather than extend it, so the
                // reload on every onStart does not repeat entries.
                mData.clear();
                mData.addAll(footInfo.getData());

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the list keeps whatever it showed before.
                LogUtils.i("userfoot", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从相册选择
        if (requestCode == Filed.SELECT_PHOTO && resultCode == Activity.RESULT_OK && null != data) {
            //选中图片路径
            Uri selectedImage = data.getData();
            // The DATA column holds the picked image's file path, which upLoadPhoto needs because
            // it sends a File, not a content URI.
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getActivity().getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            // With no cursor, no row or no path there is no file to upload.
            if (c == null) return;
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String path = c.moveToFirst() ? c.getString(columnIndex) : null;
            if (path != null) upLoadPhoto(path);
            c.close();


        } else if (requestCode == Filed.TAKE_PHOTO && resultCode == Activity.RESULT_OK && null != data) {
            //拍照
            Bundle bundle = data.getExtras();
            // With no output URI on the capture intent, the camera returns a small bitmap in the
            // "data" extra, which is saved to a file here before uploading.
            Bitmap bitmap = (Bitmap) bundle.get("data");
            FileOutputStream fos = null;
            // Makes sure the qujie_images folder exists under external storage; mkdirs also
            // creates any missing parents. fileName below points into this same folder.
            File file = new File(Environment.getExternalStorageDirectory(), "qujie_images/");
            if (!file.exists()) {
                file.mkdirs();
            }

            // A random UUID per capture gives names like <uuid>.jpg, so each photo gets its own
            // file and earlier ones are not overwritten.
            String mBaseString = UUID.randomUUID().toString();
            String mBaseFolderPath = Environment.getExternalStorageDirectory() + "/qujie_images/";
            String mBaseFileName = mBaseString + ".jpg";
            String fileName = mBaseFolderPath + mBaseFileName;
            try {
                fos = new FileOutputStream(fileName);
                // Quality 100 is the highest JPEG setting, which gives the least loss at the cost
                // of a larger file.
                bitmap.compress(Bitmap.CompressFormat.JPEG,
                        100, fos);

                upLoadPhoto(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Reached when the file cannot be opened for writing; no upload happens in that
                // case, and a toast is shown instead.
                ToastUtil.showCenterStr(getContext(), "保存图片失败");
            } finally {
                // fos is still null if its constructor threw, hence the check; close runs whether
                // or not writing succeeded.
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 更改头像
     */
    private void upLoadPhoto(final String path) {
        // Sends the file as the multipart "image" part, with "type" set to "1" and the stored
        // userId as "uid".
        RequestParams params = new RequestParams(Port.CHANGEPHOTO);
        params.addBodyParameter("uid", "" + SPUtils.get(getContext(), "userId", ""));
        params.addBodyParameter("type", "1");
        params.addBodyParameter("image", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                PhotoInfo photoInfo = gson.fromJson(result.toString(), PhotoInfo.class);
                // The flag is compared as the exact string "True": a reply of "true" would take
                // the else branch and show the server message.
                if ("True".equals(photoInfo.getSuccess())) {
                    // Shows the local file rather than downloading the server copy, and saves the
                    // returned headImg URL so the next onStart binds the avatar from it.
                    showImage(path);
                    SPUtils.put(getActivity(), "photoUrl", photoInfo.getData().getHeadImg());
                } else {
                    ToastUtil.showCenterStr(getContext(), photoInfo.getMsg());
                }

                LogUtils.i("photo", result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Upload errors are only logged; the avatar and the stored URL stay unchanged.
                LogUtils.i("photo", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts, including on return from any screen opened in
        // onClick, so footprints, avatar and name are refreshed every time.
        super.onStart();
        loadMyFoot();
        // Until an upload succeeds, this shows whatever URL is stored under "photoUrl";
        // upLoadPhoto is what overwrites it.
        x.image().bind(mPhoto, String.valueOf(SPUtils.get(getContext(), "photoUrl", "")), MyApplication.configPic2());
        userName.setText(String.valueOf(SPUtils.get(getContext(), "userName", "")));
    }

    /**
     * 以圆形显示本地图片作为头像
     */
    private void showImage(String imaePath) {
        // decodeFile without options decodes the image at full size; the round crop happens in
        // BitmapUtils.
        Bitmap bm = BitmapFactory.decodeFile(imaePath);
        mPhoto.setImageBitmap(BitmapUtils.toRoundBitmap(bm));
    }


    /**
     * 塞入点击监听
     */
    @Override
    public void onClick(View v) {
        // Ids with no case are ignored. Each target screen is started with no extras, so it
        // receives nothing from this fragment.
        switch (v.getId()) {
            case R.id.camera_iv_my:
                changePhoto();
                break;
            case R.id.setting_iv_my:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.money_rl_myfragment:
                startActivity(new Intent(getActivity(), MineMoneyActivity.class));
                break;
            case R.id.myscore_tv_myfragment:
                startActivity(new Intent(getActivity(), MyScoreActivity.class));
                break;
            case R.id.wallet_tv_myfragment:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.message_tv_myfragment:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.collect_tv_myfragment:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.help_tv_myfragment:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
        }
    }

    /**
     * 监听刷新
     */
    @Override
    public void onRefresh() {
        // Pulling to refresh reloads no data. It only waits 2000 ms off the UI thread, then hides
        // the spinner on the UI thread, where view calls must run. The activity is taken now:
        // once the screen is left, getActivity() returns null.
        final Activity activity = getActivity();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(2000);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mSwipeRefresh.isRefreshing()) {
                                mSwipeRefresh.setRefreshing(false);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the UI callback is never posted and the spinner
                    // keeps showing.
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 改变头像
     */
    private void changePhoto() {
        // Builds a two-item menu, with the album entry first and the camera entry second. Each
        // entry dismisses the dialog before starting the other app, and its request code decides
        // which branch of onActivityResult handles the reply.
        mButtomMenuDialog = new BottomMenuDialog.Builder(getActivity())
                .addMenu("从手机相册选择", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        mButtomMenuDialog.dismiss();
                        // ACTION_PICK over external images returns a content URI in the result,
                        // which onActivityResult resolves to a file path.
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, Filed.SELECT_PHOTO);

                    }
                }).addMenu("拍照", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        mButtomMenuDialog.dismiss();
                        Intent takePictureIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePictureIntent, Filed.TAKE_PHOTO);
                    }
                }).create();
        mButtomMenuDialog.show();
    }

    /**
     * 脚印条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position and id are unused: every footprint row opens the same StoreDetailActivity with
        // no extras.
        startActivity(new Intent(getActivity(), StoreDetailActivity.class));
    }
}
