/*
 * Holds two constant base URLs as static final fields, so neither can change at runtime.
 */
package com.zennolio.xuewen.common;

public class Api {
    public final static String BASE_URL="https://api.courses.example/";
    public final static String M_URL="https://www.courses.example/";

}
