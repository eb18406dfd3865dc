/*
 * Stand-in for the union SDK (stubs/, see README): a channel account, as the channel hands it over.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class Mem {

    private final String openId;
    private final String token;
    private String hUsername;
    private String sdkExt;

    public Mem(String openId, String token) {
        this.openId = openId;
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public void setHUsername(String hUsername) {
        this.hUsername = hUsername;
    }

    public void setSdkExt(String sdkExt) {
        this.sdkExt = sdkExt;
    }
}
