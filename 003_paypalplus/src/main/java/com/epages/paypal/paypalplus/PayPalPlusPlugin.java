package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.ipn.IpnAcknowledgementService;
import com.epages.paypal.paypalplus.ipn.IpnAcknowledgementServiceImpl;
import com.epages.paypal.paypalplus.ipn.NotificationResource;
import com.epages.paypal.paypalplus.ipn.NotificationService;
import com.epages.paypal.paypalplus.ipn.NotificationServiceImpl;
import com.epages.paypal.paypalplus.token.AccessToken;
import com.epages.paypal.paypalplus.token.AccessTokenCacheProvider;
import com.epages.paypal.paypalplus.token.AccessTokenResource;
import com.epages.paypal.paypalplus.token.AccessTokenService;
import com.epages.paypal.paypalplus.token.AccessTokenServiceImpl;
import com.epages.paypal.paypalplus.token.PayPalKey;
import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.common.cache.LoadingCache;
import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;

@Feature(value = "PayPalPlus", dependencies = "Development")
public final class PayPalPlusPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bindToDefaultConfig("conf/paypalplus.conf");

        bind(PayPalPlusConfig.class).to(PayPalPlusConfigImpl.class);
        bindToJaxRs(WebServiceExceptionMapper.class);

        bindToJaxRs(AccessTokenResource.class);
        bind(AccessTokenService.class).to(AccessTokenServiceImpl.class);

        bind(new TypeLiteral<LoadingCache<PayPalKey, AccessToken>>() {
        }).toProvider(AccessTokenCacheProvider.class).in(Singleton.class);

        bindToJaxRs(PaymentExperienceProfileResource.class);
        bind(PaymentExperienceProfileService.class).to(PaymentExperienceProfileServiceImpl.class);

        bindToJaxRs(PaymentRequestResource.class);
        bind(PaymentRequestService.class).to(PaymentRequestServiceImpl.class);

        bindToJaxRs(ExecutePaymentResource.class);
        bind(ExecutePaymentService.class).to(ExecutePaymentServiceImpl.class);

        bindToJaxRs(NotificationResource.class);
        bind(NotificationService.class).to(NotificationServiceImpl.class);
        bind(IpnAcknowledgementService.class).to(IpnAcknowledgementServiceImpl.class);
    }
}
