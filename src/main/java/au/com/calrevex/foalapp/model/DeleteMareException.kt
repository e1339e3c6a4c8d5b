/*
 * Expected delete error that carries both a message and a title resource.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class DeleteMareException :
    ExpectedCaseException(R.string.error_delete_unknown, R.string.title_error_delete)
