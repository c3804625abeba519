/*
 * Wraps the Item list a Transaction carries; the list is stored as given, not copied.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

import java.util.List;

public class ItemList {

    private List<Item> items;

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
