/*
 * Holds the EventReceiver to which forwarded events are handed.
 */
package connector

import analytics.EventReceiver

class EventConnector(val receiver: EventReceiver)
