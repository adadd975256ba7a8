package input

/** The script field's touch listener under the name NewsClickHandler uses (kind 1: ScriptFragment). */
typealias ScriptTouchListener = listeners.ScriptTouchListener
