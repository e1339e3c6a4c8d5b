/*
 * Type token for MareManager, captured by subclassing Kodein's TypeReference.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.MareManager
import com.github.salomonbrys.kodein.TypeReference

class MareManagerRef: TypeReference<MareManager>()
