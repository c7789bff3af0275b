package com.branelia.kingdoms.resources;

public final class R {
 public static final class id {
  public static final int id = 2131362175;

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
 }

}
