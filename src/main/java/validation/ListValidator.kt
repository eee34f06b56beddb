/*
 * Single-method check on a whole list, which may be null.
 */
package validation

fun interface ListValidator<T> {
    fun isValid(list: List<T>?): Boolean
}
