/*
 * Contract for creating and deleting experience profiles at PayPal with an authorized request
 * context. Create returns the response as a string, and both operations may throw
 * WebServiceException.
 */
package com.epages.paypal.paypalplus.webservices.experienceprofile;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.experienceprofile.ExperienceProfileRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;

public interface ExperienceProfileService {
    String createProfile(PayPalPlusRequestContext requestContext,ExperienceProfileRequestEp6 requestEp6) throws WebServiceException;

    void deleteProfile(PayPalPlusRequestContext requestContext,ExperienceProfileRequestEp6 requestEp6) throws WebServiceException;
}
