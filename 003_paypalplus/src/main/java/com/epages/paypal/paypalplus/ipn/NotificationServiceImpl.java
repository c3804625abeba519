package com.epages.paypal.paypalplus.ipn;

import com.epages.ep6.rest.client.InvocationBuilderFactory;
import com.epages.paypal.paypalplus.dto.notification.NotificationRequest;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotificationServiceImpl implements NotificationService {

    public static final String EP6_NOTIFICATION_ENDPOINT = "payments/paypalplus/notification";

    private static final Logger log = LoggerFactory.getLogger(NotificationServiceImpl.class);

    private final InvocationBuilderFactory invocationBuilderFactory;

    @Inject
    public NotificationServiceImpl(final InvocationBuilderFactory invocationBuilderFactory) {
        this.invocationBuilderFactory = invocationBuilderFactory;
    }

    @Override
    public void notifyEp6(final Map<String, String> ipnMap, final String shopId) {
        final NotificationRequest notificationRequest = buildNotificationRequest(ipnMap);
        final Entity<NotificationRequest> entity = Entity.entity(notificationRequest, MediaType.APPLICATION_JSON);
        final Invocation.Builder builder = invocationBuilderFactory.create(shopId, EP6_NOTIFICATION_ENDPOINT);
        final Response response = builder.buildPost(entity).invoke();

        if (Response.Status.OK.getStatusCode() != response.getStatus()) {
            log.warn("Error calling ep6 notification endpoint: " + response.getStatusInfo());
        }
        try {
            response.close();
        } catch (Exception e) {
            log.warn("Error closing response", e);
        }
    }

    private NotificationRequest buildNotificationRequest(final Map<String, String> ipnMap) {
        final NotificationRequest notificationRequest = new NotificationRequest();
        notificationRequest.setPaymentStatus(ipnMap.get("payment_status"));
        notificationRequest.setPayerId(ipnMap.get("payer_id"));
        notificationRequest.setPaymentAmount(ipnMap.get("mc_gross"));
        notificationRequest.setPaymentCurrency(ipnMap.get("mc_currency"));
        notificationRequest.setTransactionId(ipnMap.get("txn_id"));
        notificationRequest.setLineitemPaymentGUID(ipnMap.get("custom"));
        return notificationRequest;
    }

}
