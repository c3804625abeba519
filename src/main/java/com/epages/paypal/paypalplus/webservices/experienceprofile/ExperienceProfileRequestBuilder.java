/*
 * Maps the shop-side experience profile input onto a PayPal create-profile request. A Presentation
 * holds the brand name and locale, and InputFields holds the address, shipping and note options.
 * Both are attached to a CreateExperienceProfileRequest together with the profile name.
 */
package com.epages.paypal.paypalplus.webservices.experienceprofile;

import com.epages.paypal.paypalplus.PayPalPlusConstants.CharacterLimit;
import com.epages.paypal.paypalplus.dto.experienceprofile.CreateExperienceProfileRequest;
import com.epages.paypal.paypalplus.dto.experienceprofile.ExperienceProfileRequestEp6;
import com.epages.paypal.paypalplus.webservices.PayPalRequestBuilder;
import com.paypal.api.payments.InputFields;
import com.paypal.api.payments.Presentation;

public class ExperienceProfileRequestBuilder extends PayPalRequestBuilder {
    public CreateExperienceProfileRequest buildCreateRequest(ExperienceProfileRequestEp6 sourceRequest) {
        Presentation presentation = new Presentation();
        // The brand name goes through the inherited truncate with the CharacterLimit.BRAND_NAME
        // limit before it is set.
        presentation.setBrandName(truncate(sourceRequest.getBrandName(), CharacterLimit.BRAND_NAME));
        presentation.setLocaleCode(sourceRequest.getLocalCode());

        InputFields inputFields = new InputFields();
        // The optional settings are copied only when present, so getValue is never called on a
        // null value and the field on InputFields is simply left unset.
        if (sourceRequest.getAddressOverride() != null) {
            inputFields.setAddressOverride(sourceRequest.getAddressOverride().getValue());
        }
        if (sourceRequest.getShippingAddressVisibility() != null) {
            inputFields.setNoShipping(sourceRequest.getShippingAddressVisibility().getValue());
        }
        // allowNote is copied without a check, so a null value here is passed on as null.
        inputFields.setAllowNote(sourceRequest.getAllowNote());

        CreateExperienceProfileRequest request = new CreateExperienceProfileRequest();
        request.setName(sourceRequest.getName());
        request.setPresentation(presentation);
        request.setInputFields(inputFields);

        return request;
    }
}
