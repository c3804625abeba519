/*
 * Builds the flat string map handed to the PayPal SDK by gathering proxy settings from JVM system
 * properties and timeout, endpoint and mode values from the injected Configuration.
 * getPayPalSdkConfiguration merges three helper maps into a new HashMap on each call, so callers
 * may change the result without touching later calls. Each helper copies a value only when it is
 * present and non-empty, so an unset or blank setting is left out of the map rather than stored as
 * null or an empty string.
 */
package com.epages.paypal.paypalplus;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.configuration.Configuration;

public class PayPalPlusConfigImpl implements PayPalPlusConfig {

    private static final String GATEWAY_CONNECTION_TIMEOUT = "ExternalGateway.connectionTimeout";

    private static final String PAYPALPLUS_WEBSERVICE_ENDPOINT = "PayPalPlus.ServiceEndPoint";

    private static final String PAYPALPLUS_WEBSERVICE_MODE = "PayPalPlus.Mode";

    private static final String PAYPALPLUS_IPN_ENDPOINT = "PayPalPlus.IpnEndPoint";

    private final Configuration config;

    @Inject
    public PayPalPlusConfigImpl(Configuration config) {
        this.config = config;
    }

    @Override
    public Map<String, String> getPayPalSdkConfiguration() {
        final Map<String, String> sdkConfig = new HashMap<>();

        // Later putAll calls overwrite earlier ones on equal keys; the three helpers currently
        // emit disjoint keys, so this order only matters if one key is added to more than one
        // helper.
        sdkConfig.putAll(getSystemProperties());
        sdkConfig.putAll(getConfigVariables());
        sdkConfig.putAll(getEndpointVariables());

        return sdkConfig;
    }

    private Map<String, String> getSystemProperties() {
        final Map<String, String> properties = new HashMap<>();

        if (existsProperty("http.UseProxy")) {
            properties.put("http.UseProxy", System.getProperty("http.UseProxy"));
        }

        if (existsProperty("http.proxyHost")) {
            // The JVM property is read as lower-case http.proxyHost but stored under
            // http.ProxyHost; the port below is renamed the same way.
            properties.put("http.ProxyHost", System.getProperty("http.proxyHost"));
        }

        if (existsProperty("http.proxyPort")) {
            properties.put("http.ProxyPort", System.getProperty("http.proxyPort"));
        }

        return properties;
    }

    private Map<String, String> getConfigVariables() {
        final Map<String, String> variables = new HashMap<>();

        if (existsConfigVariable(GATEWAY_CONNECTION_TIMEOUT)) {
            variables.put("http.ConnectionTimeOut", config.getString(GATEWAY_CONNECTION_TIMEOUT));
        }

        return variables;
    }

    private Map<String, String> getEndpointVariables() {
        final Map<String, String> configurationMap = new HashMap<String, String>();

        if (existsConfigVariable(PAYPALPLUS_WEBSERVICE_ENDPOINT)) {
            configurationMap.put("service.EndPoint", config.getString(PAYPALPLUS_WEBSERVICE_ENDPOINT));
        }

        if (existsConfigVariable(PAYPALPLUS_WEBSERVICE_MODE)) {
            configurationMap.put("mode", config.getString(PAYPALPLUS_WEBSERVICE_MODE));
        }

        if (existsConfigVariable(PAYPALPLUS_IPN_ENDPOINT)) {
            configurationMap.put("service.IPNEndpoint", config.getString(PAYPALPLUS_IPN_ENDPOINT));
        }

        return configurationMap;
    }

    @Override
    public String getEndpoint() {
        // Unlike the helpers, this reads the raw value with no presence check, so it returns null
        // when the key is not configured.
        return config.getString(PAYPALPLUS_WEBSERVICE_ENDPOINT);
    }

    private boolean existsProperty(String name) {
        String value = System.getProperty(name);

        return value != null && !value.isEmpty();
    }

    private boolean existsConfigVariable(String name) {
        String value = config.getString(name);

        return value != null && !value.isEmpty();
    }
}
