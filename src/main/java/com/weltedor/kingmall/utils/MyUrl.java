/*
 * Central table of server addresses for the app, held as static strings. Most values are relative
 * endpoint paths, built by joining a group prefix such as user/, order/ or shopCar/ with a method
 * segment, and carry no host. A few values (the member ones, GetShopStatus, getThirdCats,
 * updateApk and the H5 links) already include a scheme and host. Because a static initializer may
 * not refer by simple name to a field declared below it, every prefix has to stay above the
 * constants built from it.
 */
package com.weltedor.kingmall.utils;

public class MyUrl {

    /**
     * Unlike its neighbours this field is not final, so any code can reassign it at runtime. It is
     * a complete address whose query string is already filled in.
     */
    public static String updateApk = "https://shop.mall.example/api/app/version/info?type=1";
    /**
     * Base host, ending in a slash so that ServiceMidUrl and a relative path can be appended
     * without another separator.
     */
    public final static String ServiceUrl = "https://shop.mall.example/";
    /**
     * Holds the same text as ServiceUrl but is a separate constant, so only the share-page links
     * below would follow a change to it.
     */
    public final static String ServiceUrlH5 = "https://shop.mall.example/";

    /**
     * Middle segment that goes between ServiceUrl and a relative path. For example, ServiceUrl +
     * ServiceMidUrl + "member/shopStatus" is how GetShopStatus below is assembled.
     */
    public static final String ServiceMidUrl = "api/";

    /**
     * Group prefixes end in a slash, so history + "getUserGoodsFoots" gives
     * "history/getUserGoodsFoots".
     */
    public final static String history = "history/";
    public final static String getUserGoodsFoots = history + "getUserGoodsFoots";
    public final static String delUserFoot = history + "delUserFoot";

    /**
     * Paths with no group prefix, like this one, sit directly under the middle segment rather than
     * inside a group folder.
     */
    public static final String getSendCompany = "getSendCompany";

    public static final String orderComment = "order/orderComment";
    public static final String getOrderSendInfo = "order/getOrderSendInfo";
    public static final String applyRefund = "order/applyRefund";
    public static final String getOrderRecoGoods = "order/getOrderRecoGoods";
    public static final String getRefundInfo = "order/getRefundInfo";
    public final static String shopCarGoodsNumChange = "shopCar/shopCarGoodsNumChange";

    public final static String checkBankCard = "checkBankCard";
    public final static String updatePass = "updatePass";
    public static final String getHaggleGoods = "getHaggleGoods";
    /**
     * Constants above this line use the literal text "order/" because they are declared before
     * this prefix exists, and a static initializer cannot refer by simple name to a field declared
     * later.
     */
    public final static String order = "order/";
    public static final String getUserDefaultAddr = "shopCar/getUserDefaultAddr";
    public static final String userCancleOrder = "order/userCancleOrder";
    public static final String checkOrder = "order/checkOrder";
    public static final String userLingqianTixian = "order/userLingqianTixian";
    public static final String cuidan = "order/cuidan";
    public static final String recharge = "order/recharge";

    /**
     * Every constant from here to cancleCollectGoods is built from this prefix, so changing it
     * moves all seven favourite endpoints together.
     */
    public final static String favorite = "favorite/";
    public final static String collectShop = favorite + "collectShop";
    public final static String delUserFavorite = favorite + "delUserFavorite";
    public final static String getUserCollectShops = favorite + "getUserCollectShops";
    public final static String getUserCollectGoods = favorite + "getUserCollectGoods";
    public final static String collectGoods = favorite + "collectGoods";
    public final static String cancleCollectShop = favorite + "cancleCollectShop";
    public final static String cancleCollectGoods = favorite + "cancleCollectGoods";
    /**
     * Lives under the user group, although it is declared before the user prefix. It is a
     * different path from the unprefixed reportShop further down.
     */
    public final static String reportShopUser = "user/reportShop";

    /**
     * The user prefix serves the largest number of endpoints in this table, so editing it changes
     * every user + ... path below.
     */
    public final static String user = "user/";
    public final static String adverts = "adverts";

