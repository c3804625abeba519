package stubs;

import java.nio.file.Path;

/**
 * Starts the stand-ins that the plugin talks to: PayPal's REST API and IPN validation on
 * {@code -Dpaypal.port} (8090, accounts from {@code -Dpaypal.accounts}, stubs/paypal-accounts.json), and an
 * ePages 6 shop's REST API on {@code -Dep6.port} (8091).
 */
public final class StandIns {

    private StandIns() {
    }

    public static void main(String[] args) throws Exception {
        int payPalPort = Integer.getInteger("paypal.port", 8090);
        int ep6Port = Integer.getInteger("ep6.port", 8091);
        PayPalStandIn.start(payPalPort, Path.of(System.getProperty("paypal.accounts", "stubs/paypal-accounts.json")));
        Ep6ShopStandIn.start(ep6Port);
        System.out.println("PayPal stand-in on http://localhost:" + payPalPort + "/, ePages 6 stand-in on http://localhost:" + ep6Port + "/");
        Thread.currentThread().join();
    }
}
