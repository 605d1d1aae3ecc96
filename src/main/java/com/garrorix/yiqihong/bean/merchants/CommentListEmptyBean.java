/*
 * Comment page payload; dataArray stays null when the field is absent.
 */
package com.garrorix.yiqihong.bean.merchants;

import java.util.List;

public class CommentListEmptyBean {
    public List<investComment> dataArray;
}
