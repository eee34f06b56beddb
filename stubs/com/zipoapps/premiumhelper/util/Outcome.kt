// Stand-in for PremiumHelper's result type: a value, or the error that stopped it.
package com.zipoapps.premiumhelper.util

sealed class Outcome<out T> {
    class Success<out T>(val value: T) : Outcome<T>()

    class Failure(val error: Exception) : Outcome<Nothing>()
}

fun errorOf(outcome: Outcome<*>): Exception? = (outcome as? Outcome.Failure)?.error
