/*
 * Declares SynchronizationGuard with a nested CriticalSection, a single-method block that returns
 * a value of type T.
 */
package synchronization

interface SynchronizationGuard {
    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
