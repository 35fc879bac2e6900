/*
 * Maps names to fixed int identifiers, each a public static final field that other code reads as
 * ResourceIds.name. There are two kinds of field. Those given a literal in their declaration are
 * compile-time constants, which the compiler copies into every class that uses them. The blank
 * finals declared first get their values in the static block at the end, which runs once when the
 * class is first initialized. Across both kinds the values are distinct and rise with the
 * character order of the field names, and nothing here changes a value after initialization.
 */
package app.resources.ids;

/**
 * Declared final so it cannot be subclassed; every member is a static field, so callers use the
 * class name rather than an instance.
 */
public final class ResourceIds {
    /**
     * Declared without a value, so this is not a compile-time constant. It is assigned in the
     * static block below, and a reader in another class loads it at runtime instead of having the
     * number copied in. As a result it cannot serve as a switch case label, while the fields with
     * inline literals can.
     */
    public static final int beauty;

    public static final int beautyIV;

    public static final int beautyLL;


    /**
     * Its value, 2131296372, comes right after beautyMode's 2131296371, which is declared much
     * further down. The numbering follows the names across both kinds of field, not the place
     * where a field is declared.
     */
    public static final int beautyModeContainer;

    public static final int btnBack;

    /**
     * btnBack and btn_back are separate ids, 2131296385 and 2131296390. btnBack sorts first
     * because 'B' has a lower character code than '_', and the static block keeps that order.
     */
    public static final int btn_back;

    public static final int btn_back_2;

    public static final int btn_back_class;

    public static final int btn_bottom;

    public static final int btn_cancel;

    /**
     * The only field in this leading group with an inline literal, so unlike its neighbours it is
     * a compile-time constant. Its 2131296395 sits between btn_cancel (2131296394) and btn_confirm
     * (2131296397), both assigned in the static block.
     */
    public static final int btn_cancel_class = 2131296395;

    public static final int btn_confirm;

    public static final int btn_reset;

    public static final int bubbleTV;


    public static final int capture;

    public static final int coverIV;


    public static final int cute;

    public static final int cute_class_view;

    public static final int cute_recyclerview;

    public static final int dividerV;

    public static final int downloadIV;


    public static final int enableIV;

    public static final int enableLL;

    public static final int enableTV;


    public static final int face_trim;

    public static final int filter;


    public static final int glSurfaceView;


    public static final int imageIV;

    public static final int indicatorLL;

    public static final int indicatorLL_class;

    public static final int indicatorView;


    public static final int interaction_hint;


    public static final int loadingIV;


    public static final int middleV;

    public static final int mtBarView;

    public static final int mtBeautyView;


    public static final int numberTV;


    public static final int progressV;


    public static final int quick_beauty;


    public static final int recyclerView;


    public static final int renderEnableIV;


    public static final int seekBar;


    public static final int switchCam;


    public static final int textTV;


    public static final int thumbIV;


    /**
     * These five are assigned consecutive values, 2131297604 through 2131297608, so for them
     * tvclassN equals tvclass1 plus N minus 1. That arithmetic holds only because of the numbers
     * shown here.
     */
    public static final int tvclass1;

    public static final int tvclass2;

    public static final int tvclass3;

    public static final int tvclass4;

    public static final int tvclass5;


    public static final int viewPager;

    /**
     * From here every field carries its literal, so each one is inlined into the classes that use
     * it. Changing one of these numbers reaches a caller only once that caller is recompiled;
     * until then the caller keeps the old value.
     */
    public static final int accessibility_action_clickable_span = 2131296288;

    public static final int accessibility_custom_action_0 = 2131296289;

    public static final int accessibility_custom_action_1 = 2131296290;

    /**
     * The numbering follows string order, not numeric order. _1 is 2131296290 and _10 is
     * 2131296291, so _10 comes before _2, which is 2131296301 after _19.
     */
    public static final int accessibility_custom_action_10 = 2131296291;

    public static final int accessibility_custom_action_11 = 2131296292;

    public static final int accessibility_custom_action_12 = 2131296293;

    public static final int accessibility_custom_action_13 = 2131296294;

    public static final int accessibility_custom_action_14 = 2131296295;

    public static final int accessibility_custom_action_15 = 2131296296;

    public static final int accessibility_custom_action_16 = 2131296297;

    public static final int accessibility_custom_action_17 = 2131296298;

