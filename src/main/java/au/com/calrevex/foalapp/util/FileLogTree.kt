/*
 * A Timber tree that appends every log call at or above a minimum priority to one file, as a
 * timestamped line followed by any stack trace. The file name is fixed when the tree is built, so
 * all calls on one instance go to the same file.
 */
package au.com.calrevex.foalapp.util

import android.os.Build
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class FileLogTree(directory: File, val level: Int) : Timber.Tree() {

    /**
     * Colons in the creation timestamp become dashes, so the name holds only the manufacturer, the
     * product and a dash-separated time.
     */
    val logFile: File = File(directory, "${Build.MANUFACTURER}-${Build.PRODUCT}-${ISODateTimeFormat.dateTimeNoMillis().print(System.currentTimeMillis()).replace(":", "-")}.log")

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < level) return // Ignore lower priority

        // The file is opened in append mode and closed on each call, so earlier lines are kept and
        // each message is flushed before log returns.
        BufferedWriter(FileWriter(logFile, true)).use { out ->
            with(out) {
                write(DateTime().toString(ISODateTimeFormat.dateTimeNoMillis()))
                write(" > ")
                write(tag
                        ?.let { "$tag: $message" }
                        ?: message
                )
                // '\n'.toInt() is 10, so write(Int) emits a single newline.
                write('\n'.toInt())
                PrintWriter(out).run {
                    // The PrintWriter wraps the same buffered writer, so the trace lands after the
                    // message line and is written out when use closes the file.
                    t?.printStackTrace(this)
                }
            }
        }
    }
}
