/*
 * Plain exception whose message says authentication is required.
 */
package au.com.calrevex.foalapp.model

class AuthenticationException : Exception("Must be authenticated to perform this operation")
