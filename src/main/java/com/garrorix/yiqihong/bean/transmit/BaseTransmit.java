/*
 * Base class whose pgTag field is inherited by every subclass, such as TransmitRegister.
 */
package com.garrorix.yiqihong.bean.transmit;

public class BaseTransmit {
    public PGTag pgTag;
}
