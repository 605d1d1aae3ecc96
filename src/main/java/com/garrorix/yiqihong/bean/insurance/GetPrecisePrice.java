/*
 * Holds one price-quote response as plain mutable data. A top-level object carries a status
 * number, a message, a key, one UserInfoBean of names, ID fields and date strings, and one
 * ItemBean. The ItemBean holds rates, totals and 23 nested beans of two numbers each. Nothing here
 * computes or checks a value: each setter stores what it is given, and each getter hands back that
 * same primitive or reference. Field names repeat the keys of the sample JSON in the Javadoc,
 * capital letters included, so code that fills these objects by field name depends on that match.
 * The toString methods nest, so printing the top object prints every bean under it.
 */
package com.garrorix.yiqihong.bean.insurance;

/**
 * Built with the implicit no-argument constructor. Every reference field starts null and every
 * number starts at zero, so a new instance prints UserInfo=null and Item=null until setUserInfo
 * and setItem run. Renaming any field, even only its case, breaks the match with the key of the
 * same spelling in the sample above.
 */
public class GetPrecisePrice {
    /**
     * UserInfo : {"LicenseNo":"","ForceExpireDate":"","BusinessExpireDate":"","BusinessStartDate":"","ForceStartDate":"","InsuredName":"","InsuredIdCard":"","InsuredIdType":0,"InsuredMobile":"","HolderName":"","HolderIdCard":"","HolderIdType":0,"HolderMobile":""}
     * Item : {"BizRate":0,"ForceRate":0,"BizTotal":0,"ForceTotal":0,"TaxTotal":0,"Source":0,"QuoteStatus":0,"QuoteResult":"","RateFactor1":0,"RateFactor2":0,"RateFactor3":0,"RateFactor4":0,"CheSun":{"BaoE":0,"BaoFei":0},"SanZhe":{"BaoE":0,"BaoFei":0},"DaoQiang":{"BaoE":0,"BaoFei":0},"SiJi":{"BaoE":0,"BaoFei":0},"ChengKe":{"BaoE":0,"BaoFei":0},"BoLi":{"BaoE":0,"BaoFei":0},"HuaHen":{"BaoE":0,"BaoFei":0},"SheShui":{"BaoE":0,"BaoFei":0},"ZiRan":{"BaoE":0,"BaoFei":0},"BuJiMianCheSun":{"BaoE":0,"BaoFei":0},"BuJiMianSanZhe":{"BaoE":0,"BaoFei":0},"BuJiMianDaoQiang":{"BaoE":0,"BaoFei":0},"BuJiMianChengKe":{"BaoE":0,"BaoFei":0},"BuJiMianSiJi":{"BaoE":0,"BaoFei":0},"BuJiMianHuaHen":{"BaoE":0,"BaoFei":0},"BuJiMianSheShui":{"BaoE":0,"BaoFei":0},"BuJiMianZiRan":{"BaoE":0,"BaoFei":0},"BuJiMianJingShenSunShi":{"BaoE":0,"BaoFei":0},"HcSheBeiSunshi":{"BaoE":0,"BaoFei":0},"HcHuoWuZeRen":{"BaoE":0,"BaoFei":0},"HcJingShenSunShi":{"BaoE":0,"BaoFei":0},"HcSanFangTeYue":{"BaoE":0,"BaoFei":0},"HcXiuLiChang":{"BaoE":0,"BaoFei":0}}
     * CustKey :
     * BusinessStatus : 0.0
     * StatusMessage :
     */

    private UserInfoBean UserInfo;
    /**
     * Null until setItem is called; the object stored here is the one getItem later returns, so
     * changes made through that reference show up here.
     */
    private ItemBean Item;
    /**
     * Kept as a String with no format check; when never set it stays null, not empty.
     */
    private String CustKey;
    /**
     * Declared double, so a whole status such as 1 is held and printed as 1.0, and an unset status
     * reads 0.0.
     */
    private double BusinessStatus;
    /**
     * Text is stored as given; when never set it stays null and prints as 'null' with quotes.
     */
    private String StatusMessage;

