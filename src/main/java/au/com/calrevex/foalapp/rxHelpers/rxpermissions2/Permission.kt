package au.com.calrevex.foalapp.rxHelpers.rxpermissions2

/**
 * The answer for one permission.
 */
data class Permission(val name: String, val granted: Boolean)
