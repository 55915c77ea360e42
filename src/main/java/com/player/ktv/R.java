package com.player.ktv;

public final class R {
    private R() {}

    public static final class anim {
        public static final int item_animation_fall_down = 0x7f01001e;
        public static final int layout_animation = 0x7f01001f;
        public static final int slide_in_bottom = 0x7f010027;
        public static final int slide_in_left = 0x7f010028;
        public static final int slide_in_right = 0x7f010029;
        public static final int slide_in_top = 0x7f01002a;
        public static final int slide_out_bottom = 0x7f01002b;
        public static final int slide_out_left = 0x7f01002c;
        public static final int slide_out_right = 0x7f01002d;
        public static final int slide_out_top = 0x7f01002e;

        private anim() {}
    }

    public static final class color {
        public static final int accent = 0x7f060019;
        public static final int black = 0x7f060022;
        public static final int black_sep = 0x7f060023;
        public static final int bottom_sheet_indicator = 0x7f060024;
        public static final int bottom_sheet_text = 0x7f060025;
        public static final int card_view_background = 0x7f060032;
        public static final int divider = 0x7f06006d;
        public static final int dlna_background = 0x7f06006e;
        public static final int ended_background_color = 0x7f06006f;
        public static final int grey = 0x7f06007d;
        public static final int ic_launcher_background = 0x7f060080;
        public static final int icon_background = 0x7f060081;
        public static final int icon_color = 0x7f060082;
        public static final int icon_color_bottom_sheet = 0x7f060083;
        public static final int icons = 0x7f060084;
        public static final int main_background = 0x7f0601c0;
        public static final int not_started_background_color = 0x7f060258;
        public static final int primary = 0x7f06025c;
        public static final int primary_dark = 0x7f06025d;
        public static final int primary_light = 0x7f060260;
        public static final int primary_text = 0x7f060263;
        public static final int secondary_text = 0x7f06026b;
        public static final int server_background_color = 0x7f060270;
        public static final int server_selected_background_color = 0x7f060271;
        public static final int server_selected_border_color = 0x7f060272;
        public static final int server_text_color = 0x7f060273;
        public static final int started_background_color = 0x7f060274;
        public static final int text_background = 0x7f06027e;
        public static final int text_color = 0x7f06027f;
        public static final int text_color_white = 0x7f060280;
        public static final int text_view_color = 0x7f060281;
        public static final int white = 0x7f060284;

        private color() {}
    }

