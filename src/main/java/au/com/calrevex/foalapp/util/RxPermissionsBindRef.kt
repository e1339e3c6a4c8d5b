/*
 * Another RxPermissions type token, kept as a class separate from RxPermissionsActivityRef.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.rxHelpers.rxpermissions2.RxPermissions
import com.github.salomonbrys.kodein.TypeReference

class RxPermissionsBindRef : TypeReference<RxPermissions>()
