package com.zsxf.framework.bean.req;

/*
 * Replaces com.zsxf.framework.bean.req.ReqCheckMobile from the app maker's framework (com.zsxf.framework, published nowhere).
 * Request bean, sent as a JSON body by the com.zsxf.framework.request classes.
 */
public class ReqCheckMobile {
    private String mobile;
    private String productId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
