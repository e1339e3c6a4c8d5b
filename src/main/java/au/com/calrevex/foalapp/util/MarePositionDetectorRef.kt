/*
 * Type token for MarePositionDetector, used for Kodein binding or lookup.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.MarePositionDetector
import com.github.salomonbrys.kodein.TypeReference

class MarePositionDetectorRef : TypeReference<MarePositionDetector>()
