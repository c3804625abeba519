/*
 * Line item in the form the ep6 PaymentRequest holds it: price is a BigDecimal, while quantity and
 * currencyID stay strings, unlike Item, where every value is a string. Plain getters and setters
 * with no checks, so any value, including null, is accepted.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

import java.math.BigDecimal;

public class LineItemEp6 {

    private String name;
    private BigDecimal price;
    private String currencyID;
    private String quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
