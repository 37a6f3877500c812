/*
 * Implements the JolyglotGenerics JSON adapter contract with bodies that ignore their arguments.
 * Every method returns null, whether it serializes, parses from a string or file, or builds an
 * array or parameterized type.
 */
package com.zensavan.htdnetadapter.network.gson;

import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds no fields, so instances keep no state between calls. Callers must cope with a null result
 * from every method, including the fromJson overloads, which declare RuntimeException but never
 * throw here.
 */
public class FastJsonTSpeaker implements JolyglotGenerics {
    @Override
    public String toJson(Object o) {
        return null;
    }

    @Override
    public String toJson(Object o, Type type) {
        return null;
    }

    @Override
    public <T> T fromJson(String s, Class<T> aClass) throws RuntimeException {
        return null;
    }

    @Override
    public <T> T fromJson(String s, Type type) throws RuntimeException {
        return null;
    }

    @Override
    public <T> T fromJson(File file, Class<T> aClass) throws RuntimeException {
        return null;
    }

    @Override
    public <T> T fromJson(File file, Type type) throws RuntimeException {
        return null;
    }

    @Override
    public GenericArrayType arrayOf(Type type) {
        return null;
    }

    @Override
    public ParameterizedType newParameterizedType(Type type, Type... typeArguments) {
        return null;
    }

}
