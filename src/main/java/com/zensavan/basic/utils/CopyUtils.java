/*
 * Converts an object to another type by serializing it to a fastjson string and parsing that
 * string into the target class, so properties carry over by matching JSON names; a JSONException
 * during parsing yields null.
 */
package com.zensavan.basic.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * 将一个obj对象里相同对应的属性复制到另一种类型里面去，在类型之间做转换
 */
public class CopyUtils {
    private CopyUtils() {
        throw new AssertionError();
    }

    public static <T> T copy(Object sourceObj, Class<T> clazz) {
        String oldJsonString = JSON.toJSONString(sourceObj);
        T object = null;
        try {
            object = JSON.parseObject(oldJsonString, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
