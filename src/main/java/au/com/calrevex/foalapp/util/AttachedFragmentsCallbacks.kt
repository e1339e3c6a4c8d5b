/*
 * Keeps the list of fragments attached through a FragmentManager and sends the whole current list
 * to an Rx emitter after each attach or detach.
 */
package au.com.calrevex.foalapp.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.ObservableEmitter

class AttachedFragmentsCallbacks(var attachedFragments: List<Fragment>,
                                 private val emitter: ObservableEmitter<List<Fragment>>)
    : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        synchronized(attachedFragments) {
            // Plus builds a new list and reassigns the field, so lists already emitted stay
            // unchanged.
            attachedFragments += f
            emitter.onNext(attachedFragments)
        }
    }
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        synchronized(attachedFragments) {
            // Minus removes only the first matching entry; detaching an unlisted fragment emits
            // the same contents again.
            attachedFragments -= f
            emitter.onNext(attachedFragments)
        }
    }
}
