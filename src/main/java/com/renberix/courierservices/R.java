package com.renberix.courierservices;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int country_codes=0x7f060000;
    }
    public static final class attr {
        public static final int mapType = 0x7f010000;
        public static final int cameraBearing = 0x7f010001;
        public static final int cameraTargetLat = 0x7f010002;
        public static final int cameraTargetLng = 0x7f010003;
        public static final int cameraTilt = 0x7f010004;
        public static final int cameraZoom = 0x7f010005;
        public static final int uiCompass = 0x7f010006;
        public static final int uiRotateGestures = 0x7f010007;
        public static final int uiScrollGestures = 0x7f010008;
        public static final int uiTiltGestures = 0x7f010009;
        public static final int uiZoomControls = 0x7f01000a;
        public static final int uiZoomGestures = 0x7f01000b;
        public static final int useViewLifecycle = 0x7f01000c;
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class color {
        public static final int contents_text=0x7f070000;
        public static final int encode_view=0x7f070001;
        public static final int help_button_view=0x7f070002;
        public static final int help_view=0x7f070003;
        public static final int possible_result_points=0x7f070004;
        public static final int result_image_border=0x7f070005;
        public static final int result_minor_text=0x7f070006;
        public static final int result_points=0x7f070007;
        public static final int result_text=0x7f070008;
        public static final int result_view=0x7f070009;
        public static final int sbc_header_text=0x7f07000a;
        public static final int sbc_header_view=0x7f07000b;
        public static final int sbc_layout_view=0x7f07000d;
        public static final int sbc_list_item=0x7f07000c;
        public static final int sbc_page_number_text=0x7f07000e;
        public static final int sbc_snippet_text=0x7f07000f;
        public static final int share_text=0x7f070010;
        public static final int status_text=0x7f070011;
        public static final int transparent=0x7f070012;
        public static final int viewfinder_frame=0x7f070013;
        public static final int viewfinder_laser=0x7f070014;
        public static final int viewfinder_mask=0x7f070015;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int background1=0x7f020001;
        public static final int bg3=0x7f020002;
        public static final int box=0x7f020003;
        public static final int btn_crop_operator=0x7f020004;
        public static final int btn_crop_pressed=0x7f020005;
        public static final int button2=0x7f020006;
        public static final int camera=0x7f020007;
        public static final int camera_crop_height=0x7f020008;
        public static final int camera_crop_width=0x7f020009;
        public static final int car=0x7f02000a;
        public static final int checkbox=0x7f02000b;
        public static final int checked=0x7f02000c;
        public static final int crime_rape=0x7f02000d;
        public static final int dot_green=0x7f02000e;
        public static final int dot_white=0x7f02000f;
        public static final int edittext=0x7f020010;
        public static final int error=0x7f020011;
        public static final int fire=0x7f020012;
        public static final int home=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int ic_rotate_left=0x7f020015;
        public static final int ic_rotate_right=0x7f020016;
        public static final int indicator_autocrop=0x7f020017;
        public static final int info=0x7f020018;
        public static final int kite1=0x7f020019;
        public static final int landmark=0x7f02001a;
        public static final int launcher_icon=0x7f02001b;
        public static final int list1=0x7f02001c;
        public static final int loginbutton1=0x7f02001d;
        public static final int logo=0x7f02001e;
        public static final int mike=0x7f02001f;
        public static final int more=0x7f020020;
        public static final int other=0x7f020021;
        public static final int person=0x7f020022;
        public static final int posion=0x7f020023;
        public static final int powerimage=0x7f020024;
        public static final int powredby=0x7f020025;
        public static final int radio=0x7f020026;
        public static final int regback=0x7f020027;
        public static final int reload=0x7f020028;
        public static final int selector_crop_button=0x7f020029;
        public static final int separator=0x7f02002a;
        public static final int sg=0x7f02002b;
        public static final int share_via_barcode=0x7f02002c;
        public static final int shopper_icon=0x7f02002d;
        public static final int softlogoweb2=0x7f02002e;
        public static final int softlogowebimage=0x7f02002f;
        public static final int softnewimage=0x7f020030;
        public static final int renberix=0x7f020031;
        public static final int softpalimage=0x7f020032;
        public static final int softpallogo1=0x7f020033;
        public static final int softpalpower=0x7f020034;
        public static final int softpalpowernew=0x7f020035;
        public static final int spinnerback=0x7f020036;
        public static final int squre_plus=0x7f020037;
        public static final int topbar=0x7f020038;
        public static final int tpclogo=0x7f020039;
        public static final int tpcnewlogo=0x7f02003a;
        public static final int txtfld=0x7f02003b;
        public static final int uncheked=0x7f02003c;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f0800a8;
        public static final int StnCode=0x7f080090;
        public static final int TPCTitle=0x7f08008c;
        public static final int about=0x7f0800af;
        public static final int absentRadio=0x7f080014;
        public static final int absentSpin=0x7f080015;
        public static final int action_settings=0x7f0800aa;
        public static final int address=0x7f08008a;
        public static final int address_booking=0x7f08002b;
        public static final int auto_focus=0x7f080000;
        public static final int back_button=0x7f080086;
        public static final int barcode_image_view=0x7f080044;
        public static final int bookingDataSync=0x7f0800ab;
        public static final int booking_module=0x7f080093;
        public static final int bookmark_title=0x7f080035;
        public static final int bookmark_url=0x7f080036;
        public static final int btnAttendance=0x7f080091;
        public static final int bulk_delivery_modulue=0x7f080098;
        public static final int carrier_booking=0x7f080022;
        public static final int check=0x7f080038;
        public static final int clearButton=0x7f0800a6;
        public static final int companyName=0x7f080011;
        public static final int consigneeAddrerss_dtc=0x7f08006f;
        public static final int consignee_dtc=0x7f08006c;
        public static final int consigner_booking=0x7f080029;
        public static final int consignmentNo_dtc=0x7f08006b;
        public static final int consignment_no_booking=0x7f080028;
        public static final int consignment_no_pendingbooking=0x7f080062;
        public static final int consignor_delivery=0x7f080039;
        public static final int consignoraddress_delivery=0x7f08003b;
        public static final int consignorname_delivery=0x7f08003a;
        public static final int contact=0x7f0800ae;
        public static final int contents_supplement_text_view=0x7f08004e;
        public static final int contents_text_view=0x7f08004d;
        public static final int counter=0x7f080037;
        public static final int counterPending=0x7f080061;
        public static final int customerName_booking=0x7f080020;
        public static final int decode=0x7f080001;
        public static final int decode_failed=0x7f080002;
        public static final int decode_succeeded=0x7f080003;
        public static final int delete_btn_pendingbooking=0x7f080064;
        public static final int deliver=0x7f08003f;
        public static final int deliveryDataSync=0x7f0800ac;
        public static final int deliveryRadioButton=0x7f080068;
        public static final int delivery_btn=0x7f080080;
        public static final int delivery_modulue=0x7f080095;
        public static final int deliverymodulelistview=0x7f08003d;
        public static final int deliverymodulelistviewSearch=0x7f08003e;
        public static final int destination_booking=0x7f080021;
        public static final int discard=0x7f08005d;
        public static final int doctype_booking=0x7f080024;
        public static final int done_button=0x7f080087;
        public static final int email=0x7f0800ad;
        public static final int encode_view=0x7f080083;
        public static final int etConsigneeAddress=0x7f08002c;
        public static final int etConsigneeEmail=0x7f08002e;
        public static final int etConsigneePhone=0x7f08002d;
        public static final int etIdProof=0x7f08007a;
        public static final int etOrigin=0x7f080030;
        public static final int etRefNo=0x7f08002f;
        public static final int etShipperEmail=0x7f080027;
        public static final int etStnCode=0x7f080031;
        public static final int format_text_view=0x7f080046;
        public static final int format_text_view_label=0x7f080045;
        public static final int group=0x7f080012;
        public static final int help_contents=0x7f080085;
        public static final int history_detail=0x7f080089;
        public static final int history_title=0x7f080088;
        public static final int hostDataSync=0x7f0800b1;
        public static final int hostname=0x7f080010;
        public static final int hostname_modules=0x7f08001f;
        public static final int hybrid=0x7f08000a;
        public static final int idProofNumberRow=0x7f080079;
        public static final int idProofRow=0x7f080077;
        public static final int idProofSpin_dtc=0x7f080078;
        public static final int image=0x7f08005c;
        public static final int image_view=0x7f080084;
        public static final int iv=0x7f080017;
        public static final int iv2=0x7f08001d;
        public static final int launch_product_query=0x7f080004;
        public static final int ll1=0x7f080016;
        public static final int ll2=0x7f08001c;
        public static final int loginButton=0x7f08001b;
        public static final int logout=0x7f0800b0;
        public static final int map=0x7f08008b;
        public static final int meta_text_view=0x7f08004c;
        public static final int meta_text_view_label=0x7f08004b;
        public static final int no=0x7f08009a;
        public static final int none=0x7f08000b;
        public static final int noofpieces_booking=0x7f080025;
        public static final int normal=0x7f08000c;
        public static final int otherImage=0x7f08007f;
        public static final int page_number_view=0x7f08009e;
        public static final int password_login=0x7f08001a;
        public static final int pendingBookingListView=0x7f080082;
        public static final int pendingListName=0x7f080081;
        public static final int pendingList_booking=0x7f080032;
        public static final int pending_delivery=0x7f080040;
        public static final int pendingdelivery=0x7f080067;
        public static final int personImage=0x7f08007d;
        public static final int phonenumber_dtc=0x7f080070;
        public static final int phonenumber_login=0x7f080018;
        public static final int pieces_dtc=0x7f08006d;
        public static final int podImage=0x7f08007e;
        public static final int presentRadio=0x7f080013;
        public static final int preview_view=0x7f080041;
        public static final int query_button=0x7f08009c;
        public static final int query_text_view=0x7f08009b;
        public static final int quit=0x7f080005;
        public static final int reasonRow=0x7f080071;
        public static final int reasonSpin_dtc=0x7f080072;
        public static final int receivedBy=0x7f080074;
        public static final int receivedByRow=0x7f080073;
        public static final int relationShipRow=0x7f080075;
        public static final int relationShipSpin_dtc=0x7f080076;
        public static final int reset_booking=0x7f080033;
        public static final int restart_preview=0x7f080006;
        public static final int result_button_view=0x7f08004f;
        public static final int result_list_view=0x7f08009d;
        public static final int result_view=0x7f080043;
        public static final int return_scan_result=0x7f080007;
        public static final int rotateLeft=0x7f08005e;
        public static final int rotateRight=0x7f08005f;
        public static final int route=0x7f08006a;
        public static final int satellite=0x7f08000d;
        public static final int save=0x7f080060;
        public static final int saveButton=0x7f0800a7;
        public static final int scanBtn=0x7f080066;
        public static final int search=0x7f080065;
        public static final int search_book_contents_failed=0x7f080008;
        public static final int search_book_contents_succeeded=0x7f080009;
        public static final int send_btn_pendingbooking=0x7f080063;
        public static final int service_booking=0x7f080023;
        public static final int share_app_button=0x7f0800a0;
        public static final int share_bookmark_button=0x7f0800a1;
        public static final int share_clipboard_button=0x7f0800a3;
        public static final int share_contact_button=0x7f0800a2;
        public static final int share_text_view=0x7f0800a4;
        public static final int shopper_button=0x7f080050;
        public static final int signatureLayout=0x7f0800a5;
        public static final int signatureRow=0x7f08007b;
        public static final int signatureView=0x7f08007c;
        public static final int snippet_view=0x7f08009f;
        public static final int spinnerText=0x7f0800a9;
        public static final int status_view=0x7f080051;
        public static final int submit_booking=0x7f080034;
        public static final int telephone_booking=0x7f08002a;
        public static final int terrain=0x7f08000e;
        public static final int textBookCount=0x7f080094;
        public static final int textDeliveyCount=0x7f080096;
        public static final int textOfflineDelivery=0x7f080097;
        public static final int textView1=0x7f08000f;
        public static final int textView12=0x7f080052;
        public static final int textView13=0x7f080053;
        public static final int textView14=0x7f080054;
        public static final int textView15=0x7f080055;
        public static final int textView16=0x7f080056;
        public static final int textView17=0x7f080057;
        public static final int textView18=0x7f080058;
        public static final int textView19=0x7f080059;
        public static final int textView21=0x7f08005a;
        public static final int textView211=0x7f08005b;
        public static final int time_text_view=0x7f08004a;
        public static final int time_text_view_label=0x7f080049;
        public static final int topbar_booking=0x7f08001e;
        public static final int topbar_modules=0x7f08003c;
        public static final int txtAttendanceCount=0x7f080092;
        public static final int txtCellNumber=0x7f08008e;
        public static final int txtUsername=0x7f08008d;
        public static final int txtVersion=0x7f08008f;
        public static final int type_text_view=0x7f080048;
        public static final int type_text_view_label=0x7f080047;
        public static final int undeliveryRadioButton=0x7f080069;
        public static final int username_login=0x7f080019;
        public static final int viewfinder_view=0x7f080042;
        public static final int weight_booking=0x7f080026;
        public static final int weight_dtc=0x7f08006e;
        public static final int yes=0x7f080099;
    }
    public static final class layout {
        public static final int aboutus=0x7f030000;
        public static final int actionbar=0x7f030001;
        public static final int activity_attendance=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int bookinglayout=0x7f030004;
        public static final int bookmark_picker_list_item=0x7f030005;
        public static final int bulk_customdeliverylist=0x7f030006;
        public static final int bulkdeliverylist=0x7f030007;
        public static final int capture=0x7f030008;
        public static final int contactus=0x7f030009;
        public static final int cropimage=0x7f03000a;
        public static final int custom_spinner=0x7f03000b;
        public static final int customconsignment_booking=0x7f03000c;
        public static final int customdeliverylist=0x7f03000d;
        public static final int deliverylist=0x7f03000e;
        public static final int deliverytoconsignee=0x7f03000f;
        public static final int down_customconsignment_booking=0x7f030010;
        public static final int download_pendingbookinglist=0x7f030011;
        public static final int encode=0x7f030012;
        public static final int help=0x7f030013;
        public static final int history_list_item=0x7f030014;
        public static final int main=0x7f030015;
        public static final int map_activity=0x7f030016;
        public static final int modules=0x7f030017;
        public static final int pendind_request_dlg=0x7f030018;
        public static final int pendingbookinglist=0x7f030019;
        public static final int search_book_contents=0x7f03001a;
        public static final int search_book_contents_header=0x7f03001b;
        public static final int search_book_contents_list_item=0x7f03001c;
        public static final int share=0x7f03001d;
        public static final int signature=0x7f03001e;
        public static final int simple=0x7f03001f;
        public static final int spinner_text_view=0x7f030020;
    }
    public static final class menu {
        public static final int attendance=0x7f0c0000;
        public static final int main=0x7f0c0001;
        public static final int main1=0x7f0c0002;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
    }
    public static final class string {
        public static final int _carrier_data_synchronised_completed=0x7f0900f6;
        public static final int _carrier_synchronising=0x7f0900f5;
        public static final int _delivery_data_synchronised_completed=0x7f0900fe;
        public static final int _delivery_synchronising=0x7f0900fd;
        public static final int _dest_data_synchronised_completed=0x7f0900f4;
        public static final int _doctype_data_synchronised_completed=0x7f0900f8;
        public static final int _doctype_synchronising=0x7f0900f7;
        public static final int _reason_data_synchronised_completed=0x7f0900fa;
        public static final int _reason_synchronising=0x7f0900f9;
        public static final int _relationship_data_synchronised_completed=0x7f0900fc;
        public static final int _relationship_synchronising=0x7f0900fb;
        public static final int about_renberix=0x7f090111;
        public static final int aboutus=0x7f0900c9;
        public static final int absent_reason_url=0x7f090104;
        public static final int action_settings=0x7f09008f;
        public static final int add1=0x7f0900a7;
        public static final int add10=0x7f0900b0;
        public static final int add2=0x7f0900a8;
        public static final int add3=0x7f0900a9;
        public static final int add4=0x7f0900aa;
        public static final int add5=0x7f0900ab;
        public static final int add6=0x7f0900ac;
        public static final int add7=0x7f0900ad;
        public static final int add8=0x7f0900ae;
        public static final int add9=0x7f0900af;
        public static final int addres_row=0x7f0900b6;
        public static final int address=0x7f0900a2;
        public static final int address_wrong=0x7f0900ec;
        public static final int address_wrong1=0x7f0900ed;
        public static final int app_name=0x7f090000;
        public static final int app_picker_name=0x7f090001;
        public static final int are_u_sure=0x7f090114;
        public static final int auth_client_availability_notification_title=0x7f09008c;
        public static final int auth_client_play_services_err_notification_msg=0x7f09008d;
        public static final int auth_client_requested_by_msg=0x7f09008e;
        public static final int before_continue=0x7f0900ea;
        public static final int booking=0x7f090096;
        public static final int booking_url=0x7f09010b;
        public static final int bookmark_picker_name=0x7f090002;
        public static final int bulkdelivery=0x7f0900b8;
        public static final int button_add_calendar=0x7f090003;
        public static final int button_add_contact=0x7f090004;
        public static final int button_back=0x7f090005;
        public static final int button_book_search=0x7f090006;
        public static final int button_cancel=0x7f090007;
        public static final int button_clipboard_empty=0x7f090008;
        public static final int button_custom_product_search=0x7f090009;
        public static final int button_dial=0x7f09000a;
        public static final int button_done=0x7f09000b;
        public static final int button_email=0x7f09000c;
        public static final int button_get_directions=0x7f09000d;
        public static final int button_google_shopper=0x7f09000e;
        public static final int button_mms=0x7f09000f;
        public static final int button_ok=0x7f090010;
        public static final int button_open_browser=0x7f090011;
        public static final int button_product_search=0x7f090012;
        public static final int button_search_book_contents=0x7f090013;
        public static final int button_share_app=0x7f090014;
        public static final int button_share_bookmark=0x7f090015;
        public static final int button_share_by_email=0x7f090016;
        public static final int button_share_by_sms=0x7f090017;
        public static final int button_share_clipboard=0x7f090018;
        public static final int button_share_contact=0x7f090019;
        public static final int button_show_map=0x7f09001a;
        public static final int button_sms=0x7f09001b;
        public static final int button_web_search=0x7f09001c;
        public static final int button_wifi=0x7f09001d;
        public static final int cancel=0x7f090078;
        public static final int carrier=0x7f090099;
        public static final int carrierservice_url=0x7f090103;
        public static final int clear=0x7f0900c7;
        public static final int co_no=0x7f09009f;
        public static final int common_google_play_services_enable_button=0x7f090084;
        public static final int common_google_play_services_enable_text=0x7f090083;
        public static final int common_google_play_services_enable_title=0x7f090082;
        public static final int common_google_play_services_install_button=0x7f090081;
        public static final int common_google_play_services_install_text_phone=0x7f09007f;
        public static final int common_google_play_services_install_text_tablet=0x7f090080;
        public static final int common_google_play_services_install_title=0x7f09007e;
        public static final int common_google_play_services_unknown_issue=0x7f090087;
        public static final int common_google_play_services_unsupported_text=0x7f090089;
        public static final int common_google_play_services_unsupported_title=0x7f090088;
        public static final int common_google_play_services_update_button=0x7f09008a;
        public static final int common_google_play_services_update_text=0x7f090086;
        public static final int common_google_play_services_update_title=0x7f090085;
        public static final int common_signin_button_text_long=0x7f09008b;
        public static final int company_name=0x7f0900a6;
        public static final int con_name=0x7f0900b5;
        public static final int con_no=0x7f0900b1;
        public static final int con_no_row=0x7f0900b4;
        public static final int con_should_not_0=0x7f0900d9;
        public static final int con_should_not_15=0x7f0900d8;
        public static final int connection_failed=0x7f0900e0;
        public static final int consinee=0x7f0900a0;
        public static final int contents_contact=0x7f09001e;
        public static final int contents_email=0x7f09001f;
        public static final int contents_location=0x7f090020;
        public static final int contents_phone=0x7f090021;
        public static final int contents_sms=0x7f090022;
        public static final int contents_text=0x7f090023;
        public static final int customaer=0x7f090097;
        public static final int customer_master_data_started_sync=0x7f0900f1;
        public static final int customer_url=0x7f090101;
        public static final int data_not_submitted=0x7f0900e1;
        public static final int delete=0x7f0900b3;
        public static final int deliver=0x7f0900ba;
        public static final int delivery=0x7f0900b7;
        public static final int deliveryList_url=0x7f09010a;
        public static final int delivery_url=0x7f09010c;
        public static final int dest_stary_synchronosing=0x7f0900f3;
        public static final int destination=0x7f090098;
        public static final int destination_url=0x7f090102;
        public static final int do_u_want_delete=0x7f090115;
        public static final int doc_type=0x7f09009b;
        public static final int enter_address=0x7f0900dd;
        public static final int enter_con_name=0x7f0900da;
        public static final int enter_con_no=0x7f0900d7;
        public static final int enter_customaer_name=0x7f0900ca;
        public static final int enter_dest=0x7f0900cc;
        public static final int enter_mo_no=0x7f0900e7;
        public static final int enter_no_pieces=0x7f0900d1;
        public static final int enter_pass=0x7f0900e9;
        public static final int enter_reciever_name=0x7f0900e3;
        public static final int enter_tele_no=0x7f0900db;
        public static final int enter_user_name=0x7f0900e8;
        public static final int enter_valid_customer_name=0x7f0900cb;
        public static final int enter_valid_destination=0x7f0900cd;
        public static final int enter_wait=0x7f0900d4;
        public static final int error=0x7f0900df;
        public static final int get_customer_url=0x7f090108;
        public static final int get_destination_url=0x7f090109;
        public static final int hello_world=0x7f090090;
        public static final int history_clear_one_history_text=0x7f090025;
        public static final int history_clear_text=0x7f090024;
        public static final int history_email_title=0x7f090026;
        public static final int history_empty=0x7f090027;
        public static final int history_empty_detail=0x7f090028;
        public static final int history_send=0x7f090029;
        public static final int history_title=0x7f09002a;
        public static final int host=0x7f090110;
        public static final int host_url=0x7f09010d;
        public static final int id_proof_url=0x7f090105;
        public static final int image=0x7f0900c2;
        public static final int log_url=0x7f09010f;
        public static final int login_url=0x7f09010e;
        public static final int menu_about=0x7f09002b;
        public static final int menu_encode_mecard=0x7f09002c;
        public static final int menu_encode_vcard=0x7f09002d;
        public static final int menu_help=0x7f09002e;
        public static final int menu_history=0x7f09002f;
        public static final int menu_settings=0x7f090030;
        public static final int menu_share=0x7f090031;
        public static final int mo_no=0x7f090092;
        public static final int msg_about=0x7f090032;
        public static final int msg_bulk_mode_scanned=0x7f090033;
        public static final int msg_camera_framework_bug=0x7f090034;
        public static final int msg_default_format=0x7f090035;
        public static final int msg_default_meta=0x7f090036;
        public static final int msg_default_mms_subject=0x7f090037;
        public static final int msg_default_status=0x7f090038;
        public static final int msg_default_time=0x7f090039;
        public static final int msg_default_type=0x7f09003a;
        public static final int msg_encode_contents_failed=0x7f09003b;
        public static final int msg_google_books=0x7f09003c;
        public static final int msg_google_product=0x7f09003d;
        public static final int msg_google_shopper_missing=0x7f09003e;
        public static final int msg_install_google_shopper=0x7f09003f;
        public static final int msg_intent_failed=0x7f090040;
        public static final int msg_redirect=0x7f090041;
        public static final int msg_sbc_book_not_searchable=0x7f090042;
        public static final int msg_sbc_failed=0x7f090043;
        public static final int msg_sbc_no_page_returned=0x7f090044;
        public static final int msg_sbc_page=0x7f090045;
        public static final int msg_sbc_searching_book=0x7f090046;
        public static final int msg_sbc_snippet_unavailable=0x7f090047;
        public static final int msg_sbc_unknown_page=0x7f090048;
        public static final int msg_share_explanation=0x7f090049;
        public static final int msg_share_subject_line=0x7f09004a;
        public static final int msg_share_text=0x7f09004b;
        public static final int msg_sure=0x7f09004c;
        public static final int msg_unmount_usb=0x7f09004d;
        public static final int n_should_not_be_zero=0x7f0900d2;
        public static final int no=0x7f090117;
        public static final int no_detail_found=0x7f0900e2;
        public static final int no_file=0x7f0900f0;
        public static final int no_i_connection=0x7f0900e6;
        public static final int no_internet=0x7f0900de;
        public static final int no_piece=0x7f09009c;
        public static final int no_storage_card=0x7f09007c;
        public static final int not_enough_space=0x7f09007d;
        public static final int other=0x7f0900c6;
        public static final int password=0x7f090094;
        public static final int pendind_list=0x7f0900a3;
        public static final int pending_delivery=0x7f0900b9;
        public static final int person=0x7f0900c4;
        public static final int phone_no=0x7f0900be;
        public static final int pieces=0x7f0900bd;
        public static final int please_enable_internet_connection=0x7f0900eb;
        public static final int pls_enter_recieve_person_name=0x7f0900e4;
        public static final int pls_enter_relation_person_name=0x7f0900e5;
        public static final int pod=0x7f0900c5;
        public static final int preferences_actions_title=0x7f09004e;
        public static final int preferences_bulk_mode_summary=0x7f09004f;
        public static final int preferences_bulk_mode_title=0x7f090050;
        public static final int preferences_copy_to_clipboard_title=0x7f090051;
        public static final int preferences_custom_product_search_summary=0x7f090052;
        public static final int preferences_custom_product_search_title=0x7f090053;
        public static final int preferences_decode_1D_title=0x7f090054;
        public static final int preferences_decode_Data_Matrix_title=0x7f090055;
        public static final int preferences_decode_QR_title=0x7f090056;
        public static final int preferences_front_light_summary=0x7f090057;
        public static final int preferences_front_light_title=0x7f090058;
        public static final int preferences_general_title=0x7f090059;
        public static final int preferences_name=0x7f09005a;
        public static final int preferences_play_beep_title=0x7f09005b;
        public static final int preferences_remember_duplicates_summary=0x7f09005c;
        public static final int preferences_remember_duplicates_title=0x7f09005d;
        public static final int preferences_result_title=0x7f090060;
        public static final int preferences_reverse_image_summary=0x7f09005e;
        public static final int preferences_reverse_image_title=0x7f09005f;
        public static final int preferences_scanning_title=0x7f090061;
        public static final int preferences_search_country=0x7f090062;
        public static final int preferences_supplemental_summary=0x7f090063;
        public static final int preferences_supplemental_title=0x7f090064;
        public static final int preferences_vibrate_title=0x7f090065;
        public static final int preparing_card=0x7f09007b;
        public static final int reason=0x7f0900bf;
        public static final int recivesd_via=0x7f0900c0;
        public static final int relationship=0x7f0900c1;
        public static final int relationship_url=0x7f090107;
        public static final int reset=0x7f0900a4;
        public static final int result_address_book=0x7f090066;
        public static final int result_calendar=0x7f090067;
        public static final int result_email_address=0x7f090068;
        public static final int result_geo=0x7f090069;
        public static final int result_isbn=0x7f09006a;
        public static final int result_product=0x7f09006b;
        public static final int result_sms=0x7f09006c;
        public static final int result_tel=0x7f09006d;
        public static final int result_text=0x7f09006e;
        public static final int result_uri=0x7f09006f;
        public static final int result_wifi=0x7f090070;
        public static final int route=0x7f0900bc;
        public static final int save=0x7f090079;
        public static final int saved=0x7f0900ff;
        public static final int saving_image=0x7f09007a;
        public static final int sbc_name=0x7f090071;
        public static final int scan=0x7f09009e;
        public static final int scan_bar=0x7f090113;
        public static final int search=0x7f090112;
        public static final int select_carrier_type=0x7f0900ce;
        public static final int select_doc_type=0x7f0900d0;
        public static final int select_reason=0x7f090119;
        public static final int select_service_type=0x7f0900cf;
        public static final int send=0x7f0900b2;
        public static final int service=0x7f09009a;
        public static final int share_name=0x7f090072;
        public static final int sholuld_not_exceed_13=0x7f0900dc;
        public static final int should_not_exdesd_4digit=0x7f0900d3;
        public static final int sign=0x7f0900c3;
        public static final int sign_in=0x7f090091;
        public static final int renberix=0x7f090095;
        public static final int submit=0x7f0900a5;
        public static final int synchronise_Delivery_List_from_menu=0x7f0900ef;
        public static final int synchronise_data_from_menu=0x7f0900ee;
        public static final int synchronised_completed=0x7f0900f2;
        public static final int telephone=0x7f0900a1;
        public static final int title_about=0x7f090073;
        public static final int title_activity_attendance=0x7f090118;
        public static final int un_delivery=0x7f0900bb;
        public static final int undelivery_reason_url=0x7f090106;
        public static final int updated=0x7f090100;
        public static final int user_name=0x7f090093;
        public static final int wait=0x7f0900c8;
        public static final int weight=0x7f09009d;
        public static final int weight_shuld_not_zero=0x7f0900d5;
        public static final int weit_should_not_exceed_5_digit=0x7f0900d6;
        public static final int wifi_changing_network=0x7f090074;
        public static final int wifi_ssid_label=0x7f090075;
        public static final int wifi_type_label=0x7f090076;
        public static final int yes=0x7f090116;
        public static final int zxing_url=0x7f090077;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0001;
        public static final int AppTheme=0x7f0a0002;
        public static final int CheckBox=0x7f0a0003;
        public static final int CropButton=0x7f0a0000;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.renberix.courierservices:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.renberix.courierservices:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.renberix.courierservices:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.renberix.courierservices:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.renberix.courierservices:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.renberix.courierservices:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.renberix.courierservices:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.renberix.courierservices:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.renberix.courierservices:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.renberix.courierservices:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.renberix.courierservices:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.renberix.courierservices:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.renberix.courierservices:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.renberix.courierservices:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.renberix.courierservices.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.renberix.courierservices:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
