/*
 * Account screen that shows the stored user name and avatar and lets the user open other profile
 * screens or replace the photo. A photo row opens a bottom menu offering the gallery or the
 * camera. The result comes back through onActivityResult as a local file path, and upLoadPhoto
 * posts that path. On success, upLoadPhoto shows the image from the file and stores the returned
 * URL under photoUrl. State is shared through the stored keys userName, userId and photoUrl, and
 * through the menu dialog field that its own listeners dismiss.
 */
package com.mimeren.funStreet.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mimeren.funStreet.MyApplication;
import com.mimeren.funStreet.Port;
import com.mimeren.funStreet.R;
import com.mimeren.funStreet.api.Filed;
import com.mimeren.funStreet.base.BaseActivity;
import com.mimeren.funStreet.bean.PhotoInfo;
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
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.changephoto_rl_myaccount)
    RelativeLayout mChangePhoto;
    @Bind(R.id.dolphinname_rl_myaccount)
    RelativeLayout mChangeDolphin;
    @Bind(R.id.username_rl_myaccount)
    RelativeLayout mChangeName;
    @Bind(R.id.style_rl_myaccount)
    RelativeLayout mChangeStyle;
    @Bind(R.id.toolbar_myaccount)
    Toolbar mToolBar;
    @Bind(R.id.photo_iv_account)
    ImageView mPhoto;
    @Bind(R.id.username_tv_myaccount)
    TextView mUserName;
    /**
     * Kept as a field so the menu's click listeners can dismiss it. changePhoto assigns it before
     * showing the dialog, so it is set by the time any item is tapped.
     */
    private BottomMenuDialog mButtomMenuDialog;


    @Override
    protected void onStart() {
        super.onStart();
        // Read in onStart rather than once, so the value under userName is read again each time
        // this screen returns to the front. With nothing stored, the empty default gives an empty
        // label.
        mUserName.setText(String.valueOf(SPUtils.get(this, "userName", "")));
    }

    @Override
    public void initListener() {
        mChangePhoto.setOnClickListener(this);
        mChangeDolphin.setOnClickListener(this);
        mChangeStyle.setOnClickListener(this);
        mChangeName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The photo row opens the choice menu; each other row starts its own activity with no
        // extras.
        switch (v.getId()) {
            case R.id.changephoto_rl_myaccount:
                changePhoto();
                break;
            case R.id.username_rl_myaccount:
                Intent intent = new Intent(this, MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.dolphinname_rl_myaccount:
                Intent intent1 = new Intent(this, DolphinNameActivity.class);
                startActivity(intent1);
                break;
            case R.id.style_rl_myaccount:
                Intent intent2 = new Intent(this, StyleActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void initView() {
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationIcon(R.drawable.forgetpwd_back);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initData() {
       //头像显示
        x.image().bind(mPhoto, String.valueOf(SPUtils.get(this, "photoUrl", "")), MyApplication.configPic2());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        // Both branches end in upLoadPhoto with a local path: the gallery branch looks the path
        // up, and the camera branch first writes the bitmap to a new file. Other request codes, a
        // cancelled result or null data do nothing.
        if (requestCode == Filed.SELECT_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                // Turns the picked content Uri into a file path through the MediaStore DATA
                // column. When no row matches, moveToFirst is false and imagePath stays null.
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                String imagePath = c.moveToFirst() ? c.getString(columnIndex) : null;
                c.close();
                // A provider that keeps no file, such as a cloud one, gives no row or path to upload.
                if (imagePath != null) {
                    //上传服务器
                    upLoadPhoto(imagePath);
                }
            }

        } else if (requestCode == Filed.TAKE_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {

                // The capture intent sets no output Uri, so the camera returns only a small bitmap
                // in the "data" extra, and that bitmap is what gets saved.
                Bitmap mImageBitmap = (Bitmap) data.getExtras().get("data");
                /**
                 * 保存图片到SD卡
                 */
                FileOutputStream b = null;
                File file = new File(Environment.getExternalStorageDirectory(), "qujie_images/");
                // If the folder still does not exist after this, opening the stream throws
                // FileNotFoundException, which is printed, and no upload happens.
                if (!file.exists()) {
                    file.mkdirs();// 创建文件夹
                }
                // 获取到唯一的文件名（内容+图片的后缀）
                String uuid = UUID.randomUUID().toString();
                String picName = uuid + ".jpg";

                // 图片的路径
                String fileName = Environment.getExternalStorageDirectory() + "/qujie_images/" + picName;
                try {
                    b = new FileOutputStream(fileName);
                    mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
                    //上传服务器
                    upLoadPhoto(fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {

                    // b is null only when opening the stream failed, so flush and close run only
                    // for an opened file.
                    if (b != null) {
                        try {
                            b.flush();
                            b.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        }

    }


    /**
     * imagePath is a local file path, not a URL. The request sends uid, type "1" and the file as
     * the "image" body part to Port.CHANGEPHOTO.
     */
    private void upLoadPhoto(final String imagePath) {
        RequestParams params = new RequestParams(Port.CHANGEPHOTO);
        //添加param
        params.addBodyParameter("uid", SPUtils.get(this, "userId", "") + "");
        params.addBodyParameter("type", "1");


        //添加文件
        params.addBodyParameter("image", new File(imagePath));//加入文件

        //发送请求
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //将数据解析数据
                Gson gson = new Gson();
                PhotoInfo photoInfo = gson.fromJson(result.toString(), PhotoInfo.class);
                // The comparison is case-sensitive, so only the exact text "True" counts as
                // success. Anything else, including null, shows the server's message instead.
                if ("True".equals(photoInfo.getSuccess())) {
                    // Shows the local file instead of downloading the image, and keeps the
                    // server's headImg URL for initData to load next time.
                    showImage(imagePath);
                    SPUtils.put(MyAccountActivity.this, "photoUrl", photoInfo.getData().getHeadImg());
                } else {
                    ToastUtil.showCenterStr(MyAccountActivity.this, photoInfo.getMsg());
                }
                LogUtils.i("photo", result.toString());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged: the user sees no message and the avatar stays as it was.
                LogUtils.i("photo", ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void changePhoto() {

        // Each menu item dismisses the menu before starting the gallery or camera. Each result
        // returns to onActivityResult under its own request code.
        mButtomMenuDialog = new BottomMenuDialog.Builder(this)
                .addMenu("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mButtomMenuDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, Filed.SELECT_PHOTO);
                    }
                })
                .addMenu("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mButtomMenuDialog.dismiss();
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePictureIntent, Filed.TAKE_PHOTO);
                    }
                })

                .create();
        mButtomMenuDialog.show();


    }


    /**
     * 用来显示图片
     */
    private void showImage(String imaePath) {
        // Decodes the file at full size, then passes it through BitmapUtils.toRoundBitmap before
        // showing it.
        Bitmap bm = BitmapFactory.decodeFile(imaePath);
        mPhoto.setImageBitmap(BitmapUtils.toRoundBitmap(bm));
    }
}
