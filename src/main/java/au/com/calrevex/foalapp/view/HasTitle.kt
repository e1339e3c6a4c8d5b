/*
 * A model's title sources. With the defaults, reading titleResource throws unless title is set,
 * and returns 0 when it is.
 */
package au.com.calrevex.foalapp.view

import androidx.databinding.ObservableField

interface HasTitle {
    val title: String?
        get() = null

    val dynamicTitle: ObservableField<String>?
        get() = null

    val titleResource: Int
        get() = when {
            title == null -> throw IllegalStateException(
                    "Neither dynamicTitle, title or titleResource are non-null")

            else -> 0
        }
}
