package com.garrorix.yiqihong.ui.activity.gaode;

import java.io.Serializable;

/**
 * A map position as text, the way it is stored and sent.
 */
public class LocationBean implements Serializable {
    /**
     * Both fields are plain strings. Nothing here checks, parses or defaults them, so either may
     * be null.
     */
    public String latitude;
    public String longitude;
}
