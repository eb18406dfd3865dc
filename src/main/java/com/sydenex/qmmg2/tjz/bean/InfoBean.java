/*
 * Holds one role's report fields as plain data: game and server ids, server name, role name and
 * level, a power value, unid, and a jsurl of any type. Getters and setters only store and return
 * them.
 */
package com.sydenex.qmmg2.tjz.bean;

public class InfoBean {

    private String gameId;
    /**
     * setverId keeps this spelling in its getter and setter as well.
     */
    private String setverId;
    private String roleName;
    /**
     * Level and power are Strings, so a numeric level such as 30 is held as the text "30".
     */
    private String roleLevel;
    private String compatPower;
    private String unid;
    private String serverName;
    /**
     * Typed Object, so it accepts any value. Read by Gson, it would become a String, Double,
     * Boolean, List or Map, depending on the JSON.
     */
    private Object jsurl;

    public String getCompatPower() {
        return compatPower;
    }

    public String getGameId() {
        return gameId;
    }

    public Object getJsurl() {
        return jsurl;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSetverId() {
        return setverId;
    }

    public String getUnid() {
        return unid;
    }

    public void setCompatPower(String compatPower) {
        this.compatPower = compatPower;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setJsurl(Object jsurl) {
        this.jsurl = jsurl;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSetverId(String setverId) {
        this.setverId = setverId;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }
}
