// Stand-in for RxBillingService's RxBillingServiceException (com.miguelbcr.io:rx-billing-service), which no
// registry serves.
package com.miguelbcr.io.rx_billing_service;

/**
 * A failure the billing service answers with.
 */
public class RxBillingServiceException extends Exception {

  public RxBillingServiceException(String message) {
    super(message);
  }
}
