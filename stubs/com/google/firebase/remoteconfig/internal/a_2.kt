// Stand-in for Firebase Remote Config's config container; a_3 is its builder.
package com.google.firebase.remoteconfig.internal

class a_2 {
    class a_3
}
