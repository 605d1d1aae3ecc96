/*
 * Models a quote reply that nests two beans. UserInfoBean holds vehicle, policy-date and person
 * details, and SaveQuoteBean holds one double per coverage item plus an int Source. The outer
 * class adds CustKey, a status code and a message. All state is plain mutable fields behind
 * getters and setters with no checks, so unset numbers read as 0 or 0.0 and unset strings and
 * beans read as null. Each toString builds its text from its own fields, and the outer one pulls
 * in both nested ones, so one call prints the whole tree.
 */
package com.garrorix.yiqihong.bean.insurance;

public class ReInfo {


    /**
     * SaveQuote : {"Source":3,"CheSun":53229.1,"SanZhe":1000000,"DaoQiang":10000,"SiJi":50000,"ChengKe":100000,"BoLi":0,"HuaHen":0,"SheShui":0,"ZiRan":0,"BuJiMianCheSun":3545.55,"BuJiMianSanZhe":50000,"BuJiMianDaoQiang":3000,"BuJiMianChengKe":50000,"BuJiMianSiJi":2500,"BuJiMianHuaHen":0,"BuJiMianSheShui":0,"BuJiMianZiRan":0,"BuJiMianJingShenSunShi":0,"HcSanFangTeYue":0,"HcJingShenSunShi":0}
     * BusinessStatus : 2
     * StatusMessage : Succeed
     */

    private UserInfoBean UserInfo;
    /**
     * SaveQuote is the only nested bean shown in the sample above. Until it is set it stays null,
     * and the outer toString prints SaveQuote=null.
     */
    private SaveQuoteBean SaveQuote;
    /**
     * CustKey does not appear in the sample. As a String it defaults to null.
     */
    private String CustKey;
    /**
     * Held as an int, so a status that was never set reads as 0, the same as a real status of 0.
     */
    private int BusinessStatus;
    private String StatusMessage;

