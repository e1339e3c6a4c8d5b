package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.DeviceMode

/**
 * Only a receiver device subscribes; every other mode disables notifications.
 */
fun PushNotificationService.setEnabled(mode: DeviceMode) =
        setEnabled(mode == DeviceMode.receiver)