    public static final class drawable {
        public static final int back_fast = 0x7f08007a;
        public static final int back_fast_on = 0x7f08007b;
        public static final int back_fast_selector = 0x7f08007c;
        public static final int custom_progress_bar = 0x7f080099;
        public static final int dlna_search_focused = 0x7f08009f;
        public static final int dlna_search_normal = 0x7f0800a0;
        public static final int dlna_search_selector = 0x7f0800a1;
        public static final int ended_background = 0x7f0800a2;
        public static final int exo_player_clicked_server_background = 0x7f0800db;
        public static final int exo_player_server_background = 0x7f0800dc;
        public static final int gif_loading_icon = 0x7f0800f6;
        public static final int go_fast = 0x7f0800f7;
        public static final int go_fast_on = 0x7f0800f8;
        public static final int go_fast_selector = 0x7f0800f9;
        public static final int gradient_background = 0x7f0800fc;
        public static final int grey_background = 0x7f0800fd;
        public static final int ic_action_refresh = 0x7f0800fe;
        public static final int ic_bars = 0x7f0800ff;
        public static final int ic_calendar = 0x7f080100;
        public static final int ic_dlna = 0x7f080102;
        public static final int ic_film = 0x7f080103;
        public static final int ic_fire = 0x7f080104;
        public static final int ic_forward = 0x7f080105;
        public static final int ic_home = 0x7f080106;
        public static final int ic_house = 0x7f080107;
        public static final int ic_language = 0x7f080109;
        public static final int ic_language_menu = 0x7f08010a;
        public static final int ic_last_channels = 0x7f08010b;
        public static final int ic_launcher_foreground = 0x7f08010c;
        public static final int ic_logo = 0x7f08010d;
        public static final int ic_menu = 0x7f080111;
        public static final int ic_moon = 0x7f080112;
        public static final int ic_movie = 0x7f080113;
        public static final int ic_mute_notifications = 0x7f080118;
        public static final int ic_night = 0x7f080119;
        public static final int ic_pause = 0x7f08011a;
        public static final int ic_play = 0x7f08011b;
        public static final int ic_replay = 0x7f08011c;
        public static final int ic_search = 0x7f08011d;
        public static final int ic_settings = 0x7f08011e;
        public static final int ic_share = 0x7f08011f;
        public static final int ic_sound_off = 0x7f080120;
        public static final int ic_sound_one = 0x7f080121;
        public static final int ic_time = 0x7f080122;
        public static final int ic_trending = 0x7f080123;
        public static final int ic_tv = 0x7f080124;
        public static final int image_bein_placeholder = 0x7f080126;
        public static final int image_share = 0x7f080127;
        public static final int image_website = 0x7f080128;
        public static final int img_cccam = 0x7f080129;
        public static final int img_contact = 0x7f08012a;
        public static final int img_iptv = 0x7f08012b;
        public static final int img_no_image = 0x7f08012c;
        public static final int logo_match = 0x7f08012d;
        public static final int movie_placeholder = 0x7f080140;
        public static final int next_video_button_nomal = 0x7f08014c;
        public static final int next_video_button_selected = 0x7f08014d;
        public static final int next_video_selector = 0x7f08014e;
        public static final int normal_background = 0x7f08014f;
        public static final int not_started_background = 0x7f080150;
        public static final int pause_button = 0x7f08015d;
        public static final int play_button = 0x7f08015e;
        public static final int pre_video_button_nomal = 0x7f08015f;
        public static final int pre_video_button_selected = 0x7f080160;
        public static final int pre_video_selector = 0x7f080161;
        public static final int rounded_background = 0x7f080162;
        public static final int scrubber_control_disabled_holo = 0x7f080163;
        public static final int scrubber_control_focused_holo = 0x7f080164;
        public static final int scrubber_control_normal_holo = 0x7f080165;
        public static final int scrubber_control_pressed_holo = 0x7f080166;
        public static final int scrubber_control_selector_holo = 0x7f080167;
        public static final int scrubber_primary_holo = 0x7f080168;
        public static final int scrubber_progress_horizontal_holo_dark = 0x7f080169;
        public static final int scrubber_secondary_holo = 0x7f08016a;
        public static final int scrubber_track_holo_dark = 0x7f08016b;
        public static final int splash_background = 0x7f08016c;
        public static final int started_background = 0x7f08016d;
        public static final int volume_must = 0x7f080172;
        public static final int volume_no_nomal = 0x7f080173;
        public static final int volume_no_selected = 0x7f080174;

        private drawable() {}
    }

    public static final class font {
        public static final int black = 0x7f090000;
        public static final int bold = 0x7f090001;
        public static final int medium = 0x7f090002;
        public static final int regular = 0x7f090003;

        private font() {}
    }

