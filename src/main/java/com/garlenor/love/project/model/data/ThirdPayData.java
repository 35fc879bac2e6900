package com.garlenor.love.project.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge order as the payment service takes it: the Alipay order string, or the fields of a
 * WeChat pay request.
 */
public class ThirdPayData {
    public String pay_data;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the field has another name. Gson maps the JSON key "package"
     * to it.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getPay_data() {
        return pay_data;
    }
}
