/*
 * Wraps a PayPal SDK IPN message built from a servlet request; createIPNMessage must run first,
 * because validate and getIpnMap read the message it stores.
 */
package com.epages.paypal.paypalplus.ipn;

import com.paypal.base.ipn.IPNMessage;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility wrapper for acknowledging IPNs.
 */
public class IpnMessageWrapper {

  IPNMessage ipnMessage;

  public void createIPNMessage(HttpServletRequest request, Map<String, String> config) {
    ipnMessage = new IPNMessage(request, config);
  }

  public boolean validate() {
    return ipnMessage.validate();
  }

  public Map<String, String> getIpnMap() {
    return ipnMessage.getIpnMap();
  }

}
