package com.epages.paypal.paypalplus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.configuration.Configuration;

public class PayPalPlusConfigImpl implements PayPalPlusConfig {

  private static final String PAYPALPLUS_WEBSERVICE_ENDPOINT = "PayPalPlus.ServiceEndPoint";

  private static final String PAYPALPLUS_WEBSERVICE_MODE = "PayPalPlus.Mode";

  private final Configuration config;

  @Inject
  public PayPalPlusConfigImpl(Configuration config) {
    this.config = config;
  }

  @Override
  public Map<String, String> getPayPalSdkConfiguration() {
    Map<String, String> configurationMap = new HashMap<>();
    configurationMap.put("service.EndPoint", config.getString(PAYPALPLUS_WEBSERVICE_ENDPOINT));
    configurationMap.put("mode", config.getString(PAYPALPLUS_WEBSERVICE_MODE));
    return configurationMap;
  }

  @Override
  public String getEndpoint() {
    return config.getString(PAYPALPLUS_WEBSERVICE_ENDPOINT);

  }
}