    public static final int accessibility_custom_action_18 = 2131296299;

    public static final int accessibility_custom_action_19 = 2131296300;

    public static final int accessibility_custom_action_2 = 2131296301;

    public static final int accessibility_custom_action_20 = 2131296302;

    public static final int accessibility_custom_action_21 = 2131296303;

    public static final int accessibility_custom_action_22 = 2131296304;

    public static final int accessibility_custom_action_23 = 2131296305;

    public static final int accessibility_custom_action_24 = 2131296306;

    public static final int accessibility_custom_action_25 = 2131296307;

    public static final int accessibility_custom_action_26 = 2131296308;

    public static final int accessibility_custom_action_27 = 2131296309;

    public static final int accessibility_custom_action_28 = 2131296310;

    public static final int accessibility_custom_action_29 = 2131296311;

    public static final int accessibility_custom_action_3 = 2131296312;

    public static final int accessibility_custom_action_30 = 2131296313;

    public static final int accessibility_custom_action_31 = 2131296314;

    public static final int accessibility_custom_action_4 = 2131296315;

    public static final int accessibility_custom_action_5 = 2131296316;

    public static final int accessibility_custom_action_6 = 2131296317;

    public static final int accessibility_custom_action_7 = 2131296318;

    public static final int accessibility_custom_action_8 = 2131296319;

    public static final int accessibility_custom_action_9 = 2131296320;


    /**
     * No field here holds 2131296321 or 2131296322, which fall between
     * accessibility_custom_action_9 and this field. The sequence has gaps, so the next id by name
     * is not always the current value plus one.
     */
    public static final int action = 2131296323;


    public static final int action0 = 2131296324;

    public static final int action_bar = 2131296325;

    public static final int action_bar_activity_content = 2131296326;

    public static final int action_bar_container = 2131296327;

    public static final int action_bar_root = 2131296328;

    public static final int action_bar_spinner = 2131296329;

    public static final int action_bar_subtitle = 2131296330;

    public static final int action_bar_title = 2131296331;

    public static final int action_container = 2131296332;

    public static final int action_context_bar = 2131296333;

    public static final int action_divider = 2131296334;

    public static final int action_image = 2131296335;

    public static final int action_menu_divider = 2131296336;

    public static final int action_menu_presenter = 2131296337;

    public static final int action_mode_bar = 2131296338;

    public static final int action_mode_bar_stub = 2131296339;

    public static final int action_mode_close_button = 2131296340;

    public static final int action_text = 2131296341;

    public static final int actions = 2131296342;

    public static final int activity_chooser_view_content = 2131296343;

    public static final int add = 2131296344;


    public static final int alertTitle = 2131296347;
    public static final int allsize_textview = 2131296350;
    public static final int appsize_textview = 2131296356;
    public static final int async = 2131296358;
    public static final int auto = 2131296359;

    /**
     * Declared among the inline constants, yet its neighbours beauty, beautyIV, beautyLL and
     * beautyModeContainer are blank finals. Their four values surround this 2131296371 without
     * overlapping it.
     */
    public static final int beautyMode = 2131296371;


    public static final int blocking = 2131296375;

    public static final int bottom = 2131296377;



    public static final int buttonPanel = 2131296404;


    public static final int cancel_action = 2131296413;

    public static final int cancel_bg = 2131296414;

    public static final int cancel_imageview = 2131296416;


    public static final int checkbox = 2131296426;

    public static final int checked = 2131296427;


    public static final int chronometer = 2131296433;





    public static final int content = 2131296465;

    public static final int contentPanel = 2131296466;

    public static final int content_layout = 2131296468;

    public static final int content_textview = 2131296470;


    public static final int custom = 2131296482;

    public static final int customPanel = 2131296483;




    public static final int decor_content_parent = 2131296507;


    public static final int default_activity_button = 2131296509;





    public static final int dialog_button = 2131296520;

    public static final int divider = 2131296531;



    public static final int download_info_progress = 2131296534;


    public static final int edit_query = 2131296564;







    public static final int enable_service_text = 2131296574;

    public static final int end = 2131296575;

    public static final int end_padder = 2131296577;




    public static final int expand_activities_button = 2131296587;

    public static final int expanded_menu = 2131296588;






    public static final int forever = 2131296623;


    public static final int glide_custom_view_target_tag = 2131296630;

    public static final int gone = 2131296631;





