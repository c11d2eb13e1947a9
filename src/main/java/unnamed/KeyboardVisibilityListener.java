package unnamed;

/**
 * Told when the soft keyboard appears or disappears.
 */
public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean visible);
}
