/*
 * Holds a nested quote result as plain mutable beans that have no logic beyond getters and
 * setters. GetList carries a code, a message and a list of DataBeanX entries. Each entry carries
 * its own status and msg plus one DataBean, which in turn holds a business status, a custKey, an
 * ItemBean of rates, totals and per-coverage amounts, and a UserInfoBean of holder and insured
 * details. A reader walks down from getData() level by level, and since nothing here fills or
 * checks a link, every object reference on that path may be null; no call order is required and no
 * state is shared between instances.
 */
package com.garrorix.yiqihong.bean.insurance;

import java.util.List;

/**
 * Outermost level of the result; a caller reads getCode() and getMessage() first and then walks
 * getData() into the per-entry DataBeanX objects.
 */
public class GetList {
    /**
     * An int field defaults to 0 when never set, so an object whose code was never assigned reads
     * the same as one whose code was explicitly 0.
     */
    private int code;
    /**
     * Stays null until setMessage is called; nothing here supplies a default text.
     */
    private String message;
    /**
     * May be null or empty; a caller taking the first entry must check both, since get(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    private List<DataBeanX> data;

    /**
     * Returns the stored int unchanged; no mapping of codes to meanings exists in this class.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the very list held in the field, not a copy, so adding to or removing from the
     * returned list changes this object's contents.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as given; later changes the caller makes to that list are
     * seen through getData() as well.
     */
    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One entry of the outer list; its status and msg sit beside, and are independent of, the
     * outer code and message, so for example an outer code of 0 with an entry status of 1 is
     * accepted without complaint.
     */
    public static class DataBeanX {
        /**
         * Defaults to 0 when unset, like every int status in this file, so 0 cannot be told apart
         * from a missing value.
         */
        private int status;
        /**
         * Per-entry text, null when unset; unrelated by code to the outer message or the inner
         * statusMessage.
         */
        private String msg;
        /**
         * Null when absent; check it before calling getItem() or getUserInfo() on it.
         */
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Returns the stored reference directly, so changes made through the returned DataBean are
         * visible to every holder of this entry.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Innermost payload of an entry, bundling a status pair, a custKey string and two child
         * beans: the quote item and the user details.
         */
        public static class DataBean {
            /**
             * A third status value beside DataBeanX.status and ItemBean.quoteStatus; no code keeps
             * the three consistent with each other.
             */
            private int businessStatus;
            /**
             * Null when the entry carries no quote item; every coverage and total lookup goes
             * through this reference.
             */
            private ItemBean item;
            /**
             * Free text paired with businessStatus; null when unset and never checked against the
             * numeric value.
             */
            private String statusMessage;
            /**
             * Kept as an opaque string; no format or length rule is applied.
             */
            private String custKey;
            /**
             * Declared last but given the first accessors; the order of members has no effect on
             * behaviour.
             */
            private UserInfoBean userInfo;

            /**
             * Returns the stored bean without copying; callers editing it edit this DataBean's
             * state.
             */
            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            public int getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(int businessStatus) {
                this.businessStatus = businessStatus;
            }

            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            public String getStatusMessage() {
                return statusMessage;
            }

            public void setStatusMessage(String statusMessage) {
                this.statusMessage = statusMessage;
            }

            public String getCustKey() {
                return custKey;
            }

            public void setCustKey(String custKey) {
                this.custKey = custKey;
            }

