/*
 * Holds a pricing response as four nested levels of plain getter/setter objects. GetPrice carries
 * code, message and a DataBeanX; the DataBeanX carries status, msg and a DataBean; the DataBean
 * carries businessStatus, statusMessage, custKey, a UserInfoBean and an ItemBean. The ItemBean
 * gathers scalar quote fields (rates, totals, quoteStatus, quoteResult, source and four rate
 * factors) and 23 coverage entries, each its own static class with a baoE and a baoFei double. No
 * method computes, validates or links values across levels: each setter stores its argument and
 * each getter returns it. Reaching the coverage data takes getData().getData().getItem(), and any
 * step in that chain may be null until it is set.
 */
package com.garrorix.yiqihong.bean.insurance;

/**
 * Outermost level. A newly constructed instance has code 0, message null and data null, so a code
 * of 0 alone cannot tell a value that was set from one that never was.
 */
public class GetPrice {

    /**
     * Outer result code. Nothing in this class ties it to the status or businessStatus values
     * nested below, so each level must be read on its own.
     */
    private int code;
    private String message;
    /**
     * Second link in the chain. It shares the name data with DataBeanX's own field, so getData()
     * returns a different type at each level.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    /**
     * Stores the reference as given. A caller still holding the same DataBeanX sees later changes
     * through this object too, and passing null cuts off the whole nested chain.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle level whose status and msg form a second result pair, separate from the outer code
     * and message. Being a static nested class, it can be created without a GetPrice instance.
     */
    public static class DataBeanX {

        /**
         * Second-level status. It reads 0 when unset and is never compared with the outer code by
         * this class.
         */
        private int status;
        private String msg;

        /**
         * Points to the innermost DataBean. It stays null until setData is called, so status and
         * msg can be read while the payload is absent.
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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Innermost payload: a business status pair, a customer key string, the people and policy
         * dates in userInfo, and the quote figures in item.
         */
        public static class DataBean {

            /**
             * Third status value in the chain, paired with statusMessage. An unset int reads as 0.
             */
            private int businessStatus;
            private ItemBean item;
            /**
             * Kept as an opaque string; the class neither parses nor checks it.
             */
            private String custKey;
            private UserInfoBean userInfo;
            private String statusMessage;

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
             * Quote figures: scalar rates and totals plus one reference per coverage type. An
             * absent coverage stays null, which is different from a present entry whose baoE and
             * baoFei are both 0.0.
             */
            public static class ItemBean {

                /**
                 * Every coverage field has its own nested type. Two entries with the same
                 * baoE/baoFei layout therefore cannot be assigned to each other's field; the two
                 * values must be copied across by hand.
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
                 * quoteResult and quoteStatus are stored side by side with no check that they
                 * agree. An unset quoteStatus reads as 0 and an unset quoteResult as null.
                 */
                private String quoteResult;
                /**
                 * forceRate/forceTotal and bizRate/bizTotal are held exactly as set. No method
                 * here multiplies a rate into a total or sums coverage baoFei values into a total,
                 * so a caller that changes one must update the other itself.
                 */
                private double forceRate;
                private double forceTotal;
                private double bizRate;
                private int quoteStatus;
                private HcXiuLiChangBean hcXiuLiChang;
                private double bizTotal;
                /**
                 * taxTotal is a separate figure; this class does not add it into forceTotal or
                 * bizTotal.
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
                private HcSanFangTeYueBean hcSanFangTeYue;
                /**
                 * Plain int with no range check; it reads as 0 when unset.
                 */
                private int source;
                /**
                 * The four rate factors are declared out of numeric order and are independent
                 * doubles. Nothing here combines them: for example, setting rateFactor1 to 1.2
                 * leaves rateFactor2 at 0.0 and bizRate unchanged.
                 */
                private double rateFactor2;
                private double rateFactor1;
                private double rateFactor4;
                private double rateFactor3;

                public int getSource() {
                    return source;
                }

                public void setSource(int source) {
                    this.source = source;
                }

                /**
                 * The rate-factor accessors appear in the order 4, 2, 3, 1. The order has no
                 * effect, since each one reads or writes only its own field.
                 */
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

                public String getQuoteResult() {
                    return quoteResult;
                }

                public void setQuoteResult(String quoteResult) {
                    this.quoteResult = quoteResult;
                }

                public double getForceRate() {
                    return forceRate;
                }

                /**
                 * Accepts any double, including negatives, NaN and infinity, because no check
                 * comes before the assignment.
                 */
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

                public int getQuoteStatus() {
                    return quoteStatus;
                }

                /**
                 * Stores any int. Which values mean success is not decided in this class.
                 */
                public void setQuoteStatus(int quoteStatus) {
                    this.quoteStatus = quoteStatus;
                }

                public HcXiuLiChangBean getHcXiuLiChang() {
                    return hcXiuLiChang;
                }

                public void setHcXiuLiChang(HcXiuLiChangBean hcXiuLiChang) {
                    this.hcXiuLiChang = hcXiuLiChang;
                }

                public double getBizTotal() {
                    return bizTotal;
                }

                /**
                 * Setting bizTotal, for example to 3500.0, touches no coverage entry, so a later
                 * sum of the baoFei values may differ from it.
                 */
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

                public HcSanFangTeYueBean getHcSanFangTeYue() {
                    return hcSanFangTeYue;
                }

                public void setHcSanFangTeYue(HcSanFangTeYueBean hcSanFangTeYue) {
                    this.hcSanFangTeYue = hcSanFangTeYue;
                }

