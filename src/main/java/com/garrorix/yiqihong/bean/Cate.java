/*
 * Plain holder of a string id and name, both public and mutable.
 */
package com.garrorix.yiqihong.bean;

public class Cate {
    public String id;
    public String name;
}
