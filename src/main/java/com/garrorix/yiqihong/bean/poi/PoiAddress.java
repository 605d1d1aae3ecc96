/*
 * Declares an empty class with no fields or methods.
 */
package com.garrorix.yiqihong.bean.poi;

public class PoiAddress {

}
