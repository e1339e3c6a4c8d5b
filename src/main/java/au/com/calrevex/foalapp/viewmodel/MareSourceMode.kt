/*
 * The user's choice between a new mare and a transfer, with Unknown meaning nothing is picked yet.
 */
package au.com.calrevex.foalapp.viewmodel

enum class MareSourceMode {
    Unknown,
    New,
    Transfer
}
