/*
 * Verifies an incoming IPN request with PayPal and returns its fields only when PayPal confirms
 * it. Each call gets a wrapper from the provider and loads the request into it, using the SDK
 * configuration map from the config. It then validates the message and returns the wrapper's field
 * map, or logs those fields as a warning and returns null.
 */
package com.epages.paypal.paypalplus.ipn;

import com.epages.paypal.paypalplus.PayPalPlusConfig;
import com.google.inject.Provider;

import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IpnAcknowledgementServiceImpl implements IpnAcknowledgementService {

  private static final Logger log = LoggerFactory.getLogger(IpnAcknowledgementServiceImpl.class);

  private final PayPalPlusConfig config;
  private final Provider<IpnMessageWrapper> ipnMessageWrapperProvider;

  @Inject
  public IpnAcknowledgementServiceImpl(PayPalPlusConfig config,
                                       Provider<IpnMessageWrapper> ipnMessageWrapperProvider) {
    this.config = config;
    this.ipnMessageWrapperProvider = ipnMessageWrapperProvider;
  }

  @Override
  public Map<String, String> acknowledgeRequestToPayPal(HttpServletRequest request) {
    IpnMessageWrapper ipnMessageWrapper = ipnMessageWrapperProvider.get();

    ipnMessageWrapper.createIPNMessage(
        request,
        config.getPayPalSdkConfiguration()
    );

    // createIPNMessage must run before this, because validate and getIpnMap both read the message
    // it builds.
    if (ipnMessageWrapper.validate()) {
      return ipnMessageWrapper.getIpnMap();
    } else {
      log.warn(String.format(
          "IPN message acknowledgement turned out INVALID. IPNMessage: %s",
          ipnMessageWrapper.getIpnMap()
      ));
      return null;
    }
  }
}
