package au.com.calrevex.foalapp

/**
 * Suppresses the purchase refresh for the annotated class.
 *
 * @param rationale Why the refresh is suppressed
 */
@Target(AnnotationTarget.CLASS)
annotation class SuppressPurchaseRefresh(val rationale: String)
