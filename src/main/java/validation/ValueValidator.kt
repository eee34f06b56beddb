/*
 * Single-method predicate that decides whether one value is valid.
 */
package validation

fun interface ValueValidator<T> {
    fun validate(value: T): Boolean
}
