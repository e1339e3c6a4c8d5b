/*
 * Expected error with message and title resources for an empty transfer list.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class NoTransferableMaresException : ExpectedCaseException(
        R.string.error_transfer_empty,
        R.string.title_transfer_empty)
