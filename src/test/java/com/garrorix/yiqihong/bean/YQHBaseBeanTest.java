/*
 * Checks how YQHBaseBean decides success once fastjson has parsed a server answer into it. A code
 * of "200" or a legacy errorCode of "SUCCESS" counts as success, while any other code, or no code
 * at all, is refused.
 */
package com.garrorix.yiqihong.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YQHBaseBeanTest {
    private static YQHBaseBean<String> parse(String json) {
        // The anonymous TypeReference subclass keeps the String type argument at runtime, so
        // fastjson can bind data into YQHBaseBean<String>.
        return JSON.parseObject(json, new TypeReference<YQHBaseBean<String>>() {});
    }

    @Test
    public void successByCodeOrLegacyErrorCode() {
        assertTrue(parse("{\"code\":\"200\",\"message\":\"ok\",\"data\":\"x\"}").isSuccess());
        assertTrue(parse("{\"errorCode\":\"SUCCESS\"}").isSuccess());
    }

    @Test
    public void otherOrMissingCodeIsRefused() {
        assertFalse(parse("{\"code\":\"500\",\"message\":\"密码错误\"}").isSuccess());
        assertFalse(parse("{\"message\":\"no code\"}").isSuccess());
    }
}
