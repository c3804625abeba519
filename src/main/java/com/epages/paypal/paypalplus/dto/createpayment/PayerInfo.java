/*
 * Placeholder for payer details in payment creation; it declares no fields yet.
 */
package com.epages.paypal.paypalplus.dto.createpayment;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PayerInfo {

}
