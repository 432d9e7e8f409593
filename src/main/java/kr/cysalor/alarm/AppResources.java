/*
 * Holds the numeric handles of the app's Android resources, one nested holder class per resource
 * kind: booleans, colors, drawables, view ids, layouts, launcher mipmaps, strings, styles and XML
 * files. Code passes these ints to Android resource and view APIs rather than using the numbers
 * directly. Every holder is a final class with a private constructor, so each one only namespaces
 * its fields. The fields are public static but not final, so each use reads the field when it runs
 * instead of copying a fixed number into the caller.
 */
package kr.cysalor.alarm;

/**
 * 앱 리소스 ID 모음
 */
public final class AppResources {
    /**
     * The private constructor keeps the outer class from being created, so it acts only as a
     * namespace for the nested holders.
     */
    private AppResources() {}

    /**
     * Holds handles for boolean resources; the value itself is read through the resources API, not
     * from this int.
     */
    public static final class bool {
        public static int enable_on_back_invoked_callback = 0x7f040002;

        private bool() {}
    }

    /**
     * Holds color resource handles, including separate background and foreground colors for the
     * widget.
     */
    public static final class color {
        public static int airalarm_bgcolor = 0x7f05001b;
        public static int bell_background = 0x7f050022;
        public static int widget_bgcolor = 0x7f050094;
        public static int widget_fgcolor = 0x7f050095;

        private color() {}
    }

    /**
     * Holds drawable handles: widget background variants, a set of icons with the baseline_
     * prefix, and sensor images. The hygrometer, pressure and thermometer drawables each have a
     * matching _error drawable beside them.
     */
    public static final class drawable {
        public static int airalarm_widget_preview = 0x7f070052;
        public static int background_widget_gray = 0x7f070053;
        public static int background_widget_my_blue = 0x7f070054;
        public static int background_widget_my_dark_green = 0x7f070055;
        public static int background_widget_my_green = 0x7f070056;
        public static int background_widget_my_light_green = 0x7f070057;
        public static int background_widget_my_maroon = 0x7f070058;
        public static int background_widget_my_orange = 0x7f070059;
        public static int background_widget_my_purple = 0x7f07005a;
        public static int background_widget_my_red = 0x7f07005b;
        public static int background_widget_my_yellow = 0x7f07005c;
        public static int background_widget_preview_bg = 0x7f07005d;
        public static int background_widget_white = 0x7f07005e;
        public static int baseline_auto_graph_24 = 0x7f07005f;
        public static int baseline_contacts_24 = 0x7f070060;
        public static int baseline_gas_meter_24 = 0x7f070061;
        public static int baseline_gps_fixed_24 = 0x7f070062;
        public static int baseline_grain_24 = 0x7f070063;
        public static int baseline_info_outline_24 = 0x7f070064;
        public static int baseline_language_24 = 0x7f070065;
        public static int baseline_lightbulb_24 = 0x7f070066;
        public static int baseline_map_24 = 0x7f070067;
        public static int baseline_masks_24 = 0x7f070068;
        public static int baseline_notifications_24 = 0x7f070069;
        public static int baseline_notifications_off_24 = 0x7f07006a;
        public static int baseline_outlet_24 = 0x7f07006b;
        public static int baseline_person_24 = 0x7f07006c;
        public static int baseline_refresh_24 = 0x7f07006d;
        public static int baseline_scale_24 = 0x7f07006e;
        public static int baseline_scatter_plot_24 = 0x7f07006f;
        public static int baseline_settings_24 = 0x7f070070;
        public static int baseline_snowing_24 = 0x7f070071;
        public static int baseline_thermostat_24 = 0x7f070072;
        public static int baseline_travel_explore_24 = 0x7f070073;
        public static int baseline_water_drop_24 = 0x7f070074;
        public static int bell_foreground = 0x7f070075;
        public static int bellwhite = 0x7f070076;
        public static int hygrometer = 0x7f0700b4;
        public static int hygrometer_error = 0x7f0700b5;
        public static int ic_launcher_background = 0x7f0700bc;
        public static int ic_launcher_foreground = 0x7f0700bd;
        public static int pmemo0 = 0x7f0700dd;
        public static int pmemo1 = 0x7f0700de;
        public static int pmemo2 = 0x7f0700df;
        public static int pmemo3 = 0x7f0700e0;
        public static int pmemo4 = 0x7f0700e1;
        public static int pmemo5 = 0x7f0700e2;
        public static int pmemo_preview = 0x7f0700e3;
        public static int pmemoe = 0x7f0700e4;
        public static int pressure = 0x7f0700e5;
        public static int pressure_error = 0x7f0700e6;
        public static int problem = 0x7f0700e8;
        public static int thermometer = 0x7f0700ed;
        public static int thermometer_error = 0x7f0700ee;
        public static int time = 0x7f0700ef;

        private drawable() {}
    }

    /**
     * Holds view ids used to find views inside the widget layouts. Several of these names also
     * appear in the string holder, but they are different resources with different numbers.
     * Passing string.widget_pm_value where a view id is expected would look up the wrong resource.
     */
    public static final class id {
        public static int widget_animated_image = 0x7f080156;
        public static int widget_aqi_title = 0x7f080157;
        public static int widget_initial_layout_root = 0x7f080158;
        public static int widget_last_update = 0x7f080159;
        public static int widget_location_info = 0x7f08015a;
        public static int widget_pm_title = 0x7f08015b;
        public static int widget_pm_unit = 0x7f08015c;
        public static int widget_pm_value = 0x7f08015d;

        private id() {}
    }

    /**
     * Holds layout handles for the widget's first layout and its preview layout.
     */
    public static final class layout {
        public static int airalarm_widget_initial = 0x7f0b001c;
        public static int airalarm_widget_preview_v31 = 0x7f0b001d;

        private layout() {}
    }

    /**
     * Holds mipmap handles for the launcher icon in its plain, foreground and round forms.
     */
    public static final class mipmap {
        public static int bell = 0x7f0c0000;
        public static int bell_foreground = 0x7f0c0001;
        public static int bell_round = 0x7f0c0002;

        private mipmap() {}
    }

    /**
     * Holds string resource handles. The text itself is in the resource files, so these ints have
     * to be resolved through a Context before they can be shown or used.
     */
    public static final class string {
        public static int app_name = 0x7f0e0020;
        public static int default_notification_channel_id = 0x7f0e004d;
        public static int gcm_defaultSenderId = 0x7f0e0064;
        public static int google_api_key = 0x7f0e0068;
        public static int google_app_id = 0x7f0e0069;
        public static int google_crash_reporting_api_key = 0x7f0e006a;
        public static int google_storage_bucket = 0x7f0e006b;
        public static int project_id = 0x7f0e00b5;
        public static int widget_aqi_title = 0x7f0e00cf;
        public static int widget_last_update = 0x7f0e00d0;
        public static int widget_location_info = 0x7f0e00d1;
        public static int widget_pm_title = 0x7f0e00d2;
        public static int widget_pm_unit = 0x7f0e00d3;
        public static int widget_pm_value = 0x7f0e00d4;

        private string() {}
    }

    /**
     * Holds the single app theme handle.
     */
    public static final class style {
        public static int Theme_Airnow = 0x7f0f0119;

        private style() {}
    }

    /**
     * Holds handles for XML resources: widget provider info, backup and data-extraction rules, and
     * network security config.
     */
    public static final class xml {
        public static int airalarm_widget_info = 0x7f110000;
        public static int backup_rules = 0x7f110001;
        public static int data_extraction_rules = 0x7f110002;
        public static int network_security_config = 0x7f110005;

        private xml() {}
    }
}
