/*
 * A single unit of store work that runs and returns any result, possibly null.
 */
package persistence

fun interface StoreTask {
    fun perform(): Any?
}
