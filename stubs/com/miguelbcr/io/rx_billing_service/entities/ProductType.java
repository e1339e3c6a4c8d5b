// Stand-in for RxBillingService's ProductType (com.miguelbcr.io:rx-billing-service), which no registry serves:
// the one kind of product the project sells.
package com.miguelbcr.io.rx_billing_service.entities;

public enum ProductType {
  IN_APP
}
