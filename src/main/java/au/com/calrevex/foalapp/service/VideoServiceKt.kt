package au.com.calrevex.foalapp.service

import android.hardware.camera2.CameraManager

import au.com.calrevex.foalapp.model.VideoSession

/**
 * Unpacks a VideoSession into the session id and token that subscribe needs.
 */
fun VideoService.subscribe(mareId: String, session: VideoSession) =
    subscribe(mareId, session.sessionId, session.token)

/**
 * Retrieve valid camera identifiers.
 */
internal fun CameraManager.getCameras(): List<Camera> {
    val identifiers = cameraIdList
    val cameras = ArrayList<Camera>(identifiers.size)
    // The index is the camera's position in cameraIdList, and capacity is preset to the identifier
    // count.
    identifiers.forEachIndexed { index, identifier ->
        val characteristics = getCameraCharacteristics(identifier)
        cameras.add(Camera(index, identifier, characteristics))
    }
    return cameras
}
