@file:JvmName("IdListViewAdapterKt")

package au.com.calrevex.foalapp.view

import com.github.salomonbrys.kodein.Kodein
import io.reactivex.Flowable

inline fun <reified KeyType: Any, T: Any> idListViewAdapter(kodein: Kodein, layout: Int, idListPublisher: Flowable<List<KeyType>>, cls: Class<T>): IdListViewAdapter<KeyType, T> {
    // Looked up once, not per item; throws here if T lacks a public constructor taking exactly
    // KeyType.
    val constructor = cls.getConstructor(KeyType::class.java)

    return IdListViewAdapter(kodein, layout, idListPublisher) { id ->
        constructor.newInstance(id)
    }
}
