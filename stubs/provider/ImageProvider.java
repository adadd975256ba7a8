// Stands for: the image-picker library's ImageProvider (where a picture comes from). The library
// is not served by any registry; this stand-in has only the values the app uses.
package provider;

public enum ImageProvider {
    BOTH,
    CAMERA,
    GALLERY
}
