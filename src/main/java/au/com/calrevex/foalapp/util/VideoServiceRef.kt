/*
 * Type token for VideoService, used when binding or retrieving it through Kodein.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.VideoService
import com.github.salomonbrys.kodein.TypeReference

class VideoServiceRef : TypeReference<VideoService>()
