/*
 * Builds a Guice injector from the plugin module, then checks that every binding yields an
 * instance and that the IPN acknowledgement service can be created outside any HTTP request.
 */
package com.epages.paypal.paypalplus;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.inject.Binding;
import com.google.inject.Guice;
import com.google.inject.Injector;

import org.junit.jupiter.api.Test;

class PayPalPlusPluginTest {

    @Test
    void injectorResolvesEveryBindingThePluginDeclares() {
        Injector injector = Guice.createInjector(new PayPalPlusPlugin());

        for (Binding<?> binding : injector.getBindings().values()) {
            assertNotNull(injector.getInstance(binding.getKey()), binding.toString());
        }
    }

    @Test
    void ipnAcknowledgementServiceIsMadeWithoutARequest() {
        Injector injector = Guice.createInjector(new PayPalPlusPlugin());

        assertNotNull(injector.getInstance(com.epages.paypal.paypalplus.ipn.IpnAcknowledgementServiceImpl.class));
    }
}
