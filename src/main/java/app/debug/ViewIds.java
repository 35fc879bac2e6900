/*
 * Declares a fixed table of named int identifiers, with a name reaching its number only through a
 * static field of one class. Most fields get their value in the declaration itself. A small group
 * beginning with debug_id_ and debug_n is assigned inside the static initializer at the end
 * instead. Declaration order follows ASCII name order, uppercase names first, and the values rise
 * strictly along that order. No two fields therefore share a number. No methods or mutable state
 * exist, so the only ordering concern is class initialization, which fills the blank finals before
 * any read of them can complete.
 */
package app.debug;

/**
 * Holds only static final int fields and no instance state, so callers read values as ViewIds.NAME
 * without creating an object. Because the values rise strictly in declaration order, any new field
 * must get a number that keeps both the name order and the value order. Otherwise two names could
 * collide or a lookup that assumes ordering could break.
 */
public final class ViewIds {
    /**
     * The uppercase names come first because ASCII uppercase letters sort before lowercase ones.
     * BOTTOM_END holds 2131296257, the smallest value in the class, and every later field is
     * larger. NO_DEBUG at 2131296273 shows that neighbouring values are not always consecutive:
     * BOTTOM_START is 2131296258, a gap of 15.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int NO_DEBUG = 2131296273;
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int TOP_END = 2131296282;
    public static final int TOP_START = 2131296283;
    /**
     * The lowercase run starts here, after TOP_START at 2131296283. accelerate takes 2131296287, a
     * step of 4 rather than 1. No field here can be derived from its neighbour by adding one, so
     * each value must be copied exactly as written.
     */
    public static final int accelerate = 2131296287;
    public static final int accessibility_action_clickable_span = 2131296288;
    /**
     * Names with numeric suffixes follow character order, not numeric order. After
     * accessibility_custom_action_0 at 2131296289 and _1 at 2131296290 comes _10 at 2131296291,
     * not _2. This holds because the character 0 sorts before the end of a shorter name only when
     * the prefix matches, and "1" then "0" beats "1" alone.
     */
    public static final int accessibility_custom_action_0 = 2131296289;
    public static final int accessibility_custom_action_1 = 2131296290;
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
    /**
     * This field, with suffix 2, holds 2131296301, one above _19 at 2131296300, because "2" sorts
     * after every name beginning "1". Code that turns a suffix n into a value by adding n to the
     * _0 value gets the wrong field. For n = 2 it gives 2131296291, which belongs to _10.
     */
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
    /**
     * Suffixes 4 through 9 take the consecutive values 2131296315 to 2131296320, after _31 at
     * 2131296314. The 32 custom-action fields therefore fill one unbroken range from 2131296289 to
     * 2131296320, but in string order rather than in suffix order.
     */
    public static final int accessibility_custom_action_4 = 2131296315;
    public static final int accessibility_custom_action_5 = 2131296316;
    public static final int accessibility_custom_action_6 = 2131296317;
    public static final int accessibility_custom_action_7 = 2131296318;
    public static final int accessibility_custom_action_8 = 2131296319;
    public static final int accessibility_custom_action_9 = 2131296320;
    /**
     * action0 comes before action_bar because the digit 0 (ASCII 48) sorts before the underscore
     * (ASCII 95). Its value 2131296324 leaves a gap of 4 after accessibility_custom_action_9 at
     * 2131296320.
     */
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
    public static final int aligned = 2131296348;
    public static final int animateToEnd = 2131296354;
    public static final int animateToStart = 2131296355;
    public static final int asConfigured = 2131296357;
    public static final int async = 2131296358;
    public static final int auto = 2131296359;
    public static final int autoComplete = 2131296360;
    public static final int autoCompleteToEnd = 2131296361;
    public static final int autoCompleteToStart = 2131296362;
    public static final int barrier = 2131296366;
    public static final int baseline = 2131296367;
    public static final int blocking = 2131296375;
    public static final int bottom = 2131296377;
    public static final int bounce = 2131296380;
    public static final int buttonPanel = 2131296404;
    public static final int cancel_action = 2131296413;
    public static final int cancel_button = 2131296415;
    public static final int center = 2131296420;
    public static final int chain = 2131296423;
    public static final int checkbox = 2131296426;
    public static final int checked = 2131296427;
    public static final int chip = 2131296428;
    /**
     * chip, chip1, chip2, chip3 and chip_group take the consecutive values 2131296428 to
     * 2131296432. The bare name comes first, the digits next, and the underscore form last, the
     * same ASCII rule seen with action0.
     */
    public static final int chip1 = 2131296429;
    public static final int chip2 = 2131296430;
    public static final int chip3 = 2131296431;
    public static final int chip_group = 2131296432;
    public static final int chronometer = 2131296433;
    public static final int circle_center = 2131296434;
    public static final int clear_text = 2131296435;
    public static final int clockwise = 2131296438;
    public static final int confirm_button = 2131296444;
    public static final int constraint_layout = 2131296446;
    public static final int container = 2131296464;
    public static final int content = 2131296465;
    public static final int contentPanel = 2131296466;
    public static final int contiguous = 2131296471;
    public static final int coordinator = 2131296476;
    public static final int cos = 2131296478;
    public static final int counterclockwise = 2131296479;
    public static final int custom = 2131296482;
    public static final int customPanel = 2131296483;
    public static final int cut = 2131296484;
    public static final int date_picker_actions = 2131296488;
    /**
     * The three debugFragment fields hold 2131296490 to 2131296492 and sort before every debug_
     * name because uppercase F (ASCII 70) is lower than the underscore. The next value,
     * 2131296493, belongs to debug_id_add, which is assigned in the static initializer rather than
     * here.
     */
    public static final int debugFragmentCoin = 2131296490;
    public static final int debugFragmentDiamond = 2131296491;
    public static final int debugFragmentOther = 2131296492;
    /**
     * This field and the others in the debug_ block with no initializer are blank finals. That
     * makes them ordinary static fields, not compile-time constants. A switch label such as case
     * ViewIds.debug_id_add does not compile, and code elsewhere reads the value from this class at
     * run time instead of having it copied in when compiled.
     */
    public static final int debug_id_add;
    public static final int debug_id_close;
    public static final int debug_id_edit;
    public static final int debug_id_info;
    public static final int debug_id_listview;
    public static final int debug_id_page;
    public static final int debug_id_sub;
    public static final int debug_id_tablayout;
    public static final int debug_id_tv;
    /**
     * debug_nav has an inline initializer, so unlike its blank-final neighbours it is a
     * compile-time constant. It can serve as a switch case label, and its value 2131296502 is
     * copied into classes that use it when they are compiled. Changing it here only reaches them
     * after they are recompiled too.
     */
    public static final int debug_nav = 2131296502;
    /**
     * Also a blank final. Its value 2131296503, set in the static initializer, is one above
     * debug_nav. The numeric sequence continues through the inline and block-assigned fields
     * alike.
     */
    public static final int debug_nav_host_fragment;
    public static final int debug_nv_bottom;
    /**
     * decelerate at 2131296505 is one above debug_nv_bottom at 2131296504. The debug_ names thus
     * occupy 2131296490 to 2131296504 without a break: fifteen values for fifteen fields in ASCII
     * order, split between inline initializers and the static block.
     */
    public static final int decelerate = 2131296505;
    public static final int decelerateAndComplete = 2131296506;
    public static final int decor_content_parent = 2131296507;
    public static final int default_activity_button = 2131296509;
    public static final int deltaRelative = 2131296511;
    public static final int design_bottom_sheet = 2131296515;
    public static final int design_menu_item_action_area = 2131296516;
    public static final int design_menu_item_action_area_stub = 2131296517;
    public static final int design_menu_item_text = 2131296518;
    public static final int design_navigation_view = 2131296519;
    public static final int dialog_button = 2131296520;
    public static final int disjoint = 2131296530;
    public static final int dragDown = 2131296535;
    public static final int dragEnd = 2131296536;
    public static final int dragLeft = 2131296537;
    public static final int dragRight = 2131296538;
    public static final int dragStart = 2131296539;
    public static final int dragUp = 2131296540;
    public static final int dropdown_menu = 2131296541;
    public static final int easeIn = 2131296542;
    public static final int easeInOut = 2131296543;
    public static final int easeOut = 2131296544;
    public static final int edit_query = 2131296564;
    public static final int elastic = 2131296566;
    public static final int end = 2131296575;
    public static final int endToStart = 2131296576;
    public static final int end_padder = 2131296577;
    public static final int expand_activities_button = 2131296587;
    public static final int expanded_menu = 2131296588;
    public static final int fade = 2131296591;
    public static final int fill = 2131296592;
    public static final int filled = 2131296598;
    public static final int fixed = 2131296605;
    public static final int flip = 2131296619;
    public static final int floating = 2131296620;
    public static final int forever = 2131296623;
    public static final int fragment_container_view_tag = 2131296624;
    public static final int ghost_view = 2131296627;
    public static final int ghost_view_holder = 2131296628;
    public static final int gone = 2131296631;
    public static final int group_divider = 2131296635;
    public static final int guideline = 2131296638;
    public static final int header_title = 2131296639;
    public static final int home = 2131296645;
    public static final int honorRequest = 2131296647;
    public static final int icon = 2131296652;
    public static final int icon_group = 2131296653;
    public static final int ignore = 2131296657;
    public static final int ignoreRequest = 2131296658;
    public static final int image = 2131296659;
    public static final int info = 2131296677;
    public static final int invisible = 2131296687;
    public static final int inward = 2131296688;
    public static final int italic = 2131296690;
    public static final int item_touch_helper_previous_elevation = 2131296691;
    /**
     * jumpToEnd at 2131296791 follows item_touch_helper_previous_elevation at 2131296691, a jump
     * of exactly 100 between neighbours in name order. Gaps of any size occur, so a field's number
     * carries no information about its position in this list.
     */
    public static final int jumpToEnd = 2131296791;
    public static final int jumpToStart = 2131296792;
    public static final int labelGroup = 2131296793;
    public static final int labeled = 2131296794;
    public static final int largeLabel = 2131296795;
    public static final int layout = 2131296796;
    public static final int left = 2131296804;
    public static final int leftToRight = 2131296805;
    public static final int line1 = 2131296811;
    public static final int line3 = 2131296812;
    public static final int linear = 2131296813;
    public static final int listMode = 2131296816;
    public static final int list_item = 2131296817;
    public static final int masked = 2131296842;
    public static final int material_clock_display = 2131296843;
    public static final int material_clock_face = 2131296844;
    public static final int material_clock_hand = 2131296845;
    public static final int material_clock_period_am_button = 2131296846;
    public static final int material_clock_period_pm_button = 2131296847;
    public static final int material_clock_period_toggle = 2131296848;
    public static final int material_hour_text_input = 2131296849;
    public static final int material_hour_tv = 2131296850;
    public static final int material_label = 2131296851;
    public static final int material_minute_text_input = 2131296852;
    public static final int material_minute_tv = 2131296853;
    public static final int material_textinput_timepicker = 2131296854;
    public static final int material_timepicker_cancel_button = 2131296855;
    public static final int material_timepicker_container = 2131296856;
    public static final int material_timepicker_edit_text = 2131296857;
    public static final int material_timepicker_mode_button = 2131296858;
    public static final int material_timepicker_ok_button = 2131296859;
    public static final int material_timepicker_view = 2131296860;
    public static final int material_value_index = 2131296861;
    public static final int media_actions = 2131296862;
    public static final int message = 2131296866;
    public static final int middle = 2131296867;
    public static final int mini = 2131296870;
    public static final int month_grid = 2131296873;
    public static final int month_navigation_bar = 2131296874;
    public static final int month_navigation_fragment_toggle = 2131296875;
    public static final int month_navigation_next = 2131296876;
    public static final int month_navigation_previous = 2131296877;
    public static final int month_title = 2131296878;
    public static final int motion_base = 2131296879;
    public static final int mtrl_anchor_parent = 2131296882;
    public static final int mtrl_calendar_day_selector_frame = 2131296883;
    public static final int mtrl_calendar_days_of_week = 2131296884;
    public static final int mtrl_calendar_frame = 2131296885;
    public static final int mtrl_calendar_main_pane = 2131296886;
    public static final int mtrl_calendar_months = 2131296887;
    public static final int mtrl_calendar_selection_frame = 2131296888;
    public static final int mtrl_calendar_text_input_frame = 2131296889;
    public static final int mtrl_calendar_year_selector_frame = 2131296890;
    public static final int mtrl_card_checked_layer_id = 2131296891;
    public static final int mtrl_child_content_container = 2131296892;
    public static final int mtrl_internal_children_alpha_tag = 2131296893;
    public static final int mtrl_motion_snapshot_view = 2131296894;
    public static final int mtrl_picker_fullscreen = 2131296895;
    public static final int mtrl_picker_header = 2131296896;
    public static final int mtrl_picker_header_selection_text = 2131296897;
    public static final int mtrl_picker_header_title_and_selection = 2131296898;
    public static final int mtrl_picker_header_toggle = 2131296899;
    public static final int mtrl_picker_text_input_date = 2131296900;
    public static final int mtrl_picker_text_input_range_end = 2131296901;
    public static final int mtrl_picker_text_input_range_start = 2131296902;
    public static final int mtrl_picker_title_text = 2131296903;
    public static final int mtrl_view_tag_bottom_padding = 2131296904;
    public static final int multiply = 2131296905;
    public static final int nav_controller_view_tag = 2131296911;
    public static final int nav_host_fragment_container = 2131296912;
    public static final int navigation_header_container = 2131296913;
    public static final int none = 2131296918;
    public static final int normal = 2131296919;
    public static final int notification_background = 2131296922;
    public static final int notification_main_column = 2131296923;
    public static final int notification_main_column_container = 2131296924;
    public static final int off = 2131296928;
    public static final int on = 2131296929;
    public static final int outline = 2131296934;
    public static final int outward = 2131296936;
    public static final int packed = 2131296938;
    public static final int parallax = 2131296940;
    public static final int parent = 2131296941;
    public static final int parentPanel = 2131296942;
    public static final int parentRelative = 2131296943;
    public static final int parent_matrix = 2131296944;
    public static final int password_toggle = 2131296945;
    public static final int path = 2131296946;
    public static final int pathRelative = 2131296947;
    public static final int percent = 2131296949;
    public static final int pin = 2131296962;
    public static final int position = 2131296969;
    public static final int postLayout = 2131296970;
    public static final int progress_circular = 2131296975;
    public static final int progress_horizontal = 2131296976;
    public static final int radio = 2131296991;
    /**
     * rectangles jumps to 2131297243 from radio at 2131296991, a gap of 252, the widest step in
     * the class. Values in the range between them belong to no field here.
     */
    public static final int rectangles = 2131297243;
    public static final int reverseSawtooth = 2131297256;
    public static final int right = 2131297258;
    public static final int rightToLeft = 2131297259;
    public static final int right_icon = 2131297260;
    public static final int right_side = 2131297261;
    public static final int rounded = 2131297280;
    public static final int row_index_key = 2131297282;
    public static final int save_non_transition_alpha = 2131297286;
    public static final int save_overlay_view = 2131297287;
    public static final int sawtooth = 2131297288;
    public static final int scale = 2131297290;
    public static final int screen = 2131297292;
    public static final int scrollIndicatorDown = 2131297294;
    public static final int scrollIndicatorUp = 2131297295;
    public static final int scrollView = 2131297296;
    public static final int scrollable = 2131297298;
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
    public static final int selected = 2131297313;
    public static final int selection_type = 2131297314;
    public static final int shortcut = 2131297315;
    public static final int sin = 2131297319;
    public static final int slide = 2131297322;
    public static final int smallLabel = 2131297323;
    public static final int snackbar_action = 2131297324;
    public static final int snackbar_text = 2131297325;
    public static final int spacer = 2131297332;
    public static final int spline = 2131297334;
    public static final int split_action_bar = 2131297335;
    public static final int spread = 2131297336;
    public static final int spread_inside = 2131297337;
    public static final int square = 2131297338;
    public static final int src_atop = 2131297339;
    public static final int src_in = 2131297340;
    public static final int src_over = 2131297341;
    public static final int standard = 2131297344;
    public static final int start = 2131297345;
    public static final int startHorizontal = 2131297346;
    public static final int startToEnd = 2131297347;
    public static final int startVertical = 2131297348;
    public static final int staticLayout = 2131297352;
    public static final int staticPostLayout = 2131297353;
    public static final int status_bar_latest_event_content = 2131297354;
    public static final int stop = 2131297355;
    public static final int stretch = 2131297356;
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
    public static final int test_checkbox_android_button_tint = 2131297384;
    public static final int test_checkbox_app_button_tint = 2131297385;
    public static final int test_radiobutton_android_button_tint = 2131297386;
    public static final int test_radiobutton_app_button_tint = 2131297387;
    public static final int text = 2131297388;
    public static final int text2 = 2131297389;
    public static final int textSpacerNoButtons = 2131297391;
    public static final int textSpacerNoTitle = 2131297392;
    /**
     * text_input_end_icon and the two fields after it sort before the textinput_ names because the
     * underscore (ASCII 95) precedes lowercase i (ASCII 105). Their values 2131297396 to
     * 2131297398 sit below textinput_counter at 2131297402.
     */
    public static final int text_input_end_icon = 2131297396;
    public static final int text_input_error_icon = 2131297397;
    public static final int text_input_start_icon = 2131297398;
    public static final int textinput_counter = 2131297402;
    public static final int textinput_error = 2131297403;
    public static final int textinput_helper_text = 2131297404;
    public static final int textinput_placeholder = 2131297405;
    public static final int textinput_prefix_text = 2131297406;
    public static final int textinput_suffix_text = 2131297407;
    public static final int time = 2131297412;
    public static final int title = 2131297414;
    public static final int titleDividerNoCustom = 2131297416;
    public static final int title_template = 2131297417;
    public static final int top = 2131297425;
    public static final int topPanel = 2131297426;
    public static final int touch_outside = 2131297428;
    public static final int transition_current_scene = 2131297431;
    public static final int transition_layout_save = 2131297432;
    public static final int transition_position = 2131297433;
    public static final int transition_scene_layoutid_cache = 2131297434;
    public static final int transition_transform = 2131297435;
    public static final int triangle = 2131297436;
    /**
     * unchecked at 2131297612 is 176 above triangle at 2131297436. The strict increase still
     * holds, so any binary search or range check that relies on sorted values stays valid across
     * this gap.
     */
    public static final int unchecked = 2131297612;
    public static final int uniform = 2131297615;
    public static final int unlabeled = 2131297616;
    public static final int up = 2131297617;
    public static final int view_offset_helper = 2131297651;
    public static final int visible = 2131297657;
    public static final int visible_removing_fragment_view_tag = 2131297658;
    public static final int withinBounds = 2131297665;
    public static final int wrap = 2131297666;
    public static final int wrap_content = 2131297667;
    /**
     * zero_corner_chip holds the largest value, 2131297674, which stays below the int maximum of
     * 2147483647. Every constant here is therefore positive and fits in a signed 32-bit int
     * without overflow.
     */
    public static final int zero_corner_chip = 2131297674;

    static {
        // Runs once, when the class is first initialized, assigning every blank final declared
        // above exactly once as Java definite assignment requires. Removing a line or assigning a
        // field twice stops compilation. The nine debug_id_ values run from 2131296493 to
        // 2131296501 and fill the span between debugFragmentOther at 2131296492 and debug_nav at
        // 2131296502.
        debug_id_add = 2131296493;
        debug_id_close = 2131296494;
        debug_id_edit = 2131296495;
        debug_id_info = 2131296496;
        debug_id_listview = 2131296497;
        debug_id_page = 2131296498;
        debug_id_sub = 2131296499;
        debug_id_tablayout = 2131296500;
        debug_id_tv = 2131296501;
        // These two complete the blank finals, using 2131296503 and 2131296504 on either side of
        // the inline constant debug_nav. A read of any debug_ field from another class first
        // triggers this initializer, so callers never see the default value 0.
        debug_nav_host_fragment = 2131296503;
        debug_nv_bottom = 2131296504;
    }
}
