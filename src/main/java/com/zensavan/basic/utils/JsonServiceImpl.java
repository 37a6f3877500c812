/*
 * Registers, under the ARouter path /basic/json, a SerializationService that ARouter can use to
 * turn objects into JSON and back; every method delegates straight to fastjson, and init does
 * nothing.
 */
package com.zensavan.basic.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

@Route(path = "/basic/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context mContext) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {

        return JSON.parseObject(input,clazz);
    }

    @Override
    public String object2Json(Object instance) {

        return JSON.toJSONString(instance);
    }

    /**
     * Accepts a reflective Type, so generic targets such as parameterized lists can be parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {

        return JSON.parseObject(input,clazz);
    }

}
