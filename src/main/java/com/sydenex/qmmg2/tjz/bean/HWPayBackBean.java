/*
 * Holds one purchase record as plain fields, with a getter and a setter for each of its 21 fields
 * and a toString that prints all of them. No constructor or check is defined, so fields keep Java
 * defaults (null, 0, false) until set. HWPayFailureBean wraps it as its data.
 */
package com.sydenex.qmmg2.tjz.bean;

public class HWPayBackBean {

    /**
     * No annotations are present, so a Gson-based mapping, like the one GsonUtils does elsewhere
     * in this app, would use these exact field names as JSON keys. Renaming a field therefore
     * changes its key.
     */
    private boolean autoRenewing;
    private String orderId;
    private String packageName;
    private String applicationId;
    private String kind;
    private String productId;
    private String productName;
    /**
     * Two separate long times are stored; neither is derived from the other here.
     */
    private long purchaseTime;
    private long purchaseTimeMillis;
    private int purchaseState;
    private String developerPayload;
    private String purchaseToken;
    /**
     * responseCode and price are Strings, so numeric values are kept as text. A price of 6.00
     * stays "6.00" rather than becoming 6.0.
     */
    private String responseCode;
    private int consumptionState;
    private int confirmed;
    private int purchaseType;
    private String currency;
    private String price;
    private String country;
    private String payOrderId;
    private String payType;

    public String getApplicationId() {
        return applicationId;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public int getConsumptionState() {
        return consumptionState;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getKind() {
        return kind;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public long getPurchaseTimeMillis() {
        return purchaseTimeMillis;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools see a property named autoRenewing.
     */
    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public void setConsumptionState(int consumptionState) {
        this.consumptionState = consumptionState;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseTimeMillis(long purchaseTimeMillis) {
        this.purchaseTimeMillis = purchaseTimeMillis;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes, while numbers and booleans are printed bare. A
        // null string appears as 'null' inside quotes, for example {autoRenewing=false,
        // orderId='null', ...}. The output looks like JSON but uses = and single quotes, so a JSON
        // reader cannot parse it back.
        return "{" +
                "autoRenewing=" + autoRenewing +
                ", orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", kind='" + kind + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", purchaseTime=" + purchaseTime +
                ", purchaseTimeMillis=" + purchaseTimeMillis +
                ", purchaseState=" + purchaseState +
                ", developerPayload='" + developerPayload + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", consumptionState=" + consumptionState +
                ", confirmed=" + confirmed +
                ", purchaseType=" + purchaseType +
                ", currency='" + currency + '\'' +
                ", price='" + price + '\'' +
                ", country='" + country + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
