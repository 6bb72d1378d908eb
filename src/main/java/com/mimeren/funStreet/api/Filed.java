/*
 * Shared constants: keys passed to SPUtils.get and to intents, int tags and request codes, and
 * arrays for pop-window entries and the four bottom tabs. Other classes look values up by these
 * keys, so a changed value must still match every reader, including readers that spell the key as
 * a literal.
 */
package com.mimeren.funStreet.api;

import com.mimeren.funStreet.R;
import com.mimeren.funStreet.fragment.FindFragment;
import com.mimeren.funStreet.fragment.InterestedFragment;
import com.mimeren.funStreet.fragment.LifeFragment;
import com.mimeren.funStreet.fragment.MyFragment;

public class Filed {

    /**
     * 已绑定银行卡
     */
    public static final int HAVECARD = 1;

    /**
     * 未绑定银行卡
     */
    public static final int NOHAVECARD = 0;

    /**模糊匹配商家
     *
     */
    public static final String SEARCHTYPE = "search";

    /**
     * 关注街商街信息
     */
    public static final String UID = "storeId";

    /**
     * 关注街 popWindow 第一项标志
     */
    public static final int TO_INTERESTED_STREET = 1;

    /**
     * 搭街 popWindow 第一项标志
     */
    public static final int TO_FIND = 2;

    /**
     * 关注界面点击Drawlayout的按钮不会跳转
     */
    public static final int VIEW_PAGER_NO_CLICK = 3;

    /**
     * USERID is the key both dialogs pass to SPUtils.get, and UID above equals the literal
     * "storeId" that AddStoreDialog reads from its intent.
     */
    public static final String USERID = "userId";
    /**
     * 当前城市经纬度
     */
    public static final String LON = "lon";
    public static final String LAT = "lat";
    /**
     * Tags TO_INTERESTED_STREET (1) through CHANGE_CARD (8) each take a different value from 1 to
     * 8, while LOCATION_REQUEST_CODE and TAKE_PHOTO also equal 1.
     */
    public static final int LOCATION = 4;

    public static final int LOCATION_REQUEST_CODE = 1;   //定位请求码

    public static final int TAKE_PHOTO = 0x001;  //拍照
    public static final int SELECT_PHOTO = 0x002; //选择图片

    //关注街可见
    public static final String USERULE = "rule";

    public static final String LOGINNUM = "loginNum";   //登录参数
    public static final int NOREAD = 5;  //未读消息tag
    public static final int KILLACTIVITY = 6;  //结束activity

    //登录信息存储
    public static final String ISLOGIN = "isLogin";
    public static final String WALLETID = "walletId";
    public static final String CITYCODE = "cityCode";
    public static final String USERPHONE = "userPhone";
    public static final String USERNAME = "userName";
    public static final String PHOTOURL = "photoUrl";
    public static final String BALANCE = "balance";
    /**
     * PayPwdDialog posts this value on the default EventBus after a successful withdrawal request.
     */
    public static final int BALANCE_NUM = 7;  //余额 传递参数
 //钱包
    public static final String WALLETTYPE = "walletType";
    /**
     * PayPwdDialog reads extras with the literals "cardId", "cardname" and "moneynum", equal to
     * BANKCARDID, BANKCARDNAME and GETMONEYNUM; renaming these values breaks that link.
     */
    public static final String BANKCARDID = "cardId";

    //银行卡名称
    public static final String BANKCARDNAME = "cardname";
    public static final String GETMONEYNUM = "moneynum";

    //修改银行卡
    public static final int CHANGE_CARD = 8;

    /**
     * Icon and name arrays are paired by index: two entries each here and four each in the
     * StoreDetail pair, so an added entry needs a partner in the matching array.
     */
    public static int[] InterestedPopWinIcon = {R.drawable.addusericon, R.drawable.sou};
    public static int[] InterestedPopWinName = {R.string.add_new_user, R.string.dingwei};


    public static final String CITYNAME = "cityName";

    public static int[] StoreDetailPopWinIcon = {R.drawable.store, R.drawable.life, R.drawable.daohang, R.drawable.phone};
    public static int[] StoreDetailPopWinName = {R.string.storeinfo, R.string.lifequan, R.string.daohang,R.string.phone};

    public static final int[] buttom_text = new int[]{
            R.string.insteresed_main,
            R.string.find_main,
            R.string.life_main,
            R.string.my_main}; //tab text
    public static final int[] buttom_icon = new int[]{
            R.drawable.foundselect,
            R.drawable.weijieselect,
            R.drawable.shqselect,
            R.drawable.myselect};//tab选中icon

    /**
     * buttom_text, buttom_icon and fragments each hold four entries, so an index valid in one is
     * valid in all; adding a tab means extending all three.
     */
    public static final Class fragments[] = new Class[]{
            InterestedFragment.class,
            FindFragment.class,
            LifeFragment.class,
            MyFragment.class};

}
