/*
 * Expected-case error for store pack failures, giving message and title string resources.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

class StorePackException : ExpectedCaseException(
        R.string.error_store_packs,
        R.string.title_error_store_packs
)
