package com.weltedor.kingmall.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed names: the business-circle sections (by circleType, from 1) and the kinds of wallet
 * records (by resumeType).
 */
public class ConstansUtils {

    /**
     * Indexed from 0 while circleType starts at 1, so circleType n reads index n - 1: circleType 1
     * gives the first name.
     */
    public static final String[] Cricle_Type = {"热门商家", "品质好店", "新店推荐"};

    private static final Map<Integer, String> WALLET_TYPE = new HashMap<>();

    static {
        WALLET_TYPE.put(1, "充值");
        WALLET_TYPE.put(2, "购物消费");
        WALLET_TYPE.put(3, "提现");
        WALLET_TYPE.put(4, "推荐佣金");
        WALLET_TYPE.put(5, "转账");
        WALLET_TYPE.put(6, "退款");
        WALLET_TYPE.put(7, "会员费");
    }

    /**
     * A code with no entry, outside 1 to 7, gives null from get().
     */
    public static Map<Integer, String> getWalletType() {
        return WALLET_TYPE;
    }
}
