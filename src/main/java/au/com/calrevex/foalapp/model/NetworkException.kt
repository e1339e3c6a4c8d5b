/*
 * Wraps a failed network operation as an expected error carrying network message and title string
 * resources plus the original cause.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class NetworkException(cause: Throwable) :
        ExpectedCaseException(
                R.string.error_network,
                R.string.title_error_network,
                cause)
