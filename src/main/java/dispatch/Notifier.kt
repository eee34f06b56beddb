/*
 * Declares Notifier with one empty nested Callback marker interface.
 */
package dispatch

interface Notifier {
    interface Callback
}
