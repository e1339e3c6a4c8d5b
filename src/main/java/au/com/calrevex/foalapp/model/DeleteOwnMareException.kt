/*
 * Expected delete error with only a message resource, so no title.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class DeleteOwnMareException : ExpectedCaseException(R.string.error_delete_own_mare)
