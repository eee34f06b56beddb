/*
 * Carries the message of a consent form error; the message may be null.
 */
package consentform

class FormError(val message: String?)
