/*
 * Ignores the Long it receives and returns the current time as a Joda DateTime.
 */
package au.com.calrevex.foalapp.util

import org.joda.time.DateTime

internal object ToDateTime : (Long) -> DateTime {
    override operator fun invoke(input: Long): DateTime = DateTime.now()
}
