/*
 * Carries no fields of its own and gives the profile DELETE call a PayPalBaseRequest instance to
 * configure and send.
 */
package com.epages.paypal.paypalplus.webservices.experienceprofile;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;

public class DeleteExperienceProfileRequest extends PayPalBaseRequest {

}
