/*
 * Holds a private, switched-off flag for logging errors.
 */
package au.com.calrevex.foalapp.util

private const val LOG_ERRORS = false
