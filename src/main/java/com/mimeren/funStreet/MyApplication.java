/*
 * Holds app-wide static state for the payment-password flag and for which comment or reply is
 * being answered. It initializes xUtils when the process starts, and hands out image options and
 * one shared database config. Each configPic method builds a new ImageOptions on every call, while
 * getDaoConfig creates its config once and returns that same object afterward.
 */
package com.mimeren.funStreet;

import android.app.Application;
import android.widget.ImageView;

import org.xutils.DbManager;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 全局状态与 xUtils 的图片、数据库配置
 */
public class MyApplication extends Application {
    public static int isHavePWD;//是否已设支付密码：1 有，0 无
    public static int topCommentType;//头条评论发送方式：0 评论，1 回复评论，2 回复回复
    public static String ComID;//被回复的评论id
    public static String ruid;//被回复的用户id
    public static String RNComID;//被回复的回复id
    /**
     * Created lazily by getDaoConfig and only read or written inside that synchronized method.
     */
    private static DbManager.DaoConfig daoConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // x.http()、x.image()、x.getDb() 都要先初始化
        x.Ext.init(this);
    }

    /**
     * 大图
     */
    public static ImageOptions configPic() {
        return new ImageOptions.Builder().setCircular(false).setImageScaleType(ImageView.ScaleType.CENTER_CROP).build();
    }

    /**
     * 头像，圆形
     */
    public static ImageOptions configPic2() {
        return new ImageOptions.Builder().setCircular(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).build();
    }

    /**
     * 店铺logo
     */
    public static ImageOptions configPic3() {
        return new ImageOptions.Builder().setCircular(false).setImageScaleType(ImageView.ScaleType.FIT_CENTER).build();
    }

    /**
     * 城市表所在的数据库；WelcomeActivity 在子线程里调用，所以加锁
     */
    public static synchronized DbManager.DaoConfig getDaoConfig() {
        // The lock keeps two threads from both seeing null and building separate configs.
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig().setDbName("funstreet.db").setDbVersion(1);
        }
        return daoConfig;
    }
}
