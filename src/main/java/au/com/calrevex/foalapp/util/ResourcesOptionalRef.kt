/*
 * Another Resources type token, kept as a class separate from ResourcesBindRef.
 */
package au.com.calrevex.foalapp.util

import android.content.res.Resources
import com.github.salomonbrys.kodein.TypeReference

class ResourcesOptionalRef : TypeReference<Resources>()
