// Stand-in for an AppLovin MAX ad: the stand-in loader's ads are blank.
package com.applovin.mediation

class MaxAd
