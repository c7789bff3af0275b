package com.branelia.kingdoms.BD;

public final class R {
    public static final class anim {
        public static final int back_scale=0x7f040000;
        public static final int dk_iamgeview_rotate=0x7f040001;
        public static final int ebpay_dismiss_dialog_anim=0x7f040002;
        public static final int ebpay_show_dialog_anim=0x7f040003;
        public static final int ebpay_slide_from_left=0x7f040004;
        public static final int ebpay_slide_from_right=0x7f040005;
        public static final int ebpay_slide_to_left=0x7f040006;
        public static final int ebpay_slide_to_right=0x7f040007;
        public static final int front_scale=0x7f040008;
        public static final int gradually_fade=0x7f040009;
        public static final int gradually_hide=0x7f04000a;
        public static final int grow_from_bottom=0x7f04000b;
        public static final int grow_from_bottomleft_to_topright=0x7f04000c;
        public static final int grow_from_bottomright_to_topleft=0x7f04000d;
        public static final int grow_from_top=0x7f04000e;
        public static final int grow_from_topleft_to_bottomright=0x7f04000f;
        public static final int grow_from_topright_to_bottomleft=0x7f040010;
        public static final int push_left_in=0x7f040011;
        public static final int push_left_out=0x7f040012;
        public static final int push_right_in=0x7f040013;
        public static final int push_right_out=0x7f040014;
        public static final int radar=0x7f040015;
        public static final int rail=0x7f040016;
        public static final int shade_top=0x7f040017;
        public static final int shrink_from_bottom=0x7f040018;
        public static final int shrink_from_bottomleft_to_topright=0x7f040019;
        public static final int shrink_from_bottomright_to_topleft=0x7f04001a;
        public static final int shrink_from_top=0x7f04001b;
        public static final int shrink_from_topleft_to_bottomright=0x7f04001c;
        public static final int shrink_from_topright_to_bottomleft=0x7f04001d;
        public static final int skill_anim=0x7f04001e;
        public static final int slide_in=0x7f04001f;
        public static final int slide_out=0x7f040020;
        public static final int sm_bank_info_scale=0x7f040021;
        public static final int sm_cycle_7=0x7f040022;
        public static final int sm_image_scale=0x7f040023;
        public static final int sm_popup_enter=0x7f040024;
        public static final int sm_popup_exit=0x7f040025;
        public static final int sm_shake=0x7f040026;
        public static final int tieba_adp_down_to_up=0x7f040027;
        public static final int tieba_adp_up_to_down=0x7f040028;
        public static final int tieba_arrow_down_to_up=0x7f040029;
        public static final int tieba_arrow_up_to_down=0x7f04002a;
        public static final int tieba_big_image_anim=0x7f04002b;
        public static final int tieba_custom_menu_close=0x7f04002c;
        public static final int tieba_custom_menu_open=0x7f04002d;
        public static final int tieba_frs_browser_enter=0x7f04002e;
        public static final int tieba_no_effect=0x7f04002f;
        public static final int tieba_pb_exit_anim=0x7f040030;
        public static final int tieba_refresh_rotate=0x7f040031;
        public static final int tieba_sub_pb_enter=0x7f040032;
    }
    public static final class array {
        public static final int age=0x7f0b0004;
        public static final int anhui_province_item=0x7f0b0037;
        public static final int aomen_province_item=0x7f0b004c;
        public static final int beijin_province_item=0x7f0b002c;
        public static final int blood=0x7f0b0002;
        public static final int chongqing_province_item=0x7f0b0041;
        public static final int city1=0x7f0b0007;
        public static final int city10=0x7f0b0010;
        public static final int city11=0x7f0b0011;
        public static final int city12=0x7f0b0012;
        public static final int city13=0x7f0b0013;
        public static final int city14=0x7f0b0014;
        public static final int city15=0x7f0b0015;
        public static final int city16=0x7f0b0016;
        public static final int city17=0x7f0b0017;
        public static final int city18=0x7f0b0018;
        public static final int city19=0x7f0b0019;
        public static final int city2=0x7f0b0008;
        public static final int city20=0x7f0b001a;
        public static final int city21=0x7f0b001b;
        public static final int city22=0x7f0b001c;
        public static final int city23=0x7f0b001d;
        public static final int city24=0x7f0b001e;
        public static final int city25=0x7f0b001f;
        public static final int city26=0x7f0b0020;
        public static final int city27=0x7f0b0021;
        public static final int city28=0x7f0b0022;
        public static final int city29=0x7f0b0023;
        public static final int city3=0x7f0b0009;
        public static final int city30=0x7f0b0024;
        public static final int city31=0x7f0b0025;
        public static final int city32=0x7f0b0026;
        public static final int city33=0x7f0b0027;
        public static final int city34=0x7f0b0028;
        public static final int city35=0x7f0b0029;
        public static final int city4=0x7f0b000a;
        public static final int city5=0x7f0b000b;
        public static final int city6=0x7f0b000c;
        public static final int city7=0x7f0b000d;
        public static final int city8=0x7f0b000e;
        public static final int city9=0x7f0b000f;
        public static final int fujian_province_item=0x7f0b0038;
        public static final int gansu_province_item=0x7f0b0047;
        public static final int generation=0x7f0b0003;
        public static final int guangdong_province_item=0x7f0b003e;
        public static final int guangxi_province_item=0x7f0b003f;
        public static final int guizhou_province_item=0x7f0b0043;
        public static final int hainan_province_item=0x7f0b0040;
        public static final int heibei_province_item=0x7f0b002e;
        public static final int heilongjiang_province_item=0x7f0b0033;
        public static final int henan_province_item=0x7f0b003b;
        public static final int hongkong_province_item=0x7f0b004b;
        public static final int hubei_province_item=0x7f0b003c;
        public static final int hunan_province_item=0x7f0b003d;
        public static final int jiangsu_province_item=0x7f0b0035;
        public static final int jiangxi_province_item=0x7f0b0039;
        public static final int jilin_province_item=0x7f0b0032;
        public static final int liaoning_province_item=0x7f0b0031;
        public static final int linxia_province_item=0x7f0b0049;
        public static final int marriage=0x7f0b0005;
        public static final int neimenggu_province_item=0x7f0b0030;
        public static final int payeco_month=0x7f0b002a;
        public static final int province=0x7f0b0006;
        public static final int province_item=0x7f0b002b;
        public static final int qinghai_province_item=0x7f0b0048;
        public static final int sex=0x7f0b0000;
        public static final int shandong_province_item=0x7f0b003a;
        public static final int shanghai_province_item=0x7f0b0034;
        public static final int shanxi1_province_item=0x7f0b002f;
        public static final int shanxi2_province_item=0x7f0b0046;
        public static final int sichuan_province_item=0x7f0b0042;
        public static final int style=0x7f0b0001;
        public static final int taiwan_province_item=0x7f0b004d;
        public static final int tianjin_province_item=0x7f0b002d;
        public static final int xinjiang_province_item=0x7f0b004a;
        public static final int xizang_province_item=0x7f0b0045;
        public static final int yunnan_province_item=0x7f0b0044;
        public static final int zhejiang_province_item=0x7f0b0036;
    }
    public static final class attr {
        public static final int adpFooterDurationTime=0x7f01002d;
        public static final int adpFooterNeedRefreshDelta=0x7f01002a;
        public static final int adpHeaderDurationTime=0x7f01002c;
        public static final int adpHeaderHeight=0x7f01002b;
        public static final int adpHeaderNeedRefreshDelta=0x7f010029;
        public static final int adpMode=0x7f010028;
        public static final int autoHide=0x7f010037;
        public static final int centered=0x7f010009;
        public static final int count=0x7f010038;
        public static final int debugDraw=0x7f010003;
        public static final int defaultImage=0x7f010024;
        public static final int direction=0x7f01002e;
        public static final int drawable=0x7f010035;
        public static final int empty_view=0x7f010033;
        public static final int faceHeight=0x7f010026;
        public static final int faceWidth=0x7f010025;
        public static final int horizontalSpacing=0x7f010000;
        public static final int layout_horizontalSpacing=0x7f010005;
        public static final int layout_newLine=0x7f010004;
        public static final int layout_verticalSpacing=0x7f010006;
        public static final int lineSpacing=0x7f010021;
        public static final int linkColor=0x7f010020;
        public static final int maxImageHeight=0x7f010023;
        public static final int maxImageWidth=0x7f010022;
        public static final int max_height=0x7f01002f;
        public static final int orientation=0x7f010002;
        public static final int refresher_content=0x7f010032;
        public static final int refresher_head=0x7f010031;
        public static final int segmentMargin=0x7f01001c;
        public static final int selectedColor=0x7f01000a;
        public static final int selector=0x7f010036;
        public static final int spacing=0x7f010034;
        public static final int strokeWidth=0x7f01000b;
        public static final int switchMinWidth=0x7f010014;
        public static final int switchPadding=0x7f010015;
        public static final int switchStyle=0x7f01000d;
        public static final int switchTextAppearance=0x7f010013;
        public static final int textAllCaps=0x7f01001b;
        public static final int textColor=0x7f01001f;
        public static final int textColorHighlight=0x7f010018;
        public static final int textColorHint=0x7f010019;
        public static final int textColorLink=0x7f01001a;
        public static final int textOff=0x7f010011;
        public static final int textOn=0x7f010010;
        public static final int textPadding=0x7f01001d;
        public static final int textSize=0x7f01001e;
        public static final int textStyle=0x7f010016;
        public static final int threshold_height=0x7f010030;
        public static final int thumb=0x7f01000e;
        public static final int thumbTextPadding=0x7f010012;
        public static final int track=0x7f01000f;
        public static final int typeface=0x7f010017;
        public static final int unselectedColor=0x7f01000c;
        public static final int verticalSpacing=0x7f010001;
        public static final int videoImage=0x7f010027;
        public static final int vpiIconPageIndicatorStyle=0x7f010007;
        public static final int vpiTabPageIndicatorStyle=0x7f010008;
    }
    public static final class color {
        public static final int bdp_pager_sliding_background_tab_pressed = 2131230720;
        public static final int bdp_white = 2131230721;
        public static final int bdp_black = 2131230722;
        public static final int bdp_transparent = 2131230723;
        public static final int bdp_dark_gray = 2131230724;
        public static final int bdp_deep_gray = 2131230725;
        public static final int bdp_gray = 2131230726;
        public static final int bdp_light_gray = 2131230727;
        public static final int bdp_gray_blue = 2131230729;
        public static final int bdp_deep_blue = 2131230728;
        public static final int bdp_blue = 2131230730;
        public static final int bdp_orange = 2131230731;
        public static final int bdp_red = 2131230732;
        public static final int bdp_rice_white = 2131230733;
        public static final int bdp_lighter_gray = 2131230734;
        public static final int bdp_bg = 2131230735;
        public static final int bdp_color_333333 = 2131230736;
        public static final int bdp_color_ff3300 = 2131230737;
        public static final int bdp_color_999999 = 2131230738;
        public static final int bdp_color_fdf2db = 2131230739;
        public static final int bdp_gamesdk_white = 2131230740;
        public static final int bdp_color_666666 = 2131230741;
        public static final int bdp_color_000000 = 2131230742;
        public static final int bdp_color_orangeyellow = 2131230743;
        public static final int bdp_color_custom_hotline = 2131230744;
        public static final int bdp_color_account_name = 2131230745;
        public static final int bdp_color_account_balance = 2131230746;
        public static final int bdp_paycenter_color_61B11F = 2131230747;
        public static final int bdp_color_f08f1e = 2131230748;
        public static final int bdp_color_text_hint = 2131230749;
        public static final int dk_transparent = 2131230750;
        public static final int dk_gamesdk_white = 2131230751;
        public static final int dk_gamesdk_black = 2131230752;
        public static final int dk_gamesdk_orange = 2131230753;
        public static final int dk_gamesdk_yellow = 2131230754;
        public static final int dk_gamesdk_gray = 2131230755;
        public static final int dk_bg = 2131230756;
        public static final int dk_color_000000 = 2131230757;
        public static final int dk_color_333333 = 2131230758;
        public static final int dk_color_cc3300 = 2131230759;
        public static final int dk_color_999999 = 2131230760;
        public static final int dk_color_666666 = 2131230761;
        public static final int dk_color_d0d0d0 = 2131230762;
        public static final int dk_color_c0c1c2 = 2131230763;
        public static final int dk_color_2764af = 2131230764;
        public static final int dk_color_5c5c5c = 2131230765;
        public static final int dk_color_838383 = 2131230766;
        public static final int dk_color_fdf2db = 2131230767;
        public static final int dk_color_0066cc = 2131230768;
        public static final int dk_color_ff3300 = 2131230769;
        public static final int dk_color_f6f6f6 = 2131230770;
        public static final int dk_color_9c9c9c = 2131230771;
        public static final int dk_color_61B11F = 2131230773;
        public static final int dk_color_fd711d = 2131230774;
        public static final int dk_color_e38c04 = 2131230772;
        public static final int dk_color_ff6e04 = 2131230775;
        public static final int dk_color_CEF6FE = 2131230776;
        public static final int dk_color_6e6e6e = 2131230778;
        public static final int dk_color_a9a9a9 = 2131230777;
        public static final int dk_color_e40112 = 2131230780;
        public static final int dk_color_ffffff = 2131230779;
        public static final int dk_color_787878 = 2131230781;
        public static final int dk_color_ffa312 = 2131230782;
        public static final int dk_color_f84852 = 2131230783;
        public static final int dk_color_2472d2 = 2131230784;
        public static final int dk_color_abc5e3 = 2131230785;
        public static final int dk_color_2f2f2f = 2131230786;
        public static final int dk_color_217ac7 = 2131230787;
        public static final int dk_color_b06b05 = 2131230788;
        public static final int dk_color_f08f1e = 2131230789;
        public static final int dk_color_207ae8 = 2131230790;
        public static final int dk_color_dddddd = 2131230791;
        public static final int dk_color_fbc000 = 2131230792;
        public static final int dk_color_eeeeee = 2131230793;
        public static final int dk_message_button_color_press = 2131230794;
        public static final int dk_message_button_color_normal = 2131230795;
        public static final int vpi__background_holo_dark = 2131230796;
        public static final int vpi__background_holo_light = 2131230797;
        public static final int vpi__bright_foreground_holo_dark = 2131230798;
        public static final int vpi__bright_foreground_holo_light = 2131230799;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131230800;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131230801;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131230802;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131230803;
        public static final int ebpay_black_transparent = 2131230804;
        public static final int ebpay_white = 2131230805;
        public static final int ebpay_black = 2131230806;
        public static final int ebpay_toast_bg = 2131230807;
        public static final int ebpay_gray = 2131230808;
        public static final int ebpay_gray2 = 2131230809;
        public static final int ebpay_gray3 = 2131230810;
        public static final int ebpay_gray4 = 2131230811;
        public static final int ebpay_gray_pressed = 2131230812;
        public static final int ebpay_window_bg = 2131230813;
        public static final int ebpay_title_bg = 2131230814;
        public static final int ebpay_red = 2131230815;
        public static final int ebpay_transparent = 2131230816;
        public static final int ebpay_order_bg = 2131230817;
        public static final int ebpay_6c = 2131230818;
        public static final int ebpay_list_ffe09f = 2131230819;
        public static final int ebpay_login_btn_pressed = 2131230820;
        public static final int ebpay_bule_divider_color = 2131230821;
        public static final int ebpay_translucence_color = 2131230822;
        public static final int ebpay_gray_divider_line_color = 2131230823;
        public static final int ebpay_blue = 2131230824;
        public static final int ebpay_scroll_bar = 2131230825;
        public static final int ebpay_bg_blue = 2131230827;
        public static final int ebpay_color_333333 = 2131230826;
        public static final int ebpay_link_blue = 2131230828;
        public static final int ebpay_text_red = 2131230829;
        public static final int ebpay_text_blue = 2131230830;
        public static final int ebpay_text_blue2 = 2131230831;
        public static final int ebpay_text_normal = 2131230832;
        public static final int ebpay_text_normal2 = 2131230833;
        public static final int ebpay_text_hint = 2131230834;
        public static final int ebpay_text_333333 = 2131230835;
        public static final int ebpay_text_6992d7 = 2131230836;
        public static final int ebpay_text_link_nomal = 2131230837;
        public static final int ebpay_text_link_hover = 2131230838;
        public static final int ebpay_text_black1 = 2131230839;
        public static final int ebpay_fp_text_gray = 2131230841;
        public static final int ebpay_text_orange = 2131230842;
        public static final int ebpay_click_text_color = 2131230981;
        public static final int aipay_text_orange = 2131230840;
        public static final int transparent_background = 2131230959;
        public static final int dialog_transparent_background = 2131230960;
        public static final int battle_result = 2131230958;
        public static final int k7_color1 = 2131230935;
        public static final int k7_color2 = 2131230936;
        public static final int k7_color3 = 2131230937;
        public static final int k7_color4 = 2131230938;
        public static final int k7_color5 = 2131230939;
        public static final int k7_color6 = 2131230940;
        public static final int k7_color7 = 2131230941;
        public static final int k7_color8 = 2131230942;
        public static final int k7_color9 = 2131230943;
        public static final int k7_color10 = 2131230944;
        public static final int k7_color11 = 2131230945;
        public static final int k7_color12 = 2131230946;
        public static final int k7_color13 = 2131230947;
        public static final int k7_color14 = 2131230948;
        public static final int k7_color15 = 2131230949;
        public static final int k7_color16 = 2131230950;
        public static final int k7_color17 = 2131230951;
        public static final int k7_color18 = 2131230952;
        public static final int k7_color19 = 2131230953;
        public static final int k7_color20 = 2131230954;
        public static final int k7_color21 = 2131230955;
        public static final int k7_color22 = 2131230956;
        public static final int k7_color_fief_scroll = 2131230957;
        public static final int green = 2131230961;
        public static final int input_title = 2131230962;
        public static final int input_hint = 2131230963;
        public static final int input_edit_hint = 2131230964;
        public static final int input_edit_content = 2131230965;
        public static final int user_hint = 2131230966;
        public static final int khaki = 2131230891;
        public static final int deep_blue = 2131230892;
        public static final int header_title_black = 2131230893;
        public static final int tab_font = 2131230967;
        public static final int query_list_even_bg = 2131230968;
        public static final int query_list_odd_bg = 2131230969;
        public static final int query_list_item_1 = 2131230970;
        public static final int query_list_item_2 = 2131230971;
        public static final int query_list_item_3 = 2131230972;
        public static final int query_list_item_4 = 2131230973;
        public static final int dk_suspension_text_color_selector = 2131230978;
        public static final int dk_vpi_dark_theme = 2131230979;
        public static final int dk_vpi_light_theme = 2131230980;
        public static final int back_button_normal = 2131230974;
        public static final int back_button_focus = 2131230976;
        public static final int back_button_shadow_normal = 2131230975;
        public static final int back_button_shadow_focus = 2131230977;
        public static final int badge_selector = 2131230895;
        public static final int recharge_bg = 2131230918;
        public static final int recharge_line = 2131230919;
        public static final int recharge_card = 2131230920;
        public static final int dark_brown = 2131230921;
        public static final int gamble_bg = 2131230922;
        public static final int mission_detail_line = 2131230923;
        public static final int list_bg2 = 2131230924;
        public static final int line_green = 2131230925;
        public static final int line_yellow = 2131230926;
        public static final int line_fief = 2131230927;
        public static final int black = 2131230928;
        public static final int war_blue = 2131230930;
        public static final int war_violet = 2131230931;
        public static final int hkakik = 2131230932;
        public static final int gray_light = 2131230933;
        public static final int line = 2131230934;
        public static final int half_black = 2131230929;
        public static final int self = 2131230908;
        public static final int dark_green = 2131230909;
        public static final int girl = 2131230907;
        public static final int boy = 2131230906;
        public static final int map_cover = 2131230905;
        public static final int gray = 2131230904;
        public static final int red = 2131230903;
        public static final int trans_gray = 2131230902;
        public static final int transparent = 2131230901;
        public static final int use_special_normal = 2131230898;
        public static final int use_special_pressed = 2131230899;
        public static final int use_special_disable = 2131230900;
        public static final int checkin_button_grey = 2131230894;
        public static final int blue = 2131230890;
        public static final int tieba_blue = 2131230844;
        public static final int grey = 2131230880;
        public static final int widget_back = 2131230885;
        public static final int widget_button_back = 2131230896;
        public static final int widget_button_border = 2131230897;
        public static final int darkbrown = 2131230888;
        public static final int list_item_black = 2131230886;
        public static final int list_item_deep_grey = 2131230887;
        public static final int list_item_grey = 2131230889;
        public static final int bg = 2131230917;
        public static final int chat_to_title = 2131230912;
        public static final int chat_from_title = 2131230913;
        public static final int chat_to = 2131230914;
        public static final int chat_from = 2131230915;
        public static final int light_yellow = 2131230916;
        public static final int common = 2131230911;
        public static final int silver = 2131230910;
        public static final int result_grey = 2131230882;
        public static final int white = 2131230879;
        public static final int tieba_white = 2131230845;
        public static final int tieba_blue_day_2 = 2131230866;
        public static final int dark = 2131230881;
        public static final int divider = 2131230884;
        public static final int border = 2131230883;
        public static final int tieba_red = 2131230843;
        public static final int tieba_more_text_color = 2131230846;
        public static final int tieba_black = 2131230847;
        public static final int tieba_gray = 2131230854;
        public static final int tieba_more_color = 2131230855;
        public static final int tieba_text_hint_color = 2131230856;
        public static final int tieba_reg_font_color = 2131230857;
        public static final int tieba_tab_hightlight_text_color = 2131230858;
        public static final int tieba_tab_text_color = 2131230859;
        public static final int tieba_read_thread_color = 2131230860;
        public static final int tieba_editimage_bar_bg = 2131230848;
        public static final int tieba_editimage_bg = 2131230849;
        public static final int tieba_login_bg_color = 2131230850;
        public static final int tieba_write_color = 2131230851;
        public static final int tieba_write_hint_color = 2131230852;
        public static final int tieba_backgroundcolor = 2131230853;
        public static final int tieba_gray_3 = 2131230869;
        public static final int tieba_gray_day_2 = 2131230867;
        public static final int tieba_gray_day_3 = 2131230868;
        public static final int tieba_list_pressed_color_day = 2131230870;
        public static final int tieba_flist_item_color_even_day = 2131230871;
        public static final int tieba_flist_text_color_day = 2131230872;
        public static final int tieba_flist_selected_text_color_day = 2131230873;
        public static final int tieba_title_text_color = 2131230874;
        public static final int tieba_title_btn_disabled_text_color = 2131230875;
        public static final int tieba_title_btn_normal_text_color = 2131230876;
        public static final int tieba_btn_disabled_text_color = 2131230877;
        public static final int tieba_btn_normal_text_color = 2131230878;
        public static final int tieba_search_text_title = 2131230862;
        public static final int tieba_search_text_content = 2131230863;
        public static final int tieba_search_text_forum = 2131230864;
        public static final int tieba_pb_more_color = 2131230865;
        public static final int tieba_text_white_selector_color = 2131230991;
        public static final int tieba_text_black_white_color = 2131230988;
        public static final int tieba_text_blue_white_color = 2131230990;
        public static final int tieba_text_blue_selector_color = 2131230989;
        public static final int tieba_main_bottom_button_color = 2131230985;
        public static final int tieba_pb_more_text_color = 2131230986;
        public static final int tieba_common_image_btn_color = 2131230983;
        public static final int tieba_frs_good_text_color = 2131230984;
        public static final int tieba_btn_text_color = 2131230982;
        public static final int tieba_beautify_rotate_tab_unchecked_color = 2131230861;
        public static final int tieba_title_btn_text_color = 2131230992;
        public static final int tieba_post_image_btn_color = 2131230987;
    }
    public static final class dimen {
        public static final int ebpay_dimen_20dp = 2131165232;
        public static final int ebpay_dimen_30dp = 2131165233;
        public static final int ebpay_text_size_12 = 2131165241;
        public static final int ebpay_text_size_15 = 2131165240;
        public static final int ebpay_text_size_18 = 2131165239;
        public static final int ebpay_text_size_20 = 2131165238;
        public static final int ebpay_text_size_25 = 2131165237;
        public static final int ebpay_key_height = 2131165242;
        public static final int ebpay_fast_max_width = 2131165243;
        public static final int ebpay_logo_width = 2131165244;
        public static final int ebpay_logo_height = 2131165245;
        public static final int index_width = 2131165247;
        public static final int bd_wallet_withdraw_tip_width = 2131165246;
        public static final int ad_image_width = 2131165248;
        public static final int ad_image_height = 2131165249;
        public static final int iamge_icon_width_height = 2131165250;
        public static final int adp_head_need_refresh_delta = 2131165251;
        public static final int adp_foot_need_refresh_delta = 2131165252;
        public static final int adp_head_view_height = 2131165253;
        public static final int my_state_height = 2131165254;
        public static final int user_state_height = 2131165255;
        public static final int location_addressbar_height = 2131165256;
        public static final int group_title_height = 2131165257;
        public static final int friend_item_height = 2131165258;
        public static final int signle_line_item_height = 2131165259;
        public static final int notify_item_height = 2131165260;
        public static final int notify_icon_margin = 2131165296;
 
        public static final int add_content_height = 2131165261;
        public static final int empty_view_height = 2131165262;
        public static final int event_detail_info_height = 2131165263;
        public static final int venue_title_height = 2131165264;
        public static final int append_more_height = 2131165265;
        public static final int quick_actions_bar_height = 2131165266;


        public static final int login_input_back_width = 2131165267;
        public static final int login_input_back_height = 2131165268;
        public static final int login_input_width = 2131165269;
        public static final int login_input_height = 2131165270;
        public static final int small_user_icon_width = 2131165271;
        public static final int small_user_icon_height = 2131165272;
        public static final int big_user_icon_width = 2131165273;
        public static final int big_user_icon_height = 2131165274;
        public static final int category_icon_width = 2131165275;
        public static final int category_icon_height = 2131165276;
        public static final int user_pointer_margin = 2131165292;

        public static final int long_button_margin = 2131165295;
        public static final int detail_box_left = 2131165297;
        public static final int detail_box_top = 2131165298;
        public static final int detail_box_bottom = 2131165299;
      		
        public static final int ebpay_line_margin_20 = 2131165228;
        public static final int ebpay_line_margin_10 = 2131165229;
        public static final int ebpay_line_margin_15 = 2131165230;
        public static final int ebpay_title_heigth = 2131165231;
        public static final int ebpay_bt_height = 2131165234;
        public static final int ebpay_white_line_height = 2131165235;
        public static final int ebpay_white_line_height_2_more = 2131165236;
        public static final int ebpay_dialog_width =2131165184;
        public static final int ebpay_dialog_img_width = 2131165185;
        public static final int ebpay_dialog_img_height = 2131165186;

        public static final int bd_wallet_contact_name_width =2131165187;
        public static final int ebpay_order_padding_top =2131165188;
        public static final int ebpay_order_padding_bottom =2131165189;
        public static final int ebpay_order_text_pitch =2131165190;
        public static final int bdp_dialog_width_offset =2131165191;
        public static final int bdp_account_welcome_top =2131165192;
        public static final int bdp_account_autocomplete_drop_height =2131165193;
        public static final int bdp_account_activity_land_padding =2131165194;
        public static final int bdp_paycenter_text_size_10_sp =2131165195;
        public static final int bdp_paycenter_text_size_12_sp =2131165196;
        public static final int bdp_paycenter_text_size_14_sp =2131165197;
        public static final int bdp_paycenter_text_size_16_sp =2131165198;
        public static final int bdp_paycenter_text_size_24_dp =2131165201;
        public static final int bdp_paycenter_text_size_48_dp =2131165202;
        public static final int bdp_paycenter_text_size_12_dp =2131165200;
        public static final int bdp_paycenter_text_size_8_dp =2131165199;
        public static final int bdp_paycenter_input_edit_text_left_padding =2131165203;
        public static final int bdp_paycenter_credit_card_choose_margin =2131165204;
        public static final int titlebar_text_size = 2131165205;
        public static final int text_size_6_dp = 2131165206;
        public static final int text_size_10_sp = 2131165209;
        public static final int text_size_8_dp = 2131165208;
        public static final int text_size_8_sp = 2131165207;
        public static final int text_size_10_dp = 2131165217;
        public static final int text_size_12_dp = 2131165218;
        public static final int text_size_14_dp = 2131165219;
        public static final int text_size_16_dp = 2131165220;
        public static final int text_size_18_dp = 2131165221;
        public static final int text_size_20_dp = 2131165222;
        public static final int text_size_22_dp = 2131165223;
        public static final int text_size_24_dp = 2131165224;
        public static final int text_size_26_dp = 2131165225;
        public static final int text_size_36_dp = 2131165226;
        public static final int text_size_40_dp = 2131165227;
        public static final int text_size_12_sp = 2131165210;
        public static final int text_size_14_sp = 2131165211;
        public static final int text_size_16_sp = 2131165212;
        public static final int text_size_18_sp = 2131165213;
        public static final int text_size_20_sp = 2131165214;
        public static final int text_size_22_sp = 2131165215;
        public static final int text_size_24_sp = 2131165216;

        //badges
        public static final int badge_width = 2131165278;
        public static final int badge_height = 2131165277;
        public static final int checkin_button_width = 2131165280;
        public static final int checkin_button_height = 2131165279;
        public static final int badges_button_width = 2131165282;
        public static final int badges_button_height = 2131165281;
        public static final int small_button_width = 2131165287;
        public static final int small_button_height = 2131165288;
        public static final int long_button1_width = 2131165283;
        public static final int long_button1_height = 2131165284;
        public static final int long_button2_width = 2131165285;
        public static final int long_button2_height = 2131165286;
        public static final int category_margin = 2131165294;
        public static final int big_user_icon_margin = 2131165293;
        public static final int user_icon_margin = 2131165291;
        public static final int accept_button_width = 2131165290;
        public static final int accept_button_height = 2131165289;
        public static final int title_size = 2131165303;
        public static final int address_size = 2131165304;
        public static final int distance_size = 2131165305;
        public static final int category_icon_padding = 2131165306;
        public static final int current_person_icon_padding = 2131165308;
        public static final int address_margin_bottom = 2131165307;
        
        //widget
        public static final int widget_left_padding = 2131165302;
        public static final int widget_top_padding = 2131165301;
        public static final int widget_margin = 2131165300;

        public static final int widget_corner = 2131165309;
        public static final int login_margin = 2131165310;
        public static final int login_input_margin = 2131165311;
        
        public static final int bottom_tab_font_size = 2131165313;
        public static final int bottom_tab_padding_up = 2131165314;       
        public static final int bottom_tab_padding_drawable = 2131165315;
        public static final int switch_logo_bottom_padding = 2131165316;
        public static final int button_height = 2131165312;
        public static final int input_height = 2131165327;
   
		public static final int payeco_smaller_textsize = 2131165328;		
		public static final int payeco_small_textsize = 2131165329;
		public static final int payeco_middle_textsize = 2131165331;
		public static final int payeco_large_textsize = 2131165332;
		public static final int payeco_larger_textsize = 2131165333;
		
		public static final int payeco_normal_textsize = 2131165330;
		public static final int payeco_button_textsize = 2131165334;
		public static final int payeco_pw_textsize = 2131165335;
		public static final int payeco_pwkeyboard_button_textsize = 2131165336;
		public static final int payeco_pwkeyboard_toast_textsize = 2131165337;
		
		public static final int textsize1 = 2131165322;
		public static final int textsize2 = 2131165323;
		public static final int textsize3 = 2131165324;
		public static final int textsize4 = 2131165325;
		public static final int textsize5 = 2131165326;
		public static final int padding_small = 2131165319;
		public static final int padding_medium = 2131165320;
		public static final int padding_large = 2131165321;

        //Base margin and padding

        public static final int activity_horizontal_margin = 2131165317;
        public static final int activity_vertical_margin = 2131165318;
    }
    public static final class drawable {
        public static final int a_1 = 2130837504;
        public static final int a_boder = 2130837505;
        public static final int a_boder_bttom = 2130837506;
        public static final int a_boder_left = 2130837507;
        public static final int a_boder_right = 2130837508;
        public static final int act = 2130837509;
        public static final int act_content = 2130837510;
        public static final int act_content2 = 2130837511;
        public static final int act_content3 = 2130837512;
        public static final int act_hell = 2130837513;
        public static final int act_hell_sel = 2130837514;
        public static final int act_nightmare = 2130837515;
        public static final int act_nightmare_sel = 2130837516;
        public static final int act_normal = 2130837517;
        public static final int act_normal_sel = 2130837518;
        public static final int act_pass = 2130837519;
        public static final int add = 2130837520;
        public static final int add_devour = 2130837521;
        public static final int add_friend = 2130837522;
        public static final int advancedbtn = 2130837523;
        public static final int alert_content_bg = 2130837524;
        public static final int alipay_info = 2130837525;
        public static final int alipay_infoicon = 2130837526;
        public static final int alipay_line = 2130837527;
        public static final int alipay_line3 = 2130837528;
        public static final int alipay_title_bg = 2130837529;
        public static final int all_btn = 2130837530;
        public static final int anim_blink = 2130837531;
        public static final int anim_light = 2130837532;
        public static final int announce_boder_right = 2130837533;
        public static final int announce_border_left = 2130837534;
        public static final int archor_small = 2130837535;
        public static final int arena_line = 2130837536;
        public static final int arm = 2130837537;
        public static final int arm_bottom_bg = 2130837538;
        public static final int arm_enhance_1 = 2130837539;
        public static final int arm_enhance_10 = 2130837540;
        public static final int arm_enhance_2 = 2130837541;
        public static final int arm_enhance_4 = 2130837542;
        public static final int army_icon_yuezhilieshou = 2130837543;
        public static final int army_img_yuezhilieshou = 2130837544;
        public static final int arrow_text_bg = 2130837545;
        public static final int attack = 2130837546;
        public static final int attack_icon = 2130837547;
        public static final int award_icon = 2130837548;
        public static final int back = 2130837549;
        public static final int baidu_logo = 2130837550;
        public static final int battle = 2130837551;
        public static final int battle_bg = 2130837552;
        public static final int battle_emo = 2130837553;
        public static final int battle_failed_desc = 2130837554;
        public static final int battle_failed_icon1 = 2130837555;
        public static final int battle_failed_icon2 = 2130837556;
        public static final int battle_failed_icon3 = 2130837557;
        public static final int battle_huodong = 2130837558;
        public static final int battle_lose = 2130837559;
        public static final int battle_lueduo = 2130837560;
        public static final int battle_map = 2130837561;
        public static final int battle_notice_img = 2130837562;
        public static final int battle_result_info_bg = 2130837563;
        public static final int battle_skill_bg = 2130837564;
        public static final int battle_state_attack = 2130837565;
        public static final int battle_state_defend = 2130837566;
        public static final int battle_state_reinforce = 2130837567;
        public static final int battle_state_reinforce_attack = 2130837568;
        public static final int battle_state_reinforce_defend = 2130837569;
        public static final int battle_win = 2130837570;
        public static final int battle_zhanling = 2130837571;
        public static final int bd_wallet_action_bar_back_normal = 2130837572;
        public static final int bd_wallet_action_bar_back_pressed = 2130837573;
        public static final int bd_wallet_arrow_down = 2130837574;
        public static final int bd_wallet_arrow_up = 2130837575;
        public static final int bd_wallet_balance_info_default = 2130837576;
        public static final int bd_wallet_balance_info_hover = 2130837577;
        public static final int bd_wallet_balance_info_selector = 2130837578;
        public static final int bd_wallet_bottom_1 = 2130837579;
        public static final int bd_wallet_bottom_1_hover = 2130837580;
        public static final int bd_wallet_bottom_1_none = 2130837581;
        public static final int bd_wallet_button_bg = 2130837582;
        public static final int bd_wallet_fp_bg_input_normal = 2130837583;
        public static final int bd_wallet_fp_bg_input_tip = 2130837584;
        public static final int bd_wallet_fp_delete = 2130837585;
        public static final int bd_wallet_fp_delete_normal = 2130837586;
        public static final int bd_wallet_fp_delete_pressed = 2130837587;
        public static final int bd_wallet_info = 2130837588;
        public static final int bd_wallet_info_btn_selector = 2130837589;
        public static final int bd_wallet_info_hover = 2130837590;
        public static final int bd_wallet_neg_btn_bg = 2130837591;
        public static final int bd_wallet_neg_btn_normal = 2130837592;
        public static final int bd_wallet_neg_btn_pressed = 2130837593;
        public static final int bd_wallet_to_be_certified = 2130837594;
        public static final int bdp_account_icon_fold1 = 2130837595;
        public static final int bdp_account_icon_fold2 = 2130837596;
        public static final int bdp_account_icon_fold_selector = 2130837597;
        public static final int bdp_account_icon_login_account = 2130837598;
        public static final int bdp_account_icon_login_pass = 2130837599;
        public static final int bdp_account_icon_one_key_register = 2130837600;
        public static final int bdp_account_icon_qq1 = 2130837601;
        public static final int bdp_account_icon_qq2 = 2130837602;
        public static final int bdp_account_icon_qq_selector = 2130837603;
        public static final int bdp_account_icon_renren1 = 2130837604;
        public static final int bdp_account_icon_renren2 = 2130837605;
        public static final int bdp_account_icon_renren_selector = 2130837606;
        public static final int bdp_account_icon_sina1 = 2130837607;
        public static final int bdp_account_icon_sina2 = 2130837608;
        public static final int bdp_account_icon_sina_selector = 2130837609;
        public static final int bdp_account_icon_txweibo1 = 2130837610;
        public static final int bdp_account_icon_txweibo2 = 2130837611;
        public static final int bdp_account_icon_txweibo_selector = 2130837612;
        public static final int bdp_account_icon_unfold1 = 2130837613;
        public static final int bdp_account_icon_unfold2 = 2130837614;
        public static final int bdp_account_icon_unfold_selector = 2130837615;
        public static final int bdp_account_icon_username_register = 2130837616;
        public static final int bdp_account_icon_verifycode_refresh1 = 2130837617;
        public static final int bdp_account_icon_verifycode_refresh2 = 2130837618;
        public static final int bdp_account_icon_verifycode_refresh_selector = 2130837619;
        public static final int bdp_account_lin_account_pass = 2130837620;
        public static final int bdp_account_logo_baidu1 = 2130837621;
        public static final int bdp_account_logo_baidu2 = 2130837622;
        public static final int bdp_account_logo_baidu_selector = 2130837623;
        public static final int bdp_account_logo_by1 = 2130837624;
        public static final int bdp_account_logo_by2 = 2130837625;
        public static final int bdp_account_logo_by_selector = 2130837626;
        public static final int bdp_account_logo_dk1 = 2130837627;
        public static final int bdp_account_logo_dk2 = 2130837628;
        public static final int bdp_account_logo_dk_selector = 2130837629;
        public static final int bdp_account_tip_btn_bottom = 2130837630;
        public static final int bdp_amazing_column_rounded = 2130837631;
        public static final int bdp_amazing_column_rounded1 = 2130837632;
        public static final int bdp_amazing_column_rounded2 = 2130837633;
        public static final int bdp_amazing_column_rounded_half = 2130837634;
        public static final int bdp_amazing_column_rounded_half1 = 2130837635;
        public static final int bdp_amazing_column_rounded_half2 = 2130837636;
        public static final int bdp_amazing_column_rounded_half_down = 2130837637;
        public static final int bdp_amazing_column_rounded_half_down1 = 2130837638;
        public static final int bdp_amazing_column_rounded_half_down2 = 2130837639;
        public static final int bdp_amazing_column_square = 2130837640;
        public static final int bdp_amazing_list_loading_bg = 2130837641;
        public static final int bdp_amazing_loading_progress = 2130837642;
        public static final int bdp_anim_loading_small_blue = 2130837643;
        public static final int bdp_anim_loading_small_blue_001 = 2130837644;
        public static final int bdp_anim_loading_small_blue_002 = 2130837645;
        public static final int bdp_anim_loading_small_blue_003 = 2130837646;
        public static final int bdp_anim_loading_small_blue_004 = 2130837647;
        public static final int bdp_anim_loading_small_blue_005 = 2130837648;
        public static final int bdp_anim_loading_small_blue_006 = 2130837649;
        public static final int bdp_anim_loading_small_blue_007 = 2130837650;
        public static final int bdp_anim_loading_small_blue_008 = 2130837651;
        public static final int bdp_anim_loading_small_blue_009 = 2130837652;
        public static final int bdp_anim_loading_small_blue_010 = 2130837653;
        public static final int bdp_anim_loading_small_blue_011 = 2130837654;
        public static final int bdp_anim_loading_small_blue_012 = 2130837655;
        public static final int bdp_bg_gray_round = 2130837656;
        public static final int bdp_bg_pay_icon_mark_discount = 2130837657;
        public static final int bdp_bg_pay_icon_mark_rebate = 2130837658;
        public static final int bdp_bg_pay_icon_mark_recommend = 2130837659;
        public static final int bdp_bg_pay_order_list_unfold = 2130837660;
        public static final int bdp_bg_white_border_blue = 2130837661;
        public static final int bdp_bg_white_round = 2130837662;
        public static final int bdp_btn_blue_selector = 2130837663;
        public static final int bdp_btn_gray_selector = 2130837664;
        public static final int bdp_btn_pay_order_list_gray1 = 2130837665;
        public static final int bdp_btn_pay_order_list_gray2 = 2130837666;
        public static final int bdp_btn_pay_order_list_gray_selector = 2130837667;
        public static final int bdp_btn_yellow_selector = 2130837668;
        public static final int bdp_column_square_blue = 2130837669;
        public static final int bdp_column_square_normal = 2130837670;
        public static final int bdp_drop_black_down = 2130837671;
        public static final int bdp_drop_black_up = 2130837672;
        public static final int bdp_horizontal_line = 2130837673;
        public static final int bdp_icon_checkbox_checked = 2130837674;
        public static final int bdp_icon_checkbox_selector = 2130837675;
        public static final int bdp_icon_checkbox_unchecked = 2130837676;
        public static final int bdp_icon_close1 = 2130837677;
        public static final int bdp_icon_close2 = 2130837678;
        public static final int bdp_icon_close_selector = 2130837679;
        public static final int bdp_icon_del1 = 2130837680;
        public static final int bdp_icon_del2 = 2130837681;
        public static final int bdp_icon_del_selector = 2130837682;
        public static final int bdp_icon_logo_default = 2130837683;
        public static final int bdp_icon_password_show = 2130837684;
        public static final int bdp_icon_password_unshow = 2130837685;
        public static final int bdp_icon_pay_order_list_fail = 2130837686;
        public static final int bdp_icon_pay_order_list_have_more = 2130837687;
        public static final int bdp_icon_pay_order_list_init = 2130837688;
        public static final int bdp_icon_pay_order_list_success = 2130837689;
        public static final int bdp_icon_pay_order_list_triangle = 2130837690;
        public static final int bdp_icon_pay_result_fail = 2130837691;
        public static final int bdp_icon_pay_result_success = 2130837692;
        public static final int bdp_icon_smile = 2130837693;
        public static final int bdp_icon_text_clear1 = 2130837694;
        public static final int bdp_icon_text_clear2 = 2130837695;
        public static final int bdp_icon_text_clear_selector = 2130837696;
        public static final int bdp_line_pay_order_list_divider = 2130837697;
        public static final int bdp_pager_sliding_background_tab = 2130837698;
        public static final int bdp_paycenter_amount_no_selected_bg = 2130837699;
        public static final int bdp_paycenter_amount_selected_bg = 2130837700;
        public static final int bdp_paycenter_bg_dialog = 2130837701;
        public static final int bdp_paycenter_bg_dialog_alert = 2130837702;
        public static final int bdp_paycenter_bg_loading = 2130837703;
        public static final int bdp_paycenter_bg_other_pay_press = 2130837704;
        public static final int bdp_paycenter_bg_pay_enough = 2130837705;
        public static final int bdp_paycenter_bg_pay_no_enough = 2130837706;
        public static final int bdp_paycenter_bg_white_border_gray = 2130837707;
        public static final int bdp_paycenter_btn_01_normal = 2130837708;
        public static final int bdp_paycenter_btn_01_pressed = 2130837709;
        public static final int bdp_paycenter_btn_02_disable = 2130837710;
        public static final int bdp_paycenter_btn_02_normal = 2130837711;
        public static final int bdp_paycenter_btn_02_pressed = 2130837712;
        public static final int bdp_paycenter_btn_back_selector = 2130837713;
        public static final int bdp_paycenter_btn_bank_normal = 2130837714;
        public static final int bdp_paycenter_btn_bank_pressed = 2130837715;
        public static final int bdp_paycenter_btn_bank_selector = 2130837716;
        public static final int bdp_paycenter_btn_big_normal = 2130837717;
        public static final int bdp_paycenter_btn_big_pressed = 2130837718;
        public static final int bdp_paycenter_btn_card_big_selector = 2130837719;
        public static final int bdp_paycenter_btn_close_selector = 2130837720;
        public static final int bdp_paycenter_btn_dialog_close_selector = 2130837721;
        public static final int bdp_paycenter_btn_enough_pay_selector = 2130837722;
        public static final int bdp_paycenter_btn_other_selector = 2130837723;
        public static final int bdp_paycenter_btn_pay_cancel_selector = 2130837724;
        public static final int bdp_paycenter_btn_pay_selector = 2130837725;
        public static final int bdp_paycenter_btn_yellow_normal = 2130837726;
        public static final int bdp_paycenter_btn_yellow_pressed = 2130837727;
        public static final int bdp_paycenter_checkbox = 2130837728;
        public static final int bdp_paycenter_checkbox_baidubean_selector = 2130837729;
        public static final int bdp_paycenter_checkbox_checked = 2130837730;
        public static final int bdp_paycenter_checkbox_unchecked = 2130837731;
        public static final int bdp_paycenter_coupon_bg = 2130837732;
        public static final int bdp_paycenter_coupon_bg1 = 2130837733;
        public static final int bdp_paycenter_coupon_bg2 = 2130837734;
        public static final int bdp_paycenter_dialog_bottom_bg = 2130837735;
        public static final int bdp_paycenter_dialog_dot_bg = 2130837736;
        public static final int bdp_paycenter_divider = 2130837737;
        public static final int bdp_paycenter_edittext_selector = 2130837738;
        public static final int bdp_paycenter_editview_pay_focused = 2130837739;
        public static final int bdp_paycenter_editview_pay_normal = 2130837740;
        public static final int bdp_paycenter_frame_bg = 2130837741;
        public static final int bdp_paycenter_ic_announcement = 2130837742;
        public static final int bdp_paycenter_ic_back_normal = 2130837743;
        public static final int bdp_paycenter_ic_back_press = 2130837744;
        public static final int bdp_paycenter_ic_check_baidubean_checked = 2130837745;
        public static final int bdp_paycenter_ic_check_baidubean_normal = 2130837746;
        public static final int bdp_paycenter_ic_credit_card_bank_l = 2130837747;
        public static final int bdp_paycenter_ic_credit_card_bank_p = 2130837748;
        public static final int bdp_paycenter_ic_credit_card_code = 2130837749;
        public static final int bdp_paycenter_ic_credit_card_date = 2130837750;
        public static final int bdp_paycenter_ic_credit_card_tip = 2130837751;
        public static final int bdp_paycenter_ic_dialog_close_normal = 2130837752;
        public static final int bdp_paycenter_ic_dialog_close_pressed = 2130837753;
        public static final int bdp_paycenter_ic_dialog_dot = 2130837754;
        public static final int bdp_paycenter_ic_goods_border = 2130837755;
        public static final int bdp_paycenter_ic_loading = 2130837756;
        public static final int bdp_paycenter_ic_loading1 = 2130837757;
        public static final int bdp_paycenter_ic_network_info = 2130837758;
        public static final int bdp_paycenter_ic_off_normal = 2130837759;
        public static final int bdp_paycenter_ic_off_pressed = 2130837760;
        public static final int bdp_paycenter_icon_item_arrow = 2130837761;
        public static final int bdp_paycenter_img_91bi = 2130837762;
        public static final int bdp_paycenter_img_baifubao = 2130837763;
        public static final int bdp_paycenter_img_caifutong = 2130837764;
        public static final int bdp_paycenter_img_chongzhika = 2130837765;
        public static final int bdp_paycenter_img_credit = 2130837766;
        public static final int bdp_paycenter_img_kubi = 2130837767;
        public static final int bdp_paycenter_img_mo9 = 2130837768;
        public static final int bdp_paycenter_img_yinhangka = 2130837769;
        public static final int bdp_paycenter_img_youxika = 2130837770;
        public static final int bdp_paycenter_img_zhifubao = 2130837771;
        public static final int bdp_paycenter_landscape_left_bg_info = 2130837772;
        public static final int bdp_paycenter_loading_progress = 2130837773;
        public static final int bdp_paycenter_logo = 2130837774;
        public static final int bdp_paycenter_logo_baidu = 2130837775;
        public static final int bdp_paycenter_progress_loading_anim = 2130837776;
        public static final int bdp_paycenter_scrollbar = 2130837777;
        public static final int bdp_paycenter_scrollbar_gray = 2130837778;
        public static final int bdp_paycenter_selector_info = 2130837779;
        public static final int bdp_paycenter_title_bg = 2130837780;
        public static final int bdp_paycenter_title_bg_web = 2130837781;
        public static final int bdp_paycenter_top_info_bg_file = 2130837782;
        public static final int bdp_paycenter_top_info_bottom_bg = 2130837783;
        public static final int bdp_paycenter_top_info_bottom_bg_file = 2130837784;
        public static final int bdp_paycenter_web_bg = 2130837785;
        public static final int bdp_progress_loading = 2130837786;
        public static final int bdp_progress_loading_xml = 2130837787;
        public static final int bdp_ver_line = 2130837788;
        public static final int bdp_web_bg_bbs_menu = 2130837789;
        public static final int bdp_web_menu_bbs_0 = 2130837790;
        public static final int bdp_web_menu_bbs_0_disable = 2130837791;
        public static final int bdp_web_menu_bbs_1 = 2130837792;
        public static final int bdp_web_menu_bbs_1_disable = 2130837793;
        public static final int bdp_web_menu_bbs_4 = 2130837794;
        public static final int bdp_web_menu_bbs_5 = 2130837795;
        public static final int bdp_web_progress_bar = 2130837796;
        public static final int bdp_web_progress_bar_in = 2130837797;
        public static final int bdp_web_progressbar = 2130837798;
        public static final int bonus_bg = 2130837799;
        public static final int bonus_txt = 2130837800;
        public static final int boss = 2130837801;
        public static final int bought = 2130837802;
        public static final int bouns = 2130837803;
        public static final int box_ziyuan = 2130837804;
        public static final int btl_0 = 2130837805;
        public static final int btl_1 = 2130837806;
        public static final int btl_2 = 2130837807;
        public static final int btl_3 = 2130837808;
        public static final int btl_4 = 2130837809;
        public static final int btl_5 = 2130837810;
        public static final int btl_6 = 2130837811;
        public static final int btl_7 = 2130837812;
        public static final int btl_8 = 2130837813;
        public static final int btl_9 = 2130837814;
        public static final int btl_active = 2130837815;
        public static final int btl_add = 2130837816;
        public static final int btl_amy_cnt = 2130837817;
        public static final int btl_amy_cnt_plus = 2130837818;
        public static final int btl_amy_hp = 2130837819;
        public static final int btl_arrow = 2130837820;
        public static final int btl_atk = 2130837821;
        public static final int btl_b_0 = 2130837822;
        public static final int btl_b_1 = 2130837823;
        public static final int btl_b_2 = 2130837824;
        public static final int btl_b_3 = 2130837825;
        public static final int btl_b_4 = 2130837826;
        public static final int btl_b_5 = 2130837827;
        public static final int btl_b_6 = 2130837828;
        public static final int btl_b_7 = 2130837829;
        public static final int btl_b_8 = 2130837830;
        public static final int btl_b_9 = 2130837831;
        public static final int btl_beaten = 2130837832;
        public static final int btl_capital = 2130837833;
        public static final int btl_cnt_below = 2130837834;
        public static final int btl_def = 2130837835;
        public static final int btl_die = 2130837836;
        public static final int btl_escape = 2130837837;
        public static final int btl_fail_icon = 2130837838;
        public static final int btl_help = 2130837839;
        public static final int btl_light = 2130837840;
        public static final int btl_log = 2130837841;
        public static final int btl_magic = 2130837842;
        public static final int btl_minus = 2130837843;
        public static final int btl_num_bg = 2130837844;
        public static final int btl_round = 2130837845;
        public static final int btl_setoff = 2130837846;
        public static final int btl_star = 2130837847;
        public static final int btl_surround = 2130837848;
        public static final int btl_target = 2130837849;
        public static final int btl_tri_icon = 2130837850;
        public static final int btl_user_info = 2130837851;
        public static final int btl_user_info_bottom = 2130837852;
        public static final int btl_vs = 2130837853;
        public static final int btn_kebord = 2130837854;
        public static final int btn_speaking = 2130837855;
        public static final int bubing = 2130839360;
        public static final int buff_item_bg = 2130837856;
        public static final int buff_left_time = 2130837857;
        public static final int buff_state_2 = 2130837858;
        public static final int buff_state_bg = 2130837859;
        public static final int buff_time_bg = 2130837860;
        public static final int building_59001 = 2130837861;
        public static final int building_59101 = 2130837862;
        public static final int building_state_kjz = 2130837863;
        public static final int building_state_ksj = 2130837864;
        public static final int building_state_qzy = 2130837865;
        public static final int building_state_wjs = 2130837866;
        public static final int building_state_ymj = 2130837867;
        public static final int building_state_ysj = 2130837868;
        public static final int button_bg = 2130837869;
        public static final int button_bg_press = 2130837870;
        public static final int button_bg_selector = 2130837871;
        public static final int buy_soldier_title = 2130837872;
        public static final int campagin_fight_bg = 2130837873;
        public static final int campagin_fight_bg_l = 2130837874;
        public static final int campagin_fight_bg_m = 2130837875;
        public static final int campaign_best_score = 2130837876;
		public static final int campaign_best_score_gray  = 0x7f020175;
		public static final int campaign_item_expend=0x7f020176;
		public static final int campaign_line=0x7f020177;
		public static final int campaign_lock=0x7f020178;
		public static final int card_reverse=0x7f020179;
		public static final int castle_arror_bg=0x7f02017a;
		public static final int castle_arrow=0x7f02017b;
		public static final int castle_bg=0x7f02017c;
		public static final int castle_bg_left=0x7f02017d;
		public static final int castle_bg_right=0x7f02017e;
		public static final int castle_buff_bg=0x7f02017f;
		public static final int castle_buff_cnt=0x7f020180;
		public static final int castle_info_bg=0x7f020181;
		public static final int castle_prop_bg=0x7f020182;
		public static final int cha=0x7f020183;
		public static final int charge=0x7f020184;
		public static final int chat=0x7f020185;
		public static final int chat_cnt=0x7f020186;
		public static final int chat_cnt_green=0x7f020187;
		public static final int chatfrom_bg=0x7f020188;
		public static final int chatfrom_bg2=0x7f020189;
		public static final int chatto_bg=0x7f02018a;
		public static final int checked=0x7f02018b;
		public static final int checkedin=0x7f02018c;
		/** 可签到  */
		public static final int checkin=0x7f02018d;
		/** 签到选中 */
		public static final int checkin_sel=0x7f02018e;
		/** 签到未选中 */
		public static final int checkin_unsel=0x7f02018f;
		public static final int choose=0x7f020190;
		public static final int city_back=0x7f020191;
		public static final int city_tip_bg=0x7f020192;
		public static final int color_bg1=0x7f020193;
		/** 通用按钮　 */
		public static final int comm_bt=0x7f020194;
		/** 通用按钮按下 */
		public static final int comm_bt_press=0x7f020195;
		/** 通用按钮背景变色 */
		public static final int comm_bt_selector=0x7f020196;
		/** 通用底部 */
		public static final int common_bottom=0x7f020197;
		/** 通用icon背景 */
		public static final int common_icon_bg=0x7f020198;
		public static final int common_info=0x7f020199;
		public static final int common_item_bg=0x7f02019a;
		public static final int common_left=0x7f02019b;
		public static final int common_left_repeat=0x7f02019c;
		/** 通用列表底 */
		public static final int common_list_bg=0x7f02019d;
		public static final int common_right=0x7f02019e;
		public static final int common_right_repeat=0x7f02019f;
		public static final int common_sel_bg=0x7f0201a0;
		public static final int common_title=0x7f0201a1;
		public static final int common_up=0x7f0201a2;
		public static final int cong_hero_envolve=0x7f0201a3;
		public static final int cong_hero_upgrade=0x7f0201a4;
		public static final int cong_inherit=0x7f0201a5;
		public static final int cong_reborn=0x7f0201a6;
		public static final int content_bg=0x7f0201a7;
		public static final int core=0x7f0201a8;
		public static final int cover_layer_small=0x7f0201a9;
		public static final int credit=0x7f0201aa;
		public static final int cur_record=0x7f0201ab;
		public static final int custom_dialog_bottom=0x7f0201ac;
		public static final int custom_dialog_btm=0x7f0201ad;
		public static final int custom_dialog_item=0x7f0201ae;
		public static final int custom_dialog_l=0x7f0201af;
		public static final int custom_dialog_m=0x7f0201b0;
		public static final int custom_dialog_s=0x7f0201b1;
		public static final int custom_dialog_title_bg=0x7f0201b2;
		public static final int custom_dialog_x=0x7f0201b3;
		public static final int dashed_line=0x7f0201b4;
		public static final int data=0x7f0201b5;
		public static final int delete_friend=0x7f0201b6;
		public static final int des_arrow=0x7f0201b7;
		public static final int devour_bg=0x7f0201b8;
		public static final int di=0x7f0201b9;
		public static final int dialog_close=0x7f0201ba;
		public static final int dice=0x7f0201bb;
		public static final int discount_bg=0x7f0201bc;
		public static final int dk_account_manager_bottom_selector=0x7f0201bd;
		public static final int dk_account_manager_middle_selector=0x7f0201be;
		public static final int dk_account_manager_top_selector=0x7f0201bf;
		public static final int dk_ad_bg=0x7f0201c0;
		public static final int dk_ad_btn_close_selector=0x7f0201c1;
		public static final int dk_ad_btn_text_selector=0x7f0201c2;
		public static final int dk_ad_logo=0x7f0201c3;
		public static final int dk_ad_off_normal=0x7f0201c4;
		public static final int dk_ad_off_pressed=0x7f0201c5;
		public static final int dk_back_icon_selector=0x7f0201c6;
		public static final int dk_bd_privider_blue=0x7f0201c7;
		public static final int dk_bg_ab=0x7f0201c8;
		public static final int dk_bg_ab_recharge=0x7f0201c9;
		public static final int dk_bg_accbar=0x7f0201ca;
		public static final int dk_bg_account_manage=0x7f0201cb;
		public static final int dk_bg_account_manage_bottom_down=0x7f0201cc;
		public static final int dk_bg_account_manage_bottom_selsetor=0x7f0201cd;
		public static final int dk_bg_account_manage_bottom_up=0x7f0201ce;
		public static final int dk_bg_account_manage_down=0x7f0201cf;
		public static final int dk_bg_account_manage_middle_down=0x7f0201d0;
		public static final int dk_bg_account_manage_middle_selsetor=0x7f0201d1;
		public static final int dk_bg_account_manage_middle_up=0x7f0201d2;
		public static final int dk_bg_account_manage_selsetor=0x7f0201d3;
		public static final int dk_bg_account_manage_top_down=0x7f0201d4;
		public static final int dk_bg_account_manage_top_selsetor=0x7f0201d5;
		public static final int dk_bg_account_manage_top_up=0x7f0201d6;
		public static final int dk_bg_account_manage_up=0x7f0201d7;
		public static final int dk_bg_bottom=0x7f0201d8;
		public static final int dk_bg_cashcoupon_list=0x7f0201d9;
		public static final int dk_bg_customer_question=0x7f0201da;
		public static final int dk_bg_dialog=0x7f0201db;
		public static final int dk_bg_dialog_alert=0x7f0201dc;
		public static final int dk_bg_dialog_new=0x7f0201dd;
		public static final int dk_bg_info_file=0x7f0201de;
		public static final int dk_bg_kubi_engouth=0x7f0201df;
		public static final int dk_bg_kubi_no_engouth=0x7f0201e0;
		public static final int dk_bg_list_record=0x7f0201e1;
		public static final int dk_bg_list_unfold=0x7f0201e2;
		public static final int dk_bg_loading=0x7f0201e3;
		public static final int dk_bg_other_pay=0x7f0201e4;
		public static final int dk_bg_other_pay_press=0x7f0201e5;
		public static final int dk_bg_pay_recommend=0x7f0201e6;
		public static final int dk_bg_progress_loading=0x7f0201e7;
		public static final int dk_bg_support_bank=0x7f0201e8;
		public static final int dk_bg_tip_info=0x7f0201e9;
		public static final int dk_bg_top=0x7f0201ea;
		public static final int dk_border_ic_payment=0x7f0201eb;
		public static final int dk_bottom_dialog=0x7f0201ec;
		public static final int dk_bottom_dialog_new=0x7f0201ed;
		public static final int dk_bottom_info_file=0x7f0201ee;
		public static final int dk_btn_01_normal=0x7f0201ef;
		public static final int dk_btn_01_pressed=0x7f0201f0;
		public static final int dk_btn_02_disable=0x7f0201f1;
		public static final int dk_btn_02_normal=0x7f0201f2;
		public static final int dk_btn_02_pressed=0x7f0201f3;
		public static final int dk_btn_baidu_login_normal=0x7f0201f4;
		public static final int dk_btn_baidu_login_pressed=0x7f0201f5;
		public static final int dk_btn_bank_normal=0x7f0201f6;
		public static final int dk_btn_bank_pressed=0x7f0201f7;
		public static final int dk_btn_big_normal=0x7f0201f8;
		public static final int dk_btn_big_pressed=0x7f0201f9;
		public static final int dk_btn_bookstore_02_normal=0x7f0201fa;
		public static final int dk_btn_bookstore_02_pressed=0x7f0201fb;
		public static final int dk_btn_changeaccount_normal=0x7f0201fc;
		public static final int dk_btn_changeaccount_pressed=0x7f0201fd;
		public static final int dk_btn_changeaccount_selector=0x7f0201fe;
		public static final int dk_btn_completeuserinfo_land_normal=0x7f0201ff;
		public static final int dk_btn_completeuserinfo_land_pressed=0x7f020200;
		public static final int dk_btn_completeuserinfo_land_selector=0x7f020201;
		public static final int dk_btn_completeuserinfo_normal=0x7f020202;
		public static final int dk_btn_completeuserinfo_pressed=0x7f020203;
		public static final int dk_btn_completeuserinfo_selector=0x7f020204;
		public static final int dk_btn_copy_down=0x7f020205;
		public static final int dk_btn_copy_up=0x7f020206;
		public static final int dk_btn_credit_unbind_normal=0x7f020207;
		public static final int dk_btn_credit_unbind_pressed=0x7f020208;
		public static final int dk_btn_dialog_cancel_normal=0x7f020209;
		public static final int dk_btn_dialog_cancel_pressed=0x7f02020a;
		public static final int dk_btn_dialog_getmsg_normal=0x7f02020b;
		public static final int dk_btn_dialog_getmsg_pressed=0x7f02020c;
		public static final int dk_btn_gointent_down=0x7f02020d;
		public static final int dk_btn_gointent_up=0x7f02020e;
		public static final int dk_btn_goprize_down=0x7f02020f;
		public static final int dk_btn_goprize_up=0x7f020210;
		public static final int dk_btn_gray_account_focused=0x7f020211;
		public static final int dk_btn_gray_account_normal=0x7f020212;
		public static final int dk_btn_gray_account_pressed=0x7f020213;
		public static final int dk_btn_gray_close_selector=0x7f020214;
		public static final int dk_btn_pay_normal=0x7f020215;
		public static final int dk_btn_pay_pressed=0x7f020216;
		public static final int dk_btn_selector_goprize=0x7f020217;
		public static final int dk_btn_selector_intent=0x7f020218;
		public static final int dk_btn_sina_login_normal=0x7f020219;
		public static final int dk_btn_sina_login_pressed=0x7f02021a;
		public static final int dk_btn_small_01_dis=0x7f02021b;
		public static final int dk_btn_small_01_normal=0x7f02021c;
		public static final int dk_btn_small_01_pressed=0x7f02021d;
		public static final int dk_btn_small_02_normal=0x7f02021e;
		public static final int dk_btn_small_02_pressed=0x7f02021f;
		public static final int dk_btn_small_blue_selector=0x7f020220;
		public static final int dk_btn_small_gray_selector=0x7f020221;
		public static final int dk_btn_text_copy_selector=0x7f020222;
		public static final int dk_btn_text_prize_selector=0x7f020223;
		public static final int dk_btn_textcolor_selector=0x7f020224;
		public static final int dk_btn_tooldetail_introduce_selsetor=0x7f020225;
		public static final int dk_btn_tvcolor_completeuserinfo_selector=0x7f020226;
		public static final int dk_btn_vip_introduce_normal=0x7f020227;
		public static final int dk_btn_vip_introduce_pressed=0x7f020228;
		public static final int dk_btn_vip_introduce_selector=0x7f020229;
		public static final int dk_btn_yellow_normal=0x7f02022a;
		public static final int dk_btn_yellow_pressed=0x7f02022b;
		public static final int dk_btn_yellow_recharge_focused=0x7f02022c;
		public static final int dk_btn_yellow_recharge_normal=0x7f02022d;
		public static final int dk_btn_yellow_recharge_pressed=0x7f02022e;
		public static final int dk_cash_logo=0x7f02022f;
		public static final int dk_cash_logo_land=0x7f020230;
		public static final int dk_cashcard_bg=0x7f020231;
		public static final int dk_cashcoupon_bt_click=0x7f020232;
		public static final int dk_cashcoupon_bt_normal=0x7f020233;
		public static final int dk_cashcoupon_bt_selector=0x7f020234;
		public static final int dk_cashcoupon_item_bg=0x7f020235;
		public static final int dk_cashcoupon_item_bt_text_selector=0x7f020236;
		public static final int dk_cashcoupon_line=0x7f020237;
		public static final int dk_cashcoupon_list_line=0x7f020238;
		public static final int dk_cashcoupon_no_platform=0x7f020239;
		public static final int dk_cashcoupon_platform=0x7f02023a;
		public static final int dk_charge_logo=0x7f02023b;
		public static final int dk_charge_logo_land=0x7f02023c;
		public static final int dk_chargecard_bg=0x7f02023d;
		public static final int dk_chargecard_date_bg=0x7f02023e;
		public static final int dk_chargecard_logo=0x7f02023f;
		public static final int dk_customer_tab_indicator=0x7f020240;
		public static final int dk_customer_tab_text_selector=0x7f020241;
		public static final int dk_default_ad=0x7f020242;
		public static final int dk_dialog_bind_bt_normal=0x7f020243;
		public static final int dk_dialog_bind_bt_pressed=0x7f020244;
		public static final int dk_dialog_eidt_bg=0x7f020245;
		public static final int dk_dialog_new_bt_left_normal=0x7f020246;
		public static final int dk_dialog_new_bt_left_pressed=0x7f020247;
		public static final int dk_dialog_new_bt_normal=0x7f020248;
		public static final int dk_dialog_new_bt_pressed=0x7f020249;
		public static final int dk_dialog_new_bt_right_normal=0x7f02024a;
		public static final int dk_dialog_new_bt_right_pressed=0x7f02024b;
		public static final int dk_divide_line=0x7f02024c;
		public static final int dk_divider=0x7f02024d;
		public static final int dk_divider_list_record=0x7f02024e;
		public static final int dk_divider_login_left=0x7f02024f;
		public static final int dk_divider_login_right=0x7f020250;
		public static final int dk_draw_btn_selector=0x7f020251;
		public static final int dk_draw_circle_100=0x7f020252;
		public static final int dk_draw_circle_200=0x7f020253;
		public static final int dk_draw_circle_300=0x7f020254;
		public static final int dk_draw_circle_400=0x7f020255;
		public static final int dk_draw_circle_500=0x7f020256;
		public static final int dk_draw_prize_first_frame=0x7f020257;
		public static final int dk_draw_prize_second_frame=0x7f020258;
		public static final int dk_duoku_logo_normal=0x7f020259;
		public static final int dk_duoku_logo_pressed=0x7f02025a;
		public static final int dk_edittext_selector=0x7f02025b;
		public static final int dk_editview_focused=0x7f02025c;
		public static final int dk_editview_normal=0x7f02025d;
		public static final int dk_editview_pay_focused=0x7f02025e;
		public static final int dk_editview_pay_normal=0x7f02025f;
		public static final int dk_editview_pay_wrong=0x7f020260;
		public static final int dk_editview_wrong=0x7f020261;
		public static final int dk_gamesdk_neterror_retrybtn_selector=0x7f020262;
		public static final int dk_gamesdk_orange_button_selector=0x7f020263;
		public static final int dk_gift_progressbar_style=0x7f020264;
		public static final int dk_gifts_item_downbutton=0x7f020265;
		public static final int dk_gifts_item_downbutton_press=0x7f020266;
		public static final int dk_gifts_item_downbutton_selector=0x7f020267;
		public static final int dk_gifts_item_timeout=0x7f020268;
		public static final int dk_gifts_not_exist=0x7f020269;
		public static final int dk_gifts_tips_bg=0x7f02026a;
		public static final int dk_gifts_tips_close=0x7f02026b;
		public static final int dk_gifts_tips_iv=0x7f02026c;
		public static final int dk_ic_ab_pressed=0x7f02026d;
		public static final int dk_ic_alipay_info=0x7f02026e;
		public static final int dk_ic_amont_warning=0x7f02026f;
		public static final int dk_ic_announcement=0x7f020270;
		public static final int dk_ic_back_ab=0x7f020271;
		public static final int dk_ic_back_ab_recharge_normal=0x7f020272;
		public static final int dk_ic_back_ab_recharge_pressed=0x7f020273;
		public static final int dk_ic_back_last=0x7f020274;
		public static final int dk_ic_back_normal=0x7f020275;
		public static final int dk_ic_back_press=0x7f020276;
		public static final int dk_ic_baidu=0x7f020277;
		public static final int dk_ic_baidu_gray=0x7f020278;
		public static final int dk_ic_baidu_login_normal=0x7f020279;
		public static final int dk_ic_baidu_login_pressed=0x7f02027a;
		public static final int dk_ic_cancel_ab_recharge_normal=0x7f02027b;
		public static final int dk_ic_cancel_ab_recharge_pressed=0x7f02027c;
		public static final int dk_ic_check_kubi_normal=0x7f02027d;
		public static final int dk_ic_check_kubi_pressed=0x7f02027e;
		public static final int dk_ic_check_off=0x7f02027f;
		public static final int dk_ic_check_off_2=0x7f020280;
		public static final int dk_ic_check_on=0x7f020281;
		public static final int dk_ic_check_on_2=0x7f020282;
		public static final int dk_ic_coins=0x7f020283;
		public static final int dk_ic_credit_card_bank_l=0x7f020284;
		public static final int dk_ic_credit_card_bank_p=0x7f020285;
		public static final int dk_ic_credit_card_code=0x7f020286;
		public static final int dk_ic_credit_card_date=0x7f020287;
		public static final int dk_ic_credit_card_tip=0x7f020288;
		public static final int dk_ic_custom_divider=0x7f020289;
		public static final int dk_ic_custom_tab_divider=0x7f02028a;
		public static final int dk_ic_dialog_close_normal=0x7f02028b;
		public static final int dk_ic_dialog_close_pressed=0x7f02028c;
		public static final int dk_ic_dialog_dot=0x7f02028d;
		public static final int dk_ic_dialog_dot_repeat=0x7f02028e;
		public static final int dk_ic_failed_list_record=0x7f02028f;
		public static final int dk_ic_failed_load=0x7f020290;
		public static final int dk_ic_fold_normal=0x7f020291;
		public static final int dk_ic_fold_pressed=0x7f020292;
		public static final int dk_ic_generic_webview_error=0x7f020293;
		public static final int dk_ic_iphone=0x7f020294;
		public static final int dk_ic_item_bottom_normal=0x7f020295;
		public static final int dk_ic_item_bottom_press=0x7f020296;
		public static final int dk_ic_item_middle_normal=0x7f020297;
		public static final int dk_ic_item_middle_press=0x7f020298;
		public static final int dk_ic_item_top_normal=0x7f020299;
		public static final int dk_ic_item_top_press=0x7f02029a;
		public static final int dk_ic_list_unfold_off_normal=0x7f02029b;
		public static final int dk_ic_list_unfold_off_pressed=0x7f02029c;
		public static final int dk_ic_list_view_item=0x7f02029d;
		public static final int dk_ic_network_info=0x7f02029e;
		public static final int dk_ic_numberbox_no_recode=0x7f02029f;
		public static final int dk_ic_off_ab=0x7f0202a0;
		public static final int dk_ic_off_normal=0x7f0202a1;
		public static final int dk_ic_off_normal_2=0x7f0202a2;
		public static final int dk_ic_off_pressed=0x7f0202a3;
		public static final int dk_ic_off_pressed_2=0x7f0202a4;
		public static final int dk_ic_other_pay_normal=0x7f0202a5;
		public static final int dk_ic_other_pay_pressed=0x7f0202a6;
		public static final int dk_ic_push_notify=0x7f0202a7;
		public static final int dk_ic_qq_login_normal=0x7f0202a8;
		public static final int dk_ic_qq_login_pressed=0x7f0202a9;
		public static final int dk_ic_recharge_no_recode=0x7f0202aa;
		public static final int dk_ic_req_bind_phone=0x7f0202ab;
		public static final int dk_ic_sina_login_normal=0x7f0202ac;
		public static final int dk_ic_sina_login_pressed=0x7f0202ad;
		public static final int dk_ic_submitted_list_record=0x7f0202ae;
		public static final int dk_ic_succeed_list_record=0x7f0202af;
		public static final int dk_ic_tab_indicator_divider=0x7f0202b0;
		public static final int dk_ic_tab_selected=0x7f0202b1;
		public static final int dk_ic_tab_selected_focused=0x7f0202b2;
		public static final int dk_ic_tab_selected_pressed=0x7f0202b3;
		public static final int dk_ic_tab_unselected=0x7f0202b4;
		public static final int dk_ic_tab_unselected_focused=0x7f0202b5;
		public static final int dk_ic_tab_unselected_pressed=0x7f0202b6;
		public static final int dk_ic_tool_no_recode=0x7f0202b7;
		public static final int dk_ic_unfold_normal=0x7f0202b8;
		public static final int dk_ic_unfold_pressed=0x7f0202b9;
		public static final int dk_ic_user=0x7f0202ba;
		public static final int dk_icon_bdpush=0x7f0202bb;
		public static final int dk_icon_change_account=0x7f0202bc;
		public static final int dk_icon_customer_normal=0x7f0202bd;
		public static final int dk_icon_customer_press=0x7f0202be;
		public static final int dk_icon_forum_normal=0x7f0202bf;
		public static final int dk_icon_forum_press=0x7f0202c0;
		public static final int dk_icon_gifts_normal=0x7f0202c1;
		public static final int dk_icon_gifts_press=0x7f0202c2;
		public static final int dk_icon_item_arrow=0x7f0202c3;
		public static final int dk_icon_loading=0x7f0202c4;
		public static final int dk_icon_loading1=0x7f0202c5;
		public static final int dk_icon_loading_auto_login=0x7f0202c6;
		public static final int dk_icon_message_normal=0x7f0202c7;
		public static final int dk_icon_message_press=0x7f0202c8;
		public static final int dk_icon_modify_bind=0x7f0202c9;
		public static final int dk_icon_modify_pass=0x7f0202ca;
		public static final int dk_icon_mytools=0x7f0202cb;
		public static final int dk_icon_numberbox=0x7f0202cc;
		public static final int dk_icon_person=0x7f0202cd;
		public static final int dk_icon_point=0x7f0202ce;
		public static final int dk_icon_pointmall=0x7f0202cf;
		public static final int dk_icon_prefecture_normal=0x7f0202d0;
		public static final int dk_icon_prefecture_press=0x7f0202d1;
		public static final int dk_icon_recharge=0x7f0202d2;
		public static final int dk_icon_recommend_normal=0x7f0202d3;
		public static final int dk_icon_recommend_press=0x7f0202d4;
		public static final int dk_icon_redpoint=0x7f0202d5;
		public static final int dk_icon_safeupdate_normal=0x7f0202d6;
		public static final int dk_icon_safeupdate_press=0x7f0202d7;
		public static final int dk_icon_user_account_normal=0x7f0202d8;
		public static final int dk_icon_user_account_press=0x7f0202d9;
		public static final int dk_icon_user_identify=0x7f0202da;
		public static final int dk_image_btn_fold=0x7f0202db;
		public static final int dk_image_btn_unfold=0x7f0202dc;
		public static final int dk_img_91=0x7f0202dd;
		public static final int dk_img_baifu=0x7f0202de;
		public static final int dk_img_caifutong=0x7f0202df;
		public static final int dk_img_cashcoupon=0x7f0202e0;
		public static final int dk_img_chongzhika=0x7f0202e1;
		public static final int dk_img_credit=0x7f0202e2;
		public static final int dk_img_kubi=0x7f0202e3;
		public static final int dk_img_mo9=0x7f0202e4;
		public static final int dk_img_yinhangka=0x7f0202e5;
		public static final int dk_img_youxika=0x7f0202e6;
		public static final int dk_img_zhifubao=0x7f0202e7;
		public static final int dk_iv_prize_point=0x7f0202e8;
		public static final int dk_iv_prize_up=0x7f0202e9;
		public static final int dk_lan2_loggin_bottom_dialog_new=0x7f0202ea;
		public static final int dk_lan2_loggin_top_dialog_new=0x7f0202eb;
		public static final int dk_lan2_shadow_file=0x7f0202ec;
		public static final int dk_landscape_bg_info=0x7f0202ed;
		public static final int dk_landscape_bg_point_bottom=0x7f0202ee;
		public static final int dk_line_bg=0x7f0202ef;
		public static final int dk_list_unfold_selector=0x7f0202f0;
		public static final int dk_ll_prize_down=0x7f0202f1;
		public static final int dk_ll_prize_up=0x7f0202f2;
        public static final int dk_loading_pot_1 = 2130838259;
        public static final int dk_loading_pot_2 = 2130838260;
        public static final int dk_loading_progress = 2130838261;
        public static final int dk_loading_progress_auto_login = 2130838262;
        public static final int dk_login_btn_selector = 2130838263;
        public static final int dk_login_checkbox_selector = 2130838264;
        public static final int dk_login_checkbox_selector_2 = 2130838265;
        public static final int dk_login_user_name = 2130838266;
        public static final int dk_login_user_password = 2130838267;
        public static final int dk_logo = 2130838268;
        public static final int dk_logo_actionbar = 2130838269;
        public static final int dk_logo_baidu = 2130838270;
        public static final int dk_logo_pay = 2130838271;
        public static final int dk_message_bt_normal = 2130838272;
        public static final int dk_message_bt_selected = 2130838273;
        public static final int dk_message_button_text_color_selector = 2130838274;
        public static final int dk_message_content_bg = 2130838275;
        public static final int dk_message_content_bt_selector = 2130838276;
        public static final int dk_message_content_line = 2130838277;
        public static final int dk_message_content_line_landscape = 2130838278;
        public static final int dk_message_footer_progressbar = 2130838279;
        public static final int dk_message_line = 2130838280;
        public static final int dk_message_list_bg = 2130838281;
        public static final int dk_message_nomessage = 2130838282;
        public static final int dk_message_not_click = 2130838283;
        public static final int dk_message_operation = 2130838284;
        public static final int dk_message_operation_hint = 2130838285;
        public static final int dk_message_system = 2130838286;
        public static final int dk_message_system_hint = 2130838287;
        public static final int dk_messagearrows = 2130838288;
        public static final int dk_middle_dialog = 2130838289;
        public static final int dk_nickname_bg = 2130838290;
        public static final int dk_numberbox_bg = 2130838291;
        public static final int dk_numberbox_gamelogo_bg = 2130838292;
        public static final int dk_numberbox_more_down = 2130838293;
        public static final int dk_numberbox_more_up = 2130838294;
        public static final int dk_numberbox_value_bg = 2130838295;
        public static final int dk_paycenter_cashcoupon_shrink = 2130838296;
        public static final int dk_paycenter_cashcoupon_spread = 2130838297;
        public static final int dk_paycenter_checked = 2130838298;
        public static final int dk_paycenter_kubi_pay_checked = 2130838299;
        public static final int dk_paycenter_kubi_pay_uncheck = 2130838300;
        public static final int dk_paycenter_uncheck = 2130838301;
        public static final int dk_payment_activity_bg = 2130838302;
        public static final int dk_payment_activity_dialog_bg = 2130838303;
        public static final int dk_payment_activity_image = 2130838304;
        public static final int dk_payment_activity_line = 2130838305;
        public static final int dk_payment_amount_no_selected_bg = 2130838306;
        public static final int dk_payment_amount_selected_bg = 2130838307;
        public static final int dk_payment_bottom_dialog_bg = 2130838308;
        public static final int dk_payment_btn_card_big_selector = 2130838309;
        public static final int dk_payment_btn_close_selector = 2130838310;
        public static final int dk_payment_btn_close_selector_2 = 2130838311;
        public static final int dk_payment_btn_orange_selector = 2130838312;
        public static final int dk_payment_btn_other_selector = 2130838313;
        public static final int dk_payment_btn_pay_selector = 2130838314;
        public static final int dk_payment_btn_retry_selector = 2130838315;
        public static final int dk_payment_cashcoupon_spinner_bg = 2130838316;
        public static final int dk_payment_checkbox_bg_selector = 2130838317;
        public static final int dk_payment_checkbox_kubi_selector = 2130838318;
        public static final int dk_payment_dialog_bt_left_selector = 2130838319;
        public static final int dk_payment_dialog_bt_right_selector = 2130838320;
        public static final int dk_payment_dialog_bt_selector = 2130838321;
        public static final int dk_payment_dialog_cancel_selector = 2130838322;
        public static final int dk_payment_dialog_close_selector = 2130838323;
        public static final int dk_payment_dialog_dot_bg = 2130838324;
        public static final int dk_payment_dialog_getmsg_selector = 2130838325;
        public static final int dk_payment_dialog_selector = 2130838326;
        public static final int dk_payment_dialog_unbind_selector = 2130838327;
        public static final int dk_payment_edittext_selector = 2130838328;
        public static final int dk_payment_kubi_checked = 2130838329;
        public static final int dk_payment_kubi_uncheck = 2130838330;
        public static final int dk_payment_method_checked = 2130838331;
        public static final int dk_payment_method_uncheck = 2130838332;
        public static final int dk_phone_icon = 2130838333;
        public static final int dk_point_nohistory = 2130838334;
        public static final int dk_pointhistory_line = 2130838335;
        public static final int dk_pop_bg = 2130838336;
        public static final int dk_privde_blue = 2130838337;
        public static final int dk_prize_logo = 2130838338;
        public static final int dk_prize_logo_land = 2130838339;
        public static final int dk_prizecard_bg = 2130838340;
        public static final int dk_prizecard_invaild = 2130838341;
        public static final int dk_prizecard_used = 2130838342;
        public static final int dk_pro_shadow_file = 2130838343;
        public static final int dk_progress_loading = 2130838344;
        public static final int dk_regist_btn_selector = 2130838345;
        public static final int dk_rl_point_top = 2130838346;
        public static final int dk_rotary_bg = 2130838347;
        public static final int dk_rotary_buttom = 2130838348;
        public static final int dk_rotary_circle = 2130838349;
        public static final int dk_rotary_pointer = 2130838350;
        public static final int dk_rotary_shade = 2130838351;
        public static final int dk_rotary_start_nomal = 2130838352;
        public static final int dk_rotary_start_pressed = 2130838353;
        public static final int dk_rotary_text_bg = 2130838354;
        public static final int dk_scrollbar = 2130838355;
        public static final int dk_scrollbar_gray = 2130838356;
        public static final int dk_selector_btn_copy = 2130838357;
        public static final int dk_selector_info = 2130838358;
        public static final int dk_selector_toolintroduce_down = 2130838359;
        public static final int dk_selector_toolintroduce_up = 2130838360;
        public static final int dk_sex_down = 2130838361;
        public static final int dk_sex_up = 2130838362;
        public static final int dk_shadow_file = 2130838363;
        public static final int dk_splash_bg = 2130838364;
        public static final int dk_splash_logo = 2130838365;
        public static final int dk_stat_sys_download = 2130838366;
        public static final int dk_stat_sys_download_anim0 = 2130838367;
        public static final int dk_stat_sys_download_anim1 = 2130838368;
        public static final int dk_stat_sys_download_anim2 = 2130838369;
        public static final int dk_stat_sys_download_anim3 = 2130838370;
        public static final int dk_stat_sys_download_anim4 = 2130838371;
        public static final int dk_stat_sys_download_anim5 = 2130838372;
        public static final int dk_suspension_bar_clicked = 2130838373;
        public static final int dk_suspension_bar_normal = 2130838374;
        public static final int dk_suspension_bar_selector = 2130838375;
        public static final int dk_suspension_btn_hint_left_selector = 2130838376;
        public static final int dk_suspension_btn_hint_right_selector = 2130838377;
        public static final int dk_suspension_btn_left_selector = 2130838378;
        public static final int dk_suspension_btn_right_selector = 2130838379;
        public static final int dk_suspension_customer_selector = 2130838380;
        public static final int dk_suspension_forum_selector = 2130838381;
        public static final int dk_suspension_gifts_selector = 2130838382;
        public static final int dk_suspension_left_window_hint_normal = 2130838383;
        public static final int dk_suspension_left_window_hint_pressed = 2130838384;
        public static final int dk_suspension_left_window_normal = 2130838385;
        public static final int dk_suspension_left_window_pressed = 2130838386;
        public static final int dk_suspension_message_selector = 2130838387;
        public static final int dk_suspension_prefecture_selector = 2130838388;
        public static final int dk_suspension_recommend_selector = 2130838389;
        public static final int dk_suspension_right_window_hint_normal = 2130838390;
        public static final int dk_suspension_right_window_hint_pressed = 2130838391;
        public static final int dk_suspension_right_window_normal = 2130838392;
        public static final int dk_suspension_right_window_pressed = 2130838393;
        public static final int dk_suspension_safeupdate_selector = 2130838394;
        public static final int dk_suspension_text_color_selector = 2130838395;
        public static final int dk_suspension_user_account_selector = 2130838396;
        public static final int dk_suspension_window_bg_left = 2130838397;
        public static final int dk_suspension_window_bg_left_hint = 2130838398;
        public static final int dk_suspension_window_bg_left_visitor = 2130838399;
        public static final int dk_suspension_window_bg_right = 2130838400;
        public static final int dk_suspension_window_bg_right_hint = 2130838401;
        public static final int dk_suspension_window_bg_right_visitor = 2130838402;
        public static final int dk_suspension_window_normal = 2130838403;
        public static final int dk_suspension_window_normal_hint = 2130838404;
        public static final int dk_suspension_window_trans = 2130838405;
        public static final int dk_suspension_window_visitor_hint = 2130838406;
        public static final int dk_text_bg = 2130838407;
        public static final int dk_top_dialog = 2130838408;
        public static final int dk_top_dialog_new = 2130838409;
        public static final int dk_transparent = 2130838410;
        public static final int dk_try_play_icon = 2130838411;
        public static final int dk_try_play_noral = 2130838412;
        public static final int dk_try_play_pressed = 2130838413;
        public static final int dk_user_auto_login_change_user_btn_normal = 2130838414;
        public static final int dk_user_auto_login_change_user_btn_pressed = 2130838415;
        public static final int dk_user_auto_login_change_user_image = 2130838416;
        public static final int dk_user_auto_login_dk_icon = 2130838417;
        public static final int dk_user_login_blue_normal = 2130838418;
        public static final int dk_user_login_blue_pressed = 2130838419;
        public static final int dk_user_login_dialog_icon = 2130838420;
        public static final int dk_user_login_line = 2130838421;
        public static final int dk_user_login_orange_normal = 2130838422;
        public static final int dk_user_login_orange_pressed = 2130838423;
        public static final int dk_user_name_icon = 2130838424;
        public static final int dk_user_psw_icon = 2130838425;
        public static final int dk_user_register_grey_normal = 2130838426;
        public static final int dk_user_register_grey_pressed = 2130838427;
        public static final int down = 2130838428;
        public static final int download_bg = 2130838429;
        public static final int download_f = 2130838430;
        public static final int download_new = 2130838431;
        public static final int drop_award = 2130838432;
        public static final int duel_icon = 2130838433;
        public static final int ebpay_arrow_collapse_order = 2130838434;
        public static final int ebpay_arrow_expand_order = 2130838435;
        public static final int ebpay_bg_account = 2130838436;
        public static final int ebpay_bg_check_box = 2130838437;
        public static final int ebpay_bg_check_box_seletor = 2130838438;
        public static final int ebpay_bg_checkbox_checked = 2130838439;
        public static final int ebpay_bg_checkbox_for_coupon = 2130838440;
        public static final int ebpay_bg_checkbox_normal = 2130838441;
        public static final int ebpay_bg_checkbox_seletor = 2130838442;
        public static final int ebpay_bg_clear_selector = 2130838443;
        public static final int ebpay_bg_confrim_selector = 2130838444;
        public static final int ebpay_black_point_in_pwd = 2130838445;
        public static final int ebpay_broken_line = 2130838446;
        public static final int ebpay_bt_close_selector = 2130838447;
        public static final int ebpay_circular_bg2 = 2130838448;
        public static final int ebpay_clear_normal = 2130838449;
        public static final int ebpay_clear_pressed = 2130838450;
        public static final int ebpay_close_normal = 2130838451;
        public static final int ebpay_close_pressed = 2130838452;
        public static final int ebpay_dash_btn_selector = 2130838453;
        public static final int ebpay_dashed_shape_normal = 2130838454;
        public static final int ebpay_dashed_shape_press = 2130838455;
        public static final int ebpay_discount_icon = 2130838456;
        public static final int ebpay_edit_text_view_bg = 2130838457;
        public static final int ebpay_help_cvv = 2130838458;
        public static final int ebpay_help_date = 2130838459;
        public static final int ebpay_ic_logo = 2130838460;
        public static final int ebpay_indicator_arrow = 2130838461;
        public static final int ebpay_info_dialog_bg = 2130838462;
        public static final int ebpay_input_box = 2130838463;
        public static final int ebpay_list_selector = 2130838464;
        public static final int ebpay_litter_button_selector = 2130838465;
        public static final int ebpay_loading = 2130838466;
        public static final int ebpay_loading_img = 2130838467;
        public static final int ebpay_order_bg = 2130838468;
        public static final int ebpay_order_bottom_line = 2130838469;
        public static final int ebpay_password_bg = 2130838470;
        public static final int ebpay_passzhifu = 2130838471;
        public static final int ebpay_pwdpay_banklist_bg = 2130838472;
        public static final int ebpay_pwdpay_down_selector = 2130838473;
        public static final int ebpay_pwdpay_item_bg_down = 2130838474;
        public static final int ebpay_pwdpay_item_bg_up = 2130838475;
        public static final int ebpay_pwdpay_middle_selector = 2130838476;
        public static final int ebpay_pwdpay_up_selector = 2130838477;
        public static final int ebpay_rect_grey_pressed = 2130838478;
        public static final int ebpay_result_fail = 2130838479;
        public static final int ebpay_result_success = 2130838480;
        public static final int ebpay_setting_bg_switch = 2130838481;
        public static final int ebpay_shape_scrollbar = 2130838482;
        public static final int ebpay_six_no_bg_left = 2130838483;
        public static final int ebpay_six_no_bg_midle = 2130838484;
        public static final int ebpay_six_no_bg_right = 2130838485;
        public static final int ebpay_switch_inner_holo_dark = 2130838486;
        public static final int ebpay_switch_normal = 2130838487;
        public static final int ebpay_switch_pressed = 2130838488;
        public static final int ebpay_switch_track_holo_dark = 2130838489;
        public static final int ebpay_title_back_selector = 2130838490;
        public static final int ebpay_title_btn_selector = 2130838491;
        public static final int ebpay_title_v_line = 2130838492;
        public static final int egamewebfee_alipay_info = 2130838493;
        public static final int egamewebfee_alipay_infoicon = 2130838494;
        public static final int egamewebfee_back = 2130838495;
        public static final int egamewebfee_btn_green_selector = 2130838496;
        public static final int egamewebfee_btn_login_selector = 2130838497;
        public static final int egamewebfee_btn_reg_selector = 2130838498;
        public static final int egamewebfee_btn_yellow_selector = 2130838499;
        public static final int egamewebfee_but_normal = 2130838500;
        public static final int egamewebfee_but_select = 2130838501;
        public static final int egamewebfee_check_off = 2130838502;
        public static final int egamewebfee_check_on = 2130838503;
        public static final int egamewebfee_close = 2130838504;
        public static final int egamewebfee_forget_pwd = 2130838505;
        public static final int egamewebfee_greenoff = 2130838506;
        public static final int egamewebfee_greenon = 2130838507;
        public static final int egamewebfee_input_bg = 2130838508;
        public static final int egamewebfee_list = 2130838509;
        public static final int egamewebfee_list_selector = 2130838510;
        public static final int egamewebfee_listchufa = 2130838511;
        public static final int egamewebfee_listseled = 2130838512;
        public static final int egamewebfee_login_bg = 2130838513;
        public static final int egamewebfee_login_et_bg = 2130838514;
        public static final int egamewebfee_panl_bg = 2130838515;
        public static final int egamewebfee_radio_button = 2130838516;
        public static final int egamewebfee_reg_but_normal = 2130838517;
        public static final int egamewebfee_titlebar = 2130838518;
        public static final int egamewebfee_top = 2130838519;
        public static final int egamewebfee_top_line = 2130838520;
        public static final int egamewebfee_touming = 2130838521;
        public static final int egamewebfee_weixuanzeanniu = 2130838522;
        public static final int egamewebfee_xuanzeanniu = 2130838523;
        public static final int egamewebfee_yellowoff = 2130838524;
        public static final int egamewebfee_yellowon = 2130838525;
        public static final int enhance_hero_txt = 2130838526;
        public static final int enter_game = 2130838527;
        public static final int enter_game_text = 2130838528;
        public static final int envolve_hero_txt = 2130838529;
        public static final int equal_arrow = 2130838530;
        public static final int event_entry = 2130838531;
        public static final int exp = 2130838532;
        public static final int exploit = 2130838533;
        public static final int extend_bg = 2130838534;
        public static final int extra_award = 2130838535;
        public static final int fat_sheep = 2130838536;
        public static final int favor_city_bg = 2130838537;
        public static final int fief = 2130838538;
        public static final int fief_2101 = 2130838539;
        public static final int fief_2201 = 2130838540;
        public static final int fief_bg = 2130838541;
        public static final int fief_food = 2130838542;
        public static final int fief_head_resource_bg = 2130838543;
        public static final int fief_manor_lv1 = 2130838544;
        public static final int fief_manor_lv2 = 2130838545;
        public static final int fief_manor_lv3 = 2130838546;
        public static final int fief_manor_lv4 = 2130838547;
        public static final int fief_sb_bg = 2130838548;
        public static final int fief_scroll_cell = 2130838549;
        public static final int fief_scroll_cell_selected = 2130838550;
        public static final int fief_scroll_info = 2130838551;
        public static final int fire_anim = 2130838552;
        public static final int first_recharge10 = 2130838553;
        public static final int first_recharge4 = 2130838554;
        public static final int force_atk = 2130838555;
        public static final int fresh_icon = 2130838556;
        public static final int gamble_bg = 2130838557;
        public static final int gamble_btn = 2130838558;
        public static final int gamble_btn_pressed = 2130838559;
        public static final int gamble_btn_selector = 2130838560;
        public static final int gamble_cover = 2130838561;
        public static final int gamble_go = 2130838562;
        public static final int gamble_go_press = 2130838563;
        public static final int gamble_larr = 2130838564;
        public static final int gamble_line = 2130838565;
        public static final int gamble_one = 2130838566;
        public static final int gamble_rarr = 2130838567;
        public static final int gamble_six = 2130838568;
        public static final int gamble_thirty_six = 2130838569;
        public static final int gamble_tile = 2130838570;
        public static final int glass_head_bg = 2130838571;
        public static final int gm_icon = 2130838572;
        public static final int god_small = 2130838573;
        public static final int gou = 2130838574;
        public static final int guding = 2130838575;
        public static final int guide_sel_bg = 2130838576;
        public static final int guide_txt_bg = 2130838577;
        public static final int guild_0 = 2130838578;
        public static final int guild_1 = 2130838579;
        public static final int guild_2 = 2130838580;
        public static final int guild_3 = 2130838581;
        public static final int guild_4 = 2130838582;
        public static final int guild_5 = 2130838583;
        public static final int guild_6 = 2130838584;
        public static final int guild_7 = 2130838585;
        public static final int guild_8 = 2130838586;
        public static final int guild_9 = 2130838587;
        public static final int guild_army = 2130838588;
        public static final int guild_icon = 2130838589;
        public static final int guild_l = 2130838590;
        public static final int guild_level_up = 2130838591;
        public static final int hard_campaign_bg = 2130838592;
        public static final int has_monster_cnt = 2130838593;
        public static final int has_troop_bg = 2130838594;
        public static final int help = 2130838595;
        public static final int hero_42002 = 2130838596;
        public static final int hero_43001 = 2130838597;
        public static final int hero_43002 = 2130838598;
        public static final int hero_43012 = 2130838599;
        public static final int hero_43017 = 2130838600;
        public static final int hero_evolve = 2130838601;
        public static final int hero_evolve_bg = 2130838602;
        public static final int hero_exp = 2130838603;
        public static final int hero_gwx = 2130838604;
        public static final int hero_inherit_txt = 2130838605;
        public static final int hero_level_up = 2130838606;
        public static final int hero_limit = 2130838607;
        public static final int hero_lvl = 2130838608;
        public static final int hero_prof = 2130838609;
        public static final int hero_qbx = 2130838610;
        public static final int hero_rank_bg = 2130838611;
        public static final int hero_reborn_bg = 2130838612;
        public static final int hero_reborn_txt = 2130838613;
        public static final int hero_review = 2130838614;
        public static final int hero_star = 2130838615;
        public static final int hero_star_txt = 2130838616;
        public static final int hero_upgrade_bg = 2130838617;
        public static final int hero_upgrade_line = 2130838618;
        public static final int hero_zdx = 2130838619;
        public static final int hide_btn = 2130838620;
        public static final int history = 2130838621;
        public static final int home = 2130838622;
        public static final int home_logo_bg = 2130838623;
        public static final int hot = 2130838624;
        public static final int ic_launcher = 2130838625;
        public static final int ic_pulltorefresh_arrow = 2130838626;
        public static final int ic_pulltorefresh_arrow_up = 2130838627;
        public static final int icon = 2130838628;
        public static final int icon_bg = 2130838629;
        public static final int icon_bg2 = 2130838630;
        public static final int icon_bg_lvl = 2130838631;
        public static final int icon_female = 2130838632;
        public static final int icon_male = 2130838633;
        public static final int identify_btn = 2130838634;
        public static final int info_up = 2130838635;
        public static final int inherit_bg = 2130838636;
        public static final int inherit_hero_bg = 2130838637;
        public static final int inherit_item_bg = 2130838638;
        public static final int inherit_up_arrow = 2130838639;
        public static final int item_bottom_bg = 2130838640;
        public static final int item_box = 2130839361;
        public static final int item_bread = 2130839362;
        public static final int item_horse = 2130839363;
        public static final int item_laba = 2130838641;
        public static final int item_move = 2130839364;
        public static final int item_page = 2130839365;
        public static final int item_soul = 2130839366;
        public static final int item_speed = 2130839367;
        public static final int item_sword = 2130839368;
        public static final int juniorbtn = 2130838642;
        public static final int keyback = 2130838643;
        public static final int knight_small = 2130838644;
        public static final int laba = 2130838645;
        public static final int level_up_arrow = 2130838646;
        public static final int loading_draw = 2130838647;
        public static final int loading_l1 = 2130838648;
        public static final int loading_l2 = 2130838649;
        public static final int loading_l3 = 2130838650;
        public static final int lock_bg = 2130838651;
        public static final int lock_big = 2130838652;
        public static final int log = 2130838653;
        public static final int login_reward = 2130838654;
        public static final int logo = 2130838655;
        public static final int logo_icon = 2130838656;
        public static final int logobg = 2130838657;
        public static final int logobg_mask = 2130838658;
        public static final int luck_box = 2130838659;
        public static final int lv = 2130838660;
		public static final int lv_point_item_bg=0x7f020485;
		public static final int m_feng=0x7f020486;
		public static final int m_guang=0x7f020487;
		public static final int m_hun=0x7f020488;
		public static final int m_lei=0x7f020489;
		public static final int m_sha=0x7f02048a;
		public static final int m_shui=0x7f02048b;
		public static final int m_xue=0x7f02048c;
		public static final int machine_lvl=0x7f02048d;
		public static final int main_menu=0x7f02048e;
		public static final int main_menu_bg=0x7f02048f;
		public static final int main_menu_bg2=0x7f020490;
		public static final int manor_arrow=0x7f020491;
		public static final int map=0x7f020492;
		public static final int massacre_icon=0x7f020493;
		public static final int middlebtn=0x7f020494;
		public static final int money=0x7f020495;
		public static final int monster_buff_bg=0x7f020496;
		public static final int msg_bg=0x7f020497;
		public static final int msg_count_bg=0x7f020498;
		public static final int msg_notify=0x7f020499;
		public static final int mu=0x7f02049a;
		public static final int new_item_bg=0x7f02049b;
		public static final int new_item_cover=0x7f02049c;
		public static final int new_server=0x7f02049d;
		public static final int nextbt=0x7f02049e;
		public static final int no_troop_bg=0x7f02049f;
		public static final int nomap=0x7f0204a0;
		public static final int normal_campaign_bg=0x7f0204a1;
		public static final int notify_attack=0x7f0204a2;
		public static final int notify_defend=0x7f0204a3;
		public static final int notify_friend=0x7f0204a4;
		public static final int notify_guild=0x7f0204a5;
		public static final int notify_reinforce=0x7f0204a6;
		public static final int notify_troop=0x7f0204a7;
		public static final int novice_help=0x7f0204a8;
		public static final int novice_help_finish=0x7f0204a9;
		public static final int num0=0x7f0204aa;
		public static final int num1=0x7f0204ab;
		public static final int num2=0x7f0204ac;
		public static final int num3=0x7f0204ad;
		public static final int num4=0x7f0204ae;
		public static final int num5=0x7f0204af;
		public static final int num6=0x7f0204b0;
		public static final int num7=0x7f0204b1;
		public static final int num8=0x7f0204b2;
		public static final int num9=0x7f0204b3;
		public static final int oblique_arrow_right=0x7f0204b4;
		public static final int pass_award=0x7f0204b5;
		public static final int pattern_line=0x7f0204b6;
		public static final int phone=0x7f0204b7;
		public static final int pikeman_small=0x7f0204b8;
		public static final int play_record_animation=0x7f0204b9;
		public static final int player_vip=0x7f0204ba;
		public static final int plunder_award=0x7f0204bb;
		public static final int poker_gold=0x7f0204bc;
		public static final int poker_normal=0x7f0204bd;
		public static final int poker_silver=0x7f0204be;
		public static final int prebt=0x7f0204bf;
		public static final int prestige=0x7f0204c0;
		public static final int progress_bar1=0x7f0204c1;
		public static final int progress_bg_new=0x7f0204c2;
		public static final int progress_blue_long=0x7f0204c3;
		public static final int progress_blue_short=0x7f0204c4;
		public static final int progress_blue_small=0x7f0204c5;
		public static final int progress_castle=0x7f0204c6;
		public static final int progress_castle_bg=0x7f0204c7;
		public static final int progress_front=0x7f0204c8;
		public static final int progress_green_long=0x7f0204c9;
		public static final int progress_green_short=0x7f0204ca;
		public static final int progress_small_bg=0x7f0204cb;
		public static final int progress_yellow_long=0x7f0204cc;
		public static final int progress_yellow_short=0x7f0204cd;
		public static final int progress_yellow_shorter=0x7f0204ce;
		public static final int prologue_castle=0x7f0204cf;
		public static final int prologue_country=0x7f0204d0;
		public static final int prologue_enemy=0x7f0204d1;
		public static final int prologue_map=0x7f0204d2;
		public static final int protected_icon=0x7f0204d3;
		public static final int quest_aim=0x7f0204d4;
		public static final int quest_arrow=0x7f0204d5;
		public static final int quest_dot_line=0x7f0204d6;
		public static final int rank_no=0x7f0204d7;
		public static final int rank_no_one=0x7f0204d8;
		public static final int rank_shuishou=0x7f0204d9;
		public static final int reborn_arrow=0x7f0204da;
		public static final int reborn_fail=0x7f0204db;
		public static final int reborn_point=0x7f0204dc;
		public static final int reborn_txt=0x7f0204dd;
		public static final int received=0x7f0204de;
		public static final int recharge_btn_bg=0x7f0204df;
		public static final int recharge_center_info_bg=0x7f0204e0;
		public static final int recharge_me_btn=0x7f0204e1;
		public static final int recharge_other_btn=0x7f0204e2;
		public static final int record1=0x7f0204e3;
		public static final int record2=0x7f0204e4;
		public static final int record3=0x7f0204e5;
		public static final int record_award=0x7f0204e6;
		public static final int record_fail=0x7f0204e7;
		public static final int record_normal=0x7f0204e8;
		public static final int recruit_hero_txt=0x7f0204e9;
		public static final int refresh=0x7f0204ea;
		public static final int regist_bg=0x7f0204eb;
		public static final int regist_icon1=0x7f0204ec;
		public static final int regist_icon2=0x7f0204ed;
		public static final int regist_icon3=0x7f0204ee;
		public static final int regist_input=0x7f0204ef;
		public static final int regist_input_bg=0x7f0204f0;
		public static final int regist_text_img=0x7f0204f1;
		public static final int reinforce=0x7f0204f2;
		public static final int ren=0x7f0204f3;
		public static final int res_pop=0x7f0204f4;
		public static final int res_speed_up=0x7f0204f5;
		public static final int result_item_bg=0x7f0204f6;
		public static final int retrievepassword=0x7f0204f7;
		public static final int review_hero_txt=0x7f0204f8;
		public static final int revive=0x7f0204f9;
		public static final int rmb=0x7f0204fa;
		public static final int rune_1=0x7f020749;
		public static final int s_vip=0x7f0204fb;
		public static final int s_vip0=0x7f0204fc;
		public static final int s_vip1=0x7f0204fd;
		public static final int s_vip2=0x7f0204fe;
		public static final int s_vip3=0x7f0204ff;
		public static final int s_vip4=0x7f020500;
		public static final int s_vip5=0x7f020501;
		public static final int s_vip6=0x7f020502;
		public static final int s_vip7=0x7f020503;
		public static final int s_vip8=0x7f020504;
		public static final int s_vip9=0x7f020505;
		public static final int save_bg=0x7f020506;
		public static final int scroll_bar=0x7f020507;
		public static final int search=0x7f020508;
		public static final int seekbar_style=0x7f020509;
		public static final int select_box_check=0x7f02050a;
		public static final int separator=0x7f02050b;
		public static final int server_choose=0x7f02050c;
		public static final int server_config_bg=0x7f02050d;
		public static final int server_config_line=0x7f02050e;
		public static final int setoff_bar=0x7f02050f;
		public static final int setoff_cnt=0x7f020510;
		public static final int setoff_cnt_bar=0x7f020511;
		public static final int setoff_pivot=0x7f020512;
		public static final int setoff_sel_cnt=0x7f020513;
		public static final int setoff_thumb=0x7f020514;
		public static final int setoff_top_bar=0x7f020515;
		public static final int setting=0x7f020516;
		public static final int shadow=0x7f020517;
		public static final int sheep=0x7f020518;
		public static final int shield_small=0x7f020519;
		public static final int simple_notification_icon=0x7f02051a;
		public static final int site=0x7f02051b;
		public static final int skill_bg=0x7f02051c;
		public static final int skill_bg1=0x7f02051d;
		public static final int skip=0x7f02051e;
		public static final int skip_bg=0x7f02051f;
		public static final int skip_plot=0x7f020520;
		public static final int sm_auth_btn_bg_gray=0x7f020521;
		public static final int sm_auth_btn_bg_normal=0x7f020522;
		public static final int sm_auth_btn_bg_select=0x7f020523;
		public static final int sm_auth_btn_disable=0x7f020524;
		public static final int sm_auth_button=0x7f020525;
		public static final int sm_cancel_btn=0x7f020526;
		public static final int sm_cancel_btn_bg_normal=0x7f020527;
		public static final int sm_cancel_btn_bg_select=0x7f020528;
		public static final int sm_close_btn=0x7f020529;
		public static final int sm_close_btn_normal=0x7f02052a;
		public static final int sm_close_btn_select=0x7f02052b;
		public static final int sm_cmcc_logo=0x7f02052c;
		public static final int sm_cmcc_logo_select=0x7f02052d;
		public static final int sm_ctcc_logo=0x7f02052e;
		public static final int sm_ctcc_logo_select=0x7f02052f;
		public static final int sm_cucc_logo=0x7f020530;
		public static final int sm_cucc_logo_select=0x7f020531;
		public static final int sm_fail=0x7f020532;
		public static final int sm_failed=0x7f020533;
		public static final int sm_grid_waiting_icon=0x7f020534;
		public static final int sm_home_btn_bg=0x7f020535;
		public static final int sm_icon=0x7f020536;
		public static final int sm_image_progress=0x7f020537;
		public static final int sm_input_amount_normal=0x7f020538;
		public static final int sm_input_amount_selected=0x7f020539;
		public static final int sm_input_edit=0x7f02053a;
		public static final int sm_input_edit_normal=0x7f02053b;
		public static final int sm_input_edit_select=0x7f02053c;
		public static final int sm_input_spinner=0x7f02053d;
		public static final int sm_input_spinner_normal=0x7f02053e;
		public static final int sm_input_spinner_selected=0x7f02053f;
		public static final int sm_lv=0x7f020540;
		public static final int sm_main_card_input_small_default=0x7f020541;
		public static final int sm_main_menu_auth_btn_bg_normal=0x7f020542;
		public static final int sm_main_menu_auth_btn_bg_select=0x7f020543;
		public static final int sm_main_menu_auth_button=0x7f020544;
		public static final int sm_main_menu_detail=0x7f020545;
		public static final int sm_main_menu_grid_split=0x7f020546;
		public static final int sm_main_menu_grid_wait=0x7f020547;
		public static final int sm_main_menu_grid_wzbj=0x7f020548;
		public static final int sm_main_menu_help_btn=0x7f020549;
		public static final int sm_main_menu_help_btn_normal=0x7f02054a;
		public static final int sm_main_menu_help_btn_selected=0x7f02054b;
		public static final int sm_main_menu_input_bg=0x7f02054c;
		public static final int sm_main_menu_input_top=0x7f02054d;
		public static final int sm_main_menu_inquiry_button=0x7f02054e;
		public static final int sm_main_menu_inquiry_normal=0x7f02054f;
		public static final int sm_main_menu_inquiry_selected=0x7f020550;
		public static final int sm_main_menu_split=0x7f020551;
		public static final int sm_main_menu_zyf_icon=0x7f020552;
		public static final int sm_main_tab_btn_normal=0x7f020553;
		public static final int sm_main_tab_btn_selected=0x7f020554;
		public static final int sm_normal=0x7f020555;
		public static final int sm_passed=0x7f020556;
		public static final int sm_pay_bg=0x7f020557;
		public static final int sm_pay_comfirm_button=0x7f020558;
		public static final int sm_pay_comfirm_normal=0x7f020559;
		public static final int sm_pay_comfirm_selected=0x7f02055a;
		public static final int sm_phone=0x7f02055b;
		public static final int sm_player_detail_icon=0x7f02055c;
		public static final int sm_pop_bg=0x7f02055d;
		public static final int sm_processing=0x7f02055e;
		public static final int sm_query_list_gray=0x7f02055f;
		public static final int sm_selected=0x7f020560;
		public static final int sm_slogan=0x7f020561;
		public static final int sm_sub_ret_bg=0x7f020562;
		public static final int sm_submit_failed=0x7f020563;
		public static final int sm_submit_success=0x7f020564;
		public static final int sm_succes=0x7f020565;
		public static final int sm_waiting_progressbar_bg1=0x7f020566;
		public static final int sm_waiting_progressbar_bg2=0x7f020567;
		public static final int sm_warning=0x7f020568;
		public static final int small_arrow=0x7f020569;
		public static final int social=0x7f02056a;
		public static final int split=0x7f02056b;
		public static final int star=0x7f02056c;
		public static final int state_bm=0x7f02056d;
		public static final int state_fm=0x7f02056e;
		public static final int state_lc=0x7f02056f;
		public static final int state_lqz=0x7f020570;
		public static final int state_wh=0x7f020571;
		public static final int stone_anim_01=0x7f020572;
		public static final int stone_anim_02=0x7f020573;
		public static final int stone_anim_03=0x7f020574;
		public static final int store_bt=0x7f020575;
		public static final int store_grid=0x7f020576;
		public static final int store_grid_bg=0x7f020577;
		public static final int store_grid_down=0x7f020578;
		public static final int store_grid_down2=0x7f020579;
		public static final int store_hr=0x7f02057a;
		public static final int stub=0x7f02057b;
		public static final int stub_guild_icon=0x7f02057c;
		public static final int sunken_btn=0x7f02057d;
		public static final int sunken_btn_small=0x7f02057e;
		public static final int sys_arm_bg=0x7f02057f;
		public static final int tax_center=0x7f020580;
		public static final int text_arena_award=0x7f020581;
		public static final int text_arena_duel=0x7f020582;
		public static final int text_arena_log=0x7f020583;
		public static final int text_gift=0x7f020584;
		public static final int text_hero_review=0x7f020585;
		public static final int text_shikongfuben=0x7f020586;
		public static final int text_skill=0x7f020587;
		public static final int text_soul=0x7f020588;
		public static final int text_tools=0x7f020589;
		public static final int text_xinshoufuben=0x7f02058a;
		public static final int text_xt=0x7f02058b;
		public static final int text_zhanyifuben=0x7f02058c;
		public static final int tieba_account_active=0x7f02058d;
		public static final int tieba_account_add=0x7f02058e;
		public static final int tieba_adp_down_arrow=0x7f02058f;
		public static final int tieba_alert_dialog_bj=0x7f020590;
		public static final int tieba_alert_dialog_btn_cancel=0x7f020591;
		public static final int tieba_alert_dialog_btn_ok=0x7f020592;
		public static final int tieba_attention_cancel=0x7f020593;
		public static final int tieba_attention_cancel_n=0x7f020594;
		public static final int tieba_attention_cancel_s=0x7f020595;
		public static final int tieba_background=0x7f020596;
		public static final int tieba_bg=0x7f020597;
		public static final int tieba_bg_bottom_bar=0x7f020598;
		public static final int tieba_bg_bottom_bar_drop=0x7f020599;
		public static final int tieba_bg_list_all=0x7f02059a;
		public static final int tieba_bg_list_bottom=0x7f02059b;
		public static final int tieba_bg_list_top=0x7f02059c;
		public static final int tieba_bg_navbar=0x7f02059d;
		public static final int tieba_bg_retract=0x7f02059e;
		public static final int tieba_bg_sidebar=0x7f02059f;
		public static final int tieba_bg_topbar=0x7f0205a0;
		public static final int tieba_big_image_next_default=0x7f0205a1;
		public static final int tieba_black_back=0x7f0205a2;
		public static final int tieba_black_back_n=0x7f0205a3;
		public static final int tieba_black_back_s=0x7f0205a4;
		public static final int tieba_black_btn_n=0x7f0205a5;
		public static final int tieba_black_btn_s=0x7f0205a6;
		public static final int tieba_black_button=0x7f0205a7;
		public static final int tieba_black_title_bg=0x7f0205a8;
		public static final int tieba_btn_bar_n=0x7f0205a9;
		public static final int tieba_btn_bar_s=0x7f0205aa;
		public static final int tieba_btn_blue_n=0x7f0205ab;
		public static final int tieba_btn_blue_s=0x7f0205ac;
		public static final int tieba_btn_blue_square_n=0x7f0205ad;
		public static final int tieba_btn_discuss_dl_selector=0x7f0205ae;
		public static final int tieba_btn_fans_n=0x7f0205af;
		public static final int tieba_btn_fans_s=0x7f0205b0;
		public static final int tieba_btn_gray_d=0x7f0205b1;
		public static final int tieba_btn_gray_n=0x7f0205b2;
		public static final int tieba_btn_icon_comment_n=0x7f0205b3;
		public static final int tieba_btn_icon_comment_s=0x7f0205b4;
		public static final int tieba_btn_icon_manage_n=0x7f0205b5;
		public static final int tieba_btn_icon_manage_s=0x7f0205b6;
		public static final int tieba_btn_like_n=0x7f0205b7;
		public static final int tieba_btn_like_s=0x7f0205b8;
		public static final int tieba_btn_manage_dl_selector=0x7f0205b9;
		public static final int tieba_btn_more_n=0x7f0205ba;
		public static final int tieba_btn_navbar_d=0x7f0205bb;
		public static final int tieba_btn_navbar_n=0x7f0205bc;
		public static final int tieba_btn_navbar_s=0x7f0205bd;
		public static final int tieba_btn_navbar_selector=0x7f0205be;
		public static final int tieba_btn_new=0x7f0205bf;
		public static final int tieba_btn_newbar_hl=0x7f0205c0;
		public static final int tieba_btn_pb_blue_bar=0x7f0205c1;
		public static final int tieba_btn_pb_blue_bar_d=0x7f0205c2;
		public static final int tieba_btn_pb_blue_bar_n=0x7f0205c3;
		public static final int tieba_btn_pb_blue_bar_s=0x7f0205c4;
		public static final int tieba_btn_post_dl_selector=0x7f0205c5;
		public static final int tieba_btn_posts_a=0x7f0205c6;
		public static final int tieba_btn_posts_a_d=0x7f0205c7;
		public static final int tieba_btn_posts_a_n=0x7f0205c8;
		public static final int tieba_btn_posts_a_s=0x7f0205c9;
		public static final int tieba_btn_posts_camera=0x7f0205ca;
		public static final int tieba_btn_posts_camera_d=0x7f0205cb;
		public static final int tieba_btn_posts_camera_n=0x7f0205cc;
		public static final int tieba_btn_posts_camera_s=0x7f0205cd;
		public static final int tieba_btn_posts_expression=0x7f0205ce;
		public static final int tieba_btn_posts_expression_d=0x7f0205cf;
		public static final int tieba_btn_posts_expression_n=0x7f0205d0;
		public static final int tieba_btn_posts_expression_s=0x7f0205d1;
		public static final int tieba_btn_posts_import=0x7f0205d2;
		public static final int tieba_btn_posts_import_d=0x7f0205d3;
		public static final int tieba_btn_posts_import_n=0x7f0205d4;
		public static final int tieba_btn_posts_import_s=0x7f0205d5;
		public static final int tieba_btn_refresh_n=0x7f0205d6;
		public static final int tieba_btn_register=0x7f0205d7;
		public static final int tieba_btn_sign_d=0x7f0205d8;
		public static final int tieba_btn_sign_n=0x7f0205d9;
		public static final int tieba_btn_sign_s=0x7f0205da;
		public static final int tieba_btn_switch=0x7f0205db;
		public static final int tieba_btn_switch_1=0x7f0205dc;
		public static final int tieba_btn_switch_masking=0x7f0205dd;
		public static final int tieba_btn_switch_masking_sidebar=0x7f0205de;
		public static final int tieba_btn_titlebar_blue_n=0x7f0205df;
		public static final int tieba_btn_titlebar_blue_s=0x7f0205e0;
		public static final int tieba_btn_titlebar_w_d=0x7f0205e1;
		public static final int tieba_btn_titlebar_w_n=0x7f0205e2;
		public static final int tieba_btn_titlebar_w_s=0x7f0205e3;
		public static final int tieba_btn_w_square_n=0x7f0205e4;
		public static final int tieba_btn_wb_square=0x7f0205e5;
		public static final int tieba_but_pb_at_n=0x7f0205e6;
		public static final int tieba_but_pb_at_s=0x7f0205e7;
		public static final int tieba_but_pb_camera_n=0x7f0205e8;
		public static final int tieba_but_pb_camera_s=0x7f0205e9;
		public static final int tieba_check_box_c_n=0x7f0205ea;
		public static final int tieba_check_box_c_s=0x7f0205eb;
		public static final int tieba_check_box_un_n=0x7f0205ec;
		public static final int tieba_check_box_un_s=0x7f0205ed;
		public static final int tieba_check_button=0x7f0205ee;
		public static final int tieba_check_name_button_bg=0x7f0205ef;
		public static final int tieba_check_name_n=0x7f0205f0;
		public static final int tieba_check_name_s=0x7f0205f1;
		public static final int tieba_common_bg=0x7f0205f2;
		public static final int tieba_common_botton=0x7f0205f3;
		public static final int tieba_common_image_btn_selector=0x7f0205f4;
		public static final int tieba_common_title_btn_bg=0x7f0205f5;
		public static final int tieba_def_star_top_pic=0x7f0205f6;
		public static final int tieba_drgimage_fail=0x7f0205f7;
		public static final int tieba_editimage_back=0x7f0205f8;
		public static final int tieba_editimage_back_b=0x7f0205f9;
		public static final int tieba_editimage_back_f=0x7f0205fa;
		public static final int tieba_editimage_bar=0x7f0205fb;
		public static final int tieba_editimage_done=0x7f0205fc;
		public static final int tieba_editimage_done_b=0x7f0205fd;
		public static final int tieba_editimage_done_f=0x7f0205fe;
		public static final int tieba_fail_bg=0x7f0205ff;
		public static final int tieba_filter_flip_left_right=0x7f020600;
		public static final int tieba_filter_flip_left_right_normal=0x7f020601;
		public static final int tieba_filter_flip_left_right_press=0x7f020602;
		public static final int tieba_filter_flip_up_down=0x7f020603;
		public static final int tieba_filter_flip_up_down_normal=0x7f020604;
		public static final int tieba_filter_flip_up_down_press=0x7f020605;
		public static final int tieba_filter_rotate_left=0x7f020606;
		public static final int tieba_filter_rotate_left_normal=0x7f020607;
		public static final int tieba_filter_rotate_left_press=0x7f020608;
		public static final int tieba_filter_rotate_right=0x7f020609;
		public static final int tieba_filter_rotate_right_normal=0x7f02060a;
		public static final int tieba_filter_rotate_right_press=0x7f02060b;
		public static final int tieba_floating_bg=0x7f02060c;
		public static final int tieba_foot_bar_input=0x7f02060d;
		public static final int tieba_forbid_button=0x7f02060e;
		public static final int tieba_forbid_checked=0x7f02060f;
		public static final int tieba_forbid_normal=0x7f020610;
		public static final int tieba_frs_bottom_camera=0x7f020611;
		public static final int tieba_frs_bottom_camera_b=0x7f020612;
		public static final int tieba_frs_bottom_camera_f=0x7f020613;
		public static final int tieba_frs_btn_like=0x7f020614;
		public static final int tieba_frs_btn_sign=0x7f020615;
		public static final int tieba_frs_post_ding=0x7f020616;
		public static final int tieba_frs_sidebar_bg=0x7f020617;
		public static final int tieba_frs_sidebar_bg_s=0x7f020618;
		public static final int tieba_frs_sidebar_click=0x7f020619;
		public static final int tieba_frs_sidebar_title=0x7f02061a;
		public static final int tieba_frs_star_add_fan=0x7f02061b;
		public static final int tieba_frs_star_shadow=0x7f02061c;
		public static final int tieba_good_class_button_bg=0x7f02061d;
		public static final int tieba_good_class_checked=0x7f02061e;
		public static final int tieba_good_class_normal=0x7f02061f;
		public static final int tieba_guide_back_app=0x7f020620;
		public static final int tieba_guide_frs_post=0x7f020621;
		public static final int tieba_guide_frs_pull=0x7f020622;
		public static final int tieba_guide_pb_more=0x7f020623;
		public static final int tieba_guide_pb_post=0x7f020624;
		public static final int tieba_guide_pb_see_main=0x7f020625;
		public static final int tieba_home_radio_button=0x7f020626;
		public static final int tieba_home_radio_hilight_image=0x7f020627;
		public static final int tieba_home_radio_image=0x7f020628;
		public static final int tieba_home_search_clean=0x7f020629;
		public static final int tieba_home_search_clean_on=0x7f02062a;
		public static final int tieba_home_search_in=0x7f02062b;
		public static final int tieba_home_search_logo=0x7f02062c;
        public static final int tieba_home_search_quit = 2130839085;
        public static final int tieba_ico_link_video = 2130839086;
        public static final int tieba_ico_time = 2130839087;
        public static final int tieba_icon_arrow_right = 2130839088;
        public static final int tieba_icon_collect = 2130839089;
        public static final int tieba_icon_comment_gray = 2130839090;
        public static final int tieba_icon_edit_n = 2130839091;
        public static final int tieba_icon_elite = 2130839092;
        public static final int tieba_icon_floor_host_n = 2130839093;
        public static final int tieba_icon_floor_host_s = 2130839094;
        public static final int tieba_icon_floorhost = 2130839095;
        public static final int tieba_icon_floorhost_collect = 2130839096;
        public static final int tieba_icon_gif = 2130839097;
        public static final int tieba_icon_grade_blue = 2130839098;
        public static final int tieba_icon_grade_green = 2130839099;
        public static final int tieba_icon_grade_red = 2130839100;
        public static final int tieba_icon_grade_yellow = 2130839101;
        public static final int tieba_icon_home_n = 2130839102;
        public static final int tieba_icon_little_comment = 2130839103;
        public static final int tieba_icon_little_comment_grey = 2130839104;
        public static final int tieba_icon_little_discuss = 2130839105;
        public static final int tieba_icon_little_down = 2130839106;
        public static final int tieba_icon_little_people = 2130839107;
        public static final int tieba_icon_little_time = 2130839108;
        public static final int tieba_icon_little_up = 2130839109;
        public static final int tieba_icon_news_n = 2130839110;
        public static final int tieba_icon_not = 2130839111;
        public static final int tieba_icon_point = 2130839112;
        public static final int tieba_icon_refresh_n = 2130839113;
        public static final int tieba_icon_return_n = 2130839114;
        public static final int tieba_icon_s = 2130839115;
        public static final int tieba_icon_s1 = 2130839116;
        public static final int tieba_icon_search_n = 2130839117;
        public static final int tieba_icon_top = 2130839118;
        public static final int tieba_image_default = 2130839119;
        public static final int tieba_image_pb_bottom_save = 2130839120;
        public static final int tieba_image_pb_bottom_save_f = 2130839121;
        public static final int tieba_image_pb_bottom_save_h = 2130839122;
        public static final int tieba_image_pb_next = 2130839123;
        public static final int tieba_image_pb_next_default = 2130839124;
        public static final int tieba_image_zoomin = 2130839125;
        public static final int tieba_image_zoomin_disable = 2130839126;
        public static final int tieba_image_zoomin_n = 2130839127;
        public static final int tieba_image_zoomin_s = 2130839128;
        public static final int tieba_image_zoomout = 2130839129;
        public static final int tieba_image_zoomout_disable = 2130839130;
        public static final int tieba_image_zoomout_n = 2130839131;
        public static final int tieba_image_zoomout_s = 2130839132;
        public static final int tieba_input_box_name_bg = 2130839133;
        public static final int tieba_input_name_bg = 2130839134;
        public static final int tieba_input_name_bg_n = 2130839135;
        public static final int tieba_input_name_bg_s = 2130839136;
        public static final int tieba_label_blue = 2130839137;
        public static final int tieba_label_green = 2130839138;
        public static final int tieba_label_no = 2130839139;
        public static final int tieba_label_orange = 2130839140;
        public static final int tieba_label_purple = 2130839141;
        public static final int tieba_label_red = 2130839142;
        public static final int tieba_line_comment = 2130839143;
        public static final int tieba_list_divider = 2130839144;
        public static final int tieba_list_select = 2130839145;
        public static final int tieba_list_selector = 2130839146;
        public static final int tieba_loading = 2130839147;
        public static final int tieba_login_bg = 2130839148;
        public static final int tieba_login_btn_disabled = 2130839149;
        public static final int tieba_login_btn_normal = 2130839150;
        public static final int tieba_login_btn_pressed = 2130839151;
        public static final int tieba_login_error = 2130839152;
        public static final int tieba_login_input_middle = 2130839153;
        public static final int tieba_login_input_middlewrong = 2130839154;
        public static final int tieba_login_input_top = 2130839155;
        public static final int tieba_login_input_topwrong = 2130839156;
        public static final int tieba_login_input_under = 2130839157;
        public static final int tieba_login_input_underwrong = 2130839158;
        public static final int tieba_login_loading = 2130839159;
        public static final int tieba_login_progressbar = 2130839160;
        public static final int tieba_login_tab_normal = 2130839161;
        public static final int tieba_login_tab_pressed = 2130839162;
        public static final int tieba_maintab_toolbar_bg = 2130839163;
        public static final int tieba_message_replyme = 2130839164;
        public static final int tieba_more_icon_sel = 2130839165;
        public static final int tieba_motu_bg_titlebar = 2130839166;
        public static final int tieba_motu_btn_back = 2130839167;
        public static final int tieba_motu_btn_back_n = 2130839168;
        public static final int tieba_motu_btn_back_s = 2130839169;
        public static final int tieba_motu_btn_bar = 2130839170;
        public static final int tieba_motu_btn_bar_n = 2130839171;
        public static final int tieba_motu_btn_bar_s = 2130839172;
        public static final int tieba_motu_image_beer = 2130839173;
        public static final int tieba_navigation_bg_n = 2130839174;
        public static final int tieba_navigation_bg_s = 2130839175;
        public static final int tieba_new_pb_at_btn = 2130839176;
        public static final int tieba_new_pb_camera_btn = 2130839177;
        public static final int tieba_new_pb_more = 2130839178;
        public static final int tieba_pass_input = 2130839179;
        public static final int tieba_pass_input_wrong = 2130839180;
        public static final int tieba_pb_bottom_btn_reply = 2130839181;
        public static final int tieba_pb_btn_reply = 2130839182;
        public static final int tieba_pb_btn_reply_hl = 2130839183;
        public static final int tieba_pb_button_bar_drawable = 2130839184;
        public static final int tieba_pb_input_bg = 2130839185;
        public static final int tieba_pb_input_edit = 2130839186;
        public static final int tieba_pb_list_floor_number = 2130839187;
        public static final int tieba_pb_more_botton = 2130839188;
        public static final int tieba_pb_more_list_divider = 2130839189;
        public static final int tieba_pb_reply_but_bg = 2130839190;
        public static final int tieba_pb_title_more = 2130839191;
        public static final int tieba_photo = 2130839192;
        public static final int tieba_photo_bg = 2130839193;
        public static final int tieba_pic_avatar_ba_140 = 2130839194;
        public static final int tieba_pic_background = 2130839195;
        public static final int tieba_pic_bj_touxiang_n = 2130839196;
        public static final int tieba_pic_fresh_n = 2130839197;
        public static final int tieba_pic_fresh_s = 2130839198;
        public static final int tieba_pic_frs_message = 2130839199;
        public static final int tieba_pic_icon_fresh = 2130839200;
        public static final int tieba_pic_image_h_not = 2130839201;
        public static final int tieba_pic_video = 2130839202;
        public static final int tieba_pos_icon = 2130839203;
        public static final int tieba_progressbar = 2130839204;
        public static final int tieba_progressbar_black = 2130839205;
        public static final int tieba_progressbar_blue = 2130839206;
        public static final int tieba_pull_icon = 2130839207;
        public static final int tieba_pull_loading = 2130839208;
        public static final int tieba_pull_progressbar = 2130839209;
        public static final int tieba_radio_button_bg = 2130839210;
        public static final int tieba_search_bt_background = 2130839211;
        public static final int tieba_show_psw = 2130839212;
        public static final int tieba_show_pws_normal = 2130839213;
        public static final int tieba_show_pws_press = 2130839214;
        public static final int tieba_sidebar_bg_s = 2130839215;
        public static final int tieba_sub_pb_input_bg = 2130839216;
        public static final int tieba_sub_pb_pack_up = 2130839217;
        public static final int tieba_sub_pb_reply = 2130839218;
        public static final int tieba_sub_pb_reply_bg = 2130839219;
        public static final int tieba_sub_pb_reply_n = 2130839220;
        public static final int tieba_sub_pb_reply_s = 2130839221;
        public static final int tieba_tabs_btn_bg = 2130839222;
        public static final int tieba_title_comm = 2130839223;
        public static final int tieba_title_comm_hilite = 2130839224;
        public static final int tieba_title_dialog_bg = 2130839225;
        public static final int tieba_title_icon_bg = 2130839226;
        public static final int tieba_title_sidebar = 2130839227;
        public static final int tieba_titlebar_bg = 2130839228;
        public static final int tieba_vcode_down_bg = 2130839229;
        public static final int tieba_vcode_up_bg = 2130839230;
        public static final int tieba_waterfall_bg = 2130839231;
        public static final int tieba_web_button = 2130839232;
        public static final int tieba_web_button_bg = 2130839233;
        public static final int tieba_web_button_left = 2130839234;
        public static final int tieba_web_button_right = 2130839235;
        public static final int tieba_web_button_sel = 2130839236;
        public static final int tieba_write_at = 2130839237;
        public static final int tieba_write_at_n = 2130839238;
        public static final int tieba_write_at_s = 2130839239;
        public static final int tieba_write_image = 2130839240;
        public static final int tieba_write_image_border = 2130839241;
        public static final int tieba_write_image_n = 2130839242;
        public static final int tieba_write_image_s = 2130839243;
        public static final int tieba_write_title_bg = 2130839244;
        public static final int time = 2130839245;
        public static final int tip_bg = 2130839246;
        public static final int tip_btn_bg_l = 2130839247;
        public static final int tip_btn_bg_s = 2130839248;
        public static final int to_map = 2130839249;
        public static final int top_bg = 2130839250;
        public static final int top_bg_bt = 2130839251;
        public static final int trans_bg = 2130839252;
        public static final int trigger_img = 2130839253;
        public static final int troop = 2130839254;
        public static final int troop_1 = 2130839370;
        public static final int troop_2 = 2130839371;
        public static final int troop_3 = 2130839372;
        public static final int troop_shadow = 2130839255;
        public static final int troop_skill_bg = 2130839256;
        public static final int unchecked = 2130839257;
        public static final int unlock = 2130839258;
        public static final int up_arrow = 2130839259;
        public static final int upgrade_hero_txt = 2130839260;
        public static final int user_icon_1 = 2130839261;
        public static final int user_icon_2 = 2130839262;
        public static final int user_icon_black_bg = 2130839263;
        public static final int user_icon_sel = 2130839264;
        public static final int user_info_bg = 2130839265;
        public static final int user_info_bg_adaptive = 2130839266;
        public static final int user_info_content_bg = 2130839267;
        public static final int user_info_header_bg = 2130839268;
        public static final int user_level_up = 2130839269;
        public static final int vip_0 = 2130839270;
        public static final int vip_1 = 2130839271;
        public static final int vip_2 = 2130839272;
        public static final int vip_3 = 2130839273;
        public static final int vip_4 = 2130839274;
        public static final int vip_5 = 2130839275;
        public static final int vip_6 = 2130839276;
        public static final int vip_7 = 2130839277;
        public static final int vip_8 = 2130839278;
        public static final int vip_9 = 2130839279;
        public static final int vip_bg = 2130839280;
        public static final int vip_chat_from = 2130839281;
        public static final int vip_chat_to = 2130839282;
        public static final int vip_open = 2130839283;
        public static final int vip_user_frame = 2130839284;
        public static final int voice_down_pic = 2130839285;
        public static final int voice_flag = 2130839286;
        public static final int voice_mic_1 = 2130839287;
        public static final int voice_mic_2 = 2130839288;
        public static final int voice_mic_3 = 2130839289;
        public static final int voice_mic_4 = 2130839290;
        public static final int voice_mic_5 = 2130839291;
        public static final int voice_mic_bg = 2130839292;
        public static final int voice_up_pic = 2130839293;
        public static final int war_info_btn = 2130839294;
        public static final int war_info_btn_light = 2130839295;
        public static final int war_info_item_bg = 2130839296;
        public static final int war_info_list_top_bg = 2130839297;
        public static final int war_info_separator = 2130839298;
        public static final int weak_icon = 2130839299;
        public static final int welcome = 2130839300;
        public static final int wenhao = 2130839301;
        public static final int win_light = 2130839302;
        public static final int wizard_small = 2130839303;
        public static final int wood_raised_bg = 2130839304;
        public static final int yilue = 2130839305;
        public static final int yuji = 2130839306;
        public static final int yuji_bg = 2130839307;
        public static final int yuji_mask = 2130839308;
        public static final int zhanyifuben = 2130839309;
        public static final int zhe = 2130839310;
        public static final int zhekou_h = 2130839311;
        public static final int zhekou_l = 2130839312;
        public static final int zhekou_vl = 2130839313;
    }
    public static final class id {

        public static final int id = 2131362175;
        public static final int Button01 = 2131364377;
        public static final int Button02 = 2131364378;
        public static final int Card_num_ll = 2131363767;
        public static final int Card_psw_ll = 2131363770;
        public static final int Id = 2131364013;
        public static final int No = 2131362247;
        public static final int SecondaryProgress = 16842752;
        public static final int aPrice = 2131363452;
        public static final int abandon = 2131363412;
        public static final int abstract_img_layout = 2131364217;
        public static final int abstract_selection = 2131364239;
        public static final int abstract_state_switch = 2131364240;
        public static final int abstract_text = 2131364218;
        public static final int acceptBtn = 2131362061;
        public static final int account = 2131363386;
        public static final int account_layout = 2131363218;
        public static final int account_manager = 2131364241;
        public static final int account_manager_text = 2131364242;
        public static final int account_name = 2131363219;
        public static final int actBt = 2131362696;
        public static final int activate = 2131363478;
        public static final int activate_cost = 2131363496;
        public static final int active = 2131364060;
        public static final int activing = 2131363497;
        public static final int actv_account = 2131362622;
        public static final int add = 2131363568;
        public static final int addFriend = 2131364032;
        public static final int addSpeed = 2131362714;
        public static final int add_fan = 2131364259;
        public static final int add_fan_intro_text = 2131364258;
        public static final int add_new_card = 2131363264;
        public static final int add_text = 2131364059;
        public static final int addcredit = 2131363490;
        public static final int addprestige = 2131363491;
        public static final int addr = 2131364019;
        public static final int addrDesc = 2131362199;
        public static final int address = 2131361907;
        public static final int addressTitle = 2131363609;
        public static final int advanced = 2131363450;
        public static final int after = 2131362094;
        public static final int age = 2131364405;
        public static final int agree = 2131363433;
        public static final int agreeDesc = 2131363435;
        public static final int agreeIcon = 2131363434;
        public static final int aidou_balance = 2131363353;
        public static final int aidou_confim = 2131363354;
        public static final int aidou_price = 2131363352;
        public static final int alipay = 2131363985;
        public static final int allDay = 2131361989;
        public static final int alsv_baidu_bean = 2131362628;
        public static final int alsv_order = 2131362630;
        public static final int amount = 2131361955;
        public static final int amount_hint_ll = 2131363709;
        public static final int amount_hint_tv = 2131363711;
        public static final int amount_select_ll = 2131363712;
        public static final int amt_title = 2131363999;
        public static final int amy = 2131362771;
        public static final int amyFrame = 2131362768;
        public static final int amy_unit = 2131362772;
        public static final int anim = 2131363456;
        public static final int animBlock = 2131362646;
        public static final int annBt = 2131362240;
        public static final int annDetail = 2131362241;
        public static final int announceBorderBtm = 2131362245;
        public static final int announceBorderLeft = 2131362242;
        public static final int announceBorderRight = 2131362244;
        public static final int announcement = 2131363495;
        public static final int announcementLayout = 2131363494;
        public static final int antiCrit = 2131362189;
        public static final int antiCritTitle = 2131362188;
        public static final int applyBtn = 2131363515;
        public static final int applyLayout = 2131363508;
        public static final int arenaBt = 2131362687;
        public static final int arenaNo = 2131363594;
        public static final int arm = 2131363933;
        public static final int arm1 = 2131364025;
        public static final int arm2 = 2131364026;
        public static final int arm3 = 2131364027;
        public static final int arm4 = 2131364028;
        public static final int armCnt = 2131362677;
        public static final int armCount = 2131362016;
        public static final int armIcon = 2131362659;
        public static final int armInfo = 2131362017;
        public static final int armLayout = 2131362112;
        public static final int armName = 2131362307;
        public static final int armProps = 2131362119;
        public static final int armPropsDesc = 2131363561;
        public static final int armType = 2131362018;
        public static final int armaryBt = 2131363512;
        public static final int arminfo = 2131363938;
        public static final int armyBt = 2131362688;
        public static final int army_group = 2131361963;
        public static final int arrow = 2131362750;
        public static final int arrow_castle = 2131362684;
        public static final int assign = 2131362153;
        public static final int assist = 2131364418;
        public static final int assistAtk = 2131362148;
        public static final int assistAttackBtn = 2131362008;
        public static final int assistDef = 2131362152;
        public static final int assistDefendBtn = 2131362009;
        public static final int assist_tv = 2131363215;
        public static final int at_list_nodata = 2131364136;
        public static final int at_nodata = 2131364140;
        public static final int at_search_del = 2131364134;
        public static final int at_search_edit = 2131364133;
        public static final int atk = 2131362246;
        public static final int atkAmy = 2131362758;
        public static final int atkAttr = 2131362760;
        public static final int atkCountry = 2131361915;
        public static final int atkDeath = 2131362325;
        public static final int atkHero = 2131361892;
        public static final int atkHeroFrame = 2131364414;
        public static final int atkHeros = 2131362259;
        public static final int atkHurt = 2131362324;
        public static final int atkIcon = 2131361911;
        public static final int atkLayout = 2131361910;
        public static final int atkList = 2131362285;
        public static final int atkLoading = 2131364413;
        public static final int atkName = 2131361908;
        public static final int atkNo = 2131362257;
        public static final int atkPerSkill = 2131362759;
        public static final int atkResult = 2131361893;
        public static final int atkScroll = 2131362757;
        public static final int atkSide = 2131361918;
        public static final int atkSkill = 2131362766;
        public static final int atkTitle = 2131362283;
        public static final int atkTop = 2131362282;
        public static final int atkTotal = 2131362321;
        public static final int atkTotalLoss = 2131362323;
        public static final int atkTroop = 2131361896;
        public static final int atkUnit = 2131361914;
        public static final int atme_lv = 2131364138;
        public static final int atme_tab = 2131364301;
        public static final int attack = 2131362291;
        public static final int attackBt = 2131362697;
        public static final int attackName = 2131364017;
        public static final int attr1 = 2131363532;
        public static final int attr2 = 2131363533;
        public static final int attr3 = 2131363534;
        public static final int attr4 = 2131363535;
        public static final int auth_btn = 2131363850;
        public static final int author_icon = 2131364222;
        public static final int award = 2131363455;
        public static final int back = 2131364012;
        public static final int backBt = 2131363471;
        public static final int backHome = 2131363432;
        public static final int back_to_app = 2131364226;
        public static final int backmailverify = 2131364022;
        public static final int backphoneverify = 2131364021;
        public static final int bank_bg_layout = 2131363317;
        public static final int bank_card = 2131363719;
        public static final int bank_card_bind_info_ll = 2131363714;
        public static final int bank_card_info_ll = 2131363718;
        public static final int bank_card_more = 2131363722;
        public static final int bank_confirm_ll = 2131363734;
        public static final int bar = 2131363489;
        public static final int bar_list = 2131364305;
        public static final int battleBg = 2131361924;
        public static final int battleBtn = 2131362003;
        public static final int battleDesc = 2131363937;
        public static final int battleField = 2131362147;
        public static final int battleTypeIcon = 2131364016;
        public static final int bd_btn_intent01 = 2131363012;
        public static final int bd_btn_intents = 2131363008;
        public static final int bd_iv_point = 2131362974;
        public static final int bd_iv_prize = 2131362973;
        public static final int bd_ll_introduceview = 2131362995;
        public static final int bd_ll_prize = 2131362971;
        public static final int bd_ll_rotate = 2131362972;
        public static final int bd_ll_upgradeview = 2131363019;
        public static final int bd_rl_cashcard = 2131363001;
        public static final int bd_rl_chargecard = 2131363003;
        public static final int bd_rl_prizecard = 2131363005;
        public static final int bd_tv_prize = 2131362975;
        public static final int bdactionbar = 2131363186;
        public static final int bdp_add_amount = 2131362566;
        public static final int bdp_baidu_bean = 2131362558;
        public static final int bdp_baidu_bean_check = 2131362557;
        public static final int bdp_baidu_bean_content = 2131362559;
        public static final int bdp_baidu_bean_layout = 2131362556;
        public static final int bdp_cancel = 2131362580;
        public static final int bdp_center_paymode_content = 2131362539;
        public static final int bdp_content_text = 2131362579;
        public static final int bdp_divider = 2131362435;
        public static final int bdp_merge_pay_layout = 2131362565;
        public static final int bdp_more_payment_drop = 2131362570;
        public static final int bdp_non_merge_pay = 2131362568;
        public static final int bdp_non_merge_pay_layout = 2131362567;
        public static final int bdp_ok = 2131362581;
        public static final int bdp_other_payment_layout = 2131362569;
        public static final int bdp_pay_voucher_expire = 2131362575;
        public static final int bdp_pay_voucher_name = 2131362574;
        public static final int bdp_paycenter_btn_back = 2131362541;
        public static final int bdp_paycenter_btn_balance_pay = 2131362555;
        public static final int bdp_paycenter_btn_bank_manage = 2131362449;
        public static final int bdp_paycenter_btn_dialog_cancel = 2131362425;
        public static final int bdp_paycenter_btn_dialog_close = 2131362420;
        public static final int bdp_paycenter_btn_dialog_close1 = 2131362432;
        public static final int bdp_paycenter_btn_dialog_ensure = 2131362424;
        public static final int bdp_paycenter_btn_dialog_pay = 2131362437;
        public static final int bdp_paycenter_btn_game_card_pay = 2131362497;
        public static final int bdp_paycenter_btn_get_verify_code = 2131362436;
        public static final int bdp_paycenter_btn_next = 2131362521;
        public static final int bdp_paycenter_btn_pay = 2131362509;
        public static final int bdp_paycenter_btn_retry = 2131362464;
        public static final int bdp_paycenter_btn_skp = 2131362522;
        public static final int bdp_paycenter_cb_select = 2131362546;
        public static final int bdp_paycenter_cb_show_pwd = 2131362520;
        public static final int bdp_paycenter_cb_use_kubi = 2131362573;
		
		public static final int dialog_title = 2131363269;
		public static final int dialog_title_close = 2131363270;
		public static final int dialog_content_layout = 2131363271;
		public static final int dialog_content = 2131363276;
		public static final int dialog_tip = 2131363275;
		public static final int dialog_image = 2131363279;
		public static final int dialog_image_tip = 2131363280;
		public static final int dialog_msg = 2131363288;
		public static final int dialog_button_ok = 2131364153;
		
		
		public static final int dk_draw_winner_bg = 2131362877;
		public static final int dk_draw_winner_bg_username = 2131362878;
		public static final int dk_draw_prize_name_text_username = 2131362879;
		public static final int dk_draw_desc = 2131362874;
		public static final int dk_play = 2131362875;
		public static final int dk_times = 2131362873;
		public static final int dk_draw = 2131362870;
		public static final int dk_circle = 2131362871;
		public static final int dk_pointer = 2131362872;
		public static final int dk_return = 2131362876;
		public static final int dk_viewcontainer = 2131362867;
		public static final int dk_loadingImageView = 2131362868;
		public static final int dk_tv_loading_msg = 2131362869;

		public static final int dk_account_pic = 2131362847;
		public static final int dk_user_base_info = 2131362848;
		public static final int dk_account_user_shodow = 2131362845;
		public static final int dk_account_account_manager = 2131362851;
		public static final int dk_tv_account_title = 2131362850;
		public static final int dk_account_kubi_balance = 2131362859;
		public static final int dk_completeuserinfo = 2131362860;
		public static final int dk_vip_introduce = 2131362861;
		public static final int dk_level_level_manager = 2131362854;
		public static final int dk_rl_account = 2131362849;
		public static final int dk_tv_level_title = 2131362853;
		public static final int dk_rl_level = 2131362852;
		public static final int dk_point_point_manager = 2131362857;
		public static final int dk_tv_point_title = 2131362856;
		public static final int dk_rl_point = 2131362855;
		public static final int dk_tv_user_phone_title = 2131362858;
		public static final int dk_tr_pointmall = 2131362976;
		public static final int dk_user_recharge = 2131362977;
		public static final int dk_user_numberbox = 2131362980;
		public static final int dk_tr_mytools = 2131362981;
		public static final int dk_tr_point = 2131362979;
		public static final int dk_tr_modify_pass = 2131362982;
		public static final int dk_tr_bind_account = 2131362983;
		public static final int dk_tv_tip_bind_account = 2131362985;
		public static final int dk_user_notify = 2131362986;
		public static final int dk_tr_change_account = 2131362987;

		public static final int dk_rl_point_top = 2131363015;
		public static final int dk_tv_mypoint = 2131363016;
		public static final int dk_ll_point = 2131363014;
		public static final int dk_point_message_list = 2131363017;

		public static final int dk_custom_bottom0 = 2131363013;
		public static final int dk_ll_toolsdetail = 2131363027;
		public static final int dk_iv_network_error1 = 2131363022;
		public static final int dk_tv_network_error1 = 2131363023;
		public static final int dk_btn_prefecture_retry1 = 2131363024;
		public static final int dk_layout_progress_prefecture1 = 2131363026;
		public static final int dk_web_view_prefecture1 = 2131363025;

		public static final int dk_pay_info_title = 2131363082;
		public static final int dk_pay_info_text = 2131363083;
		public static final int dk_pay_info_return = 2131363084;
		public static final int dk_pay_info_draw = 2131363085;
		public static final int dk_tv_title = 2131363088;
		public static final int dk_scrollview = 2131362843;


		public static final int dk_user_identify = 2131362948;
		public static final int dk_hint_sus_safeupdate = 2131363149;
		public static final int dk_message_details_source_layout = 2131363111;
		public static final int dk_message_details_time = 2131363110;
		public static final int dk_message_details_title = 2131363109;
		public static final int dk_message_details_content = 2131363114;
		public static final int dk_list_mynumberbox = 2131363010;
		public static final int dk_ll_mytools = 2131363000;
		public static final int dk_ll_numberbox = 2131363009;
		public static final int dk_layout_suspension_menu = 2131363120;

		public static final int dk_custom_bottom = 2131362988;

		public static final int dk_gifts_not_exist_tv = 2131362916;
		public static final int dk_gifts_not_exist_iv = 2131362915;
		public static final int dk_gifts_not_exist = 2131362914;

		public static final int dk_et_submit_question = 2131362905;

		public static final int dk_message_content_bt_canclick = 2131363054;

		public static final int dk_message_iv = 2131363047;
		public static final int dk_message_content_title = 2131363042;
		public static final int dk_message_source_date = 2131363043;
		public static final int dk_messge_source = 2131363044;
		public static final int dk_messge_date = 2131363045;
		public static final int dk_message_content = 2131363046;
		public static final int dk_message_detail = 2131363051;
		public static final int dk_message_detail_line = 2131363052;
		public static final int dk_message_content_layout = 2131363053;
		public static final int dk_message_content_bt_noclick = 2131363055;
		public static final int dk_message_not_exist = 2131363056;
		public static final int dk_message_list = 2131363050;
		public static final int dk_message_layout = 2131363048;
		public static final int dk_message_item_iv = 2131363058;
		public static final int dk_message_item_content = 2131363059;
		public static final int dk_msg_not_exist_iv = 2131363057;
		public static final int dk_message_item_line = 2131362933;
		public static final int dk_message_item_title = 2131363060;
		public static final int dk_message_item_time = 2131363061;
		public static final int dk_message_item_overview = 2131363062;
		public static final int dk_message_footer_layout = 2131363063;
		public static final int dk_message_footer_progress = 2131363064;
		public static final int dk_message_footer_text = 2131363065;
		public static final int dk_message_details_source = 2131363113;

		public static final int dk_cashcoupon_line = 2131363153;
		public static final int dk_cashcoupon_kubi = 2131363155;
		public static final int dk_cashcoupon_use_tv = 2131363157;
		public static final int dk_cashcoupon_date_type_tv = 2131363152;

		public static final int dk_tv_toast_user_welcome = 2131363041;

		public static final int die = 2131362261;
		public static final int diff = 2131361869;
		public static final int diffFrame = 2131361868;
		public static final int difficulty = 2131362823;
		public static final int disabled = 2131361814;
		public static final int discount = 2131361954;
		public static final int discountBg = 2131363527;
		public static final int discountPrice = 2131364053;
		public static final int divine = 2131361882;
		public static final int dk_account_info_account_manager = 2131362968;
		public static final int dk_account_manager_check_new_pwd = 2131362941;
		public static final int dk_account_manager_new_pwd = 2131362940;
		public static final int dk_account_manager_pre_pwd = 2131362939;
		public static final int dk_account_toast = 2131362969;
		public static final int dk_account_toast_text = 2131362970;
		public static final int dk_bind_phone_91_get_verify_code_account_manager_modify_phone = 2131362960;
		public static final int dk_bind_phone_account_manager = 2131362943;
		public static final int dk_bind_phone_get_verify_code_account_manager = 2131362945;
		public static final int dk_bind_phone_get_verify_code_account_manager_modify_phone = 2131362958;
		public static final int dk_bind_phone_get_verify_code_account_manager_modify_phone_1 = 2131362965;
		public static final int dk_bind_phone_notice = 2131362954;
		public static final int dk_btn_commit_account_manager = 2131362947;
		public static final int dk_btn_commit_modify_pwd = 2131362942;
		public static final int dk_btn_customer_retry = 2131362912;
		public static final int dk_btn_customer_type = 2131362880;
		public static final int dk_btn_dialog_back = 2131363102;
		public static final int dk_btn_dialog_back_new = 2131363107;
		public static final int dk_btn_dialog_cancel = 2131363103;
		public static final int dk_btn_dialog_cancel_new = 2131363108;
		public static final int dk_btn_history_retry = 2131362991;
		public static final int dk_btn_history_retry_account = 2131362842;
		public static final int dk_btn_history_retry_tool = 2131363032;
		public static final int dk_btn_message_retry = 2131363049;
		public static final int dk_btn_next_step_account_manager_modify_phone = 2131362962;
		public static final int dk_btn_next_step_account_manager_modify_phone_1 = 2131362967;
		public static final int dk_btn_payment_backtogame_webview = 2131363098;
		public static final int dk_btn_payment_retry_webview = 2131363096;
		public static final int dk_btn_prefecture_retry = 2131363183;
		public static final int dk_btn_question_detail_type = 2131362887;
		public static final int dk_btn_submit_question = 2131362901;
		public static final int dk_cashcoupon_number = 2131363154;
		public static final int dk_cashcoupon_platform_type_iv = 2131363150;
		public static final int dk_cashcoupon_platform_type_tv = 2131363151;
		public static final int dk_cashcoupon_use_iv = 2131363156;
		public static final int dk_check_pre_phone = 2131362953;
		public static final int dk_close = 2131363179;
		public static final int dk_close_container = 2131363180;
		public static final int dk_customer_page_indicator = 2131363175;
		public static final int dk_customer_service = 2131363171;
		public static final int dk_customer_touch_page = 2131363176;
		public static final int dk_debitcard_webview = 2131363094;
		public static final int dk_et_submit_phone = 2131362906;
		public static final int dk_get_old_91_verify = 2131362959;
		public static final int dk_get_old_duoku_verify = 2131362956;
		public static final int dk_gifts_item_aborttext = 2131362928;
		public static final int dk_gifts_item_aborttime = 2131362929;
		public static final int dk_gifts_item_content = 2131362932;
		public static final int dk_gifts_item_contenttext = 2131362931;
		public static final int dk_gifts_item_iv = 2131362923;
		public static final int dk_gifts_item_leftcount = 2131362927;
		public static final int dk_gifts_item_lefttext = 2131362926;
		public static final int dk_gifts_item_name = 2131362925;
		public static final int dk_gifts_item_timeout = 2131362930;
		public static final int dk_gifts_item_tipbutton = 2131362924;
		public static final int dk_gifts_layout = 2131362907;
		public static final int dk_gifts_list = 2131362913;
		public static final int dk_gifts_progress = 2131362922;
		public static final int dk_gifts_tips = 2131362917;
		public static final int dk_gifts_tips_close = 2131362921;
		public static final int dk_gifts_tips_iv = 2131362919;
		public static final int dk_gifts_tips_layout = 2131362918;
		public static final int dk_gifts_tips_text = 2131362920;
		public static final int dk_head = 2131362837;
		public static final int dk_hint_sus_message = 2131363124;
		public static final int dk_identify_confirm = 2131362952;
		public static final int dk_identify_name = 2131362950;
		public static final int dk_identify_notify = 2131362949;
		public static final int dk_identify_number = 2131362951;
		public static final int dk_image_view_divider_bottom = 2131362888;
		public static final int dk_introduce_list = 2131362996;
		public static final int dk_iv_data_fail_load = 2131362993;
		public static final int dk_iv_data_fail_load_tool = 2131363034;
		public static final int dk_iv_network_error = 2131362910;
		public static final int dk_iv_network_error_account = 2131362840;
		public static final int dk_iv_network_error_tool = 2131363030;
		public static final int dk_iv_payment_back = 2131363087;
		public static final int dk_iv_sus_account = 2131363141;
		public static final int dk_iv_sus_bar = 2131363129;
		public static final int dk_iv_sus_customer = 2131363135;
		public static final int dk_iv_sus_forum = 2131363126;
		public static final int dk_iv_sus_gifts = 2131363138;
		public static final int dk_iv_sus_message = 2131363122;
		public static final int dk_iv_sus_prefecture = 2131363132;
		public static final int dk_iv_sus_recommend = 2131363144;
		public static final int dk_iv_sus_safeupdate = 2131363147;
		public static final int dk_iv_toast_user = 2131363039;
		public static final int dk_layout_baidu_logo = 2131362883;
		public static final int dk_layout_box_no_history = 2131363011;
		public static final int dk_layout_common_title = 2131362894;
		public static final int dk_layout_customer_header = 2131363172;
		public static final int dk_layout_customer_region = 2131363174;
		public static final int dk_layout_data_error = 2131362992;
		public static final int dk_layout_data_error_introduceview = 2131362999;
		public static final int dk_layout_data_error_tool = 2131363033;
		public static final int dk_layout_dialog_content = 2131363081;
		public static final int dk_layout_dialog_content_new = 2131363105;
		public static final int dk_layout_dialog_tip_title = 2131363099;
		public static final int dk_layout_gen_error_webview = 2131363097;
		public static final int dk_layout_my_question_reply = 2131362899;
		public static final int dk_layout_net_error = 2131362909;
		public static final int dk_layout_net_error1 = 2131363021;
		public static final int dk_layout_net_error_account = 2131362839;
		public static final int dk_layout_net_error_introduceview = 2131362998;
		public static final int dk_layout_net_error_tool = 2131363029;
		public static final int dk_layout_net_error_webview = 2131363095;
		public static final int dk_layout_net_work_error = 2131362908;
		public static final int dk_layout_payment_back = 2131363086;
		public static final int dk_layout_payment_dialog = 2131363080;
		public static final int dk_layout_payment_dialog_extend = 2131362438;
		public static final int dk_layout_payment_dialog_new = 2131363104;
		public static final int dk_layout_point_no_history = 2131363018;
		public static final int dk_layout_prefecture_header = 2131363181;
		public static final int dk_layout_progress = 2131362990;
		public static final int dk_layout_progress_account = 2131362846;
		public static final int dk_layout_progress_customer = 2131363173;
		public static final int dk_layout_progress_introduceview = 2131362997;
		public static final int dk_layout_progress_prefecture = 2131363185;
		public static final int dk_layout_progress_tool = 2131363028;
		public static final int dk_layout_progress_webview = 2131363093;
		public static final int dk_layout_question_common = 2131362895;
		public static final int dk_layout_question_detail = 2131362891;
		public static final int dk_layout_question_detail_type = 2131362886;
		public static final int dk_layout_question_list = 2131362889;
		public static final int dk_layout_question_submit = 2131362904;
		public static final int dk_layout_question_type = 2131362885;
		public static final int dk_layout_recharge_history_all = 2131362989;
		public static final int dk_layout_recharge_no_history_tool = 2131363036;
		public static final int dk_layout_tool_no_history = 2131363007;
		public static final int dk_list_view_my_question = 2131362903;
		public static final int dk_list_view_question = 2131362890;
		public static final int dk_logo = 2131363177;
		public static final int dk_message_details_sourcetext = 2131363112;
		public static final int dk_modify_bind_phone_account_manager = 2131362963;
		public static final int dk_modify_phone_pre_phone = 2131362955;
		public static final int dk_modify_pwd_account_manager = 2131362938;
		public static final int dk_new_verifycode_account_manager = 2131362966;
		public static final int dk_payment_iv_close = 2131363089;
		public static final int dk_payment_title = 2131362540;
		public static final int dk_phone_edit_account_manager = 2131362944;
		public static final int dk_phone_edit_account_manager_mofidy_phone = 2131362957;
		public static final int dk_phone_edit_account_manager_mofidy_phone_1 = 2131362964;
		public static final int dk_pre_verifycode_account_manager = 2131362961;
		public static final int dk_scroll_view_question_type = 2131362884;
		public static final int dk_titlebar_text = 2131363178;
		public static final int dk_tv_account_history = 2131362978;
		public static final int dk_tv_bind_account = 2131362984;
		public static final int dk_tv_data_fail_load = 2131362994;
		public static final int dk_tv_data_fail_load_tool = 2131363035;
		public static final int dk_tv_dialog_tip_info = 2131363101;
		public static final int dk_tv_dialog_tip_info_new = 2131363106;
		public static final int dk_tv_dialog_tip_title = 2131363100;
		public static final int dk_tv_my_question_reply = 2131362900;
		public static final int dk_tv_my_question_time = 2131362897;
		public static final int dk_tv_my_question_title = 2131362896;
		public static final int dk_tv_network_error = 2131362911;
		public static final int dk_tv_network_error_account = 2131362841;
		public static final int dk_tv_network_error_tool = 2131363031;
		public static final int dk_tv_payment_activity_hint = 2131363090;
		public static final int dk_tv_payment_activity_image = 2131363092;
		public static final int dk_tv_payment_activity_text = 2131363091;
		public static final int dk_tv_private_none_question = 2131362902;
		public static final int dk_tv_question_detail_content = 2131362893;
		public static final int dk_tv_question_detail_title = 2131362892;
		public static final int dk_tv_question_number = 2131362881;
		public static final int dk_tv_question_status = 2131362898;
		public static final int dk_tv_question_title = 2131362882;
		public static final int dk_tv_sus_account = 2131363142;
		public static final int dk_tv_sus_bar = 2131363130;
		public static final int dk_tv_sus_customer = 2131363136;
		public static final int dk_tv_sus_forum = 2131363127;
		public static final int dk_tv_sus_gifts = 2131363139;
		public static final int dk_tv_sus_message = 2131363123;
		public static final int dk_tv_sus_prefecture = 2131363133;
		public static final int dk_tv_sus_recommend = 2131363145;
		public static final int dk_tv_sus_safeupdate = 2131363148;
		public static final int dk_tv_toast_user_account = 2131363040;
		public static final int dk_verify_bind_phone_edit_account_manager = 2131362946;
		public static final int dk_web_view_prefecture = 2131363184;
		public static final int donate = 2131362151;
		public static final int donate1 = 2131363548;
		public static final int donate2 = 2131363553;
		public static final int donateLayout = 2131363485;
		public static final int done = 2131364113;
		public static final int done_text = 2131364115;
		public static final int doubleRecharge = 2131362040;
		public static final int download = 2131362210;
		public static final int downloadFrame = 2131363954;
		public static final int dropDesc = 2131363636;
		public static final int duelBtn = 2131361998;
		public static final int easy = 2131361966;
		public static final int ebpay_baizhuanfen_tip = 2131363292;
		public static final int ebpay_bank_area = 2131363230;
		public static final int ebpay_bank_area_line = 2131363229;
		public static final int ebpay_bank_name = 2131363232;
		public static final int ebpay_bank_name_id = 2131361796;
		public static final int ebpay_bank_tip = 2131363231;
		public static final int ebpay_bond_card_list_id = 2131361807;
		public static final int ebpay_card_no_id = 2131361794;
		public static final int ebpay_card_no_tip = 2131363227;
		public static final int ebpay_confirm_pay_pwd_id = 2131361804;
		public static final int ebpay_coupon_check = 2131363265;
		public static final int ebpay_coupon_date = 2131363267;
		public static final int ebpay_coupon_discount = 2131363268;
		public static final int ebpay_coupon_info = 2131363266;
		public static final int ebpay_cvv2_id = 2131361795;
		public static final int ebpay_cvv2_tip = 2131363240;
		public static final int ebpay_dialog_content = 2131363284;
		public static final int ebpay_dialog_content_layout = 2131363283;
		public static final int ebpay_dialog_spare1 = 2131363285;
		public static final int ebpay_dialog_title = 2131363281;
		public static final int ebpay_dialog_title_close = 2131363282;
		public static final int ebpay_discount = 2131363287;
		public static final int ebpay_discount_info = 2131363286;
		public static final int ebpay_discount_layout = 2131363195;
		public static final int ebpay_discount_tip = 2131363198;
		public static final int ebpay_final_price_tip = 2131363196;
		public static final int ebpay_get_vcode_id = 2131363206;
		public static final int ebpay_goods_name = 2131363189;
		public static final int ebpay_id_card_tip = 2131363248;
		public static final int ebpay_identity_code_id = 2131361799;
		public static final int ebpay_identity_type_id = 2131361798;
		public static final int ebpay_message_vcode_id = 2131363205;
		public static final int ebpay_mobile_phone_id = 2131361800;
		public static final int ebpay_need_bind_card_id = 2131361801;
		public static final int ebpay_nopass_lable = 2131363325;
		public static final int ebpay_nopass_tip = 2131363294;
		public static final int ebpay_order_no = 2131363194;
		public static final int ebpay_order_no_tip = 2131363193;
		public static final int ebpay_origin_order_layout = 2131363188;
		public static final int ebpay_origin_price = 2131363190;
		public static final int ebpay_other_tip = 2131363291;
		public static final int ebpay_pay_pwd_id = 2131361803;
		public static final int ebpay_phone_tip = 2131363253;
		public static final int ebpay_protocol = 2131363258;
		public static final int ebpay_protocol_text = 2131363259;
		public static final int ebpay_repair_ture_name_id = 2131361802;
		public static final int ebpay_result_icon = 2131363289;
		public static final int ebpay_result_tip = 2131363290;
		public static final int ebpay_score_tip = 2131363261;
		public static final int ebpay_sp_name = 2131363192;
		public static final int ebpay_sp_name_tip = 2131363191;
		public static final int ebpay_title_text = 2131363315;
		public static final int ebpay_to_pay = 2131363197;
		public static final int ebpay_true_name_id = 2131361797;
		public static final int ebpay_true_name_tip = 2131363244;
		public static final int ebpay_type_id = 2131361806;
		public static final int ebpay_valid_data_tip = 2131363235;
		public static final int ebpay_vcode_tip = 2131363204;
		public static final int ebpay_who_id = 2131361805;
		public static final int ebpay_withdraw_other_tip = 2131363307;
		public static final int ebpay_withdraw_result_icon = 2131363305;
		public static final int ebpay_withdraw_result_tip = 2131363306;
		public static final int edit = 2131362142;
		public static final int editBtn = 2131364407;
		public static final int editInfoLayout = 2131362067;
		public static final int edit_code = 2131364111;
		public static final int edit_phone = 2131364102;
		public static final int edit_psw = 2131364099;
		public static final int edit_user_name = 2131364090;
		public static final int edit_vcode = 2131364078;
		public static final int editimage_title = 2131364395;
		public static final int edt_account = 2131362371;
		public static final int edt_bank_card_area = 2131363729;
		public static final int edt_bank_card_confirm = 2131363736;
		public static final int edt_bank_card_id = 2131363726;
		public static final int edt_bank_card_name = 2131363724;
		public static final int edt_bank_card_num = 2131363721;
		public static final int edt_bank_card_phonenum = 2131363731;
		public static final int edt_card_num = 2131363769;
		public static final int edt_card_psw = 2131363772;
		public static final int edt_credit_code = 2131362434;
		public static final int edt_credit_number = 2131362501;
		public static final int edt_credit_phone = 2131362502;
		public static final int edt_credit_valid = 2131362503;
		public static final int edt_focus = 2131362369;

        public static final int edt_new_pwd = 2131362611;
        public static final int edt_old_pwd = 2131362609;
        public static final int edt_other_amount = 2131363761;
        public static final int edt_pass = 2131362374;
        public static final int edt_password = 2131362624;
        public static final int edt_phone_no = 2131362587;
        public static final int edt_verifycode = 2131362387;
        public static final int effect = 2131363599;
        public static final int effectBt = 2131363513;
        public static final int effectDesc = 2131362092;
        public static final int effectInfo = 2131362719;
        public static final int effectLayout = 2131362091;
        public static final int effectTitle = 2131363580;
        public static final int effect_type = 2131363537;
        public static final int egamewebfee_aidou = 2131363379;
        public static final int egamewebfee_aidou_alipay = 2131363360;
        public static final int egamewebfee_aidou_cm = 2131363357;
        public static final int egamewebfee_aidou_ct = 2131363358;
        public static final int egamewebfee_aidou_cu = 2131363359;
        public static final int egamewebfee_aidou_handpay = 2131363361;
        public static final int egamewebfee_aidou_telfare = 2131363356;
        public static final int egamewebfee_alipay = 2131363377;
        public static final int egamewebfee_body = 2131363351;
        public static final int egamewebfee_cancel = 2131363380;
        public static final int egamewebfee_card_cm = 2131363374;
        public static final int egamewebfee_card_ct = 2131363375;
        public static final int egamewebfee_card_cu = 2131363376;
        public static final int egamewebfee_handpay = 2131363378;
        public static final int egamewebfee_telfare = 2131363373;
        public static final int egamewebfee_top_back = 2131363349;
        public static final int egamewebfee_top_close = 2131363350;
        public static final int egamewebfee_top_no_text_title = 2131363348;
        public static final int elderBtn = 2131362071;
        public static final int email = 2131361854;
        public static final int emailBtn = 2131361855;
        public static final int emailFrame = 2131361928;
        public static final int emailLayout = 2131361851;
        public static final int emailTitle = 2131361853;
        public static final int empty = 2131361920;
        public static final int emptyDesc = 2131363401;
        public static final int emptyShow = 2131363400;
        public static final int end = 2131363463;
        public static final int enemyContent = 2131363637;
        public static final int enhanceBtn = 2131362297;
        public static final int enhanceValue = 2131362296;
        public static final int enter = 2131363653;
        public static final int enterGameText = 2131363654;
        public static final int error_area = 2131363299;
        public static final int error_info = 2131364293;
        public static final int error_msg = 2131362209;
        public static final int error_tip = 2131363256;
        public static final int etl_des = 2131362635;
        public static final int eventContent = 2131361995;
        public static final int eventEntry = 2131363950;
        public static final int eventTitle = 2131363402;
        public static final int evil = 2131363410;
        public static final int evilBtn = 2131362004;
        public static final int evoluteBtn = 2131362138;
        public static final int evolveArmprops = 2131363582;
        public static final int evolveEffects = 2131363581;
        public static final int evolveRequires = 2131363579;
        public static final int exactBtn = 2131362033;
        public static final int exit = 2131361967;
        public static final int exorcism = 2131361965;
        public static final int exp = 2131362049;
        public static final int expProgressBar = 2131364029;
        public static final int expeditionBtn = 2131362125;
        public static final int exploit = 2131362293;
        public static final int ext = 2131362164;
        public static final int extDesc = 2131361961;
        public static final int extendValue = 2131363556;
        public static final int extendsDesc = 2131362140;
        public static final int extendsDescWeight = 2131362141;
        public static final int extension = 2131361973;
        public static final int extensionGap = 2131361974;
        public static final int extern = 2131364374;
        public static final int extra = 2131362224;
        public static final int extraSpoil = 2131362667;
        public static final int fail = 2131362736;
        public static final int family = 2131362248;
        public static final int fan_num = 2131364262;
        public static final int fan_num_icon = 2131364261;
        public static final int fan_num_layout = 2131364260;
        public static final int fan_timer_layout = 2131364256;
        public static final int favorBtn = 2131362037;
        public static final int favorite = 2131362149;
        public static final int favoriteBtn = 2131362010;
        public static final int femaleLayout = 2131364401;
        public static final int fiefBt = 2131362706;
        public static final int fiefCount = 2131362716;
        public static final int fiefCountInBattle = 2131362028;
        public static final int fiefCountLost = 2131362029;
        public static final int fiefIcon = 2131362830;
        public static final int fiefInfo = 2131362198;
        public static final int fiefMap = 2131363670;
        public static final int fiefName = 2131363934;
        public static final int fiefState = 2131363415;
        public static final int fiefUserInfo = 2131363932;
        public static final int fight = 2131362671;
        public static final int filters = 2131364143;
        public static final int filters_layout = 2131364142;
        public static final int finishBtn = 2131363972;
        public static final int finishImg = 2131363949;
        public static final int fireLayout = 2131363638;
        public static final int fire_anim_1 = 2131363640;
        public static final int fire_anim_2 = 2131363639;
        public static final int firendBt = 2131362690;
        public static final int firstBtn = 2131362216;
        public static final int firstClearLine = 2131362824;
        public static final int firstLine = 2131362822;
        public static final int floor = 2131364331;
        public static final int food = 2131362196;
        public static final int foodConsume = 2131362197;
        public static final int foodCount = 2131362020;
        public static final int foodInfo = 2131362019;
        public static final int footLoading = 2131363664;
        public static final int foot_layout_progress = 2131364127;
        public static final int foot_layout_text = 2131364126;
        public static final int foot_ly = 2131364130;
        public static final int forbid_user_btn = 2131364172;
        public static final int forecastDesc = 2131363438;
        public static final int forget_account = 2131363392;
        public static final int forget_password = 2131363390;
        public static final int forget_pwd = 2131363300;
        public static final int forget_pwd_layout = 2131363391;
        public static final int forum = 2131364304;
        public static final int forum_content = 2131364193;
        public static final int forum_info = 2131364194;
        public static final int frameLayout1 = 2131363911;
        public static final int front = 2131362658;
        public static final int frs = 2131364173;
        public static final int frs_bt_back = 2131364175;
        public static final int frs_bt_noexist_refresh = 2131364186;
        public static final int frs_dia_divider = 2131364166;
        public static final int frs_dia_good_text = 2131364165;
        public static final int frs_discuss_icon = 2131364220;
        public static final int frs_fan_bottom_layout = 2131364255;
        public static final int frs_image = 2131364191;
        public static final int frs_image_bg = 2131364192;
        public static final int frs_image_layout = 2131364190;
        public static final int frs_list_content = 2131364181;
        public static final int frs_list_control = 2131364210;
        public static final int frs_list_control_progress = 2131364212;
        public static final int frs_list_control_tv = 2131364211;
        public static final int frs_list_item = 2131364213;
        public static final int frs_list_item_top = 2131364214;
        public static final int frs_lv_abstract = 2131364216;
        public static final int frs_lv_author = 2131364223;
        public static final int frs_lv_reply_num = 2131364221;
        public static final int frs_lv_reply_time = 2131364224;
        public static final int frs_lv_thread = 2131364182;
        public static final int frs_lv_title = 2131364215;
        public static final int frs_more_layout = 2131364178;
        public static final int frs_more_mes_text = 2131364180;
        public static final int frs_new_guide = 2131364225;
        public static final int frs_noexist = 2131364183;
        public static final int frs_noexist_layout = 2131364184;
        public static final int frs_noexist_text = 2131364185;
        public static final int frs_star_bottom_bg = 2131364265;
        public static final int frs_star_bottom_photo = 2131364264;
        public static final int frs_star_center_layout = 2131364253;
        public static final int frs_star_photo_layout = 2131364263;
        public static final int frs_star_shadow = 2131364252;
        public static final int frs_star_text_layout = 2131364254;
        public static final int frs_star_title = 2131364249;
        public static final int frs_star_top_layout = 2131364250;
        public static final int frs_star_top_pic = 2131364251;
        public static final int frs_tag_bg = 2131364207;
        public static final int frs_tag_layout = 2131364206;
        public static final int frs_tag_text = 2131364208;
        public static final int frs_title = 2131364174;
        public static final int frs_top_edit = 2131364177;
        public static final int frs_top_more = 2131364179;
        public static final int frs_top_title = 2131364176;
        public static final int funcLayout = 2131362065;
        public static final int funcs = 2131364409;
        public static final int gainExp = 2131363560;
        public static final int gainExpDesc = 2131363559;
        public static final int gap = 2131362290;
        public static final int gender = 2131364030;
        public static final int gender_group = 2131363381;
        public static final int get_cancel = 2131363394;
        public static final int get_check_code = 2131363397;
        public static final int get_pwd = 2131363393;
        public static final int get_tip_hint = 2131363735;
        public static final int giftEntry = 2131363947;
        public static final int gm_faq = 2131362733;
        public static final int go = 2131363406;
        public static final int go2set = 2131361968;
        public static final int good_class_group = 2131364151;
        public static final int good_gridview = 2131364164;
        public static final int goods_name = 2131363322;
        public static final int got = 2131362835;
        public static final int gradientMsg = 2131363473;
        public static final int gradientMsgLayout = 2131363472;
        public static final int grid = 2131363525;
        public static final int gridView = 2131362652;
        public static final int guard = 2131362053;
        public static final int guardBtn = 2131362005;
        public static final int guardHero = 2131362015;
        public static final int guid_page = 2131364266;
        public static final int guideWindow = 2131363474;
        public static final int guide_pb_more = 2131364360;
        public static final int guide_pb_post = 2131364361;
        public static final int guide_see_main = 2131364359;
        public static final int guide_to_post = 2131364227;
        public static final int guide_to_pull = 2131364228;
        public static final int guild = 2131361890;
        public static final int guildBt = 2131362692;
        public static final int guildId = 2131363492;
        public static final int guildInfoLayout = 2131363506;
        public static final int guildLevel = 2131363502;
        public static final int guildName = 2131362014;
        public static final int guildexp = 2131363499;
        public static final int guildexpDesc = 2131363500;
        public static final int hasComplete = 2131363488;
        public static final int hasFief = 2131362027;
        public static final int hasNoFief = 2131362030;
        public static final int hasTroopBg = 2131362299;
        public static final int head_layout_left_arrow = 2131364123;
        public static final int head_layout_left_progressbar = 2131364124;
        public static final int head_layout_refresh_time = 2131364122;
        public static final int head_layout_title = 2131364121;
        public static final int head_ly = 2131364128;
        public static final int head_text_container = 2131364120;
        public static final int header = 2131363958;
        public static final int heepay = 2131363992;
        public static final int hell = 2131361871;
        public static final int help = 2131363659;
        public static final int help_title_tv = 2131363689;
        public static final int help_title_tv_ll = 2131363688;
        public static final int help_tv = 2131363695;
        public static final int helper = 2131363956;
        public static final int hero = 2131362104;
        public static final int hero1 = 2131362260;
        public static final int hero2 = 2131362262;
        public static final int hero3 = 2131362263;
        public static final int heroArmprops = 2131363598;
        public static final int heroBtn = 2131362126;
        public static final int heroDesc = 2131364039;
        public static final int heroFrame = 2131363583;
        public static final int heroHint = 2131363607;
        public static final int heroLayout = 2131362103;
        public static final int heroLevel = 2131362118;
        public static final int heroLv = 2131362252;
        public static final int heroName = 2131362117;
        public static final int heroTip = 2131363475;
        public static final int heroTypeName = 2131362251;
        public static final int hideBtn = 2131362720;
        public static final int hint = 2131362180;
        public static final int hint_progressBar = 2131363861;
        public static final int history = 2131362056;
        public static final int historyWarBt = 2131362704;
        public static final int hold = 2131364278;
        public static final int holyBtn = 2131362036;
        public static final int homeBt = 2131363943;
        public static final int honorRank = 2131364399;
        public static final int honorRankFrame = 2131364398;
        public static final int horizontal = 2131361792;
        public static final int hour_num = 2131364155;
        public static final int hour_text = 2131364156;
        public static final int hp = 2131362184;
        public static final int icon = 2131362039;
        public static final int icon1 = 2131362269;
        public static final int icon2 = 2131362272;
        public static final int icon3 = 2131362275;
        public static final int iconBg = 2131362303;
        public static final int iconFrame = 2131362674;
        public static final int iconGroup = 2131362298;
        public static final int iconLayout = 2131362249;
        public static final int iconOpen = 2131363460;
        public static final int idCard = 2131361860;
        public static final int idCardBtn = 2131361861;
        public static final int idCardLayout = 2131361859;
        public static final int id_card = 2131363249;
        public static final int id_card_area = 2131363247;
        public static final int id_card_clear = 2131363250;
        public static final int id_card_line = 2131363246;
        public static final int identify = 2131363611;
        public static final int idol = 2131362150;
        public static final int idx = 2131362250;
        public static final int idxBtn = 2131362034;
        public static final int image = 2131363683;
        public static final int image_container = 2131364390;
        public static final int image_hint = 2131363913;
        public static final int image_next = 2131364149;
        public static final int image_pb_author = 2131364285;
        public static final int image_pb_bottom = 2131364273;
        public static final int image_pb_comment = 2131364283;
        public static final int image_pb_image = 2131364282;
        public static final int image_pb_item_auther = 2131364287;
        public static final int image_pb_item_comment = 2131364288;
        public static final int image_pb_item_time = 2131364289;
        public static final int image_pb_layout = 2131364270;
        public static final int image_pb_listview = 2131364281;
        public static final int image_pb_progress = 2131364275;
        public static final int image_pb_reply_number = 2131364286;
        public static final int image_progress = 2131364082;
        public static final int image_slogan = 2131363910;
        public static final int image_split = 2131363684;
        public static final int image_vcode = 2131364105;
        public static final int image_vcode1 = 2131364080;
        public static final int image_vcode2 = 2131364081;
        public static final int img = 2131361876;
        public static final int img_account_del = 2131362372;
        public static final int img_arrow = 2131362373;
        public static final int img_back = 2131362632;
        public static final int img_card_hint = 2131363701;
        public static final int img_card_hint_ll = 2131363700;
        public static final int img_change_verifycode = 2131362391;
        public static final int img_close = 2131362585;
        public static final int img_del = 2131362340;
        public static final int img_expand = 2131362643;
        public static final int img_have_more = 2131362346;
        public static final int img_icon = 2131362398;
        public static final int img_logo = 2131362582;
        public static final int img_new_pwd_del = 2131362612;
        public static final int img_old_pwd_del = 2131362610;
        public static final int img_pass_del = 2131362375;
        public static final int img_password_del = 2131362625;
        public static final int img_password_show = 2131362613;
        public static final int img_phone_no_del = 2131362588;
        public static final int img_qq_login = 2131362379;
        public static final int img_renren_login = 2131362380;
        public static final int img_sina_login = 2131362381;
        public static final int img_status = 2131362351;
        public static final int img_triangle = 2131362345;
        public static final int img_txweibo_login = 2131362382;
        public static final int img_verifycode = 2131362389;
        public static final int img_verifycode_del = 2131362388;
        public static final int img_verifycode_loading = 2131362390;
        public static final int imge_ret_bg = 2131363867;
        public static final int index = 2131364009;
        public static final int info = 2131363666;
        public static final int infoBt = 2131363538;
        public static final int infoBtn = 2131362063;
        public static final int infoLayout = 2131362011;
        public static final int infoPopupBt = 2131362680;
        public static final int inform = 2131362218;
        public static final int inform_title = 2131364244;
        public static final int inform_title_layout = 2131364243;
        public static final int initValue = 2131362295;
        public static final int inner_view = 2131363316;
        public static final int input = 2131364382;
        public static final int inputMoney = 2131362235;
        public static final int inputText = 2131362730;
        public static final int input_card_gridview = 2131363713;
        public static final int input_page_number = 2131364162;
        public static final int input_phone_bg = 2131364101;
        public static final int input_psw_bg = 2131364098;
        public static final int input_vcode_bg = 2131364104;
        public static final int italic = 2131361810;
        public static final int item1 = 2131362304;
        public static final int item2 = 2131362306;
        public static final int item3 = 2131363540;
        public static final int itemContent = 2131363522;
        public static final int itemCount = 2131362305;
        public static final int itemDesc = 2131362115;
        public static final int itemDesc1 = 2131363601;
        public static final int itemDesc2 = 2131363604;
        public static final int itemDesc3 = 2131363605;
        public static final int itemIcon = 2131362813;
        public static final int itemImg = 2131363600;
        public static final int itemLayout = 2131363924;
        public static final int itemLine = 2131362111;
        public static final int itemName = 2131362113;
        public static final int itemPrice = 2131363531;
        public static final int itemShadow = 2131363526;
        public static final int itemTypeIcon = 2131363530;
        public static final int item_bg = 2131364037;
        public static final int item_bottom_layout = 2131364219;
        public static final int item_new = 2131364047;
        public static final int items = 2131362047;
        public static final int iv_ad = 2131362864;
        public static final int iv_numberbox_gamelogo = 2131363066;
        public static final int iv_numberbox_more = 2131363077;
        public static final int iv_numberbox_value = 2131363074;
        public static final int iv_use_state = 2131363169;
        public static final int iv_user_phone = 2131363851;
        public static final int jMachine = 2131363443;
        public static final int jName = 2131363445;
        public static final int jPrice = 2131363446;
        public static final int joinListLayout = 2131362066;
        public static final int joinOpen = 2131363518;
        public static final int junior = 2131363444;
        public static final int k7logo = 2131363646;
        public static final int keyboardview = 2131363216;
        public static final int kickedBtn = 2131362069;
        public static final int killLayout = 2131363503;
        public static final int killNum = 2131363504;
        public static final int l2 = 2131362122;
        public static final int l3 = 2131362123;
        public static final int lAmyCnt = 2131362795;
        public static final int lAmyFrame = 2131362769;
        public static final int lAmyHP = 2131362797;
        public static final int lAttack = 2131362778;
        public static final int lDie = 2131362764;
        public static final int lEff = 2131362792;
        public static final int lFarAtk = 2131362783;
        public static final int lFootFarAtk = 2131362789;
        public static final int lFootNearAtk = 2131362786;
        public static final int lHit = 2131362781;
        public static final int lNearAtk = 2131362775;
        public static final int label_ball_data = 2131361833;
        public static final int label_ball_state = 2131361834;
        public static final int label_parabola_computer = 2131361832;
        public static final int label_smallball_checked = 2131361835;
        public static final int lastLogin = 2131363542;
        public static final int layout = 2131361849;
        public static final int layout1 = 2131362278;
        public static final int layout2 = 2131362279;
        public static final int layout3 = 2131362280;
        public static final int layout_account = 2131364068;
        public static final int layout_account_view = 2131362844;
        public static final int layout_ebpay_ll = 2131363314;
        public static final int layout_login = 2131364084;
        public static final int layout_login_type = 2131364063;
        public static final int layout_password = 2131364072;
        public static final int layout_reply = 2131364277;
        public static final int layout_suspension_account = 2131363140;
        public static final int layout_suspension_bar = 2131363128;
        public static final int layout_suspension_customer = 2131363134;
        public static final int layout_suspension_forum = 2131363125;
        public static final int layout_suspension_gifts = 2131363137;
        public static final int layout_suspension_message = 2131363121;
        public static final int layout_suspension_prefecture = 2131363131;
        public static final int layout_suspension_recommend = 2131363143;
        public static final int layout_suspension_safeupdate = 2131363146;
        public static final int layout_vcode = 2131364076;
        public static final int leader = 2131363483;
        public static final int leaderName = 2131363493;
        public static final int left = 2131361919;
        public static final int leftBtn = 2131362820;
        public static final int leftCnt = 2131364042;
        public static final int leftCol = 2131362816;
        public static final int leftFrame = 2131362670;
        public static final int leftHero = 2131363981;
        public static final int leftHeroName = 2131363973;
        public static final int leftTime = 2131362314;
        public static final int leftTimes = 2131362048;
        public static final int lefttime = 2131363544;
        public static final int level = 2131361889;
        public static final int levelLayout = 2131363498;
        public static final int levelLimit = 2131362329;
        public static final int levelNotice = 2131363480;
        public static final int level_name = 2131364202;
        public static final int light = 2131361923;
        public static final int lightningImg = 2131363641;
        public static final int lin_account = 2131362603;
        public static final int lin_account_pass = 2131362370;
        public static final int lin_base = 2131362341;
        public static final int lin_binded_mail = 2131362595;
        public static final int lin_binded_phone = 2131362599;
        public static final int lin_buttons = 2131362392;
        public static final int lin_content = 2131362633;
        public static final int lin_customer_support = 2131362383;
        public static final int lin_detail = 2131362347;
        public static final int lin_empty = 2131362642;
        public static final int lin_fail = 2131362481;
        public static final int lin_fail_reason = 2131362482;
        public static final int lin_get_verifycode = 2131362589;
        public static final int lin_giveup = 2131362619;
        public static final int lin_history = 2131362385;
        public static final int lin_item = 2131362363;
        public static final int lin_item1 = 2131362355;
        public static final int lin_item2 = 2131362359;
        public static final int lin_loading = 2131362638;
        public static final int lin_net_error = 2131362639;
        public static final int lin_num = 2131362634;
        public static final int lin_other_account = 2131362378;
        public static final int lin_password = 2131362623;
        public static final int lin_phone_no = 2131362586;
        public static final int lin_pwd = 2131362608;
        public static final int lin_sent_tip = 2131362626;
        public static final int lin_serial = 2131362484;
        public static final int lin_submit = 2131362487;
        public static final int lin_success = 2131362478;
        public static final int lin_tip = 2131362594;
        public static final int lin_verifycode = 2131362386;
        public static final int lin_view = 2131362607;
        public static final int line = 2131361901;
        public static final int line1 = 2131361864;
        public static final int line2 = 2131361865;
        public static final int line3 = 2131362133;
        public static final int line4 = 2131362134;
        public static final int line_divider = 2131364348;
        public static final int list = 2131363844;
        public static final int listTitle = 2131363663;
        public static final int listTitleLayout = 2131363662;
        public static final int listView = 2131361906;
        public static final int listViewLayout = 2131363649;
        public static final int ll_endtime = 2131363166;
        public static final int ll_focus = 2131362172;
        public static final int ll_khdq = 2131363727;
        public static final int load_progress = 2131363922;
        public static final int load_webview_progress = 2131364354;
        public static final int loading = 2131362211;

  public static final int loadingBar = 2131363660;

  public static final int loadingText = 2131363661;

  public static final int loading_progress_bar = 2131363200;

  public static final int loading_tip = 2131363923;

  public static final int location_container = 2131364393;

  public static final int location_text = 2131364394;

  public static final int lockFrame = 2131362301;

  public static final int lockTime = 2131362022;

  public static final int locktimeInfo = 2131362021;

  public static final int log = 2131362318;

  public static final int logBt = 2131363942;

  public static final int logDesc = 2131362320;

  public static final int logDetail = 2131362331;

  public static final int logIcon = 2131363665;

  public static final int logLayout = 2131362060;

  public static final int logTitle = 2131362319;

  public static final int login = 2131363388;

  public static final int login_bt_reg = 2131364087;

  public static final int login_edit_account = 2131364070;

  public static final int login_edit_password = 2131364074;

  public static final int login_layout = 2131363385;

  public static final int logo = 2131363945;

  public static final int lord = 2131363409;

  public static final int lordName = 2131362013;

  public static final int loss = 2131361887;

  public static final int lossDesc = 2131361886;

  public static final int lossDetail = 2131362330;

  public static final int lossFrame = 2131361885;

  public static final int lost = 2131363928;

  public static final int love_level_bg = 2131364203;

  public static final int love_level_top = 2131364204;

  public static final int lv = 2131364024;

  public static final int lv_bond_card_list = 2131363263;

  public static final int lv_point_amount = 2131363118;

  public static final int lv_point_description = 2131363119;

  public static final int lv_point_info = 2131363117;

  public static final int lv_point_rl_title = 2131363115;

  public static final int lv_point_time = 2131363116;

  public static final int lv_task = 2131362641;

  public static final int lv_tooldetail = 2131363038;

  public static final int lvl = 2131362136;

  public static final int lvlTxt = 2131362137;

  public static final int mAttack = 2131362779;

  public static final int mName = 2131363448;

  public static final int mPrice = 2131363449;

  public static final int magicAtk = 2131362192;

  public static final int magicDef = 2131362195;

  public static final int main = 2131363668;

  public static final int mainAddr = 2131363414;

  public static final int mainMenuBt = 2131362700;

  public static final int main_help_ll = 2131363685;

  public static final int main_hole_ll = 2131363839;

  public static final int main_input_bank_card = 2131363696;

  public static final int main_input_bank_card_back_button = 2131363706;

  public static final int main_input_bank_card_back_button_ll = 2131363704;

  public static final int main_input_bank_card_bottom_ll = 2131363708;

  public static final int main_input_bank_card_btn_help = 2131363705;

  public static final int main_input_bank_card_image_split = 2131363707;

  public static final int main_input_bank_card_inside_ll = 2131363698;

  public static final int main_input_bank_card_ll = 2131363697;

  public static final int main_input_bank_card_top_rl = 2131363699;

  public static final int main_input_card = 2131363739;

  public static final int main_input_card_Spinner_ll = 2131363757;

  public static final int main_input_card_back_button = 2131363749;

  public static final int main_input_card_back_button_ll = 2131363748;

  public static final int main_input_card_bottom_ll = 2131363756;

  public static final int main_input_card_edit_ll = 2131363763;

  public static final int main_input_card_fl = 2131363742;

  public static final int main_input_card_gridview = 2131363758;

  public static final int main_input_card_image_split = 2131363750;

  public static final int main_input_card_img_card_hint = 2131363745;

  public static final int main_input_card_img_card_hint_ll = 2131363744;

  public static final int main_input_card_inside_ll = 2131363741;

  public static final int main_input_card_ll = 2131363740;

  public static final int main_input_card_radio = 2131363751;

  public static final int main_input_card_radio_button_one = 2131363752;

  public static final int main_input_card_radio_button_three = 2131363754;

  public static final int main_input_card_radio_button_two = 2131363753;

  public static final int main_input_card_sp_ll = 2131363764;

  public static final int main_input_card_style_spinner = 2131363766;

  public static final int main_input_card_style_tv = 2131363765;

  public static final int main_input_card_submit_btn = 2131363773;

  public static final int main_input_card_sv = 2131363762;

  public static final int main_input_card_text_card_hint = 2131363747;

  public static final int main_input_card_text_card_hint_ll = 2131363746;

  public static final int main_input_card_top_rl = 2131363743;

  public static final int main_input_card_webview = 2131363755;

  public static final int main_radio = 2131363840;

  public static final int main_sky_pay_button_ll = 2131363863;

  public static final int main_sky_pay_button_rl = 2131363862;

  public static final int main_sky_pay_inside_ll = 2131363848;

  public static final int main_sky_pay_ll = 2131363846;

  public static final int main_sky_pay_middle_inside_rl = 2131363857;

  public static final int main_sky_pay_middle_rl = 2131363854;

  public static final int main_sky_pay_rl = 2131363847;

  public static final int main_sky_pay_sv = 2131363855;

  public static final int main_sky_pay_sv_ll = 2131363856;

  public static final int main_sky_pay_top_rl = 2131363849;

  public static final int main_sm_auth_confirm_dialog_bottom_ll = 2131363680;

  public static final int main_sm_auth_confirm_dialog_btn_rl = 2131363677;

  public static final int main_sm_auth_confirm_dialog_button_left = 2131363678;

  public static final int main_sm_auth_confirm_dialog_button_right = 2131363679;

  public static final int main_sm_auth_confirm_dialog_hint_tv = 2131363676;

  public static final int main_sm_auth_confirm_dialog_ll = 2131363671;

  public static final int main_sm_auth_confirm_dialog_middle_ll = 2131363675;

  public static final int main_sm_auth_confirm_dialog_send_hint_tv = 2131363681;

  public static final int main_sm_auth_confirm_dialog_slogan_tv = 2131363674;

  public static final int main_sm_auth_confirm_dialog_top_ll = 2131363672;

  public static final int main_sm_auth_confirm_dialog_user_img_zyf = 2131363673;

  public static final int main_sm_help_back_button = 2131363691;

  public static final int main_sm_help_back_button_ll = 2131363690;

  public static final int main_sm_help_bottom_ll = 2131363693;

  public static final int main_sm_help_card_sv = 2131363694;

  public static final int main_sm_help_image_split = 2131363692;

  public static final int main_sm_help_inside_ll = 2131363686;

  public static final int main_sm_help_top_rl = 2131363687;

  public static final int main_sm_menu = 2131363774;

  public static final int main_sm_menu_auth_modify_password_button_ll = 2131363824;

  public static final int main_sm_menu_auth_modify_password_button_rl = 2131363823;

  public static final int main_sm_menu_auth_modify_password_cancel_btn = 2131363825;

  public static final int main_sm_menu_auth_modify_password_comfirm_btn = 2131363826;

  public static final int main_sm_menu_auth_modify_password_hint = 2131363822;

  public static final int main_sm_menu_auth_pay = 2131363791;

  public static final int main_sm_menu_auth_pay_balance_ll = 2131363795;

  public static final int main_sm_menu_auth_pay_balance_tv = 2131363797;

  public static final int main_sm_menu_auth_pay_button_ll = 2131363801;

  public static final int main_sm_menu_auth_pay_button_rl = 2131363800;

  public static final int main_sm_menu_auth_pay_by_password = 2131363804;

  public static final int main_sm_menu_auth_pay_by_password_button_ll = 2131363810;

  public static final int main_sm_menu_auth_pay_by_password_button_rl = 2131363809;

  public static final int main_sm_menu_auth_pay_by_password_cancel_btn = 2131363811;

  public static final int main_sm_menu_auth_pay_by_password_comfirm_btn = 2131363812;

  public static final int main_sm_menu_auth_pay_by_password_hint_ll = 2131363808;

  public static final int main_sm_menu_auth_pay_cancel_btn = 2131363802;

  public static final int main_sm_menu_auth_pay_comfirm_btn = 2131363803;

  public static final int main_sm_menu_auth_pay_hint = 2131363799;

  public static final int main_sm_menu_auth_pay_hint_ll = 2131363798;

  public static final int main_sm_menu_auth_pay_modify_password = 2131363813;

  public static final int main_sm_menu_auth_pay_modify_password_hint_ll = 2131363821;

  public static final int main_sm_menu_auth_pay_modify_password_title_hint = 2131363814;

  public static final int main_sm_menu_auth_pay_new_password_edt = 2131363820;

  public static final int main_sm_menu_auth_pay_new_password_ll = 2131363818;

  public static final int main_sm_menu_auth_pay_new_password_tv_hint = 2131363819;

  public static final int main_sm_menu_auth_pay_old_password_edt = 2131363817;

  public static final int main_sm_menu_auth_pay_old_password_ll = 2131363815;

  public static final int main_sm_menu_auth_pay_old_password_tv_hint = 2131363816;

  public static final int main_sm_menu_auth_pay_password_edt = 2131363807;

  public static final int main_sm_menu_auth_pay_password_ll = 2131363805;

  public static final int main_sm_menu_auth_pay_password_tv_hint = 2131363806;

  public static final int main_sm_menu_auth_pay_price_balance_hint = 2131363796;

  public static final int main_sm_menu_auth_pay_price_ll = 2131363792;

  public static final int main_sm_menu_auth_pay_price_tv = 2131363794;

  public static final int main_sm_menu_auth_pay_price_tv_hint = 2131363793;

  public static final int main_sm_menu_bottom_ll = 2131363788;

  public static final int main_sm_menu_bottom_tv = 2131363789;

  public static final int main_sm_menu_btn_auth = 2131363784;

  public static final int main_sm_menu_btn_help = 2131363786;

  public static final int main_sm_menu_btn_inquiry = 2131363785;

  public static final int main_sm_menu_gridview = 2131363790;

  public static final int main_sm_menu_inside_ll = 2131363776;

  public static final int main_sm_menu_ll = 2131363775;

  public static final int main_sm_menu_top_btn_rl = 2131363783;

  public static final int main_sm_menu_top_rl = 2131363777;

  public static final int main_sm_menu_user_balance = 2131363782;

  public static final int main_sm_menu_user_detail = 2131363781;

  public static final int main_sm_menu_user_img_zyf = 2131363778;

  public static final int main_sm_menu_user_number = 2131363780;

  public static final int main_sm_menu_user_number_ll = 2131363779;

  public static final int main_sm_sky_pay_fl = 2131363845;

  public static final int main_sm_tab_change_org_passport_ll = 2131363876;

  public static final int main_sm_tab_change_passport = 2131363875;

  public static final int main_sm_tab_change_passport_button_ll = 2131363887;

  public static final int main_sm_tab_change_passport_comfirm_btn = 2131363888;

  public static final int main_sm_tab_change_passport_edt = 2131363881;

  public static final int main_sm_tab_change_passport_hint = 2131363886;

  public static final int main_sm_tab_change_passport_hint_ll = 2131363885;

  public static final int main_sm_tab_change_passport_ll = 2131363879;

  public static final int main_sm_tab_change_passport_org_passport = 2131363878;

  public static final int main_sm_tab_change_passport_org_tv_hint = 2131363877;

  public static final int main_sm_tab_change_passport_password_edt = 2131363884;

  public static final int main_sm_tab_change_passport_password_ll = 2131363882;

  public static final int main_sm_tab_change_passport_password_tv_hint = 2131363883;

  public static final int main_sm_tab_change_passport_tv_hint = 2131363880;

  public static final int main_sm_tab_modify_new_password_edt = 2131363895;

  public static final int main_sm_tab_modify_new_password_ll = 2131363893;

  public static final int main_sm_tab_modify_new_password_tv_hint = 2131363894;

  public static final int main_sm_tab_modify_old_password_edt = 2131363892;

  public static final int main_sm_tab_modify_password = 2131363889;

  public static final int main_sm_tab_modify_password_button_ll = 2131363898;

  public static final int main_sm_tab_modify_password_comfirm_btn = 2131363899;

  public static final int main_sm_tab_modify_password_hint = 2131363897;

  public static final int main_sm_tab_modify_password_hint_ll = 2131363896;

  public static final int main_sm_tab_modify_password_ll = 2131363890;

  public static final int main_sm_tab_modify_tv_hint = 2131363891;

  public static final int main_sm_tab_player_detail = 2131363900;

  public static final int main_sm_tab_player_detail_balance = 2131363909;

  public static final int main_sm_tab_player_detail_balance_ll = 2131363907;

  public static final int main_sm_tab_player_detail_balance_tv = 2131363908;

  public static final int main_sm_tab_player_detail_number_ll = 2131363903;

  public static final int main_sm_tab_player_detail_user_img_zyf = 2131363902;

  public static final int main_sm_tab_player_detail_user_lv = 2131363906;

  public static final int main_sm_tab_player_detail_user_number = 2131363905;

  public static final int main_sm_tab_player_detail_user_number_tv = 2131363904;

  public static final int main_sm_tab_player_detail_usericon_ll = 2131363901;

  public static final int main_sub_ret_dialog_ll = 2131363866;

  public static final int main_sub_ret_dialog_rl = 2131363869;

  public static final int main_sub_ret_sv = 2131363873;

  public static final int main_tab = 2131363833;

  public static final int main_tab_card_back_button = 2131363837;

  public static final int main_tab_image_split = 2131363838;

  public static final int main_tab_ll = 2131363834;

  public static final int main_tab_top_ll = 2131363835;

  public static final int main_tab_top_rl = 2131363836;

  public static final int maleLayout = 2131364402;

  public static final int manageBtn = 2131364408;

  public static final int manageLayout = 2131363501;

  public static final int manorStateInfo = 2131363919;

  public static final int manualOnly = 2131361818;

  public static final int manual_recharge = 2131362234;

  public static final int mapOpen = 2131363461;

  public static final int mapView = 2131363930;

  public static final int massacreBtn = 2131362000;

  public static final int masterName = 2131362284;

  public static final int material = 2131362097;

  public static final int material0 = 2131363423;

  public static final int material1 = 2131363425;

  public static final int material2 = 2131363427;

  public static final int material3 = 2131363421;

  public static final int material4 = 2131363422;

  public static final int material5 = 2131363424;

  public static final int material6 = 2131363426;

  public static final int materialGroup = 2131363536;

  public static final int materialLayout = 2131362057;

  public static final int materialTitle = 2131362096;

  public static final int meleeAtk = 2131362190;

  public static final int meleeDef = 2131362193;

  public static final int member = 2131362064;

  public static final int memberCount = 2131363514;

  public static final int memberLayout = 2131362059;

  public static final int member_image = 2131364195;

  public static final int member_num_text = 2131364196;

  public static final int mention_layout_atme = 2131364137;

  public static final int mention_layout_replyme = 2131364368;

  public static final int mention_progress_atme = 2131364139;

  public static final int mention_progress_replyme = 2131364370;

  public static final int mention_tabs = 2131364299;

  public static final int message_btn = 2131364248;

  public static final int message_info = 2131364247;

  public static final int message_layout = 2131364245;

  public static final int message_text = 2131364246;

  public static final int message_vcode_area = 2131363203;

  public static final int midEff = 2131362794;

  public static final int midFarAtk = 2131362785;

  public static final int midFootFarAtk = 2131362791;

  public static final int midFootNearAtk = 2131362788;

  public static final int midNearAtk = 2131362777;

  public static final int midProgress = 2131363965;

  public static final int midRound = 2131362761;

  public static final int midSkill = 2131362774;

  public static final int middle = 2131363447;

  public static final int middleHero = 2131363608;

  public static final int middleHeroFrame = 2131363606;

  public static final int minLevel = 2131363539;

  public static final int min_num = 2131364157;

  public static final int min_text = 2131364158;

  public static final int mobile_login = 2131364065;

  public static final int mobile_phone_area = 2131363252;

  public static final int mode = 2131362032;

  public static final int money = 2131362647;

  public static final int moneyTrainingBtn = 2131362309;

  public static final int monospace = 2131361813;

  public static final int monsterBtn = 2131361999;

  public static final int monster_desc = 2131361962;

  public static final int moreBt = 2131362694;

  public static final int moreDetail = 2131362220;

  public static final int more_btn = 2131363832;

  public static final int moveCnt = 2131364044;

  public static final int msg = 2131361880;

  public static final int msg1 = 2131362181;

  public static final int msg2 = 2131362215;

  public static final int msgExtend = 2131362128;

  public static final int msgNotify = 2131363929;

  public static final int msgTip = 2131361976;

  public static final int msg_1 = 2131363439;

  public static final int musicOpen = 2131363457;

  public static final int myArmCnt = 2131362206;

  public static final int myFief = 2131363944;

  public static final int myFiefScroll = 2131363931;

  public static final int myHero = 2131362204;

  public static final int myInfoLayout = 2131363505;

  public static final int myName = 2131362202;

  public static final int name = 2131361867;

  public static final int name1 = 2131364295;

  public static final int name2 = 2131364296;

  public static final int name3 = 2131364297;

  public static final int name_clear = 2131363245;

  public static final int name_group = 2131364094;

  public static final int name_layout = 2131363529;

  public static final int names_group = 2131364294;

  public static final int nd_account_email_item_title = 2131362338;

  public static final int need = 2131363484;

  public static final int needExp = 2131363565;

  public static final int negative_btn = 2131363273;

  public static final int newName = 2131361990;

  public static final int newPrice = 2131361953;

  public static final int newServer = 2131364036;

  public static final int new_pb_list = 2131364323;

  public static final int new_sub_pb_list = 2131364342;

  public static final int new_vcode_activity_layout = 2131364351;

  public static final int new_vcode_webview = 2131364352;

  public static final int next = 2131363585;

  public static final int nextRefreshTime = 2131363523;

  public static final int next_btn = 2131363207;

  public static final int nickName = 2131362159;

  public static final int nightmare = 2131361872;

  public static final int noBooty = 2131362237;

  public static final int noRank = 2131362256;

  public static final int no_network = 2131364314;

  public static final int no_receive_code = 2131364116;

  public static final int nopass_ckbox = 2131363302;

  public static final int nopass_ckbox_lable = 2131363303;

  public static final int normal = 2131361808;

  public static final int normal_login = 2131364064;

  public static final int notVip = 2131364397;

  public static final int noticIconBtn = 2131364056;

  public static final int noticIconLayout = 2131364055;

  public static final int notice = 2131361975;

  public static final int notifyNotice = 2131364054;

  public static final int notifyOpen = 2131363464;

  public static final int noviceHelp = 2131363948;

  public static final int now_pay = 2131361878;

  public static final int num = 2131361993;

  public static final int numBg = 2131363528;

  public static final int number = 2131364011;

  public static final int occupyBtn = 2131361997;

  public static final int okBt = 2131361991;

  public static final int open = 2131364410;

  public static final int openDescLayout = 2131362074;

  public static final int openDoorBtn = 2131362007;

  public static final int openState = 2131362073;

  public static final int openStateLayout = 2131362072;

  public static final int open_timer = 2131364257;

  public static final int other = 2131362337;

  public static final int otherArmCnt = 2131362207;

  public static final int otherBonus = 2131362336;

  public static final int otherBtnLayout = 2131362701;

  public static final int otherHero = 2131362205;

  public static final int otherIcon = 2131362749;

  public static final int otherName = 2131362203;

  public static final int other_1 = 2131363994;

  public static final int other_2 = 2131363995;

  public static final int other_amount_ll = 2131363759;

  public static final int other_charge = 2131363355;

  public static final int overage = 2131364014;

  public static final int ownBtnLayout = 2131362685;

  public static final int ownSkill = 2131362083;

  public static final int p1 = 2131363974;

  public static final int p2 = 2131363975;

  public static final int p3 = 2131363976;

  public static final int p4 = 2131363977;

  public static final int p5 = 2131363978;

  public static final int p6 = 2131363979;

  public static final int page_text = 2131364357;

  public static final int paid_amount = 2131363828;

  public static final int parent = 2131364131;

  public static final int pass = 2131361870;

  public static final int passSpoil = 2131362665;

  public static final int password = 2131363387;

  public static final int payChannel = 2131363983;

  public static final int pay_amount = 2131363321;

  public static final int pay_amount_layout = 2131363320;

  public static final int pay_amount_tip = 2131363323;

  public static final int pay_balance_amount_tip = 2131363319;

  public static final int pay_cancel = 2131363296;

  public static final int pay_date = 2131363829;

  public static final int pay_img_ret = 2131363831;

  public static final int pay_progressBar = 2131363858;

  public static final int pay_success_bt = 2131363293;

  public static final int pay_text_ret = 2131363830;

  public static final int pb_button_at = 2131364373;

  public static final int pb_button_at1 = 2131364376;

  public static final int pb_button_camera = 2131364372;

  public static final int pb_button_camera1 = 2131364375;

  public static final int pb_center = 2131364321;

  public static final int pb_header_title = 2131364324;

  public static final int pb_layout = 2131364315;

  public static final int pb_list_header_bar = 2131364325;

  public static final int pb_list_header_reply = 2131364327;

  public static final int pb_list_header_time = 2131364326;

  public static final int pb_more = 2131364334;

  public static final int pb_more_text = 2131364336;

  public static final int pb_more_view = 2131364335;

  public static final int pb_new_guide = 2131364358;

  public static final int pb_post_footer_layout = 2131364333;

  public static final int pb_post_header_layout = 2131364328;

  public static final int pb_reply = 2131364322;

  public static final int pb_reply_post = 2131364346;

  public static final int pb_title = 2131364316;

  public static final int pb_title_back = 2131364317;

  public static final int pb_title_forum = 2131364318;

  public static final int pb_title_host = 2131364319;

  public static final int pb_title_more = 2131364320;

  public static final int pburl_id = 2131361820;

  public static final int percent = 2131363955;

  public static final int phone = 2131361857;

  public static final int phoneBtn = 2131361858;

  public static final int phoneLayout = 2131361856;

  public static final int phoneLine = 2131364004;

  public static final int phone_info = 2131364290;

  public static final int phone_tip_img = 2131363254;

  public static final int photo = 2131364135;

  public static final int photoGalleryBtn = 2131362155;

  public static final int pierceAtk = 2131362191;

  public static final int pierceDef = 2131362194;

  public static final int playback = 2131361899;

  public static final int plunderBt = 2131362703;

  public static final int plunderBtn = 2131361996;

  public static final int plunderFrame = 2131362334;

  public static final int plunderList = 2131362335;

  public static final int popSpeed = 2131362713;

  public static final int popupMenu = 2131362686;
        public static final int popup_close_btn=2131363915;
        public static final int popup_comfirm_btn=2131363917;
        public static final int position=2131362012;
        public static final int positive_btn=2131363274;
        public static final int post=2131363603;
        public static final int post_content=2131364388;
        public static final int post_image=2131364197;
        public static final int post_num_text=2131364198;
        public static final int post_title=2131364387;
        public static final int pre=2131363602;
        public static final int preBuildingRequired=2131361958;
        public static final int prestige=2131363481;
        public static final int prestigeNotice=2131363479;
        public static final int price=2131361952;
        public static final int product=2131363417;
        public static final int productLayout=2131363416;
        public static final int prof=2131362087;
        public static final int progress=2131363596;
        public static final int progressBar=2131361902;
        public static final int progressBar1=2131363546;
        public static final int progressBar2=2131363551;
        public static final int progressDesc=2131361948;
        public static final int progressDesc1=2131363547;
        public static final int progressDesc2=2131363552;
        public static final int progressLayout=2131363418;
        public static final int progress_bar=2131362366;
        public static final int progress_done=2131364114;
        public static final int progress_login=2131364085;
        public static final int progress_reg=2131364107;
        public static final int progress_resend=2131364118;
        public static final int progress_status=2131362737;
        public static final int progress_tip=2131362367;
        public static final int progressbar=2131363399;
        public static final int propsLayout=2131362130;
        public static final int protectedDescLayout=2131362161;
        public static final int protectedIcon=2131363951;
        public static final int protectedMoney=2131362162;
        public static final int protectedTroop=2131362163;
        public static final int protocol_area=2131363257;
        public static final int province=2131362751;
        public static final int psts_title=2131362601;
        public static final int pswd=2131364003;
        public static final int pswdLine=2131364002;
        public static final int pullFromEnd=2131361816;
        public static final int pullFromStart=2131361815;
        public static final int pull_arrow=2131364366;
        public static final int pull_content=2131364363;
        public static final int pull_header=2131364362;
        public static final int pull_progress=2131364367;
        public static final int pull_text=2131364364;
        public static final int pull_time=2131364365;
        public static final int pve=2131362050;
        public static final int pwdInputBox=2131363298;
        public static final int pwd_bg=2131363318;
        public static final int pwd_done=2131363301;
        public static final int pwd_input=2131363343;
        public static final int pwd_iv_1=2131363332;
        public static final int pwd_iv_2=2131363334;
        public static final int pwd_iv_3=2131363336;
        public static final int pwd_iv_4=2131363338;
        public static final int pwd_iv_5=2131363340;
        public static final int pwd_iv_6=2131363342;
        public static final int pwd_tip=2131363297;
        public static final int pwd_warp1=2131363331;
        public static final int pwd_warp2=2131363333;
        public static final int pwd_warp3=2131363335;
        public static final int pwd_warp4=2131363337;
        public static final int pwd_warp5=2131363339;
        public static final int pwd_warp6=2131363341;
        public static final int quality=2131362179;
        public static final int qualityName=2131362116;
        public static final int questTitle=2131362170;
        public static final int quests=2131362171;
        public static final int questsLayout=2131362169;
        public static final int rAmyCnt=2131362796;
        public static final int rAmyFrame=2131362773;
        public static final int rAmyHP=2131362798;
        public static final int rAttack=2131362780;
        public static final int rDie=2131362765;
        public static final int rEff=2131362793;
        public static final int rFarAtk=2131362784;
        public static final int rFootFarAtk=2131362790;
        public static final int rFootNearAtk=2131362787;
        public static final int rHit=2131362782;
        public static final int rNearAtk=2131362776;
        public static final int radio_boy=2131363383;
        public static final int radio_button_10day=2131364170;
        public static final int radio_button_1day=2131364168;
        public static final int radio_button_3day=2131364169;
        public static final int radio_button_day=2131363841;
        public static final int radio_button_month=2131363843;
        public static final int radio_button_week=2131363842;
        public static final int radio_gril=2131363382;
        public static final int radio_group=2131364167;
        public static final int randomBtn=2131363429;
        public static final int range=2131362185;
        public static final int rank=2131362253;
        public static final int rank1=2131362254;
        public static final int rank2=2131362255;
        public static final int rankBt=2131362693;
        public static final int rankFrame=2131363593;
        public static final int rate=2131363453;
        public static final int reSend=2131362741;
        public static final int reason=2131362672;
        public static final int receiveBtn=2131362167;
        public static final int recharge=2131362165;
        public static final int rechargeBtn=2131362081;
        public static final int recharge_desc=2131362236;
        public static final int recommend_bg=2131364092;
        public static final int record=2131362740;
        public static final int recordDuration=2131362739;
        public static final int recordFrame=2131362827;
        public static final int recordIconBtn=2131364057;
        public static final int recordOpen=2131363465;
        public static final int recoverBtn=2131362313;
        public static final int recoverPopGroup=2131362312;
        public static final int recruit=2131363436;
        public static final int refresh=2131363524;
        public static final int refreshBt=2131363939;
        public static final int refreshHeroBtn=2131361905;
        public static final int refresh_bg=2131364188;
        public static final int refresh_icon=2131364189;
        public static final int refresh_layout=2131364187;
        public static final int refuseBtn=2131362062;
        public static final int reg_info=2131364109;
        public static final int reg_text=2131364108;
        public static final int register=2131363389;
        public static final int register_code=2131363398;
        public static final int register_done=2131363384;
        public static final int register_layout=2131363395;
        public static final int register_phone=2131363396;
        public static final int reinforceBt=2131363940;
        public static final int reinforceDesc=2131363408;
        public static final int rel_title=2131362631;
        public static final int relativeLayout1=2131362934;
        public static final int reload=2131363468;
        public static final int rename=2131364400;
        public static final int reply=2131364276;
        public static final int reply_button=2131364280;
        public static final int reply_content=2131364279;
        public static final int reply_nodata=2131364371;
        public static final int reply_type=2131364303;
        public static final int replyme_lv=2131364369;
        public static final int replyme_tab=2131364300;
        public static final int requestAnim=2131362656;
        public static final int requestDesc=2131363440;
        public static final int requireLayout=2131362095;
        public static final int resIcon=2131363925;
        public static final int resStat=2131363936;
        public static final int resTitle=2131363420;
        public static final int resend=2131364117;
        public static final int resend_text=2131364119;
        public static final int reserveEntry=2131363953;
        public static final int resetBtn=2131364052;
        public static final int resetHint=2131363927;
        public static final int resourceBtn=2131362035;
        public static final int resourceLayout=2131363419;
        public static final int result=2131361925;
        public static final int resultFrame=2131362655;
        public static final int retrievepassword=2131363656;
        public static final int retrievepswd=2131363431;
        public static final int reverse=2131362657;
        public static final int reverse_image=2131364339;
        public static final int reverse_layout=2131364338;
        public static final int reviewEnemy=2131362664;
        public static final int revival=2131362661;
        public static final int revivalFrame=2131362660;
        public static final int reviveTitle=2131363926;
        public static final int reward=2131361883;
        public static final int reward1=2131363516;
        public static final int reward2=2131363517;
        public static final int rewardFrame=2131361884;
        public static final int rewardLayout=2131363968;
        public static final int rewardTitle=2131363405;
        public static final int rewardView=2131363969;
        public static final int rewards=2131362139;
        public static final int rewardsLayout=2131362214;
        public static final int richText=2131364332;
        public static final int right=2131361922;
        public static final int rightBtn=2131362821;
        public static final int rightCol=2131362817;
        public static final int rightHero=2131363982;
        public static final int rightHeroName=2131363980;
        public static final int rl_content=2131363073;
        public static final int rl_title=2131363164;
        public static final int rl_userinfo_land=2131362838;
        public static final int rlt_ad=2131362863;
        public static final int rmb=2131362648;
        public static final int rmb10=2131362227;
        public static final int rmb100=2131362233;
        public static final int rmb20=2131362229;
        public static final int rmb5=2131362225;
        public static final int rmb50=2131362231;
        public static final int rmbCnt=2131362024;
        public static final int rmbInfo=2131362023;
        public static final int role=2131362755;
        public static final int root=2131363682;
        public static final int root_view=2131363209;
        public static final int rotate=2131364144;
        public static final int rotate_left=2131364145;
        public static final int rotate_left_right=2131364147;
        public static final int rotate_right=2131364146;
        public static final int rotate_up_down=2131364148;
        public static final int round=2131361894;
        public static final int roundNum=2131362762;
        public static final int rtClose=2131361978;
        public static final int rtInfo=2131363946;
        public static final int runState=2131362078;
        public static final int runeLayout1=2131363614;
        public static final int runeLayout10=2131363625;
        public static final int runeLayout11=2131363626;
        public static final int runeLayout12=2131363627;
        public static final int runeLayout13=2131363628;
        public static final int runeLayout14=2131363629;
        public static final int runeLayout15=2131363630;
        public static final int runeLayout16=2131363631;
        public static final int runeLayout2=2131363616;
        public static final int runeLayout3=2131363617;
        public static final int runeLayout4=2131363618;
        public static final int runeLayout5=2131363619;
        public static final int runeLayout6=2131363620;
        public static final int runeLayout7=2131363621;
        public static final int runeLayout8=2131363622;
        public static final int runeLayout9=2131363624;
        public static final int runeLayouts=2131363612;
        public static final int runeLayouts1=2131363613;
        public static final int runeLayouts2=2131363623;
        public static final int sName=2131363451;
        public static final int sans=2131361811;
        public static final int save=2131364269;
        public static final int saveBtn=2131362156;
        public static final int saveLayout=2131363430;
        public static final int scale=2131362715;
        public static final int scaleName=2131362709;
        public static final int schedule=2131364356;
        public static final int scoreSpoil=2131362666;
        public static final int screenHeroIcon=2131362805;
        public static final int screenHeroIcon1=2131362806;
        public static final int screenSkillBg=2131362803;
        public static final int screenSkillFrame=2131362802;
        public static final int screenSkillImg=2131362811;
        public static final int screenSkillLight=2131362804;
        public static final int screenSkillName=2131362807;
        public static final int screenSkillName1=2131362810;
        public static final int scroll=2131362212;
        public static final int scrollFrame=2131361994;
        public static final int scrollText=2131362239;
        public static final int scrollView=2131362090;
        public static final int scrollView1=2131363202;
        public static final int scroll_view=2131364229;
        public static final int search=2131364132;
        public static final int searchBt=2131363941;
        public static final int searchBtn=2131364031;
        public static final int sec_num=2131364159;
        public static final int sec_text=2131364160;
        public static final int secondBtn=2131362217;
        public static final int securityLayout=2131364406;
        public static final int securityLevel=2131361850;
        public static final int seg=2131364284;
        public static final int selBg=2131362756;
        public static final int selCnt=2131364043;
        public static final int selSection=2131364020;
        public static final int select_at=2131364391;
        public static final int select_image=2131364392;
        public static final int select_other_paytype=2131363326;
        public static final int select_pay_card=2131363262;
        public static final int select_paytype_bt=2131363295;
        public static final int selfCount=2131363634;
        public static final int send=2131363998;
        public static final int sendBtn=2131362732;
        public static final int sendMsgBtn=2131362043;
        public static final int sendTroop=2131362146;
        public static final int send_layout=2131362728;
        public static final int seperator=2131362286;
        public static final int seq=2131362753;
        public static final int seq1=2131362270;
        public static final int seq2=2131362273;
        public static final int seq3=2131362276;
        public static final int serial=2131364007;
        public static final int serial_no=2131364001;
        public static final int serif=2131361812;
        public static final int server=2131363428;
        public static final int serverChooseLayout=2131363650;
        public static final int serverId=2131363651;
        public static final int serverName=2131363652;
        public static final int set=2131363458;
        public static final int setting=2131363657;
        public static final int setting_title=2131364238;
        public static final int shadow=2131362770;
        public static final int shopBt=2131362689;
        public static final int show=2131364100;
        public static final int show_all=2131364232;
        public static final int show_all_text=2131364233;
        public static final int show_content=2131364230;
        public static final int show_good=2131364234;
        public static final int show_good_text=2131364235;
        public static final int show_image=2131364236;
        public static final int show_image_text=2131364237;
        public static final int show_title=2131364231;
        public static final int sign=2131364404;
        public static final int simg_icon=2131362364;
        public static final int simg_icon1=2131362356;
        public static final int simg_icon2=2131362360;
        public static final int site=2131363658;
        public static final int size=2131362682;
        public static final int skill=2131362085;
        public static final int skillDesc=2131363633;
        public static final int skillFrame=2131364419;
        public static final int skillIcon=2131363615;
        public static final int skillLayout=2131362120;
        public static final int skillName=2131363632;
        public static final int skillType=2131363610;
        public static final int skill_bg=2131362754;
        public static final int skill_item=2131362105;
        public static final int skip=2131362763;
        public static final int skip_layout=2131364337;
        public static final int sm=2131363984;
        public static final int smNotice=2131362042;
        public static final int sm_main_menu_image_split=2131363787;
        public static final int smallIcon=2131363555;
        public static final int small_bg=2131362819;
        public static final int sms_code_input_bg=2131364110;
        public static final int sms_code_line=2131363255;
        public static final int socialBt=2131362702;
        public static final int softkey=2131364384;
        public static final int soulBtn=2131363578;
        public static final int soulCount=2131364049;
        public static final int soulDesc=2131362089;
        public static final int soulName=2131364048;
        public static final int soulbt=2131364050;
        public static final int soundOpen=2131363459;
        public static final int specialDesc=2131362168;
        public static final int specificBg=2131362815;
        public static final int speedUpBtn=2131361949;
        public static final int speedUpDesc=2131361950;
        public static final int speedUpGroup=2131361947;
        public static final int speedUpItemDesc=2131361951;
        public static final int staminaCnt=2131362026;
        public static final int staminaInfo=2131362025;
        public static final int staminaLayout=2131364038;
        public static final int staminaProgressBar=2131363549;
        public static final int star=2131362129;
        public static final int star1=2131363587;
        public static final int star2=2131363588;
        public static final int star3=2131363589;
        public static final int star4=2131363590;
        public static final int star5=2131363591;
        public static final int star6=2131363592;
        public static final int starLayout=2131363586;
        public static final int starName=2131363577;
        public static final int start=2131362654;
        public static final int startBtn=2131362079;
        public static final int startFrame=2131362653;
        public static final int stat=2131363935;
        public static final int state=2131361852;
        public static final int stateIcon=2131362294;
        public static final int staticSkill=2131362084;
        public static final int step1Btn=2131361932;
        public static final int step1Edit=2131361931;
        public static final int step1Group=2131361927;
        public static final int step1Num=2131361929;
        public static final int step1Text=2131361930;
        public static final int step2Btn=2131361937;
        public static final int step2Edit=2131361936;
        public static final int step2Group=2131361933;
        public static final int step2Num=2131361934;
        public static final int step2Text=2131361935;
        public static final int step3Btn=2131361942;
        public static final int step3Edit=2131361941;
        public static final int step3Group=2131361938;
        public static final int step3Num=2131361939;
        public static final int step3Text=2131361940;
        public static final int stone_anim_01=2131363642;
        public static final int stone_anim_02=2131363643;
        public static final int stone_anim_03=2131363644;
        public static final int stopBtn=2131362080;
        public static final int storeBt=2131362698;
        public static final int storeLayout=2131363519;
        public static final int strengthenBtn=2131361904;
        public static final int stt_table=2131362636;
        public static final int subAddr=2131363413;
        public static final int sub_hint_tv=2131363874;
        public static final int sub_pb_body_layout=2131364340;
        public static final int sub_pb_bottom_text=2131364343;
        public static final int sub_pb_buttom_layout=2131364341;
        public static final int sub_pb_button_at=2131364345;
        public static final int sub_pb_item=2131364347;
        public static final int sub_pb_more=2131364349;
        public static final int sub_pb_more_text=2131364350;
        public static final int sub_pb_reply=2131364344;
        public static final int sub_post_load_more=2131361821;
        public static final int sub_ret_dialog=2131363865;
        public static final int sub_ret_tv=2131363868;
        public static final int sub_title=2131363221;
        public static final int submit=2131363469;
        public static final int submit_btn=2131363214;
        public static final int sucRate=2131363595;
        public static final int suffix=2131363667;
        public static final int suffix_frame=2131361944;
        public static final int support_bank_iv=2131362433;
        public static final int sv_view=2131362368;
        public static final int switch_image=2131364141;
        public static final int sysTroop=2131362300;
        public static final int systemAnnonce=2131362238;
        public static final int systemChat=2131362745;
        public static final int systemContent=2131362747;
        public static final int systemGoback=2131363470;
        public static final int systemName=2131362746;
        public static final int tab=2131363959;
        public static final int tab1=2131363960;
        public static final int tab2=2131363961;
        public static final int tab3=2131363962;
        public static final int tab4=2131364045;
        public static final int tag_clip_board=2131361830;
        public static final int tag_del_post_id=2131361845;
        public static final int tag_del_post_is_self=2131361848;
        public static final int tag_del_post_type=2131361846;
        public static final int tag_floor_num=2131361840;
        public static final int tag_forbid_user_id=2131361843;
        public static final int tag_forbid_user_name=2131361844;
        public static final int tag_forum_name=2131361838;
        public static final int tag_holder=2131361831;
        public static final int tag_load_sub_data=2131361841;
        public static final int tag_load_sub_view=2131361842;
        public static final int tag_manage_user_identity=2131361847;
        public static final int tag_nearby_forum_id=2131361824;
        public static final int tag_nearby_forum_name=2131361823;
        public static final int tag_nearby_guid_post=2131361829;
        public static final int tag_nearby_person_id=2131361827;
        public static final int tag_nearby_person_name=2131361826;
        public static final int tag_nearby_thread_id=2131361825;
        public static final int tag_nearby_url=2131361828;
        public static final int tag_photo_userid=2131361837;
        public static final int tag_photo_username=2131361836;
        public static final int tag_post_id=2131361839;
        public static final int tag_skin_type=2131361822;
        public static final int targetId=2131362157;
        public static final int targetLayout=2131363486;
        public static final int targetView=2131363967;
        public static final int taskBt=2131363511;
        public static final int tenpay=2131363993;
        public static final int text=2131362121;
        public static final int text1=2131364306;
        public static final int text2=2131364307;
        public static final int text3=2131364308;
        public static final int text4=2131364309;
        public static final int text5=2131364310;
        public static final int text6=2131364311;
        public static final int text7=2131364312;
        public static final int text8=2131364313;
        public static final int textView2=2131363068;
        public static final int textView4=2131363070;
        public static final int textView6=2131363075;
        public static final int textView8=2131363078;
        public static final int textView_index=2131362935;
        public static final int textView_value=2131363160;
        public static final int text_bank_card_area=2131363728;
        public static final int text_bank_card_id=2131363725;
        public static final int text_bank_card_name=2131363723;
        public static final int text_bank_card_number=2131363720;
        public static final int text_bank_card_phonenum=2131363730;
        public static final int text_card_hint=2131363703;
        public static final int text_card_hint_buttom=2131363733;
        public static final int text_card_hint_confirm=2131363738;
        public static final int text_card_hint_ll=2131363702;
        public static final int text_card_number=2131363768;
        public static final int text_card_password=2131363771;
        public static final int text_charge_amount=2131363710;
        public static final int text_error=2131364066;
        public static final int text_hint=2131363916;
        public static final int text_hint_title=2131363914;
        public static final int text_info=2131364067;
        public static final int text_login=2131364086;
        public static final int text_other_amount=2131363760;
        public static final int text_title_account=2131364069;
        public static final int text_title_password=2131364073;
        public static final int text_title_vcode=2131364077;
        public static final int thingFrame=2131362332;
        public static final int thread_name=2131364150;
        public static final int time=2131362292;
        public static final int timeLeft=2131363966;
        public static final int timeTitle=2131363403;
        public static final int times_desc=2131363442;
        public static final int tipText=2131363476;
        public static final int tip_bottom_right=2131363208;
        public static final int tip_center_left=2131363260;
        public static final int tip_content=2131363330;
        public static final int tip_list_layout=2131363327;
        public static final int tip_top_left=2131363201;
        public static final int tip_type=2131363329;
        public static final int titel_text=2131364268;
        public static final int title=2131361969;
        public static final int title1=2131362267;
        public static final int title2=2131362277;
        public static final int titleFrame=2131361862;
        public static final int titleGap=2131361970;
        public static final int title_back=2131363347;
        public static final int title_bar=2131363210;
        public static final int title_bar_logo=2131363344;
        public static final int title_bar_right_img=2131363345;
        public static final int title_id=2131361819;
        public static final int title_page=2131364272;
        public static final int title_text=2131364058;
        public static final int tn_pay=2131361879;
        public static final int tools=2131364389;
        public static final int topDesc=2131362281;
        public static final int topHero=2131363597;
        public static final int topInfo=2131362673;
        public static final int total=2131362176;
        public static final int touch=2131361926;
        public static final int troop = 2131362086;
        public static final int x = 2131362173;
        public static final int y = 2131362174;
        public static final int verify = 2131364023;
        public static final int voice_donate1 = 2131363545;
        public static final int voiceOpen = 2131363543;
        public static final int verifyBtn = 2131362144;
        public static final int voice_sure = 2131362178;
        public static final int voice_time = 2131362177;
        public static final int tv_prizecardnum = 2131363006;
        public static final int tv_game_title = 2131363067;
        public static final int tv_gamebox_value = 2131363076;
        public static final int tv_game_endtime = 2131363069;
        public static final int tv_game_number = 2131363071;
        public static final int txt_time = 2131362343;
        public static final int txt_name = 2131362342;
        public static final int txt_account = 2131362339;
        public static final int txt_bean = 2131362344;
        public static final int txt_money = 2131362349;
        public static final int txt_money_label = 2131362348;
        public static final int txt_order_no = 2131362350;
        public static final int txt_item_name = 2131362352;
        public static final int txt_pay_name = 2131362353;
        public static final int txt_name1 = 2131362357;
        public static final int txt_num1 = 2131362358;
        public static final int vcode_image = 2131364380;
        public static final int vcode = 2131364379;
        public static final int txt_name2 = 2131362361;
        public static final int txt_num2 = 2131362362;
        public static final int webview_fail_view = 2131364353;
        public static final int txt_num = 2131362365;
        public static final int txt_customer_support = 2131362384;
        public static final int txt_des = 2131362397;
        public static final int txt_tip = 2131362400;
        public static final int txt_type = 2131362399;
        public static final int tv_customer_number = 2131362404;
        public static final int val = 2131363558;
        public static final int tv_user_phone = 2131363852;
        public static final int tv_chargecard_number = 2131363161;
        public static final int tv_chargecardpassword = 2131363162;
        public static final int type = 2131361863;
        public static final int transfer = 2131363991;
        public static final int troopCnt = 2131362828;
        public static final int troopInfo = 2131362201;
        public static final int waitdialoghint = 2131363912;
        public static final int voice_content_layout = 2131364412;
        public static final int userId = 2131362068;
        public static final int userIconLayout = 2131364411;
        public static final int tv_cp_hint = 2131363859;
        public static final int up = 2131362302;
        public static final int tv_card_name = 2131363310;
        public static final int txt_back = 2131362583;
        public static final int txt_title = 2131362584;
        public static final int tv_use_state = 2131363170;
        public static final int tv_list_chargecarddate = 2131363158;
        public static final int true_name_area = 2131363243;
        public static final int txt_pay_money = 2131362499;
        public static final int tv_list_chargecard_unit = 2131363159;
        public static final int type3Btn = 2131362109;
        public static final int user_name_bg = 2131364088;
        public static final int user_name = 2131364089;
        public static final int type1Btn = 2131362107;
        public static final int troopDesc = 2131364420;
        public static final int valid_data = 2131363236;
        public static final int troopName = 2131362182;
        public static final int trainingBtn = 2131361903;
        public static final int upgrade = 2131362052;
        public static final int txt_layout_land_title = 2131362450;
        public static final int txt_layout_land_out_money_tip = 2131362451;
        public static final int typeName = 2131362082;
        public static final int troopSum = 2131364417;
        public static final int upperSkillName = 2131362809;
        public static final int troopList = 2131361964;
        public static final int update = 2131362213;
        public static final int typeLayout = 2131363971;
        public static final int troopBt = 2131362705;
        public static final int txt_new_tip = 2131362593;
        public static final int troopType = 2131362183;
        public static final int wantedMeLayout = 2131364033;
        public static final int wantedOtherLayout = 2131364034;
        public static final int worldMsgLayout = 2131364421;
        public static final int webview = 2131364383;
        public static final int worldMsg = 2131364422;
        public static final int type2Btn = 2131362108;
        public static final int txt_remark = 2131362616;
        public static final int txt_cancel_tip = 2131362486;
        public static final int txt_ok = 2131362618;
        public static final int txt_serial = 2131362485;
        public static final int welcome_page = 2131363199;
        public static final int troopBg = 2131362752;
        public static final int type4Btn = 2131362110;
        public static final int town = 2131362106;
        public static final int txt_login_type = 2131362604;
        public static final int txt_success_des = 2131362480;
        public static final int txt_now_logining = 2131362605;
        public static final int txt_login_mail = 2131362597;
        public static final int txt_binded_phone = 2131362600;
        public static final int txt_giveup = 2131362620;
        public static final int txt_other_card = 2131362511;
        public static final int txt_sent_tip = 2131362591;
        public static final int txt_find_pass = 2131362376;
        public static final int tv_list_prizecard_title = 2131363165;
        public static final int transferBtn = 2131362070;
        public static final int typeIcon = 2131362649;
        public static final int vipLevel = 2131362676;
        public static final int tv_hint = 2131363860;
        public static final int voice_donate2 = 2131363550;
        public static final int txt_empty = 2131362629;
        public static final int vertical = 2131361793;
        public static final int upInfo = 2131362814;
        public static final int welcome = 2131363454;
        public static final int valueFrame = 2131363557;
        public static final int wall_progress_ly = 2131364125;
        public static final int win_light = 2131363584;
        public static final int userID = 2131361888;
        public static final int user_rank = 2131364330;
        public static final int upgradeEffect = 2131361959;
        public static final int upgradeFrame = 2131362051;
        public static final int value = 2131362812;
        public static final int upContent = 2131362818;
        public static final int upgradeRate = 2131362102;
        public static final int tv_chargecardnum = 2131363004;
        public static final int txt_fail_reason = 2131362483;
        public static final int tv_valuetime = 2131363167;
        public static final int weight = 2131362098;
        public static final int upgradeTitle = 2131362101;
        public static final int upgradeRateLayout = 2131362100;
        public static final int txt_content = 2131362617;
        public static final int txt_buy_item = 2131362479;
        public static final int vip = 2131361988;
        public static final int user_area = 2131363242;
        public static final int tv_numberbox_content = 2131363079;
        public static final int vipDesc = 2131362669;
        public static final int vipFrame = 2131362668;
        public static final int vipLayout = 2131362675;
        public static final int wallet_btn_layout = 2131363187;
        public static final int version = 2131363647;
        public static final int website = 2131363648;
        public static final int webBack = 2131364385;
        public static final int webEntry = 2131363952;
        public static final int user_layout = 2131364329;
        public static final int unionpay = 2131363986;
        public static final int webForward = 2131364386;
        public static final int tv_card_no = 2131363312;
        public static final int tv_bank_name = 2131363311;
        public static final int withdrawBtn = 2131362006;
        public static final int withdraw = 2131362054;
        public static final int wantedBtn = 2131362038;
        public static final int water_fall = 2131364209;
        public static final int viewpager = 2131364267;
        public static final int vp_view = 2131362602;
        public static final int withdraw_success_bt = 2131363308;
        public static final int tv_selected = 2131363313;
        public static final int tv_cashcardnum = 2131363002;
        public static final int tv_chargecardtype = 2131363163;
        public static final int tv_des = 2131362866;
        public static final int tv_introduce_answer = 2131362937;
        public static final int tv_introduce_question = 2131362936;
        public static final int txt_binded_mail = 2131362596;
        public static final int txt_summary = 2131362865;
        public static final int txt_upgrade = 2131362621;
        public static final int valid_date_area = 2131363234;
        public static final int weakLayout = 2131362717;
        public static final int weakTime = 2131362718;
        public static final int wrap = 2131363211;
        public static final int before = 0x7f0a0a47;
        public static final int belowBtn = 0x7f0a0a48;
        public static final int belowBtnFrame = 0x7f0a0a49;
        public static final int bestScore = 0x7f0a0a4a;
        public static final int bestScoreFrame = 0x7f0a0a4b;
        public static final int bg = 0x7f0a0a4c;
        public static final int bg1 = 0x7f0a0a4d;
        public static final int bg2 = 0x7f0a0a4e;
        public static final int bg3 = 0x7f0a0a4f;
        public static final int blink = 0x7f0a0a50;
        public static final int body = 0x7f0a0a51;
        public static final int bodyGap = 0x7f0a0a52;
        public static final int bonus = 0x7f0a0a53;
        public static final int bonusLayout = 0x7f0a0a54;
        public static final int boss = 0x7f0a0a55;
        public static final int bottomBg = 0x7f0a0a56;
        public static final int btn = 0x7f0a0a57;
        public static final int btn1 = 0x7f0a0a58;
        public static final int btn2 = 0x7f0a0a59;
        public static final int btn3 = 0x7f0a0a5a;
        public static final int btn4 = 0x7f0a0a5b;
        public static final int btnContent = 0x7f0a0a5c;
        public static final int btnFrame = 0x7f0a0a5d;
        public static final int btnLayout = 0x7f0a0a5e;
        public static final int btnName = 0x7f0a0a5f;
        public static final int buffStatateLayout = 0x7f0a0a60;
        public static final int buff_desc = 0x7f0a0a61;
        public static final int buff_layout = 0x7f0a0a62;
        public static final int buildingIcon = 0x7f0a0a63;
        public static final int buildingTypeDesc = 0x7f0a0a64;
        public static final int buildingTypeName = 0x7f0a0a65;
        public static final int castleBtn = 0x7f0a0a66;
        public static final int castle_bg_left = 0x7f0a0a67;
        public static final int castle_bg_right = 0x7f0a0a68;
        public static final int change = 0x7f0a0a69;
        public static final int chargeBt = 0x7f0a0a6a;
        public static final int charge_me = 0x7f0a0a6b;
        public static final int charge_other = 0x7f0a0a6c;
        public static final int chatBtn = 0x7f0a0a6d;
        public static final int chatFrom = 0x7f0a0a6e;
        public static final int chatFromFrame = 0x7f0a0a6f;
        public static final int chatFromFrame1 = 0x7f0a0a70;
        public static final int chatTo = 0x7f0a0a71;
        public static final int chatToFrame = 0x7f0a0a72;
        public static final int chatToFrame1 = 0x7f0a0a73;
        public static final int check = 0x7f0a0a74;
        public static final int checked = 0x7f0a0a75;
        public static final int choose = 0x7f0a0a76;
        public static final int clear = 0x7f0a0a77;
        public static final int clearDiff = 0x7f0a0a78;
        public static final int clearName = 0x7f0a0a79;
        public static final int close = 0x7f0a0a7a;
        public static final int closeBt = 0x7f0a0a7b;
        public static final int closeBtn = 0x7f0a0a7c;
        public static final int closeDesc = 0x7f0a0a7d;
        public static final int closeFrame = 0x7f0a0a7e;
        public static final int cnt = 0x7f0a0a7f;
        public static final int comfirmTarget = 0x7f0a0a80;
        public static final int complete = 0x7f0a0a81;
        public static final int completeImg = 0x7f0a0a82;
        public static final int condition = 0x7f0a0a83;
        public static final int confirm = 0x7f0a0a84;
        public static final int confirmBtn = 0x7f0a0a85;
        public static final int cong = 0x7f0a0a86;
        public static final int content = 0x7f0a0a87;
        public static final int contentTitle = 0x7f0a0a88;
        public static final int content_title = 0x7f0a0a89;
        public static final int convertDesc = 0x7f0a0a8a;
        public static final int convertbt = 0x7f0a0a8b;
        public static final int cost = 0x7f0a0a8c;
        public static final int costAndGainLayout = 0x7f0a0a8d;
        public static final int costItem = 0x7f0a0a8e;
        public static final int costMoney = 0x7f0a0a8f;
        public static final int costRmb = 0x7f0a0a90;
        public static final int cost_credit = 0x7f0a0a91;
        public static final int count = 0x7f0a0a92;
        public static final int countDown = 0x7f0a0a93;
        public static final int country = 0x7f0a0a94;
        public static final int countryName = 0x7f0a0a95;
        public static final int credit = 0x7f0a0a96;
        public static final int creditRefresh = 0x7f0a0a97;
        public static final int crit = 0x7f0a0a98;
        public static final int critTitle = 0x7f0a0a99;
        public static final int currency = 0x7f0a0a9a;
        public static final int currencyRefresh = 0x7f0a0a9b;
        public static final int date = 0x7f0a0a9c;
        public static final int day = 0x7f0a0a9d;
        public static final int decomposition = 0x7f0a0a9e;
        public static final int defHeroFrame = 0x7f0a0a9f;
        public static final int defHeros = 0x7f0a0aa0;
        public static final int defIcon = 0x7f0a0aa1;
        public static final int defList = 0x7f0a0aa2;
        public static final int defLoading = 0x7f0a0aa3;
        public static final int defName = 0x7f0a0aa4;
        public static final int defNo = 0x7f0a0aa5;
        public static final int defResult = 0x7f0a0aa6;
        public static final int defTop = 0x7f0a0aa7;
        public static final int defence = 0x7f0a0aa8;
        public static final int deleteBtn = 0x7f0a0aa9;
        public static final int deleteInvitedBtn = 0x7f0a0aaa;
        public static final int desc = 0x7f0a0aab;
        public static final int desc1 = 0x7f0a0aac;
        public static final int desc2 = 0x7f0a0aad;
        public static final int desc3 = 0x7f0a0aae;
        public static final int descLayout = 0x7f0a0aaf;
        public static final int descTitle = 0x7f0a0ab0;
        public static final int detail = 0x7f0a0ab1;
        public static final int detailBtn = 0x7f0a0ab2;
        public static final int detailLayout = 0x7f0a0ab3;
        public static final int devouredHeroView0 = 0x7f0a0ab4;
        public static final int devouredHeroView1 = 0x7f0a0ab5;
        public static final int devouredHeroView2 = 0x7f0a0ab6;
        public static final int devouredHeroView3 = 0x7f0a0ab7;
        public static final int devouredHeroView4 = 0x7f0a0ab8;
        public static final int devouredHeroView5 = 0x7f0a0ab9;
        public static final int devouredHeroView6 = 0x7f0a0aba;
        public static final int devouredHeroView7 = 0x7f0a0abb;
        public static final int devouredHeroView8 = 0x7f0a0abc;
        public static final int manorBuffPanel = 2131365376;
        public static final int buffDetailPanel = 2131365377;
        public static final int speakBtn = 2131364992;
        public static final int lHero = 2131365120;
        public static final int rHero = 2131365121;
        public static final int lAmyList = 2131365122;
        public static final int rAmyList = 2131365123;
    }
    public static final class layout {
        public static final int alipay_input = 2130903162;
        public static final int alert_event_entry = 2130903080;
        public static final int arena_set_troop = 2130903171;
        public static final int arena_contrast_top = 2130903166;
        public static final int alert_holy_item = 2130903113;
        public static final int alert_troop_detail = 2130903150;
        public static final int arena_hero_item = 2130903167;
        public static final int arena_review_troop = 2130903170;
        public static final int alert_add_black_list = 2130903050;
        public static final int arena_rank_item = 2130903168;
        public static final int alert_pick_guild_icon = 2130903129;
        public static final int alert_web_entry_desc_detail = 2130903160;
        public static final int battle_loss_group = 2130903189;
        public static final int arm_line_2_item = 2130903179;
        public static final int alert_building_state = 2130903064;
        public static final int arm_enhance = 2130903174;
        public static final int alert_common_custom = 2130903071;
        public static final int alert_vip_mem = 2130903156;
        public static final int act_item = 2130903044;
        public static final int alert_buy_building = 2130903066;
        public static final int assist_god_soldier = 2130903185;
        public static final int arena_troop_contrast = 2130903172;
        public static final int alert_resource_fief = 2130903135;
        public static final int alert_guild_user = 2130903103;
        public static final int arena_user_item = 2130903173;
        public static final int absolute_layout = 2130903040;
        public static final int battle_log_txt = 2130903188;
        public static final int alert_battle_log_tip = 2130903058;
        public static final int account_mgt_view = 2130903041;
        public static final int alert_act_clear_reward = 2130903048;
        public static final int alert_battle_failed = 2130903056;
        public static final int arena_result = 2130903169;
        public static final int act_clear_spoil = 2130903042;
        public static final int alert_guild_build = 2130903095;
        public static final int arm_training_list = 2130903182;
        public static final int alert_update = 2130903152;
        public static final int alert_arena_result = 2130903052;
        public static final int alert_famous_fief = 2130903082;
        public static final int alert_expedition = 2130903081;
        public static final int alert_hero_detail = 2130903106;
        public static final int arm_icon = 2130903178;
        public static final int arm_enhance_item = 2130903175;
        public static final int alert_toplant = 2130903149;
        public static final int alert_hero_skill = 2130903108;
        public static final int arm_enhance_list = 2130903176;
        public static final int army_type_item = 2130903183;
        public static final int alert_guild_buy = 2130903097;
        public static final int alert_obtain = 2130903125;
        public static final int alert_reset_charge = 2130903134;
        public static final int act_type_item = 2130903045;
        public static final int arm_training_item = 2130903181;
        public static final int alert_divine = 2130903076;
        public static final int alert_daily_reward = 2130903074;
        public static final int alert_fief_report = 2130903085;
        public static final int activity_main = 2130903046;
        public static final int arm_enhance_prop_item = 2130903177;
        public static final int announce_item = 2130903165;
        public static final int alert_castle_buff = 2130903067;
        public static final int alert_building = 2130903063;
        public static final int alert_friend = 2130903091;
        public static final int bar_item = 2130903186;
        public static final int alert_arm_prop_desc = 2130903053;
        public static final int alert_first_recharge_10 = 2130903088;
        public static final int alert_arm_prop_desc_item = 2130903054;
        public static final int alert_hero_skill_detail = 2130903109;
        public static final int alert_web_notice = 2130903161;
        public static final int bdp_adapter_task_list_item_land = 2130903195;
        public static final int bdp_adapter_account_email_item = 2130903191;
        public static final int bdp_adapter_task_list_item_port = 2130903196;
        public static final int bdp_view_controller_pay_order_detail = 2130903288;
        public static final int bdp_adapter_account_history_list_item = 2130903192;
        public static final int bdp_dialog_pay_result_notify = 2130903203;
        public static final int bdp_controller_account_login_dk = 2130903201;
        public static final int bdp_view_controller_account_tip_upgrade_done = 2130903285;
        public static final int bdp_paycenter_title_land = 2130903260;
        public static final int bdp_view_controller_account_tip_baidu_login = 2130903283;
        public static final int bdp_adapter_pay_order_detail = 2130903194;
        public static final int bdp_paycenter_view_custom_pay = 2130903264;
        public static final int bdp_paycenter_layout_paymode_czcard = 2130903226;
        public static final int bdp_paycenter_blank = 2130903204;
        public static final int bdp_paycenter_paycontent_card_chongzhi = 2130903248;
        public static final int bdp_toast_account_welcome = 2130903271;
        public static final int bdp_paycenter_layout_paymode_credit_land = 2130903225;
        public static final int bdp_controller_account_login_baidu = 2130903200;
        public static final int bdp_view_controller_account_third_party_no_bind = 2130903282;
        public static final int bdp_paycenter_paycontent_kucoin_nofix = 2130903255;
        public static final int bdp_paycenter_title = 2130903259;
        public static final int bdp_view_controller_account_bind_phone_check_mail = 2130903273;
        public static final int bdp_view_controller_account_register_baidu = 2130903280;
        public static final int bdp_view_controller_account_login_baidu = 2130903277;
        public static final int bdp_paycenter_paycontent_card_game = 2130903251;
        public static final int bdp_paycenter_paycontent_card_credit_bind_land = 2130903250;
        public static final int bdp_view_controller_account_visitor_bind = 2130903286;
        public static final int bdp_paycenter_item_game_amount = 2130903208;
        public static final int bdp_paycenter_common_progress = 2130903206;
        public static final int bdp_paycenter_layout_dialog_credit_manage = 2130903216;
        public static final int bdp_controller_account_login_91 = 2130903199;
        public static final int bdp_paycenter_layout_goodsinfo_landscape = 2130903222;
        public static final int bdp_paycenter_paycontent_set_verify_baidubean_pwd = 2130903256;
        public static final int bdp_view_controller_account_modify_password = 2130903279;
        public static final int bdp_view_controller_account_bind_phone_check_phone = 2130903274;
        public static final int bdp_paycenter_layout_dialog_extend = 2130903219;
        public static final int bdp_dialog_loading = 2130903202;
        public static final int bdp_paycenter_main_frame = 2130903235;
        public static final int bdp_view_controller_task_detail_land = 2130903289;
        public static final int bdp_paycenter_pay_body_game_card = 2130903240;
        public static final int bdp_paycenter_loading_view = 2130903234;
        public static final int bdp_paycenter_title_web = 2130903261;
        public static final int bdp_view_controller_account_success_tip = 2130903281;
        public static final int bdp_amazing_loading_view = 2130903197;
        public static final int bdp_paycenter_view_merge_pay = 2130903267;
        public static final int bdp_paycenter_layout_dialog_credit_support = 2130903217;
        public static final int bdp_view_controller_pay_baidu_bean_detail = 2130903287;
        public static final int bdp_paycenter_paymode_item_card = 2130903257;
        public static final int bdp_paycenter_paycontent_kucoin_fix = 2130903254;
        public static final int bdp_paycenter_layout_paymode_game_card = 2130903228;
        public static final int bdp_paycenter_layout_accountinfo_nofix_landscape = 2130903213;
        public static final int bdp_paycenter_layout_paymode_name_other = 2130903230;
        public static final int bdp_view_controller_account_bind_phone = 2130903272;
        public static final int bdp_paycenter_layout_accountinfo_nofix = 2130903212;
        public static final int bdp_paycenter_view_voucher_item = 2130903268;
        public static final int bdp_paycenter_view_credit_manage_item = 2130903263;
        public static final int bdp_paycenter_layout_webpay = 2130903233;
        public static final int bdp_paycenter_pay_body_game_card_smallcard = 2130903242;
        public static final int bdp_paycenter_pay_body = 2130903236;
        public static final int bdp_paycenter_paycontent_credit_choose = 2130903253;
        public static final int bdp_paycenter_pay_body_bean_nofix = 2130903238;
        public static final int bdp_paycenter_paymode_layout_first = 2130903258;
        public static final int bdp_view_controller_account_login_auto = 2130903276;
        public static final int bdp_paycenter_layout_dialog_close = 2130903215;
        public static final int bdp_view_controller_account_tip_to_upgrade = 2130903284;
        public static final int bdp_paycenter_layout_dialog_balance_can_pay = 2130903214;
        public static final int bdp_view_controller_account_login_91 = 2130903275;
        public static final int bdp_paycenter_layout_accountinfo_fix = 2130903210;
        public static final int bdp_paycenter_layout_paymode_credit = 2130903223;
        public static final int bdp_paycenter_view_credit_card_item = 2130903262;
        public static final int bdp_paycenter_view_fix_account = 2130903266;
        public static final int bdp_tips_dialog = 2130903270;
        public static final int bdp_paycenter_bottom = 2130903205;
        public static final int bdp_paycenter_layout_paymode_name_other_land = 2130903231;
        public static final int bdp_paycenter_view_enough_pay = 2130903265;
        public static final int bdp_paycenter_layout_paymode_credit_bind = 2130903224;
        public static final int bdp_paycenter_item_game_card = 2130903209;
        public static final int bdp_paycenter_layout_paymode_paypwd_tips = 2130903232;
        public static final int bdp_paycenter_pay_body_landscape = 2130903245;
        public static final int bdp_paycenter_layout_dialog_verify_paypwd = 2130903220;
        public static final int bdp_paycenter_pay_body_bean_fix = 2130903237;
        public static final int bdp_blank = 2130903198;
        public static final int bdp_paycenter_pay_result_notify_tip = 2130903247;
        public static final int bdp_paycenter_web_frame = 2130903269;
        public static final int bdp_paycenter_pay_body_home_land = 2130903244;
        public static final int bdp_paycenter_paycontent_card_other = 2130903252;
        public static final int bdp_paycenter_layout_goodsinfo = 2130903221;
        public static final int bdp_paycenter_layout_paymode_game_card_land = 2130903229;
        public static final int bdp_paycenter_layout_paymode_czcard_land = 2130903227;
        public static final int bdp_paycenter_layout_dialog_credit_verify_phoneno = 2130903218;
        public static final int bdp_paycenter_paycontent_card_credit_bind = 2130903249;
        public static final int bdp_paycenter_pay_body_game_card_landscape = 2130903241;
        public static final int bdp_paycenter_pay_body_credit_landscape = 2130903239;
        public static final int bdp_view_controller_account_login_dk = 2130903278;
        public static final int bdp_paycenter_pay_body_home = 2130903243;
        public static final int alert_guild_level_up = 2130903101;
        public static final int alert_sell_input = 2130903142;
        public static final int bdp_paycenter_pay_result_notify_account = 2130903246;
        public static final int battle_result = 2130903190;
        public static final int battle_log_item = 2130903187;
        public static final int alert_close_mock_location = 2130903069;
        public static final int alert_guild_manage = 2130903102;
        public static final int alert_guild_invite_log = 2130903099;
        public static final int alert_holy_category = 2130903110;
        public static final int alert_invite_user_confirm = 2130903115;
        public static final int alert_notify = 2130903123;
        public static final int alert_hero_abandon_confirm = 2130903105;
        public static final int alert_battle_log = 2130903057;
        public static final int alert_gamble_reward_tip = 2130903092;
        public static final int alert_user_level_up = 2130903154;
        public static final int alert_auto_retrieve = 2130903055;
        public static final int alert_system_notify = 2130903147;
        public static final int arrow_text = 2130903184;
        public static final int announce = 2130903164;
        public static final int arm_training = 2130903180;
        public static final int act_desc_txt = 2130903043;
        public static final int alert_act_clear_lose = 2130903047;
        public static final int alert_act_clear_win = 2130903049;
        public static final int alert_add_black_list_confirm = 2130903051;
        public static final int alert_battle_result = 2130903059;
        public static final int alert_battle_result_anim = 2130903060;
        public static final int alert_big_msg = 2130903061;
        public static final int alert_bind = 2130903062;
        public static final int alert_buy = 2130903065;
        public static final int alert_choose_act_clear = 2130903068;
        public static final int alert_common = 2130903070;
        public static final int alert_confirm = 2130903072;
        public static final int alert_custom_confirm = 2130903073;
        public static final int alert_delete_black_list_confirm = 2130903075;
        public static final int alert_edit = 2130903077;
        public static final int alert_edit_name = 2130903078;
        public static final int alert_edit_num = 2130903079;
        public static final int alert_fief_head = 2130903083;
        public static final int alert_fief_msg = 2130903084;
        public static final int alert_fief_search = 2130903086;
        public static final int alert_first_recharge = 2130903087;
        public static final int alert_first_recharge_30 = 2130903089;
        public static final int alert_first_recharge_4 = 2130903090;
        public static final int alert_general_booty = 2130903093;
        public static final int alert_guild_assign_troop = 2130903094;
        public static final int alert_guild_buildings = 2130903096;
        public static final int alert_guild_info = 2130903098;
        public static final int alert_guild_join_confirm = 2130903100;
        public static final int alert_helper = 2130903104;
        public static final int alert_hero_rune = 2130903107;
        public static final int alert_holy_desc = 2130903111;
        public static final int alert_holy_fief = 2130903112;
        public static final int alert_invite_user = 2130903114;
        public static final int alert_loading = 2130903116;
        public static final int alert_manage_invited_user = 2130903117;
        public static final int alert_manor_fief = 2130903118;
        public static final int alert_manor_revive = 2130903119;
        public static final int alert_msg = 2130903120;
        public static final int alert_new_hero_evolve = 2130903121;
        public static final int alert_new_hero_upgrade = 2130903122;
        public static final int alert_novice_help_finish = 2130903124;
        public static final int alert_open_evil_door_confirm = 2130903126;
        public static final int alert_other_guild_altar = 2130903127;
        public static final int alert_own_guild_altar = 2130903128;
        public static final int alert_player_wanted = 2130903130;
        public static final int alert_player_wanted_confirm = 2130903131;
        public static final int alert_protected = 2130903132;
        public static final int alert_recharge = 2130903133;
        public static final int alert_reward_tip = 2130903136;
        public static final int alert_rmb_hero_evolve = 2130903137;
        public static final int alert_rmb_training = 2130903138;
        public static final int alert_search_city = 2130903139;
        public static final int alert_search_idx = 2130903140;
        public static final int alert_search_userid = 2130903141;
        public static final int alert_send_voice = 2130903143;
        public static final int alert_showitem = 2130903144;
        public static final int alert_skill_illu = 2130903145;
        public static final int alert_store_item = 2130903146;
        public static final int alert_to_map = 2130903148;
        public static final int alert_troop_help = 2130903151;
        public static final int alert_update_bonus = 2130903153;
        public static final int alert_vip2_recharge_notice = 2130903155;
        public static final int alert_war_confirm = 2130903157;
        public static final int alert_war_end_confirm = 2130903158;
        public static final int alert_web_entry = 2130903159;
        public static final int ally_booty_item = 2130903163;
        public static final int bdp_adapter_pay_baidu_bean_detail = 2130903193;
        public static final int bdp_paycenter_custom_progress = 2130903207;
        public static final int bdp_paycenter_layout_accountinfo_fix_landscape = 2130903211;
        public static final int bdp_view_controller_task_detail_port=0x7f0300fa;
        public static final int bdp_view_controller_task_list=0x7f0300fb;
        public static final int bdp_view_controller_task_prepare=0x7f0300fc;
        public static final int bdp_widget_expandable_text_layout=0x7f0300fd;
        public static final int best_record=0x7f0300fe;
        public static final int black_list_item=0x7f0300ff;
        public static final int block=0x7f030100;
        public static final int bonus_top_info=0x7f030101;
        public static final int booty_item=0x7f030102;
        public static final int booty_title=0x7f030103;
        public static final int buff_arm_2_item=0x7f030104;
        public static final int building_icon=0x7f030105;
        public static final int building_line=0x7f030106;
        public static final int building_type_line=0x7f030107;
        public static final int building_type_list=0x7f030108;
        public static final int buy_god_soldiers=0x7f030109;
        public static final int buy_soldires_grid=0x7f03010a;
        public static final int campaign_detail=0x7f03010b;
        public static final int campaign_icon=0x7f03010c;
        public static final int campaign_item=0x7f03010d;
        public static final int campaign_spoit_item=0x7f03010e;
        public static final int castle=0x7f03010f;
        public static final int castle_prop=0x7f030110;
        public static final int castle_ui=0x7f030111;
        public static final int chat=0x7f030112;
        public static final int chat_content=0x7f030113;
        public static final int chat_single_frame=0x7f030114;
        public static final int chat_user_item=0x7f030115;
        public static final int city_item=0x7f030116;
        public static final int combat_amy_grid=0x7f030117;
        public static final int combat_field=0x7f030118;
        public static final int combat_hero_grid=0x7f030119;
        public static final int common_frame_list=0x7f03011a;
        public static final int common_frame_list_no_anim=0x7f03011b;
        public static final int common_item=0x7f03011c;
        public static final int common_item_line=0x7f03011d;
        public static final int common_list=0x7f03011e;
        public static final int common_title=0x7f03011f;
        public static final int common_top_info=0x7f030120;
        public static final int content=0x7f030121;
        public static final int content_full_screen=0x7f030122;
        public static final int daily_reward_item=0x7f030123;
        public static final int delete_chat_user_item=0x7f030124;
        public static final int dk_account_manager=0x7f030125;
        public static final int dk_account_manager_landscape=0x7f030126;
        public static final int dk_ad_layout=0x7f030127;
        public static final int dk_common_progress=0x7f030128;
        public static final int dk_container=0x7f030129;
        public static final int dk_custom_progress=0x7f03012a;
        public static final int dk_draw_dialog=0x7f03012b;
        public static final int dk_draw_dialog_landscape=0x7f03012c;
        public static final int dk_draw_winner=0x7f03012d;
        public static final int dk_draw_winner_landscape=0x7f03012e;
        public static final int dk_fragment_common_item_port=0x7f03012f;
        public static final int dk_fragment_common_item_title=0x7f030130;
        public static final int dk_fragment_common_item_type=0x7f030131;
        public static final int dk_fragment_common_landscape=0x7f030132;
        public static final int dk_fragment_common_portrait=0x7f030133;
        public static final int dk_fragment_private_item_title=0x7f030134;
        public static final int dk_fragment_private_landscape=0x7f030135;
        public static final int dk_fragment_private_portrait=0x7f030136;
        public static final int dk_fragment_submit_landscape=0x7f030137;
        public static final int dk_fragment_submit_portrait=0x7f030138;
        public static final int dk_gifts_landscape=0x7f030139;
        public static final int dk_gifts_lv_item_landscape=0x7f03013a;
        public static final int dk_gifts_lv_item_portrait=0x7f03013b;
        public static final int dk_gifts_portrait=0x7f03013c;
        public static final int dk_introduce_lv_item_land=0x7f03013d;
        public static final int dk_introduce_lv_item_port=0x7f03013e;
        public static final int dk_layout_account_view=0x7f03013f;
        public static final int dk_layout_account_view_land=0x7f030140;
        public static final int dk_layout_content_base_view=0x7f030141;
        public static final int dk_layout_content_base_view_land=0x7f030142;
        public static final int dk_layout_content_introduce_view=0x7f030143;
        public static final int dk_layout_content_mytools_view=0x7f030144;
        public static final int dk_layout_content_mytools_view_land=0x7f030145;
        public static final int dk_layout_content_numberbox_view=0x7f030146;
        public static final int dk_layout_content_numberbox_view_land=0x7f030147;
        public static final int dk_layout_content_point_view=0x7f030148;
        public static final int dk_layout_content_point_view_land=0x7f030149;
        public static final int dk_layout_content_upgrade_view=0x7f03014a;
        public static final int dk_layout_mytooldetailview=0x7f03014b;
        public static final int dk_layout_mytooldetailview_land=0x7f03014c;
        public static final int dk_layout_toast_view=0x7f03014d;
        public static final int dk_message_content_portrait=0x7f03014e;
        public static final int dk_message_landscape=0x7f03014f;
        public static final int dk_message_lv_item_landscape=0x7f030150;
        public static final int dk_message_lv_item_port=0x7f030151;
        public static final int dk_message_portrait=0x7f030152;
        public static final int dk_message_refresh_footer=0x7f030153;
        public static final int dk_numberbox_lv_item_land=0x7f030154;
        public static final int dk_numberbox_lv_item_port=0x7f030155;
        public static final int dk_pay_info_dialog=0x7f030156;
        public static final int dk_pay_info_dialog_landscape=0x7f030157;
        public static final int dk_payment_bottom=0x7f030158;
        public static final int dk_payment_header=0x7f030159;
        public static final int dk_payment_item_game_amount=0x7f03015a;
        public static final int dk_payment_item_game_card=0x7f03015b;
        public static final int dk_payment_layout_activity_hint=0x7f03015c;
        public static final int dk_payment_layout_debitcard=0x7f03015d;
        public static final int dk_payment_layout_dialog_landscape=0x7f03015e;
        public static final int dk_payment_layout_dialog_new_landscape=0x7f03015f;
        public static final int dk_payment_layout_dialog_new_portrait=0x7f030160;
        public static final int dk_payment_layout_dialog_portrait=0x7f030161;
        public static final int dk_point_land=0x7f030162;
        public static final int dk_point_lv_item_land=0x7f030163;
        public static final int dk_point_lv_item_port=0x7f030164;
        public static final int dk_point_portrait=0x7f030165;
        public static final int dk_suspension_window_left_view=0x7f030166;
        public static final int dk_suspension_window_right_view=0x7f030167;
        public static final int dk_tool_lv_cashcard_land=0x7f030168;
        public static final int dk_tool_lv_cashcard_port=0x7f030169;
        public static final int dk_tool_lv_chargecard_land=0x7f03016a;
        public static final int dk_tool_lv_chargecard_port=0x7f03016b;
        public static final int dk_tool_lv_prizecard_land=0x7f03016c;
        public static final int dk_tool_lv_prizecard_port=0x7f03016d;
        public static final int dk_user_bottom_logo=0x7f03016e;
        public static final int dk_user_bottom_logo_portrait=0x7f03016f;
        public static final int dk_user_customer_center=0x7f030170;
        public static final int dk_user_login_header=0x7f030171;
        public static final int dk_user_login_lan_header=0x7f030172;
        public static final int dk_user_login_shadow=0x7f030173;
        public static final int dk_user_prefecture_web=0x7f030174;
        public static final int dk_user_shadow=0x7f030175;
        public static final int ebpay_activity_order_home=0x7f030176;
        public static final int ebpay_activity_welcome=0x7f030177;
        public static final int ebpay_layout_abc_sms=0x7f030178;
        public static final int ebpay_layout_abstract_pay=0x7f030179;
        public static final int ebpay_layout_bind=0x7f03017a;
        public static final int ebpay_layout_bond_card_view=0x7f03017b;
        public static final int ebpay_layout_coupon_item=0x7f03017c;
        public static final int ebpay_layout_dialog_base=0x7f03017d;
        public static final int ebpay_layout_dialog_fail_get_identify_code=0x7f03017e;
        public static final int ebpay_layout_dialog_image=0x7f03017f;
        public static final int ebpay_layout_dialog_notitle=0x7f030180;
        public static final int ebpay_layout_dialog_tip=0x7f030181;
        public static final int ebpay_layout_discount_item=0x7f030182;
        public static final int ebpay_layout_loading_dialog=0x7f030183;
        public static final int ebpay_layout_pay_result=0x7f030184;
        public static final int ebpay_layout_set_pay_pwd=0x7f030185;
        public static final int ebpay_layout_set_pwd=0x7f030186;
        public static final int ebpay_layout_webview=0x7f030187;
        public static final int ebpay_layout_withdraw_result=0x7f030188;
        public static final int ebpay_list_item_bond_card=0x7f030189;
        public static final int ebpay_list_item_bond_card_select=0x7f03018a;
        public static final int ebpay_one_key_pay=0x7f03018b;
        public static final int ebpay_one_key_tip_layout=0x7f03018c;
        public static final int ebpay_toast=0x7f03018d;
        public static final int ebpay_view_six_pwd=0x7f03018e;
        public static final int ebpay_view_title_bar=0x7f03018f;
        public static final int effect_type_item=0x7f030190;
        public static final int egamewebfee=0x7f030191;
        public static final int egamewebfee_aidoufee=0x7f030192;
        public static final int egamewebfee_card=0x7f030193;
        public static final int egamewebfee_charge_type=0x7f030194;
        public static final int egamewebfee_common_user_register=0x7f030195;
        public static final int egamewebfee_login=0x7f030196;
        public static final int egamewebfee_progress=0x7f030197;
        public static final int empty_show=0x7f030198;
        public static final int event_entry_item=0x7f030199;
        public static final int extent_review_top=0x7f03019a;
        public static final int famous_detail=0x7f03019b;
        public static final int fief_detail_item=0x7f03019c;
        public static final int fief_detail_list=0x7f03019d;
        public static final int fief_detail_top=0x7f03019e;
        public static final int fief_icon=0x7f03019f;
        public static final int fief_product=0x7f0301a0;
        public static final int fief_resources=0x7f0301a1;
        public static final int fief_troop=0x7f0301a2;
        public static final int fill_user_base_info=0x7f0301a3;
        public static final int first_recharge_item=0x7f0301a4;
        public static final int footer_view=0x7f0301a5;
        public static final int forecast=0x7f0301a6;
        public static final int friend_list_item=0x7f0301a7;
        public static final int func_item=0x7f0301a8;
        public static final int gamble_award=0x7f0301a9;
        public static final int gamble_cong_item=0x7f0301aa;
        public static final int gamble_content=0x7f0301ab;
        public static final int gamble_enter=0x7f0301ac;
        public static final int gamble_lucky_tip=0x7f0301ad;
        public static final int gamble_machine=0x7f0301ae;
        public static final int game_setting=0x7f0301af;
        public static final int gm_faq_content=0x7f0301b0;
        public static final int goback=0x7f0301b1;
        public static final int god_soldier_grid=0x7f0301b2;
        public static final int gradient_msg=0x7f0301b3;
        public static final int guider=0x7f0301b4;
        public static final int guider_hero_tip=0x7f0301b5;
        public static final int guild_armory_item=0x7f0301b6;
        public static final int guild_attr_desc=0x7f0301b7;
        public static final int guild_build=0x7f0301b8;
        public static final int guild_build_item=0x7f0301b9;
        public static final int guild_detail_top=0x7f0301ba;
        public static final int guild_donate_log_line=0x7f0301bb;
        public static final int guild_donate_top=0x7f0301bc;
        public static final int guild_donation_item=0x7f0301bd;
        public static final int guild_donation_item_old=0x7f0301be;
        public static final int guild_edit=0x7f0301bf;
        public static final int guild_effect_item=0x7f0301c0;
        public static final int guild_effect_top=0x7f0301c1;
        public static final int guild_icon=0x7f0301c2;
        public static final int guild_info=0x7f0301c3;
        public static final int guild_info_item=0x7f0301c4;
        public static final int guild_join_item=0x7f0301c5;
        public static final int guild_list_item=0x7f0301c6;
        public static final int guild_log_line=0x7f0301c7;
        public static final int guild_mission_reward=0x7f0301c8;
        public static final int guild_quest_item=0x7f0301c9;
        public static final int guild_quest_top=0x7f0301ca;
        public static final int guild_review_top=0x7f0301cb;
        public static final int guild_setting=0x7f0301cc;
        public static final int guild_shop=0x7f0301cd;
        public static final int guild_shop1=0x7f0301ce;
        public static final int guild_shop_grid=0x7f0301cf;
        public static final int guild_shop_head=0x7f0301d0;
        public static final int guild_shop_item=0x7f0301d1;
        public static final int guild_technology_item=0x7f0301d2;
        public static final int guild_top_info=0x7f0301d3;
        public static final int guild_unit_item=0x7f0301d4;
        public static final int guild_user_item=0x7f0301d5;
        public static final int guild_voice_donate=0x7f0301d6;
        public static final int helper_list_item=0x7f0301d7;
        public static final int hero_armprop=0x7f0301d8;
        public static final int hero_armprop_strengthen=0x7f0301d9;
        public static final int hero_devour_choose_item=0x7f0301da;
        public static final int hero_devour_choose_list=0x7f0301db;
        public static final int hero_devour_choose_upcontent=0x7f0301dc;
        public static final int hero_devour_window=0x7f0301dd;
        public static final int hero_evolve_window=0x7f0301de;
        public static final int hero_guild=0x7f0301df;
        public static final int hero_icon=0x7f0301e0;
        public static final int hero_inherit_item=0x7f0301e1;
        public static final int hero_inherit_top_item=0x7f0301e2;
        public static final int hero_inheritance=0x7f0301e3;
        public static final int hero_list_item=0x7f0301e4;
        public static final int hero_list_item2=0x7f0301e5;
        public static final int hero_rank_item=0x7f0301e6;
        public static final int hero_refresh_item=0x7f0301e7;
        public static final int hero_refresh_result_item=0x7f0301e8;
        public static final int hero_rune_info_header=0x7f0301e9;
        public static final int hero_rune_info_item=0x7f0301ea;
        public static final int hero_rune_skill_item=0x7f0301eb;
        public static final int hero_rune_type_item=0x7f0301ec;
        public static final int hero_skill_item=0x7f0301ed;
        public static final int hero_skill_material_item=0x7f0301ee;
        public static final int hero_statistics=0x7f0301ef;
        public static final int hero_statistics_grid=0x7f0301f0;
        public static final int holy_btn=0x7f0301f1;
        public static final int holy_detail=0x7f0301f2;
        public static final int home=0x7f0301f3;
        public static final int honor_rank_item=0x7f0301f4;
        public static final int honor_rank_title=0x7f0301f5;
        public static final int hot_battle_log_item=0x7f0301f6;
        public static final int item_icon=0x7f0301f7;
        public static final int item_inherit_item=0x7f0301f8;
        public static final int item_line=0x7f0301f9;
        public static final int list_anim_layout=0x7f0301fa;
        public static final int list_title=0x7f0301fb;
        public static final int loading=0x7f0301fc;
        public static final int log_item=0x7f0301fd;
        public static final int logo=0x7f0301fe;
        public static final int lucky_list=0x7f0301ff;
        public static final int mail_suffix=0x7f030200;
        public static final int main=0x7f030201;
        public static final int main_sm=0x7f030202;
        public static final int main_sm_auth_confirm_dialog=0x7f030203;
        public static final int main_sm_gridview_item=0x7f030204;
        public static final int main_sm_help=0x7f030205;
        public static final int main_sm_input_bank_card=0x7f030206;
        public static final int main_sm_input_card=0x7f030207;
        public static final int main_sm_menu=0x7f030208;
        public static final int main_sm_menu_auth_pay=0x7f030209;
        public static final int main_sm_menu_auth_pay_by_password=0x7f03020a;
        public static final int main_sm_menu_auth_pay_modify_password=0x7f03020b;
        public static final int main_sm_query_listview_item=0x7f03020c;
        public static final int main_sm_query_more_button=0x7f03020d;
        public static final int main_sm_query_tabs=0x7f03020e;
        public static final int main_sm_sky_pay=0x7f03020f;
        public static final int main_sm_submit_result_dialog=0x7f030210;
        public static final int main_sm_tab_change_passport=0x7f030211;
        public static final int main_sm_tab_modify_password=0x7f030212;
        public static final int main_sm_tab_player_detail=0x7f030213;
        public static final int main_sm_waiting_dialog=0x7f030214;
        public static final int main_sm_warning_popup=0x7f030215;
        public static final int manor_buff_state=0x7f030216;
        public static final int manor_buffer_item=0x7f030217;
        public static final int manor_revive=0x7f030218;
        public static final int manor_revive_top=0x7f030219;
        public static final int mission_reward=0x7f03021a;
        public static final int mission_target=0x7f03021b;
        public static final int msg_notify=0x7f03021c;
        public static final int msg_notify_item=0x7f03021d;
        public static final int my_fief=0x7f03021e;
        public static final int my_fief_item=0x7f03021f;
        public static final int my_fief_menu=0x7f030220;
        public static final int my_fief_res=0x7f030221;
        public static final int new_act_type_item=0x7f030222;
        public static final int novice_help=0x7f030223;
        public static final int novice_help_map=0x7f030224;
        public static final int null_amy=0x7f030225;
        public static final int options_search_item=0x7f030226;
        public static final int page_listview=0x7f030227;
        public static final int pinnacle_battle_field=0x7f030228;
        public static final int proficiency_item=0x7f030229;
        public static final int progress_bar=0x7f03022a;
        public static final int prologue=0x7f03022b;
        public static final int prologue_country=0x7f03022c;
        public static final int prologue_fief=0x7f03022d;
        public static final int prologue_tip=0x7f03022e;
        public static final int province_item=0x7f03022f;
        public static final int quest_detail=0x7f030230;
        public static final int quest_icon=0x7f030231;
        public static final int quest_list_item=0x7f030232;
        public static final int reborn=0x7f030233;
        public static final int reborn_hero_icon=0x7f030234;
        public static final int recharge=0x7f030235;
        public static final int recharge_btn_content=0x7f030236;
        public static final int recharge_direct=0x7f030237;
        public static final int recharge_input=0x7f030238;
        public static final int recharge_input_confirm=0x7f030239;
        public static final int recharge_log=0x7f03023a;
        public static final int recharge_other_input=0x7f03023b;
        public static final int recharge_result=0x7f03023c;
        public static final int recharge_top_info=0x7f03023d;
        public static final int recharge_window_top=0x7f03023e;
        public static final int reinforce_fief_item=0x7f03023f;
        public static final int retrieve_pwd=0x7f030240;
        public static final int review_enemy_cnt=0x7f030241;
        public static final int review_enemy_expand_list=0x7f030242;
        public static final int review_enemy_hero=0x7f030243;
        public static final int review_enemy_hero_item=0x7f030244;
        public static final int review_enemy_item=0x7f030245;
        public static final int review_hero_skill_item=0x7f030246;
        public static final int review_hero_upcontent=0x7f030247;
        public static final int scroll_text=0x7f030248;
        public static final int search=0x7f030249;
        public static final int search_fief_item=0x7f03024a;
        public static final int search_fief_user_item=0x7f03024b;
        public static final int search_list_item=0x7f03024c;
        public static final int search_player_wanted_item=0x7f03024d;
        public static final int select_inherit_hero_item=0x7f03024e;
        public static final int server_config_item=0x7f03024f;
        public static final int setoff_confirm=0x7f030250;
        public static final int setoff_hero_item=0x7f030251;
        public static final int setoff_troop_item=0x7f030252;
        public static final int setoff_troop_top=0x7f030253;
        public static final int shop=0x7f030254;
        public static final int shop_grid=0x7f030255;
        public static final int short_item_line=0x7f030256;
        public static final int skill_effect_item=0x7f030257;
        public static final int skill_icon=0x7f030258;
        public static final int skill_illus_item=0x7f030259;
        public static final int skill_item=0x7f03025a;
        public static final int sm_input_gridview_item=0x7f03025b;
        public static final int static_skill=0x7f03025c;
        public static final int store=0x7f03025d;
        public static final int store_book_item=0x7f03025e;
        public static final int store_grid=0x7f03025f;
        public static final int store_soul_item=0x7f030260;
        public static final int strengthen=0x7f030261;
        public static final int strengthen_item=0x7f030262;
        public static final int sunken_btn=0x7f030263;
        public static final int sys_info=0x7f030264;
        public static final int test=0x7f030265;
        public static final int tieba_account_activity=0x7f030266;
        public static final int tieba_account_add_item=0x7f030267;
        public static final int tieba_account_item=0x7f030268;
        public static final int tieba_account_login_activity=0x7f030269;
        public static final int tieba_account_protocol_activity=0x7f03026a;
        public static final int tieba_account_register2_activity=0x7f03026b;
        public static final int tieba_account_register_activation=0x7f03026c;
        public static final int tieba_adp_default_header_layout=0x7f03026d;
        public static final int tieba_adp_detault_footer_layout=0x7f03026e;
        public static final int tieba_adp_pull_refresh_scroll_view=0x7f03026f;
        public static final int tieba_at_list_activity=0x7f030270;
        public static final int tieba_at_list_item=0x7f030271;
        public static final int tieba_at_me_activity=0x7f030272;
        public static final int tieba_bd_switch_view=0x7f030273;
        public static final int tieba_beautify=0x7f030274;
        public static final int tieba_big_image_next=0x7f030275;
        public static final int tieba_commit_good=0x7f030276;
        public static final int tieba_custom_timer_view=0x7f030277;
        public static final int tieba_del_post=0x7f030278;
        public static final int tieba_dialog_direct_pager=0x7f030279;
        public static final int tieba_dialog_good=0x7f03027a;
        public static final int tieba_dialog_good_item=0x7f03027b;
        public static final int tieba_forbid_user=0x7f03027c;
        public static final int tieba_forum_manage_dialog=0x7f03027d;
        public static final int tieba_frs_activity=0x7f03027e;
        public static final int tieba_frs_header=0x7f03027f;
        public static final int tieba_frs_image_activity=0x7f030280;
        public static final int tieba_frs_item=0x7f030281;
        public static final int tieba_frs_new_guide=0x7f030282;
        public static final int tieba_frs_sidebar=0x7f030283;
        public static final int tieba_frs_sidebar_splitter=0x7f030284;
        public static final int tieba_frs_star_title=0x7f030285;
        public static final int tieba_good_class_radio_button=0x7f030286;
        public static final int tieba_guid_page=0x7f030287;
        public static final int tieba_image_activity=0x7f030288;
        public static final int tieba_image_frs_pullview=0x7f030289;
        public static final int tieba_image_pb_activity=0x7f03028a;
        public static final int tieba_image_pb_list=0x7f03028b;
        public static final int tieba_image_pb_list_header=0x7f03028c;
        public static final int tieba_image_pb_list_item=0x7f03028d;
        public static final int tieba_image_pb_next=0x7f03028e;
        public static final int tieba_main_input_username=0x7f03028f;
        public static final int tieba_mention_activity=0x7f030290;
        public static final int tieba_mention_atme_item=0x7f030291;
        public static final int tieba_mention_replyme_item=0x7f030292;
        public static final int tieba_motu_select_bar_activity=0x7f030293;
        public static final int tieba_new_pb_activity=0x7f030294;
        public static final int tieba_new_pb_header_item=0x7f030295;
        public static final int tieba_new_pb_list_item=0x7f030296;
        public static final int tieba_new_pb_list_more=0x7f030297;
        public static final int tieba_new_pb_more=0x7f030298;
        public static final int tieba_new_sub_pb_head=0x7f030299;
        public static final int tieba_new_sub_pb_layout=0x7f03029a;
        public static final int tieba_new_sub_pb_list_item=0x7f03029b;
        public static final int tieba_new_sub_pb_list_more=0x7f03029c;
        public static final int tieba_new_vcode_activity=0x7f03029d;
        public static final int tieba_notify_item=0x7f03029e;
        public static final int tieba_page_item=0x7f03029f;
        public static final int tieba_pb_new_guide=0x7f0302a0;
        public static final int tieba_pb_title_dialog=0x7f0302a1;
        public static final int tieba_pull_view=0x7f0302a2;
        public static final int tieba_reply_me_activity = 2130903715;
        public static final int tieba_reply_post = 2130903716;
        public static final int tieba_title = 2130903717;
        public static final int tieba_vcode_activity = 2130903718;
        public static final int tieba_water_fall_item = 2130903719;
        public static final int tieba_water_fall_view = 2130903720;
        public static final int tieba_water_page = 2130903721;
        public static final int tieba_web_activity = 2130903722;
        public static final int tieba_write_activity = 2130903723;
        public static final int tieba_write_image_activity = 2130903724;
        public static final int touch_close_confirm = 2130903725;
        public static final int troop_move_detail = 2130903726;
        public static final int user_choose_item = 2130903727;
        public static final int user_icon = 2130903728;
        public static final int user_info_edit = 2130903729;
        public static final int user_info_head = 2130903730;
        public static final int user_info_head_small = 2130903731;
        public static final int user_info_view = 2130903732;
        public static final int user_level_up_func = 2130903733;
        public static final int user_level_up_func_group = 2130903734;
        public static final int user_level_up_item_line = 2130903735;
        public static final int user_level_up_reward = 2130903736;
        public static final int user_spoil_item = 2130903737;
        public static final int vip_desc_item = 2130903738;
        public static final int vip_mem_item = 2130903739;
        public static final int vip_user_icon = 2130903740;
        public static final int voice_content = 2130903741;
        public static final int war_info_double_list = 2130903742;
        public static final int war_info_list = 2130903743;
        public static final int war_info_list_top = 2130903744;
        public static final int war_info_top = 2130903745;
        public static final int war_troop_info = 2130903746;
        public static final int web_entry_item = 2130903747;
        public static final int wood_raised_btn = 2130903748;
        public static final int world_chat_notify = 2130903749;
    }
    public static final class menu {
        public static final int main = 2131492864;
    }
    public static final class raw {
        public static final int baidu_protocol = 2131034112;
        public static final int battle_default = 2131034113;
        public static final int battle_lose = 2131034114;
        public static final int battle_skill = 2131034115;
        public static final int battle_win = 2131034116;
        public static final int bdp_error = 2131034117;
        public static final int box_start = 2131034118;
        public static final int box_stop = 2131034119;
        public static final int buff = 2131034120;
        public static final int config = 2131034121;
        public static final int data = 2131034122;
        public static final int dead = 2131034123;
        public static final int dead_m = 2131034124;
        public static final int dead_wm = 2131034125;
        public static final int g_arrow = 2131034126;
        public static final int game_default = 2131034127;
        public static final int game_start = 2131034128;
        public static final int knight = 2131034129;
        public static final int prologue = 2131034130;
        public static final int result_36 = 2131034131;
        public static final int result_6 = 2131034132;
        public static final int server = 2131034133;
        public static final int sfx_assault = 2131034134;
        public static final int sfx_break = 2131034135;
        public static final int sfx_button_default = 2131034136;
        public static final int sfx_buy = 2131034137;
        public static final int sfx_chat = 2131034138;
        public static final int sfx_evolution = 2131034139;
        public static final int sfx_level_up = 2131034140;
        public static final int sfx_leveup = 2131034141;
        public static final int sfx_play = 2131034142;
        public static final int sfx_receive = 2131034143;
        public static final int sfx_recruit = 2131034144;
        public static final int sfx_refresh = 2131034145;
        public static final int sfx_resume = 2131034146;
        public static final int sfx_scan = 2131034147;
        public static final int sfx_scan_discover = 2131034148;
        public static final int sfx_sell = 2131034149;
        public static final int sfx_strengthening = 2131034150;
        public static final int sfx_stretch = 2131034151;
        public static final int sfx_tips = 2131034152;
        public static final int sfx_tips2 = 2131034153;
        public static final int sfx_tips3 = 2131034154;
        public static final int sfx_use = 2131034155;
        public static final int sfx_wheel = 2131034156;
        public static final int sfx_window_open = 2131034157;
        public static final int step = 2131034158;
    }
    public static final class string {
        public static final int APP_INFO_ERROR_HINT = 2131101493;
        public static final int AddFavorateFief_failMsg = 2131101218;
        public static final int AddFriend_failMsg = 2131101219;
        public static final int AddFriend_loadingMsg = 2131101220;
        public static final int AddFriend_onOK = 2131101221;
        public static final int AddrLoader_set = 2131101323;
        public static final int AddrLoader_toDesc = 2131101324;
        public static final int Aquarius = 2131101422;
        public static final int Aries = 2131101424;
        public static final int BLACK_MESSAGE_DESC1 = 2131101199;
        public static final int BaseBriefFiefInfoClient_getStateString_1 = 2131101278;
        public static final int BaseBriefFiefInfoClient_getStateString_2 = 2131101279;
        public static final int BaseBriefFiefInfoClient_getStateString_3 = 2131101280;
        public static final int BaseBriefFiefInfoClient_getStateString_4 = 2131101281;
        public static final int BaseBriefFiefInfoClient_getStateString_5 = 2131101282;
        public static final int BattelLogAdapter_GetHeroInfo_failMsg = 2131101356;
        public static final int BattelLogAdapter_GetHeroInfo_onOK_1 = 2131101357;
        public static final int BattelLogAdapter_GetHeroInfo_onOK_2 = 2131101358;
        public static final int BattelLogAdapter_LogTip = 2131101355;
        public static final int BattleDivineInvoker_failMsg = 2131101222;
        public static final int BattleDivineInvoker_loadingMsg = 2131101223;
        public static final int BattleLogInfoInvoker_failMsg = 2131101224;
        public static final int BattleStatus_getStatusName_1 = 2131101325;
        public static final int BattleStatus_getStatusName_2 = 2131101326;
        public static final int BattleStatus_getStatusName_3 = 2131101327;
        public static final int BattleStatus_getStatusName_4 = 2131101328;
        public static final int BattleStatus_getStatusName_5 = 2131101329;
        public static final int BuildingAdapter_getView_1 = 2131101359;
        public static final int BuildingAdapter_getView_10 = 2131101368;
        public static final int BuildingAdapter_getView_11 = 2131101369;
        public static final int BuildingAdapter_getView_2 = 2131101360;
        public static final int BuildingAdapter_getView_3 = 2131101361;
        public static final int BuildingAdapter_getView_4 = 2131101362;
        public static final int BuildingAdapter_getView_5 = 2131101363;
        public static final int BuildingAdapter_getView_6 = 2131101364;
        public static final int BuildingAdapter_getView_7 = 2131101365;
        public static final int BuildingAdapter_getView_8 = 2131101366;
        public static final int BuildingAdapter_getView_9 = 2131101367;
        public static final int BuildingConvertInvoker_failMsg = 2131101225;
        public static final int BuildingConvertInvoker_loadingMsg = 2131101226;
        public static final int Cancel = 2131101210;
        public static final int Cancer = 2131101427;
        public static final int Capricorn = 2131101433;
        public static final int CheckVersion_failMsg = 2131101227;
        public static final int CheckVersion_fire = 2131101230;
        public static final int CheckVersion_loadingMsg = 2131101228;
        public static final int CheckVersion_onOK = 2131101229;
        public static final int DelFavorateFief_failMsg = 2131101244;
        public static final int DelFavorateFief_onOK = 2131101245;
        public static final int DeleteBlackListInvoker_failMsg = 2131101231;
        public static final int DeleteBlackListInvoker_loadingMsg = 2131101232;
        public static final int DeleteBlackListInvoker_onOK = 2131101233;
        public static final int DeleteCfgInvoker_failMsg = 2131101234;
        public static final int DeleteCfgInvoker_loadingMsg = 2131101235;
        public static final int DeleteCfgInvoker_onOK_1 = 2131101236;
        public static final int DeleteCfgInvoker_onOK_2 = 2131101237;
        public static final int DeleteFriendInvoker_failMsg = 2131101238;
        public static final int DeleteFriendInvoker_loadingMsg = 2131101239;
        public static final int DeleteFriendInvoker_onOK = 2131101240;
        public static final int DeleteSDCardImgInvoker_failMsg = 2131101241;
        public static final int DeleteSDCardImgInvoker_loadingMsg = 2131101242;
        public static final int DeleteSDCardImgInvoker_onOK = 2131101243;
        public static final int ENTER_CHARGE_CENTER_WAITING_HINT = 2131101494;
        public static final int ERROR_DIALOG_TITLE = 2131101491;
        public static final int EndGuider_loadingMsg = 2131101246;
        public static final int Ensure = 2131101209;
        public static final int FileCache_ERROR_MSG = 2131101212;
        public static final int FileCache_ERROR_MSG_EXT = 2131101213;
        public static final int FileCache_doInit_1 = 2131101215;
        public static final int FileCache_doInit_2 = 2131101216;
        public static final int FileCache_init = 2131101214;
        public static final int FillWishUserInvoker_failMsg = 2131101247;
        public static final int FinishQuestInvoker_failMsg = 2131101249;
        public static final int FinishQuestInvoker_loadingMsg = 2131101248;
        public static final int GET_DATA_TIMROUT_HINT = 2131101497;
        public static final int GET_DATA_WAITING_HINT = 2131101496;
        public static final int GRID_UNABLE_HINT = 2131101495;
        public static final int Gemini = 2131101426;
        public static final int GetFavoriteFief_failMsg = 2131101250;
        public static final int GuildInviteApproveInvoker_onOK = 2131101251;
        public static final int HELP_ACTIVITY_TITLE = 2131101506;
        public static final int Home_BaiduSdk = 2131101197;
        public static final int Home_TipsWorker_run_1 = 2131101350;
        public static final int Home_checkServer = 2131101340;
        public static final int Home_checkVer = 2131101341;
        public static final int Home_init_1 = 2131101337;
        public static final int Home_init_2 = 2131101338;
        public static final int Home_init_3 = 2131101339;
        public static final int Home_loadConfig = 2131101343;
        public static final int Home_login = 2131101342;
        public static final int Home_onClick_1 = 2131101346;
        public static final int Home_onClick_2 = 2131101347;
        public static final int Home_onClick_3 = 2131101348;
        public static final int Home_onClick_4 = 2131101349;
        public static final int Home_showMemTip_1 = 2131101344;
        public static final int Home_showMemTip_2 = 2131101345;
        public static final int Home_tip_1 = 2131101333;
        public static final int Home_tip_2 = 2131101334;
        public static final int Home_tip_3 = 2131101335;
        public static final int Home_tip_4 = 2131101336;
        public static final int INPUT_NULL_AMOUNT_HINT = 2131101500;
        public static final int INPUT_NULL_CARD_ERROR_HINT = 2131101501;
        public static final int INPUT_NULL_CONFIRM_INFO_ERROR_HINT = 2131101514;
        public static final int INPUT_NULL_ERROR_HINT = 2131101498;
        public static final int INPUT_WRONG_AREA_LENTH_ERROR_HINT = 2131101512;
        public static final int INPUT_WRONG_BANKCARD_LENTH_ERROR_HINT = 2131101509;
        public static final int INPUT_WRONG_CARD_LENTH_ERROR_HINT = 2131101502;
        public static final int INPUT_WRONG_ID_LENTH_ERROR_HINT = 2131101511;
        public static final int INPUT_WRONG_LENTH_ERROR_HINT = 2131101499;
        public static final int INPUT_WRONG_NAME_LENTH_ERROR_HINT = 2131101510;
        public static final int INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT = 2131101503;
        public static final int INPUT_WRONG_PHONE_LENTH_ERROR_HINT = 2131101513;
        public static final int ItemInvoker_failMsg = 2131101252;
        public static final int ItemInvoker_loadingMsg = 2131101253;
        public static final int Leo = 2131101428;
        public static final int Libra = 2131101430;
        public static final int LoadConfig_loadingMsg = 2131101254;
        public static final int MachinePlayStatInfoClient_getMachineName_1 = 2131101283;
        public static final int MachinePlayStatInfoClient_getMachineName_2 = 2131101284;
        public static final int MachinePlayStatInfoClient_getMachineName_3 = 2131101285;
        public static final int MachinePlayStatInfoClient_getMachineName_4 = 2131101286;
        public static final int MachinePlayStatInfoClient_getMachineReward = 2131101287;
        public static final int MotoPhotoTaker_compress = 2131101351;
        public static final int MotoPhotoTaker_onReturn = 2131101352;
        public static final int NetStat_getFlowConsume = 2131101308;
        public static final int NetStat_toString_1 = 2131101309;
        public static final int NetStat_toString_2 = 2131101310;
        public static final int PhotoTaker_camera = 2131101330;
        public static final int PhotoTaker_onReturn = 2131101332;
        public static final int PhotoTaker_pickFromGallery = 2131101331;
        public static final int Pisces = 2131101423;
        public static final int ProvinceHeroCache_getProvinceListName = 2131101217;
        public static final int QUERY_HISTORY_NULL = 2131101507;
        public static final int QUERY_POPUP_TITLE = 2131101492;
        public static final int QuestUI_show_1 = 2131101353;
        public static final int QuestUI_show_2 = 2131101354;
        public static final int Quest_getTagName_1 = 2131101291;
        public static final int Quest_getTagName_10 = 2131101300;
        public static final int Quest_getTagName_11 = 2131101301;
        public static final int Quest_getTagName_12 = 2131101302;
        public static final int Quest_getTagName_13 = 2131101303;
        public static final int Quest_getTagName_14 = 2131101304;
        public static final int Quest_getTagName_2 = 2131101292;
        public static final int Quest_getTagName_3 = 2131101293;
        public static final int Quest_getTagName_4 = 2131101294;
        public static final int Quest_getTagName_5 = 2131101295;
        public static final int Quest_getTagName_6 = 2131101296;
        public static final int Quest_getTagName_7 = 2131101297;
        public static final int Quest_getTagName_8 = 2131101298;
        public static final int Quest_getTagName_9 = 2131101299;
        public static final int Quest_getTypeName_1 = 2131101288;
        public static final int Quest_getTypeName_2 = 2131101289;
        public static final int Quest_getTypeName_3 = 2131101290;
        public static final int RechargeBuyGiftTip_desc = 2131101370;
        public static final int RechargeBuyGiftTip_ext1 = 2131101371;
        public static final int RechargeBuyGiftTip_ext2 = 2131101372;
        public static final int RechargeBuyGiftTip_ext3 = 2131101373;
        public static final int RechargeBuyGiftTip_ext4 = 2131101374;
        public static final int RechargeLog_getRechargeInfo_1 = 2131101305;
        public static final int RechargeLog_getRechargeInfo_2 = 2131101306;
        public static final int RecommendInvoker_failMsg = 2131101255;
        public static final int RecommendInvoker_loadingMsg = 2131101256;
        public static final int RecoverStaminaInvoker_failMsg = 2131101257;
        public static final int RecoverStaminaInvoker_loadingMsg = 2131101258;
        public static final int RecoverStaminaInvoker_onOK = 2131101259;
        public static final int RegisterInvoker_failMsg = 2131101260;
        public static final int RegisterInvoker_loadingMsg = 2131101261;
        public static final int STRING_HINT_CANCEL = 2131101470;
        public static final int STRING_HINT_CHANNEL_INFO_ERROR = 2131101482;
        public static final int STRING_HINT_CONFIRM = 2131101469;
        public static final int STRING_HINT_EXIT = 2131101471;
        public static final int STRING_HINT_FAILED = 2131101490;
        public static final int STRING_HINT_FIRST_CONFIRM = 2131101484;
        public static final int STRING_HINT_FORCE_DOWNLOAD_ERROR = 2131101483;
        public static final int STRING_HINT_GET_CHANNEL = 2131101479;
        public static final int STRING_HINT_IS_PAYING_ERROR = 2131101478;
        public static final int STRING_HINT_NETWORK_ERROR = 2131101480;
        public static final int STRING_HINT_NO_MEM_ERROR = 2131101477;
        public static final int STRING_HINT_NO_NETWORK_ERROR = 2131101475;
        public static final int STRING_HINT_NO_SIM_ERROR = 2131101476;
        public static final int STRING_HINT_ORDER_INFO_ERROR_CODE = 2131101473;
        public static final int STRING_HINT_ORDER_INFO_LEGAL_ERROR = 2131101474;
        public static final int STRING_HINT_SENDING_SMS = 2131101485;
        public static final int STRING_HINT_SERVER_RET_ERROR = 2131101481;
        public static final int STRING_HINT_SET_MOBILE_DATA_FAILED = 2131101487;
        public static final int STRING_HINT_SIMULATE_PAY_TIP = 2131101488;
        public static final int STRING_HINT_SUCCESS = 2131101489;
        public static final int STRING_HINT_SYN_DATA = 2131101486;
        public static final int STRING_PAY_FAILED = 2131101472;
        public static final int SUBMIT_FAILED = 2131101504;
        public static final int SUBMIT_SUCCESS = 2131101505;
        public static final int Sagittarius = 2131101432;
        public static final int Scorpio = 2131101431;
        public static final int SellInvoker_confirm = 2131101262;
        public static final int SellInvoker_failMsg = 2131101263;
        public static final int SellInvoker_loadingMsg = 2131101264;
        public static final int SellInvoker_onOK = 2131101265;
        public static final int SkillInvoker_failMsg = 2131101268;
        public static final int SkillInvoker_loadingMsg = 2131101269;
        public static final int SkillInvoker_start_1 = 2131101266;
        public static final int SkillInvoker_start_2 = 2131101267;
        public static final int SystemNotification_checkBattleInfo_1 = 2131101315;
        public static final int SystemNotification_checkBattleInfo_2 = 2131101316;
        public static final int SystemNotification_checkBattleInfo_3 = 2131101317;
        public static final int SystemNotification_checkBattleInfo_4 = 2131101318;
        public static final int SystemNotification_checkBattleInfo_5 = 2131101319;
        public static final int SystemNotification_checkBattleInfo_6 = 2131101320;
        public static final int SystemNotification_checkLogin_1 = 2131101311;
        public static final int SystemNotification_checkLogin_2 = 2131101312;
        public static final int SystemNotification_checkMsg_1 = 2131101313;
        public static final int SystemNotification_checkMsg_2 = 2131101314;
        public static final int SystemNotification_checkVersion_1 = 2131101321;
        public static final int SystemNotification_checkVersion_2 = 2131101322;
        public static final int TEXT_INFO_NULL_ERROR = 2131101508;
        public static final int Taurus = 2131101425;
        public static final int UpgradeInvoker_failMsg = 2131101270;
        public static final int UpgradeInvoker_loadingMsg = 2131101271;
        public static final int UpgradeManorInvoker_failMsg = 2131101272;
        public static final int UpgradeManorInvoker_loadingMsg = 2131101273;
        public static final int User_getYear = 2131101307;
        public static final int VerifiInvoker_failMsg = 2131101274;
        public static final int VerifiInvoker_loadingMsg = 2131101275;
        public static final int Virgo = 2131101429;
        public static final int WarInvoker_failMsg = 2131101276;
        public static final int WarInvoker_loadingMsg = 2131101277;
        public static final int account_bind_success_msg = 2131101201;
        public static final int account_bind_success_tip = 2131101200;
        public static final int age_prompt = 2131101191;
        public static final int and_so_on = 2131101381;
        public static final int app_name = 2131101194;
        public static final int app_name_skypay = 2131101465;
        public static final int app_versionName = 2131101195;
        public static final int bd_account_input = 2131100482;
        public static final int bd_account_login = 2131100478;
        public static final int bd_ad_cancel = 2131100489;
        public static final int bd_ad_continue_title = 2131100491;
        public static final int bd_ad_exit = 2131100490;
        public static final int bd_fast_try_play = 2131100483;
        public static final int bd_game_init_fail = 2131099649;
        public static final int bd_game_init_success = 2131099648;
        public static final int bd_game_login_success = 2131099650;
        public static final int bd_game_login_suspend_window_fail = 2131099651;
        public static final int bd_game_login_user_cancel = 2131099652;
        public static final int bd_game_session_invalid = 2131099653;
        public static final int bd_regist_baidu_account = 2131100481;
        public static final int bd_register_username_hint = 2131100479;
        public static final int bd_register_userpwd_hint = 2131100480;
        public static final int bd_tv_prize = 2131100249;
        public static final int bdp_account_autologin_fail = 2131099712;
        public static final int bdp_account_autologin_guest = 2131099705;
        public static final int bdp_account_autologin_now_loading = 2131099707;
        public static final int bdp_account_autologin_now_logining = 2131099706;
        public static final int bdp_account_autologin_switch_account = 2131099708;
        public static final int bdp_account_autologin_type_91 = 2131099710;
        public static final int bdp_account_autologin_type_baidu = 2131099709;
        public static final int bdp_account_autologin_type_dk = 2131099711;
        public static final int bdp_account_bind_phone_check_mail_binded = 2131099727;
        public static final int bdp_account_bind_phone_check_mail_des = 2131099726;
        public static final int bdp_account_bind_phone_check_mail_hint = 2131099733;
        public static final int bdp_account_bind_phone_check_mail_login = 2131099728;
        public static final int bdp_account_bind_phone_check_mail_sent_tip = 2131099732;
        public static final int bdp_account_bind_phone_check_mail_tip = 2131099725;
        public static final int bdp_account_bind_phone_check_mail_title = 2131099724;
        public static final int bdp_account_bind_phone_check_mail_verifycode_get = 2131099729;
        public static final int bdp_account_bind_phone_check_mail_verifycode_getting = 2131099730;
        public static final int bdp_account_bind_phone_check_mail_verifycode_reget = 2131099731;
        public static final int bdp_account_bind_phone_check_phone_binded = 2131099750;
        public static final int bdp_account_bind_phone_check_phone_des = 2131099749;
        public static final int bdp_account_bind_phone_check_phone_hint_verifycode = 2131099755;
        public static final int bdp_account_bind_phone_check_phone_sent_tip = 2131099754;
        public static final int bdp_account_bind_phone_check_phone_success_remark = 2131099757;
        public static final int bdp_account_bind_phone_check_phone_success_tip = 2131099756;
        public static final int bdp_account_bind_phone_check_phone_tip = 2131099748;
        public static final int bdp_account_bind_phone_check_phone_title = 2131099747;
        public static final int bdp_account_bind_phone_check_phone_verifycode_get = 2131099751;
        public static final int bdp_account_bind_phone_check_phone_verifycode_getting = 2131099752;

	    public static final int bdp_account_bind_phone_check_phone_verifycode_reget=0x7f060069;

	    public static final int bdp_account_bind_phone_hint_phone_no=0x7f06005c;

	    public static final int bdp_account_bind_phone_hint_verifycode=0x7f06005d;

	    public static final int bdp_account_bind_phone_new_tip=0x7f060059;

	    public static final int bdp_account_bind_phone_new_title=0x7f060057;

	    public static final int bdp_account_bind_phone_sent_tip=0x7f060061;

	    public static final int bdp_account_bind_phone_submit=0x7f060062;

	    public static final int bdp_account_bind_phone_success_remark=0x7f06005b;

	    public static final int bdp_account_bind_phone_success_tip=0x7f06005a;

	    public static final int bdp_account_bind_phone_tip=0x7f060058;

	    public static final int bdp_account_bind_phone_title=0x7f060056;

	    public static final int bdp_account_bind_phone_verifycode_get=0x7f06005e;

	    public static final int bdp_account_bind_phone_verifycode_getting=0x7f06005f;

	    public static final int bdp_account_bind_phone_verifycode_reget=0x7f060060;

	    public static final int bdp_account_change_verifycode=0x7f060024;

	    public static final int bdp_account_customer_service=0x7f06002e;

	    public static final int bdp_account_customer_service_phone=0x7f06002f;

	    public static final int bdp_account_editpass_title=0x7f060038;

	    public static final int bdp_account_fast_play=0x7f060028;

	    public static final int bdp_account_guest_beyond_quota=0x7f060029;

	    public static final int bdp_account_login=0x7f060025;

	    public static final int bdp_account_login_find_pass=0x7f060023;

	    public static final int bdp_account_login_hint_account_91=0x7f06001f;

	    public static final int bdp_account_login_hint_account_baidu=0x7f06001e;

	    public static final int bdp_account_login_hint_account_dk=0x7f060020;

	    public static final int bdp_account_login_hint_pass=0x7f060021;

	    public static final int bdp_account_login_hint_verifycode=0x7f060022;

	    public static final int bdp_account_login_title_91=0x7f06001b;

	    public static final int bdp_account_login_title_baidu=0x7f06001a;

	    public static final int bdp_account_login_title_dk=0x7f06001c;

	    public static final int bdp_account_login_welcome=0x7f060026;

	    public static final int bdp_account_one_key_register=0x7f060027;

	    public static final int bdp_account_other_login=0x7f06002b;

	    public static final int bdp_account_other_login_91=0x7f06002c;

	    public static final int bdp_account_other_login_dk=0x7f06002d;

	    public static final int bdp_account_pwd_modify_hint_new_pwd_91=0x7f060046;

	    public static final int bdp_account_pwd_modify_hint_new_pwd_dk=0x7f060047;

	    public static final int bdp_account_pwd_modify_hint_old_pwd=0x7f060045;

	    public static final int bdp_account_pwd_modify_show_pwd=0x7f060048;

	    public static final int bdp_account_pwd_modify_success_remark=0x7f06004b;

	    public static final int bdp_account_pwd_modify_success_tip=0x7f06004a;

	    public static final int bdp_account_pwd_modify_success_title=0x7f060049;

	    public static final int bdp_account_pwd_modify_title=0x7f060044;

	    public static final int bdp_account_register=0x7f060037;

	    public static final int bdp_account_register_accept=0x7f060035;

	    public static final int bdp_account_register_baidu_agreement=0x7f060036;

	    public static final int bdp_account_register_hint_account_baidu=0x7f060031;

	    public static final int bdp_account_register_hint_pass_baidu=0x7f060032;

	    public static final int bdp_account_register_hint_verifycode=0x7f060033;

	    public static final int bdp_account_register_show_pass=0x7f060034;

	    public static final int bdp_account_register_title_baidu=0x7f060030;

	    public static final int bdp_account_third_no_bind_suggest=0x7f060043;

	    public static final int bdp_account_third_no_bind_tip=0x7f060042;

	    public static final int bdp_account_third_no_bind_title=0x7f060041;

	    public static final int bdp_account_title_back=0x7f06001d;

	    public static final int bdp_account_upgrade_giveup=0x7f060082;

	    public static final int bdp_account_upgrade_onkey_fail_content=0x7f060084;

	    public static final int bdp_account_upgrade_onkey_fail_title=0x7f060083;

	    public static final int bdp_account_upgrade_onkey_upgrade=0x7f060081;

	    public static final int bdp_account_upgrade_roger=0x7f060080;

	    public static final int bdp_account_username_register=0x7f06002a;

	    public static final int bdp_account_visitor_bind_hint_account=0x7f060072;

	    public static final int bdp_account_visitor_bind_hint_account_not_baidu=0x7f060073;

	    public static final int bdp_account_visitor_bind_hint_password=0x7f060074;

	    public static final int bdp_account_visitor_bind_hint_verifycode=0x7f060075;

	    public static final int bdp_account_visitor_bind_login_mail=0x7f06007c;

	    public static final int bdp_account_visitor_bind_sent_tip_mail=0x7f06007b;

	    public static final int bdp_account_visitor_bind_sent_tip_sms=0x7f06007a;

	    public static final int bdp_account_visitor_bind_success_remark_mail=0x7f06007f;

	    public static final int bdp_account_visitor_bind_success_remark_phone=0x7f06007e;

	    public static final int bdp_account_visitor_bind_success_tip=0x7f06007d;

	    public static final int bdp_account_visitor_bind_tip=0x7f060070;

	    public static final int bdp_account_visitor_bind_tip_not_baidu=0x7f060071;

	    public static final int bdp_account_visitor_bind_title=0x7f06006e;

	    public static final int bdp_account_visitor_bind_title_not_baidu=0x7f06006f;

	    public static final int bdp_account_visitor_bind_verifycode_get=0x7f060077;

	    public static final int bdp_account_visitor_bind_verifycode_getting=0x7f060078;

	    public static final int bdp_account_visitor_bind_verifycode_reget=0x7f060079;

	    public static final int bdp_account_visitor_bind_wrong_account=0x7f060076;

	    public static final int bdp_alipay_confirm_install_alipay=0x7f060184;

	    public static final int bdp_alipay_install_fail=0x7f060193;

	    public static final int bdp_alipay_remote_call_failed=0x7f060186;

	    public static final int bdp_amazing_loading=0x7f0600b9;

	    public static final int bdp_amazing_loading_fail=0x7f0600ba;

	    public static final int bdp_amazing_loading_no_more_page=0x7f0600bb;

	    public static final int bdp_cancel=0x7f06000a;

	    public static final int bdp_check_pay_version=0x7f060185;

	    public static final int bdp_complete=0x7f060009;

	    public static final int bdp_confirm_install_hint=0x7f060183;

	    public static final int bdp_customer_support=0x7f06000d;

	    public static final int bdp_customer_support_phone=0x7f06000e;

	    public static final int bdp_dialog_loading=0x7f06000f;

	    public static final int bdp_dialog_loading_account_create=0x7f060012;

	    public static final int bdp_dialog_loading_account_created_login=0x7f060013;

	    public static final int bdp_dialog_loading_bind=0x7f060016;

	    public static final int bdp_dialog_loading_login=0x7f060010;

	    public static final int bdp_dialog_loading_pay_result=0x7f060017;

	    public static final int bdp_dialog_loading_paycenter_tips=0x7f060018;

	    public static final int bdp_dialog_loading_pwd_modify=0x7f060014;

	    public static final int bdp_dialog_loading_register=0x7f060011;

	    public static final int bdp_dialog_loading_upgrading=0x7f060019;

	    public static final int bdp_dialog_loading_verify=0x7f060015;

	    public static final int bdp_error_can_not_use_username=0x7f0600b4;

	    public static final int bdp_error_empty_password=0x7f0600a5;

	    public static final int bdp_error_empty_password_new=0x7f0600a7;

	    public static final int bdp_error_empty_password_old=0x7f0600a6;

	    public static final int bdp_error_empty_phone_no=0x7f0600a9;

	    public static final int bdp_error_empty_username=0x7f0600a4;

	    public static final int bdp_error_empty_verifycode=0x7f0600a8;

	    public static final int bdp_error_exist_phone_no=0x7f0600ae;

	    public static final int bdp_error_exist_username=0x7f0600af;

	    public static final int bdp_error_fail_get_address=0x7f06009d;

	    public static final int bdp_error_fail_login=0x7f06009e;

	    public static final int bdp_error_fail_network=0x7f0600a0;

	    public static final int bdp_error_fail_register=0x7f06009f;

	    public static final int bdp_error_fail_send_sms=0x7f06009a;

	    public static final int bdp_error_fail_send_sms_fast_play=0x7f06009b;

	    public static final int bdp_error_fail_send_sms_register=0x7f06009c;

	    public static final int bdp_error_format_password=0x7f0600ac;

	    public static final int bdp_error_format_sms=0x7f0600aa;

	    public static final int bdp_error_format_username=0x7f0600ab;

	    public static final int bdp_error_format_verifycode=0x7f0600ad;

	    public static final int bdp_error_frequently_login_request=0x7f0600b2;

	    public static final int bdp_error_frequently_request=0x7f0600b0;

	    public static final int bdp_error_frequently_sms_request=0x7f0600b1;

	    public static final int bdp_error_need_activating_mail=0x7f0600b3;

	    public static final int bdp_error_network_error=0x7f0600b8;

	    public static final int bdp_error_same_password=0x7f0600b6;

	    public static final int bdp_error_token_invalid=0x7f0600b7;

	    public static final int bdp_error_unkown=0x7f060099;

	    public static final int bdp_error_weak_password=0x7f0600b5;

	    public static final int bdp_error_wrong_password=0x7f0600a3;

	    public static final int bdp_error_wrong_username=0x7f0600a2;

	    public static final int bdp_error_wrong_verifycode=0x7f0600a1;

	    public static final int bdp_free_baidubean=0x7f06018a;

	    public static final int bdp_image=0x7f060006;

	    public static final int bdp_inner_error=0x7f060188;

	    public static final int bdp_next=0x7f060008;

	    public static final int bdp_null_orderinfo=0x7f060189;

	    public static final int bdp_ok=0x7f060007;

	    public static final int bdp_passport_guest_bind=0x7f06008f;

	    public static final int bdp_passport_guest_bind_cancel=0x7f060090;

	    public static final int bdp_passport_invalid_passport=0x7f060097;

	    public static final int bdp_passport_login=0x7f06008c;

	    public static final int bdp_passport_login_cancel=0x7f060098;

	    public static final int bdp_passport_logut=0x7f06008d;

	    public static final int bdp_passport_pay=0x7f060091;

	    public static final int bdp_passport_pay_cancel=0x7f060094;

	    public static final int bdp_passport_pay_fail=0x7f060092;

	    public static final int bdp_passport_pay_invalid_login=0x7f060096;

	    public static final int bdp_passport_pay_submit=0x7f060093;

	    public static final int bdp_passport_pay_unsupport=0x7f060095;

	    public static final int bdp_passport_register=0x7f06008e;

	    public static final int bdp_pay=0x7f06000b;

	    public static final int bdp_paycenter_91_bean=0x7f060120;

	    public static final int bdp_paycenter_91_bi=0x7f0600c8;

	    public static final int bdp_paycenter_91bean_balance=0x7f060123;

	    public static final int bdp_paycenter_add_amount_pay=0x7f06018b;

	    public static final int bdp_paycenter_alipay_cancel=0x7f060149;

	    public static final int bdp_paycenter_alipay_ensure=0x7f060148;

	    public static final int bdp_paycenter_baidu_bean=0x7f06011f;

	    public static final int bdp_paycenter_baidubean_balance=0x7f06011e;

	    public static final int bdp_paycenter_baidubean_exchange_ratio_unit=0x7f060115;

	    public static final int bdp_paycenter_baifubao=0x7f0600c4;

	    public static final int bdp_paycenter_bank_card=0x7f0600c2;

	    public static final int bdp_paycenter_btn_bank_manage=0x7f060101;

	    public static final int bdp_paycenter_btn_string_back=0x7f060147;

	    public static final int bdp_paycenter_btn_string_pay=0x7f060119;

	    public static final int bdp_paycenter_caifutong=0x7f0600c5;

	    public static final int bdp_paycenter_can_use_balance=0x7f06016d;

	    public static final int bdp_paycenter_coin_pay_hint=0x7f060112;

	    public static final int bdp_paycenter_credit_binded_card=0x7f060151;

	    public static final int bdp_paycenter_credit_card=0x7f0600c1;

	    public static final int bdp_paycenter_credit_card_choose=0x7f060154;

	    public static final int bdp_paycenter_credit_card_manage=0x7f060152;

	    public static final int bdp_paycenter_credit_cardno=0x7f060158;

	    public static final int bdp_paycenter_credit_dialog_close=0x7f060156;

	    public static final int bdp_paycenter_credit_input_info_label=0x7f06014b;

	    public static final int bdp_paycenter_credit_key_card=0x7f0600c7;

	    public static final int bdp_paycenter_credit_pay=0x7f060155;

	    public static final int bdp_paycenter_credit_pay_by_binded_card=0x7f06014e;

	    public static final int bdp_paycenter_credit_pay_money=0x7f06014c;

	    public static final int bdp_paycenter_credit_pay_money_label=0x7f06014a;

	    public static final int bdp_paycenter_credit_remove_bind=0x7f060157;

	    public static final int bdp_paycenter_credit_removebind_ensure=0x7f060159;

	    public static final int bdp_paycenter_credit_support_bank=0x7f06014f;

	    public static final int bdp_paycenter_credit_support_bank_list=0x7f060108;

	    public static final int bdp_paycenter_credit_unbind_card=0x7f060150;

	    public static final int bdp_paycenter_credit_use_other_card=0x7f060153;

	    public static final int bdp_paycenter_current_account=0x7f06011d;

	    public static final int bdp_paycenter_current_consume_pay=0x7f0600f7;

	    public static final int bdp_paycenter_customer_default=0x7f0600f5;

	    public static final int bdp_paycenter_customer_service_number=0x7f0600f6;

	    public static final int bdp_paycenter_customer_service_title=0x7f0600f4;

	    public static final int bdp_paycenter_exchange_ratio=0x7f060113;

	    public static final int bdp_paycenter_exchange_ratio_unit=0x7f060114;

	    public static final int bdp_paycenter_find_pay_pwd=0x7f060160;

	    public static final int bdp_paycenter_game_card=0x7f0600c6;

	    public static final int bdp_paycenter_hint_input_pay_pwd=0x7f06015f;

	    public static final int bdp_paycenter_ku_bi_exchange=0x7f0600c9;

	    public static final int bdp_paycenter_ku_coin=0x7f060121;

	    public static final int bdp_paycenter_kucoin_balance=0x7f060124;

	    public static final int bdp_paycenter_mo9_card=0x7f0600c3;

	    public static final int bdp_paycenter_more_payment=0x7f06018d;

	    public static final int bdp_paycenter_notice_test=0x7f06016c;

	    public static final int bdp_paycenter_order_list_complain=0x7f060174;

	    public static final int bdp_paycenter_order_list_consume_content=0x7f060170;

	    public static final int bdp_paycenter_order_list_consume_way=0x7f060171;

	    public static final int bdp_paycenter_order_list_empty_baidu_bean=0x7f060177;

	    public static final int bdp_paycenter_order_list_empty_consume=0x7f060178;

	    public static final int bdp_paycenter_order_list_recharge_money=0x7f06016f;

	    public static final int bdp_paycenter_order_list_recharge_money_label=0x7f06016e;

	    public static final int bdp_paycenter_order_list_serial=0x7f060172;

	    public static final int bdp_paycenter_order_list_title_baidu_bean=0x7f060175;

	    public static final int bdp_paycenter_order_list_title_consume=0x7f060176;

	    public static final int bdp_paycenter_order_list_update_time=0x7f060173;

	    public static final int bdp_paycenter_other_money_hint=0x7f06012b;

	    public static final int bdp_paycenter_pay=0x7f06018c;

	    public static final int bdp_paycenter_pay_amount=0x7f060191;

	    public static final int bdp_paycenter_pay_big_tips=0x7f060131;

	    public static final int bdp_paycenter_pay_card_number_error=0x7f060138;

	    public static final int bdp_paycenter_pay_card_number_limit=0x7f060136;

	    public static final int bdp_paycenter_pay_card_pwd_error=0x7f060139;

	    public static final int bdp_paycenter_pay_card_pwd_limit=0x7f060137;

	    public static final int bdp_paycenter_pay_goods_name=0x7f0600cb;

	    public static final int bdp_paycenter_pay_input_amount_tips=0x7f06012f;

	    public static final int bdp_paycenter_pay_lower_limit_tips1=0x7f060134;

	    public static final int bdp_paycenter_pay_max_unit=0x7f060135;

	    public static final int bdp_paycenter_pay_mode_select=0x7f060116;

	    public static final int bdp_paycenter_pay_money_best_small=0x7f0600cf;

	    public static final int bdp_paycenter_pay_money_more_big=0x7f0600ce;

	    public static final int bdp_paycenter_pay_money_number=0x7f0600cc;

	    public static final int bdp_paycenter_pay_money_only_number=0x7f0600d0;

	    public static final int bdp_paycenter_pay_money_unit=0x7f0600cd;

	    public static final int bdp_paycenter_pay_need_pay_number=0x7f060110;

	    public static final int bdp_paycenter_pay_next=0x7f06012c;

	    public static final int bdp_paycenter_pay_pay_after_balance=0x7f060111;

	    public static final int bdp_paycenter_pay_phone_mobile=0x7f06013a;

	    public static final int bdp_paycenter_pay_phone_telecom=0x7f06013c;

	    public static final int bdp_paycenter_pay_phone_unicom=0x7f06013b;

	    public static final int bdp_paycenter_pay_result_notify_account=0x7f060161;

	    public static final int bdp_paycenter_pay_result_notify_fail=0x7f060166;

	    public static final int bdp_paycenter_pay_result_notify_fail_cancel_tip=0x7f060169;

	    public static final int bdp_paycenter_pay_result_notify_fail_reason=0x7f060167;

	    public static final int bdp_paycenter_pay_result_notify_fail_serial=0x7f060168;

	    public static final int bdp_paycenter_pay_result_notify_return=0x7f060163;

	    public static final int bdp_paycenter_pay_result_notify_submit=0x7f06016a;

	    public static final int bdp_paycenter_pay_result_notify_submit_tip=0x7f06016b;

	    public static final int bdp_paycenter_pay_result_notify_success=0x7f060164;

	    public static final int bdp_paycenter_pay_result_notify_success_tip=0x7f060165;

	    public static final int bdp_paycenter_pay_result_notify_title=0x7f060162;

	    public static final int bdp_paycenter_pay_select_amount_tips=0x7f06012e;

	    public static final int bdp_paycenter_pay_select_card_amount_tips=0x7f060130;

	    public static final int bdp_paycenter_pay_select_cardamount_tips=0x7f06012d;

	    public static final int bdp_paycenter_pay_upper_limit_tips1=0x7f060132;

	    public static final int bdp_paycenter_pay_upper_limit_tips2=0x7f060133;

	    public static final int bdp_paycenter_pay_use_pay=0x7f0600d1;

	    public static final int bdp_paycenter_payment_notice=0x7f060127;

	    public static final int bdp_paycenter_phone_card=0x7f0600c0;

	    public static final int bdp_paycenter_recommend_pay_mode_select=0x7f060117;

	    public static final int bdp_paycenter_recommend_pay_other_mode_select=0x7f060118;

	    public static final int bdp_paycenter_retry=0x7f0600f3;

	    public static final int bdp_paycenter_tip_balance_can_not_pay=0x7f060145;

	    public static final int bdp_paycenter_tip_balance_unenough=0x7f0600f2;

	    public static final int bdp_paycenter_tip_bean_pay_title=0x7f060144;

	    public static final int bdp_paycenter_tip_card_info_content=0x7f06011b;

	    public static final int bdp_paycenter_tip_card_info_title=0x7f06011a;

	    public static final int bdp_paycenter_tip_card_number=0x7f060125;

	    public static final int bdp_paycenter_tip_card_number_hint=0x7f0600fa;

	    public static final int bdp_paycenter_tip_card_pass=0x7f060126;

	    public static final int bdp_paycenter_tip_card_password_hint=0x7f0600fb;

	    public static final int bdp_paycenter_tip_card_pay_result=0x7f06011c;

	    public static final int bdp_paycenter_tip_choose_recharge_ratio=0x7f060104;

	    public static final int bdp_paycenter_tip_credit_card_code_hint=0x7f06010c;

	    public static final int bdp_paycenter_tip_credit_card_codeordate_error=0x7f06010d;

	    public static final int bdp_paycenter_tip_credit_card_date_hint=0x7f06010b;

	    public static final int bdp_paycenter_tip_credit_card_notnull_error=0x7f06010e;

	    public static final int bdp_paycenter_tip_credit_card_number_hint=0x7f060109;

	    public static final int bdp_paycenter_tip_credit_card_phone_hint=0x7f06010a;

	    public static final int bdp_paycenter_tip_credit_card_verify_pno=0x7f06010f;

	    public static final int bdp_paycenter_tip_credit_security=0x7f060102;

	    public static final int bdp_paycenter_tip_current_amount=0x7f060103;

	    public static final int bdp_paycenter_tip_give_up_pay=0x7f060146;

	    public static final int bdp_paycenter_tip_input_credit_info=0x7f060106;

	    public static final int bdp_paycenter_tip_input_error_amount=0x7f0600f1;

	    public static final int bdp_paycenter_tip_input_null=0x7f0600f0;

	    public static final int bdp_paycenter_tip_is_not_pay=0x7f060142;

	    public static final int bdp_paycenter_tip_mobile_card_number_hint=0x7f0600fc;

	    public static final int bdp_paycenter_tip_mobile_card_password_hint=0x7f0600fd;

	    public static final int bdp_paycenter_tip_pay_desc=0x7f060105;

	    public static final int bdp_paycenter_tip_pay_dialog_all_amount=0x7f06013d;

	    public static final int bdp_paycenter_tip_pay_dialog_baiduben_save=0x7f06013f;

	    public static final int bdp_paycenter_tip_pay_dialog_exchange_tips=0x7f060140;

	    public static final int bdp_paycenter_tip_pay_dialog_failpay_baidubean=0x7f060141;

	    public static final int bdp_paycenter_tip_pay_dialog_good_price=0x7f06013e;

	    public static final int bdp_paycenter_tip_pay_info_inaccount=0x7f0600f8;

	    public static final int bdp_paycenter_tip_payment_network_error=0x7f0600ef;

	    public static final int bdp_paycenter_tip_support_bank=0x7f060107;

	    public static final int bdp_paycenter_tip_tip=0x7f060143;

	    public static final int bdp_paycenter_tip_unpay_info_inaccount=0x7f0600f9;

	    public static final int bdp_paycenter_tips_back=0x7f0600d8;

	    public static final int bdp_paycenter_tips_balance_get_fail=0x7f0600e8;

	    public static final int bdp_paycenter_tips_cannot_open_webapp=0x7f0600d3;

	    public static final int bdp_paycenter_tips_credit_removebind_fail=0x7f06015a;

	    public static final int bdp_paycenter_tips_input_need_over_zero=0x7f060100;

	    public static final int bdp_paycenter_tips_input_pwd=0x7f0600dd;

	    public static final int bdp_paycenter_tips_input_pwd_len_error=0x7f0600de;

	    public static final int bdp_paycenter_tips_input_pwd_null_error=0x7f0600df;

	    public static final int bdp_paycenter_tips_input_set_pwd_error=0x7f0600e0;

	    public static final int bdp_paycenter_tips_input_set_pwd_ok=0x7f0600e1;

	    public static final int bdp_paycenter_tips_input_verify_pwd_error=0x7f0600e3;

	    public static final int bdp_paycenter_tips_input_verify_pwd_null=0x7f0600e2;

	    public static final int bdp_paycenter_tips_invalid_callapp=0x7f0600d2;

	    public static final int bdp_paycenter_tips_max_balance=0x7f0600ff;

	    public static final int bdp_paycenter_tips_passport_invalid_passport=0x7f0600d4;

	    public static final int bdp_paycenter_tips_paychannel_error=0x7f0600ec;

	    public static final int bdp_paycenter_tips_paychannel_get_fail=0x7f0600e7;

	    public static final int bdp_paycenter_tips_pwd_error=0x7f06015d;

	    public static final int bdp_paycenter_tips_query_balance=0x7f060122;

        public static final int bdp_paycenter_tips_query_card_info = 2131099981;
        public static final int bdp_paycenter_tips_request_fali = 2131099878;
        public static final int bdp_paycenter_tips_set_pwd = 2131099868;
        public static final int bdp_paycenter_tips_set_pwd_account_info = 2131099867;
        public static final int bdp_paycenter_tips_skip = 2131099863;
        public static final int bdp_paycenter_tips_skip_verify_pwd = 2131099865;
        public static final int bdp_paycenter_tips_title_set_pwd = 2131099861;
        public static final int bdp_paycenter_tips_title_verify_pwd = 2131099862;
        public static final int bdp_paycenter_tips_un_opay_channel_version = 2131099883;
        public static final int bdp_paycenter_tips_un_order = 2131099882;
        public static final int bdp_paycenter_tips_unlogin = 2131099881;
        public static final int bdp_paycenter_tips_use = 2131099902;
        public static final int bdp_paycenter_tips_verify_code_fail = 2131099996;
        public static final int bdp_paycenter_tips_verify_pay_pwd = 2131099998;
        public static final int bdp_paycenter_tips_verify_pwd_user = 2131099866;
        public static final int bdp_paycenter_tips_verify_sms_code = 2131099995;
        public static final int bdp_paycenter_tips_verifycode_send_fail = 2131099877;
        public static final int bdp_paycenter_tips_verifycode_send_success = 2131099876;
        public static final int bdp_paycenter_title = 2131099850;
        public static final int bdp_paycenter_tv_commit_wait = 2131099886;
        public static final int bdp_paycenter_tv_string_loading = 2131099885;
        public static final int bdp_paycenter_unenough_pay = 2131099946;
        public static final int bdp_paycenter_use_baidu_bean = 2131100048;
        public static final int bdp_paycenter_use_baidubean_enough = 2131099945;
        public static final int bdp_paycenter_use_baidubean_explain = 2131099944;
        public static final int bdp_paycenter_use_voucher = 2131100046;
        public static final int bdp_paycenter_voucher_expire = 2131100047;
        public static final int bdp_paycenter_voucher_pay_tips = 2131100050;
        public static final int bdp_paycenter_zhifubao = 2131099839;
        public static final int bdp_payment_process_paying = 2131100039;
        public static final int bdp_request_net_error = 2131099781;
        public static final int bdp_sdk_pay_error_1 = 2131099783;
        public static final int bdp_sdk_pay_error_2 = 2131099784;
        public static final int bdp_sdk_pay_error_3 = 2131099785;
        public static final int bdp_sdk_pay_error_4 = 2131099786;
        public static final int bdp_sdk_pay_error_5 = 2131099787;
        public static final int bdp_sdk_pay_error_unlogin = 2131099782;
        public static final int bdp_sso_login_fail = 2131099838;
        public static final int bdp_sso_login_loading = 2131099837;
        public static final int bdp_sso_login_title = 2131099836;
        public static final int bdp_task_detail_amount = 2131100032;
        public static final int bdp_task_detail_continue_earn_bean = 2131100034;
        public static final int bdp_task_detail_rule = 2131100031;
        public static final int bdp_task_detail_start_earn_bean = 2131100033;
        public static final int bdp_task_detail_title = 2131100030;
        public static final int bdp_task_list_empty = 2131100029;
        public static final int bdp_task_list_title = 2131100026;
        public static final int bdp_task_list_title_in_progress = 2131100027;
        public static final int bdp_task_list_title_in_wait = 2131100028;
        public static final int bdp_task_unit = 2131100025;
        public static final int bdp_tips = 2131099660;
        public static final int beijin = 2131101412;
        public static final int blood_prompt = 2131101189;
        public static final int buy_failMsg = 2131101403;
        public static final int buy_loadingMsg = 2131101402;
        public static final int buy_onOK = 2131101404;
        public static final int cacel = 2131101519;
        public static final int check_sign_failed = 2131101211;
        public static final int chicken = 2131101443;
        public static final int chongqing = 2131101415;
        public static final int city_prompt = 2131101193;
        public static final int clear = 2131101464;
        public static final int click_colse = 2131101446;
        public static final int colon = 2131101462;
        public static final int confirm_install = 2131101208;
        public static final int confirm_install_hint = 2131101207;
        public static final int cow = 2131101435;
        public static final int current_price = 2131101408;
        public static final int day = 2131101418;
        public static final int day_skypay = 2131101466;
        public static final int dialog_loading = 2131101526;
        public static final int dk_91_account = 2131100486;
        public static final int dk_91_card = 2131100164;
        public static final int dk_91dou = 2131100384;
        public static final int dk_91pay_amount = 2131100416;
        public static final int dk_91pay_button_text = 2131100419;
        public static final int dk_91pay_less = 2131100417;
        public static final int dk_91pay_present = 2131100415;
        public static final int dk_account = 2131100055;
        public static final int dk_account_baidu_nobind_modify_tip = 2131100138;
        public static final int dk_account_bd_hint = 2131100244;
        public static final int dk_account_error = 2131100107;
        public static final int dk_account_hint = 2131100243;
        public static final int dk_account_logout = 2131100259;
        public static final int dk_account_manager_phone = 2131100263;
        public static final int dk_account_manager_phone_hint = 2131100264;
        public static final int dk_account_manager_phone_new_hint = 2131100265;
        public static final int dk_account_manager_title_text = 2131100247;
        public static final int dk_account_null = 2131100108;
        public static final int dk_account_sina_nobind_modify_tip = 2131100139;
        public static final int dk_account_text = 2131100237;
        public static final int dk_account_title = 2131100238;
        public static final int dk_account_with_colon = 2131100248;
        public static final int dk_app_name = 2131100052;
        public static final int dk_assistant_down_no_net = 2131100422;
        public static final int dk_assistant_failed = 2131100404;
        public static final int dk_back2game = 2131100371;
        public static final int dk_baidu_account = 2131100484;
        public static final int dk_baidu_account_error = 2131100135;
        public static final int dk_baifu_card = 2131100163;
        public static final int dk_bar_title = 2131100281;
        public static final int dk_bd_find_pwd = 2131100487;
        public static final int dk_bd_platform = 2131100241;
        public static final int dk_bdlgoin_error_tip_inputpassword = 2131100102;
        public static final int dk_bdlogin_error_tip_inputusername = 2131100101;
        public static final int dk_bdlogin_error_tip_inputverifycode = 2131100103;
        public static final int dk_bdpwd_error = 2131100130;
        public static final int dk_bdverifycode_error = 2131100131;
        public static final int dk_bind_phone_hint_1st = 2131100260;
        public static final int dk_bind_phone_hint_2nd = 2131100261;
        public static final int dk_bind_phone_hint_3rd = 2131100262;
        public static final int dk_bind_success = 2131100058;
        public static final int dk_btn_bank_manage = 2131100336;
        public static final int dk_btn_commit = 2131100206;
        public static final int dk_btn_next_step = 2131100210;
        public static final int dk_btn_string_back = 2131100321;
        public static final int dk_btn_string_bind_later = 2131100229;
        public static final int dk_btn_string_bind_now = 2131100228;
        public static final int dk_btn_string_bind_phone = 2131100196;
        public static final int dk_btn_string_change_verify_code = 2131100223;
        public static final int dk_btn_string_complete = 2131100212;
        public static final int dk_btn_string_confire_modify_pwd = 2131100218;
        public static final int dk_btn_string_exchange_account = 2131100195;
        public static final int dk_btn_string_get_verify_code = 2131100202;
        public static final int dk_btn_string_i_know = 2131100225;
        public static final int dk_btn_string_modify_phone = 2131100197;
        public static final int dk_btn_string_modify_pwd = 2131100198;
        public static final int dk_btn_string_mytools = 2131100254;
        public static final int dk_btn_string_pay = 2131100315;
        public static final int dk_btn_string_point = 2131100253;
        public static final int dk_btn_string_pointmall = 2131100250;
        public static final int dk_cancel = 2131100085;
        public static final int dk_cancel_text = 2131100442;
        public static final int dk_cashcoupon_card = 2131100165;
        public static final int dk_cashcoupon_date_text = 2131100425;
        public static final int dk_cashcoupon_effic_date = 2131100460;
        public static final int dk_cashcoupon_hint_content_noplatform = 2131100438;
        public static final int dk_cashcoupon_hint_content_ok_noplatform = 2131100439;
        public static final int dk_cashcoupon_hint_content_ok_platform = 2131100440;
        public static final int dk_cashcoupon_hint_content_platform = 2131100437;
        public static final int dk_cashcoupon_hint_text = 2131100464;
        public static final int dk_cashcoupon_kubi_text = 2131100426;
        public static final int dk_cashcoupon_no_platform_text = 2131100424;
        public static final int dk_cashcoupon_pay_fail = 2131100444;
        public static final int dk_cashcoupon_pay_success = 2131100443;
        public static final int dk_cashcoupon_platform_text = 2131100423;
        public static final int dk_cashcoupon_user_text = 2131100427;
        public static final int dk_cashcoupon_value_text = 2131100459;
        public static final int dk_charge_failure = 2131100376;
        public static final int dk_check_pwd_null = 2131100124;
        public static final int dk_choose_charge_mode = 2131100398;
        public static final int dk_click_cancel_update_download = 2131100475;
        public static final int dk_complete_later = 2131100458;
        public static final int dk_complete_right_now = 2131100457;
        public static final int dk_completeuserinfo = 2131100256;
        public static final int dk_confirm = 2131100084;
        public static final int dk_copy = 2131100530;
        public static final int dk_custom_service = 2131100374;
        public static final int dk_custom_service_dialnum = 2131100375;
        public static final int dk_customer_center_title = 2131100296;
        public static final int dk_customer_common_question = 2131100298;
        public static final int dk_customer_my_question = 2131100297;
        public static final int dk_customer_question_phone = 2131100310;
        public static final int dk_customer_question_status = 2131100302;
        public static final int dk_customer_question_submit = 2131100303;
        public static final int dk_customer_question_text = 2131100309;
        public static final int dk_customer_question_time = 2131100301;
        public static final int dk_customer_question_type = 2131100300;
        public static final int dk_customer_service_number = 2131100317;
        public static final int dk_customer_service_title = 2131100316;
        public static final int dk_customer_submit_fail = 2131100304;
        public static final int dk_customer_submit_question = 2131100299;
        public static final int dk_customer_submit_retry = 2131100305;
        public static final int dk_customer_submit_still = 2131100306;
        public static final int dk_customer_submit_success = 2131100307;
        public static final int dk_customer_submit_success_context = 2131100308;
        public static final int dk_customer_tip_none_question = 2131100313;
        public static final int dk_customer_tip_question_title = 2131100312;
        public static final int dk_customer_tip_submit_text = 2131100311;
        public static final int dk_customer_title = 2131100279;
        public static final int dk_default_game_name = 2131100270;
        public static final int dk_deposit_card = 2131100161;
        public static final int dk_dial_tip = 2131100372;
        public static final int dk_dialog_install_content_draw = 2131100452;
        public static final int dk_dialog_install_content_msg = 2131100451;
        public static final int dk_dialog_install_left = 2131100449;
        public static final int dk_dialog_install_right = 2131100450;
        public static final int dk_dialog_method_right = 2131100507;
        public static final int dk_dialog_string_card_number = 2131100354;
        public static final int dk_dialog_string_close = 2131100323;
        public static final int dk_dialog_string_fail_left = 2131100331;
        public static final int dk_dialog_string_fail_title = 2131100329;
        public static final int dk_dialog_string_get = 2131100324;
        public static final int dk_dialog_string_get_fail = 2131100327;
        public static final int dk_dialog_string_geting = 2131100326;
        public static final int dk_dialog_string_message = 2131100335;
        public static final int dk_dialog_string_next_left = 2131100332;
        public static final int dk_dialog_string_next_title = 2131100330;
        public static final int dk_dialog_string_reget = 2131100325;
        public static final int dk_dialog_string_unbind = 2131100328;
        public static final int dk_dialog_string_validate_fail = 2131100333;
        public static final int dk_dialog_string_validate_left = 2131100334;
        public static final int dk_dk_level_with_colon = 2131100251;
        public static final int dk_dou = 2131100383;
        public static final int dk_draw_desc = 2131100170;
        public static final int dk_draw_desc_2 = 2131100171;
        public static final int dk_draw_land_text = 2131100184;
        public static final int dk_draw_land_text2 = 2131100185;
        public static final int dk_draw_late_info = 2131100181;
        public static final int dk_draw_press = 2131100172;
        public static final int dk_draw_prize = 2131100169;
        public static final int dk_draw_prizes = 2131100186;
        public static final int dk_draw_return = 2131100173;
        public static final int dk_draw_text = 2131100182;
        public static final int dk_draw_text2 = 2131100183;
        public static final int dk_draw_times = 2131100167;
        public static final int dk_draw_winner_yuanjiangmingdan = 2131100180;
        public static final int dk_draw_winner_zhong = 2131100179;
        public static final int dk_draw_yuan = 2131100174;
        public static final int dk_duoku_account = 2131100485;
        public static final int dk_effect_time = 2131100539;
        public static final int dk_et_string_account_or_phone = 2131100221;
        public static final int dk_et_string_pwd_rule = 2131100215;
        public static final int dk_et_string_verifycode_hint = 2131100205;
        public static final int dk_exchange = 2131100378;
        public static final int dk_exchange_failure = 2131100381;
        public static final int dk_exchange_fulltip = 2131100392;
        public static final int dk_exchange_least_money = 2131100387;
        public static final int dk_exchange_success = 2131100377;
        public static final int dk_exchange_tip = 2131100385;
        public static final int dk_exchange_username = 2131100401;
        public static final int dk_failure_choose = 2131100379;
        public static final int dk_find_pwd_hint = 2131100235;
        public static final int dk_find_wd = 2131100053;
        public static final int dk_finding = 2131100099;
        public static final int dk_forget_pwd_text = 2131100246;
        public static final int dk_forum_title = 2131100280;
        public static final int dk_free_register = 2131100060;
        public static final int dk_get_verify_code_again = 2131100266;
        public static final int dk_gifts_item_abort = 2131100408;
        public static final int dk_gifts_item_content = 2131100410;
        public static final int dk_gifts_item_left = 2131100407;
        public static final int dk_gifts_item_open = 2131100409;
        public static final int dk_gifts_not_exist = 2131100405;
        public static final int dk_gifts_title = 2131100282;
        public static final int dk_go_prize = 2131100538;
        public static final int dk_goto_baidu_start = 2131100523;
        public static final int dk_hint_mobile_message_validate = 2131100349;
        public static final int dk_icon_numberbox = 2131100255;
        public static final int dk_identify_content = 2131100288;
        public static final int dk_identify_fail = 2131100292;
        public static final int dk_identify_get = 2131100290;
        public static final int dk_identify_inter = 2131100289;
        public static final int dk_identify_notice = 2131100286;
        public static final int dk_identify_sucess = 2131100291;
        public static final int dk_imagview_contentdesc = 2131100477;
        public static final int dk_input_exchange_money = 2131100386;
        public static final int dk_input_exchange_money2 = 2131100393;
        public static final int dk_inter_user_identify_number = 2131100294;
        public static final int dk_inter_user_name = 2131100293;
        public static final int dk_kubi = 2131100382;
        public static final int dk_kubi_balance_account = 2131100322;
        public static final int dk_kubi_exchange = 2131100390;
        public static final int dk_kubi_value_text = 2131100461;
        public static final int dk_loading = 2131100234;
        public static final int dk_login = 2131100057;
        public static final int dk_login_duoku_title_text = 2131100242;
        public static final int dk_login_failed_and_try_later = 2131100133;
        public static final int dk_login_ing = 2131100189;
        public static final int dk_login_success = 2131100190;
        public static final int dk_login_with_baidu_account = 2131100061;
        public static final int dk_login_with_duoku_account = 2131100062;
        public static final int dk_logining = 2131100098;
        public static final int dk_message_bt_activity = 2131100429;
        public static final int dk_message_bt_detail = 2131100430;
        public static final int dk_message_bt_download = 2131100436;
        public static final int dk_message_bt_draw = 2131100432;
        public static final int dk_message_bt_get = 2131100433;
        public static final int dk_message_bt_gift = 2131100428;
        public static final int dk_message_bt_got = 2131100434;
        public static final int dk_message_bt_passed = 2131100435;
        public static final int dk_message_bt_web = 2131100431;
        public static final int dk_message_content_source = 2131100455;
        public static final int dk_message_content_title = 2131100453;
        public static final int dk_message_footer = 2131100105;
        public static final int dk_message_footer_loading = 2131100413;
        public static final int dk_message_footer_more = 2131100412;
        public static final int dk_message_footer_none = 2131100414;
        public static final int dk_message_get_again = 2131100447;
        public static final int dk_message_get_fail = 2131100446;
        public static final int dk_message_get_passed = 2131100448;
        public static final int dk_message_get_success = 2131100445;
        public static final int dk_message_header = 2131100104;
        public static final int dk_message_no_message = 2131100420;
        public static final int dk_message_nomore = 2131100421;
        public static final int dk_message_not_exist = 2131100406;
        public static final int dk_message_source = 2131100411;
        public static final int dk_message_title = 2131100277;
        public static final int dk_modify_nickname_interval_less_15days = 2131100129;
        public static final int dk_mypoint = 2131100492;
        public static final int dk_need_relogin = 2131100269;
        public static final int dk_net_disconnect = 2131100399;
        public static final int dk_net_error = 2131100268;
        public static final int dk_new_pwd_check_error = 2131100125;
        public static final int dk_new_pwd_null = 2131100123;
        public static final int dk_new_pwd_rule_error = 2131100122;
        public static final int dk_not_use = 2131100533;
        public static final int dk_null_check = 2131100119;
        public static final int dk_number = 2131100529;
        public static final int dk_only_show_three_mounth = 2131100532;
        public static final int dk_other_pay_methods = 2131100373;
        public static final int dk_password = 2131100056;
        public static final int dk_password_null = 2131100118;
        public static final int dk_password_rule_error = 2131100117;
        public static final int dk_pay_centre = 2131100314;
        public static final int dk_pay_info_draw = 2131100176;
        public static final int dk_pay_info_return = 2131100175;
        public static final int dk_pay_info_text_fail = 2131100178;
        public static final int dk_pay_info_text_success = 2131100177;
        public static final int dk_pay_session_invalid = 2131100520;
        public static final int dk_pay_text = 2131100441;
        public static final int dk_paycenter_tip_correct_amount = 2131100403;
        public static final int dk_payment_activity_title = 2131100454;
        public static final int dk_payment_need_value_text = 2131100463;
        public static final int dk_payment_pay_now = 2131100462;
        public static final int dk_phone_send_login_success = 2131100144;
        public static final int dk_phone_send_msg_cannotsendsms = 2131100143;
        public static final int dk_phone_send_msg_noNetwork = 2131100142;
        public static final int dk_phone_send_msg_nosimcard = 2131100141;
        public static final int dk_phone_send_textmsg_default = 2131100140;
        public static final int dk_phone_with_colon = 2131100258;
        public static final int dk_phonenum_had_bind = 2131100128;
        public static final int dk_phonenum_null = 2131100127;
        public static final int dk_phonenum_rule_error = 2131100126;
        public static final int dk_point_with_colon = 2131100257;
        public static final int dk_pre_pwd_error = 2131100120;
        public static final int dk_pre_pwd_null = 2131100121;
        public static final int dk_prefecture_game_title = 2131100284;
        public static final int dk_prefecture_other_title = 2131100285;
        public static final int dk_prefecture_title = 2131100276;
        public static final int dk_prize_card = 2131100526;
        public static final int dk_processing_wait = 2131100389;
        public static final int dk_pwd_error = 2131100109;
        public static final int dk_pwd_login_hint = 2131100245;
        public static final int dk_pwd_null = 2131100110;
        public static final int dk_ratio_kubi = 2131100394;
        public static final int dk_real_name_notify = 2131100287;
        public static final int dk_real_recharge = 2131100252;
        public static final int dk_recharge = 2131100162;
        public static final int dk_recharge_card = 2131100525;
        public static final int dk_recommend_title = 2131100278;
        public static final int dk_register_agreement_hint = 2131100193;
        public static final int dk_register_licence = 2131100194;
        public static final int dk_register_name_digits = 2131100267;
        public static final int dk_register_now = 2131100239;
        public static final int dk_register_phone = 2131100240;
        public static final int dk_register_pwd_hint = 2131100192;
        public static final int dk_register_username_hint = 2131100191;
        public static final int dk_reinput_exchange_money = 2131100388;
        public static final int dk_remember_login_state = 2131100054;
        public static final int dk_repayment_vip = 2131100537;
        public static final int dk_retry = 2131100400;
        public static final int dk_safe_notice = 2131100540;
        public static final int dk_safeupdate_title = 2131100283;
        public static final int dk_score_explanation = 2131100522;
        public static final int dk_secret_number = 2131100535;
        public static final int dk_serial_number = 2131100536;
        public static final int dk_show_passord = 2131100199;
        public static final int dk_sms_all = 2131100148;
        public static final int dk_sms_cmcc = 2131100145;
        public static final int dk_sms_ctcc = 2131100147;
        public static final int dk_sms_cucc = 2131100146;
        public static final int dk_sms_strategy = 2131100149;
        public static final int dk_staus_bar_complete = 2131100272;
        public static final int dk_staus_bar_complete_toinstall = 2131100275;
        public static final int dk_staus_bar_failure = 2131100273;
        public static final int dk_staus_bar_failure_retry = 2131100274;
        public static final int dk_staus_bar_start = 2131100271;
        public static final int dk_stop_time = 2131100528;
        public static final int dk_str_tip_bind_phone = 2131100137;
        public static final int dk_str_tip_modify_pass = 2131100136;
        public static final int dk_telnum = 2131100380;
        public static final int dk_ten_bargainor_id = 2131100159;
        public static final int dk_ten_card = 2131100160;
        public static final int dk_tenpay_btn = 2131100188;
        public static final int dk_tenpay_name = 2131100187;
        public static final int dk_text_credit_card_bind_content = 2131100357;
        public static final int dk_text_credit_card_bind_last = 2131100346;
        public static final int dk_text_credit_card_bind_title = 2131100356;
        public static final int dk_text_register_licence = 2131100089;
        public static final int dk_thirdparty_login = 2131100476;
        public static final int dk_thirdparty_login_failure = 2131100100;
		public static final int dk_times = 2131100168;
		public static final int dk_tip = 2131100396;
		public static final int dk_tip_credit_card_code_hint = 2131100345;
		public static final int dk_tip_credit_card_date_hint = 2131100344;
		public static final int dk_tip_credit_card_number_hint = 2131100340;
		public static final int dk_tip_credit_card_phone_hint = 2131100342;
		public static final int dk_tip_credit_security = 2131100338;
		public static final int dk_tip_credit_support_bank_list = 2131100353;
		public static final int dk_tip_credit_unbind_success = 2131100343;
		public static final int dk_tip_dialog_credit_bind_title = 2131100352;
		public static final int dk_tip_dialog_credit_card_bind_text = 2131100355;
		public static final int dk_tip_dialog_credit_card_bind_title = 2131100341;
		public static final int dk_tip_dialog_get_mobile_message = 2131100350;
		public static final int dk_tip_dialog_message_error = 2131100351;
		public static final int dk_tip_dialog_pay_select_order = 2131100368;
		public static final int dk_tip_dialog_pay_success = 2131100367;
		public static final int dk_tip_history_retry_load = 2131100319;
		public static final int dk_tip_input_credit_info = 2131100339;
		public static final int dk_tip_input_message = 2131100348;
		public static final int dk_tip_payment_network_error = 2131100318;
		public static final int dk_tip_payment_webview_generic_error = 2131100320;
		public static final int dk_tip_progress_pay_info = 2131100106;
		public static final int dk_tip_progress_validate_info = 2131100347;
		public static final int dk_tip_support_bank = 2131100337;
		public static final int dk_toast_amount_max_title = 2131100366;
		public static final int dk_toast_down_text = 2131100418;
		public static final int dk_toast_error_credit_code = 2131100364;
		public static final int dk_toast_error_credit_date = 2131100365;
		public static final int dk_toast_error_credit_number = 2131100359;
		public static final int dk_toast_error_credit_phone_length = 2131100361;
		public static final int dk_toast_input_credit_code = 2131100363;
		public static final int dk_toast_input_credit_date = 2131100362;
		public static final int dk_toast_input_credit_number = 2131100358;
		public static final int dk_toast_input_credit_phone = 2131100360;
		public static final int dk_tokenid_failed = 2131100166;
		public static final int dk_trade_info = 2131100370;
		public static final int dk_trade_status = 2131100369;
		public static final int dk_traderesult_tipinfo = 2131100402;
		public static final int dk_tv_find_psw_prompt = 2131100231;
		public static final int dk_tv_pre_pwd_input = 2131100214;
		public static final int dk_tv_string_account_history = 2131100201;
		public static final int dk_tv_string_account_input = 2131100220;
		public static final int dk_tv_string_account_no_bind = 2131100207;
		public static final int dk_tv_string_cashcard_introduce = 2131100501;
		public static final int dk_tv_string_charge_history = 2131100200;
		public static final int dk_tv_string_completeuserinfo = 2131100499;
		public static final int dk_tv_string_confire_new_pwd = 2131100217;
		public static final int dk_tv_string_cur_bind_phone = 2131100208;
		public static final int dk_tv_string_loading = 2131100219;
		public static final int dk_tv_string_login_with_bd_account = 2131100222;
		public static final int dk_tv_string_new_phone = 2131100211;
		public static final int dk_tv_string_new_pwd = 2131100216;
		public static final int dk_tv_string_numberbox = 2131100494;
		public static final int dk_tv_string_point_history = 2131100493;
		public static final int dk_tv_string_point_introduce = 2131100500;
		public static final int dk_tv_string_pre_bind_phone = 2131100209;
		public static final int dk_tv_string_pre_pwd = 2131100213;
		public static final int dk_tv_string_prize_notenough = 2131100502;
		public static final int dk_tv_string_prized = 2131100503;
		public static final int dk_tv_string_prized_content = 2131100505;
		public static final int dk_tv_string_prized_install = 2131100504;
		public static final int dk_tv_string_register_service_lease = 2131100224;
		public static final int dk_tv_string_req_bind_msg = 2131100226;
		public static final int dk_tv_string_req_bind_msg_2 = 2131100227;
		public static final int dk_tv_string_req_bind_phone_tip_1 = 2131100232;
		public static final int dk_tv_string_req_bind_phone_tip_2 = 2131100233;
		public static final int dk_tv_string_tip = 2131100230;
		public static final int dk_tv_string_tools = 2131100495;
		public static final int dk_tv_string_tools_cash = 2131100496;
		public static final int dk_tv_string_tools_charge = 2131100497;
		public static final int dk_tv_string_tools_prize = 2131100498;
		public static final int dk_tv_string_verifycode = 2131100204;
		public static final int dk_tyr_player_to_commonuser = 2131100488;
		public static final int dk_update_safe_hint_content_new = 2131100456;
		public static final int dk_user_auto_login_dialog_msg_baidu = 2131100157;
		public static final int dk_user_auto_login_dialog_msg_btn = 2131100156;
		public static final int dk_user_auto_login_dialog_msg_duoku = 2131100154;
		public static final int dk_user_auto_login_dialog_msg_progress = 2131100155;
		public static final int dk_user_auto_login_dialog_msg_sina = 2131100158;
		public static final int dk_user_cancle_login = 2131100070;
		public static final int dk_user_confirm = 2131100295;
		public static final int dk_user_invalide = 2131100397;
		public static final int dk_user_login_dialog_msg_btn_blue = 2131100152;
		public static final int dk_user_login_dialog_msg_btn_orange = 2131100153;
		public static final int dk_user_login_dialog_msg_line1 = 2131100150;
		public static final int dk_user_login_dialog_msg_line2 = 2131100151;
		public static final int dk_user_login_name_null = 2131100094;
		public static final int dk_user_login_pwderror = 2131100076;
		public static final int dk_user_login_sucess = 2131100069;
		public static final int dk_user_login_usernotexist = 2131100075;
		public static final int dk_user_loginbaidu_namepwd_null = 2131100077;
		public static final int dk_user_pwd_error = 2131100066;
		public static final int dk_user_pwd_null = 2131100065;
		public static final int dk_user_register_fail1 = 2131100081;
		public static final int dk_user_register_fail2 = 2131100082;
		public static final int dk_user_register_licence_hint_ok = 2131100078;
		public static final int dk_user_register_name_exit = 2131100087;
		public static final int dk_user_register_nameerror = 2131100064;
		public static final int dk_user_register_phonenum = 2131100079;
		public static final int dk_user_register_process = 2131100068;
		public static final int dk_user_register_success = 2131100080;
		public static final int dk_user_request_error = 2131100071;
		public static final int dk_user_request_fail = 2131100088;
		public static final int dk_user_requesterror_net_dead = 2131100074;
		public static final int dk_user_requesterror_net_timeout = 2131100072;
		public static final int dk_user_requesterror_server_dead = 2131100073;
		public static final int dk_user_thirdparty_login_failure = 2131100095;
		public static final int dk_user_welcome_add_info = 2131100097;
		public static final int dk_user_welcome_back_info = 2131100096;
		public static final int dk_userlogin_find_psw = 2131100092;
		public static final int dk_userlogin_findpsw_by_service = 2131100091;
		public static final int dk_userlogin_forgetpwd_confirm = 2131100093;
		public static final int dk_userlogin_forgetpwd_confirm_nobind = 2131100090;
		public static final int dk_userlogin_progress = 2131100067;
		public static final int dk_username_cover = 2131100115;
		public static final int dk_username_digit_11 = 2131100116;
		public static final int dk_username_error = 2131100113;
		public static final int dk_username_null = 2131100114;
		public static final int dk_username_or_pwd_error = 2131100132;
		public static final int dk_username_register = 2131100059;
		public static final int dk_userregister_phonenum_progress = 2131100083;
		public static final int dk_userregister_progress = 2131100063;
		public static final int dk_userregister_success_1 = 2131100086;
		public static final int dk_value = 2131100531;
		public static final int dk_verify_to_old_phone = 2131100203;
		public static final int dk_verifycode_error = 2131100111;
		public static final int dk_verifycode_null = 2131100112;
		public static final int dk_vip_introduce = 2131100506;
		public static final int dk_voucher = 2131100527;
		public static final int dk_voucher_explanation = 2131100524;
		public static final int dk_welcom_join = 2131100521;
		public static final int dk_welcome_to_reg_duoku = 2131100236;
		public static final int dk_xinlang_weibo_progress_info = 2131100134;
		public static final int dk_xkubi = 2131100391;
		public static final int dk_youxibi = 2131100395;
		public static final int dk_yuan = 2131100534;
		public static final int dog = 2131101444;
		public static final int dragon = 2131101438;
		public static final int ebpay_abandon_balance_charge = 2131100728;
		public static final int ebpay_abandon_pay = 2131100712;
		public static final int ebpay_abandon_withdraw = 2131100725;
		public static final int ebpay_accept = 2131100618;
		public static final int ebpay_account_safe = 2131100590;
		public static final int ebpay_add_bankcard = 2131100704;
		public static final int ebpay_add_card = 2131100546;
		public static final int ebpay_add_debit = 2131100717;
		public static final int ebpay_add_debit_tip = 2131100716;
		public static final int ebpay_argree = 2131100608;
		public static final int ebpay_back_cp = 2131100648;
		public static final int ebpay_balance_charge_success = 2131100700;
		public static final int ebpay_bank_belong = 2131100595;
		public static final int ebpay_bank_bind_phone = 2131100604;
		public static final int ebpay_bank_cvv2 = 2131100606;
		public static final int ebpay_bank_or_mobile_no_null = 2131100636;
		public static final int ebpay_bank_phone = 2131100605;
		public static final int ebpay_bankcard_info = 2131100711;
		public static final int ebpay_bd_my_wallet = 2131100542;
		public static final int ebpay_bd_wallet = 2131100541;
		public static final int ebpay_bind_card = 2131100714;
		public static final int ebpay_call_kefu = 2131100709;
		public static final int ebpay_cancel = 2131100549;
		public static final int ebpay_cancel_pay = 2131100723;
		public static final int ebpay_card_empty = 2131100627;
		public static final int ebpay_card_end_dim = 2131100599;
		public static final int ebpay_card_error = 2131100629;
		public static final int ebpay_card_no = 2131100622;
		public static final int ebpay_card_tip = 2131100596;
		public static final int ebpay_check_phone = 2131100615;
		public static final int ebpay_check_pwd = 2131100719;
		public static final int ebpay_checkbox_lable = 2131100743;
		public static final int ebpay_choose_credit_tip = 2131100588;
		public static final int ebpay_choose_credit_tip2 = 2131100589;
		public static final int ebpay_choose_credit_type = 2131100586;
		public static final int ebpay_choose_debit_type = 2131100587;
		public static final int ebpay_complete_pass = 2131100731;
		public static final int ebpay_complete_tip = 2131100688;
		public static final int ebpay_confirm = 2131100548;
		public static final int ebpay_confirm_abandon_balance_charge = 2131100727;
		public static final int ebpay_confirm_abandon_pay = 2131100713;
		public static final int ebpay_confirm_abandon_withdraw = 2131100724;
		public static final int ebpay_confirm_exit = 2131100560;
		public static final int ebpay_confirm_logout = 2131100561;
		public static final int ebpay_confirm_protocol = 2131100679;
		public static final int ebpay_coupon = 2131100741;
		public static final int ebpay_cvv2_tip = 2131100683;
		public static final int ebpay_cvv2_tip_title = 2131100681;
		public static final int ebpay_date_tip = 2131100685;
		public static final int ebpay_date_tip_title = 2131100682;
		public static final int ebpay_digits = 2131100557;
		public static final int ebpay_discount_yuan = 2131100737;
		public static final int ebpay_error_cer = 2131100579;
		public static final int ebpay_error_cer_ = 2131100580;
		public static final int ebpay_error_cvv = 2131100575;
		public static final int ebpay_error_date = 2131100573;
		public static final int ebpay_error_id = 2131100577;
		public static final int ebpay_error_name = 2131100576;
		public static final int ebpay_error_phone = 2131100578;
		public static final int ebpay_exit = 2131100551;
		public static final int ebpay_exit_pay = 2131100686;
		public static final int ebpay_fill_info = 2131100690;
		public static final int ebpay_final_price = 2131100738;
		public static final int ebpay_finish_pay = 2131100703;
		public static final int ebpay_format_date = 2131100574;
		public static final int ebpay_get_sms_code = 2131100567;
		public static final int ebpay_get_sms_error = 2131100613;
		public static final int ebpay_get_userinfo_error = 2131100564;
		public static final int ebpay_help_phone_no = 2131100674;
		public static final int ebpay_hint_last4num = 2131100661;
		public static final int ebpay_id_card = 2131100602;
		public static final int ebpay_id_cardholder_id_cardnum = 2131100603;
		public static final int ebpay_img = 2131100556;
		public static final int ebpay_input_mobile_pwd = 2131100707;
		public static final int ebpay_input_sms_code = 2131100568;
		public static final int ebpay_input_sms_vcode = 2131100708;
		public static final int ebpay_inter_error = 2131100621;
		public static final int ebpay_invalid_face_value = 2131100626;
		public static final int ebpay_know = 2131100649;
		public static final int ebpay_last_nums = 2131100565;
		public static final int ebpay_loading = 2131100730;
		public static final int ebpay_login = 2131100651;
		public static final int ebpay_logout = 2131100553;
		public static final int ebpay_mobile_tip = 2131100684;
		public static final int ebpay_modified_pwd = 2131100720;
		public static final int ebpay_modify_success = 2131100691;
		public static final int ebpay_money_not_enough = 2131100631;
		public static final int ebpay_name = 2131100601;
		public static final int ebpay_no_card_pay_tip1 = 2131100641;
		public static final int ebpay_no_card_pay_tip2 = 2131100642;
		public static final int ebpay_no_card_pay_tip3 = 2131100643;
		public static final int ebpay_no_network = 2131100554;
		public static final int ebpay_no_pwd_complete_tip = 2131100689;
		public static final int ebpay_nopass_desc = 2131100745;
		public static final int ebpay_nopass_title = 2131100747;
		public static final int ebpay_not_exit = 2131100552;
		public static final int ebpay_not_login = 2131100566;
		public static final int ebpay_not_receive_sms = 2131100680;
		public static final int ebpay_not_support = 2131100632;
		public static final int ebpay_one_key_pay_amount = 2131100748;
		public static final int ebpay_only_complete_top_left_tip = 2131100676;
		public static final int ebpay_operation_tip = 2131100692;
		public static final int ebpay_operation_tip_baidu_service_phonenum = 2131100694;
		public static final int ebpay_operation_tip_bank_service_phonenum = 2131100693;
		public static final int ebpay_order_confirm = 2131100733;
		public static final int ebpay_order_no = 2131100735;
		public static final int ebpay_overdue_tip = 2131100740;
		public static final int ebpay_pass_empty = 2131100628;
		public static final int ebpay_pass_error = 2131100630;
		public static final int ebpay_pass_locked_tip = 2131100710;
		public static final int ebpay_passport_loading = 2131100637;
		public static final int ebpay_passport_logining = 2131100638;
		public static final int ebpay_passport_reging = 2131100639;
		public static final int ebpay_pay_error = 2131100662;
		public static final int ebpay_pay_error_huafei = 2131100663;
		public static final int ebpay_pay_error_zhuanzhuang = 2131100664;
		public static final int ebpay_pay_fail = 2131100701;
		public static final int ebpay_pay_mode_credit = 2131100544;
		public static final int ebpay_pay_mode_debit = 2131100545;
		public static final int ebpay_pay_next = 2131100611;
		public static final int ebpay_pay_success = 2131100697;
		public static final int ebpay_paying = 2131100562;
		public static final int ebpay_paying_2 = 2131100718;
		public static final int ebpay_payresult_baizhuanfen = 2131100585;
		public static final int ebpay_payresult_huifei = 2131100582;
		public static final int ebpay_payresult_transfer = 2131100584;
		public static final int ebpay_payresult_withdraw = 2131100583;
		public static final int ebpay_paytype_no_support = 2131100640;
		public static final int ebpay_phone_no_verification = 2131100607;
		public static final int ebpay_protocol = 2131100609;
		public static final int ebpay_pwd_changed = 2131100671;
		public static final int ebpay_pwd_check_tip = 2131100666;
		public static final int ebpay_pwd_check_tip2 = 2131100667;
		public static final int ebpay_pwd_confim_tip = 2131100668;
		public static final int ebpay_pwd_done = 2131100669;
		public static final int ebpay_pwd_forget = 2131100672;
		public static final int ebpay_pwd_forget_success = 2131100673;
		public static final int ebpay_pwd_old_error = 2131100670;
		public static final int ebpay_pwd_set_tip = 2131100665;
		public static final int ebpay_query_order_fail = 2131100633;
		public static final int ebpay_query_pwd_fail = 2131100634;
		public static final int ebpay_querying_bank_list = 2131100635;
		public static final int ebpay_reg = 2131100650;
		public static final int ebpay_reget_debits = 2131100647;
		public static final int ebpay_req_fail = 2131100558;
		public static final int ebpay_resend = 2131100569;
		public static final int ebpay_resend_lable = 2131100570;
		public static final int ebpay_resolve_error = 2131100555;
		public static final int ebpay_retry = 2131100550;
		public static final int ebpay_safe_encrypt = 2131100614;
		public static final int ebpay_safe_handle = 2131100616;
		public static final int ebpay_select_other = 2131100612;
		public static final int ebpay_select_otherpaytype = 2131100744;
		public static final int ebpay_select_pay_card = 2131100543;
		public static final int ebpay_send_fail = 2131100572;
		public static final int ebpay_set_phone_paycode = 2131100705;
		public static final int ebpay_set_pwd_success = 2131100721;
		public static final int ebpay_setnopass_tip = 2131100746;
		public static final int ebpay_setting = 2131100563;
		public static final int ebpay_sms_code_sent = 2131100678;
		public static final int ebpay_sms_sent = 2131100571;
		public static final int ebpay_sms_verify = 2131100706;
		public static final int ebpay_sp_name = 2131100734;
		public static final int ebpay_still_to_pay = 2131100729;
		public static final int ebpay_sub_title_find_pwd = 2131100659;
		public static final int ebpay_sub_title_my_card = 2131100660;
		public static final int ebpay_submit_pay = 2131100610;
		public static final int ebpay_support_banks = 2131100644;
		public static final int ebpay_supported_cards = 2131100722;
		public static final int ebpay_supported_credits = 2131100645;
		public static final int ebpay_supported_credits_detail = 2131100646;
		public static final int ebpay_tip = 2131100559;
		public static final int ebpay_tip_balance_charge = 2131100592;
		public static final int ebpay_tip_compl = 2131100593;
		public static final int ebpay_tip_complete = 2131100687;
		public static final int ebpay_tip_find_pwd = 2131100594;
		public static final int ebpay_tip_zhuanzhuang = 2131100591;
		public static final int ebpay_title_complete_info = 2131100657;
		public static final int ebpay_title_find_pwd = 2131100656;
		public static final int ebpay_title_set_pwd = 2131100658;
		public static final int ebpay_to_logout = 2131100742;
		public static final int ebpay_to_pay = 2131100739;
		public static final int ebpay_tobe_active_set_pwd_tips = 2131100695;
		public static final int ebpay_tobe_active_set_pwd_tips2 = 2131100696;
		public static final int ebpay_true_name = 2131100600;
		public static final int ebpay_unbindCard = 2131100620;
		public static final int ebpay_use_balance_pay = 2131100654;
		public static final int ebpay_use_new_bankcard = 2131100547;
		public static final int ebpay_use_new_card = 2131100617;
		public static final int ebpay_valid_code_sent = 2131100675;
		public static final int ebpay_valid_date = 2131100597;
		public static final int ebpay_valid_mobile = 2131100677;
		public static final int ebpay_verify_pass = 2131100732;
		public static final int ebpay_wallet_banlance = 2131100652;
		public static final int ebpay_wallet_banlance_tip = 2131100655;
		public static final int ebpay_wallet_continue_pay = 2131100653;
		public static final int ebpay_whole_price_fen = 2131100625;
		public static final int ebpay_whole_price_jiao = 2131100624;
		public static final int ebpay_whole_price_yuan = 2131100623;
		public static final int ebpay_withdraw_beyond_amount = 2131100726;
		public static final int ebpay_withdraw_failed = 2131100702;
		public static final int ebpay_withdraw_success = 2131100698;
		public static final int ebpay_withdraw_success_tips = 2131100699;
		public static final int ebpay_write_name = 2131100619;
		public static final int ebpay_year_month = 2131100598;
		public static final int ebpay_yuan = 2131100736;
		public static final int ebpay_zhuanzhuang = 2131100715;
		public static final int ebpya_password_wrong = 2131100581;
		public static final int email_error = 2131100510;
		public static final int email_phone_null = 2131100518;
		public static final int email_used = 2131100511;
		public static final int exp = 2131101395;
		public static final int expend = 2131101393;
		public static final int failed = 2131101389;
		public static final int farmland = 2131101398;
		public static final int female = 2131101411;
		public static final int fight = 2131101463;
		public static final int find_new_version_prompt_update_check = 2131100467;
		public static final int force_version_prompt_update_check = 2131100473;
		public static final int funds = 2131101397;
		public static final int gain = 2131101392;
		public static final int generation_prompt = 2131101190;
		public static final int get_code = 2131101447;
		public static final int get_tn_fail = 2131101520;
		public static final int horse = 2131101440;
		public static final int hour = 2131101419;
		public static final int input_tn_title = 2131101517;
		public static final int invite_bind_tip = 2131101198;
		public static final int load_failed = 2131101378;
		public static final int loading = 2131101377;
		public static final int login = 2131101375;
		public static final int login_failed = 2131101376;
		public static final int male = 2131101410;
		public static final int memory = 2131101401;
		public static final int minute = 2131101420;
		public static final int money = 2131101394;
		public static final int monkey = 2131101442;
		public static final int month = 2131101417;
		public static final int month_skypay = 2131101468;
		public static final int mouse = 2131101434;
		public static final int myself = 2131101391;
		public static final int net_problem_check_failed_update_check = 2131100474;
		public static final int network_anomalies = 2131101383;
		public static final int network_anomalies_1 = 2131101384;
		public static final int network_anomalies_2 = 2131101385;
		public static final int new_version_check_failed_prompt_update_check = 2131100472;
        public static final int tieba_success = 2131100777;
        public static final int tieba_sync_mark_fail = 2131101113;
        public static final int tieba_sync_mark_fail_con = 2131101114;
        public static final int tieba_syncing = 2131100836;
        public static final int tieba_system_no_service = 2131101079;
        public static final int tieba_tag = 2131101183;
        public static final int tieba_tag_is_null = 2131101117;
        public static final int tieba_tag_name = 2131101115;
        public static final int tieba_tag_suggect = 2131101149;
        public static final int tieba_tag_suggect_no_tag = 2131101150;
        public static final int tieba_take_photo = 2131100848;
        public static final int tieba_text_no_search_record = 2131100795;
        public static final int tieba_text_no_suggest = 2131100796;
        public static final int tieba_text_page = 2131101015;
        public static final int tieba_text_post = 2131101068;
        public static final int tieba_tieba_client = 2131100935;
        public static final int tieba_title = 2131101056;
        public static final int tieba_title_login = 2131100810;
        public static final int tieba_title_vcode = 2131100800;
        public static final int tieba_too_many_face = 2131100933;
        public static final int tieba_tow_minute = 2131100916;
        public static final int tieba_unfold_like_forum = 2131101147;
        public static final int tieba_update_client = 2131100874;
        public static final int tieba_update_new_ver = 2131100926;
        public static final int tieba_upload = 2131101094;
        public static final int tieba_upload_head = 2131101084;
        public static final int tieba_upload_head_ok = 2131101085;
        public static final int tieba_upload_image_quality = 2131100894;
        public static final int tieba_use_full_version = 2131101165;
        public static final int tieba_user = 2131100942;
        public static final int tieba_user_name = 2131101178;
        public static final int tieba_user_name_rule = 2131100952;
        public static final int tieba_user_psw_rule = 2131100953;
        public static final int tieba_user_server_agreement = 2131100950;
        public static final int tieba_user_with_colon = 2131101029;

        public static final int tieba_vcode_change_image = 2131100868;
        public static final int tieba_vcode_refresh = 2131100801;
        public static final int tieba_video = 2131100869;
        public static final int tieba_view = 2131100759;
        public static final int tieba_view_host = 2131100760;
        public static final int tieba_view_image_quality_close_menu = 2131100960;
        public static final int tieba_view_image_quality_high_menu = 2131100958;
        public static final int tieba_view_image_quality_low_menu = 2131100959;
        public static final int tieba_view_pb = 2131100818;
        public static final int tieba_view_post = 2131100817;
        public static final int tieba_view_reverse = 2131100761;

        public static final int website = 2131101196;
        public static final int tn_pay = 2131101516;
        public static final int unkown = 2131101379;
        public static final int unkown_error = 2131101380;
        public static final int update_apk_size_prompt_update_check = 2131100468;
        public static final int update_error_msg = 2131101202;
        public static final int update_must_be = 2131100469;
        public static final int verifi_error_msg = 2131101205;
        public static final int verifi_msg = 2131101204;
        public static final int version = 2131101399;
        public static final int verifycode_useless = 2131100516;

        public static final int tieba_thread = 2131100820;
        public static final int tieba_three_point = 2131101047;
    
        public static final int tieba_too_much_tags = 2131101120;

        public static final int tieba_want_login = 2131101037;
        public static final int tieba_web_view_corrupted = 2131101151;
        public static final int tieba_woman = 2131100886;
        public static final int tieba_write_title_hint = 2131100842;
        public static final int tieba_your_location = 2131101100;
        public static final int tiger = 2131101436;
        public static final int update_dialog_cancel_update_check = 2131100471;
        public static final int update_dialog_ok_update_check = 2131100470;
        public static final int update_dialog_titile_update_check = 2131100466;


        public static final int troop = 2131101449;
        public static final int troop_atk = 2131101456;
        public static final int troop_block = 2131101458;
        public static final int troop_capacity = 2131101461;
        public static final int troop_crit = 2131101460;
        public static final int troop_def = 2131101457;
        public static final int troop_dex = 2131101459;
        public static final int troop_food = 2131101452;
        public static final int troop_food_consume = 2131101453;
        public static final int troop_hit = 2131101455;
        public static final int troop_hp = 2131101450;
        public static final int troop_range = 2131101451;
        public static final int troop_speed = 2131101454;
        public static final int troop_type = 2131101448;
        public static final int year = 2131101416;
        public static final int week_skypay = 2131101467;
        public static final int please_wait = 0x7f060757;
        public static final int query = 0x7f060758;
        public static final int str_msg = 0x7f060759;
        public static final int menu_main = 2131103616;
        public static final int menu_arena = 2131103617;
        public static final int menu_army = 2131103618;
        public static final int menu_shop = 2131103619;
        public static final int menu_friends = 2131103620;
        public static final int menu_guild = 2131103621;
        public static final int menu_rank = 2131103622;
        public static final int menu_more = 2131103623;
        public static final int fief_refresh = 2131103624;
        public static final int fief_reinforce = 2131103625;
        public static final int fief_search = 2131103626;
        public static final int fief_log = 2131103627;
        public static final int fief_home = 2131103628;
        public static final int fief_charge = 2131103629;
        public static final int fief_events = 2131103630;
        public static final int fief_web = 2131103631;
        public static final int fief_gift = 2131103632;
        public static final int fief_novice_help = 2131103633;
        public static final int fief_protected = 2131103634;
        public static final int GuildShopAdapter_sold = 2131103642;
        public static final int hero_bar_exp = 2131103664;
        public static final int hero_bar_stamina = 2131103665;
        public static final int reborn_rate = 2131103666;
        public static final int reborn_cost = 2131103667;
        public static final int inherit_item_slot = 2131103668;
    }
    public static final class style {
        public static final int AppTheme = 2131296265;
        public static final int CustomTabPageIndicator = 2131296280;
        public static final int CustomTabPageIndicator_Text = 2131296281;
        public static final int CustomizedWindowTitleBg = 2131296312;
        public static final int DK_Theme_NoBackGround = 2131296271;
        public static final int DK_Theme_NoBackGround_NoAnimation = 2131296275;
        public static final int EbpayActivityAnim = 2131296291;
        public static final int EbpayActivityAnim2 = 2131296292;
        public static final int EbpayCheckBox = 2131296299;
        public static final int EbpayPromptDialog = 2131296297;
        public static final int EbpayThemeActivit = 2131296294;
        public static final int EbpayThemeActivitTranslucent = 2131296295;
        public static final int EbpayThemeActivityBase = 2131296293;
        public static final int EbpayThemeActivityWelcome = 2131296296;
        public static final int EditCommonStyle = 2131296298;
        public static final int PopupAnimation = 2131296343;
        public static final int StyledIndicators = 2131296279;
		public static final int Switch = 2131296289;
		public static final int TextAppearance_TabPageIndicator = 2131296287;
		public static final int Theme_NoBackground = 2131296358;
		public static final int Theme_PageIndicatorDefaults = 2131296284;
		public static final int Theme_TransparentBgDialog = 2131296270;
		public static final int UpdateStyle = 2131296317;
		public static final int Widget = 2131296285;
		public static final int Widget_IconPageIndicator = 2131296288;
		public static final int Widget_TabPageIndicator = 2131296286;
		public static final int act_desc_11 = 2131296386;
		public static final int act_desc_13 = 2131296387;
		public static final int ad_dialog_style = 2131296282;
		public static final int arena_top_left = 2131296401;
		public static final int arena_top_right = 2131296403;
		public static final int auto_skin_list = 2131296300;
        public static final int back_button_normal = 2131296344;
        public static final int battle_field_skill_bg = 2131296373;
        public static final int battle_l = 2131296369;
        public static final int battle_r = 2131296370;
        public static final int bdp_SapiTheme = 2131296256;
        public static final int bdp_dialog_style = 2131296257;
        public static final int bdp_dialog_style_fullscreen = 2131296258;
        public static final int bdp_dialog_style_fullscreen_no_dim = 2131296260;
        public static final int bdp_loading_dialog_style = 2131296262;
        public static final int bdp_pay_result_dialog_style = 2131296261;
        public static final int bdp_paycenter_payment_button_style = 2131296264;
        public static final int bdp_paycenter_payment_scrollview_style = 2131296263;
        public static final int bdp_style_transparent = 2131296259;
        public static final int big_image_dialog = 2131296320;
        public static final int big_image_dialog_anim = 2131296321;
        public static final int black_small = 2131296360;
        public static final int building_requirement_13 = 2131296415;
        public static final int button_comm = 2131296305;
        public static final int campaign_arrow = 2131296392;
        public static final int campaign_best_score = 2131296398;
        public static final int campaign_desc = 2131296393;
        public static final int campaign_detail_bg = 2131296394;
        public static final int campaign_detail_desc = 2131296395;
        public static final int campaign_detail_line = 2131296396;
        public static final int campaign_detail_margin = 2131296397;
        public static final int campaign_fight = 2131296391;
        public static final int campaign_spoil_icon = 2131296399;
		public static final int center_txt = 2131296418;
        public static final int center_v = 2131296382;
        public static final int comm_controls = 2131296303;
        public static final int common_alert_dialog = 2131296319;
        public static final int common_fief_bg = 2131296385;
        public static final int common_icon_bg = 2131296383;
        public static final int common_icon_bottom = 2131296384;
        public static final int common_image_btn_style = 2131296340;
        public static final int common_left = 2131296496;
        public static final int common_right = 2131296497;
        public static final int common_window = 2131296363;
        public static final int content_title = 2131296498;
        public static final int custom_animate = 2131296315;
        public static final int custom_dialog_btn = 2131296413;
        public static final int custom_dialog_desc_15 = 2131296412;
        public static final int custom_dialog_edit = 2131296416;
        public static final int custom_dialog_item_bg = 2131296377;
        public static final int custom_dialog_title_15 = 2131296411;
        public static final int dark_brown = 2131296353;
        public static final int dialog = 2131296362;
        public static final int dk_style_user_center_recordlist = 2131296276;
        public static final int dk_style_user_center_recordlist_large = 2131296277;
        public static final int dk_style_user_edittext = 2131296278;
        public static final int draw_dialog_style = 2131296274;
        public static final int error_msg = 2131296349;
        public static final int fief_msg_line = 2131296499;
        public static final int fief_res_bg = 2131296495;
        public static final int fief_scale_txt = 2131296417;
        public static final int frs_pb_bottom_bar = 2131296302;
        public static final int fullscreen_dialog = 2131296283;
        public static final int common_list_bg = 2131296378;
        public static final int common_list = 2131296379;
        public static final int glass = 2131296361;
        public static final int gamble_13_bold_text = 2131296365;
        public static final int gamble_13_pink = 2131296366;
        public static final int gamble_count = 2131296367;
		public static final int common_list_no_anim = 2131296381;
	    public static final int search_dialog = 2131296316;
	    public static final int input_username_dialog = 2131296318;
        public static final int invisible_style = 2131296371;
        public static final int item_bg = 2131296376;
        public static final int k7_color10_11 = 2131296480;
        public static final int k7_color10_13 = 2131296481;
        public static final int k7_color10_15 = 2131296482;
        public static final int k7_color11_11 = 2131296483;
        public static final int k7_color11_13 = 2131296484;
        public static final int k7_color11_17 = 2131296485;
        public static final int k7_color12_11 = 2131296487;
        public static final int k7_color12_12 = 2131296488;
        public static final int k7_color12_13 = 2131296489;
        public static final int k7_color12_14 = 2131296490;
        public static final int k7_color12_15 = 2131296491;
        public static final int k7_color13_11 = 2131296493;
        public static final int k7_color13_13 = 2131296492;
        public static final int fill_parent = 2131296348;
        public static final int fill_v = 2131296388;
        public static final int k7_color14_13 = 2131296494;
        public static final int k7_color15_10 = 2131296504;
        public static final int k7_color15_11 = 2131296505;
        public static final int k7_color15_12 = 2131296506;
        public static final int k7_color15_13 = 2131296507;
        public static final int k7_color16_11 = 2131296508;
        public static final int k7_color16_13 = 2131296509;
        public static final int k7_color17_11 = 2131296510;
        public static final int k7_color17_13 = 2131296511;
        public static final int k7_color18_10 = 2131296512;
        public static final int k7_color19_10 = 2131296513;
        public static final int k7_color19_11 = 2131296514;
		public static final int k7_color19_12 = 2131296515;
        public static final int k7_color19_13 = 2131296516;
        public static final int k7_color1_10 = 2131296426;
        public static final int k7_color1_11 = 2131296425;
        public static final int k7_color1_12 = 2131296424;
        public static final int k7_color1_13 = 2131296419;
        public static final int k7_color1_14 = 2131296421;
        public static final int k7_color1_15 = 2131296420;
        public static final int k7_color1_17 = 2131296422;
        public static final int k7_color1_19 = 2131296423;
        public static final int k7_color1_9 = 2131296522;
        public static final int k7_color20_13 = 2131296517;
        public static final int k7_color20_15 = 2131296518;
        public static final int k7_color21_11 = 2131296519;
        public static final int k7_color21_13 = 2131296520;
        public static final int k7_color22_13 = 2131296521;
        public static final int k7_color2_10 = 2131296427;
        public static final int k7_color2_11 = 2131296428;
        public static final int k7_color2_12 = 2131296429;
        public static final int k7_color2_13 = 2131296430;
        public static final int k7_color2_14 = 2131296431;
        public static final int k7_color2_15 = 2131296432;
        public static final int k7_color2_17 = 2131296433;
        public static final int k7_color2_30 = 2131296434;
        public static final int k7_color3_10 = 2131296436;
        public static final int k7_color3_11 = 2131296437;
        public static final int k7_color3_12 = 2131296438;
        public static final int k7_color3_13 = 2131296439;
        public static final int k7_color3_14 = 2131296440;
        public static final int k7_color3_15 = 2131296441;
        public static final int k7_color3_17 = 2131296442;
        public static final int k7_color3_18 = 2131296443;
        public static final int k7_color3_9 = 2131296435;
        public static final int k7_color4_11 = 2131296444;
        public static final int k7_color4_12 = 2131296445;
        public static final int k7_color4_13 = 2131296446;
		public static final int k7_color4_14 = 2131296447;
        public static final int k7_color4_15 = 2131296448;
        public static final int k7_color4_17 = 2131296449;
        public static final int k7_color4_18 = 2131296450;
        public static final int k7_color4_21 = 2131296451;
        public static final int k7_color5_10 = 2131296452;
        public static final int k7_color5_11 = 2131296453;
        public static final int k7_color5_12 = 2131296454;
        public static final int k7_color5_13 = 2131296455;
        public static final int k7_color5_15 = 2131296456;
        public static final int k7_color6_10 = 2131296458;
        public static final int k7_color6_11 = 2131296459;
        public static final int k7_color6_12 = 2131296460;
        public static final int k7_color6_13 = 2131296461;
        public static final int k7_color6_14 = 2131296462;
        public static final int k7_color6_15 = 2131296463;
		public static final int k7_color6_18 = 2131296464;
        public static final int k7_color6_9 = 2131296457;
        public static final int k7_color7_10 = 2131296465;
		public static final int k7_color7_11 = 2131296466;
		public static final int k7_color7_12 = 2131296467;
		public static final int k7_color7_13 = 2131296468;
		public static final int k7_color7_15 = 2131296469;
		public static final int k7_color7_19 = 2131296470;
		public static final int k7_color8_11 = 2131296471;
		public static final int k7_color8_12 = 2131296472;
		public static final int k7_color8_13 = 2131296473;
		public static final int k7_color8_15 = 2131296474;
        public static final int k7_color8_17 = 2131296475;
        public static final int k7_color9_11 = 2131296476;
        public static final int k7_color9_12 = 2131296477;
        public static final int k7_color9_13 = 2131296478;
        public static final int k7_color9_15 = 2131296479;
        public static final int list_2 = 2131296359;
        public static final int list_expand = 2131296380;
	    public static final int listloadingStyle = 2131296357;
        public static final int main_tab_bottom = 2131296301;
        public static final int main_tab_bottom_port = 2131296345;
        public static final int medium_campaign_fight = 2131296390;
        public static final int menu_button = 2131296500;
        public static final int myDialogTheme = 2131296266;
        public static final int mytheme = 2131296341;
        public static final int payment_button_style = 2131296268;
        public static final int payment_dialog_style = 2131296272;
        public static final int payment_dialog_style_new = 2131296273;
        public static final int payment_scrollview_style = 2131296269;
        public static final int personal_big_button = 2131296323;
        public static final int personal_big_button_icon = 2131296324;
        public static final int personal_big_button_panel = 2131296322;
        public static final int personal_big_button_text = 2131296325;
        public static final int personal_big_button_text_number = 2131296326;
        public static final int recharge_edit_text = 2131296502;
        public static final int recharge_text = 2131296503;
        public static final int recharge_title = 2131296501;
        public static final int red_13 = 2131296372;
        public static final int setoff_item_bg = 2131296410;
        public static final int setoff_troop_11 = 2131296406;
        public static final int setoff_troop_13 = 2131296407;
        public static final int setoff_troop_15 = 2131296408;
        public static final int setoff_troop_9 = 2131296405;
        public static final int setoff_troop_top = 2131296409;
        public static final int setting_bg_arrow = 2131296339;
        public static final int setting_bg_layout = 2131296336;
        public static final int setting_bg_text = 2131296337;
        public static final int setting_bg_text_invalid = 2131296338;
        public static final int sidebar_content = 2131296332;
        public static final int sidebar_content_1 = 2131296335;
        public static final int sidebar_radiobtn = 2131296330;
        public static final int sidebar_radiobtn_1 = 2131296333;
        public static final int sidebar_title = 2131296331;
        public static final int sidebar_title_1 = 2131296334;
        public static final int skill_buf = 2131296374;
        public static final int small_campaign_fight = 2131296389;
        public static final int sub_pb_anim = 2131296329;
        public static final int switchTextAppearance = 2131296290;
        public static final int tabbar_top_style = 2131296267;
	    public static final int tieba_app = 2131296314;
	    public static final int title = 2131296313;
        public static final int title_3_info = 2131296309;
        public static final int title_back_info = 2131296308;
        public static final int title_comm = 2131296304;
        public static final int title_info = 2131296306;
        public static final int title_info_shadow = 2131296307;
        public static final int title_margin = 2131296310;
        public static final int transparent = 2131296342;
        public static final int text_13_red = 2131296350;
        public static final int text_13_red_bold = 2131296351;
		public static final int text_15_darkbrown = 2131296346;
        public static final int text_15_red = 2131296352;
        public static final int text_brown = 2131296354;
        public static final int text_info = 2131296311;
        public static final int text_orange_small = 2131296355;
		public static final int text_red = 2131296356;
        public static final int text_shadow_style = 2131296327;
        public static final int text_shadow_style_1 = 2131296328;
		public static final int text_white_17 = 2131296486;
        public static final int w_fill_h_wrap = 2131296404;
        public static final int war_info_btn = 2131296414;
        public static final int war_info_top_left = 2131296400;
        public static final int war_info_top_right = 2131296402;
        public static final int white_13_text = 2131296364;
        public static final int white_15_bold = 2131296368;
        public static final int window_bg = 2131296375;
		public static final int wrap_content = 2131296347;
    }
    public static final class styleable {

        public static final int AdpPullToRefreshScrollView_adpFooterDurationTime = 5;
        public static final int AdpPullToRefreshScrollView_adpFooterNeedRefreshDelta = 2;
        public static final int AdpPullToRefreshScrollView_adpHeaderDurationTime = 4;
        public static final int AdpPullToRefreshScrollView_adpHeaderHeight = 3;
        public static final int AdpPullToRefreshScrollView_adpHeaderNeedRefreshDelta = 1;
        public static final int AdpPullToRefreshScrollView_adpMode = 0;
        public static final int DKFlowLayout_LayoutParams_layout_horizontalSpacing = 1;
        public static final int DKFlowLayout_LayoutParams_layout_newLine = 0;
        public static final int DKFlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static final int DKFlowLayout_debugDraw = 3;
        public static final int DKFlowLayout_horizontalSpacing = 0;
        public static final int DKFlowLayout_orientation = 2;
        public static final int DKFlowLayout_verticalSpacing = 1;
        public static final int IndicatorView_autoHide = 3;
        public static final int IndicatorView_count = 4;
        public static final int IndicatorView_drawable = 1;
        public static final int IndicatorView_selector = 2;
        public static final int IndicatorView_spacing = 0;
        public static final int RefresherView_direction = 0;
		public static final int RefresherView_empty_view = 5;
        public static final int RefresherView_max_height = 1;
		public static final int RefresherView_refresher_content = 4;
		public static final int RefresherView_refresher_head = 3;
		public static final int RefresherView_threshold_height = 2;
		public static final int Switch_Style_switchStyle = 0;
		public static final int Switch_switchMinWidth = 6;
        public static final int Switch_switchPadding = 7;
        public static final int Switch_switchTextAppearance = 5;
        public static final int Switch_textOff = 3;
        public static final int Switch_textOn = 2;
		public static final int Switch_thumb = 0;
        public static final int Switch_thumbTextPadding = 4;
        public static final int Switch_track = 1;
		public static final int TbRichTextView_defaultImage = 8;
        public static final int TbRichTextView_faceHeight = 10;
        public static final int TbRichTextView_faceWidth = 9;
        public static final int TbRichTextView_lineSpacing = 5;
        public static final int TbRichTextView_linkColor = 4;
        public static final int TbRichTextView_maxImageHeight = 7;
        public static final int TbRichTextView_maxImageWidth = 6;
        public static final int TbRichTextView_segmentMargin = 0;
        public static final int TbRichTextView_textColor = 3;
        public static final int TbRichTextView_textPadding = 1;
        public static final int TbRichTextView_textSize = 2;
        public static final int TbRichTextView_videoImage = 11;
        public static final int TextAppearance_textAllCaps = 5;
        public static final int TextAppearance_textColorHighlight = 2;
        public static final int TextAppearance_textColorHint = 3;
        public static final int TextAppearance_textColorLink = 4;
        public static final int TextAppearance_textStyle = 0;
        public static final int TextAppearance_typeface = 1;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;

        public static final int[] AdpPullToRefreshScrollView = { 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };
        public static final int[] DKFlowLayout = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        public static final int[] DKFlowLayout_LayoutParams = { 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int[] IndicatorView = { 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038 };
        public static final int[] RefresherView = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033 };
        public static final int[] Switch = { 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
        public static final int[] Switch_Style = { 0x7f01000d };
        public static final int[] TbRichTextView = { 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };
        public static final int[] TextAppearance = { 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };
        public static final int[] TextWithLine = new int[0];
        public static final int[] ViewPagerIndicator = { 0x7f010007, 0x7f010008 };
    }
}
