/*
 * An image slot whose type is normal (1), add button (2) or network (3); isAddItem is true only
 * for type 2.
 */
package com.garrorix.yiqihong.bean.hongbao;

public class HBImage {

    public static final int type_normal = 1;//正常的
    public static final int type_add = 2;//添加按钮
    public static final int type_net_work = 3;//网络图片
    public int type;
    public String imgPath;
    public String imgName;
    public String imageId;//网络的图片标注

    public boolean isAddItem() {
        return type == type_add;
    }


}
