package consent

import consentform.FormError

/**
 * Hands each consent result to [onResult]; [complete] marks the consent flow as finished.
 */
class ConsentManager(private val onResult: (ConsentResult) -> Unit) {
    var loading = false
    var completed = false
        private set

    fun deliverResult(result: ConsentResult) {
        onResult(result)
    }

    fun complete() {
        completed = true
    }

    class ConsentResult {
        var error: ConsentError? = null
    }

    class ConsentError(val message: String?, val formError: FormError?)
}
