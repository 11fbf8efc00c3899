package com.weltedor.kingmall.view.cityseletor;

/**
 * One entry of a picker wheel: its text and its index.
 */
public class Pickers {

    private final String showConetnt;
    /**
     * Both are kept as given and neither is checked for null; the wheel shows only showConetnt.
     */
    private final String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }
}
