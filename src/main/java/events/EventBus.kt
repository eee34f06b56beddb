/*
 * Declares EventBus with one empty nested Handler marker interface.
 */
package events

interface EventBus {
    interface Handler
}
