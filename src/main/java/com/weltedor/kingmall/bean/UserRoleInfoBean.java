/*
 * Holds a role-info response in public fields with no accessors; shop, supplier and userRoleInfo
 * reuse this same class, so one type carries both the wrapper and the nested shop and supplier
 * records, and any field stays null or 0 when nothing sets it.
 */
package com.weltedor.kingmall.bean;

public class UserRoleInfoBean{
    public int code;//0
    public String msg;//success
    public String id;
    public String userId;
    public UserBean user;
    public UserRoleInfoBean shop;
    public UserRoleInfoBean supplier;
    public UserRoleInfoBean userRoleInfo;
    public String tbSupplierId;//供应商id
    public String tbSupplierName;//认证供应商名
    public String tbSupplierSerialNum;//供应商编号
    public String tbSupplierUserLandline;//收货电话
    public String tbSupplierUserId;//供应商会员id
    public String tbSupplierUserMobile;//供应商联系方式
    public String tbSupplierUserName;//供应商建立会员
    public String tbShopId;//商家id
    public String tbShopShopName;//商家shop名
    public static class UserBean {
        public int isRider;// 0是外卖骑手；1公司骑手,2：非骑手
        public String riderIconUrl;//icon_logo
        public String riderTitle;//骑手标题
        public String riderLinkUrl;//跳转链接


    }
}
