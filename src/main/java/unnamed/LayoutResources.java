/*
 * Four fixed int layout identifiers held as static constants; an instance holds no state.
 */
package unnamed;

public final class LayoutResources {
    public static final int openback_image = 2130903061;
    public static final int openback_video = 2130903062;
    public static final int openback_webview = 2130903063;
    public static final int spinner_item = 2130903070;
    public LayoutResources() {
    }
}
