/*
 * Holds int identifiers as public static final constants, one per name, and has no behaviour of
 * its own. Other code reads them by name. Each value is a compile-time constant, so Java copies it
 * into every class that reads it. A changed value therefore reaches those classes only after they
 * are recompiled.
 */
package app.res;

/**
 * The class is final and has only static fields, so it cannot be subclassed and never needs an
 * instance.
 */
public final class FrameworkIds {

    /**
     * This value is written as a decimal literal, while the block below uses hexadecimal. The
     * radix does not change the int, so compare these values by number, not by how they are
     * written.
     */
    public static final int ib_close = 2131296650;

    /**
     * This is also a decimal literal. It is not grouped with the hexadecimal entries below, even
     * though every field here has the same type and role.
     */
    public static final int btn_update = 2131296402;

    /**
     * From here on, the names follow text order rather than numeric order.
     */
    public static final int accessibility_action_clickable_span=0x7f090020;
    public static final int accessibility_custom_action_0=0x7f090021;
    public static final int accessibility_custom_action_1=0x7f090022;
    public static final int accessibility_custom_action_10=0x7f090023;
    public static final int accessibility_custom_action_11=0x7f090024;
    public static final int accessibility_custom_action_12=0x7f090025;
    public static final int accessibility_custom_action_13=0x7f090026;
    public static final int accessibility_custom_action_14=0x7f090027;
    public static final int accessibility_custom_action_15=0x7f090028;
    public static final int accessibility_custom_action_16=0x7f090029;
    public static final int accessibility_custom_action_17=0x7f09002a;
    public static final int accessibility_custom_action_18=0x7f09002b;
    public static final int accessibility_custom_action_19=0x7f09002c;
    /**
     * Because of text ordering, suffix 2 comes after 19 and not after 1. The numeric suffix does
     * not tell you where an entry sits in the list or in value order.
     */
    public static final int accessibility_custom_action_2=0x7f09002d;
    public static final int accessibility_custom_action_20=0x7f09002e;
    public static final int accessibility_custom_action_21=0x7f09002f;
    public static final int accessibility_custom_action_22=0x7f090030;
    public static final int accessibility_custom_action_23=0x7f090031;
    public static final int accessibility_custom_action_24=0x7f090032;
    public static final int accessibility_custom_action_25=0x7f090033;
    public static final int accessibility_custom_action_26=0x7f090034;
    public static final int accessibility_custom_action_27=0x7f090035;
    public static final int accessibility_custom_action_28=0x7f090036;
    public static final int accessibility_custom_action_29=0x7f090037;
    public static final int accessibility_custom_action_3=0x7f090038;
    public static final int accessibility_custom_action_30=0x7f090039;
    public static final int accessibility_custom_action_31=0x7f09003a;
    public static final int accessibility_custom_action_4=0x7f09003b;
    public static final int accessibility_custom_action_5=0x7f09003c;
    public static final int accessibility_custom_action_6=0x7f09003d;
    public static final int accessibility_custom_action_7=0x7f09003e;
    public static final int accessibility_custom_action_8=0x7f09003f;
    public static final int accessibility_custom_action_9=0x7f090040;
    /**
     * The names here do not share a prefix, so find an entry by its full name rather than by a
     * group it seems to belong to.
     */
    public static final int action_bar=0x7f090045;
    public static final int action_bar_activity_content=0x7f090046;
    public static final int action_bar_container=0x7f090047;
    public static final int action_bar_root=0x7f090048;
    public static final int action_bar_spinner=0x7f090049;
    public static final int action_bar_subtitle=0x7f09004a;
    public static final int action_bar_title=0x7f09004b;
    public static final int action_container=0x7f09004c;
    public static final int action_context_bar=0x7f09004d;
    public static final int action_divider=0x7f09004e;
    public static final int action_image=0x7f09004f;
    public static final int action_menu_divider=0x7f090050;
    public static final int action_menu_presenter=0x7f090051;
    public static final int action_mode_bar=0x7f090052;
    public static final int action_mode_bar_stub=0x7f090053;
    public static final int action_mode_close_button=0x7f090054;
    public static final int action_text=0x7f090055;
    public static final int actions=0x7f090056;
    public static final int activity_chooser_view_content=0x7f090057;
    public static final int add=0x7f090058;
    public static final int alertTitle=0x7f09005b;
    public static final int async=0x7f090066;
    public static final int blocking=0x7f090077;
    public static final int bot=0x7f090078;
    public static final int bottom=0x7f090079;
    public static final int buttonPanel=0x7f090094;
    public static final int checkbox=0x7f0900aa;
    public static final int checked=0x7f0900ab;
    public static final int chronometer=0x7f0900b1;
    public static final int content=0x7f0900d1;
    public static final int contentPanel=0x7f0900d2;
    public static final int custom=0x7f0900e2;
    public static final int customPanel=0x7f0900e3;
    public static final int decor_content_parent=0x7f0900fb;
    public static final int default_activity_button=0x7f0900fd;
    public static final int dialog_button=0x7f090108;
    public static final int edit_query=0x7f090134;
    public static final int end=0x7f09013f;
    public static final int expand_activities_button=0x7f09014b;
    public static final int expanded_menu=0x7f09014c;
    public static final int forever=0x7f09016f;
    public static final int gone=0x7f090177;
    public static final int group_divider=0x7f09017b;
    public static final int home=0x7f090185;
    public static final int icon=0x7f09018c;
    public static final int icon_group=0x7f09018d;
    public static final int image=0x7f090193;
    public static final int info=0x7f0901a5;
    public static final int invisible=0x7f0901af;
    public static final int italic=0x7f0901b2;
    public static final int iv_bg1=0x7f0901c5;
    public static final int iv_bg_bot=0x7f0901c6;
    public static final int iv_title=0x7f09020e;
    public static final int left=0x7f090224;
    public static final int line=0x7f09022a;
    public static final int line1=0x7f09022b;
    public static final int line3=0x7f09022c;
    public static final int listMode=0x7f090230;
    public static final int list_item=0x7f090231;
    public static final int message=0x7f090262;
    public static final int multiply=0x7f090289;
    public static final int none=0x7f090296;
    public static final int normal=0x7f090297;
    public static final int notification_background=0x7f09029a;
    public static final int notification_main_column=0x7f09029b;
    public static final int notification_main_column_container=0x7f09029c;
    public static final int np_bar=0x7f09029e;
    public static final int off=0x7f0902a0;
    public static final int on=0x7f0902a1;
    public static final int packed=0x7f0902aa;
    public static final int parent=0x7f0902ad;
    public static final int parentPanel=0x7f0902ae;
    public static final int percent=0x7f0902b5;
    public static final int progress_circular=0x7f0902cf;
    public static final int progress_horizontal=0x7f0902d0;
    public static final int radio=0x7f0902df;
    public static final int right=0x7f0903ea;
    public static final int right_icon=0x7f0903ec;
    public static final int right_side=0x7f0903ed;
    public static final int screen=0x7f09040c;
    public static final int scrollIndicatorDown=0x7f09040e;
    public static final int scrollIndicatorUp=0x7f09040f;
    public static final int scrollView=0x7f090410;
    public static final int search_badge=0x7f090413;
    public static final int search_bar=0x7f090414;
    public static final int search_button=0x7f090415;
    public static final int search_close_btn=0x7f090416;
    public static final int search_edit_frame=0x7f090417;
    public static final int search_go_btn=0x7f090418;
    public static final int search_mag_icon=0x7f090419;
    public static final int search_plate=0x7f09041a;
    public static final int search_src_text=0x7f09041b;
    public static final int search_voice_btn=0x7f09041c;
    public static final int select_dialog_listview=0x7f090420;
    public static final int shortcut=0x7f090423;
    public static final int spacer=0x7f090434;
    public static final int split_action_bar=0x7f090437;
    public static final int spread=0x7f090438;
    public static final int spread_inside=0x7f090439;
    public static final int src_atop=0x7f09043b;
    public static final int src_in=0x7f09043c;
    public static final int src_over=0x7f09043d;
    public static final int start=0x7f090441;
    public static final int submenuarrow=0x7f09044d;
    public static final int submit_area=0x7f09044e;
    public static final int tabMode=0x7f09045d;
    public static final int tag_accessibility_actions=0x7f09045f;
    public static final int tag_accessibility_clickable_spans=0x7f090460;
    public static final int tag_accessibility_heading=0x7f090461;
    public static final int tag_accessibility_pane_title=0x7f090462;
    public static final int tag_screen_reader_focusable=0x7f090464;
    public static final int tag_transition_group=0x7f090465;
    public static final int tag_unhandled_key_event_manager=0x7f090466;
    public static final int tag_unhandled_key_listeners=0x7f090467;
    public static final int text=0x7f09046c;
    public static final int text2=0x7f09046d;
    public static final int textSpacerNoButtons=0x7f09046f;
    public static final int textSpacerNoTitle=0x7f090470;
    public static final int time=0x7f090484;
    public static final int title=0x7f090486;
    public static final int titleDividerNoCustom=0x7f090488;
    public static final int title_template=0x7f090489;
    public static final int top=0x7f090491;
    public static final int topPanel=0x7f090492;
    public static final int tv_description=0x7f0904cb;
    public static final int tv_size=0x7f090522;
    public static final int tv_title=0x7f09052f;
    public static final int unchecked=0x7f09054c;
    public static final int uniform=0x7f09054f;
    public static final int up=0x7f090551;
    public static final int wrap=0x7f090582;
    public static final int wrap_content=0x7f090583;
}
