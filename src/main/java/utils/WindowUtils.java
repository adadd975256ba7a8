package utils;

/**
 * The window helpers under the name these callers import: util.WindowUtils.
 */
public class WindowUtils extends util.WindowUtils {
}