    public static final int group_divider = 2131296635;


    public static final int hms_message_text = 2131296642;

    public static final int hms_progress_bar = 2131296643;

    public static final int hms_progress_text = 2131296644;

    public static final int home = 2131296645;





    public static final int icon = 2131296652;

    public static final int icon_group = 2131296653;





    public static final int image = 2131296659;


    public static final int indicatorClassView = 2131296673;





    public static final int info = 2131296677;



    public static final int invisible = 2131296687;


    public static final int italic = 2131296690;

    public static final int item_touch_helper_previous_elevation = 2131296691;


    /**
     * The gap is larger here: item_touch_helper_previous_elevation is 2131296691 and this field is
     * 2131296804. Code must not assume that ids with adjacent names differ by a small fixed step.
     */
    public static final int left = 2131296804;


    public static final int line1 = 2131296811;

    public static final int line3 = 2131296812;


    public static final int listMode = 2131296816;

    public static final int list_item = 2131296817;





    public static final int media_actions = 2131296862;


    public static final int message = 2131296866;


    public static final int multiply = 2131296905;




    public static final int nameTV = 2131296908;

    public static final int name_layout = 2131296909;

    public static final int name_textview = 2131296910;




    public static final int none = 2131296918;

    public static final int normal = 2131296919;


    public static final int notification_background = 2131296922;

    public static final int notification_main_column = 2131296923;

    public static final int notification_main_column_container = 2131296924;




    public static final int off = 2131296928;

    public static final int on = 2131296929;










    public static final int packed = 2131296938;

    public static final int parent = 2131296941;

    public static final int parentPanel = 2131296942;






    public static final int percent = 2131296949;







    public static final int progress_circular = 2131296975;

    public static final int progress_horizontal = 2131296976;

    public static final int push_big_bigtext_defaultView = 2131296977;

    public static final int push_big_bigview_defaultView = 2131296978;

    public static final int push_big_defaultView = 2131296979;

    public static final int push_big_notification = 2131296980;

    public static final int push_big_notification_content = 2131296981;

    public static final int push_big_notification_date = 2131296982;

    public static final int push_big_notification_icon = 2131296983;

    public static final int push_big_notification_icon2 = 2131296984;

    public static final int push_big_notification_title = 2131296985;

    public static final int push_big_pic_default_Content = 2131296986;

    public static final int push_big_text_notification_area = 2131296987;

    public static final int push_pure_bigview_banner = 2131296988;

    public static final int push_pure_bigview_expanded = 2131296989;

    public static final int radio = 2131296991;


    public static final int right = 2131297258;

    public static final int right_icon = 2131297260;

    public static final int right_side = 2131297261;





    public static final int screen = 2131297292;




    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView and scroll_layout run 2131297294 to
     * 2131297297. The camel-case names sort before scroll_layout because upper-case letters have
     * lower character codes than '_'.
     */
    public static final int scrollIndicatorDown = 2131297294;

    public static final int scrollIndicatorUp = 2131297295;

    public static final int scrollView = 2131297296;

    public static final int scroll_layout = 2131297297;


    public static final int search_badge = 2131297299;

    public static final int search_bar = 2131297300;

    public static final int search_button = 2131297301;

    public static final int search_close_btn = 2131297302;

    public static final int search_edit_frame = 2131297303;

    public static final int search_go_btn = 2131297304;

    public static final int search_mag_icon = 2131297305;

    public static final int search_plate = 2131297306;

    public static final int search_src_text = 2131297307;

    public static final int search_voice_btn = 2131297308;


    public static final int select_dialog_listview = 2131297312;


    public static final int shortcut = 2131297315;


    public static final int size_layout = 2131297320;






    public static final int spacer = 2131297332;

    public static final int split_action_bar = 2131297335;

    public static final int spread = 2131297336;

    public static final int spread_inside = 2131297337;

    public static final int src_atop = 2131297339;

    public static final int src_in = 2131297340;

    public static final int src_over = 2131297341;

    public static final int standard = 2131297344;

    public static final int start = 2131297345;


    public static final int status_bar_latest_event_content = 2131297354;






    public static final int submenuarrow = 2131297357;

    public static final int submit_area = 2131297358;




    public static final int tabMode = 2131297373;


    public static final int tag_accessibility_actions = 2131297375;

    public static final int tag_accessibility_clickable_spans = 2131297376;

