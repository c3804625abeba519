package com.epages.paypal.paypalplus.webservices.patchpayment;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.patchpayment.PatchPaymentRequestEp6;

/**
 * Service interface for patching a PaypalPlus payment.
 */
public interface PatchPaymentService {

  /**
   * Patch payment info of the given request DTO
   * <p>
   *
   * @param requestContext single use request context for the PayPal SDK
   * @param patchRequestEp6   request DTO
   * @return the JSON response from PayPal
   */
  String patchPayment(final PayPalPlusRequestContext requestContext, PatchPaymentRequestEp6 patchRequestEp6);
}