                /**
                 * Coverage entry held in ItemBean.hcSanFangTeYue. Like every coverage class here,
                 * it carries a baoE and a baoFei double, both 0.0 on a new instance.
                 */
                public static class HcSanFangTeYueBean {

                    /**
                     * Stored with the full double range. An int argument such as 100000 widens to
                     * 100000.0 on its way into setBaoE.
                     */
                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianSheShui. Its two values are independent, so setting
                 * baoFei leaves baoE untouched.
                 */
                public static class BuJiMianSheShuiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.hcJingShenSunShi. Nothing links it to the
                 * buJiMianJingShenSunShi entry, so changing one does not change the other.
                 */
                public static class HcJingShenSunShiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.hcSheBeiSunshi. A new instance reads 0.0 for both values,
                 * exactly like an entry explicitly set to zero.
                 */
                public static class HcSheBeiSunshiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianHuaHen. It is separate from the huaHen entry, which
                 * has its own type and its own values.
                 */
                public static class BuJiMianHuaHenBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianChengKe. It is independent of chengKe, so its baoFei
                 * is not derived from that entry.
                 */
                public static class BuJiMianChengKeBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianSanZhe. It holds its own baoE and baoFei with no tie
                 * in code to the sanZhe entry.
                 */
                public static class BuJiMianSanZheBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianJingShenSunShi. Both values default to 0.0, and
                 * neither setter checks its input.
                 */
                public static class BuJiMianJingShenSunShiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianCheSun. Values set here are not reflected in cheSun
                 * or in bizTotal.
                 */
                public static class BuJiMianCheSunBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianDaoQiang. Listing the baoFei accessors before baoE
                 * has no effect, since each accessor touches only its own field.
                 */
                public static class BuJiMianDaoQiangBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.hcXiuLiChang. Its field is declared among ItemBean's scalar
                 * fields, but it behaves like every other coverage entry.
                 */
                public static class HcXiuLiChangBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.hcHuoWuZeRen. It stores whatever is set, so a baoFei of -50.0
                 * is returned as -50.0.
                 */
                public static class HcHuoWuZeRenBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.cheSun. Replacing the whole entry through ItemBean.setCheSun
                 * drops both old values at once.
                 */
                public static class CheSunBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.huaHen. ItemBean keeps the very instance it is given, so
                 * edits made through another reference show up here.
                 */
                public static class HuaHenBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.daoQiang. baoE and baoFei keep full double precision, with no
                 * rounding applied by either setter.
                 */
                public static class DaoQiangBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.sheShui. It is independent of buJiMianSheShui, which has its
                 * own type.
                 */
                public static class SheShuiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.siJi. It matches buJiMianSiJi only in naming; no code
                 * connects the two.
                 */
                public static class SiJiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.sanZhe. Setters mutate in place, so reusing one instance
                 * across two ItemBeans makes both show the same values.
                 */
                public static class SanZheBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianSiJi. When this entry was never set, calling getBaoE
                 * on the null that getBuJiMianSiJi returns throws NullPointerException.
                 */
                public static class BuJiMianSiJiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.buJiMianZiRan. Like ziRan, it is a distinct class, so a
                 * method written for one cannot take the other as an argument.
                 */
                public static class BuJiMianZiRanBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.boLi. Among ItemBean's buJiMian fields, none carries the BoLi
                 * name.
                 */
                public static class BoLiBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.ziRan. The two setters may be called in either order, since
                 * baoE and baoFei are stored independently.
                 */
                public static class ZiRanBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }

                /**
                 * Entry for ItemBean.chengKe, the first coverage field declared in ItemBean. It
                 * has the same two-double layout as every other entry.
                 */
                public static class ChengKeBean {

                    private double baoE;
                    private double baoFei;

                    public double getBaoFei() {
                        return baoFei;
                    }

                    public void setBaoFei(double baoFei) {
                        this.baoFei = baoFei;
                    }

                    public double getBaoE() {
                        return baoE;
                    }

                    public void setBaoE(double baoE) {
                        this.baoE = baoE;
                    }
                }
            }

            /**
             * People and policy data for the quote. Every date is kept as a raw String, so no
             * format is enforced, and comparing dates requires parsing them outside this class.
             */
            public static class UserInfoBean {

                /**
                 * Insured and holder details are stored separately with nothing copied between
                 * them; setting insuredName leaves holderName null.
                 */
                private String insuredName;
                private String insuredIdCard;
                private String insuredMobile;
                private String holderMobile;
                /**
                 * ID types are ints that read as 0 when unset; nothing here limits which values
                 * they may take.
                 */
                private int insuredIdType;
                private String holderIdCard;
                private int holderIdType;
                private String holderName;
                /**
                 * Start and expire strings are never checked against each other, so an expire date
                 * earlier than its start date is accepted.
                 */
                private String businessStartDate;
                private String forceStartDate;
                private String forceExpireDate;
                private String businessExpireDate;
                /**
                 * Stored as given. PayAddress.DataBean has a field of the same name, but nothing
                 * here copies values between them.
                 */
                private String licenseNo;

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

                public String getForceExpireDate() {
                    return forceExpireDate;
                }

                public void setForceExpireDate(String forceExpireDate) {
                    this.forceExpireDate = forceExpireDate;
                }

                public String getBusinessExpireDate() {
                    return businessExpireDate;
                }

                public void setBusinessExpireDate(String businessExpireDate) {
                    this.businessExpireDate = businessExpireDate;
                }
            }
        }
    }
}
