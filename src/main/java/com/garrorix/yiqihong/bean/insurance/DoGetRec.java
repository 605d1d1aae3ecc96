package com.garrorix.yiqihong.bean.insurance;

/**
 * One row of the insurance history: the plate number and the total paid.
 */
public class DoGetRec {
    private String licenseno;
    private double total;

    /**
     * Both fields are stored and returned as given, with no checks.
     */
    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
