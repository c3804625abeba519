package com.epages.ep6.rest.client;

import javax.inject.Inject;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;

import org.apache.commons.configuration.Configuration;
import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Stand-in for the ePages platform's client of an ePages 6 shop's REST API: builds a JAX-RS call to
 * {@code <Ep6.ServiceEndPoint>/shops/<shopId>/<path>}, the base URL taken from the settings.
 */
public class InvocationBuilder {

    private static final String EP6_ENDPOINT = "Ep6.ServiceEndPoint";

    private static final Client client = ClientBuilder.newClient().register(JacksonFeature.class);

    private final Configuration config;

    private String shopId;

    private String path;

    @Inject
    public InvocationBuilder(Configuration config) {
        this.config = config;
    }

    public InvocationBuilder shopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public InvocationBuilder path(String path) {
        this.path = path;
        return this;
    }

    public Invocation.Builder build() {
        return client.target(config.getString(EP6_ENDPOINT)).path("shops").path(shopId).path(path).request();
    }
}