    /**
     * Earlier shopCar paths (shopCarGoodsNumChange, getUserDefaultAddr) spell the prefix out
     * literally and would not follow a change here.
     */
    public final static String shopCar = "shopCar/";
    public final static String getUserLingQianInfo = user + "getUserLingQianInfo";
    public final static String updateProp = shopCar + "updateProp";

    public final static String yueZhuanZhang = user + "yueZhuanZhang";
    public final static String jifZhuanZhang = user + "jifZhuanZhang";
    public final static String addUserBankcard = user + "addUserBankcard";


    public final static String busicircle = "busicircle/";
    public final static String getBusicircleCats = busicircle + "getBusicircleCats";

    /**
     * Format template with three %s slots, filled in order as goodsId, num and goodsPropIds. For
     * example, String.format(updateNum, "12", "2", "5,7") yields
     * "shopCar/updateNum?goodsId=12&num=2&goodsPropIds=5,7".
     */
    public final static String updateNum = shopCar + "updateNum?goodsId=%s&num=%s&goodsPropIds=%s";
    public final static String userShopCar = shopCar + "userShopCar";
    public final static String getGoodsByShopCat = busicircle + "getGoodsByShopCat";
    /**
     * Resolves to "busicircle/getShopCats". getShopCats further down resolves to
     * "shop/getShopCats", which shares the last segment but not the group.
     */
    public final static String getShopGoodsCats = busicircle + "getShopCats";
    public final static String userDelShopCar = shopCar + "userDelShopCar";
    public final static String getShopCarBalancePage = shopCar + "getShopCarBalancePage";
    public final static String submitOrder = order + "submitOrder";
    public final static String lookReport = user + "lookReport";
    public final static String searchShops = busicircle + "searchShops";
    public final static String addShopCar = shopCar + "addShopCar";
    public final static String searchGoods = "searchGoods";
    public final static String getYourLikes = "getYourLikes";

    public final static String getUserCertify = user + "getUserCertify";
    public final static String getGoodsInfo = "getGoodsInfo";
    public final static String getShopInfo = "getShopInfo";
    public final static String getGoodsInfoShopInfo = "getGoodsInfoShopInfo";

