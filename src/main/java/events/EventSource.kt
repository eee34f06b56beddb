/*
 * Declares EventSource with one empty nested Listener marker interface.
 */
package events

interface EventSource {
    interface Listener
}
