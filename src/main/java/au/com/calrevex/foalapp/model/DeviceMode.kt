/*
 * Lists three device roles: unassigned, mare or receiver.
 */
package au.com.calrevex.foalapp.model

enum class DeviceMode {
    unassigned,
    mare,
    receiver,
}