    public static final class id {
        public static final int actionMoviesRecyclerView = 0x7f0a0033;
        public static final int action_refresh = 0x7f0a0045;
        public static final int activity_channels_title = 0x7f0a0048;
        public static final int activity_channels_toolbar = 0x7f0a0049;
        public static final int activity_main_title = 0x7f0a004b;
        public static final int activity_main_toolbar = 0x7f0a004c;
        public static final int activity_menu_toolbar = 0x7f0a004d;
        public static final int activity_search_recycle_view = 0x7f0a004e;
        public static final int activity_search_toolbar = 0x7f0a004f;
        public static final int activity_series_title = 0x7f0a0050;
        public static final int activity_series_toolbar = 0x7f0a0051;
        public static final int appBarLayout = 0x7f0a005f;
        public static final int arabicMoviesRecyclerView = 0x7f0a0060;
        public static final int bar_layout = 0x7f0a0069;
        public static final int best_channels_item_image = 0x7f0a006f;
        public static final int best_channels_item_title = 0x7f0a0070;
        public static final int bottomBar = 0x7f0a0073;
        public static final int btn_main = 0x7f0a007f;
        public static final int button_no = 0x7f0a0082;
        public static final int button_update = 0x7f0a0083;
        public static final int button_yes = 0x7f0a0084;
        public static final int card_cccam = 0x7f0a0089;
        public static final int card_contact = 0x7f0a008a;
        public static final int card_iptv = 0x7f0a008b;
        public static final int card_language = 0x7f0a008c;
        public static final int card_night_subtitle = 0x7f0a008d;
        public static final int card_night_title = 0x7f0a008e;
        public static final int card_share_app = 0x7f0a008f;
        public static final int card_website = 0x7f0a0090;
        public static final int categoriesFragment = 0x7f0a0092;
        public static final int categories_recycle_view = 0x7f0a0093;
        public static final int category_item_image = 0x7f0a0094;
        public static final int category_item_title = 0x7f0a0095;
        public static final int channel_item_image = 0x7f0a009c;
        public static final int channel_item_title = 0x7f0a009d;
        public static final int channelsAppBarLayout = 0x7f0a009e;
        public static final int channels_recycler_view = 0x7f0a009f;
        public static final int common_channels_item_image = 0x7f0a00b3;
        public static final int common_channels_item_title = 0x7f0a00b4;
        public static final int documentaryMoviesRecyclerView = 0x7f0a00db;
        public static final int dramaMoviesRecyclerView = 0x7f0a00e4;
        public static final int englishMoviesRecyclerView = 0x7f0a00ef;
        public static final int exo_dlna = 0x7f0a00ff;
        public static final int exo_error = 0x7f0a0101;
        public static final int exo_loading_progress = 0x7f0a0109;
        public static final int exo_sound = 0x7f0a0120;
        public static final int exo_track_selection_view = 0x7f0a0126;
        public static final int fictionMoviesRecyclerView = 0x7f0a012c;
        public static final int fl_play = 0x7f0a0136;
        public static final int fl_volume = 0x7f0a0137;
        public static final int fragment_home_recycle_view_best_channels = 0x7f0a013c;
        public static final int fragment_home_recycle_view_commons_channels = 0x7f0a013d;
        public static final int fragment_matches_tab_layout = 0x7f0a013e;
        public static final int fragment_matches_view_pager = 0x7f0a013f;
        public static final int fragment_videos_tab_layout = 0x7f0a0140;
        public static final int fragment_videos_view_pager = 0x7f0a0141;
        public static final int homeFragment = 0x7f0a0155;
        public static final int horrorMoviesRecyclerView = 0x7f0a0158;
        public static final int iv_back_fast = 0x7f0a016d;
        public static final int iv_device_item = 0x7f0a016e;
        public static final int iv_go_fast = 0x7f0a016f;
        public static final int iv_mute = 0x7f0a0170;
        public static final int iv_next = 0x7f0a0171;
        public static final int iv_pause = 0x7f0a0172;
        public static final int iv_play = 0x7f0a0173;
        public static final int iv_pre = 0x7f0a0174;
        public static final int iv_volume = 0x7f0a0175;
        public static final int layout_action = 0x7f0a017a;
        public static final int layout_arabic = 0x7f0a017b;
        public static final int layout_documentary = 0x7f0a017c;
        public static final int layout_drama = 0x7f0a017d;
        public static final int layout_english = 0x7f0a017e;
        public static final int layout_fiction = 0x7f0a017f;
        public static final int layout_horror = 0x7f0a0180;
        public static final int layout_new = 0x7f0a0181;
        public static final int layout_popular = 0x7f0a0182;
        public static final int layout_romance = 0x7f0a0183;
        public static final int layout_war = 0x7f0a0184;
        public static final int linearLayout = 0x7f0a018c;
        public static final int lv_main = 0x7f0a0194;
        public static final int main_menu_menu = 0x7f0a0195;
        public static final int main_menu_search = 0x7f0a0196;
        public static final int match_champion = 0x7f0a0198;
        public static final int match_channel = 0x7f0a0199;
        public static final int match_commenter = 0x7f0a019a;
        public static final int match_extra_details_layout = 0x7f0a019c;
        public static final int match_separator_view = 0x7f0a019e;
        public static final int match_statues = 0x7f0a019f;
        public static final int match_time = 0x7f0a01a0;
        public static final int matchesFragment = 0x7f0a01a1;
        public static final int menu_menu_search = 0x7f0a01b9;
        public static final int movie_item_background = 0x7f0a01c4;
        public static final int movie_item_image = 0x7f0a01c5;
        public static final int movie_item_title = 0x7f0a01c6;
        public static final int moviesFragment = 0x7f0a01c7;
        public static final int nav_graph = 0x7f0a01e2;
        public static final int nav_host_fragment = 0x7f0a01e3;
        public static final int newMoviesRecyclerView = 0x7f0a01ef;
        public static final int notice_card = 0x7f0a01f5;
        public static final int popularMoviesRecyclerView = 0x7f0a0210;
        public static final int progress = 0x7f0a0214;
        public static final int rl_boot = 0x7f0a0222;
        public static final int romanceMoviesRecyclerView = 0x7f0a0223;
        public static final int sb_progress = 0x7f0a022a;
        public static final int sb_voice = 0x7f0a022b;
        public static final int searchAppBarActivity = 0x7f0a0233;
        public static final int search_menu_search = 0x7f0a023b;
        public static final int seriesAppBarLayout = 0x7f0a0243;
        public static final int series_category_item_background = 0x7f0a0244;
        public static final int series_category_item_image = 0x7f0a0245;
        public static final int series_category_item_title = 0x7f0a0246;
        public static final int series_category_recycler_view = 0x7f0a0247;
        public static final int series_fragment_recycler_view = 0x7f0a0248;
        public static final int series_item_background = 0x7f0a0249;
        public static final int series_item_image = 0x7f0a024a;
        public static final int series_item_label = 0x7f0a024b;
        public static final int series_item_title = 0x7f0a024c;
        public static final int serverFive = 0x7f0a024d;
        public static final int serverFour = 0x7f0a024e;
        public static final int serverOne = 0x7f0a024f;
        public static final int serverThree = 0x7f0a0250;
        public static final int serverTwo = 0x7f0a0251;
        public static final int splash_iv_logo = 0x7f0a0266;
        public static final int splash_root_layout = 0x7f0a0267;
        public static final int splash_tv_description = 0x7f0a0268;
        public static final int splash_tv_title = 0x7f0a0269;
        public static final int switch_mute_notifications = 0x7f0a0281;
        public static final int switch_night_mode = 0x7f0a0282;
        public static final int team_one_logo = 0x7f0a0291;
        public static final int team_one_name = 0x7f0a0292;
        public static final int team_two_logo = 0x7f0a0293;
        public static final int team_two_name = 0x7f0a0294;
        public static final int text_view_today_no_matches = 0x7f0a02a3;
        public static final int text_view_tomorrow_no_matches = 0x7f0a02a4;
        public static final int text_view_yesterday_no_matches = 0x7f0a02a5;
        public static final int today_matches_recycle_view = 0x7f0a02b2;
        public static final int tomorrow_matches_recycle_view = 0x7f0a02b4;
        public static final int track_selection_dialog_cancel_button = 0x7f0a02ba;
        public static final int track_selection_dialog_ok_button = 0x7f0a02bb;
        public static final int track_selection_dialog_tab_layout = 0x7f0a02bc;
        public static final int track_selection_dialog_view_pager = 0x7f0a02bd;
        public static final int trend_movie_item_background = 0x7f0a02c5;
        public static final int trend_movie_item_image = 0x7f0a02c6;
        public static final int trend_movie_item_title = 0x7f0a02c7;
        public static final int tv_current = 0x7f0a02c9;
        public static final int tv_name_item = 0x7f0a02ca;
        public static final int tv_separate = 0x7f0a02cb;
        public static final int tv_title = 0x7f0a02cc;
        public static final int tv_total = 0x7f0a02cd;
        public static final int update_dialog_title = 0x7f0a02d2;
        public static final int video_view = 0x7f0a02d7;
        public static final int warMoviesRecyclerView = 0x7f0a02e0;
        public static final int yesterday_matches_recycle_view = 0x7f0a02ec;

