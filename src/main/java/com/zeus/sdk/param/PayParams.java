/*
 * Purchase description passed to AresPlatform.pay; only productId has a getter, and AresPlatform
 * reports it back with the pay result. price and buyNum are plain ints with no range checks.
 */
package com.zeus.sdk.param;

/**
 * 支付参数
 */
public class PayParams {

    private String productId;
    private String productName;
    private String productDesc;
    private int price;
    private int buyNum;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
