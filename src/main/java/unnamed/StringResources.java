/*
 * Lists named int string identifiers as public static final fields, with no methods beyond a
 * no-arg constructor. As compile-time constants, the values are copied by javac into each class
 * that reads them. Editing one here therefore has no effect on callers until they are rebuilt.
 * Most names share the common_ prefix and group by prompt kind (enable, install, update, updating,
 * unsupported), each with title, text or button entries.
 */
package unnamed;

public final class StringResources {
    public static final int app_name = 2131034133;
    public static final int common_google_play_services_enable_button = 2131034112;
    public static final int common_google_play_services_enable_text = 2131034113;
    public static final int common_google_play_services_enable_title = 2131034114;
    public static final int common_google_play_services_install_button = 2131034115;
    public static final int common_google_play_services_install_text_phone = 2131034116;
    public static final int common_google_play_services_install_text_tablet = 2131034117;
    public static final int common_google_play_services_install_title = 2131034118;
    public static final int common_google_play_services_notification_ticker = 2131034119;
    public static final int common_google_play_services_unknown_issue = 2131034120;
    public static final int common_google_play_services_unsupported_text = 2131034121;
    public static final int common_google_play_services_unsupported_title = 2131034122;
    public static final int common_google_play_services_update_button = 2131034123;
    public static final int common_google_play_services_update_text = 2131034124;
    public static final int common_google_play_services_update_title = 2131034125;
    public static final int common_google_play_services_updating_text = 2131034126;
    public static final int common_google_play_services_updating_title = 2131034127;
    public static final int common_google_play_services_wear_update_text = 2131034128;
    public static final int common_open_on_phone = 2131034129;
    public static final int common_signin_button_text = 2131034130;
    public static final int common_signin_button_text_long = 2131034131;
    public static final int message_provider = 2131034186;
    public static final int reasoning = 2131034196;
    /**
     * An instance holds nothing; every field is static and is read through the class name.
     */
    public StringResources() {
    }
}
