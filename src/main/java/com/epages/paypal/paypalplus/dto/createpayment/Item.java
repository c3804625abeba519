/*
 * One basket entry for ItemList: name, price, currency and quantity, all held as strings exactly
 * as given, with setters only and no validation.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

public class Item {

    private String name;
    private String price;
    private String currency;
    private String quantity;

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
