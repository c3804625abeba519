package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.dto.ep6.paymentrequest.LineItem;
import com.epages.paypal.paypalplus.dto.ep6.paymentrequest.PaymentRequest;
import com.epages.paypal.paypalplus.dto.paymentrequest.Amount;
import com.epages.paypal.paypalplus.dto.paymentrequest.AmountDetails;
import com.epages.paypal.paypalplus.dto.paymentrequest.Item;
import com.epages.paypal.paypalplus.dto.paymentrequest.ItemList;
import com.epages.paypal.paypalplus.dto.paymentrequest.Payer;
import com.epages.paypal.paypalplus.dto.paymentrequest.RedirectUrls;
import com.epages.paypal.paypalplus.dto.paymentrequest.ShippingAddress;
import com.epages.paypal.paypalplus.dto.paymentrequest.Transaction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

final class PaymentRequestBuilder {

  private final PaymentRequest paymentRequestep6;

  public PaymentRequestBuilder(PaymentRequest paymentRequest) {
    this.paymentRequestep6 = paymentRequest;
  }

  public com.epages.paypal.paypalplus.dto.paymentrequest.PaymentRequest build() {

    com.epages.paypal.paypalplus.dto.paymentrequest.PaymentRequest paymentRequest = new com.epages.paypal.paypalplus.dto.paymentrequest.PaymentRequest();
    Payer payer = new Payer();
    payer.setPaymentMethod("paypal");
    List<Transaction> transactions = new ArrayList<>();

    Transaction transaction1 = new Transaction();
    Amount amount = new Amount();
    AmountDetails details = new AmountDetails();
    BigDecimal subtotal = calculateSubTotal(paymentRequestep6.getLineItems());
    details.setSubtotal(convertBigDecimalToStringForPayPalRequest(subtotal));
    details.setShipping(convertBigDecimalToStringForPayPalRequest(paymentRequestep6.getShippingPrice()));
    details.setTax(convertBigDecimalToStringForPayPalRequest(calculateTaxDetails(paymentRequestep6.getBasketPrice(), subtotal, paymentRequestep6.getShippingPrice())));
    amount.setTotal(convertBigDecimalToStringForPayPalRequest(paymentRequestep6.getBasketPrice()));
    amount.setCurrency(paymentRequestep6.getBasketCurrency());
    amount.setDetails(details);

    ItemList itemList = new ItemList();
    List<Item> items = new ArrayList<>();
    List<LineItem> itemsep6 = paymentRequestep6.getLineItems();
    for (LineItem itemep6 : itemsep6) {
      Item item = new Item();
      item.setName(itemep6.getName());
      item.setPrice(convertBigDecimalToStringForPayPalRequest(itemep6.getPrice()));
      item.setCurrency(itemep6.getCurrencyID());
      item.setQuantity(itemep6.getQuantity());
      items.add(item);
    }

    ShippingAddress shippingAddress = new ShippingAddress();
    shippingAddress.setRecipientName(paymentRequestep6.getShippingAddress().getRecipientName());
    shippingAddress.setLine1(paymentRequestep6.getShippingAddress().getLine1());
    shippingAddress.setCity(paymentRequestep6.getShippingAddress().getCity());
    shippingAddress.setPostalCode(paymentRequestep6.getShippingAddress().getPostalCode());
    shippingAddress.setCountryCode(paymentRequestep6.getShippingAddress().getCountryCode());

    itemList.setItems(items);
    itemList.setShippingAddress(shippingAddress);

    transaction1.setAmount(amount);
    transaction1.setItemList(itemList);
    transaction1.setCustom(paymentRequestep6.getLineItemPaymentGUID());

    transactions.add(transaction1);

    RedirectUrls redirectUrls = new RedirectUrls();
    redirectUrls.setReturnUrl(paymentRequestep6.getReturnUrl());
    redirectUrls.setCancelUrl(paymentRequestep6.getCancelUrl());

    paymentRequest.setIntent("sale");
    paymentRequest.setExperienceProfileId(paymentRequestep6.getExperienceProfileId());
    paymentRequest.setPayer(payer);
    paymentRequest.setTransactions(transactions);
    paymentRequest.setRedirectUrls(redirectUrls);

    return paymentRequest;
  }

  private BigDecimal calculateSubTotal(List<LineItem> lineItems) {
    Stream<BigDecimal> lineItemAmounts = lineItems.stream().map(x -> x.getPrice().multiply(new BigDecimal(x.getQuantity())));
    return lineItemAmounts.reduce(BigDecimal.ZERO, (x, y) -> x.add(y));
  }

  private String convertBigDecimalToStringForPayPalRequest(BigDecimal value) {
    return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  // Tax is what remains of the total after subtracting the items and the shipping
  private BigDecimal calculateTaxDetails(BigDecimal totalAmount, BigDecimal subtotal, BigDecimal shipping) {
    return totalAmount.subtract(subtotal).subtract(shipping);
  }
}
