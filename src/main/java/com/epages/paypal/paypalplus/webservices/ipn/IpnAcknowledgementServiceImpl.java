/*
 * Validates an incoming IPN with PayPal and hands its parameters back to the caller. Each call
 * gets a wrapper from the provider, loads it with the servlet request and the SDK configuration,
 * and then asks it to validate. On success the IPN map is returned. On failure the map is logged
 * as a warning and null is returned, so the caller does not forward the message.
 */
package com.epages.paypal.paypalplus.webservices.ipn;

import com.epages.paypal.paypalplus.PayPalPlusConfig;
import com.google.inject.Provider;

import java.util.Map;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the {@link IpnAcknowledgementService}.
 */
public class IpnAcknowledgementServiceImpl implements IpnAcknowledgementService {

  private static final Logger log = LoggerFactory.getLogger(IpnAcknowledgementServiceImpl.class);

  private final PayPalPlusConfig config;
  private final Provider<IpnMessageWrapper> ipnMessageWrapperProvider;

  @Inject
  public IpnAcknowledgementServiceImpl(final PayPalPlusConfig config,
                                       final Provider<IpnMessageWrapper> ipnMessageWrapperProvider) {
    this.config = config;
    this.ipnMessageWrapperProvider = ipnMessageWrapperProvider;
  }

  @Override
  public Map<String, String> acknowledgeRequestToPayPal(final HttpServletRequest request) {
    // The wrapper keeps the parsed message and its test flag in fields, so it is fetched per call
    // instead of being held by this service. createIPNMessage must run before validate or
    // getIpnMap, because both read the message it stores.
    final IpnMessageWrapper ipn = ipnMessageWrapperProvider.get();
    ipn.createIPNMessage(request, config.getPayPalSdkConfiguration());
    log.debug(String.format("IPN from PayPal received: %s", ipn.getIpnMap()));

    if (ipn.validate()) {
      log.debug("IPN authentication successful.");
      return ipn.getIpnMap();
    }
    else {
      log.warn("IPN authentication failed. IPN: {}", ipn.getIpnMap());
      return null;
    }
  }
}
