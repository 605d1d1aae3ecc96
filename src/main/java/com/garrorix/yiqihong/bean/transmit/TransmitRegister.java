package com.garrorix.yiqihong.bean.transmit;

/**
 * Adds registration inputs (name, password, phone, SMS code) to the inherited pgTag.
 */
public class TransmitRegister extends BaseTransmit{
    public String wxName;
    public String password;
    public String phone;
    public String smsCode;
}
