/*
 * One row of the device detail list: a title and an optional value.
 */
package models

data class DeviceDetail(val title: String, val value: String?)