            /**
             * Quote item; each coverage carries its insured amount (baoE) and premium (baoFei).
             */
            public static class ItemBean {
                /**
                 * Plain int with no range check; defaults to 0 when unset.
                 */
                private int source;
                /**
                 * The four rate factors are declared in the order 4, 2, 3, 1 and are independent
                 * doubles; nothing here combines them or relates them to bizRate or forceRate.
                 */
                private double rateFactor4;
                private double rateFactor2;
                private double rateFactor3;
                private double rateFactor1;
                /**
                 * From here on most fields hold one coverage bean each; any of them is null when
                 * absent, so reading getChengKe().getBaoFei() needs a null check on the bean
                 * first.
                 */
                private ChengKeBean chengKe;
                private ZiRanBean ziRan;
                private BoLiBean boLi;
                private BuJiMianZiRanBean buJiMianZiRan;
                private BuJiMianSiJiBean buJiMianSiJi;
                private SanZheBean sanZhe;
                private SiJiBean siJi;
                private SheShuiBean sheShui;
                private DaoQiangBean daoQiang;
                private HuaHenBean huaHen;
                private CheSunBean cheSun;
                private HcHuoWuZeRenBean hcHuoWuZeRen;
                /**
                 * Text result of the quote, stored as given; its relation to quoteStatus is not
                 * enforced here.
                 */
                private String quoteResult;
                /**
                 * Held as a double, while the per-coverage baoFei values are Strings, so combining
                 * them needs an explicit parse on the String side.
                 */
                private double forceRate;
                /**
                 * Not derived from any coverage bean in this class; it is only whatever value was
                 * set, 0.0 when never assigned.
                 */
                private double forceTotal;
                private double bizRate;
                /**
                 * A status kept as a double, so a caller wanting an int must cast; for example 2.0
                 * casts to 2, and a value of 2.5 would silently truncate to 2.
                 */
                private double quoteStatus;
                private HcXiuLiChangBean hcXiuLiChang;
                /**
                 * Independent stored value like forceTotal; for example forceTotal 950.0 plus
                 * bizTotal 3200.5 plus taxTotal 300.0 gives 4450.5, but any such sum is the
                 * caller's own, since no field here holds it.
                 */
                private double bizTotal;
                /**
                 * A double like the other totals; adding doubles can leave binary rounding
                 * residue, such as 0.1 plus 0.2 giving 0.30000000000000004, so displayed sums
                 * should be rounded.
                 */
                private double taxTotal;
                private BuJiMianDaoQiangBean buJiMianDaoQiang;
                private BuJiMianCheSunBean buJiMianCheSun;
                private BuJiMianJingShenSunShiBean buJiMianJingShenSunShi;
                private BuJiMianSanZheBean buJiMianSanZhe;
                private BuJiMianChengKeBean buJiMianChengKe;
                private BuJiMianHuaHenBean buJiMianHuaHen;
                private HcSheBeiSunshiBean hcSheBeiSunshi;
                private HcJingShenSunShiBean hcJingShenSunShi;
                private BuJiMianSheShuiBean buJiMianSheShui;
                /**
                 * Last coverage field; declaration order does not match accessor order or nested
                 * class order, and none of these orders matter.
                 */
                private HcSanFangTeYueBean hcSanFangTeYue;


                /**
                 * Returns the stored int; 0 when never set.
                 */
                public int getSource() {
                    return source;
                }

                public void setSource(int source) {
                    this.source = source;
                }

                public double getRateFactor4() {
                    return rateFactor4;
                }

                public void setRateFactor4(double rateFactor4) {
                    this.rateFactor4 = rateFactor4;
                }

                public double getRateFactor2() {
                    return rateFactor2;
                }

                public void setRateFactor2(double rateFactor2) {
                    this.rateFactor2 = rateFactor2;
                }

                public double getRateFactor3() {
                    return rateFactor3;
                }

                public void setRateFactor3(double rateFactor3) {
                    this.rateFactor3 = rateFactor3;
                }

                public double getRateFactor1() {
                    return rateFactor1;
                }

                public void setRateFactor1(double rateFactor1) {
                    this.rateFactor1 = rateFactor1;
                }

                /**
                 * Like every coverage getter, returns the nested bean itself, so setting its baoE
                 * through the result changes this item.
                 */
                public ChengKeBean getChengKe() {
                    return chengKe;
                }

                public void setChengKe(ChengKeBean chengKe) {
                    this.chengKe = chengKe;
                }

                public ZiRanBean getZiRan() {
                    return ziRan;
                }

                public void setZiRan(ZiRanBean ziRan) {
                    this.ziRan = ziRan;
                }

                public BoLiBean getBoLi() {
                    return boLi;
                }

                public void setBoLi(BoLiBean boLi) {
                    this.boLi = boLi;
                }

                public BuJiMianZiRanBean getBuJiMianZiRan() {
                    return buJiMianZiRan;
                }

                public void setBuJiMianZiRan(BuJiMianZiRanBean buJiMianZiRan) {
                    this.buJiMianZiRan = buJiMianZiRan;
                }

                public BuJiMianSiJiBean getBuJiMianSiJi() {
                    return buJiMianSiJi;
                }

                public void setBuJiMianSiJi(BuJiMianSiJiBean buJiMianSiJi) {
                    this.buJiMianSiJi = buJiMianSiJi;
                }

                public SanZheBean getSanZhe() {
                    return sanZhe;
                }