        private id() {}
    }

    public static final class integer {
        public static final int categories_recyclerview_rows = 0x7f0b0005;
        public static final int channels_recyclerview_rows = 0x7f0b0006;
        public static final int movies_recyclerview_rows = 0x7f0b0026;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_channels = 0x7f0d001c;
        public static final int activity_control = 0x7f0d001d;
        public static final int activity_dlna = 0x7f0d001e;
        public static final int activity_main = 0x7f0d001f;
        public static final int activity_menu = 0x7f0d0020;
        public static final int activity_player = 0x7f0d0021;
        public static final int activity_search = 0x7f0d0022;
        public static final int activity_series_category = 0x7f0d0023;
        public static final int activity_splash = 0x7f0d0024;
        public static final int category_item = 0x7f0d0039;
        public static final int channel_item = 0x7f0d003a;
        public static final int common_channels_item = 0x7f0d003b;
        public static final int custom_exo_player_control_view = 0x7f0d003d;
        public static final int fragment_categories = 0x7f0d0059;
        public static final int fragment_home = 0x7f0d005a;
        public static final int fragment_matches = 0x7f0d005b;
        public static final int fragment_movies = 0x7f0d005c;
        public static final int fragment_series = 0x7f0d005d;
        public static final int fragment_today_matches = 0x7f0d005e;
        public static final int fragment_tomorrow_matches = 0x7f0d005f;
        public static final int fragment_videos_container = 0x7f0d0060;
        public static final int fragment_yesterday_matches = 0x7f0d0061;
        public static final int item_lv_main = 0x7f0d0062;
        public static final int last_channels_item = 0x7f0d0063;
        public static final int match_item = 0x7f0d0067;
        public static final int movie_item = 0x7f0d0076;
        public static final int player_not_found_dialog = 0x7f0d00a3;
        public static final int series_category_item = 0x7f0d00a8;
        public static final int series_item = 0x7f0d00a9;
        public static final int track_selection_dialog = 0x7f0d00ba;
        public static final int trending_movie_item = 0x7f0d00bb;
        public static final int update_app_dialog = 0x7f0d00bc;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_sheet_menu = 0x7f0e0000;
        public static final int dlna_menu = 0x7f0e0001;
        public static final int main_options_menu = 0x7f0e0004;
        public static final int menu_search_menu = 0x7f0e0005;
        public static final int search_menu = 0x7f0e0006;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0001;
        public static final int ic_launcher_foreground = 0x7f0f0002;
        public static final int ic_launcher_round = 0x7f0f0003;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int navigation_graph = 0x7f100000;

