/*
 * Type token for Android Resources, used for Kodein binding or lookup.
 */
package au.com.calrevex.foalapp.util

import android.content.res.Resources
import com.github.salomonbrys.kodein.TypeReference

class ResourcesBindRef : TypeReference<Resources>()