                public void setSanZhe(SanZheBean sanZhe) {
                    this.sanZhe = sanZhe;
                }

                public SiJiBean getSiJi() {
                    return siJi;
                }

                public void setSiJi(SiJiBean siJi) {
                    this.siJi = siJi;
                }

                public SheShuiBean getSheShui() {
                    return sheShui;
                }

                public void setSheShui(SheShuiBean sheShui) {
                    this.sheShui = sheShui;
                }

                public DaoQiangBean getDaoQiang() {
                    return daoQiang;
                }

                public void setDaoQiang(DaoQiangBean daoQiang) {
                    this.daoQiang = daoQiang;
                }

                public HuaHenBean getHuaHen() {
                    return huaHen;
                }

                public void setHuaHen(HuaHenBean huaHen) {
                    this.huaHen = huaHen;
                }

                public CheSunBean getCheSun() {
                    return cheSun;
                }

                public void setCheSun(CheSunBean cheSun) {
                    this.cheSun = cheSun;
                }

                public HcHuoWuZeRenBean getHcHuoWuZeRen() {
                    return hcHuoWuZeRen;
                }

                public void setHcHuoWuZeRen(HcHuoWuZeRenBean hcHuoWuZeRen) {
                    this.hcHuoWuZeRen = hcHuoWuZeRen;
                }

                /**
                 * May return null when no result text was set.
                 */
                public String getQuoteResult() {
                    return quoteResult;
                }

                public void setQuoteResult(String quoteResult) {
                    this.quoteResult = quoteResult;
                }

                /**
                 * Returns the raw stored double, 0.0 when unset.
                 */
                public double getForceRate() {
                    return forceRate;
                }

                public void setForceRate(double forceRate) {
                    this.forceRate = forceRate;
                }

                public double getForceTotal() {
                    return forceTotal;
                }

                public void setForceTotal(double forceTotal) {
                    this.forceTotal = forceTotal;
                }

                public double getBizRate() {
                    return bizRate;
                }

                public void setBizRate(double bizRate) {
                    this.bizRate = bizRate;
                }

                /**
                 * Compare with care: an exact equality test such as quoteStatus == 1 works only
                 * when the stored double is exactly 1.0.
                 */
                public double getQuoteStatus() {
                    return quoteStatus;
                }

                public void setQuoteStatus(double quoteStatus) {
                    this.quoteStatus = quoteStatus;
                }

                public HcXiuLiChangBean getHcXiuLiChang() {
                    return hcXiuLiChang;
                }

                public void setHcXiuLiChang(HcXiuLiChangBean hcXiuLiChang) {
                    this.hcXiuLiChang = hcXiuLiChang;
                }

                /**
                 * Returns whatever was last set; it is not recomputed from the coverage beans.
                 */
                public double getBizTotal() {
                    return bizTotal;
                }

                public void setBizTotal(double bizTotal) {
                    this.bizTotal = bizTotal;
                }

                public double getTaxTotal() {
                    return taxTotal;
                }

                public void setTaxTotal(double taxTotal) {
                    this.taxTotal = taxTotal;
                }

                public BuJiMianDaoQiangBean getBuJiMianDaoQiang() {
                    return buJiMianDaoQiang;
                }

                public void setBuJiMianDaoQiang(BuJiMianDaoQiangBean buJiMianDaoQiang) {
                    this.buJiMianDaoQiang = buJiMianDaoQiang;
                }

                public BuJiMianCheSunBean getBuJiMianCheSun() {
                    return buJiMianCheSun;
                }

                public void setBuJiMianCheSun(BuJiMianCheSunBean buJiMianCheSun) {
                    this.buJiMianCheSun = buJiMianCheSun;
                }

                public BuJiMianJingShenSunShiBean getBuJiMianJingShenSunShi() {
                    return buJiMianJingShenSunShi;
                }

                public void setBuJiMianJingShenSunShi(BuJiMianJingShenSunShiBean buJiMianJingShenSunShi) {
                    this.buJiMianJingShenSunShi = buJiMianJingShenSunShi;
                }

                public BuJiMianSanZheBean getBuJiMianSanZhe() {
                    return buJiMianSanZhe;
                }

                public void setBuJiMianSanZhe(BuJiMianSanZheBean buJiMianSanZhe) {
                    this.buJiMianSanZhe = buJiMianSanZhe;
                }

                public BuJiMianChengKeBean getBuJiMianChengKe() {
                    return buJiMianChengKe;
                }

