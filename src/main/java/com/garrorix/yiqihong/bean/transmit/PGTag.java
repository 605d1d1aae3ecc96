/*
 * Wraps a single tag string, held by BaseTransmit in its pgTag field.
 */
package com.garrorix.yiqihong.bean.transmit;

public class PGTag {
    public String tag;
}
