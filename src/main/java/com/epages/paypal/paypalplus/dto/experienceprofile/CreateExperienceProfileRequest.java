/*
 * Body for creating an experience profile: a name plus the PayPal SDK's Presentation and
 * InputFields objects. Setters only; like the other request types it extends PayPalBaseRequest.
 */
package com.epages.paypal.paypalplus.dto.experienceprofile;

import com.epages.paypal.paypalplus.dto.PayPalBaseRequest;
import com.paypal.api.payments.InputFields;
import com.paypal.api.payments.Presentation;

public class CreateExperienceProfileRequest extends PayPalBaseRequest {

    private String name;
    private Presentation presentation;
    private InputFields inputFields;

    public void setName(String name) {
        this.name = name;
    }

    public void setPresentation(Presentation presentation) {
        this.presentation = presentation;
    }

    public void setInputFields(InputFields inputFields) {
        this.inputFields = inputFields;
    }
}
