package au.com.calrevex.foalapp;

public final class R {
    private R() {}

    public static final class array {
        public static final int notify_delay_values = 2130903041;

        private array() {}
    }

    public static final class attr {
        public static final int minLength = 2130772781;

        private attr() {}
    }

    public static final class color {
        public static final int accent = 2131099673;
        public static final int checkbox_text = 2131099700;
        public static final int grey_or_disabled = 2131099766;
        public static final int ic_launcher_background = 2131099769;
        public static final int primary = 2131100424;
        public static final int primary_dark = 2131100425;
        public static final int primary_disabled = 2131100428;
        public static final int primary_or_disabled = 2131100431;
        public static final int primary_or_grey = 2131100432;
        public static final int red = 2131100437;
        public static final int text_black = 2131100450;
        public static final int text_grey = 2131100451;
        public static final int text_grey_disabled = 2131100452;
        public static final int text_value = 2131100453;
        public static final int white_or_disabled = 2131100456;
        public static final int window_background = 2131100457;

        private color() {}
    }

    public static final class dimen {
        public static final int alert = 2131165265;
        public static final int battery_margin_card = 2131165267;
        public static final int elevation_allocate_time = 2131165333;
        public static final int horizontal_margin = 2131165379;
        public static final int horizontal_margin_card = 2131165380;
        public static final int overlay_button_height = 2131166015;
        public static final int padding_default = 2131166016;
        public static final int top_margin_input_dialog = 2131166025;
        public static final int vertical_margin = 2131166026;
        public static final int vertical_margin_card = 2131166027;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ab_add = 2131230760;
        public static final int ab_delete = 2131230761;
        public static final int ab_log = 2131230762;
        public static final int ab_settings = 2131230763;
        public static final int baseline_delete_24 = 2131230845;
        public static final int baseline_person_24 = 2131230846;
        public static final int bg_btn_video = 2131230847;
        public static final int bg_button_overlay = 2131230848;
        public static final int bg_checkbox = 2131230849;
        public static final int bg_mare_cell = 2131230850;
        public static final int bg_monitoring = 2131230851;
        public static final int bg_monitoring_active = 2131230852;
        public static final int bg_nav_header = 2131230853;
        public static final int bg_pouch = 2131230854;
        public static final int bg_welcome = 2131230855;
        public static final int ic_alarm = 2131230969;
        public static final int ic_alert = 2131230970;
        public static final int ic_battery_flat = 2131230972;
        public static final int ic_battery_full = 2131230973;
        public static final int ic_battery_high = 2131230974;
        public static final int ic_battery_low = 2131230975;
        public static final int ic_battery_med = 2131230976;
        public static final int ic_battery_none = 2131230977;
        public static final int ic_check = 2131230984;
        public static final int ic_close = 2131230987;
        public static final int ic_edit = 2131230988;
        public static final int ic_error = 2131230989;
        public static final int ic_faq = 2131230990;
        public static final int ic_foal_app = 2131230991;
        public static final int ic_horses = 2131230992;
        public static final int ic_intro_video = 2131230993;
        public static final int ic_lock_sidebar = 2131230995;
        public static final int ic_logout = 2131230996;
        public static final int ic_mare_mode = 2131231000;
        public static final int ic_mare_new = 2131231001;
        public static final int ic_mare_transfer = 2131231002;
        public static final int ic_monitoring_laying = 2131231003;
        public static final int ic_monitoring_off = 2131231004;
        public static final int ic_monitoring_on = 2131231005;
        public static final int ic_name = 2131231010;
        public static final int ic_notif_laying = 2131231011;
        public static final int ic_notif_monitoring = 2131231012;
        public static final int ic_notif_push = 2131231013;
        public static final int ic_play = 2131231014;
        public static final int ic_pouch = 2131231015;
        public static final int ic_receiver = 2131231016;
        public static final int ic_refresh = 2131231017;
        public static final int ic_share = 2131231019;
        public static final int ic_share_code = 2131231020;
        public static final int ic_shopping_cart = 2131231021;
        public static final int ic_state_off = 2131231022;
        public static final int ic_state_offline = 2131231023;
        public static final int ic_state_on = 2131231024;
        public static final int ic_sub_expiring = 2131231025;
        public static final int ic_sub_remaining = 2131231026;
        public static final int ic_switch_mode = 2131231027;
        public static final int ic_time_add = 2131231028;
        public static final int ic_torch_off = 2131231029;
        public static final int ic_torch_on = 2131231030;
        public static final int ic_video = 2131231031;
        public static final int ic_week = 2131231032;
        public static final int iphone_pouch = 2131231033;
        public static final int nav_header_photo = 2131231092;
        public static final int tutorial_thumb = 2131231110;

