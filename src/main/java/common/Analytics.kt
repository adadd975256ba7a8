package common

/** The in-app event bus under the name these callers import. */
typealias Analytics = events.Analytics
