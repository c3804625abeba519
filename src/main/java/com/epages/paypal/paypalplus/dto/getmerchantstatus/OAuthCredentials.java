/*
 * One entry of the OAuth third-party list, pairing a partner client id with a merchant client id.
 */
package com.epages.paypal.paypalplus.dto.getmerchantstatus;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OAuthCredentials {

	/**
	 * The JsonProperty names fix the snake_case JSON keys, so renaming the Java fields does not
	 * change the wire format.
	 */
	@JsonProperty("partner_client_id")
	private String partnerClientId;

	@JsonProperty("merchant_client_id")
	private String merchantClientId;

	public String getPartnerClientId() {
		return partnerClientId;
	}

	public void setPartnerClientId(String partnerClientId) {
		this.partnerClientId = partnerClientId;
	}

	public String getMerchantClientId() {
		return merchantClientId;
	}

	public void setMerchantClientId(String merchantClientId) {
		this.merchantClientId = merchantClientId;
	}

}
