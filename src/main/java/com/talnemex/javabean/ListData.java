package com.talnemex.javabean;

import java.io.Serializable;

/**
 * One goods row of a purchase order. pictrue holds relative image paths joined by ","
 * and may be null or empty.
 */
public class ListData implements Serializable {

    private String goodsName;
    private String numbers;
    private String money;
    private String pictrue;

    public String getGoodsName() {
        return goodsName;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getMoney() {
        return money;
    }

    public String getPictrue() {
        return pictrue;
    }
}
