package com.epages.paypal.paypalplus.token;

import com.epages.paypal.paypalplus.PayPalPlusConfig;
import com.paypal.base.rest.OAuthTokenCredential;
import com.paypal.base.rest.PayPalRESTException;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessTokenServiceImpl implements AccessTokenService {

  private static final Logger log = LoggerFactory.getLogger(AccessTokenServiceImpl.class);

  private final PayPalPlusConfig payPalPlusConfig;

  @Inject
  public AccessTokenServiceImpl(PayPalPlusConfig payPalPlusConfig) {
    this.payPalPlusConfig = payPalPlusConfig;
  }

  @Override
  @Nullable
  public AccessToken createToken(String clientID, String clientSecret) {
    String token = requestAccessTokenToPayPal(clientID, clientSecret);
    return token == null ? null : new AccessToken(token);
  }

  private String requestAccessTokenToPayPal(String clientID, String clientSecret) {
    Map<String, String> payPalSdkConfigMap = payPalPlusConfig.getPayPalSdkConfiguration();
    try {
      return new OAuthTokenCredential(clientID, clientSecret, payPalSdkConfigMap).getAccessToken();
    } catch (PayPalRESTException e) {
      log.error("Token creation failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
      return null;
    }
  }

}
