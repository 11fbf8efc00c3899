package com.weltedor.kingmall.utils.version;

/**
 * The latest version the server offers, and where to get it.
 */
public class VersionBean {

    /**
     * The field names are the JSON keys and must match the server's answer.
     */
    public int code;
    public DataBean data;

    public static class DataBean {
        public String version;
        public String url;
    }
}