    public static final int tag_accessibility_heading = 2131297377;

    public static final int tag_accessibility_pane_title = 2131297378;


    public static final int tag_screen_reader_focusable = 2131297380;

    public static final int tag_transition_group = 2131297381;

    public static final int tag_unhandled_key_event_manager = 2131297382;

    public static final int tag_unhandled_key_listeners = 2131297383;





    public static final int text = 2131297388;

    public static final int text2 = 2131297389;

    public static final int textSpacerNoButtons = 2131297391;

    public static final int textSpacerNoTitle = 2131297392;





    public static final int third_app_dl_progress_text = 2131297408;

    public static final int third_app_dl_progressbar = 2131297409;

    public static final int third_app_warn_text = 2131297410;




    public static final int time = 2131297412;



    public static final int title = 2131297414;


    public static final int titleDividerNoCustom = 2131297416;

    public static final int title_template = 2131297417;








    public static final int top = 2131297425;

    public static final int topPanel = 2131297426;














    /**
     * 2131297612 follows the static block's tvclass5 (2131297608). The two kinds of field
     * interleave in one ordering, so a comparison between ids works the same whichever way a field
     * got its value.
     */
    public static final int unchecked = 2131297612;

    public static final int uniform = 2131297615;

    public static final int up = 2131297617;

    public static final int version_layout = 2131297623;

    public static final int version_textview = 2131297624;




    /**
     * wrap and wrap_content are consecutive, 2131297666 and 2131297667.
     */
    public static final int wrap = 2131297666;

    /**
     * This is the largest value in the class. 2147483647 minus 2131297667 leaves 16185980 below
     * the int limit, so adding that much or more to an id here would overflow.
     */
    public static final int wrap_content = 2131297667;

    static {
        // Assigns each blank final declared above exactly once, as the language requires; leaving
        // one out or assigning one twice stops compilation. A read of one of these fields before
        // the block has finished would see zero, so the block must complete before any of them is
        // used.
        beauty = 2131296368;
        beautyIV = 2131296369;
        beautyLL = 2131296370;
        // The class's only camel-case continuation of beautyMode. It is assigned 2131296372 here,
        // while beautyMode itself keeps its inline 2131296371.
        beautyModeContainer = 2131296372;
        btnBack = 2131296385;
        btn_back = 2131296390;
        btn_back_2 = 2131296391;
        btn_back_class = 2131296392;
        btn_bottom = 2131296393;
        btn_cancel = 2131296394;
        btn_confirm = 2131296397;
        btn_reset = 2131296400;
        bubbleTV = 2131296403;
        capture = 2131296417;
        coverIV = 2131296480;
        cute = 2131296485;
        cute_class_view = 2131296486;
        cute_recyclerview = 2131296487;
        dividerV = 2131296532;
        downloadIV = 2131296533;
        enableIV = 2131296571;
        enableLL = 2131296572;
        enableTV = 2131296573;
        face_trim = 2131296590;
        filter = 2131296599;
        // glSurfaceView gets 2131296629, one below the inline glide_custom_view_target_tag at
        // 2131296630. 'S' has a lower character code than 'i', so it sorts first.
        glSurfaceView = 2131296629;
        imageIV = 2131296660;
        indicatorLL = 2131296674;
        indicatorLL_class = 2131296675;
        indicatorView = 2131296676;
        interaction_hint = 2131296685;
        loadingIV = 2131296834;
        middleV = 2131296868;
        mtBarView = 2131296880;
        mtBeautyView = 2131296881;
        numberTV = 2131296927;
        progressV = 2131296974;
        quick_beauty = 2131296990;
        recyclerView = 2131297245;
        renderEnableIV = 2131297255;
        seekBar = 2131297310;
        switchCam = 2131297369;
        textTV = 2131297394;
        thumbIV = 2131297411;
        // The five tvclass assignments run in a row with no skipped numbers. unchecked, at
        // 2131297612, is the next value used after them.
        tvclass1 = 2131297604;
        tvclass2 = 2131297605;
        tvclass3 = 2131297606;
        tvclass4 = 2131297607;
        tvclass5 = 2131297608;
        // The last blank final and the highest value this block assigns, 2131297647. It lies below
        // the inline wrap (2131297666), so every id from this block falls inside the range covered
        // by the inline constants.
        viewPager = 2131297647;
    }
}
