package com.weltedor.kingmall.view.cityseletor;

import java.util.List;

/**
 * One place in assets/address.json, with the places under it.
 */
public class CitySelectorJson {

    private String name;
    /**
     * Nothing here fills it, so a place without children may leave it null.
     */
    private List<CitySelectorJson> childs;

    public String getName() {
        return name;
    }

    public List<CitySelectorJson> getChilds() {
        return childs;
    }
}
