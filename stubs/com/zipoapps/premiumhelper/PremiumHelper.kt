// Stand-in for the PremiumHelper SDK: keeps the configuration that the app gives it at start.
package com.zipoapps.premiumhelper

import android.app.Activity

class PremiumHelper private constructor(val configuration: Configuration) {
    val i get() = configuration

    class Configuration(val appConfig: AppConfig) {
        val params = HashMap<String, String>()

        fun h(key: String): String? = params[key]
    }

    class AppConfig(private val mainActivityClass: Class<out Activity>) {
        fun getMainActivityClass() = mainActivityClass
    }

    companion object {
        private var instance: PremiumHelper? = null

        fun initialize(appConfig: AppConfig) {
            instance = PremiumHelper(Configuration(appConfig))
        }

        fun getInstance() = checkNotNull(instance) { "PremiumHelper is not initialized" }
    }
}
