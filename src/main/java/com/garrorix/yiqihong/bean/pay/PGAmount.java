/*
 * Describes one selectable payment amount and builds the default list of amounts.
 */
package com.garrorix.yiqihong.bean.pay;

import java.util.ArrayList;
import java.util.List;

public class PGAmount {

    /**
     * False by default; creatAmountList sets it true on the first entry only.
     */
    public boolean isSelect = false;

    public int id;
    public String buyer;
    public double amount;
    public String refId;
    public String productType;
    public String userId;

    public String appleProductId;
    public String productName;
    public String isdel;
    public String createTime;
    public String updateTime;

    /**
     * Builds a new list on each call, so a caller can change isSelect without affecting later
     * lists. It holds six entries with ids 1 to 6 and amounts 1, 10, 100, 200, 500 and 1000 in
     * that order; only id 1 starts selected, and every string field stays null.
     */
    public static List<PGAmount> creatAmountList() {

        List<PGAmount> list = new ArrayList<PGAmount>();

        PGAmount one = new PGAmount();
        one.amount = 1;
        one.isSelect = true;
        one.id = 1;

        PGAmount two = new PGAmount();
        two.amount = 10;
        two.isSelect = false;
        two.id = 2;

        PGAmount three = new PGAmount();
        three.amount = 100;
        three.isSelect = false;
        three.id = 3;

        PGAmount four = new PGAmount();
        four.amount = 200;
        four.isSelect = false;
        four.id = 4;

        PGAmount five = new PGAmount();
        five.amount = 500;
        five.isSelect = false;
        five.id = 5;

        PGAmount six = new PGAmount();
        six.amount = 1000;
        six.isSelect = false;
        six.id = 6;

        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
        list.add(five);
        list.add(six);

        return list;
    }

}
