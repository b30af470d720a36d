/*
 * Maps string resource names to the integer identifiers that Android resource lookups such as
 * Resources.getString(int) accept, so code can name a string by a compile-time constant instead of
 * by its text. Each field is a public static final int with a constant initializer, so javac
 * copies the value into every class that reads it. A changed value here therefore reaches only
 * code compiled against the new one. The class holds no state and has no methods, and its values
 * rise strictly in field order.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be extended, and every member is read statically, as in
 * R$string.abc_search_hint. A lookup with an identifier that the app's resource table lacks fails
 * at run time, not at compile time.
 */
public final class R$string {
    /**
     * The abc_ fields run with consecutive values from 2131821126 through 2131821152, one step per
     * field, so 27 fields cover a span of 26.
     */
    public static final int abc_action_bar_home_description = 2131821126;
    public static final int abc_action_bar_up_description = 2131821127;
    public static final int abc_action_menu_overflow_description = 2131821128;
    public static final int abc_action_mode_done = 2131821129;
    public static final int abc_activity_chooser_view_see_all = 2131821130;
    public static final int abc_activitychooserview_choose_application = 2131821131;
    public static final int abc_capital_off = 2131821132;
    public static final int abc_capital_on = 2131821133;
    public static final int abc_menu_alt_shortcut_label = 2131821134;
    public static final int abc_menu_ctrl_shortcut_label = 2131821135;
    public static final int abc_menu_delete_shortcut_label = 2131821136;
    public static final int abc_menu_enter_shortcut_label = 2131821137;
    public static final int abc_menu_function_shortcut_label = 2131821138;
    public static final int abc_menu_meta_shortcut_label = 2131821139;
    public static final int abc_menu_shift_shortcut_label = 2131821140;
    public static final int abc_menu_space_shortcut_label = 2131821141;
    public static final int abc_menu_sym_shortcut_label = 2131821142;
    public static final int abc_prepend_shortcut_label = 2131821143;
    public static final int abc_search_hint = 2131821144;
    public static final int abc_searchview_description_clear = 2131821145;
    public static final int abc_searchview_description_query = 2131821146;
    public static final int abc_searchview_description_search = 2131821147;
    public static final int abc_searchview_description_submit = 2131821148;
    public static final int abc_searchview_description_voice = 2131821149;
    public static final int abc_shareactionprovider_share_with = 2131821150;
    public static final int abc_shareactionprovider_share_with_application = 2131821151;
    public static final int abc_toolbar_collapse_description = 2131821152;
    /**
     * Values are not contiguous across groups: this one is 21 above the previous field's
     * 2131821152. No identifier should be computed by adding an offset to another.
     */
    public static final int appbar_scrolling_view_behavior = 2131821173;
    public static final int bottom_sheet_behavior = 2131821189;
    public static final int character_counter_content_description = 2131821194;
    public static final int character_counter_overflowed_content_description = 2131821195;
    public static final int character_counter_pattern = 2131821196;
    public static final int chip_text = 2131821197;
    public static final int clear_text_end_icon_content_description = 2131821198;
    /**
     * Here the step from the field above is 161, from 2131821198 to 2131821359, while the next two
     * fields again rise by one each.
     */
    public static final int error_icon_content_description = 2131821359;
    public static final int exposed_dropdown_menu_content_description = 2131821360;
    public static final int fab_transformation_scrim_behavior = 2131821361;
    public static final int fab_transformation_sheet_behavior = 2131821362;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821374;
    public static final int icon_content_description = 2131821385;
    public static final int item_view_role_description = 2131821393;
    /**
     * The slider fields start at 2131822638, which is 1245 above item_view_role_description's
     * 2131821393. Value order matches field order, but the values are not dense.
     */
    public static final int material_slider_range_end = 2131822638;
    public static final int material_slider_range_start = 2131822639;
    public static final int mtrl_badge_numberless_content_description = 2131822648;
    public static final int mtrl_chip_close_icon_content_description = 2131822649;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131822650;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822651;
    /**
     * The mtrl_picker_ fields are contiguous from 2131822652 to 2131822682, so 31 fields cover a
     * span of 30. Code should rely on each name, never on a field's position within the run.
     */
    public static final int mtrl_picker_a11y_next_month = 2131822652;
    public static final int mtrl_picker_a11y_prev_month = 2131822653;
    public static final int mtrl_picker_announce_current_selection = 2131822654;
    public static final int mtrl_picker_cancel = 2131822655;
    public static final int mtrl_picker_confirm = 2131822656;
    public static final int mtrl_picker_date_header_selected = 2131822657;
    public static final int mtrl_picker_date_header_title = 2131822658;
    public static final int mtrl_picker_date_header_unselected = 2131822659;
    public static final int mtrl_picker_day_of_week_column_header = 2131822660;
    public static final int mtrl_picker_invalid_format = 2131822661;
    public static final int mtrl_picker_invalid_format_example = 2131822662;
    public static final int mtrl_picker_invalid_format_use = 2131822663;
    public static final int mtrl_picker_invalid_range = 2131822664;
    public static final int mtrl_picker_navigate_to_year_description = 2131822665;
    public static final int mtrl_picker_out_of_range = 2131822666;
    public static final int mtrl_picker_range_header_only_end_selected = 2131822667;
    public static final int mtrl_picker_range_header_only_start_selected = 2131822668;
    public static final int mtrl_picker_range_header_selected = 2131822669;
    public static final int mtrl_picker_range_header_title = 2131822670;
    public static final int mtrl_picker_range_header_unselected = 2131822671;
    public static final int mtrl_picker_save = 2131822672;
    public static final int mtrl_picker_text_input_date_hint = 2131822673;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131822674;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131822675;
    public static final int mtrl_picker_text_input_day_abbr = 2131822676;
    public static final int mtrl_picker_text_input_month_abbr = 2131822677;
    public static final int mtrl_picker_text_input_year_abbr = 2131822678;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822679;
    public static final int mtrl_picker_toggle_to_day_selection = 2131822680;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131822681;
    public static final int mtrl_picker_toggle_to_year_selection = 2131822682;
    /**
     * After the picker run the values jump by 11, from 2131822682 to 2131822693.
     */
    public static final int password_toggle_content_description = 2131822693;
    public static final int path_password_eye = 2131822694;
    public static final int path_password_eye_mask_strike_through = 2131822695;
    public static final int path_password_eye_mask_visible = 2131822696;
    public static final int path_password_strike_through = 2131822697;
    public static final int search_menu_title = 2131822699;
    /**
     * This is the largest value in the class, 2131822709, which is 10 above search_menu_title.
     * Every value here is positive and below Integer.MAX_VALUE (2147483647), so each fits in an
     * int without overflow.
     */
    public static final int status_bar_notification_info_overflow = 2131822709;
}
