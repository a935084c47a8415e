package app.core;

/**
 * The picked source of an avatar or icon image, a sealed base in the compiled app: GalleryItem (a picture chosen
 * from the gallery, by uri; built by ValueSetter from the picker's result) is the one case the sources hold.
 * ScreenLambda2 tells it apart from the other choices by instanceof. It declares no members of its own.
 */
public abstract class PhotoSource {
}
