/*
 * Callback that receives the error when a consent form fails to load.
 */
package consentform

fun interface FormLoadFailureListener {
    fun onConsentFormLoadFailure(formError: FormError)
}
