/*
 * Shows a RecyclerView list whose rows are keyed by lists streamed from a Flowable. Each key is
 * turned into an item by the factory, cached weakly per key, given the Kodein instance if it is
 * KodeinInjected, and bound into the data-binding layout as its item variable. The adapter
 * subscribes to the key stream when attached to a RecyclerView and disposes it on detach, and each
 * new, different list replaces the current one and redraws every row. Items implementing
 * ManageSubscriptions get a fresh CompositeDisposable whenever they are bound, which is disposed
 * when their row leaves the window or is recycled. The helper function at the end builds the
 * factory from a class constructor that takes one key.
 */
package au.com.calrevex.foalapp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.com.calrevex.foalapp.BR
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjected
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap
import timber.log.Timber

class IdListViewAdapter<KeyType : Any, out T : Any>(
        private val kodein: Kodein,
        val layout: Int,
        val keyListPublisher: Flowable<List<KeyType>>,
        val factory: (KeyType) -> T) : RecyclerView.Adapter<IdListViewAdapter.ViewHolder>() {

    private var idSubscription: Disposable? = null
    /**
     * Keyed weakly, so an entry may be cleared once nothing else holds its key object, and the
     * factory then runs again on the next bind.
     */
    private val viewModelCache = WeakHashMap<KeyType, T>()

    private var idList: List<KeyType> = emptyList()

    override fun getItemCount(): Int = idList.size

    /**
     * The key's hashCode widened to Long, so equal keys keep the same id across list updates, as
     * setHasStableIds requires.
     */
    override fun getItemId(position: Int): Long = idList[position].hashCode().toLong()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reuses the cached item or builds one, and injects Kodein on every bind, cached items
        // included.
        idList[position].let { id ->
            (viewModelCache[id] ?: factory(id)).apply {
                (this as? KodeinInjected)?.inject(kodein)
                holder.item = this
                viewModelCache[id] = this
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    layout, parent, false
            ).let(::ViewHolder)

    /**
     * Setting item to null disposes the old item's subscriptions through the setter and clears the
     * binding variable.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.item = null
    }

    init {
        // getItemId is only used by RecyclerView when stable ids are turned on.
        setHasStableIds(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Only one subscription is held, so it must be paired with onDetachedFromRecyclerView.
        idSubscription = keyListPublisher
                .subscribeOn(Schedulers.io())
                // The list and the adapter's notifications belong to the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // only build the message when a tree is planted
                    if (Timber.treeCount() > 0) {
                        Timber.d("list: $it")
                    }

                    // Lists compare by content, so re-emitting an equal list causes no redraw.
                    if (idList != it) {
                        idList = it
                        notifyDataSetChanged()
                    }
                }, {
                    // An error ends the stream, so the list stays empty until the adapter is
                    // attached again.
                    idList = emptyList()
                    notifyDataSetChanged()
                })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        idSubscription?.dispose()
        viewModelCache.clear()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A row reattached from the cache, without a rebind, gets its item's subscriptions back
        holder.item = holder.item
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Leaves item set, so onViewAttachedToWindow can see the disposed subscriptions and bind
        // it again.
        holder.unsubscribe()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The setter is the only place subscriptions are created or swapped.
         */
        var item: Any? = null
            set(value) {
                // Swapping items disposes the old item's subscriptions and gives the new one a
                // fresh CompositeDisposable; the same item is bound again only once its
                // subscriptions were disposed (the row left the window).
                if (field != value || (value as? ManageSubscriptions)?.subscriptions?.isDisposed == true) {
                    (field as? ManageSubscriptions)?.subscriptions?.dispose()
                    // Order matters: the binding gets the item before its new CompositeDisposable
                    // exists.
                    field = value
                    binding.setVariable(BR.item, value)
                    (field as? ManageSubscriptions)?.subscriptions = CompositeDisposable()
                }
            }

        fun unsubscribe() {
            (item as? ManageSubscriptions)?.subscriptions?.dispose()
        }
    }
}

/**
 * Needs a public constructor taking exactly KeyType's class, or getConstructor throws
 * NoSuchMethodException before any adapter is made.
 */
inline fun <reified KeyType: Any, T: Any> idListViewAdapter(kodein: Kodein, layout: Int, idListPublisher: Flowable<List<KeyType>>, cls: Class<T>): IdListViewAdapter<KeyType, T> {
    val constructor = cls.getConstructor(KeyType::class.java)

    return IdListViewAdapter(kodein, layout, idListPublisher) { id ->
        constructor.newInstance(id)
    }
}
