package com.weltedor.kingmall.base;

import java.util.List;

/**
 * The answer envelope every request shares: a code (0 is success) and a message. Paged answers
 * carry their rows in "data", which subclasses declare with their own DataBean.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The rows of a paged answer; a subclass with a "data" list overrides this.
     */
    public List<? extends DataBean> getData() {
        return null;
    }

    public static class DataBean {
    }
}
