/*
 * Wires the PayPal Plus plugin into Guice: it names the plugin's conf file, hands the exception
 * mapper and the resource classes to bindToJaxRs, and binds each service interface to one
 * implementation class. The access token path runs from PayPalPlusAuthorizationResource through
 * PayPalPlusAuthorizationService into a shared LoadingCache, whose loader calls the same service
 * back to fetch a new token. The cache provider and PayPalPlusAuthorizationServiceImpl each take
 * the other's type in their constructors, so a change to either constructor or binding must keep
 * that cycle buildable.
 */
package com.epages.paypal.paypalplus;

import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationResource;
import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationService;
import com.epages.paypal.paypalplus.authorization.PayPalPlusAuthorizationServiceImpl;
import com.epages.paypal.paypalplus.authorization.PayPalPlusCredentials;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContextCacheProvider;
import com.epages.paypal.paypalplus.exceptions.WebServiceExceptionMapper;
import com.epages.paypal.paypalplus.gateway.PayPalRequestExecuter;
import com.epages.paypal.paypalplus.gateway.PayPalRequestExecuterImpl;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGatewayImpl;
import com.epages.paypal.paypalplus.gateway.PayPalRequestLogger;
import com.epages.paypal.paypalplus.gateway.PayPalRequestLoggerImpl;
import com.epages.paypal.paypalplus.webservices.accesstoken.AccessTokenService;
import com.epages.paypal.paypalplus.webservices.accesstoken.AccessTokenServiceImpl;
import com.epages.paypal.paypalplus.webservices.createpayment.CreatePaymentResource;
import com.epages.paypal.paypalplus.webservices.createpayment.CreatePaymentService;
import com.epages.paypal.paypalplus.webservices.createpayment.CreatePaymentServiceImpl;
import com.epages.paypal.paypalplus.webservices.executepayment.ExecutePaymentResource;
import com.epages.paypal.paypalplus.webservices.executepayment.ExecutePaymentService;
import com.epages.paypal.paypalplus.webservices.executepayment.ExecutePaymentServiceImpl;
import com.epages.paypal.paypalplus.webservices.experienceprofile.ExperienceProfileResource;
import com.epages.paypal.paypalplus.webservices.experienceprofile.ExperienceProfileService;
import com.epages.paypal.paypalplus.webservices.experienceprofile.ExperienceProfileServiceImpl;
import com.epages.paypal.paypalplus.webservices.getmerchantid.MerchantIdService;
import com.epages.paypal.paypalplus.webservices.getmerchantid.MerchantIdServiceImpl;
import com.epages.paypal.paypalplus.webservices.getmerchantstatus.MerchantStatusResource;
import com.epages.paypal.paypalplus.webservices.getmerchantstatus.MerchantStatusService;
import com.epages.paypal.paypalplus.webservices.getmerchantstatus.MerchantStatusServiceImpl;
import com.epages.paypal.paypalplus.webservices.ipn.IpnAcknowledgementService;
import com.epages.paypal.paypalplus.webservices.ipn.IpnAcknowledgementServiceImpl;
import com.epages.paypal.paypalplus.webservices.ipn.NotificationResource;
import com.epages.paypal.paypalplus.webservices.ipn.NotificationService;
import com.epages.paypal.paypalplus.webservices.ipn.NotificationServiceImpl;
import com.epages.paypal.paypalplus.webservices.patchpayment.PatchPaymentResource;
import com.epages.paypal.paypalplus.webservices.patchpayment.PatchPaymentService;
import com.epages.paypal.paypalplus.webservices.patchpayment.PatchPaymentServiceImpl;
import com.epages.plugin.AbstractPlugin;
import com.epages.plugin.Feature;
import com.google.common.cache.LoadingCache;
import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;

@Feature("PayPalPlus")
public final class PayPalPlusPlugin extends AbstractPlugin {

    @Override
    protected void configure() {
        bindToDefaultConfig("conf/paypalplus.conf");
        // PayPalPlusConfigImpl injects a commons Configuration, and the authorization service
        // calls getPayPalSdkConfiguration for every new token, so all SDK settings come through
        // this binding.
        bind(PayPalPlusConfig.class).to(PayPalPlusConfigImpl.class);
        bindToJaxRs(WebServiceExceptionMapper.class);

        // The request gateway, executer and logger are bound without a scope here; any scoping
        // would have to come from the implementation classes themselves.
        bind(PayPalRequestGateway.class).to(PayPalRequestGatewayImpl.class);
        bind(PayPalRequestExecuter.class).to(PayPalRequestExecuterImpl.class);
        bind(PayPalRequestLogger.class).to(PayPalRequestLoggerImpl.class);

        bindToJaxRs(PayPalPlusAuthorizationResource.class);
        // The service fetches tokens through AccessTokenService and reads them through the cache
        // bound below; both bindings must be present for the access token resource to answer.
        bind(PayPalPlusAuthorizationService.class).to(PayPalPlusAuthorizationServiceImpl.class);
        bind(AccessTokenService.class).to(AccessTokenServiceImpl.class);

        // The anonymous TypeLiteral subclass keeps the generic key and value types, so injections
        // of LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext> match this binding.
        // Singleton scope gives every injection the same cache, so a token fetched for one request
        // is reused by later requests with equal credentials for up to 15 minutes.
        bind(new TypeLiteral<LoadingCache<PayPalPlusCredentials, PayPalPlusRequestContext>>() {
        }).toProvider(PayPalPlusRequestContextCacheProvider.class).in(Singleton.class);

        bindToJaxRs(ExperienceProfileResource.class);
        bind(ExperienceProfileService.class).to(ExperienceProfileServiceImpl.class);

        bindToJaxRs(CreatePaymentResource.class);
        bind(CreatePaymentService.class).to(CreatePaymentServiceImpl.class);

        bindToJaxRs(PatchPaymentResource.class);
        bind(PatchPaymentService.class).to(PatchPaymentServiceImpl.class);

        bindToJaxRs(ExecutePaymentResource.class);
        bind(ExecutePaymentService.class).to(ExecutePaymentServiceImpl.class);

        // NotificationResource is bound together with two services, NotificationService and
        // IpnAcknowledgementService; the acknowledgement service has no resource of its own in
        // this module.
        bindToJaxRs(NotificationResource.class);
        bind(NotificationService.class).to(NotificationServiceImpl.class);
        bind(IpnAcknowledgementService.class).to(IpnAcknowledgementServiceImpl.class);

        bind(MerchantIdService.class).to(MerchantIdServiceImpl.class);

        bind(MerchantStatusService.class).to(MerchantStatusServiceImpl.class);

        bindToJaxRs(MerchantStatusResource.class);
    }
}