    public final static String RegisterAir = "proxy/shenzhenair/register";
    public final static String loginByPass = "loginByPass";
    public final static String bindMobile = user+"bindMobile";
    public final static String wxloginBindTel = "wxloginBindTel";
    public final static String qqloginBindTel = "qqloginBindTel";
    public final static String getMachCaptcha = "getMachCaptcha";
    public final static String sendSmsCode = "sendSmsCode";
    public final static String getPinpaiGoods = "getPinpaiGoods";
    public final static String register = "register";
    public final static String getIndexCats = "getIndexCats";
    public final static String getCatsList = "getCatsList";
    public static final String loginByQQ = "loginByQQ";
    public final static String loginByWx = "loginByWx";
    public final static String getCatGoods = "getCatGoods";
    /**
     * Unlike most of the paths here, this is a full address whose value ends at "subCatId=", so
     * the caller appends the id. For example, adding "40" finishes the query.
     */
    public final static String getThirdCats = "https://shop.mall.example/api/getThirdCats?subCatId=";
    public final static String getCircleIndexShops = busicircle + "getCircleIndexShops";
    public final static String getCircleShops = busicircle + "getCircleShops";
    public final static String getCatShops = busicircle + "getCatShops";
    /**
     * Ends with "?" so that a query string can be appended directly. Unlike the other addresses it
     * uses plain http and an explicit port.
     */
    public final static String h5ShenZhenAir = "http://tmcadapter.shenzhenair.com:8088/tmc-jsbank/adapter/login/comm/loginH5?";
    public final static String h5AppDownload = "http://download.devstudio.example/mall/index.html";
    /**
     * Built from ServiceUrlH5, so the result is a full share-page address waiting for a goods id.
     * Appending "88" gives a link ending in "goods.html?goodsId=88".
     */
    public final static String h5GoodDetail = ServiceUrlH5 + "share/goods.html?goodsId=";
    public final static String h5HaggleDetail = ServiceUrlH5 + "share/shareHaggle.html?haggleId=";
    public final static String goodsComments = "goodsComments";
    public final static String getShopRecoGoods = "getShopRecoGoods";
    public final static String chat = "chat/";
    public final static String chatToken = chat + "chatToken";
    public final static String getShopPhotos = "getShopPhotos";
    public final static String shop = "shop/";
    public final static String getShopApplyInfo = "shop/getShopApplyInfo";
    public final static String userMsgs = user + "userMsgs";
    public final static String getUserRoleInfo = user + "getUserRoleInfo";
    /**
     * Written as a literal even though the shop prefix is declared just above it. getShopApplyInfo
     * does the same, and applyShop further down does too.
     */
    public final static String getShopCats = "shop/getShopCats";
    public final static String getUserInfo = user + "getUserInfo";
    public final static String editUserName = user + "editUserName";
    public final static String editPhoto = user + "editPhoto";
    public final static String editUserSex = user + "editUserSex";
    public final static String changeUserPassword = user + "changeUserPassword";
    public final static String changeUserPayPass = user + "changeUserPayPass";
    public final static String getUserAddrs = user + "getUserAddrs";
    public final static String addUserAddr = user + "addUserAddr";
    public final static String delUserAddr = user + "delUserAddr";
    public final static String editUserAddr = user + "editUserAddr";
    public final static String getUserOrders = order + "getUserOrders";
    public final static String getUserOrderInfo = order + "getUserOrderInfo";
    public final static String userGroupNum = user + "userGroupNum";
    public final static String getUserBankCards = user + "getUserBankCards";
    public final static String delUserBankcard = user + "delUserBankcard";
    public final static String getUserResumeRecoed = user + "getUserResumeRecoed";
    public final static String getUserShareRecoed = user + "getUserShareRecoed";
    public final static String sumUpRanking = user + "sumUpRanking";
    public final static String submitHaggleOrder = order + "submitHaggleOrder";
    public final static String getUserBindInfo = user + "getUserBindInfo";
    public final static String bindWx = user + "bindWx";
    public final static String bindQQ = user + "bindQQ";
    /**
     * Resolves to "user/setPayPass", which is not the same path as setPayPassword
     * ("user/setPayPassword") further down.
     */
    public final static String setPayPass = user + "setPayPass";
    public final static String shopRemGoods = "shopRemGoods";
    public final static String subFeed = user + "subFeed";
    public final static String lookFeed = user + "lookFeed";
    public final static String userGroup = user + "userGroup";
    public final static String helpedHaggles = "haggle/helpedHaggles";
    public final static String launchedHaggles = "haggle/launchedHaggles";
    public static final String location = "rider/location";

    public final static String getFlashSales = "getFlashSales";
    public final static String submitFlashSaleOrder = order + "submitFlashSaleOrder";
    public final static String orderpay = "order/orderpay";
    public final static String subCertity = "user/subCertity";
    public final static String applyShop = "shop/applyShop";
    public final static String haggleRoles = "haggle/haggleRoles";
    public final static String haggle = "haggle/";
    public static final String launchHaggle = haggle + "launchHaggle";
    public static final String haggleInfo = haggle + "haggleInfo";
    public static final String helpHaggle = haggle + "helpHaggle";
    /**
     * Has no prefix, so it differs from reportShopUser ("user/reportShop").
     */
    public static final String reportShop = "reportShop";
    /**
     * Already absolute, because it joins the host, the middle segment and "member/shopStatus"
     * itself, so it must not be prefixed again.
     */
    public static final String GetShopStatus = ServiceUrl + ServiceMidUrl + "member/shopStatus";
    public static final String setPayPassword = "user/setPayPassword";
    public static final String receiveOrder = "order/receiveOrder";
    public final static String goodsBalancePage = "goodsBalancePage";
    public static final String toDayEarnings = user + "toDayEarnings";

    //会员中心
    public final static String GetVipInfo = ServiceUrl + ServiceMidUrl + "member/detail";
    public final static String GetVipRewards = ServiceUrl + ServiceMidUrl + "member/reward";
    public final static String GetVipPrices = ServiceUrl + ServiceMidUrl + "member/price";

    /**
     * Relative, unlike the other member constants above, so it needs the host and middle segment
     * in front of it before it can be requested.
     */
    public final static String PayVip = "member/pay";

}