                public void setBuJiMianChengKe(BuJiMianChengKeBean buJiMianChengKe) {
                    this.buJiMianChengKe = buJiMianChengKe;
                }

                public BuJiMianHuaHenBean getBuJiMianHuaHen() {
                    return buJiMianHuaHen;
                }

                public void setBuJiMianHuaHen(BuJiMianHuaHenBean buJiMianHuaHen) {
                    this.buJiMianHuaHen = buJiMianHuaHen;
                }

                public HcSheBeiSunshiBean getHcSheBeiSunshi() {
                    return hcSheBeiSunshi;
                }

                public void setHcSheBeiSunshi(HcSheBeiSunshiBean hcSheBeiSunshi) {
                    this.hcSheBeiSunshi = hcSheBeiSunshi;
                }

                public HcJingShenSunShiBean getHcJingShenSunShi() {
                    return hcJingShenSunShi;
                }

                public void setHcJingShenSunShi(HcJingShenSunShiBean hcJingShenSunShi) {
                    this.hcJingShenSunShi = hcJingShenSunShi;
                }

                public BuJiMianSheShuiBean getBuJiMianSheShui() {
                    return buJiMianSheShui;
                }

                public void setBuJiMianSheShui(BuJiMianSheShuiBean buJiMianSheShui) {
                    this.buJiMianSheShui = buJiMianSheShui;
                }

                /**
                 * Returns null when the coverage was never set; check before reading its amounts.
                 */
                public HcSanFangTeYueBean getHcSanFangTeYue() {
                    return hcSanFangTeYue;
                }

                public void setHcSanFangTeYue(HcSanFangTeYueBean hcSanFangTeYue) {
                    this.hcSanFangTeYue = hcSanFangTeYue;
                }

                /**
                 * Every coverage bean below repeats the same two String fields, yet each is a
                 * distinct class, so one cannot be assigned or passed where another type is
                 * expected; generic handling must repeat per type.
                 */
                public static class HcSanFangTeYueBean {
                    /**
                     * Stored as text, so arithmetic needs a parse, for example
                     * Double.parseDouble("50000") yielding 50000.0; a null or non-numeric value
                     * makes that parse throw.
                     */
                    private String baoE;
                    /**
                     * Also text; a premium of "120.5" must be parsed before it can be added to the
                     * double totals on the item.
                     */
                    private String baoFei;

                    /**
                     * Accessors list baoFei before baoE although the fields are declared the other
                     * way round; this has no effect.
                     */
                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same baoE and baoFei pair as the other coverage beans, held in its own type so
                 * the item can expose it under its own field.
                 */
                public static class BuJiMianSheShuiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Another two-string coverage holder; both fields are null until set.
                 */
                public static class HcJingShenSunShiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder; nothing here checks that baoFei and baoE parse as
                 * numbers.
                 */
                public static class HcSheBeiSunshiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same shape as its siblings; values are stored and returned exactly as given,
                 * with no trimming or formatting.
                 */
                public static class BuJiMianHuaHenBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Coverage holder with the shared baoE and baoFei pair, each null until assigned.
                 */
                public static class BuJiMianChengKeBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same two-field shape; a caller summing premiums across beans must skip null
                 * beans and null strings, for example "30" and "120.5" parse and add to 150.5.
                 */
                public static class BuJiMianSanZheBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder; no value is derived from any other bean.
                 */
                public static class BuJiMianJingShenSunShiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same shape; its values are independent of the similarly named CheSunBean, and
                 * nothing ties the two together.
                 */
                public static class BuJiMianCheSunBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder, null fields until set.
                 */
                public static class BuJiMianDaoQiangBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same baoE and baoFei pair, stored as unvalidated text.
                 */
                public static class HcXiuLiChangBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder; identical fields to its siblings but a separate
                 * type.
                 */
                public static class HcHuoWuZeRenBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Coverage holder sharing the common pair; its baoFei does not feed bizTotal in
                 * this class.
                 */
                public static class CheSunBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same two-string shape, values kept exactly as set.
                 */
                public static class HuaHenBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder; a null bean on the item means the coverage is absent
                 * from that item.
                 */
                public static class DaoQiangBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same pair of text fields, no parsing or validation.
                 */
                public static class SheShuiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder, independent of BuJiMianSiJiBean's values.
                 */
                public static class SiJiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same shape; independent of BuJiMianSanZheBean's values even though the names
                 * pair up.
                 */
                public static class SanZheBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder with the common fields.
                 */
                public static class BuJiMianSiJiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same baoE and baoFei pair, each null until set.
                 */
                public static class BuJiMianZiRanBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Two-string coverage holder; values are opaque strings to this class.
                 */
                public static class BoLiBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Same two text fields; values are independent of BuJiMianZiRanBean.
                 */
                public static class ZiRanBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Last coverage holder, same shape; its values stand apart from
                 * BuJiMianChengKeBean.
                 */
                public static class ChengKeBean {
                    private String baoE;
                    private String baoFei;

