/*
 * Builds camera capturers and turns the torch on or off for capturer types that support it. For
 * the default capturer, it reaches the underlying Camera through reflection and rewrites its flash
 * mode.
 */
package com.opentok.android

import android.content.Context
import android.hardware.Camera

fun createCapturer(
    context: Context,
    resolution: Publisher.CameraCaptureResolution = Publisher.CameraCaptureResolution.LOW,
    fps: Publisher.CameraCaptureFrameRate = Publisher.CameraCaptureFrameRate.FPS_7
): BaseVideoCapturer {
    return DefaultVideoCapturer(context, resolution, fps)
}

/**
 * Picks the call by runtime type, so any other capturer type is left unchanged.
 */
fun BaseVideoCapturer.setTorchMode(enabled: Boolean) {
    if (this is Camera2VideoCapturer) {
        this.setTorchMode(enabled)
    } else if (this is DefaultVideoCapturer) {
        this.setTorchMode(enabled)
    }
}

// Reads and writes the capturer's private "camera" field through reflection.
private var DefaultVideoCapturer.camera by ReflectionProperty<Camera?>()
private fun DefaultVideoCapturer.setTorchMode(enabled: Boolean) {
    // A null field means no camera is open, so nothing changes.
    val camera = camera ?: return
    val params = camera.parameters
    params.flashMode = if (enabled) Camera.Parameters.FLASH_MODE_TORCH
        else Camera.Parameters.FLASH_MODE_OFF
    // Flash changes take effect only once the edited parameters are written back to the camera.
    camera.parameters = params
}
