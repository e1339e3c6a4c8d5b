/*
 * Marker type that every view model shown by this dialog fragment must implement.
 */
package au.com.calrevex.foalapp.view

interface BindingDialogFragmentDisplayable
