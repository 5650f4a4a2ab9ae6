package soltelin.eczcommerce.activities;

/**
 * The back-press handling that the quiz, results and stats screens share before they close
 * themselves; there is nothing to save or undo first, so it does nothing.
 */
public final class BackPressHandler {
    public static void handle() {
    }
}