    /**
     * Joins the five fields by string concatenation, which calls toString on UserInfo and Item and
     * writes null for an unset one instead of throwing. Strings are wrapped in single quotes and
     * numbers are not. With CustKey "abc", BusinessStatus 1 and nothing else set, the result is
     * GetPrecisePrice{UserInfo=null, Item=null, CustKey='abc', BusinessStatus=1.0,
     * StatusMessage='null'}, so an unset string and the text "null" print the same.
     */
    @Override
    public String toString() {
        return "GetPrecisePrice{" +
                "UserInfo=" + UserInfo +
                ", Item=" + Item +
                ", CustKey='" + CustKey + '\'' +
                ", BusinessStatus=" + BusinessStatus +
                ", StatusMessage='" + StatusMessage + '\'' +
                '}';
    }

    /**
     * Returns the stored reference itself, so calling a setter on the result changes this object's
     * user data too.
     */
    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    /**
     * Accepts null, which clears the field; the next toString then prints UserInfo=null.
     */
    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * May return null when setItem was never called, so chained calls such as
     * getItem().getBizTotal() need a null check first.
     */
    public ItemBean getItem() {
        return Item;
    }

    /**
     * Replaces the whole ItemBean; a reference to the old one held elsewhere keeps its values but
     * is no longer reachable from here.
     */
    public void setItem(ItemBean Item) {
        this.Item = Item;
    }

    public String getCustKey() {
        return CustKey;
    }

    public void setCustKey(String CustKey) {
        this.CustKey = CustKey;
    }

    /**
     * Returns 0.0 when nothing was set, which cannot be told apart from a status that really is
     * zero. An int code compared with == still matches, since int widens to double exactly.
     */
    public double getBusinessStatus() {
        return BusinessStatus;
    }

