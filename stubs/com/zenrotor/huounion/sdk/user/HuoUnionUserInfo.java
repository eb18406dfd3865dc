/*
 * Stand-in for the union SDK (stubs/, see README): the role that the page reports, read from its JSON.
 */
package com.zenrotor.huounion.sdk.user;

public class HuoUnionUserInfo {

    private String roleId;
    private int roleLevel;
    private String roleName;
    private int serverId;
    private String serverName;

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
