package snackbar

/** ActionClickListener under the name NewsClickHandler uses for its sign-in button (kind 7). */
typealias SignInClickListener = ActionClickListener
