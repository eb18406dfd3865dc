/*
 * Plain holder of an account profile: display name, photo URI text, numeric gender, status and
 * expiry. It also holds two scope lists, one of strings and one of GrantedScopesBean objects. Each
 * field has one getter and one setter and no checks.
 */
package com.sydenex.qmmg2.tjz.bean;

import java.util.List;

public class HWUserInfo {

    private String displayName;
    private int expirationTimeSecs;
    private int gender;
    private String photoUriString;
    private int status;
    /**
     * Both lists are stored and returned as the same references passed in, with no copy, and stay
     * null if never set.
     */
    private List<String> extensionScopes;
    private List<GrantedScopesBean> grantedScopes;

    public String getDisplayName() {
        return displayName;
    }

    public int getExpirationTimeSecs() {
        return expirationTimeSecs;
    }

    public List<String> getExtensionScopes() {
        return extensionScopes;
    }

    public int getGender() {
        return gender;
    }

    public List<GrantedScopesBean> getGrantedScopes() {
        return grantedScopes;
    }

    public String getPhotoUriString() {
        return photoUriString;
    }

    public int getStatus() {
        return status;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpirationTimeSecs(int expirationTimeSecs) {
        this.expirationTimeSecs = expirationTimeSecs;
    }

    public void setExtensionScopes(List<String> extensionScopes) {
        this.extensionScopes = extensionScopes;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrantedScopes(List<GrantedScopesBean> grantedScopes) {
        this.grantedScopes = grantedScopes;
    }

    public void setPhotoUriString(String photoUriString) {
        this.photoUriString = photoUriString;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested holder for one granted scope, keeping only its URI text.
     */
    public static class GrantedScopesBean {
        /**
         * mScopeUri : https://www.huawei.com/auth/game
         */

        private String mScopeUri;

        /**
         * The accessors are named getMScopeUri and setMScopeUri, so bean-style tools see a
         * property named MScopeUri, while Gson would use the field name mScopeUri.
         */
        public String getMScopeUri() {
            return mScopeUri;
        }

        public void setMScopeUri(String mScopeUri) {
            this.mScopeUri = mScopeUri;
        }
    }
}
