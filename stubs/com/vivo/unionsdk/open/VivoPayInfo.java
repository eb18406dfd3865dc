/*
 * Stand-in for the vivo game SDK (stubs/, see README): an order to pay, read from the pay server's JSON.
 */
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    private String cpOrderNo;
    private String productName;
    private String productDesc;
    /** In fen. */
    private String orderAmount;
    private String extUid;

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getExtUid() {
        return extUid;
    }

    public void setExtUid(String extUid) {
        this.extUid = extUid;
    }

    @Override
    public String toString() {
        return "VivoPayInfo{cpOrderNo='" + cpOrderNo + "', productName='" + productName + "', productDesc='"
                + productDesc + "', orderAmount='" + orderAmount + "', extUid='" + extUid + "'}";
    }

    public static class Builder {

        private String extInfo;

        public Builder setExtInfo(String extInfo) {
            this.extInfo = extInfo;
            return this;
        }
    }
}
