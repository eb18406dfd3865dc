/*
 * Stand-in for the union SDK (stubs/, see README): the SDK's JSON reader, handed on to Google's Gson.
 */
package com.zenrotor.huounion.sdk.gson;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
