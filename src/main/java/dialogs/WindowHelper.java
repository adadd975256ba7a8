package dialogs;

/** util.WindowUtils under the name the profile listeners call it by. */
public class WindowHelper extends util.WindowUtils {
}
