/*
 * Maps a shop-side payment request onto PayPal's create-payment request. The result always holds
 * one transaction, payer method "paypal" and intent "sale". Prices go through the inherited
 * convertToString, and line-item names are cut to the configured character limit. Each call to
 * build creates a fresh object graph from the wrapped input, which this builder never modifies.
 */
package com.epages.paypal.paypalplus.webservices.createpayment;

import com.epages.paypal.paypalplus.PayPalPlusConstants.CharacterLimit;
import com.epages.paypal.paypalplus.dto.createpayment.Amount;
import com.epages.paypal.paypalplus.dto.createpayment.AmountDetails;
import com.epages.paypal.paypalplus.dto.createpayment.Item;
import com.epages.paypal.paypalplus.dto.createpayment.ItemList;
import com.epages.paypal.paypalplus.dto.createpayment.LineItemEp6;
import com.epages.paypal.paypalplus.dto.createpayment.Payer;
import com.epages.paypal.paypalplus.dto.createpayment.PaymentRequest;
import com.epages.paypal.paypalplus.dto.createpayment.PaymentRequestEp6;
import com.epages.paypal.paypalplus.dto.createpayment.RedirectUrls;
import com.epages.paypal.paypalplus.dto.createpayment.Transaction;
import com.epages.paypal.paypalplus.webservices.PayPalRequestBuilder;

import java.util.ArrayList;
import java.util.List;

final class PaymentRequestBuilder extends PayPalRequestBuilder {

  private final PaymentRequestEp6 paymentRequestep6;

  public PaymentRequestBuilder(PaymentRequestEp6 paymentRequest) {
    this.paymentRequestep6 = paymentRequest;
  }

  public PaymentRequest build() {

    PaymentRequest paymentRequest = new PaymentRequest();
    Payer payer = new Payer();
    // Payment method is fixed; no other funding source is ever set here.
    payer.setPaymentMethod("paypal");
    List<Transaction> transactions = new ArrayList<>();

    Transaction transaction = new Transaction();
    Amount amount = new Amount();
    AmountDetails details = new AmountDetails();
    // Subtotal, shipping, shipping discount and handling fee are always assigned, whatever their
    // values.
    details.setSubtotal(convertToString(paymentRequestep6.getSubTotalPrice()));
    details.setShipping(convertToString(paymentRequestep6.getShippingPrice()));
    details.setShippingDiscount(convertToString(paymentRequestep6.getDiscountPrice()));
    details.setHandlingFee(convertToString(paymentRequestep6.getHandlingFeePrice()));
    // Tax is the only detail left unset when absent, so it is omitted instead of being converted
    // from null.
    if (paymentRequestep6.getTaxPrice() != null) {
      details.setTax(convertToString(paymentRequestep6.getTaxPrice()));
    }
    // The total comes straight from the basket price; this builder does not check that the details
    // add up to it.
    amount.setTotal(convertToString(paymentRequestep6.getBasketPrice()));
    amount.setCurrency(paymentRequestep6.getBasketCurrency());
    amount.setDetails(details);

    ItemList itemList = new ItemList();
    List<Item> items = new ArrayList<>();
    List<LineItemEp6> itemsep6 = paymentRequestep6.getLineItems();
    // The line-item list must be non-null or this loop throws; an empty list yields a transaction
    // with no items.
    for (LineItemEp6 itemep6 : itemsep6) {
      Item item = new Item();
      // Names longer than CharacterLimit.LINE_ITEM_NAME are truncated and never rejected.
      item.setName(truncate(itemep6.getName(), CharacterLimit.LINE_ITEM_NAME));
      item.setPrice(convertToString(itemep6.getPrice()));
      item.setCurrency(itemep6.getCurrencyID());
      item.setQuantity(itemep6.getQuantity());
      items.add(item);
    }

    itemList.setItems(items);

    transaction.setAmount(amount);
    transaction.setItemList(itemList);
    // The line-item payment GUID travels in the transaction's custom field.
    transaction.setCustom(paymentRequestep6.getLineItemPaymentGUID());

    transactions.add(transaction);

    RedirectUrls redirectUrls = new RedirectUrls();
    redirectUrls.setReturnUrl(paymentRequestep6.getReturnUrl());
    redirectUrls.setCancelUrl(paymentRequestep6.getCancelUrl());

    // "sale" is the only intent this builder produces.
    paymentRequest.setIntent("sale");
    paymentRequest.setExperienceProfileId(paymentRequestep6.getExperienceProfileId());
    paymentRequest.setPayer(payer);
    paymentRequest.setTransactions(transactions);
    paymentRequest.setRedirectUrls(redirectUrls);

    return paymentRequest;
  }
}
