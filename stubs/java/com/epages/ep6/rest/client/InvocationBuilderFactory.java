package com.epages.ep6.rest.client;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.ws.rs.client.Invocation;

/**
 * Stand-in for the ePages platform's factory of calls to an ePages 6 shop's REST API.
 */
public class InvocationBuilderFactory {

    private final Provider<InvocationBuilder> invocationBuilders;

    @Inject
    public InvocationBuilderFactory(Provider<InvocationBuilder> invocationBuilders) {
        this.invocationBuilders = invocationBuilders;
    }

    public Invocation.Builder create(String shopId, String path) {
        return invocationBuilders.get().shopId(shopId).path(path).build();
    }
}
