/*
 * Wraps the EventStore into which its tasks record events.
 */
package scheduling

import persistence.EventStore

class EventUploader(val store: EventStore)
