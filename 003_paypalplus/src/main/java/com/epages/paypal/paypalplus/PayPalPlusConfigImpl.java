package com.epages.paypal.paypalplus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.configuration.Configuration;

public class PayPalPlusConfigImpl implements PayPalPlusConfig {

    private static final String PAYPALPLUS_WEBSERVICE_ENDPOINT = "PayPalPlus.ServiceEndPoint";
    private static final String PAYPALPLUS_WEBSERVICE_MODE = "PayPalPlus.Mode";
    private static final String EXTERNAL_GATEWAY_CONNECTION_TIMEOUT = "ExternalGateway.connectionTimeout";

    private final Configuration config;

    @Inject
    public PayPalPlusConfigImpl(Configuration config) {
        this.config = config;
    }

    @Override
    public Map<String, String> getPayPalSdkConfiguration() {

        final Map<String, String> configurationMap = new HashMap<String, String>();
        configurationMap.put("service.EndPoint", config.getString(PAYPALPLUS_WEBSERVICE_ENDPOINT));
        configurationMap.put("mode", config.getString(PAYPALPLUS_WEBSERVICE_MODE));

        configurationMap.put("http.UseProxy", System.getProperty("http.UseProxy"));
        configurationMap.put("http.ProxyHost", System.getProperty("http.proxyHost"));
        configurationMap.put("http.ProxyPort", System.getProperty("http.proxyPort"));
        configurationMap.put("http.ConnectionTimeOut", config.getString(EXTERNAL_GATEWAY_CONNECTION_TIMEOUT));

        return configurationMap;
    }

}
