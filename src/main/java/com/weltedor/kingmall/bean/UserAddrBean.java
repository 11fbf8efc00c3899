/*
 * Holds one Serializable delivery address with two integer ids, a receiver, region, street address
 * and telephone, read through getters.
 */
package com.weltedor.kingmall.bean;

import java.io.Serializable;

public class UserAddrBean implements Serializable {
    private int addrId;
    private String address;
    /**
     * The default marker is an int rather than a boolean, so callers compare its number
     * themselves.
     */
    private int blDefault;
    private int id;
    private String receiver;
    private String region;
    private String telephone;

    public int getAddrId() {
        return addrId;
    }

    public String getAddress() {
        return address;
    }

    public int getBlDefault() {
        return blDefault;
    }

    public int getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRegion() {
        return region;
    }

    public String getTelephone() {
        return telephone;
    }
}
