/*
 * Turns a PaymentExperienceProfile into PayPal SDK WebProfile objects: a full profile with
 * presentation, input fields and flow configuration for creation, or a bare profile holding only
 * the id for deletion. The builder keeps the profile it was given and reads it again on each build
 * call, so either method can be called any number of times, in any order.
 */
package com.epages.paypal.paypalplus;

import com.paypal.api.payments.FlowConfig;
import com.paypal.api.payments.InputFields;
import com.paypal.api.payments.Presentation;
import com.paypal.api.payments.WebProfile;

final class WebProfileBuilder {

    private final PaymentExperienceProfile paymentExperienceProfile;

    public WebProfileBuilder(PaymentExperienceProfile paymentExperienceProfile) {
        this.paymentExperienceProfile = paymentExperienceProfile;
    }

    public WebProfile buildForCreate() {
        Presentation presentation = new Presentation();
        presentation.setBrandName(paymentExperienceProfile.getBrandName());
        presentation.setLogoImage(paymentExperienceProfile.getLogoUrl());
        presentation.setLocaleCode(paymentExperienceProfile.getLocalCode());

        InputFields inputFields = new InputFields();
        // Address override, shipping visibility and landing page type go through getValue only
        // when they are set. A null setting leaves the matching WebProfile field unset instead of
        // throwing a NullPointerException.
        if (paymentExperienceProfile.getAddressOverride() != null) {
            inputFields.setAddressOverride(paymentExperienceProfile.getAddressOverride().getValue());
        }
        if (paymentExperienceProfile.getShippingAddressVisibility() != null) {
            inputFields.setNoShipping(paymentExperienceProfile.getShippingAddressVisibility().getValue());
        }
        inputFields.setAllowNote(paymentExperienceProfile.getAllowNote());

        FlowConfig flowConfig = new FlowConfig();
        if (paymentExperienceProfile.getLandingPageType() != null) {
            flowConfig.setLandingPageType(paymentExperienceProfile.getLandingPageType().getValue());
        }
        flowConfig.setBankTxnPendingUrl(paymentExperienceProfile.getBacklinkUrlForBankTransferPayments());

        WebProfile webProfile = new WebProfile();
        webProfile.setPresentation(presentation);
        webProfile.setFlowConfig(flowConfig);
        webProfile.setInputFields(inputFields);
        webProfile.setName(paymentExperienceProfile.getName());

        return webProfile;
    }

    /**
     * Only the id is copied, so the profile must already hold the id of an existing web profile.
     */
    public WebProfile buildForDelete() {
        WebProfile webProfile = new WebProfile();
        webProfile.setId(paymentExperienceProfile.getId());

        return webProfile;
    }

}
