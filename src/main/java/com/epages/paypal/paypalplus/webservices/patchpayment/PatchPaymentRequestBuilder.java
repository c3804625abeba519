/*
 * Turns an ePages patch request into three PayPal patch operations: an "add" of the shipping
 * address, an "add" of the billing address and a "replace" of the transaction amount. build stores
 * the source in a field that every private helper reads, so the helpers only work after build has
 * set it. Two builds running at once on one instance would overwrite each other's source. Address
 * values are cut to CharacterLimit lengths, and prices become strings through convertToString from
 * the parent builder.
 */
package com.epages.paypal.paypalplus.webservices.patchpayment;

import com.epages.paypal.paypalplus.PayPalPlusConstants.CharacterLimit;
import com.epages.paypal.paypalplus.dto.createpayment.Amount;
import com.epages.paypal.paypalplus.dto.createpayment.AmountDetails;
import com.epages.paypal.paypalplus.dto.patchpayment.Address;
import com.epages.paypal.paypalplus.dto.patchpayment.AddressEp6;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchAddress;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchAmount;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchPaymentRequest;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchPaymentRequestEp6;
import com.epages.paypal.paypalplus.webservices.PayPalRequestBuilder;

/**
 * Builds a REST request for the patch PayPal endpoint.
 * <p>
 * Will truncate the address values of epages to the lengths used for PayPal.
 */
public class PatchPaymentRequestBuilder extends PayPalRequestBuilder {

  /**
   * Each path points at index 0 of transactions, so only the first transaction of the payment is
   * patched.
   */
  private static final String SHIPPING_ADDRESS_PATH = "/transactions/0/item_list/shipping_address";
  private static final String BILLING_ADDRESS_PATH = "/potential_payer_info/billing_address";
  private static final String AMOUNT_PATH = "/transactions/0/amount";

  /**
   * Null until build runs, then holds the last source passed to build.
   */
  private PatchPaymentRequestEp6 requestEp6 = null;

  public PatchPaymentRequest build(final PatchPaymentRequestEp6 source) {
    this.requestEp6 = source;
    PatchAddress shipping = buildPatchShippingAddress();
    PatchAddress billing = buildPatchBillingAddress();
    PatchAmount amount = buildPatchAmount();

    PatchPaymentRequest patchRequest = new PatchPaymentRequest();
    patchRequest.setPatchAmount(amount);
    patchRequest.setPatchShippingAddress(shipping);
    patchRequest.setPatchBillingAddress(billing);

    return patchRequest;
  }

  private PatchAddress buildPatchShippingAddress() {
    AddressEp6 sourceAddress = requestEp6.getShippingAddress();
    Address address = buildAddress(sourceAddress);

    PatchAddress patchObject = new PatchAddress();
    patchObject.setOp("add");
    patchObject.setPath(SHIPPING_ADDRESS_PATH);
    patchObject.setAddress(address);

    return patchObject;
  }

  private PatchAddress buildPatchBillingAddress() {
    AddressEp6 sourceAddress = requestEp6.getBillingAddress();
    Address address = buildAddress(sourceAddress);

    PatchAddress patchObject = new PatchAddress();
    patchObject.setOp("add");
    patchObject.setPath(BILLING_ADDRESS_PATH);

    // the billing address is sent without recipient name
    address.setRecipientName(null);
    // buildAddress returns a new Address on each call, so clearing the name here leaves the
    // shipping address's recipient name intact.
    patchObject.setAddress(address);

    return patchObject;
  }

  private Address buildAddress(final AddressEp6 addressEp6) {
    // Truncation fills a new AddressEp6 and leaves the caller's DTO unchanged. Only recipient
    // name, line1, city, postal code and country code reach the PayPal address; any other
    // AddressEp6 data is dropped.
    AddressEp6 truncatedAddressEp6 = truncateAddress(addressEp6);
    Address address = new Address();

    address.setRecipientName(truncatedAddressEp6.getRecipientName());
    address.setLine1(truncatedAddressEp6.getLine1());
    address.setCity(truncatedAddressEp6.getCity());
    address.setPostalCode(truncatedAddressEp6.getPostalCode());
    address.setCountryCode(truncatedAddressEp6.getCountryCode());

    return address;
  }

  private AddressEp6 truncateAddress(AddressEp6 source) {
    AddressEp6 truncated = new AddressEp6();

    truncated.setRecipientName(truncate(source.getRecipientName(), CharacterLimit.RECIPIENT_NAME));
    truncated.setLine1(truncate(source.getLine1(), CharacterLimit.LINE1));
    truncated.setCity(truncate(source.getCity(), CharacterLimit.CITY));
    truncated.setPostalCode(truncate(source.getPostalCode(), CharacterLimit.POSTAL_CODE));
    truncated.setCountryCode(truncate(source.getCountryCode(), CharacterLimit.COUNTRY_CODE));

    return truncated;
  }

  private PatchAmount buildPatchAmount() {
    AmountDetails amountDetails = new AmountDetails();
    amountDetails.setShipping(convertToString(requestEp6.getShippingPrice()));
    amountDetails.setSubtotal(convertToString(requestEp6.getSubTotalPrice()));
    amountDetails.setShippingDiscount(convertToString(requestEp6.getDiscountPrice()));
    amountDetails.setHandlingFee(convertToString(requestEp6.getHandlingFeePrice()));

    // Tax is sent only when the source carries a tax price, which isNetShop takes as a net-price
    // shop. With a null tax price the tax detail stays unset, and the total alone carries the
    // amount.
    if (isNetShop()) {
      amountDetails.setTax(convertToString(requestEp6.getTaxPrice()));  // The whole tax amount of the payment
    }

    Amount amount = new Amount();
    amount.setCurrency(requestEp6.getBasketCurrency());
    amount.setTotal(convertToString(requestEp6.getBasketPrice())); // Total amount charged from the payer

    amount.setDetails(amountDetails);

    PatchAmount patch = new PatchAmount();
    // "replace" swaps the payment's whole amount object, including its details, while the
    // addresses use "add" on their paths.
    patch.setOp("replace");
    patch.setPath(AMOUNT_PATH);
    patch.setAmount(amount);

    return patch;
  }

  private boolean isNetShop() {
    return requestEp6.getTaxPrice() != null;
  }
}
