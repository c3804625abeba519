package com.epages.paypal.paypalplus.webservices.ipn;

import com.paypal.base.ipn.IPNMessage;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Wrapper for the {@link IPNMessage} class from the PayPal SDK.
 * <p>
 * Should be used with a {@link javax.inject.Provider}.
 *
 */
public class IpnMessageWrapper {

  private IPNMessage ipnMessage;

  private boolean isTestMode;

  /**
   * Internally creates the IPN message from the HTTP request.
   *
   * @param request HTTP request to acknowledge
   * @param config SDK configuration map
   */
  public void createIPNMessage(final HttpServletRequest request, final Map<String, String> config) {
    // The SDK message is built twice: first from the caller's config to read test_ipn, then with
    // "mode" set so validation goes to the matching sandbox or live PayPal endpoint.
    final Map<String, String> httpConfiguration = createConfigurationMapIncludingTestLiveSwitch(request, config);
    this.ipnMessage = new IPNMessage(request, httpConfiguration);
  }

  private Map<String, String> createConfigurationMapIncludingTestLiveSwitch(final HttpServletRequest request, final
  Map<String, String> config) {
    final Map<String, String> httpConfiguration = new HashMap<String, String>();
    // Work on a copy so that setting "mode" leaves the caller's config map unchanged.
    httpConfiguration.putAll(config);

    final IPNMessage messageToInspect = new IPNMessage(request, config);
    // Sets isTestMode as a side effect; it stays false until createIPNMessage has run.
    isTestMode = isSandboxMessage(messageToInspect);

    // set the SDK mode according to the test flag of the message
    if (isTestMode) {
      httpConfiguration.put("mode", "sandbox");
    }
    else {
      httpConfiguration.put("mode", "live");
    }
    return httpConfiguration;
  }

  private boolean isSandboxMessage(final IPNMessage ipnMessage) {
    final String testIpn = ipnMessage.getIpnValue("test_ipn");
    // Only the exact value "1" means sandbox; an absent or any other value selects live.
    if (testIpn != null && testIpn.equals("1")) {
      return true;
    }
    return false;
  }

  /**
   * Returns the test mode.
   * <p>
   * Returns <code>true</code> if the request is identified as a message from the sandbox.
   * <p>
   * Invoke {@link #createIPNMessage(HttpServletRequest, Map)} to initialize.
   *
   * @return the test mode
   */
  public boolean isTestMode() {
    return isTestMode;
  }

  /**
   * Acknowledges the request with PayPal.
   * <p>
   * Invoke {@link #createIPNMessage(HttpServletRequest, Map)} to initialize.
   *
   * @return <code>true</code> if the message was successfully acknowledged by PayPal
   */
  public boolean validate() {
    // Calling this before createIPNMessage throws a NullPointerException, because ipnMessage is
    // still null.
    return ipnMessage.validate();
  }

  /**
   * Returns a HashMap representation of the gathered IPN Data
   * <p>
   * Invoke {@link #createIPNMessage(HttpServletRequest, Map)} to initialize.
   *
   * @return the IPN map
   */
  public Map<String, String> getIpnMap() {
    return ipnMessage.getIpnMap();
  }
}
