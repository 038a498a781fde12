package N1;

// A string callback (app.ui.StringMethodReference) under the name the apps list uses.
public interface UriOpener extends D1.c_2 {
}
