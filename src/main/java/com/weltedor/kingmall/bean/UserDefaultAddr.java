/*
 * Wraps a single UserAddrBean as the default address; it is null when none is filled.
 */
package com.weltedor.kingmall.bean;

public class UserDefaultAddr {
    private UserAddrBean defaultAddr;

    public UserAddrBean getDefaultAddr() {
        return defaultAddr;
    }
}
