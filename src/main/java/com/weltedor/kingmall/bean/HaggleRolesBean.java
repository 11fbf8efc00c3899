/*
 * Holds a code and a list of rule entries, each a content text and a sortNum string. Because
 * sortNum is a string, comparing two values compares text, so "10" orders before "9".
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class HaggleRolesBean {
    private int code;
    private List<HaggleRoleBean> haggleRole;

    public int getCode() {
        return code;
    }

    public List<HaggleRoleBean> getHaggleRole() {
        return haggleRole;
    }

    public static class HaggleRoleBean {
        private String content;
        private String sortNum;

        public String getContent() {
            return content;
        }

        public String getSortNum() {
            return sortNum;
        }
    }
}
