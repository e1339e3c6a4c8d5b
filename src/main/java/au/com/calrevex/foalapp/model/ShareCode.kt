package au.com.calrevex.foalapp.model

/**
 * A mare's share code: the answer of generating one, and the body of adding a mare by it.
 */
data class ShareCode(val shareCode: String)
