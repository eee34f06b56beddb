/*
 * Declares EventQueue with one empty nested Listener marker interface.
 */
package events

interface EventQueue {
    interface Listener
}
