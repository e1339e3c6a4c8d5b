/*
 * Subclassing Kodein's TypeReference captures Activity as a full type token for lookups.
 */
package au.com.calrevex.foalapp.util

import android.app.Activity
import com.github.salomonbrys.kodein.TypeReference

class ActivityRef : TypeReference<Activity>()
