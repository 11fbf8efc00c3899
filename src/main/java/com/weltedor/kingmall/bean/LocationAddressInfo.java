package com.weltedor.kingmall.bean;

public class LocationAddressInfo {
    private String text;
    private String title;

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
