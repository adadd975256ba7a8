package le

/** The loaded interstitial holder under the name these callers import. */
typealias AdHolder = ads.AdHolder
