/*
 * Carries a sold-goods record: a sale_goods value, a goods count and a money amount as strings,
 * plus a list of strings under saledpic. The list is kept and returned by reference, so changes
 * made through getSaledpic show up in this object.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsSaledData  implements Serializable {

    private String sale_goods;
    private String goods_num;
    private String goods_money;
    private ArrayList<String> saledpic;

    /**
     * Leaves every field null, including saledpic, so callers check for null before iterating it.
     */
    public GoodsSaledData(){}

    public GoodsSaledData(String sale_goods, String goods_num, String goods_money, ArrayList<String> saledpic) {
        this.sale_goods = sale_goods;
        this.goods_num = goods_num;
        this.goods_money = goods_money;
        this.saledpic = saledpic;
    }

    public String getSale_goods() {
        return sale_goods;
    }

    public void setSale_goods(String sale_goods) {
        this.sale_goods = sale_goods;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public ArrayList<String> getSaledpic() {
        return saledpic;
    }

    public void setSaledpic(ArrayList<String> saledpic) {
        this.saledpic = saledpic;
    }

    /**
     * ArrayList.toString prints the list as bracketed, comma-separated entries; for example,
     * saledpic=[a, b].
     */
    @Override
    public String toString() {
        return "GoodsSaledData{" +
                "sale_goods='" + sale_goods + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", goods_money='" + goods_money + '\'' +
                ", saledpic=" + saledpic +
                '}';
    }

}
