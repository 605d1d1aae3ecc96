/*
 * Detail payload pairing one listing with one investComment.
 */
package com.garrorix.yiqihong.bean.merchants;

public class MerchantsDetailEmpty{
    public MerchantsEmptyBean invest;
    public investComment investComment;
}