        private drawable() {}
    }

    public static final class id {
        public static final int action_account = 2131361844;
        public static final int action_add_mare = 2131361845;
        public static final int action_delete_mare = 2131361855;
        public static final int action_faq = 2131361857;
        public static final int action_intro_video = 2131361859;
        public static final int action_mare = 2131361860;
        public static final int action_mare_settings = 2131361861;
        public static final int action_pouch = 2131361867;
        public static final int action_receiver = 2131361868;
        public static final int action_view_log = 2131361870;
        public static final int actions = 2131361871;
        public static final int appbar = 2131361887;
        public static final int background = 2131361895;
        public static final int battery = 2131361898;
        public static final int batteryNoticeButton = 2131361899;
        public static final int card = 2131361919;
        public static final int container = 2131361942;
        public static final int decoration = 2131361961;
        public static final int drawer = 2131361986;
        public static final int drawerListener = 2131361987;
        public static final int email = 2131361997;
        public static final int icon = 2131362092;
        public static final int icon_mare_name = 2131362094;
        public static final int icon_notify_delay = 2131362095;
        public static final int input = 2131362105;
        public static final int label_mare_name = 2131362113;
        public static final int label_notify_delay = 2131362114;
        public static final int mare = 2131362127;
        public static final int name = 2131362189;
        public static final int nav_logout = 2131362190;
        public static final int navigation = 2131362191;
        public static final int password = 2131362239;
        public static final int playerView = 2131362246;
        public static final int positive = 2131362249;
        public static final int remaining_label = 2131362257;
        public static final int scrollIndicatorUp = 2131362273;
        public static final int state = 2131362321;
        public static final int submit = 2131362328;
        public static final int subscription = 2131362330;
        public static final int tabs = 2131362334;
        public static final int text = 2131362348;
        public static final int title = 2131362367;
        public static final int titleDividerNoCustom = 2131362368;
        public static final int toolbar = 2131362371;
        public static final int unallocated = 2131362383;
        public static final int value_mare_name = 2131362389;
        public static final int value_notify_delay = 2131362390;
        public static final int video_container = 2131362393;

        private id() {}
    }

    public static final class integer {
        public static final int debounce_position_millis = 2131427334;
        public static final int min_length_name = 2131427377;
        public static final int min_length_password = 2131427378;

        private integer() {}
    }

    public static final class layout {
        public static final int account = 2131558428;
        public static final int activity_action_bar = 2131558429;
        public static final int activity_navigation = 2131558430;
        public static final int activity_video_player = 2131558431;
        public static final int binding_dialog = 2131558432;
        public static final int cell_credit_pack = 2131558435;
        public static final int cell_log = 2131558436;
        public static final int cell_mare = 2131558437;
        public static final int cell_receiver = 2131558438;
        public static final int first_launch = 2131558465;
        public static final int log = 2131558468;
        public static final int login = 2131558469;
        public static final int mare_detail = 2131558475;
        public static final int mare_mode = 2131558476;
        public static final int mare_settings = 2131558477;
        public static final int mare_source_choice = 2131558478;
        public static final int mode_choice = 2131558493;
        public static final int pouch_prompt = 2131558541;
        public static final int receiver = 2131558542;
        public static final int register = 2131558543;
        public static final int reset_password = 2131558544;
        public static final int store = 2131558548;
        public static final int video_stream = 2131558550;
        public static final int view_allocate_time = 2131558551;
        public static final int view_log_tab_mare = 2131558552;
        public static final int view_log_tab_receivers = 2131558553;
        public static final int view_nav_header = 2131558554;
        public static final int view_unallocated_time = 2131558555;
        public static final int welcome = 2131558556;

