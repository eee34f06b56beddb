// Stand-in for a callback interface of the Yandex ads SDK.
package com.yandex.mobile.ads.impl

fun interface xn<T> {
    fun a(value: T)
}
