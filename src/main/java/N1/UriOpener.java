package N1;

// A string callback (N1.h0_2) under the name the apps list uses.
public interface UriOpener extends D1.c_2 {
}
