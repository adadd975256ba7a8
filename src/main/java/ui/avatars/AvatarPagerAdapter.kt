package ui.avatars

/** NewsFragment's name for the tab pages adapter (fragments with their titles). */
typealias AvatarPagerAdapter = adapters.TabPagerAdapter
