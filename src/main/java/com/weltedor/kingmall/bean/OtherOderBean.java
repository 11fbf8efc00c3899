/*
 * Carries one goods selection toward order placement: quantity and unit price as strings, the
 * goods detail, the chosen property values and an installation fee, all set by the constructor.
 * Delivery and installation choices start at defaults and change only through their setters;
 * nothing here computes totals.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class OtherOderBean {
    private String num;
    private String perPrice;
    private GoodsDetailBean.GoodsBean bean;
    private List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propBean;

    /**
     * Starts at 1 rather than 0, so a bean that is never adjusted reports the second option listed
     * here.
     */
    private int postType = 1;//	配送方式 0快递免邮 1物流  2自取

    /**
     * The constructor does not set this, so it stays 0 until its setter runs.
     */
    private int installationType;//是否安装 0不安装 1安装

    public OtherOderBean(String num, String perPrice, GoodsDetailBean.GoodsBean bean, List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propBean, double installationFee) {
        this.num = num;
        this.perPrice = perPrice;
        this.bean = bean;
        this.propBean = propBean;
        this.installationFee = installationFee;
    }

    /**
     * Declared after the constructor but still assigned there, since field order does not affect
     * assignment inside a constructor.
     */
    private double installationFee;

    public double getInstallationFee() {
        return installationFee;
    }

    public void setInstallationFee(double installationFee) {
        this.installationFee = installationFee;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getInstallationType() {
        return installationType;
    }

    public void setInstallationType(int installationType) {
        this.installationType = installationType;
    }

    public String getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(String perPrice) {
        this.perPrice = perPrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public GoodsDetailBean.GoodsBean getBean() {
        return bean;
    }

    public void setBean(GoodsDetailBean.GoodsBean bean) {
        this.bean = bean;
    }

    public List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> getPropBean() {
        return propBean;
    }

    public void setPropBean(List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propBean) {
        this.propBean = propBean;
    }
}
