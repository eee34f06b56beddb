/*
 * Unchecked exception for a failed synchronized operation; it keeps the original cause.
 */
package synchronization

class SynchronizationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
