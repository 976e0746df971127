/*
 * Exposes Kotlin extension and suspend functions for flows, collections and Room as static
 * methods, so Java code can call them. Each function forwards to the library call and adds no
 * logic of its own.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Collection and flow calls as static functions. */
object CollectionOps {
    /** The flow's first value. */
    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** Adds every element of [elements] to [target]. */
    @JvmStatic
    fun <T> addAll(target: MutableCollection<in T>, elements: Iterable<T>): Boolean = target.addAll(elements)

    /**
     * The result keeps the iteration order of items and drops later duplicates.
     */
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    /**
     * Returns a new list holding all of first and then all of second. Neither input is changed.
     */
    @JvmStatic
    fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /**
     * The sort is stable, so equal elements keep their input order.
     */
    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}

/** Room calls as static functions. */
object RoomCalls {
    /** A flow that reruns [block] whenever one of [tables] changes, outside a transaction. */
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(db, false, tables, block)

    /** Runs [block] in one database transaction. */
    @JvmStatic
    suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
