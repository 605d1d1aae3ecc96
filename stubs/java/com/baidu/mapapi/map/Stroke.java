// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Stroke (not served by any registry).
package com.baidu.mapapi.map;

/**
 * Outline of a shape: width in pixels and colour.
 */
public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
