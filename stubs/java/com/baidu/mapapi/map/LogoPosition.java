// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.LogoPosition (not served by any registry).
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
