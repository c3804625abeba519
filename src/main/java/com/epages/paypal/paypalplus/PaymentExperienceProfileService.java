/*
 * Creates and deletes payment experience profiles at PayPal, authorized by an access-token string.
 */
package com.epages.paypal.paypalplus;

public interface PaymentExperienceProfileService {

  PaymentExperienceProfile createPaymentExperience(PaymentExperienceProfile paymentExperienceProfile, String accessToken);

  boolean deletePaymentExperience(PaymentExperienceProfile paymentExperienceProfile, String accessToken);
}