                    public String getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(String baoFei) {
                        this.baoFei = baoFei;
                    }

                    public String getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(String baoE) {
                        this.baoE = baoE;
                    }
                }
            }

            /**
             * Holder and insured details of an entry, kept as strings apart from the two int id
             * types; nothing relates the holder fields to the insured fields.
             */
            public static class UserInfoBean {
                /**
                 * Stored as given; no format rule is applied.
                 */
                private String licenseNo;
                private String insuredName;
                private String insuredIdCard;
                private String insuredMobile;
                private String holderMobile;
                /**
                 * An int defaulting to 0, so an unset id type reads as 0; its mapping to id kinds
                 * is not defined here.
                 */
                private int insuredIdType;
                /**
                 * Opaque string, not checked against holderIdType.
                 */
                private String holderIdCard;
                /**
                 * Same default-to-0 rule as insuredIdType.
                 */
                private int holderIdType;
                private String holderName;
                /**
                 * All four dates are plain Strings with no parsing, so no format is enforced and
                 * no order check exists; a businessExpireDate earlier than businessStartDate is
                 * accepted as is.
                 */
                private String businessStartDate;
                /**
                 * The force dates are kept apart from the business dates; nothing links the two
                 * pairs.
                 */
                private String forceStartDate;
                private String forceExpireDate;
                private String businessExpireDate;

                public String getLicenseNo() {
                    return licenseNo;
                }

                public void setLicenseNo(String licenseNo) {
                    this.licenseNo = licenseNo;
                }

                public String getInsuredName() {
                    return insuredName;
                }

                public void setInsuredName(String insuredName) {
                    this.insuredName = insuredName;
                }

                public String getInsuredIdCard() {
                    return insuredIdCard;
                }

                public void setInsuredIdCard(String insuredIdCard) {
                    this.insuredIdCard = insuredIdCard;
                }

                public String getInsuredMobile() {
                    return insuredMobile;
                }

                public void setInsuredMobile(String insuredMobile) {
                    this.insuredMobile = insuredMobile;
                }

                public String getHolderMobile() {
                    return holderMobile;
                }

                public void setHolderMobile(String holderMobile) {
                    this.holderMobile = holderMobile;
                }

                public int getInsuredIdType() {
                    return insuredIdType;
                }

                public void setInsuredIdType(int insuredIdType) {
                    this.insuredIdType = insuredIdType;
                }

                public String getHolderIdCard() {
                    return holderIdCard;
                }

                public void setHolderIdCard(String holderIdCard) {
                    this.holderIdCard = holderIdCard;
                }

                public int getHolderIdType() {
                    return holderIdType;
                }

                public void setHolderIdType(int holderIdType) {
                    this.holderIdType = holderIdType;
                }

                public String getHolderName() {
                    return holderName;
                }

                public void setHolderName(String holderName) {
                    this.holderName = holderName;
                }

                public String getBusinessStartDate() {
                    return businessStartDate;
                }

                public void setBusinessStartDate(String businessStartDate) {
                    this.businessStartDate = businessStartDate;
                }

                public String getForceStartDate() {
                    return forceStartDate;
                }

                public void setForceStartDate(String forceStartDate) {
                    this.forceStartDate = forceStartDate;
                }

                /**
                 * Returns the raw string; comparing dates requires parsing by the caller in
                 * whatever format the values use.
                 */
                public String getForceExpireDate() {
                    return forceExpireDate;
                }

                public void setForceExpireDate(String forceExpireDate) {
                    this.forceExpireDate = forceExpireDate;
                }

                public String getBusinessExpireDate() {
                    return businessExpireDate;
                }

                /**
                 * Last setter; like every setter in this file it overwrites the field without
                 * validation and returns nothing.
                 */
                public void setBusinessExpireDate(String businessExpireDate) {
                    this.businessExpireDate = businessExpireDate;
                }
            }
        }
    }
}
