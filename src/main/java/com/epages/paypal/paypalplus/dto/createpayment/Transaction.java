/*
 * One transaction inside a PaymentRequest: its Amount, its ItemList and a free-form custom string,
 * with getters and setters.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    private Amount amount;

    /**
     * Both annotations are needed because Jackson reads only JsonProperty and Gson only
     * SerializedName; without either, that library writes itemList.
     */
    @JsonProperty("item_list")
    @SerializedName("item_list")
    private ItemList itemList;

    private String custom;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }


    public String getCustom() {
        return custom;
    }


    public void setCustom(String custom) {
        this.custom = custom;
    }
}