        private navigation() {}
    }

    public static final class string {
        public static final int action_movies = 0x7f13001b;
        public static final int action_refresh = 0x7f13001c;
        public static final int action_settings = 0x7f13001d;
        public static final int activity_channels_title = 0x7f13001e;
        public static final int activity_intro_description_four = 0x7f13001f;
        public static final int activity_intro_description_one = 0x7f130020;
        public static final int activity_intro_description_three = 0x7f130021;
        public static final int activity_intro_description_two = 0x7f130022;
        public static final int activity_intro_title_four = 0x7f130023;
        public static final int activity_intro_title_one = 0x7f130024;
        public static final int activity_intro_title_three = 0x7f130025;
        public static final int activity_intro_title_two = 0x7f130026;
        public static final int activity_menu_cccam_generator = 0x7f130027;
        public static final int activity_menu_iptv_generator = 0x7f130028;
        public static final int activity_menu_language = 0x7f130029;
        public static final int activity_menu_languge_subtitle = 0x7f13002a;
        public static final int activity_menu_mute_notification = 0x7f13002b;
        public static final int activity_menu_mute_notification_subtitle = 0x7f13002c;
        public static final int activity_menu_night_mode = 0x7f13002d;
        public static final int activity_menu_night_mode_subtitle = 0x7f13002e;
        public static final int activity_menu_official_website = 0x7f13002f;
        public static final int activity_menu_share = 0x7f130030;
        public static final int activity_menu_title = 0x7f130031;
        public static final int activity_menu_youtube_channel = 0x7f130032;
        public static final int activity_search_title = 0x7f130033;
        public static final int all_matches_ksa = 0x7f130034;
        public static final int app_intro_back_button = 0x7f130040;
        public static final int app_intro_done_button = 0x7f130041;
        public static final int app_intro_image_content_description = 0x7f130042;
        public static final int app_intro_next_button = 0x7f130043;
        public static final int app_intro_skip_button = 0x7f130044;
        public static final int app_name = 0x7f130045;
        public static final int app_name_splash = 0x7f130046;
        public static final int app_name_translated = 0x7f130047;
        public static final int app_version = 0x7f130048;
        public static final int arabic_movies = 0x7f13004a;
        public static final int bottom_sheet_menu_channels = 0x7f13004c;
        public static final int bottom_sheet_menu_home = 0x7f13004d;
        public static final int bottom_sheet_menu_matches = 0x7f13004e;
        public static final int bottom_sheet_menu_movies = 0x7f13004f;
        public static final int contact = 0x7f130068;
        public static final int default_web_client_id = 0x7f130069;
        public static final int dlna_empty_view = 0x7f13006a;
        public static final int documentary_movies = 0x7f13006b;
        public static final int download = 0x7f13006c;
        public static final int drama_movies = 0x7f13006d;
        public static final int english_movies = 0x7f13006f;
        public static final int fiction_movies = 0x7f1300aa;
        public static final int fragment_home_last_channels = 0x7f1300ab;
        public static final int fragment_home_trending_channels = 0x7f1300ac;
        public static final int gcm_defaultSenderId = 0x7f1300ad;
        public static final int google_api_key = 0x7f1300ae;
        public static final int google_app_id = 0x7f1300af;
        public static final int google_crash_reporting_api_key = 0x7f1300b0;
        public static final int google_storage_bucket = 0x7f1300b1;
        public static final int horror_movies = 0x7f1300b4;
        public static final int info_could_not_start_activity = 0x7f1300b6;
        public static final int info_errorlist_folders = 0x7f1300b7;
        public static final int info_file = 0x7f1300b8;
        public static final int info_folder = 0x7f1300b9;
        public static final int info_items = 0x7f1300ba;
        public static final int info_no_handler = 0x7f1300bb;
        public static final int info_no_wifi = 0x7f1300bc;
        public static final int info_searching = 0x7f1300bd;
        public static final int info_still_loading = 0x7f1300be;
        public static final int kaicer_not_found_dialod_text = 0x7f1300c0;
        public static final int live_stream = 0x7f1300c1;
        public static final int loading_devices = 0x7f1300c2;
        public static final int main_menu_menu = 0x7f1300dc;
        public static final int main_menu_search_item = 0x7f1300dd;
        public static final int match_ended = 0x7f1300de;
        public static final int match_live = 0x7f1300df;
        public static final int match_not_started = 0x7f1300e0;
        public static final int match_soon = 0x7f1300e1;
        public static final int nav_fragment_categories = 0x7f13011c;
        public static final int nav_fragment_home = 0x7f13011d;
        public static final int nav_fragment_matches = 0x7f13011e;
        public static final int nav_fragment_movies = 0x7f13011f;
        public static final int navigation_drawer_close = 0x7f130120;
        public static final int navigation_drawer_open = 0x7f130121;
        public static final int new_movies = 0x7f130122;
        public static final int new_update = 0x7f130123;
        public static final int no = 0x7f130124;
        public static final int no_devices_found_click_search = 0x7f130125;
        public static final int no_internet_toast = 0x7f130126;
        public static final int no_matches_for_this_day = 0x7f130127;
        public static final int player_not_found_dialog_text = 0x7f130134;
        public static final int popular_movies = 0x7f130135;
        public static final int prepare_desc = 0x7f130136;
        public static final int prepare_title = 0x7f130137;
        public static final int project_id = 0x7f130138;
        public static final int romance_movies = 0x7f130139;
        public static final int search_menu_search_item = 0x7f130141;
        public static final int select_language_dialog = 0x7f130143;
        public static final int share_app_text = 0x7f130144;
        public static final int share_app_title = 0x7f130145;
        public static final int splash_description = 0x7f130146;
        public static final int splash_version = 0x7f130147;
        public static final int stop = 0x7f130149;
        public static final int tab_movies_fragment = 0x7f13014a;
        public static final int tab_series_fragment = 0x7f13014b;
        public static final int tab_today_matches = 0x7f13014c;
        public static final int tab_tomorrow_matches = 0x7f13014d;
        public static final int tab_yesterday_matches = 0x7f13014e;
        public static final int title_activity_channels = 0x7f13014f;
        public static final int title_activity_main = 0x7f130150;
        public static final int title_activity_menu = 0x7f130151;
        public static final int title_activity_player = 0x7f130152;
        public static final int title_activity_search = 0x7f130153;
        public static final int title_activity_splash = 0x7f130154;
        public static final int toast_error_message = 0x7f130155;
        public static final int track_selection_title = 0x7f130156;
        public static final int update = 0x7f130157;
        public static final int update_dialog_desc = 0x7f130158;
        public static final int update_dialog_instructions = 0x7f130159;
        public static final int update_dialog_title = 0x7f13015a;
        public static final int war_movies = 0x7f13015b;
        public static final int yes = 0x7f13015c;

        private string() {}
    }

    public static final class style {
        public static final int MediaController_SeekBar = 0x7f140149;
        public static final int Theme_AlKaicerTV = 0x7f1401ff;
        public static final int Theme_AlKaicerTV_Splash = 0x7f140200;
        public static final int TrackSelectionDialogThemeOverlay = 0x7f1402c9;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f160000;

        private xml() {}
    }
}
