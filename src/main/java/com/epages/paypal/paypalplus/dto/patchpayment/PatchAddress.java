/*
 * One patch operation whose value is an Address; SerializedName makes Gson write the address under
 * value, next to op and path.
 */
package com.epages.paypal.paypalplus.dto.patchpayment;

import com.google.gson.annotations.SerializedName;

public class PatchAddress {

    private String op;
    private String path;
    @SerializedName("value")
    private Address address;

    public void setOp(String op) {
        this.op = op;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
