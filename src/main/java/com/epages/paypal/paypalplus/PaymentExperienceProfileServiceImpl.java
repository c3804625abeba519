/*
 * Implements profile create and delete through the PayPal SDK's WebProfile. Each call converts the
 * profile with WebProfileBuilder, builds an APIContext from the bearer token, attaches the
 * injected SDK configuration map, and then invokes the SDK. The public wrapper methods catch
 * PayPalRESTException, log the response code and message, and rethrow them as WebServiceException.
 * The callers therefore see a single exception type that carries the PayPal response code. The
 * "AtPayPal" methods are public as well and let the checked exception through unchanged.
 */
package com.epages.paypal.paypalplus;

import com.paypal.api.payments.CreateProfileResponse;
import com.paypal.api.payments.WebProfile;
import com.paypal.base.rest.APIContext;
import com.paypal.base.rest.PayPalRESTException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentExperienceProfileServiceImpl implements PaymentExperienceProfileService {

  private static final Logger log = LoggerFactory.getLogger(PaymentExperienceProfileServiceImpl.class);

  private final PayPalPlusConfig config;

  @Inject
  public PaymentExperienceProfileServiceImpl(PayPalPlusConfig config) {
    this.config = config;
  }

  @Override
  public PaymentExperienceProfile createPaymentExperience(PaymentExperienceProfile paymentExperienceProfile, String accessToken) {
    try {
      return createPaymentExperienceProfileAtPayPal(paymentExperienceProfile, accessToken);
    } catch (PayPalRESTException e) {
      log.error("PaymentExperienceProfileID creation failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
      // Keeps PayPal's response code and message on the thrown exception so callers can report the
      // upstream failure.
      throw new WebServiceException("PaymentExperienceProfile could not be created.", e.getResponsecode(), e.getMessage());
    }
  }

  @Override
  public boolean deletePaymentExperience(PaymentExperienceProfile paymentExperienceProfile, String accessToken) {
    try {
      return deletePaymentExperienceProfileAtPayPal(paymentExperienceProfile, accessToken);
    } catch (PayPalRESTException e) {
      log.error("PaymentExperienceProfileID delete failed. ResponseCode: {}, Message: {}", e.getResponsecode(), e.getMessage());
      throw new WebServiceException("PaymentExperienceProfile could not be deleted.", e.getResponsecode(), e.getMessage());
    }
  }

  public PaymentExperienceProfile createPaymentExperienceProfileAtPayPal(PaymentExperienceProfile paymentExperienceProfile,
                                                                         String accessToken) throws PayPalRESTException {

    WebProfile webProfile = new WebProfileBuilder(paymentExperienceProfile).buildForCreate();
    // A new context is built for every call, so no token or configuration is shared between
    // requests.
    APIContext context = new APIContext(accessToken);
    // Applies the configured SDK settings to this context before the SDK call that uses it.
    context.setConfigurationMap(config.getPayPalSdkConfiguration());
    CreateProfileResponse createProfileResponse = webProfile.create(context);
    // Mutates the caller's object in place: the returned reference is the input, now carrying the
    // new profile id.
    paymentExperienceProfile.setId(createProfileResponse.getId());
    return paymentExperienceProfile;
  }

  public boolean deletePaymentExperienceProfileAtPayPal(PaymentExperienceProfile paymentExperienceProfile,
                                                        String accessToken) throws PayPalRESTException {

    WebProfile webProfile = new WebProfileBuilder(paymentExperienceProfile).buildForDelete();
    APIContext context = new APIContext(accessToken);
    context.setConfigurationMap(config.getPayPalSdkConfiguration());
    webProfile.delete(context);
    // Always returns true; a failed delete leaves this method only through the exception.
    return true;
  }
}
