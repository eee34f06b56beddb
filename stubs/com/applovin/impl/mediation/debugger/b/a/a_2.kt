// Stand-in for an ad unit in AppLovin's mediation debugger.
package com.applovin.impl.mediation.debugger.b.a

class a_2(val adUnitId: String)
