/*
 * Provides an ArgumentsAware whose arguments start as an empty, non-null Bundle.
 */
package au.com.calrevex.foalapp.util

import android.os.Bundle

import com.github.vmironov.jetpack.arguments.ArgumentsAware

class DefaultArgumentsAware : ArgumentsAware {

    override var arguments: Bundle? = Bundle()

}