    /**
     * An int argument such as 2 widens to 2.0 without loss.
     */
    public void setBusinessStatus(double BusinessStatus) {
        this.BusinessStatus = BusinessStatus;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    /**
     * Stores the reference as given; an empty string prints as '' while null prints as 'null'.
     */
    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    /**
     * Groups 13 fields: 11 strings and 2 ints. Start and expire dates stay text and are never
     * parsed, so any string is accepted and no start-before-expire order is checked.
     */
    public static class UserInfoBean {
        /**
         * LicenseNo :
         * ForceExpireDate :
         * BusinessExpireDate :
         * BusinessStartDate :
         * ForceStartDate :
         * InsuredName :
         * InsuredIdCard :
         * InsuredIdType : 0
         * InsuredMobile :
         * HolderName :
         * HolderIdCard :
         * HolderIdType : 0
         * HolderMobile :
         */

        private String LicenseNo;
        /**
         * Kept as text exactly as received; comparing two of these dates in this class would
         * compare strings, not dates.
         */
        private String ForceExpireDate;
        private String BusinessExpireDate;
        private String BusinessStartDate;
        private String ForceStartDate;
        private String InsuredName;
        private String InsuredIdCard;
        /**
         * Holds a plain int with no range check; it defaults to 0, the same value the sample
         * shows, so an unset type and type 0 look alike.
         */
        private int InsuredIdType;
        private String InsuredMobile;
        private String HolderName;
        private String HolderIdCard;
        /**
         * Mirrors InsuredIdType for the holder side, with the same default of 0 and no check.
         */
        private int HolderIdType;
        private String HolderMobile;

        /**
         * Prints the 13 fields in declaration order, quoting the strings and leaving the two ints
         * bare. With only LicenseNo "A1" and HolderIdType 2 set, it begins
         * UserInfoBean{LicenseNo='A1', ForceExpireDate='null' and reaches HolderIdType=2 near the
         * end.
         */
        @Override
        public String toString() {
            return "UserInfoBean{" +
                    "LicenseNo='" + LicenseNo + '\'' +
                    ", ForceExpireDate='" + ForceExpireDate + '\'' +
                    ", BusinessExpireDate='" + BusinessExpireDate + '\'' +
                    ", BusinessStartDate='" + BusinessStartDate + '\'' +
                    ", ForceStartDate='" + ForceStartDate + '\'' +
                    ", InsuredName='" + InsuredName + '\'' +
                    ", InsuredIdCard='" + InsuredIdCard + '\'' +
                    ", InsuredIdType=" + InsuredIdType +
                    ", InsuredMobile='" + InsuredMobile + '\'' +
                    ", HolderName='" + HolderName + '\'' +
                    ", HolderIdCard='" + HolderIdCard + '\'' +
                    ", HolderIdType=" + HolderIdType +
                    ", HolderMobile='" + HolderMobile + '\'' +
                    '}';
        }

        public String getLicenseNo() {
            return LicenseNo;
        }

        public void setLicenseNo(String LicenseNo) {
            this.LicenseNo = LicenseNo;
        }

        /**
         * Returns the raw text, or null if it was never set.
         */
        public String getForceExpireDate() {
            return ForceExpireDate;
        }

        public void setForceExpireDate(String ForceExpireDate) {
            this.ForceExpireDate = ForceExpireDate;
        }

        public String getBusinessExpireDate() {
            return BusinessExpireDate;
        }

        public void setBusinessExpireDate(String BusinessExpireDate) {
            this.BusinessExpireDate = BusinessExpireDate;
        }

        public String getBusinessStartDate() {
            return BusinessStartDate;
        }

        public void setBusinessStartDate(String BusinessStartDate) {
            this.BusinessStartDate = BusinessStartDate;
        }

        public String getForceStartDate() {
            return ForceStartDate;
        }

        public void setForceStartDate(String ForceStartDate) {
            this.ForceStartDate = ForceStartDate;
        }

        public String getInsuredName() {
            return InsuredName;
        }

        public void setInsuredName(String InsuredName) {
            this.InsuredName = InsuredName;
        }

        public String getInsuredIdCard() {
            return InsuredIdCard;
        }

        public void setInsuredIdCard(String InsuredIdCard) {
            this.InsuredIdCard = InsuredIdCard;
        }

        /**
         * Returns 0 both when unset and when 0 was stored.
         */
        public int getInsuredIdType() {
            return InsuredIdType;
        }

        public void setInsuredIdType(int InsuredIdType) {
            this.InsuredIdType = InsuredIdType;
        }

        public String getInsuredMobile() {
            return InsuredMobile;
        }

        public void setInsuredMobile(String InsuredMobile) {
            this.InsuredMobile = InsuredMobile;
        }

        public String getHolderName() {
            return HolderName;
        }

        public void setHolderName(String HolderName) {
            this.HolderName = HolderName;
        }

        public String getHolderIdCard() {
            return HolderIdCard;
        }

        public void setHolderIdCard(String HolderIdCard) {
            this.HolderIdCard = HolderIdCard;
        }

        /**
         * As with getInsuredIdType, a return of 0 may mean the field was simply never set.
         */
        public int getHolderIdType() {
            return HolderIdType;
        }

        public void setHolderIdType(int HolderIdType) {
            this.HolderIdType = HolderIdType;
        }

        public String getHolderMobile() {
            return HolderMobile;
        }

        public void setHolderMobile(String HolderMobile) {
            this.HolderMobile = HolderMobile;
        }
    }

    /**
     * Has 35 fields: 12 scalars, namely 10 doubles, one int and one String, followed by 23
     * references to nested beans. Each nested bean has its own class although every one of them
     * has the same two doubles, so a CheSunBean cannot be passed to setSanZhe, and any change to
     * that shape has to be repeated in each of the 23 classes.
     */
    public static class ItemBean {
        /**
         * BizRate : 0.0
         * ForceRate : 0.0
         * BizTotal : 0.0
         * ForceTotal : 0.0
         * TaxTotal : 0.0
         * Source : 0.0
         * QuoteStatus : 0
         * QuoteResult :
         * RateFactor1 : 0.0
         * RateFactor2 : 0.0
         * RateFactor3 : 0.0
         * RateFactor4 : 0.0
         * CheSun : {"BaoE":0,"BaoFei":0}
         * SanZhe : {"BaoE":0,"BaoFei":0}
         * DaoQiang : {"BaoE":0,"BaoFei":0}
         * SiJi : {"BaoE":0,"BaoFei":0}
         * ChengKe : {"BaoE":0,"BaoFei":0}
         * BoLi : {"BaoE":0,"BaoFei":0}
         * HuaHen : {"BaoE":0,"BaoFei":0}
         * SheShui : {"BaoE":0,"BaoFei":0}
         * ZiRan : {"BaoE":0,"BaoFei":0}
         * BuJiMianCheSun : {"BaoE":0,"BaoFei":0}
         * BuJiMianSanZhe : {"BaoE":0,"BaoFei":0}
         * BuJiMianDaoQiang : {"BaoE":0,"BaoFei":0}
         * BuJiMianChengKe : {"BaoE":0,"BaoFei":0}
         * BuJiMianSiJi : {"BaoE":0,"BaoFei":0}
         * BuJiMianHuaHen : {"BaoE":0,"BaoFei":0}
         * BuJiMianSheShui : {"BaoE":0,"BaoFei":0}
         * BuJiMianZiRan : {"BaoE":0,"BaoFei":0}
         * BuJiMianJingShenSunShi : {"BaoE":0,"BaoFei":0}
         * HcSheBeiSunshi : {"BaoE":0,"BaoFei":0}
         * HcHuoWuZeRen : {"BaoE":0,"BaoFei":0}
         * HcJingShenSunShi : {"BaoE":0,"BaoFei":0}
         * HcSanFangTeYue : {"BaoE":0,"BaoFei":0}
         * HcXiuLiChang : {"BaoE":0,"BaoFei":0}
         */

        private double BizRate;
        /**
         * Like every double here it keeps binary floating-point values, so storing 0.1 + 0.2 keeps
         * 0.30000000000000004.
         */
        private double ForceRate;
        private double BizTotal;
        private double ForceTotal;
        /**
         * Stored independently of BizTotal and ForceTotal; no sum or consistency between the
         * totals is computed.
         */
        private double TaxTotal;
        /**
         * Typed double even though it is compared and printed like a number; a value of 3 prints
         * as Source=3.0.
         */
        private double Source;
        /**
         * An int, unlike BusinessStatus on the outer class, so it prints without a decimal point:
         * QuoteStatus=1.
         */
        private int QuoteStatus;
        /**
         * Text is stored as given and printed in single quotes.
         */
        private String QuoteResult;
        /**
         * The four RateFactor fields are separate doubles that nothing in this class combines.
         */
        private double RateFactor1;
        private double RateFactor2;
        private double RateFactor3;
        private double RateFactor4;
        /**
         * The first of 23 bean references; each starts null and stays null unless its setter is
         * called, and toString prints null for it.
         */
        private CheSunBean CheSun;
        private SanZheBean SanZhe;
        private DaoQiangBean DaoQiang;
        private SiJiBean SiJi;
        private ChengKeBean ChengKe;
        private BoLiBean BoLi;
        private HuaHenBean HuaHen;
        private SheShuiBean SheShui;
        private ZiRanBean ZiRan;
        private BuJiMianCheSunBean BuJiMianCheSun;
        private BuJiMianSanZheBean BuJiMianSanZhe;
        private BuJiMianDaoQiangBean BuJiMianDaoQiang;
        private BuJiMianChengKeBean BuJiMianChengKe;
        private BuJiMianSiJiBean BuJiMianSiJi;
        private BuJiMianHuaHenBean BuJiMianHuaHen;
        private BuJiMianSheShuiBean BuJiMianSheShui;
        private BuJiMianZiRanBean BuJiMianZiRan;
        private BuJiMianJingShenSunShiBean BuJiMianJingShenSunShi;
        private HcSheBeiSunshiBean HcSheBeiSunshi;
        private HcHuoWuZeRenBean HcHuoWuZeRen;
        private HcJingShenSunShiBean HcJingShenSunShi;
        private HcSanFangTeYueBean HcSanFangTeYue;
        private HcXiuLiChangBean HcXiuLiChang;

        /**
         * Lists all 35 fields in declaration order; each nested bean adds its own toString output
         * inline. With only BizRate 0.5 and CheSun set to BaoE 1500 and BaoFei 320.5, the text
         * starts ItemBean{BizRate=0.5 and later holds CheSun=CheSunBean{BaoE=1500.0,
         * BaoFei=320.5}, SanZhe=null.
         */
        @Override
        public String toString() {
            return "ItemBean{" +
                    "BizRate=" + BizRate +
                    ", ForceRate=" + ForceRate +
                    ", BizTotal=" + BizTotal +
                    ", ForceTotal=" + ForceTotal +
                    ", TaxTotal=" + TaxTotal +
                    ", Source=" + Source +
                    ", QuoteStatus=" + QuoteStatus +
                    ", QuoteResult='" + QuoteResult + '\'' +
                    ", RateFactor1=" + RateFactor1 +
                    ", RateFactor2=" + RateFactor2 +
                    ", RateFactor3=" + RateFactor3 +
                    ", RateFactor4=" + RateFactor4 +
                    ", CheSun=" + CheSun +
                    ", SanZhe=" + SanZhe +
                    ", DaoQiang=" + DaoQiang +
                    ", SiJi=" + SiJi +
                    ", ChengKe=" + ChengKe +
                    ", BoLi=" + BoLi +
                    ", HuaHen=" + HuaHen +
                    ", SheShui=" + SheShui +
                    ", ZiRan=" + ZiRan +
                    ", BuJiMianCheSun=" + BuJiMianCheSun +
                    ", BuJiMianSanZhe=" + BuJiMianSanZhe +
                    ", BuJiMianDaoQiang=" + BuJiMianDaoQiang +
                    ", BuJiMianChengKe=" + BuJiMianChengKe +
                    ", BuJiMianSiJi=" + BuJiMianSiJi +
                    ", BuJiMianHuaHen=" + BuJiMianHuaHen +
                    ", BuJiMianSheShui=" + BuJiMianSheShui +
                    ", BuJiMianZiRan=" + BuJiMianZiRan +
                    ", BuJiMianJingShenSunShi=" + BuJiMianJingShenSunShi +
                    ", HcSheBeiSunshi=" + HcSheBeiSunshi +
                    ", HcHuoWuZeRen=" + HcHuoWuZeRen +
                    ", HcJingShenSunShi=" + HcJingShenSunShi +
                    ", HcSanFangTeYue=" + HcSanFangTeYue +
                    ", HcXiuLiChang=" + HcXiuLiChang +
                    '}';
        }

        public double getBizRate() {
            return BizRate;
        }

        public void setBizRate(double BizRate) {
            this.BizRate = BizRate;
        }

        public double getForceRate() {
            return ForceRate;
        }

        public void setForceRate(double ForceRate) {
            this.ForceRate = ForceRate;
        }

        /**
         * Returns exactly what was set; no total is derived from the nested BaoFei values.
         */
        public double getBizTotal() {
            return BizTotal;
        }

        public void setBizTotal(double BizTotal) {
            this.BizTotal = BizTotal;
        }

        public double getForceTotal() {
            return ForceTotal;
        }

        public void setForceTotal(double ForceTotal) {
            this.ForceTotal = ForceTotal;
        }

        /**
         * Returns 0.0 when unset.
         */
        public double getTaxTotal() {
            return TaxTotal;
        }

        public void setTaxTotal(double TaxTotal) {
            this.TaxTotal = TaxTotal;
        }

        public double getSource() {
            return Source;
        }

        public void setSource(double Source) {
            this.Source = Source;
        }

        /**
         * Returns the int as stored, 0 if never set.
         */
        public int getQuoteStatus() {
            return QuoteStatus;
        }

        public void setQuoteStatus(int QuoteStatus) {
            this.QuoteStatus = QuoteStatus;
        }

        public String getQuoteResult() {
            return QuoteResult;
        }

        public void setQuoteResult(String QuoteResult) {
            this.QuoteResult = QuoteResult;
        }

        public double getRateFactor1() {
            return RateFactor1;
        }

        public void setRateFactor1(double RateFactor1) {
            this.RateFactor1 = RateFactor1;
        }

        public double getRateFactor2() {
            return RateFactor2;
        }

        public void setRateFactor2(double RateFactor2) {
            this.RateFactor2 = RateFactor2;
        }

        public double getRateFactor3() {
            return RateFactor3;
        }

        public void setRateFactor3(double RateFactor3) {
            this.RateFactor3 = RateFactor3;
        }

        public double getRateFactor4() {
            return RateFactor4;
        }

        public void setRateFactor4(double RateFactor4) {
            this.RateFactor4 = RateFactor4;
        }

        /**
         * Returns null until setCheSun runs; callers reading BaoE must check for null first.
         */
        public CheSunBean getCheSun() {
            return CheSun;
        }

        public void setCheSun(CheSunBean CheSun) {
            this.CheSun = CheSun;
        }

        public SanZheBean getSanZhe() {
            return SanZhe;
        }

        public void setSanZhe(SanZheBean SanZhe) {
            this.SanZhe = SanZhe;
        }

        public DaoQiangBean getDaoQiang() {
            return DaoQiang;
        }

        public void setDaoQiang(DaoQiangBean DaoQiang) {
            this.DaoQiang = DaoQiang;
        }

        public SiJiBean getSiJi() {
            return SiJi;
        }

        public void setSiJi(SiJiBean SiJi) {
            this.SiJi = SiJi;
        }

        public ChengKeBean getChengKe() {
            return ChengKe;
        }

        public void setChengKe(ChengKeBean ChengKe) {
            this.ChengKe = ChengKe;
        }

        public BoLiBean getBoLi() {
            return BoLi;
        }

        public void setBoLi(BoLiBean BoLi) {
            this.BoLi = BoLi;
        }

        public HuaHenBean getHuaHen() {
            return HuaHen;
        }

        public void setHuaHen(HuaHenBean HuaHen) {
            this.HuaHen = HuaHen;
        }

        public SheShuiBean getSheShui() {
            return SheShui;
        }

        public void setSheShui(SheShuiBean SheShui) {
            this.SheShui = SheShui;
        }

        public ZiRanBean getZiRan() {
            return ZiRan;
        }

        public void setZiRan(ZiRanBean ZiRan) {
            this.ZiRan = ZiRan;
        }

        /**
         * Like each bean getter here, this returns the stored object itself, so calling setBaoFei
         * on the result changes this ItemBean's data.
         */
        public BuJiMianCheSunBean getBuJiMianCheSun() {
            return BuJiMianCheSun;
        }

        public void setBuJiMianCheSun(BuJiMianCheSunBean BuJiMianCheSun) {
            this.BuJiMianCheSun = BuJiMianCheSun;
        }

        public BuJiMianSanZheBean getBuJiMianSanZhe() {
            return BuJiMianSanZhe;
        }

        public void setBuJiMianSanZhe(BuJiMianSanZheBean BuJiMianSanZhe) {
            this.BuJiMianSanZhe = BuJiMianSanZhe;
        }

        public BuJiMianDaoQiangBean getBuJiMianDaoQiang() {
            return BuJiMianDaoQiang;
        }

        public void setBuJiMianDaoQiang(BuJiMianDaoQiangBean BuJiMianDaoQiang) {
            this.BuJiMianDaoQiang = BuJiMianDaoQiang;
        }

        public BuJiMianChengKeBean getBuJiMianChengKe() {
            return BuJiMianChengKe;
        }

        public void setBuJiMianChengKe(BuJiMianChengKeBean BuJiMianChengKe) {
            this.BuJiMianChengKe = BuJiMianChengKe;
        }

        public BuJiMianSiJiBean getBuJiMianSiJi() {
            return BuJiMianSiJi;
        }

        public void setBuJiMianSiJi(BuJiMianSiJiBean BuJiMianSiJi) {
            this.BuJiMianSiJi = BuJiMianSiJi;
        }

        public BuJiMianHuaHenBean getBuJiMianHuaHen() {
            return BuJiMianHuaHen;
        }

        public void setBuJiMianHuaHen(BuJiMianHuaHenBean BuJiMianHuaHen) {
            this.BuJiMianHuaHen = BuJiMianHuaHen;
        }

        public BuJiMianSheShuiBean getBuJiMianSheShui() {
            return BuJiMianSheShui;
        }

        public void setBuJiMianSheShui(BuJiMianSheShuiBean BuJiMianSheShui) {
            this.BuJiMianSheShui = BuJiMianSheShui;
        }

        public BuJiMianZiRanBean getBuJiMianZiRan() {
            return BuJiMianZiRan;
        }

        public void setBuJiMianZiRan(BuJiMianZiRanBean BuJiMianZiRan) {
            this.BuJiMianZiRan = BuJiMianZiRan;
        }

        public BuJiMianJingShenSunShiBean getBuJiMianJingShenSunShi() {
            return BuJiMianJingShenSunShi;
        }

        public void setBuJiMianJingShenSunShi(BuJiMianJingShenSunShiBean BuJiMianJingShenSunShi) {
            this.BuJiMianJingShenSunShi = BuJiMianJingShenSunShi;
        }

        /**
         * May return null; nothing creates the bean on demand.
         */
        public HcSheBeiSunshiBean getHcSheBeiSunshi() {
            return HcSheBeiSunshi;
        }

        public void setHcSheBeiSunshi(HcSheBeiSunshiBean HcSheBeiSunshi) {
            this.HcSheBeiSunshi = HcSheBeiSunshi;
        }

        public HcHuoWuZeRenBean getHcHuoWuZeRen() {
            return HcHuoWuZeRen;
        }

        public void setHcHuoWuZeRen(HcHuoWuZeRenBean HcHuoWuZeRen) {
            this.HcHuoWuZeRen = HcHuoWuZeRen;
        }

        public HcJingShenSunShiBean getHcJingShenSunShi() {
            return HcJingShenSunShi;
        }

        public void setHcJingShenSunShi(HcJingShenSunShiBean HcJingShenSunShi) {
            this.HcJingShenSunShi = HcJingShenSunShi;
        }

        public HcSanFangTeYueBean getHcSanFangTeYue() {
            return HcSanFangTeYue;
        }

        public void setHcSanFangTeYue(HcSanFangTeYueBean HcSanFangTeYue) {
            this.HcSanFangTeYue = HcSanFangTeYue;
        }

        public HcXiuLiChangBean getHcXiuLiChang() {
            return HcXiuLiChang;
        }

        /**
         * The last of the 23 bean setters; it stores the reference with no copy or check.
         */
        public void setHcXiuLiChang(HcXiuLiChangBean HcXiuLiChang) {
            this.HcXiuLiChang = HcXiuLiChang;
        }

        /**
         * Holds two doubles, both 0.0 until set. With BaoE 1500 and BaoFei 320.5, toString returns
         * CheSunBean{BaoE=1500.0, BaoFei=320.5}.
         */
        public static class CheSunBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "CheSunBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            /**
             * Accepts any double, including negatives and NaN; nothing limits the range.
             */
            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Same two-double shape as CheSunBean, but a separate type. Setting BaoE to 10000000 makes
         * toString print BaoE=1.0E7, because Double.toString switches to exponent form at ten
         * million and above.
         */
        public static class SanZheBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "SanZheBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * With BaoE 5000000 and BaoFei 0, toString returns DaoQiangBean{BaoE=5000000.0,
         * BaoFei=0.0}; below ten million the plain decimal form is kept.
         */
        public static class DaoQiangBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "DaoQiangBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * A newly created instance prints SiJiBean{BaoE=0.0, BaoFei=0.0}, which cannot be told
         * apart from one whose two values were explicitly set to zero.
         */
        public static class SiJiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "SiJiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Setting BaoFei to 0.0005 makes toString show BaoFei=5.0E-4, since Double.toString uses
         * exponent form for magnitudes below one thousandth.
         */
        public static class ChengKeBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "ChengKeBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Both values are primitives, so neither can be null; a missing value simply reads 0.0.
         */
        public static class BoLiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BoLiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * With BaoE 2000.25 and BaoFei 12, toString returns HuaHenBean{BaoE=2000.25, BaoFei=12.0}.
         */
        public static class HuaHenBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "HuaHenBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Setting BaoFei to -0.0 prints BaoFei=-0.0, because Double.toString keeps the sign of a
         * negative zero.
         */
        public static class SheShuiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "SheShuiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Setting BaoE to Double.NaN prints BaoE=NaN, and getBaoE then returns NaN, which is not
         * equal to itself under ==.
         */
        public static class ZiRanBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "ZiRanBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * First of the nine BuJiMian beans. It has the same two doubles as CheSunBean, but the two
         * types are not related by inheritance or conversion.
         */
        public static class BuJiMianCheSunBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianCheSunBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            /**
             * Stores the value exactly as passed; no rounding to two decimals takes place.
             */
            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * With BaoE 100000 and BaoFei 45.6, toString returns BuJiMianSanZheBean{BaoE=100000.0,
         * BaoFei=45.6}.
         */
        public static class BuJiMianSanZheBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianSanZheBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Both values default to 0.0, so a zero read from either getter may mean the value was
         * never set.
         */
        public static class BuJiMianDaoQiangBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianDaoQiangBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * toString prints the class name first, so log lines from this bean are easy to tell apart
         * from the equally shaped ChengKeBean.
         */
        public static class BuJiMianChengKeBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianChengKeBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * With BaoE 10000 and BaoFei 8.8, toString returns BuJiMianSiJiBean{BaoE=10000.0,
         * BaoFei=8.8}.
         */
        public static class BuJiMianSiJiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianSiJiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Setting BaoE to 2000 and reading it back gives 2000.0, the same value widened to double.
         */
        public static class BuJiMianHuaHenBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianHuaHenBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * An int argument widens to double on set, so setBaoFei(30) stores 30.0.
         */
        public static class BuJiMianSheShuiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianSheShuiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Its fields are kept in declaration order in toString: BaoE first, then BaoFei.
         */
        public static class BuJiMianZiRanBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianZiRanBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * The only BuJiMian bean whose stem has no counterpart among the first nine bean fields;
         * its shape matches the rest.
         */
        public static class BuJiMianJingShenSunShiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "BuJiMianJingShenSunShiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * First of the five Hc beans, with the same two doubles and defaults of 0.0 as the others.
         */
        public static class HcSheBeiSunshiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "HcSheBeiSunshiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * With BaoE 20000 and BaoFei 150, toString returns HcHuoWuZeRenBean{BaoE=20000.0,
         * BaoFei=150.0}.
         */
        public static class HcHuoWuZeRenBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "HcHuoWuZeRenBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Its name shares a stem with BuJiMianJingShenSunShiBean, but the two are separate types
         * that share no data.
         */
        public static class HcJingShenSunShiBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "HcJingShenSunShiBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Setting BaoFei to 0.1 + 0.2 prints BaoFei=0.30000000000000004, the exact double that was
         * stored.
         */
        public static class HcSanFangTeYueBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "HcSanFangTeYueBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }

        /**
         * Last nested bean, referenced by ItemBean's HcXiuLiChang field; an unset field there
         * prints HcXiuLiChang=null at the end of ItemBean's toString.
         */
        public static class HcXiuLiChangBean {
            /**
             * BaoE : 0.0
             * BaoFei : 0.0
             */

            private double BaoE;
            private double BaoFei;

            @Override
            public String toString() {
                return "HcXiuLiChangBean{" +
                        "BaoE=" + BaoE +
                        ", BaoFei=" + BaoFei +
                        '}';
            }

            public double getBaoE() {
                return BaoE;
            }

            public void setBaoE(double BaoE) {
                this.BaoE = BaoE;
            }

            public double getBaoFei() {
                return BaoFei;
            }

            /**
             * Last setter in the file; like the others it overwrites the value with no check.
             */
            public void setBaoFei(double BaoFei) {
                this.BaoFei = BaoFei;
            }
        }
    }
}
