/*
 * Wraps the list of OAuth credential pairs that appears under the oauth_third_party JSON key.
 */
package com.epages.paypal.paypalplus.dto.getmerchantstatus;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OAuthIntegration {

	@JsonProperty("oauth_third_party")
	private List<OAuthCredentials> oauth_third_party;

	public List<OAuthCredentials> getoAuthCredential() {
		return oauth_third_party;
	}

	/**
	 * Stores the given list itself rather than a copy.
	 */
	public void setoAuthCredential(List<OAuthCredentials> oAuthCredential) {
		this.oauth_third_party = oAuthCredential;
	}

}
