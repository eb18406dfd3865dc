/*
 * Stand-in for the union SDK (stubs/, see README): the game's token of a login.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {

    public String cp_mem_id;
    public String cp_user_token;
}
