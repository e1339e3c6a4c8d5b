/*
 * Expected error built with the no-session message string resource.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class NoSessionException : ExpectedCaseException(R.string.error_no_session)
