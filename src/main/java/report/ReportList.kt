/*
 * A read-only list of parsed report items that delegates every List call to the wrapped list.
 */
package report

class ReportList(items: List<Any?>) : List<Any?> by items
