/*
 * A sponsor's id, name, advert link and list of image addresses.
 */
package com.garrorix.yiqihong.bean.hongbao.hbad;

import java.util.List;

public class SponsorInfo {

    public String sponsorId;
    public String sponsorName;
    public String sponsorAdvertisingUrl;
    public List<String> sponsorImages;
}
