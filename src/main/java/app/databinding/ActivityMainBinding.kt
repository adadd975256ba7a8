package app.databinding

/** The main screen's binding under the name MainActivity imports. */
typealias ActivityMainBinding = MainBaseBinding