    @Override
    public String toString() {
        // String concatenation calls UserInfo.toString() and SaveQuote.toString() implicitly, and
        // prints the word null for an unset bean instead of throwing. For example, with only
        // BusinessStatus 2 set, the text begins ReInfo{UserInfo=null, SaveQuote=null,
        // CustKey='null', BusinessStatus=2.
        return "ReInfo{" +
                "UserInfo=" + UserInfo +
                ", SaveQuote=" + SaveQuote +
                ", CustKey='" + CustKey + '\'' +
                ", BusinessStatus=" + BusinessStatus +
                ", StatusMessage='" + StatusMessage + '\'' +
                '}';
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned bean alter
     * this object.
     */
    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    /**
     * The parameter has the same name as the field, so this. is what sends the value to the field.
     * A bare UserInfo = UserInfo would assign the parameter to itself and leave the field
     * unchanged. The same holds for every setter below whose parameter repeats the field name.
     */
    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public SaveQuoteBean getSaveQuote() {
        return SaveQuote;
    }

    /**
     * Stores the bean as passed, so later changes to that bean show through getSaveQuote().
     */
    public void setSaveQuote(SaveQuoteBean SaveQuote) {
        this.SaveQuote = SaveQuote;
    }

    public String getCustKey() {
        return CustKey;
    }

    public void setCustKey(String CustKey) {
        this.CustKey = CustKey;
    }

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int BusinessStatus) {
        this.BusinessStatus = BusinessStatus;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    /**
     * Groups vehicle data, policy expiry and next start dates, identity and contact strings for
     * the insured and the holder, and four rate factors. Codes such as IdType, FuelType and
     * ClauseType are bare ints, and nothing checks their range.
     */
    public static class UserInfoBean {
        /**
         * CarUsedType : 0
         * IdType : 1
         * CityCode : 330506
         * ModleName : 小型普通客车国产1.498L
         * RegisterDate : 2013-02-01
         * ForceExpireDate : 2017-09-12
         * BusinessExpireDate : 2017-09-12
         * NextForceStartDate : 2017-09-13
         * NextBusinessStartDate : 2017-09-13
         * PurchasePrice : 144300
         * SeatCount : 5
         * FuelType : 1
         * ProofType : 1
         * LicenseColor : 1
         * ClauseType : 10
         * RunRegion : 1
         * InsuredIdType : 1
         * HolderIdType : 1
         * RateFactor1 : 0
         * RateFactor2 : 0
         * RateFactor3 : 0
         * RateFactor4 : 0
         * IsPublic : 1
         */

        private int CarUsedType;
        /**
         * The sample above leaves out LicenseNo and the owner, name, number, engine, VIN, ID card
         * and mobile fields. Those Strings default to null.
         */
        private String LicenseNo;
        private String LicenseOwner;
        private String InsuredName;
        private String PostedName;
        private int IdType;
        /**
         * CredentislasNum is spelled the same way in its getter, its setter and its toString
         * label, so all four must change together.
         */
        private String CredentislasNum;
        /**
         * CityCode is an int, so it prints and compares as a number, e.g. the sample's 330506.
         */
        private int CityCode;
        private String EngineNo;
        private String ModleName;
        private String CarVin;
        /**
         * The date fields are Strings in fixed-width year-month-day form in the sample and are not
         * parsed here. In that form String.compareTo orders them by date, so a next start date
         * compares greater than its matching expiry date.
         */
        private String RegisterDate;
        private String ForceExpireDate;
        private String BusinessExpireDate;
        private String NextForceStartDate;
        private String NextBusinessStartDate;
        /**
         * PurchasePrice is a double, so the sample's whole number 144300 prints in toString as
         * 144300.0.
         */
        private double PurchasePrice;
        private int SeatCount;
        /**
         * FuelType, ProofType, LicenseColor, ClauseType and RunRegion are stored as given. Any int
         * passes through, and 0 is what an unset code reads as.
         */
        private int FuelType;
        private int ProofType;
        private int LicenseColor;
        private int ClauseType;
        private int RunRegion;
        private String InsuredIdCard;
        /**
         * InsuredIdType and HolderIdType are stored apart from the matching ID card strings.
         * Setting a card does not set its type, which stays 0 until set on its own.
         */
        private int InsuredIdType;
        private String InsuredMobile;
        private String HolderIdCard;
        private int HolderIdType;
        private String HolderMobile;
        /**
         * The four RateFactor values are doubles, all 0 in the sample. This class does not combine
         * them with any other field.
         */
        private double RateFactor1;
        private double RateFactor2;
        private double RateFactor3;
        private double RateFactor4;
        /**
         * IsPublic is an int, not a boolean, so any integer can be stored. The sample uses 1.
         */
        private int IsPublic;

        public int getCarUsedType() {
            return CarUsedType;
        }

        /**
         * The parameter carUsedType differs from the field only in case. Java is case-sensitive,
         * so the bare name on the left already refers to the field and no this. is needed.
         */
        public void setCarUsedType(int carUsedType) {
            CarUsedType = carUsedType;
        }

        public String getLicenseNo() {
            return LicenseNo;
        }

        /**
         * From here on each parameter matches its field name exactly, so this. is required on the
         * left-hand side.
         */
        public void setLicenseNo(String LicenseNo) {
            this.LicenseNo = LicenseNo;
        }

        public String getLicenseOwner() {
            return LicenseOwner;
        }

        public void setLicenseOwner(String LicenseOwner) {
            this.LicenseOwner = LicenseOwner;
        }

        public String getInsuredName() {
            return InsuredName;
        }

        public void setInsuredName(String InsuredName) {
            this.InsuredName = InsuredName;
        }

        public String getPostedName() {
            return PostedName;
        }

        public void setPostedName(String PostedName) {
            this.PostedName = PostedName;
        }

        /**
         * Returns 0 when IdType was never set, the int default, so an unset value cannot be told
         * apart from a real 0.
         */
        public int getIdType() {
            return IdType;
        }

        public void setIdType(int IdType) {
            this.IdType = IdType;
        }

        public String getCredentislasNum() {
            return CredentislasNum;
        }

        public void setCredentislasNum(String CredentislasNum) {
            this.CredentislasNum = CredentislasNum;
        }

        public int getCityCode() {
            return CityCode;
        }

        public void setCityCode(int CityCode) {
            this.CityCode = CityCode;
        }

        public String getEngineNo() {
            return EngineNo;
        }

        public void setEngineNo(String EngineNo) {
            this.EngineNo = EngineNo;
        }

        public String getModleName() {
            return ModleName;
        }

        public void setModleName(String ModleName) {
            this.ModleName = ModleName;
        }

        public String getCarVin() {
            return CarVin;
        }

        public void setCarVin(String CarVin) {
            this.CarVin = CarVin;
        }

        public String getRegisterDate() {
            return RegisterDate;
        }

        /**
         * Stores the text as passed with no format check. A date written in another order would
         * break the compareTo ordering noted on the date fields.
         */
        public void setRegisterDate(String RegisterDate) {
            this.RegisterDate = RegisterDate;
        }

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

        public String getNextForceStartDate() {
            return NextForceStartDate;
        }

        public void setNextForceStartDate(String NextForceStartDate) {
            this.NextForceStartDate = NextForceStartDate;
        }

        public String getNextBusinessStartDate() {
            return NextBusinessStartDate;
        }

        public void setNextBusinessStartDate(String NextBusinessStartDate) {
            this.NextBusinessStartDate = NextBusinessStartDate;
        }

        public double getPurchasePrice() {
            return PurchasePrice;
        }

        /**
         * Accepts any double, including negative values or NaN, because no check is made.
         */
        public void setPurchasePrice(double PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public int getSeatCount() {
            return SeatCount;
        }

        /**
         * Any int is stored, including 0 or a negative count.
         */
        public void setSeatCount(int SeatCount) {
            this.SeatCount = SeatCount;
        }

        public int getFuelType() {
            return FuelType;
        }

        public void setFuelType(int FuelType) {
            this.FuelType = FuelType;
        }

        public int getProofType() {
            return ProofType;
        }

        public void setProofType(int ProofType) {
            this.ProofType = ProofType;
        }

        public int getLicenseColor() {
            return LicenseColor;
        }

        public void setLicenseColor(int LicenseColor) {
            this.LicenseColor = LicenseColor;
        }

        public int getClauseType() {
            return ClauseType;
        }

        public void setClauseType(int ClauseType) {
            this.ClauseType = ClauseType;
        }

        public int getRunRegion() {
            return RunRegion;
        }

        public void setRunRegion(int RunRegion) {
            this.RunRegion = RunRegion;
        }

        public String getInsuredIdCard() {
            return InsuredIdCard;
        }

        /**
         * Changes only the card string. InsuredIdType keeps its previous value.
         */
        public void setInsuredIdCard(String InsuredIdCard) {
            this.InsuredIdCard = InsuredIdCard;
        }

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

        public String getHolderIdCard() {
            return HolderIdCard;
        }

        public void setHolderIdCard(String HolderIdCard) {
            this.HolderIdCard = HolderIdCard;
        }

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

        public double getRateFactor1() {
            return RateFactor1;
        }

        /**
         * Each rate factor is set on its own; setting one leaves the other three unchanged.
         */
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

        public int getIsPublic() {
            return IsPublic;
        }

        /**
         * Nothing limits the value to 0 and 1.
         */
        public void setIsPublic(int IsPublic) {
            this.IsPublic = IsPublic;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order. String fields are wrapped in single quotes
            // and print 'null' when unset, while unset int and double fields print 0 and 0.0, e.g.
            // LicenseNo='null', SeatCount=0, PurchasePrice=0.0.
            return "UserInfoBean{" +
                    "CarUsedType=" + CarUsedType +
                    ", LicenseNo='" + LicenseNo + '\'' +
                    ", LicenseOwner='" + LicenseOwner + '\'' +
                    ", InsuredName='" + InsuredName + '\'' +
                    ", PostedName='" + PostedName + '\'' +
                    ", IdType=" + IdType +
                    ", CredentislasNum='" + CredentislasNum + '\'' +
                    ", CityCode=" + CityCode +
                    ", EngineNo='" + EngineNo + '\'' +
                    ", ModleName='" + ModleName + '\'' +
                    ", CarVin='" + CarVin + '\'' +
                    ", RegisterDate='" + RegisterDate + '\'' +
                    ", ForceExpireDate='" + ForceExpireDate + '\'' +
                    ", BusinessExpireDate='" + BusinessExpireDate + '\'' +
                    ", NextForceStartDate='" + NextForceStartDate + '\'' +
                    ", NextBusinessStartDate='" + NextBusinessStartDate + '\'' +
                    ", PurchasePrice=" + PurchasePrice +
                    ", SeatCount=" + SeatCount +
                    ", FuelType=" + FuelType +
                    ", ProofType=" + ProofType +
                    ", LicenseColor=" + LicenseColor +
                    ", ClauseType=" + ClauseType +
                    ", RunRegion=" + RunRegion +
                    ", InsuredIdCard='" + InsuredIdCard + '\'' +
                    ", InsuredIdType=" + InsuredIdType +
                    ", InsuredMobile='" + InsuredMobile + '\'' +
                    ", HolderIdCard='" + HolderIdCard + '\'' +
                    ", HolderIdType=" + HolderIdType +
                    ", HolderMobile='" + HolderMobile + '\'' +
                    ", RateFactor1=" + RateFactor1 +
                    ", RateFactor2=" + RateFactor2 +
                    ", RateFactor3=" + RateFactor3 +
                    ", RateFactor4=" + RateFactor4 +
                    ", IsPublic=" + IsPublic +
                    '}';
        }
    }

    /**
     * Holds one double per coverage item plus an int Source. Eight of the base items from CheSun
     * to ZiRan have a BuJiMian-prefixed counterpart. BoLi has none, and JingShenSunShi appears
     * only in its BuJiMian and Hc forms, next to HcSanFangTeYue.
     */
    public static class SaveQuoteBean {
        /**
         * Source : 3
         * CheSun : 53229.1
         * SanZhe : 1000000
         * DaoQiang : 10000
         * SiJi : 50000
         * ChengKe : 100000
         * BoLi : 0
         * HuaHen : 0
         * SheShui : 0
         * ZiRan : 0
         * BuJiMianCheSun : 3545.55
         * BuJiMianSanZhe : 50000
         * BuJiMianDaoQiang : 3000
         * BuJiMianChengKe : 50000
         * BuJiMianSiJi : 2500
         * BuJiMianHuaHen : 0
         * BuJiMianSheShui : 0
         * BuJiMianZiRan : 0
         * BuJiMianJingShenSunShi : 0
         * HcSanFangTeYue : 0
         * HcJingShenSunShi : 0
         */

        private int Source;
        /**
         * CheSun holds a fractional value in the sample (53229.1), which an int could not hold. A
         * zero item such as BoLi prints as 0.0.
         */
        private double CheSun;
        /**
         * The sample's SanZhe of 1000000 prints as 1000000.0. Double.toString switches to exponent
         * form at ten million, so 10000000 would print as 1.0E7.
         */
        private double SanZhe;
        private double DaoQiang;
        private double SiJi;
        private double ChengKe;
        private double BoLi;
        private double HuaHen;
        private double SheShui;
        private double ZiRan;
        /**
         * BuJiMianCheSun is also fractional in the sample (3545.55). Doubles store such decimals
         * only approximately, so sums of these fields can show extra rounding digits, as 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double BuJiMianCheSun;
        private double BuJiMianSanZhe;
        private double BuJiMianDaoQiang;
        private double BuJiMianChengKe;
        private double BuJiMianSiJi;
        private double BuJiMianHuaHen;
        private double BuJiMianSheShui;
        private double BuJiMianZiRan;
        private double BuJiMianJingShenSunShi;
        /**
         * Both Hc values are 0 in the sample, as are BoLi, HuaHen, SheShui and ZiRan.
         */
        private double HcSanFangTeYue;
        private double HcJingShenSunShi;

        /**
         * Source is the only int in this bean, 3 in the sample. SubmitInfo.ItemBean has a Source
         * field of the same type.
         */
        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public double getCheSun() {
            return CheSun;
        }

        public void setCheSun(double CheSun) {
            this.CheSun = CheSun;
        }

        public double getSanZhe() {
            return SanZhe;
        }

        /**
         * Setting SanZhe does not touch BuJiMianSanZhe. Each paired item is stored on its own.
         */
        public void setSanZhe(double SanZhe) {
            this.SanZhe = SanZhe;
        }

        public double getDaoQiang() {
            return DaoQiang;
        }

        public void setDaoQiang(double DaoQiang) {
            this.DaoQiang = DaoQiang;
        }

        public double getSiJi() {
            return SiJi;
        }

        public void setSiJi(double SiJi) {
            this.SiJi = SiJi;
        }

        public double getChengKe() {
            return ChengKe;
        }

        public void setChengKe(double ChengKe) {
            this.ChengKe = ChengKe;
        }

        public double getBoLi() {
            return BoLi;
        }

        public void setBoLi(double BoLi) {
            this.BoLi = BoLi;
        }

        public double getHuaHen() {
            return HuaHen;
        }

        public void setHuaHen(double HuaHen) {
            this.HuaHen = HuaHen;
        }

        public double getSheShui() {
            return SheShui;
        }

        public void setSheShui(double SheShui) {
            this.SheShui = SheShui;
        }

        public double getZiRan() {
            return ZiRan;
        }

        public void setZiRan(double ZiRan) {
            this.ZiRan = ZiRan;
        }

        public double getBuJiMianCheSun() {
            return BuJiMianCheSun;
        }

        /**
         * Independent of CheSun, so both must be set to keep a pair consistent.
         */
        public void setBuJiMianCheSun(double BuJiMianCheSun) {
            this.BuJiMianCheSun = BuJiMianCheSun;
        }

        public double getBuJiMianSanZhe() {
            return BuJiMianSanZhe;
        }

        public void setBuJiMianSanZhe(double BuJiMianSanZhe) {
            this.BuJiMianSanZhe = BuJiMianSanZhe;
        }

        public double getBuJiMianDaoQiang() {
            return BuJiMianDaoQiang;
        }

        public void setBuJiMianDaoQiang(double BuJiMianDaoQiang) {
            this.BuJiMianDaoQiang = BuJiMianDaoQiang;
        }

        public double getBuJiMianChengKe() {
            return BuJiMianChengKe;
        }

        public void setBuJiMianChengKe(double BuJiMianChengKe) {
            this.BuJiMianChengKe = BuJiMianChengKe;
        }

        public double getBuJiMianSiJi() {
            return BuJiMianSiJi;
        }

        public void setBuJiMianSiJi(double BuJiMianSiJi) {
            this.BuJiMianSiJi = BuJiMianSiJi;
        }

        public double getBuJiMianHuaHen() {
            return BuJiMianHuaHen;
        }

        public void setBuJiMianHuaHen(double BuJiMianHuaHen) {
            this.BuJiMianHuaHen = BuJiMianHuaHen;
        }

        public double getBuJiMianSheShui() {
            return BuJiMianSheShui;
        }

        public void setBuJiMianSheShui(double BuJiMianSheShui) {
            this.BuJiMianSheShui = BuJiMianSheShui;
        }

        public double getBuJiMianZiRan() {
            return BuJiMianZiRan;
        }

        public void setBuJiMianZiRan(double BuJiMianZiRan) {
            this.BuJiMianZiRan = BuJiMianZiRan;
        }

        public double getBuJiMianJingShenSunShi() {
            return BuJiMianJingShenSunShi;
        }

        public void setBuJiMianJingShenSunShi(double BuJiMianJingShenSunShi) {
            this.BuJiMianJingShenSunShi = BuJiMianJingShenSunShi;
        }

        public double getHcSanFangTeYue() {
            return HcSanFangTeYue;
        }

        /**
         * Stores the value as given, with no link to HcJingShenSunShi or BuJiMianJingShenSunShi.
         */
        public void setHcSanFangTeYue(double HcSanFangTeYue) {
            this.HcSanFangTeYue = HcSanFangTeYue;
        }

        public double getHcJingShenSunShi() {
            return HcJingShenSunShi;
        }

        public void setHcJingShenSunShi(double HcJingShenSunShi) {
            this.HcJingShenSunShi = HcJingShenSunShi;
        }

        @Override
        public String toString() {
            // Prints the fields in declaration order without quotes, since all are numbers. Source
            // prints as an int (3), and the rest print with a decimal point (0.0, 53229.1).
            return "SaveQuoteBean{" +
                    "Source=" + Source +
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
                    ", HcSanFangTeYue=" + HcSanFangTeYue +
                    ", HcJingShenSunShi=" + HcJingShenSunShi +
                    '}';
        }
    }
}
