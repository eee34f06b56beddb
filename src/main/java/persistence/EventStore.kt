package persistence

/**
 * Keeps the events recorded so far, oldest first.
 */
class EventStore {
    val events = ArrayList<Any?>()

    fun recordEvents(events: Iterable<Any?>?) {
        events?.let { this.events.addAll(it) }
    }

    fun interface Operation<T, R> {
        fun apply(value: T): R
    }

    data class Entry(val name: String?, val value: String?)
}
