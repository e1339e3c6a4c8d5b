/*
 * Holds a product SKU together with a whole number of days.
 */
package au.com.calrevex.foalapp.model

data class CreditPack(val sku: String, val days: Int)
