/*
 * Error with fixed text for a failed mare add.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class AddMareException : ExpectedCaseException(R.string.error_add_unknown, R.string.title_error_add)
