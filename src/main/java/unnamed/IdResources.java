/*
 * Maps view and attribute names to fixed int identifiers, one public static final field per name.
 * The values are compile-time constants that javac inlines into any code reading them. Nothing in
 * the class resolves a name to a view; the fields are lookup keys only.
 */
package unnamed;

public final class IdResources {
    public static final int adjust_height = 2131492864;
    public static final int adjust_width = 2131492865;
    public static final int auto = 2131492870;
    public static final int close_btn = 2131492924;
    public static final int dark = 2131492871;
    public static final int html_content = 2131492929;
    public static final int icon_only = 2131492867;
    public static final int image_content = 2131492923;
    public static final int light = 2131492872;
    public static final int none = 2131492866;
    public static final int openback_imageview_message_provided_by = 2131492925;
    public static final int openback_videoview_message_provided_by = 2131492928;
    public static final int openback_webview_message_provided_by = 2131492930;
    public static final int spinner = 2131492926;
    public static final int standard = 2131492868;
    public static final int video_content = 2131492927;
    public static final int wide = 2131492869;
    public IdResources() {
    }
}
