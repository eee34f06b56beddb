/*
 * One thread of a crash report: its name, its importance and its stack frames.
 */
package report

class ThreadReport(val name: String?, val importance: Int, val frames: ReportList?)
