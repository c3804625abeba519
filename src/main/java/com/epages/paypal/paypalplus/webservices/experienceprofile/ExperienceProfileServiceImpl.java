/*
 * Turns shop experience profile requests into configured PayPalRequest objects and sends them
 * through the injected gateway. Create builds its body with ExperienceProfileRequestBuilder and
 * posts it to the web-profiles collection. Delete sends an empty DeleteExperienceProfileRequest to
 * the path of a single profile id. Both set the API context, the JSON content type, the HTTP
 * method and the target path before the gateway runs.
 */
package com.epages.paypal.paypalplus.webservices.experienceprofile;

import com.epages.paypal.paypalplus.authorization.PayPalPlusRequestContext;
import com.epages.paypal.paypalplus.dto.PayPalRequest;
import com.epages.paypal.paypalplus.dto.experienceprofile.ExperienceProfileRequestEp6;
import com.epages.paypal.paypalplus.exceptions.WebServiceException;
import com.epages.paypal.paypalplus.gateway.PayPalRequestGateway;
import com.google.inject.Inject;
import com.paypal.base.rest.HttpMethod;

public class ExperienceProfileServiceImpl implements ExperienceProfileService {
    private static final String CREATE_EXPERIENCE_PROFILE_RESOURCE_PATH = "/v1/payment-experience/web-profiles";
    /**
     * The %s is filled with the profile id, so the id "XP-1" gives
     * /v1/payment-experience/web-profiles/XP-1.
     */
    private static final String DELETE_EXPERIENCE_PROFILE_RESOURCE_PATH = "/v1/payment-experience/web-profiles/%s";
    private ExperienceProfileRequestBuilder requestBuilder;
    private PayPalRequestGateway gateway;

    @Inject
    public ExperienceProfileServiceImpl(PayPalRequestGateway gateway, ExperienceProfileRequestBuilder requestBuilder){
        this.gateway = gateway;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public String createProfile(PayPalPlusRequestContext requestContext,ExperienceProfileRequestEp6 requestEp6) throws WebServiceException {
        PayPalRequest request = this.requestBuilder.buildCreateRequest(requestEp6);
        // The API context comes from the authorized request context of this call. Context, header,
        // method and path must all be set before the request goes to the gateway.
        request.setApiContext(requestContext.getAPIContext());
        request.setHttpHeader("Content-Type", "application/json");
        request.setHttpMethod(HttpMethod.POST);
        request.setTargetResource(CREATE_EXPERIENCE_PROFILE_RESOURCE_PATH);

        return gateway.executeRequest(request, "ExperienceProfileResponse");
    }

    @Override
    public void deleteProfile(PayPalPlusRequestContext requestContext,ExperienceProfileRequestEp6 requestEp6) throws WebServiceException {
        String targetResource = String.format(DELETE_EXPERIENCE_PROFILE_RESOURCE_PATH,requestEp6.getId());

        PayPalRequest request = new DeleteExperienceProfileRequest();
        request.setApiContext(requestContext.getAPIContext());
        request.setHttpHeader("Content-Type", "application/json");
        request.setHttpMethod(HttpMethod.DELETE);
        request.setTargetResource(targetResource);
        // The gateway's result is ignored here, and any exception the gateway throws propagates to
        // the caller.
        gateway.executeRequest(request,"ExperienceProfileResponse");
    }
}
