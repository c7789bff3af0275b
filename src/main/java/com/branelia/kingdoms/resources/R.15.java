package com.branelia.kingdoms.resources;

public final class R {
	public static final class string {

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

	}
}
