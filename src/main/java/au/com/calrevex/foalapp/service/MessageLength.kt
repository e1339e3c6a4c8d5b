/*
 * Two-valued choice between a short and a long message length.
 */
package au.com.calrevex.foalapp.service

enum class MessageLength {
    Short, Long
}
