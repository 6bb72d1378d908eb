/*
 * Holds the server addresses that the app's screens post requests to, one public static string per
 * call, grouped by feature area. OUTSIDEAD is read once from the funstreet.server system property,
 * with a built-in host as the fallback. Every address except INAD is OUTSIDEAD with a path
 * appended. These are static initializers that run in declaration order when the class is first
 * loaded, so OUTSIDEAD must stay declared above the others: a simple-name forward reference will
 * not compile. A later assignment to OUTSIDEAD does not change any address that is already built.
 * None of the fields is final, so any code can reassign them at runtime.
 */
package com.mimeren.funStreet;

public class Port {
    /**
     * The property is read only once, at class load, so set it before anything touches Port; the
     * concatenations below copy its value at that moment.
     */
    public static String OUTSIDEAD = System.getProperty("funstreet.server", "http://api.example");//对外访问地址, 可由设置 funstreet.server 指定
    /**
     * This is the only address here that is not built from OUTSIDEAD; it has its own fixed host.
     */
    public static String INAD = "http://192.168.1.233:1799";//内网访问
    //------------------------注册登录 1------------------------------------
    public static String GETCODE = OUTSIDEAD+"/api/login/sendtcode";
    public static String REGISTER = OUTSIDEAD + "/api/login/register";
    public static String LOGIN = OUTSIDEAD + "/api/login/login";
    public static String FORGETPWD = OUTSIDEAD + "/api/login/ForgetPass";
    //------------------------添加商圈 2------------------------------------
    public static String NOADDSTORE = OUTSIDEAD + "/api/shop/getNotAddedShopInfo";
    //------------------------商圈列表 3------------------------------------
    public static String STOREBYID = OUTSIDEAD + "/api/shop/getShopInfoByID";
    public static String STORETYPE = OUTSIDEAD + "/api/shop/getShopType";
    public static String ALLCITY = OUTSIDEAD + "/api/city/getCity";
    /**
     * It has the same path as NOADDSTORE above, so both constants reach the same endpoint.
     */
    public static String UNADDSTORE = OUTSIDEAD + "/api/shop/getNotAddedShopInfo";
    public static String ADDSTORE = OUTSIDEAD + "/api/shop/addContactShop";
    public static String GETEARE = OUTSIDEAD + "/api/city/getDistrictByCityCode";
    public static String GETEARESTORE = OUTSIDEAD + "/api/city/getBCircleByDcode";
    //------------------------个人中心 4------------------------------------
    public static String CHANGEPHOTO = OUTSIDEAD + "/api/personalcenter/uploadHeadImg";
    public static String USEDTICKET =  OUTSIDEAD + "/api/personalcenter/getUsedCoupon";//已使用的优惠券
    public static String UNUSEDTICKET = OUTSIDEAD + "/api/personalcenter/getNoUseCoupon";//未使用的优惠券
    public static String CHANGENAME = OUTSIDEAD + "/api/personalcenter/upNickName";///修改昵称
    public static String GETHOTQUE = OUTSIDEAD + "/api/personalcenter/geHotQuestion";///热点帮助
    public static String GETUSERFOOT = OUTSIDEAD + "/api/Footprint/getFootprintInfo";//用户足迹
    public static String ADDUSERFOOT = OUTSIDEAD  + "/api/Footprint/addFootprint";//添加用户足迹
    public static String GETMES = OUTSIDEAD  + "/api/personalcenter/getSystemMess";//系统消息
    public static String EXITAPP = OUTSIDEAD  + "/api/login/LoginOff";//退出app
    public static String GETHISTORY = OUTSIDEAD  + "/api/shop/getHisSearch";//获取搜索商圈历史
    public static String SEARCHSTORE = OUTSIDEAD  + "/api/shop/searchShop";//搜索商圈
    public static String CLEARRECORD = OUTSIDEAD  + "/api/shop/delSearchRecord";//删除搜索记录
    public static String ADDHELP = OUTSIDEAD + "/api/personalcenter/addQuestion";//发布提问
    public static String GETBANKCARD = OUTSIDEAD + "/api/personalcenter/getUserwallet";//获取提取钱包首页信息
    public static String ADDBANKCARD = OUTSIDEAD + "/api/personalcenter/addBankCard";//添加银行卡
    public static String GETMONEY = OUTSIDEAD + "/api/personalcenter/carryShowApply";//提现申请
    public static String GETBILLINFO = OUTSIDEAD + "/api/personalcenter/getUserBill";//获取钱包账单详情
    public static String SETAPPLYPWD = OUTSIDEAD + "/api/personalcenter/setUserPayPass";//设置申请密码
    public static String BANKCARDINFO = OUTSIDEAD + "/api/personalcenter/getBankCardByUid";//获取银行卡信息
    public static String DELETEBANKCARD = OUTSIDEAD + "/api/personalcenter/delBankCardByUid";//删除银行卡
    /**
     * It uses the login path rather than personalcenter, even though it is grouped with the
     * personal-centre calls.
     */
    public static String CHECKCODE = OUTSIDEAD + "/api/login/verificationCode";//验证验证码
    //------------------------商圈动态 5------------------------------------
    public static String INTERESTEDMES = OUTSIDEAD + "/api/shop/getUserMessage";//感兴趣
    public static String HASADDSTORE = OUTSIDEAD + "/api/shop/getHaveAddedShopInfo";//获取已添加商圈id
    public static String TOPCONTENT = OUTSIDEAD + "/api/HeadlineNews/getNewsDetail";//获取头条资讯详情
    public static String COMMENTCONTENT = OUTSIDEAD + "/api/HeadlineNews/getCommentDetail";// 获取头条评论详情
    public static String SUPPORT =OUTSIDEAD + "/api/HeadlineNews/addAndConcelThumbs" ;//点赞
    public static String ADDCOLLECT = OUTSIDEAD + "/api/HeadlineNews/addNewsCollection" ;//添加收藏
    public static String DELETECOLLECT = OUTSIDEAD + "/api/HeadlineNews/delNewsCollection" ;//删除收藏
    public static String COMMENTALLTOP = OUTSIDEAD + "/api/HeadlineNews/addNewsComment" ;//评论
    public static String ADDCOMMENTCONTENT =OUTSIDEAD + "/api/HeadlineNews/ReplyNewsCommentByCom" ;//添加评论回复
    public static String COMMENTAPPLY = OUTSIDEAD + "/api/HeadlineNews/ReplyNewsCommentByReply";//回复评论回复
    public static String INTERESTEDTOPSTORETYPE = OUTSIDEAD + "/api/HeadlineNews/getNewsIndustryType";//获取行业种类
    public static String INTERESTEDSEARCH = OUTSIDEAD + "/api/shop/searchUserMessage";//搜索感兴趣通告
    //-------------------------我的钱包-----------------------------//
    public static String GETWALLETLIST = OUTSIDEAD + "/api/shop/getUserWalletMess";//获取钱包消息列表
    /**
     * Both wallet-message addresses sit under the shop path, while the wallet home and bill calls
     * above use personalcenter.
     */
    public static String WALLETDETAIL = OUTSIDEAD + "/api/shop/getUserWalletMessByID";//获取钱包消息详情
}
