package quavotix.lang.locale;

/**
 * A state of a country, as a choice field returns it.
 */
public class State {
}
