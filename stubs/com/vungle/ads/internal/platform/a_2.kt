// Stand-in for the Vungle SDK's platform, which keeps the app set id it is given.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class a_2 {
    var appSetId: String? = null

    companion object {
        fun a(platform: a_2?, info: AppSetIdInfo?) {
            platform?.appSetId = info?.id
        }
    }
}
