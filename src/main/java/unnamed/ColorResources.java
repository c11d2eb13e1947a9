/*
 * Holds named int color identifiers as public static final fields and has no behavior of its own.
 * Each value is a compile-time constant, so javac copies it into any class that reads it. Changing
 * a number here reaches those callers only after they are recompiled. The signin_btn_text fields
 * come in dark and light sets, each with a base entry plus default, disabled, focused and pressed
 * entries.
 */
package unnamed;

public final class ColorResources {
    public static final int black = 2131296256;
    public static final int common_google_signin_btn_text_dark = 2131296300;
    public static final int common_google_signin_btn_text_dark_default = 2131296281;
    public static final int common_google_signin_btn_text_dark_disabled = 2131296282;
    public static final int common_google_signin_btn_text_dark_focused = 2131296283;
    public static final int common_google_signin_btn_text_dark_pressed = 2131296284;
    public static final int common_google_signin_btn_text_light = 2131296301;
    public static final int common_google_signin_btn_text_light_default = 2131296285;
    public static final int common_google_signin_btn_text_light_disabled = 2131296286;
    public static final int common_google_signin_btn_text_light_focused = 2131296287;
    public static final int common_google_signin_btn_text_light_pressed = 2131296288;
    public static final int common_plus_signin_btn_text_dark = 2131296302;
    public static final int common_plus_signin_btn_text_dark_default = 2131296289;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131296290;
    public static final int common_plus_signin_btn_text_dark_focused = 2131296291;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131296292;
    public static final int common_plus_signin_btn_text_light = 2131296303;
    public static final int common_plus_signin_btn_text_light_default = 2131296293;
    public static final int common_plus_signin_btn_text_light_disabled = 2131296294;
    public static final int common_plus_signin_btn_text_light_focused = 2131296295;
    public static final int common_plus_signin_btn_text_light_pressed = 2131296296;
    public static final int grey = 2131296297;
    public static final int obpurple = 2131296298;
    /**
     * Public no-arg constructor; an instance carries no state, since every field is static.
     */
    public ColorResources() {
    }
}