        private layout() {}
    }

    public static final class menu {
        public static final int mare_detail = 2131689472;
        public static final int mare_mode = 2131689473;
        public static final int navigation = 2131689474;
        public static final int receiver = 2131689475;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class plurals {
        public static final int display_days = 2131820544;
        public static final int display_hours = 2131820545;
        public static final int display_seconds = 2131820546;
        public static final int display_weeks = 2131820547;

        private plurals() {}
    }

    public static final class raw {
        public static final int alarm = 2131886080;
        public static final int mares = 2131886084;

        private raw() {}
    }

    public static final class string {
        public static final int action_add_mare = 2131951643;
        public static final int action_continue = 2131951644;
        public static final int action_delete_mare = 2131951645;
        public static final int action_log = 2131951646;
        public static final int action_mare_settings = 2131951647;
        public static final int action_order = 2131951648;
        public static final int action_play_intro = 2131951649;
        public static final int action_send_email = 2131951650;
        public static final int action_skip = 2131951651;
        public static final int action_torch = 2131951652;
        public static final int action_view = 2131951653;
        public static final int action_view_mare = 2131951654;
        public static final int allocate_time = 2131951655;
        public static final int app_name = 2131951657;
        public static final int bar = 2131951659;
        public static final int confirm_allocate = 2131951695;
        public static final int confirm_delete = 2131951696;
        public static final int confirm_delete_account = 2131951697;
        public static final int confirm_logout = 2131951698;
        public static final int confirm_purchase = 2131951699;
        public static final int confirm_regen = 2131951700;
        public static final int confirm_removed = 2131951701;
        public static final int connecting = 2131951702;
        public static final int default_web_client_id = 2131951704;
        public static final int divider_decoration = 2131951705;
        public static final int error_add_own = 2131951707;
        public static final int error_add_unknown = 2131951708;
        public static final int error_already_added = 2131951709;
        public static final int error_audio_only = 2131951710;
        public static final int error_camera_permission = 2131951711;
        public static final int error_credentials = 2131951712;
        public static final int error_delete_own_mare = 2131951713;
        public static final int error_delete_subscription = 2131951714;
        public static final int error_delete_unknown = 2131951715;
        public static final int error_firebase = 2131951716;
        public static final int error_invalid_email = 2131951718;
        public static final int error_location_permission = 2131951719;
        public static final int error_mic_permission = 2131951720;
        public static final int error_monitoring_already_set = 2131951721;
        public static final int error_network = 2131951722;
        public static final int error_no_credit = 2131951723;
        public static final int error_no_session = 2131951724;
        public static final int error_no_time = 2131951725;
        public static final int error_no_torch = 2131951726;
        public static final int error_no_video = 2131951727;
        public static final int error_not_enough_credit = 2131951728;
        public static final int error_parse = 2131951729;
        public static final int error_removed = 2131951730;
        public static final int error_share_code = 2131951731;
        public static final int error_short_password = 2131951732;
        public static final int error_store_packs = 2131951733;
        public static final int error_tokbox = 2131951734;
        public static final int error_transfer = 2131951735;
        public static final int error_transfer_deleted = 2131951736;
        public static final int error_transfer_empty = 2131951737;
        public static final int error_unknown = 2131951738;
        public static final int error_verify_purchase = 2131951739;
        public static final int firebase_database_url = 2131951800;
        public static final int first_launch_intro = 2131951801;
        public static final int font_light = 2131951802;
        public static final int font_medium = 2131951803;
        public static final int gcm_defaultSenderId = 2131951804;
        public static final int google_api_key = 2131951805;
        public static final int google_app_id = 2131951806;
        public static final int google_crash_reporting_api_key = 2131951807;
        public static final int google_storage_bucket = 2131951808;
        public static final int grid_layoutmanager = 2131951809;
        public static final int hint_email = 2131951811;
        public static final int hint_mare_code = 2131951812;
        public static final int hint_mare_name = 2131951813;
        public static final int hint_name = 2131951814;
        public static final int hint_password = 2131951815;
        public static final int label_battery_warning = 2131951818;
        public static final int label_mare_code = 2131951819;
        public static final int label_offline_warning = 2131951820;
        public static final int linear_layoutmanager = 2131951821;
        public static final int list_no_mares = 2131951822;
        public static final int list_no_mares_detail = 2131951823;
        public static final int log_type_battery_full = 2131951824;
        public static final int log_type_battery_high = 2131951825;
        public static final int log_type_battery_low = 2131951826;
        public static final int log_type_battery_medium = 2131951827;
        public static final int log_type_battery_unknown = 2131951828;
        public static final int log_type_mare_offline = 2131951829;
        public static final int log_type_mare_online = 2131951830;
        public static final int log_type_monitoring_off = 2131951831;
        public static final int log_type_monitoring_on = 2131951832;
        public static final int log_type_position_laying = 2131951833;
        public static final int log_type_position_standing = 2131951834;
        public static final int log_type_position_unknown = 2131951835;
        public static final int log_type_share_code = 2131951836;
        public static final int log_type_unknown = 2131951837;
        public static final int login_explain = 2131951838;
        public static final int mare_transfer_alert = 2131951855;
        public static final int mode_explain_mare = 2131951878;
        public static final int mode_explain_new = 2131951879;
        public static final int mode_explain_receiver = 2131951880;
        public static final int mode_explain_transfer = 2131951881;
        public static final int mode_new = 2131951882;
        public static final int mode_receiver = 2131951883;
        public static final int mode_title_mare = 2131951884;
        public static final int mode_transfer = 2131951885;
        public static final int monitoring_label = 2131951886;
        public static final int monitoring_off = 2131951887;
        public static final int nav_account = 2131951950;
        public static final int nav_faq = 2131951951;
        public static final int nav_intro_video = 2131951952;
        public static final int nav_logout = 2131951953;
        public static final int nav_mare = 2131951954;
        public static final int nav_pouch = 2131951955;
        public static final int nav_receiver = 2131951956;
        public static final int navigation_drawer_close = 2131951957;
        public static final int navigation_drawer_open = 2131951958;
        public static final int no = 2131951959;
        public static final int not_available = 2131951960;
        public static final int notice_battery_warning = 2131951961;
        public static final int notif_content = 2131951962;
        public static final int notif_title = 2131951963;
        public static final int notification_channel_alarms = 2131951964;
        public static final int notification_channel_notifications = 2131951965;
        public static final int notification_channel_position_monitoring = 2131951966;
        public static final int off = 2131951967;
        public static final int on = 2131951968;
        public static final int project_id = 2131951974;
        public static final int prompt_pouch = 2131951975;
        public static final int prompt_store = 2131951976;
        public static final int prompt_terms = 2131951977;
        public static final int register_explain = 2131951978;
        public static final int reset_password_explain = 2131951979;
        public static final int reset_requested = 2131951980;
        public static final int section_mare_details = 2131951985;
        public static final int section_notification = 2131951986;
        public static final int setting_delete_account = 2131951987;
        public static final int setting_generate_code = 2131951988;
        public static final int setting_mare_name = 2131951989;
        public static final int setting_notify_delay = 2131951990;
        public static final int setting_regenerate_code = 2131951991;
        public static final int setting_repeat_alarm = 2131951992;
        public static final int setting_share_code = 2131951993;
        public static final int share_code = 2131951994;
        public static final int state_battery_flat = 2131951997;
        public static final int state_battery_low = 2131951998;
        public static final int state_laying = 2131951999;
        public static final int state_monitoring_off = 2131952000;
        public static final int state_normal = 2131952001;
        public static final int state_offline = 2131952002;
        public static final int switch_prompt = 2131952004;
        public static final int time_expired = 2131952005;
        public static final int time_less_than_hour = 2131952006;
        public static final int time_no_credit = 2131952007;
        public static final int time_remaining = 2131952008;
        public static final int title_account = 2131952009;
        public static final int title_confirm_allocate = 2131952010;
        public static final int title_confirm_delete = 2131952011;
        public static final int title_confirm_delete_account = 2131952012;
        public static final int title_confirm_logout = 2131952013;
        public static final int title_confirm_regen = 2131952014;
        public static final int title_error_add = 2131952015;
        public static final int title_error_camera_permission = 2131952016;
        public static final int title_error_delete = 2131952017;
        public static final int title_error_location_permission = 2131952018;
        public static final int title_error_login = 2131952019;
        public static final int title_error_mic_permission = 2131952020;
        public static final int title_error_monitoring = 2131952021;
        public static final int title_error_monitoring_already_set = 2131952022;
        public static final int title_error_network = 2131952023;
        public static final int title_error_no_credit = 2131952024;
        public static final int title_error_no_time = 2131952025;
        public static final int title_error_no_video = 2131952026;
        public static final int title_error_not_enough_credit = 2131952027;
        public static final int title_error_payment = 2131952028;
        public static final int title_error_register = 2131952029;
        public static final int title_error_removed = 2131952030;
        public static final int title_error_share_code = 2131952031;
        public static final int title_error_store_packs = 2131952032;
        public static final int title_error_transfer = 2131952033;
        public static final int title_error_unexpected = 2131952034;
        public static final int title_log = 2131952035;
        public static final int title_log_tab_mare = 2131952036;
        public static final int title_log_tab_receivers = 2131952037;
        public static final int title_login = 2131952038;
        public static final int title_mare = 2131952039;
        public static final int title_mare_code = 2131952040;
        public static final int title_mare_name = 2131952041;
        public static final int title_mare_source_choice = 2131952042;
        public static final int title_mare_transfer_alert = 2131952043;
        public static final int title_mode_choice = 2131952044;
        public static final int title_monitoring_off = 2131952045;
        public static final int title_pouch = 2131952046;
        public static final int title_prompt_allocate_time = 2131952047;
        public static final int title_prompt_laying_sensitivity = 2131952048;
        public static final int title_prompt_mare_name = 2131952049;
        public static final int title_prompt_user_name = 2131952050;
        public static final int title_receiver = 2131952051;
        public static final int title_register = 2131952052;
        public static final int title_reset_password = 2131952053;
        public static final int title_settings = 2131952054;
        public static final int title_store = 2131952055;
        public static final int title_transfer = 2131952056;
        public static final int title_transfer_confirm = 2131952057;
        public static final int title_transfer_empty = 2131952058;
        public static final int transfer_confirm = 2131952059;
        public static final int unallocated = 2131952060;
        public static final int undo = 2131952061;
        public static final int video_stats = 2131952062;
        public static final int yes = 2131952063;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int AppTheme_AlertDialog = 2132017164;
        public static final int AppTheme_AppBarOverlay = 2132017165;
        public static final int AppTheme_Button = 2132017166;
        public static final int AppTheme_CheckBox = 2132017167;
        public static final int AppTheme_CheckboxExplain = 2132017168;
        public static final int AppTheme_PopupOverlay = 2132017169;
        public static final int CardMargins = 2132017446;
        public static final int DefaultPadding = 2132017450;
        public static final int RedButton = 2132017517;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ValidatedEditText = {2130772781};
        public static final int ValidatedEditText_minLength = 0;

        private styleable() {}
    }
}
