package app.core;

// Takes a server id: the server-selection callback.
public interface StringCallback extends D1.c_2 {
}
