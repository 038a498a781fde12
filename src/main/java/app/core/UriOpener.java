package app.core;

// Opens a URL; the same function as app.ui.StringMethodReference (MainActivity.openLink), under the name these screens use.
public interface UriOpener extends D1.c_2 {
}
