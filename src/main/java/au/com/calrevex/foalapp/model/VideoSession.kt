/*
 * Pairs a video session id with its token as one immutable value.
 */
package au.com.calrevex.foalapp.model

data class VideoSession(val sessionId: String, val token: String)
