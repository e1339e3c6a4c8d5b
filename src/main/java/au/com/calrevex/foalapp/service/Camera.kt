/*
 * Describes one camera2 device: its index, id, whether it faces back and whether it has a flash.
 */
package au.com.calrevex.foalapp.service

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata

internal data class Camera(val index: Int, val id: String, val facesBack: Boolean, val hasTorch: Boolean) {
    /**
     * A missing characteristic compares unequal, so facesBack and hasTorch then read false.
     */
    constructor(index: Int, id: String, characteristics: CameraCharacteristics) : this(
        index = index,
        id = id,
        facesBack = characteristics[CameraCharacteristics.LENS_FACING] == CameraMetadata.LENS_FACING_BACK,
        hasTorch = characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true
    )
}
