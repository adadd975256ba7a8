package app.avatar;

/**
 * The script form as Home's first page creates it, and the type its Generate chain (GenerateClickListener,
 * snackbar.ActionClickListener, AvatarResultHandler) expects: ScriptInputFragment itself.
 */
public class ScriptFragment2 extends ScriptInputFragment {
}
