/*
 * Carries the data for patching a payment as plain fields: a payment identifier, shipping and
 * billing addresses, a currency code and six price figures. There is no logic here. Callers fill
 * the fields through setters and read them back through getters.
 */
package com.epages.paypal.paypalplus.dto.patchpayment;

import java.math.BigDecimal;

public class PatchPaymentRequestEp6 {

	private AddressEp6 shippingAddress;
	private AddressEp6 billingAddress;
	/**
	 * The currency is kept as a free string and is never checked against any code list.
	 */
	private String basketCurrency;
	/**
	 * The price parts are separate BigDecimal values with no enforced scale. Nothing relates them
	 * to each other or to basketPrice, and any of them may stay null.
	 * PayPalRequestBuilder.convertToString would render a null as 0.00.
	 */
	private BigDecimal subTotalPrice;
	private BigDecimal basketPrice;
	private BigDecimal taxPrice;
	private BigDecimal shippingPrice;
	private BigDecimal discountPrice;
	private BigDecimal handlingFeePrice;
	private String paymentId;

	public AddressEp6 getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(AddressEp6 shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public AddressEp6 getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(AddressEp6 billingAddress) {
		this.billingAddress = billingAddress;
	}

	public String getBasketCurrency() {
		return basketCurrency;
	}

	public void setBasketCurrency(String basketCurrency) {
		this.basketCurrency = basketCurrency;
	}

	public BigDecimal getSubTotalPrice() {
		return subTotalPrice;
	}

	public void setSubTotalPrice(BigDecimal subTotalPrice) {
		this.subTotalPrice = subTotalPrice;
	}

	public BigDecimal getBasketPrice() {
		return basketPrice;
	}

	public void setBasketPrice(BigDecimal basketPrice) {
		this.basketPrice = basketPrice;
	}

	public BigDecimal getShippingPrice() {
		return shippingPrice;
	}

	public void setShippingPrice(BigDecimal shippingPrice) {
		this.shippingPrice = shippingPrice;
	}

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public BigDecimal getHandlingFeePrice() {
		return handlingFeePrice;
	}

	public void setHandlingFeePrice(BigDecimal handlingFeePrice) {
		this.handlingFeePrice = handlingFeePrice;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public BigDecimal getTaxPrice() {
		return taxPrice;
	}

	public void setTaxPrice(BigDecimal taxPrice) {
		this.taxPrice = taxPrice;
	}
}
