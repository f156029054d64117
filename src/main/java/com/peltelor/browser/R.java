package com.peltelor.browser;

/** Application resources */
public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static final int pop_enter_anim = 2130772078;

        public static final int pop_exit_anim = 2130772079;

        public static final int popup_hide = 2130772082;

        public static final int popup_show = 2130772083;

    }

    public static final class array {

        private array() {}

        public static final int planets_array = 2130903041;

    }

    public static final class color {

        private color() {}

        public static final int a26_fff = 2131100182;

        public static final int a6_9a = 2131100184;

        public static final int a8080_fff = 2131100185;

        public static final int a98_fff = 2131100186;

        public static final int add_book_url_txt_color = 2131100220;

        public static final int all_background_color = 2131100221;

        public static final int await_code = 2131100225;

        public static final int b_01be55 = 2131100226;

        public static final int b_2a82e4 = 2131100227;

        public static final int b__3cd676 = 2131100228;

        public static final int b_d4191b = 2131100229;

        public static final int b_f2640c = 2131100230;

        public static final int b_fc7727 = 2131100231;

        public static final int b_ff3636 = 2131100232;

        public static final int black = 2131100249;

        public static final int black_and_white = 2131100250;

        public static final int blue = 2131100251;

        public static final int bottom_button = 2131100253;

        public static final int bottom_paging = 2131100254;

        public static final int bottom_tab_color = 2131100255;

        public static final int colorAccent = 2131100276;

        public static final int colorPrimary = 2131100277;

        public static final int colorPrimaryDark = 2131100278;

        public static final int color_error_info = 2131100283;

        public static final int color_inactive_bg = 2131100284;

        public static final int color_inactive_txt = 2131100285;

        public static final int color_selected = 2131100287;

        public static final int darkest = 2131100333;

        public static final int dimgray = 2131100381;

        public static final int f6_1b1b = 2131100411;

        public static final int f7f7 = 2131100413;

        public static final int f7f7_3838 = 2131100414;

        public static final int f8f8_3838 = 2131100416;

        public static final int feedback_background_color = 2131100421;

        public static final int fff_3838 = 2131100444;

        public static final int fff_f11 = 2131100445;

        public static final int get_code = 2131100449;

        public static final int gold = 2131100450;

        public static final int gray = 2131100451;

        public static final int hint_text = 2131100457;

        public static final int my333_a6 = 2131100552;

        public static final int popup_background_color = 2131100784;

        public static final int popup_frame_color = 2131100785;

        public static final int popup_text_color = 2131100786;

        public static final int purple_200 = 2131100844;

        public static final int purple_500 = 2131100845;

        public static final int purple_700 = 2131100846;

        public static final int quanhui = 2131100847;

        public static final int red = 2131100849;

        public static final int ripple_material_dark = 2131100851;

        public static final int ripple_material_light = 2131100852;

        public static final int scan_code_color = 2131100853;

        public static final int search_box_outline_color = 2131100854;

        public static final int search_core = 2131100855;

        public static final int setting_back = 2131100860;

        public static final int setting_background_color = 2131100861;

        public static final int sort00 = 2131100865;

        public static final int sort02 = 2131100866;

        public static final int sort03 = 2131100867;

        public static final int spinner_background_color = 2131100868;

        public static final int spinner_drop_color = 2131100869;

        public static final int spinner_select_color = 2131100870;

        public static final int tab = 2131100879;

        public static final int tab_bg_color = 2131100881;

        public static final int tab_btn_active = 2131100882;

        public static final int tab_btn_inactive = 2131100883;

        public static final int teal_200 = 2131100888;

        public static final int teal_700 = 2131100889;

        public static final int text_size_color_selected = 2131100892;

        public static final int text_size_ok_color_ = 2131100893;

        public static final int transparent = 2131100905;

        public static final int txt_color = 2131100906;

        public static final int white = 2131100917;

    }

    public static final class dimen {

        private dimen() {}

        public static final int activity_horizontal_margin = 2131165273;

        public static final int activity_vertical_margin = 2131165274;

        public static final int fab_margin = 2131165568;

        public static final int header_offset = 2131165585;

        public static final int tab_height = 2131166100;

        public static final int title_height = 2131166113;

        public static final int uc_news_header_pager_offset = 2131166126;

        public static final int uc_news_header_title_height = 2131166127;

        public static final int uc_news_header_title_init_offset = 2131166128;

        public static final int uc_news_tabs_height = 2131166129;

        public static final int xiami_title_height = 2131166130;

    }

    public static final class drawable {

        private drawable() {}

        public static final int about_ico = 2131230906;

        public static final int activity_close = 2131230922;

        public static final int activity_info = 2131230923;

        public static final int activity_red_packet = 2131230924;

        public static final int add_folder_box = 2131230925;

        public static final int add_imge = 2131230926;

        public static final int add_navigation = 2131230927;

        public static final int agreement_not_select = 2131230928;

        public static final int agreement_select = 2131230929;

        public static final int angle_bracket = 2131230934;

        public static final int angle_bracket_left = 2131230935;

        public static final int angle_bracket_left_w = 2131230936;

        public static final int angle_left = 2131230937;

        public static final int angle_right = 2131230938;

        public static final int app_boot_img = 2131230939;

        public static final int back_btn_bottom = 2131230944;

        public static final int baidu = 2131230945;

        public static final int bg_add_bookmark = 2131231200;

        public static final int bg_add_bookmark_b = 2131231201;

        public static final int bg_blue = 2131231202;

        public static final int bg_color_of_earth = 2131231204;

        public static final int bg_green = 2131231205;

        public static final int bg_iv_close = 2131231206;

        public static final int bg_iv_microphone = 2131231207;

        public static final int bg_orange = 2131231208;

        public static final int bg_red = 2131231209;

        public static final int bg_ring = 2131231210;

        public static final int bg_violet = 2131231212;

        public static final int bg_wine_red = 2131231213;

        public static final int bg_yellow = 2131231214;

        public static final int binding_succeed = 2131231215;

        public static final int bing02 = 2131231216;

        public static final int bing03 = 2131231217;

        public static final int bing03_no = 2131231218;

        public static final int biying = 2131231219;

        public static final int biz_video_list_play_icon_big = 2131231220;

        public static final int blub_normal = 2131231222;

        public static final int blub_selected = 2131231223;

        public static final int blub_w = 2131231224;

        public static final int blue_rectangle_btn = 2131231225;

        public static final int blue_ring = 2131231226;

        public static final int book_edit = 2131231227;

        public static final int book_folder = 2131231228;

        public static final int book_list_item = 2131231229;

        public static final int book_locality = 2131231230;

        public static final int book_mark = 2131231231;

        public static final int book_merge = 2131231232;

        public static final int book_on_line = 2131231233;

        public static final int book_select = 2131231234;

        public static final int bookmark = 2131231235;

        public static final int bookmark_background = 2131231236;

        public static final int bookmark_background_b = 2131231237;

        public static final int bottom_logo = 2131231240;

        public static final int bottom_tab_color = 2131231241;

        public static final int btn_refresh = 2131231250;

        public static final int bulu = 2131231253;

        public static final int clean = 2131231262;

        public static final int clock_normal = 2131231265;

        public static final int clock_normal_w = 2131231266;

        public static final int clock_selected = 2131231267;

        public static final int close_in_ring_red = 2131231268;

        public static final int completion_of_inspection = 2131231313;

        public static final int continue_download = 2131231316;

        public static final int default_ = 2131231325;

        public static final int delete = 2131231326;

        public static final int delete_image = 2131231327;

        public static final int desjtop_select = 2131231333;

        public static final int desktop = 2131231334;

        public static final int desktop_select = 2131231335;

        public static final int dl_normal = 2131231349;

        public static final int dl_normal_w = 2131231350;

        public static final int dl_selected = 2131231351;

        public static final int download_head_portrait = 2131231359;

        public static final int download_show_bg = 2131231360;

        public static final int duoyu_grep_shield = 2131231373;

        public static final int duoyu_normal_shield = 2131231374;

        public static final int duxing = 2131231375;

        public static final int duyu_community = 2131231376;

        public static final int edit_ico = 2131231377;

        public static final int enterprise_wx = 2131231388;

        public static final int feed_native_santu_item3 = 2131231392;

        public static final int feedback = 2131231394;

        public static final int feedback_image_background = 2131231395;

        public static final int file01 = 2131231399;

        public static final int file02 = 2131231400;

        public static final int file03 = 2131231401;

        public static final int file04 = 2131231402;

        public static final int forward_btn_bottom = 2131231403;

        public static final int functional_bg = 2131231404;

        public static final int functional_head_bg = 2131231405;

        public static final int functional_tool_b = 2131231406;

        public static final int get_back = 2131231407;

        public static final int grep_rectangle_btn = 2131231411;

        public static final int guide_01 = 2131231412;

        public static final int guide_02 = 2131231413;

        public static final int guide_03 = 2131231414;

        public static final int hds_icon_search = 2131231415;

        public static final int head_portrait = 2131231416;

        public static final int help01 = 2131231417;

        public static final int help02 = 2131231418;

        public static final int help03 = 2131231419;

        public static final int help_huo = 2131231420;

        public static final int history = 2131231421;

        public static final int history_label_bg_shap = 2131231422;

        public static final int home_normal = 2131231423;

        public static final int home_normal_w = 2131231424;

        public static final int home_selected = 2131231425;

        public static final int homepage = 2131231426;

        public static final int homepage_select = 2131231427;

        public static final int hot_bot_bg = 2131231428;

        public static final int hot_bot_top = 2131231429;

        public static final int ic_launcher = 2131231432;

        public static final int ic_launcher_background = 2131231433;

        public static final int img = 2131231447;

        public static final int imge_recognition = 2131231448;

        public static final int imge_recognition_select = 2131231449;

        public static final int import_helper = 2131231450;

        public static final int index_no1 = 2131231451;

        public static final int index_select1 = 2131231452;

        public static final int index_star = 2131231453;

        public static final int index_viewpage_normal_bg = 2131231454;

        public static final int index_viewpage_selected_bg = 2131231455;

        public static final int lgout_xieyi_select = 2131231458;

        public static final int loading = 2131231459;

        public static final int lock_black = 2131231460;

        public static final int lock_blue = 2131231461;

        public static final int lock_logo = 2131231462;

        public static final int lock_phone = 2131231463;

        public static final int lock_reset_pass = 2131231464;

        public static final int lock_security_code = 2131231465;

        public static final int lock_w = 2131231466;

        public static final int lock_white = 2131231467;

        public static final int login_shape = 2131231468;

        public static final int logo_with_name = 2131231469;

        public static final int logout_already_select = 2131231470;

        public static final int logout_know = 2131231471;

        public static final int logout_no_select = 2131231472;

        public static final int logout_select = 2131231473;

        public static final int magnifying_glass_ico = 2131231474;

        public static final int main_fiction = 2131231475;

        public static final int main_fiction_select = 2131231476;

        public static final int main_index = 2131231477;

        public static final int main_index_bg = 2131231478;

        public static final int main_index_select = 2131231479;

        public static final int main_menu = 2131231480;

        public static final int main_video = 2131231481;

        public static final int main_video_select = 2131231482;

        public static final int mian_index_bg = 2131231495;

        public static final int microphone = 2131231496;

        public static final int microphone_grey = 2131231497;

        public static final int mob_adicon_2x = 2131231498;

        public static final int moon_normal = 2131231499;

        public static final int moon_selected = 2131231500;

        public static final int my_bar = 2131231511;

        public static final int my_dialog_shape = 2131231512;

        public static final int my_info = 2131231513;

        public static final int my_info_show_bg = 2131231514;

        public static final int my_logout = 2131231515;

        public static final int navigation_add = 2131231561;

        public static final int navigation_mare = 2131231563;

        public static final int new_bg_logo = 2131231566;

        public static final int new_round_search_box = 2131231571;

        public static final int new_round_search_box_b = 2131231572;

        public static final int night = 2131231573;

        public static final int night_ico = 2131231574;

        public static final int no_data = 2131231575;

        public static final int no_pic = 2131231576;

        public static final int no_popup_book = 2131231577;

        public static final int no_popup_history = 2131231578;

        public static final int not_img_ico = 2131231580;

        public static final int note = 2131231581;

        public static final int note_grey = 2131231582;

        public static final int ocr_close = 2131232362;

        public static final int ok_select = 2131232363;

        public static final int ok_shape = 2131232364;

        public static final int ok_shape1 = 2131232365;

        public static final int pause_grey = 2131232368;

        public static final int pc_normal = 2131232375;

        public static final int pc_normal_w = 2131232376;

        public static final int pc_selected = 2131232377;

        public static final int personal_details = 2131232378;

        public static final int phone = 2131232379;

        public static final int pic_normal = 2131232381;

        public static final int pic_normal_w = 2131232382;

        public static final int pic_selected = 2131232383;

        public static final int plus = 2131232385;

        public static final int print = 2131232387;

        public static final int print_select = 2131232388;

        public static final int progressbar = 2131232390;

        public static final int ps_image_placeholder = 2131232435;

        public static final int qr_dialog_bg = 2131232452;

        public static final int qr_gen = 2131232453;

        public static final int qr_title = 2131232454;

        public static final int radio_button_bg = 2131232455;

        public static final int radius_b_white_border_d1_30 = 2131232456;

        public static final int radius_bule_30 = 2131232457;

        public static final int radius_f7_10 = 2131232458;

        public static final int radius_f7_30 = 2131232459;

        public static final int radius_f7_3838_4 = 2131232460;

        public static final int radius_f8_10 = 2131232461;

        public static final int radius_fff_5 = 2131232462;

        public static final int radius_white_10 = 2131232463;

        public static final int radius_white_20 = 2131232464;

        public static final int rectangle_blue_btn_bg = 2131232467;

        public static final int refresh = 2131232468;

        public static final int refresh_btn_bottom = 2131232469;

        public static final int ripple_all_background_selector = 2131232471;

        public static final int ripple_title_selector = 2131232472;

        public static final int rldownload_square_bg_gray = 2131232473;

        public static final int rounded_corner_search_box = 2131232474;

        public static final int rounded_corner_search_box_b = 2131232475;

        public static final int rs_baidu = 2131232476;

        public static final int rs_fiction = 2131232477;

        public static final int rs_film = 2131232478;

        public static final int rs_game = 2131232479;

        public static final int rs_rg = 2131232480;

        public static final int rs_toutiao = 2131232481;

        public static final int rs_weibo = 2131232482;

        public static final int scan_code = 2131232485;

        public static final int search_01 = 2131232487;

        public static final int search_arrows = 2131232488;

        public static final int search_delete = 2131232489;

        public static final int search_magnifying_glass = 2131232490;

        public static final int search_shu = 2131232491;

        public static final int search_turnoff = 2131232492;

        public static final int security_code = 2131232496;

        public static final int send_desktop = 2131232497;

        public static final int seting_btn_bottom = 2131232498;

        public static final int setting = 2131232499;

        public static final int setting_blub = 2131232500;

        public static final int setting_right = 2131232501;

        public static final int shadow = 2131232502;

        public static final int shaer_microblog = 2131232503;

        public static final int shaer_wx = 2131232504;

        public static final int shape_noraml = 2131232505;

        public static final int shape_select = 2131232508;

        public static final int share_btn = 2131232510;

        public static final int share_ding_talk = 2131232511;

        public static final int share_qq = 2131232512;

        public static final int share_show_bg = 2131232513;

        public static final int share_web = 2131232514;

        public static final int sougou = 2131232516;

        public static final int splash_exit_btn_bg = 2131232517;

        public static final int star = 2131232518;

        public static final int star_normal = 2131232519;

        public static final int star_selected = 2131232520;

        public static final int star_selector = 2131232521;

        public static final int star_w = 2131232522;

        public static final int star_webpage = 2131232523;

        public static final int star_webpage_selected = 2131232524;

        public static final int start = 2131232525;

        public static final int switch_no = 2131232527;

        public static final int switch_off = 2131232528;

        public static final int synchronization = 2131232529;

        public static final int synchronization_book = 2131232530;

        public static final int tab_background = 2131232531;

        public static final int tab_list_item_bg = 2131232537;

        public static final int tab_list_item_selected_bg = 2131232538;

        public static final int tab_more = 2131232539;

        public static final int tab_more_w = 2131232540;

        public static final int tab_selected_bg = 2131232541;

        public static final int tab_selector_bg = 2131232542;

        public static final int test1 = 2131232545;

        public static final int testing = 2131232547;

        public static final int text_delete = 2131232548;

        public static final int text_ring = 2131232549;

        public static final int text_size = 2131232550;

        public static final int text_size_b = 2131232551;

        public static final int text_size_select = 2131232552;

        public static final int textview2_bg = 2131232553;

        public static final int thumb = 2131232554;

        public static final int title_bg = 2131232555;

        public static final int tm_shape_menu_default_bg = 2131232556;

        public static final int too_study = 2131232562;

        public static final int tool_01 = 2131232563;

        public static final int tool_al = 2131232564;

        public static final int tool_batch_image_matting = 2131232565;

        public static final int tool_book_folder = 2131232566;

        public static final int tool_certificate_select = 2131232567;

        public static final int tool_code = 2131232568;

        public static final int tool_document_transition = 2131232569;

        public static final int tool_dub = 2131232570;

        public static final int tool_exchange_rate = 2131232571;

        public static final int tool_file_transition = 2131232572;

        public static final int tool_history = 2131232573;

        public static final int tool_house_loan = 2131232574;

        public static final int tool_identification_photo = 2131232575;

        public static final int tool_image_add_watermark = 2131232576;

        public static final int tool_image_cartoon = 2131232577;

        public static final int tool_image_colour = 2131232578;

        public static final int tool_image_compress = 2131232579;

        public static final int tool_image_transition = 2131232580;

        public static final int tool_is_add = 2131232581;

        public static final int tool_logo = 2131232582;

        public static final int tool_money_transition = 2131232583;

        public static final int tool_ocr = 2131232584;

        public static final int tool_pdf_on_text = 2131232585;

        public static final int tool_pdf_transition = 2131232586;

        public static final int tool_periodic_table = 2131232587;

        public static final int tool_phone_lsit = 2131232588;

        public static final int tool_print = 2131232589;

        public static final int tool_quality = 2131232590;

        public static final int tool_resume_create = 2131232591;

        public static final int tool_rmb_transition = 2131232592;

        public static final int tool_school_select = 2131232593;

        public static final int tool_text_count = 2131232594;

        public static final int tool_time = 2131232595;

        public static final int tool_traffic_violations_inquiry = 2131232596;

        public static final int tool_video_del_watermark = 2131232597;

        public static final int tool_vodel_compound = 2131232598;

        public static final int tool_watermark_add = 2131232599;

        public static final int tool_what_to_eat = 2131232600;

        public static final int tool_workday = 2131232601;

        public static final int top_sort = 2131232611;

        public static final int top_sort01 = 2131232612;

        public static final int top_sort02 = 2131232613;

        public static final int topbanner = 2131232614;

        public static final int toutiao = 2131232615;

        public static final int traceless_eye_close_black = 2131232616;

        public static final int traceless_eye_close_blue = 2131232617;

        public static final int traceless_eye_close_white = 2131232618;

        public static final int turnoff = 2131232619;

        public static final int turnoff_black = 2131232620;

        public static final int turnoff_black_w = 2131232621;

        public static final int turnoff_grey = 2131232622;

        public static final int update_ico = 2131232624;

        public static final int update_normal = 2131232625;

        public static final int update_normal_w = 2131232626;

        public static final int update_selected = 2131232627;

        public static final int user_info = 2131232628;

        public static final int video_download = 2131232629;

        public static final int video_download_select = 2131232630;

        public static final int video_download_w = 2131232631;

        public static final int view_code_black = 2131232632;

        public static final int view_code_blue = 2131232633;

        public static final int view_code_white = 2131232634;

        public static final int viewpage_normal_bg = 2131232635;

        public static final int viewpage_selected_bg = 2131232636;

        public static final int w_left = 2131232637;

        public static final int warning = 2131232638;

        public static final int web_360 = 2131232639;

        public static final int web_earth = 2131232640;

        public static final int web_f7_10 = 2131232641;

        public static final int web_link = 2131232642;

        public static final int web_share_link = 2131232643;

        public static final int web_show_bg = 2131232644;

        public static final int wgsd = 2131232647;

        public static final int window_play = 2131232649;

        public static final int window_play_select = 2131232650;

        public static final int wx_login = 2131232651;

        public static final int xback_btn_bottom = 2131232652;

        public static final int xforward_btn_bottom = 2131232653;

        public static final int xieyi_select = 2131232654;

        public static final int xrefresh_btn_bottom = 2131232655;

        public static final int xsback_btn_bottom = 2131232656;

        public static final int xseting_btn_bottom = 2131232657;

        public static final int xsforward_btn_bottom = 2131232658;

        public static final int xshare_btn = 2131232659;

        public static final int xsrefresh_btn_bottom = 2131232660;

        public static final int xsrefresh_btn_bottom_w = 2131232661;

        public static final int xsseting_btn_bottom = 2131232662;

        public static final int yuandian = 2131232667;

        public static final int yuanshen = 2131232668;

    }

    public static final class id {

        private id() {}

        public static final int ad_container = 2131296356;

        public static final int adsRl = 2131296396;

        public static final int affirm_button = 2131296397;

        public static final int affirm_password = 2131296398;

        public static final int appLogo = 2131296408;

        public static final int app_bar = 2131296409;

        public static final int app_download_container = 2131296410;

        public static final int app_name = 2131296411;

        public static final int app_ver = 2131296412;

        public static final int appsid = 2131296413;

        public static final int auth_code = 2131296418;

        public static final int auth_code_box = 2131296419;

        public static final int back_btn_bottom = 2131296429;

        public static final int back_floating_view = 2131296430;

        public static final int bar_bg = 2131296432;

        public static final int bar_title = 2131296433;

        public static final int bg_view = 2131296470;

        public static final int bhv_image = 2131296471;

        public static final int bhv_txt = 2131296472;

        public static final int bottomIcon = 2131296484;

        public static final int bottom_00first_text = 2131296486;

        public static final int bottom_bottom = 2131296487;

        public static final int bottom_container_PitLocation = 2131296490;

        public static final int bottom_container_adlogo = 2131296491;

        public static final int bottom_container_mislike = 2131296492;

        public static final int bottom_container_mislike2 = 2131296493;

        public static final int bottom_first_text = 2131296497;

        public static final int bottom_info_container = 2131296498;

        public static final int bottom_second_text = 2131296504;

        public static final int btn = 2131296517;

        public static final int btn_request = 2131296530;

        public static final int btn_share = 2131296531;

        public static final int btn_show = 2131296532;

        public static final int button = 2131296547;

        public static final int cancel_button = 2131296555;

        public static final int ccc = 2131296563;

        public static final int channel = 2131296572;

        public static final int cl = 2131296602;

        public static final int cl_bar = 2131296603;

        public static final int cl_bg = 2131296604;

        public static final int cl_has_lock = 2131296605;

        public static final int cl_has_no_lock = 2131296606;

        public static final int cl_lock_screen = 2131296607;

        public static final int close_floating_view = 2131296621;

        public static final int code = 2131296626;

        public static final int code_loading = 2131296627;

        public static final int comment_num = 2131296642;

        public static final int container = 2131296667;

        public static final int copy = 2131296680;

        public static final int cpuDataContainer = 2131296692;

        public static final int cpu_h5_view = 2131296693;

        public static final int cpu_native_ad_container = 2131296694;

        public static final int cpu_video_container = 2131296695;

        public static final int download = 2131296779;

        public static final int download_container = 2131296784;

        public static final int draw_style1_frame = 2131296798;

        public static final int draw_style1_frame2 = 2131296799;

        public static final int ed_name = 2131296807;

        public static final int ed_type = 2131296808;

        public static final int ed_url = 2131296809;

        public static final int edit_subid = 2131296811;

        public static final int edt_search = 2131296814;

        public static final int edt_title = 2131296815;

        public static final int edt_url = 2131296816;

        public static final int entirety_input_box = 2131296851;

        public static final int entirety_input_box1 = 2131296852;

        public static final int et_content = 2131296855;

        public static final int et_password = 2131296859;

        public static final int et_phone = 2131296860;

        public static final int et_title = 2131296861;

        public static final int et_url = 2131296862;

        public static final int fl_web_view_parent = 2131296904;

        public static final int forward_btn_bottom = 2131296914;

        public static final int head = 2131296946;

        public static final int head1 = 2131296947;

        public static final int head2 = 2131296948;

        public static final int head3 = 2131296949;

        public static final int head4 = 2131296950;

        public static final int head5 = 2131296951;

        public static final int head6 = 2131296952;

        public static final int head7 = 2131296953;

        public static final int heat = 2131296955;

        public static final int histoty_log = 2131296960;

        public static final int home_fragment_ll = 2131296963;

        public static final int hot_et = 2131296974;

        public static final int hot_lv = 2131296975;

        public static final int hot_search = 2131296976;

        public static final int hot_text_delete = 2131296977;

        public static final int hs01 = 2131296978;

        public static final int hs_ll = 2131296979;

        public static final int ib_01 = 2131296982;

        public static final int ib_02 = 2131296983;

        public static final int ib_03 = 2131296984;

        public static final int id_uc_news_header_pager = 2131296992;

        public static final int image_big_pic = 2131296997;

        public static final int image_cc = 2131296999;

        public static final int image_left = 2131297002;

        public static final int image_mid = 2131297003;

        public static final int image_right = 2131297005;

        public static final int images_container = 2131297009;

        public static final int index_menu = 2131297018;

        public static final int index_tab = 2131297019;

        public static final int index_viewPager = 2131297020;

        public static final int index_vp = 2131297021;

        public static final int introductory_viewPager = 2131297060;

        public static final int is_password_box = 2131297063;

        public static final int it_txt = 2131297064;

        public static final int item_hotlevel = 2131297067;

        public static final int item_icon = 2131297068;

        public static final int item_ll_title = 2131297069;

        public static final int item_menu = 2131297070;

        public static final int item_rank = 2131297071;

        public static final int item_title = 2131297072;

        public static final int item_tv = 2131297074;

        public static final int item_tv_title = 2131297075;

        public static final int iv = 2131297076;

        public static final int iv_activity = 2131297081;

        public static final int iv_ad = 2131297082;

        public static final int iv_add = 2131297083;

        public static final int iv_add_book = 2131297084;

        public static final int iv_add_tab = 2131297085;

        public static final int iv_adlogo = 2131297086;

        public static final int iv_arrows = 2131297087;

        public static final int iv_arrows_url = 2131297088;

        public static final int iv_back = 2131297089;

        public static final int iv_baidulogo = 2131297090;

        public static final int iv_binding_loading = 2131297093;

        public static final int iv_brandname = 2131297098;

        public static final int iv_check = 2131297099;

        public static final int iv_clear = 2131297100;

        public static final int iv_close = 2131297101;

        public static final int iv_content = 2131297102;

        public static final int iv_content_url = 2131297103;

        public static final int iv_continue = 2131297104;

        public static final int iv_copy = 2131297105;

        public static final int iv_del = 2131297107;

        public static final int iv_delete = 2131297108;

        public static final int iv_desc = 2131297109;

        public static final int iv_desktop = 2131297111;

        public static final int iv_download = 2131297112;

        public static final int iv_edit = 2131297113;

        public static final int iv_finish = 2131297115;

        public static final int iv_folder = 2131297117;

        public static final int iv_github = 2131297118;

        public static final int iv_head_portrait = 2131297121;

        public static final int iv_ico = 2131297122;

        public static final int iv_icon = 2131297123;

        public static final int iv_image = 2131297125;

        public static final int iv_img = 2131297127;

        public static final int iv_incognito_mode = 2131297128;

        public static final int iv_index_menu = 2131297129;

        public static final int iv_item = 2131297130;

        public static final int iv_loading = 2131297132;

        public static final int iv_location = 2131297133;

        public static final int iv_location_arrows = 2131297134;

        public static final int iv_main_fiction = 2131297136;

        public static final int iv_main_index = 2131297137;

        public static final int iv_main_video = 2131297138;

        public static final int iv_more = 2131297139;

        public static final int iv_move = 2131297140;

        public static final int iv_name = 2131297142;

        public static final int iv_night = 2131297143;

        public static final int iv_no_lock = 2131297144;

        public static final int iv_normal_shield = 2131297146;

        public static final int iv_not_img = 2131297147;

        public static final int iv_one = 2131297148;

        public static final int iv_path = 2131297149;

        public static final int iv_pause = 2131297150;

        public static final int iv_qr = 2131297156;

        public static final int iv_refresh = 2131297157;

        public static final int iv_scan = 2131297161;

        public static final int iv_scan1 = 2131297162;

        public static final int iv_search = 2131297163;

        public static final int iv_select = 2131297165;

        public static final int iv_select1 = 2131297166;

        public static final int iv_select2 = 2131297167;

        public static final int iv_select3 = 2131297168;

        public static final int iv_select4 = 2131297169;

        public static final int iv_star = 2131297172;

        public static final int iv_succeed02 = 2131297173;

        public static final int iv_succeed03 = 2131297174;

        public static final int iv_switch = 2131297175;

        public static final int iv_tab_back = 2131297176;

        public static final int iv_tab_forward = 2131297177;

        public static final int iv_title = 2131297180;

        public static final int iv_top_sort = 2131297185;

        public static final int iv_txt_shu = 2131297186;

        public static final int iv_txt_turnoff = 2131297187;

        public static final int iv_underway02 = 2131297188;

        public static final int iv_underway03 = 2131297189;

        public static final int iv_url_txt_microphone = 2131297190;

        public static final int iv_white_lock = 2131297192;

        public static final int jt = 2131297195;

        public static final int keyboard_top_view_first_txt = 2131297201;

        public static final int keyboard_top_view_fourth_txt = 2131297202;

        public static final int keyboard_top_view_second_txt = 2131297203;

        public static final int keyboard_top_view_second_txt1 = 2131297204;

        public static final int keyboard_top_view_seek_bar = 2131297205;

        public static final int keyboard_top_view_third_txt = 2131297206;

        public static final int keyboard_top_view_tip_container = 2131297207;

        public static final int line2 = 2131297244;

        public static final int line3 = 2131297245;

        public static final int line4 = 2131297246;

        public static final int linearLayout = 2131297248;

        public static final int ll = 2131297258;

        public static final int ll_about = 2131297259;

        public static final int ll_activity = 2131297260;

        public static final int ll_add = 2131297262;

        public static final int ll_add_bookmark = 2131297263;

        public static final int ll_bar_components = 2131297267;

        public static final int ll_bar_edit_model = 2131297268;

        public static final int ll_bar_edt_search = 2131297269;

        public static final int ll_bar_ico = 2131297270;

        public static final int ll_binding = 2131297271;

        public static final int ll_binding_succeed = 2131297272;

        public static final int ll_book = 2131297273;

        public static final int ll_cache = 2131297286;

        public static final int ll_cancel = 2131297287;

        public static final int ll_check = 2131297289;

        public static final int ll_check_update = 2131297290;

        public static final int ll_clear = 2131297291;

        public static final int ll_close = 2131297292;

        public static final int ll_code_source = 2131297293;

        public static final int ll_computer = 2131297294;

        public static final int ll_copy = 2131297296;

        public static final int ll_cpu = 2131297297;

        public static final int ll_data = 2131297298;

        public static final int ll_delete = 2131297299;

        public static final int ll_deleted = 2131297300;

        public static final int ll_desktop = 2131297301;

        public static final int ll_detail = 2131297302;

        public static final int ll_download_manage = 2131297303;

        public static final int ll_feedback = 2131297305;

        public static final int ll_finish = 2131297306;

        public static final int ll_get_code = 2131297307;

        public static final int ll_he = 2131297316;

        public static final int ll_head1 = 2131297317;

        public static final int ll_head2 = 2131297318;

        public static final int ll_head3 = 2131297319;

        public static final int ll_head4 = 2131297320;

        public static final int ll_head5 = 2131297321;

        public static final int ll_head6 = 2131297322;

        public static final int ll_head7 = 2131297323;

        public static final int ll_help = 2131297324;

        public static final int ll_history = 2131297325;

        public static final int ll_hotContainer = 2131297326;

        public static final int ll_ib_list = 2131297327;

        public static final int ll_images = 2131297328;

        public static final int ll_incognito_mode = 2131297329;

        public static final int ll_index = 2131297330;

        public static final int ll_jt = 2131297331;

        public static final int ll_loading = 2131297336;

        public static final int ll_locality = 2131297337;

        public static final int ll_lock_screen = 2131297338;

        public static final int ll_logout = 2131297339;

        public static final int ll_main = 2131297340;

        public static final int ll_main_fiction = 2131297341;

        public static final int ll_main_index = 2131297342;

        public static final int ll_main_video = 2131297343;

        public static final int ll_merge = 2131297344;

        public static final int ll_more = 2131297350;

        public static final int ll_name = 2131297353;

        public static final int ll_night = 2131297354;

        public static final int ll_no_data = 2131297355;

        public static final int ll_not_img = 2131297357;

        public static final int ll_official = 2131297358;

        public static final int ll_on_line = 2131297359;

        public static final int ll_one = 2131297360;

        public static final int ll_operation = 2131297361;

        public static final int ll_out = 2131297362;

        public static final int ll_phone = 2131297365;

        public static final int ll_print = 2131297367;

        public static final int ll_privacy = 2131297368;

        public static final int ll_qq_share = 2131297369;

        public static final int ll_recognition = 2131297370;

        public static final int ll_recommend = 2131297371;

        public static final int ll_request = 2131297374;

        public static final int ll_rimet = 2131297375;

        public static final int ll_search = 2131297377;

        public static final int ll_search_history = 2131297378;

        public static final int ll_search_relevance = 2131297379;

        public static final int ll_select = 2131297380;

        public static final int ll_select1 = 2131297381;

        public static final int ll_select2 = 2131297382;

        public static final int ll_select3 = 2131297383;

        public static final int ll_select4 = 2131297384;

        public static final int ll_setting = 2131297386;

        public static final int ll_share = 2131297387;

        public static final int ll_star = 2131297395;

        public static final int ll_submit = 2131297396;

        public static final int ll_suggest = 2131297397;

        public static final int ll_tab = 2131297398;

        public static final int ll_tab_back = 2131297399;

        public static final int ll_tab_forward = 2131297400;

        public static final int ll_tab_homepage = 2131297401;

        public static final int ll_tab_more = 2131297402;

        public static final int ll_tab_stack = 2131297403;

        public static final int ll_text = 2131297404;

        public static final int ll_text_size = 2131297405;

        public static final int ll_user_agreement = 2131297408;

        public static final int ll_video = 2131297410;

        public static final int ll_video_download = 2131297411;

        public static final int ll_vp = 2131297413;

        public static final int ll_weather = 2131297414;

        public static final int ll_window_play = 2131297415;

        public static final int ll_wx_share = 2131297416;

        public static final int lv_wealth = 2131297424;

        public static final int main_fl = 2131297426;

        public static final int mob_adIcon_2x = 2131297472;

        public static final int my_bar = 2131297522;

        public static final int my_menu = 2131297524;

        public static final int my_sc = 2131297525;

        public static final int my_toolbar = 2131297526;

        public static final int native_adlogo = 2131297570;

        public static final int native_author = 2131297571;

        public static final int native_baidulogo = 2131297572;

        public static final int native_brand_name = 2131297573;

        public static final int native_icon_image = 2131297574;

        public static final int native_list_view = 2131297575;

        public static final int native_main1 = 2131297576;

        public static final int native_main2 = 2131297577;

        public static final int native_main3 = 2131297578;

        public static final int native_outer_view = 2131297579;

        public static final int native_permission = 2131297580;

        public static final int native_privacy = 2131297581;

        public static final int native_publisher = 2131297582;

        public static final int native_text = 2131297583;

        public static final int native_title = 2131297584;

        public static final int native_title_container = 2131297585;

        public static final int native_version = 2131297586;

        public static final int network_img = 2131297594;

        public static final int news_title_tv = 2131297614;

        public static final int no_ad_container = 2131297617;

        public static final int no_book = 2131297618;

        public static final int no_history = 2131297620;

        public static final int novel_container = 2131297677;

        public static final int ocr_close = 2131297862;

        public static final int ocr_text = 2131297863;

        public static final int parent_block = 2131297889;

        public static final int password = 2131297891;

        public static final int password_box = 2131297892;

        public static final int pb_load = 2131297902;

        public static final int pb_speed = 2131297905;

        public static final int permission = 2131297908;

        public static final int phone = 2131297909;

        public static final int phone_box = 2131297910;

        public static final int privacy = 2131297923;

        public static final int progress = 2131297924;

        public static final int progressBar4 = 2131297925;

        public static final int publisher = 2131297950;

        public static final int pull_down_jt = 2131297951;

        public static final int re_imgResourxe = 2131297967;

        public static final int refresh_btn_bottom = 2131298018;

        public static final int refresh_layout = 2131298019;

        public static final int register = 2131298022;

        public static final int rlTemplate1 = 2131298054;

        public static final int rlTemplate3 = 2131298055;

        public static final int rl_vv = 2131298093;

        public static final int rv = 2131298107;

        public static final int rv_bookmark = 2131298108;

        public static final int rv_download_list = 2131298109;

        public static final int rv_download_video_list = 2131298110;

        public static final int rv_drag = 2131298111;

        public static final int rv_history_log = 2131298112;

        public static final int rv_image = 2131298113;

        public static final int rv_item = 2131298114;

        public static final int rv_list = 2131298115;

        public static final int rv_ocr_log = 2131298116;

        public static final int rv_tab_list = 2131298117;

        public static final int rv_text_size_list = 2131298118;

        public static final int search_box = 2131298161;

        public static final int search_engine_spinner = 2131298165;

        public static final int search_engine_spinner01 = 2131298166;

        public static final int search_relevance = 2131298170;

        public static final int searchingFragment_edt_url = 2131298174;

        public static final int select01 = 2131298179;

        public static final int select02 = 2131298180;

        public static final int select_location = 2131298183;

        public static final int seting_btn_bottom = 2131298186;

        public static final int settings = 2131298190;

        public static final int share_wb = 2131298195;

        public static final int share_wework = 2131298196;

        public static final int split_edit = 2131298263;

        public static final int status_bar = 2131298279;

        public static final int swipeLayout = 2131298307;

        public static final int t_tab = 2131298308;

        public static final int tab_layout = 2131298310;

        public static final int tablayout = 2131298312;

        public static final int tb_item_selected = 2131298326;

        public static final int tb_selected = 2131298327;

        public static final int test_recycler = 2131298334;

        public static final int text1 = 2131298336;

        public static final int text2 = 2131298337;

        public static final int text3 = 2131298338;

        public static final int text4 = 2131298339;

        public static final int text5 = 2131298340;

        public static final int text6 = 2131298341;

        public static final int text7 = 2131298342;

        public static final int textView = 2131298349;

        public static final int textView1 = 2131298350;

        public static final int textView2 = 2131298351;

        public static final int text_cpu_item = 2131298354;

        public static final int threepic_container = 2131298373;

        public static final int thumb_floating_view = 2131298374;

        public static final int title = 2131298381;

        public static final int top_text_view = 2131298440;

        public static final int tv = 2131298480;

        public static final int tv1 = 2131298481;

        public static final int tv2 = 2131298482;

        public static final int tv3 = 2131298483;

        public static final int tv4 = 2131298484;

        public static final int tv_01 = 2131298489;

        public static final int tv_02 = 2131298490;

        public static final int tv_03 = 2131298491;

        public static final int tv_actor = 2131298492;

        public static final int tv_add = 2131298502;

        public static final int tv_amount = 2131298503;

        public static final int tv_app_vision = 2131298504;

        public static final int tv_area = 2131298505;

        public static final int tv_author = 2131298507;

        public static final int tv_bar_title = 2131298510;

        public static final int tv_binding_loading = 2131298512;

        public static final int tv_bug = 2131298518;

        public static final int tv_buyDate = 2131298520;

        public static final int tv_cancel = 2131298572;

        public static final int tv_cause = 2131298573;

        public static final int tv_community = 2131298575;

        public static final int tv_completed = 2131298576;

        public static final int tv_confirm = 2131298577;

        public static final int tv_content = 2131298578;

        public static final int tv_content_assist = 2131298579;

        public static final int tv_copy = 2131298580;

        public static final int tv_current = 2131298582;

        public static final int tv_del = 2131298586;

        public static final int tv_deleted = 2131298588;

        public static final int tv_describe = 2131298591;

        public static final int tv_desktop = 2131298592;

        public static final int tv_download = 2131298593;

        public static final int tv_error_message = 2131298596;

        public static final int tv_feedback = 2131298597;

        public static final int tv_file_size = 2131298598;

        public static final int tv_finish = 2131298599;

        public static final int tv_forget = 2131298601;

        public static final int tv_get_code = 2131298602;

        public static final int tv_hint = 2131298629;

        public static final int tv_humidity = 2131298630;

        public static final int tv_img = 2131298632;

        public static final int tv_incognito_mode = 2131298633;

        public static final int tv_index_menu = 2131298634;

        public static final int tv_item_title = 2131298635;

        public static final int tv_item_url = 2131298636;

        public static final int tv_jl = 2131298638;

        public static final int tv_login = 2131298647;

        public static final int tv_logout_xy = 2131298648;

        public static final int tv_main_fiction = 2131298649;

        public static final int tv_main_index = 2131298650;

        public static final int tv_main_video = 2131298651;

        public static final int tv_name = 2131298660;

        public static final int tv_night = 2131298662;

        public static final int tv_not_img = 2131298664;

        public static final int tv_pause_txt_show = 2131298669;

        public static final int tv_phone = 2131298677;

        public static final int tv_privacy = 2131298678;

        public static final int tv_register = 2131298684;

        public static final int tv_remove_password = 2131298688;

        public static final int tv_retrieve_password = 2131298690;

        public static final int tv_rule = 2131298693;

        public static final int tv_s = 2131298696;

        public static final int tv_save = 2131298697;

        public static final int tv_scroll = 2131298698;

        public static final int tv_selected_all = 2131298700;

        public static final int tv_send_desktop = 2131298702;

        public static final int tv_set_password = 2131298704;

        public static final int tv_show_message = 2131298711;

        public static final int tv_sort = 2131298713;

        public static final int tv_speed = 2131298721;

        public static final int tv_state = 2131298722;

        public static final int tv_subid = 2131298723;

        public static final int tv_submit = 2131298724;

        public static final int tv_suggest = 2131298725;

        public static final int tv_tab = 2131298726;

        public static final int tv_temperature = 2131298727;

        public static final int tv_text = 2131298728;

        public static final int tv_text_name = 2131298729;

        public static final int tv_time = 2131298730;

        public static final int tv_title = 2131298733;

        public static final int tv_top_sort = 2131298735;

        public static final int tv_total = 2131298736;

        public static final int tv_txt = 2131298739;

        public static final int tv_type = 2131298740;

        public static final int tv_url = 2131298744;

        public static final int tv_user = 2131298745;

        public static final int tv_versions = 2131298746;

        public static final int tv_weather = 2131298750;

        public static final int tx_get_code = 2131298754;

        public static final int underway = 2131298758;

        public static final int update_time = 2131298762;

        public static final int url_box = 2131298763;

        public static final int url_txt = 2131298764;

        public static final int url_txt1 = 2131298765;

        public static final int v_line = 2131298771;

        public static final int v_www = 2131298783;

        public static final int vi_select = 2131298789;

        public static final int vi_test = 2131298790;

        public static final int video_container = 2131298792;

        public static final int video_play = 2131298794;

        public static final int video_view = 2131298798;

        public static final int view02 = 2131298799;

        public static final int view1 = 2131298800;

        public static final int viewPager = 2131298802;

        public static final int viewpager = 2131298817;

        public static final int vp = 2131298825;

        public static final int web_view = 2131298828;

        public static final int widget41_copy = 2131298833;

        public static final int widget49 = 2131298834;

        public static final int widget55 = 2131298835;

        public static final int wx = 2131298844;

    }

    public static final class layout {

        private layout() {}

        public static final int about_popup_layout = 2131492909;

        public static final int activity_about = 2131492912;

        public static final int activity_add_bookmark = 2131492913;

        public static final int activity_affirm_lgout = 2131492914;

        public static final int activity_agreement_log = 2131492915;

        public static final int activity_authentication = 2131492916;

        public static final int activity_binding_phone = 2131492917;

        public static final int activity_bookmark = 2131492918;

        public static final int activity_cause_lgout = 2131492919;

        public static final int activity_clear_cache = 2131492920;

        public static final int activity_communit = 2131492921;

        public static final int activity_creare_pass = 2131492922;

        public static final int activity_desktop = 2131492923;

        public static final int activity_download_log = 2131492924;

        public static final int activity_download_video = 2131492925;

        public static final int activity_download_view01 = 2131492926;

        public static final int activity_download_view02 = 2131492927;

        public static final int activity_edit_bookmark = 2131492928;

        public static final int activity_feedback = 2131492929;

        public static final int activity_forget = 2131492930;

        public static final int activity_forget_code = 2131492931;

        public static final int activity_functional_tool_layout = 2131492932;

        public static final int activity_guide = 2131492934;

        public static final int activity_help = 2131492935;

        public static final int activity_help_info = 2131492936;

        public static final int activity_history_log = 2131492937;

        public static final int activity_hot_bot_layout = 2131492938;

        public static final int activity_index = 2131492939;

        public static final int activity_index01 = 2131492940;

        public static final int activity_index1 = 2131492941;

        public static final int activity_individuation = 2131492942;

        public static final int activity_lock_layout = 2131492944;

        public static final int activity_lock_reset_pass = 2131492945;

        public static final int activity_lock_screen_setting = 2131492946;

        public static final int activity_locking = 2131492947;

        public static final int activity_login = 2131492948;

        public static final int activity_logout_agreement = 2131492949;

        public static final int activity_main = 2131492950;

        public static final int activity_main_02 = 2131492951;

        public static final int activity_main_2 = 2131492952;

        public static final int activity_ocr_info_log = 2131492956;

        public static final int activity_ocr_log = 2131492957;

        public static final int activity_recommend = 2131492959;

        public static final int activity_register = 2131492960;

        public static final int activity_security_check = 2131492961;

        public static final int activity_setting_list = 2131492962;

        public static final int activity_splash = 2131492963;

        public static final int activity_tab_item = 2131492964;

        public static final int activity_test4 = 2131492965;

        public static final int activity_uc_main_pager = 2131492966;

        public static final int activity_update_user = 2131492967;

        public static final int activity_user_info = 2131492968;

        public static final int activity_user_lgout = 2131492969;

        public static final int ad_dialoag_layout = 2131492972;

        public static final int add_folder_show_layout = 2131492973;

        public static final int banner = 2131492974;

        public static final int book_item_popup = 2131493030;

        public static final int book_list_popup = 2131493031;

        public static final int bookmark_item = 2131493032;

        public static final int bookmark_popup_layout = 2131493033;

        public static final int choiceness_item = 2131493035;

        public static final int choiceness_item_log = 2131493036;

        public static final int choiceness_web_activity_layout = 2131493037;

        public static final int cpu = 2131493047;

        public static final int cpu_aggregation_list_item = 2131493048;

        public static final int cpu_hot_item = 2131493049;

        public static final int cpu_hotlist = 2131493050;

        public static final int cpu_item_combox = 2131493051;

        public static final int cpu_item_download = 2131493052;

        public static final int cpu_item_onepic = 2131493053;

        public static final int cpu_item_threepics = 2131493054;

        public static final int cpu_item_video2 = 2131493055;

        public static final int cpu_list = 2131493056;

        public static final int cpu_list_h5 = 2131493057;

        public static final int cpu_native_list = 2131493058;

        public static final int cpu_native_list_item = 2131493059;

        public static final int cpu_tips = 2131493060;

        public static final int cpu_video_main = 2131493061;

        public static final int custom_add_popup = 2131493062;

        public static final int custom_bhv = 2131493063;

        public static final int custrom_tab = 2131493066;

        public static final int delete_folder_popup_layout = 2131493067;

        public static final int download02_item_log = 2131493091;

        public static final int download_manage_item = 2131493092;

        public static final int download_show_layout = 2131493093;

        public static final int download_video_item = 2131493094;

        public static final int feed_native_listview_item = 2131493095;

        public static final int feed_native_santu_item = 2131493096;

        public static final int fragment_default = 2131493098;

        public static final int fragment_test = 2131493099;

        public static final int functional_tool_item_log = 2131493100;

        public static final int functional_tool_list = 2131493101;

        public static final int guide_base_layout = 2131493103;

        public static final int guide_base_layout2 = 2131493104;

        public static final int guide_with_btn = 2131493105;

        public static final int history_item_popup = 2131493106;

        public static final int history_list_popup = 2131493107;

        public static final int history_log_item = 2131493108;

        public static final int history_popup = 2131493109;

        public static final int home_navigation_layout = 2131493111;

        public static final int home_popup_layout = 2131493112;

        public static final int hot_bot_baidu_item = 2131493113;

        public static final int hot_bot_fiction_item = 2131493114;

        public static final int hot_bot_film_item = 2131493115;

        public static final int hot_bot_game_item = 2131493116;

        public static final int hot_bot_list_ = 2131493117;

        public static final int hot_bot_rg_item = 2131493118;

        public static final int hot_bot_toutiao_item = 2131493119;

        public static final int index1_popup_layout = 2131493120;

        public static final int index2_popup_layout = 2131493121;

        public static final int index_fragment = 2131493122;

        public static final int index_popup_layout = 2131493123;

        public static final int item_history_label_layout = 2131493125;

        public static final int item_layout = 2131493126;

        public static final int item_recycler = 2131493127;

        public static final int keyboard_top_view_seek_bar_min_width = 2131493129;

        public static final int layout_icon_node = 2131493130;

        public static final int lock_binding_popup_layout = 2131493133;

        public static final int main_fiction_layout = 2131493134;

        public static final int main_fragment_layout = 2131493135;

        public static final int main_searching_fragment_layout = 2131493137;

        public static final int main_video_layout = 2131493138;

        public static final int media_activity_draw_video_full_screen = 2131493153;

        public static final int my_menu_popup_layout = 2131493187;

        public static final int navagation_popup_layout = 2131493198;

        public static final int navigation_more_layout = 2131493199;

        public static final int no_ad_view = 2131493201;

        public static final int ocr_log_item = 2131493501;

        public static final int ocr_popup_layout = 2131493502;

        public static final int privacy_agreement_show_layout = 2131493503;

        public static final int qr_share_layout = 2131493527;

        public static final int recognition_popup_layout = 2131493549;

        public static final int rv_communit_item = 2131493550;

        public static final int rv_communit_item_item = 2131493551;

        public static final int rv_communit_topic_itme = 2131493552;

        public static final int rv_feedback_log_item = 2131493553;

        public static final int rv_history_log_item = 2131493554;

        public static final int rv_navigation_log_item = 2131493555;

        public static final int search_item_loglayout = 2131493556;

        public static final int search_layout = 2131493557;

        public static final int setting_item = 2131493562;

        public static final int shaer_popup_layout = 2131493563;

        public static final int soft_keyboard_top_tool_view = 2131493564;

        public static final int spinner_item = 2131493565;

        public static final int tab_bottom_dialog = 2131493567;

        public static final int tab_item_view = 2131493568;

        public static final int tab_layout = 2131493569;

        public static final int tab_list_item = 2131493570;

        public static final int tab_text = 2131493571;

        public static final int text_size_manage_item = 2131493582;

        public static final int text_size_popup_layout = 2131493583;

        public static final int timo_header_bookmark_view = 2131493589;

        public static final int tool_item = 2131493591;

        public static final int tool_item_log = 2131493592;

        public static final int tool_popup = 2131493593;

        public static final int update_book_popup_layout = 2131493594;

        public static final int user_logout_popup_layout = 2131493595;

        public static final int v_add_bookmark = 2131493596;

        public static final int video_display = 2131493597;

        public static final int x5_video_display = 2131493601;

    }

    public static final class menu {

        private menu() {}

        public static final int bookmark_item_menu = 2131558400;

    }

    public static final class mipmap {

        private mipmap() {}

        public static final int angle_bracket = 2131623936;

        public static final int angle_bracket_left = 2131623937;

        public static final int bulb = 2131623938;

        public static final int clock = 2131623939;

        public static final int clock_normal = 2131623940;

        public static final int download = 2131623941;

        public static final int edit_ico = 2131623942;

        public static final int ic_adlogo_fe = 2131623943;

        public static final int ic_launcher = 2131623944;

        public static final int ic_launcher1 = 2131623945;

        public static final int ic_launcher_round = 2131623946;

        public static final int logo = 2131623947;

        public static final int magnifying_glass_ico = 2131623948;

        public static final int microphone = 2131623949;

        public static final int microphone_grey = 2131623950;

        public static final int moon = 2131623951;

        public static final int star = 2131623952;

        public static final int star_selected = 2131623953;

        public static final int tab_more = 2131623954;

        public static final int turnoff_black = 2131623955;

        public static final int turnoff_grey = 2131623956;

        public static final int xiami_header = 2131623957;

        public static final int xiami_title = 2131623958;

        public static final int xsrefresh_btn_bottom = 2131623959;

    }

    public static final class string {

        private string() {}

        public static final int add_to_bookmark = 2131820573;

        public static final int app_name = 2131820575;

        public static final int behavior_contents = 2131820681;

        public static final int behavior_main_header = 2131820682;

        public static final int behavior_sample_title = 2131820683;

        public static final int behavior_uc_header_pager = 2131820684;

        public static final int behavior_uc_news_tab = 2131820685;

        public static final int behavior_uc_title = 2131820686;

        public static final int behavior_xiami_comment = 2131820687;

        public static final int behavior_xiami_title = 2131820688;

        public static final int cancel = 2131820697;

        public static final int confirm = 2131820750;

        public static final int currentVersion = 2131820763;

        public static final int duoyu_introduction = 2131820781;

        public static final int duoyu_safe_browser = 2131820782;

        public static final int fast_safe_browsing_much_welfare = 2131820796;

        public static final int first_fragment_label = 2131820801;

        public static final int has_lock = 2131820804;

        public static final int hello_first_fragment = 2131820805;

        public static final int hello_second_fragment = 2131820806;

        public static final int home_page = 2131820808;

        public static final int ic_add = 2131820811;

        public static final int ic_close = 2131820812;

        public static final int ic_drive_file = 2131820813;

        public static final int ic_email = 2131820814;

        public static final int ic_folder = 2131820815;

        public static final int ic_keyboard_arrow_down = 2131820816;

        public static final int ic_keyboard_arrow_left = 2131820817;

        public static final int ic_keyboard_arrow_right = 2131820818;

        public static final int ic_laptop = 2131820819;

        public static final int ic_photo = 2131820820;

        public static final int ic_photo_album = 2131820821;

        public static final int ic_photo_library = 2131820822;

        public static final int immediately_lock = 2131820824;

        public static final int immediately_lock_screen = 2131820825;

        public static final int lock_password = 2131820837;

        public static final int next = 2131820899;

        public static final int no_lock_txt = 2131820900;

        public static final int one = 2131821386;

        public static final int password_error = 2131821389;

        public static final int password_no_match_pls_retype = 2131821390;

        public static final int pls_enter_password = 2131821424;

        public static final int pls_repeat_enter_password = 2131821425;

        public static final int pls_verify_password = 2131821426;

        public static final int previous = 2131821429;

        public static final int refresh_view = 2131821536;

        public static final int remove_lock_password = 2131821537;

        public static final int scan_to_view_this_web = 2131821538;

        public static final int search_or_input_txt = 2131821540;

        public static final int second_fragment_label = 2131821541;

        public static final int setting = 2131821542;

        public static final int share = 2131821543;

        public static final int star_webpage = 2131821544;

        public static final int start_experience = 2131821545;

        public static final int title_activity_download_log = 2131821555;

        public static final int verify_fail_pls_retype = 2131821568;

        public static final int voice_input = 2131821574;

    }

    public static final class style {

        private style() {}

        public static final int AppTheme = 2131886090;

        public static final int Assist_Style = 2131886091;

        public static final int ProgressBar = 2131886697;

        public static final int TabTextSize = 2131886736;

        public static final int Theme_AppTheme_TranslucentStatusBar = 2131886854;

        public static final int Theme_AppTheme_TranslucentStatusBar_AppBarOverlay = 2131886855;

        public static final int Theme_AppTheme_TranslucentStatusBar_NoActionBar = 2131886856;

        public static final int Theme_AppTheme_TranslucentStatusBar_PopupOverlay = 2131886857;

        public static final int Theme_Browser = 2131886858;

        public static final int TranslucentStatusBar = 2131886963;

        public static final int TranslucentTheme = 2131886964;

        public static final int TreeNodeStyleCustom = 2131886966;

        public static final int popup_anim_style = 2131887213;

    }

    public static final class xml {

        private xml() {}

        public static final int backup_rules = 2132017152;

        public static final int data_extraction_rules = 2132017154;

        public static final int file_paths = 2132017155;

        public static final int provider_paths = 2132017156;

    }

}
