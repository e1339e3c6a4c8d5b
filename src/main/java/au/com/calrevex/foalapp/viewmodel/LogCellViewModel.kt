/*
 * Wraps a LogEntry for a log cell; both getters read the entry anew on each access.
 */
package au.com.calrevex.foalapp.viewmodel

import au.com.calrevex.foalapp.model.LogEntry
import au.com.calrevex.foalapp.model.createdDateTime

import org.joda.time.DateTime

class LogCellViewModel(val logEntry: LogEntry) {
    val type: String
        get() = logEntry.type

    val created: DateTime?
        get() = logEntry.createdDateTime
}
