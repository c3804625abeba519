/*
 * One patch operation carrying an Amount; Gson writes the amount under value, so the JSON has op,
 * path and value like PatchAddress.
 */
package com.epages.paypal.paypalplus.dto.patchpayment;

import com.epages.paypal.paypalplus.dto.createpayment.Amount;
import com.google.gson.annotations.SerializedName;

public class PatchAmount {

    private String op;
    private String path;
    @SerializedName("value")
    private Amount amount;

    public void setOp(String op) {
        this.op = op;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }
}
