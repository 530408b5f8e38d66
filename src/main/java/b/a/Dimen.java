/*
 * Holds a fixed table of named int constants, declared public static final so any class can read
 * them by name without creating an object. Each value is a compile-time constant expression, so
 * javac copies it into every class that references it, and a changed value only reaches callers
 * that are recompiled. The fields are sorted by name and their values rise in that same order, in
 * runs of consecutive integers separated by gaps. No value repeats, so any of them can share one
 * switch as distinct case labels.
 */
package b.a;

/**
 * The class is final and declares only static constants, so instances would carry no state and
 * subclassing is ruled out. With no constructor declared, Java supplies the implicit public
 * no-argument one, but nothing here needs it.
 */
public final class Dimen {
   /**
    * The first run starts here and rises by exactly one per field up to
    * abc_text_size_title_material_toolbar at 2131165921. That is 78 fields, 2131165844 plus 77,
    * and each name in sorted order takes the next integer.
    */
   public static final int abc_action_bar_content_inset_material = 2131165844;
   public static final int abc_action_bar_content_inset_with_nav = 2131165845;
   public static final int abc_action_bar_default_height_material = 2131165846;
   public static final int abc_action_bar_default_padding_end_material = 2131165847;
   public static final int abc_action_bar_default_padding_start_material = 2131165848;
   public static final int abc_action_bar_elevation_material = 2131165849;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
   public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
   public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
   public static final int abc_action_bar_stacked_max_height = 2131165853;
   public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
   public static final int abc_action_button_min_height_material = 2131165857;
   public static final int abc_action_button_min_width_material = 2131165858;
   public static final int abc_action_button_min_width_overflow_material = 2131165859;
   public static final int abc_alert_dialog_button_bar_height = 2131165860;
   public static final int abc_alert_dialog_button_dimen = 2131165861;
   public static final int abc_button_inset_horizontal_material = 2131165862;
   public static final int abc_button_inset_vertical_material = 2131165863;
   public static final int abc_button_padding_horizontal_material = 2131165864;
   public static final int abc_button_padding_vertical_material = 2131165865;
   /**
    * Inside the run, alphabetical order decides the numbering. For example,
    * abc_button_padding_vertical_material at 2131165865 is followed by
    * abc_cascading_menus_min_smallest_width at 2131165866 because "button" sorts before
    * "cascading".
    */
   public static final int abc_cascading_menus_min_smallest_width = 2131165866;
   public static final int abc_config_prefDialogWidth = 2131165867;
   public static final int abc_control_corner_material = 2131165868;
   public static final int abc_control_inset_material = 2131165869;
   public static final int abc_control_padding_material = 2131165870;
   public static final int abc_dialog_corner_radius_material = 2131165871;
   public static final int abc_dialog_fixed_height_major = 2131165872;
   public static final int abc_dialog_fixed_height_minor = 2131165873;
   public static final int abc_dialog_fixed_width_major = 2131165874;
   public static final int abc_dialog_fixed_width_minor = 2131165875;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
   public static final int abc_dialog_list_padding_top_no_title = 2131165877;
   public static final int abc_dialog_min_width_major = 2131165878;
   public static final int abc_dialog_min_width_minor = 2131165879;
   public static final int abc_dialog_padding_material = 2131165880;
   public static final int abc_dialog_padding_top_material = 2131165881;
   public static final int abc_dialog_title_divider_material = 2131165882;
   /**
    * The dark and light variants sit next to each other, 2131165883 and 2131165884, because their
    * names differ only in the last word and "dark" sorts before "light".
    */
   public static final int abc_disabled_alpha_material_dark = 2131165883;
   public static final int abc_disabled_alpha_material_light = 2131165884;
   public static final int abc_dropdownitem_icon_width = 2131165885;
   public static final int abc_dropdownitem_text_padding_left = 2131165886;
   public static final int abc_dropdownitem_text_padding_right = 2131165887;
   public static final int abc_edit_text_inset_bottom_material = 2131165888;
   public static final int abc_edit_text_inset_horizontal_material = 2131165889;
   public static final int abc_edit_text_inset_top_material = 2131165890;
   public static final int abc_floating_window_z = 2131165891;
   public static final int abc_list_item_height_large_material = 2131165892;
   public static final int abc_list_item_height_material = 2131165893;
   public static final int abc_list_item_height_small_material = 2131165894;
   public static final int abc_list_item_padding_horizontal_material = 2131165895;
   public static final int abc_panel_menu_list_width = 2131165896;
   public static final int abc_progress_bar_height_material = 2131165897;
   public static final int abc_search_view_preferred_height = 2131165898;
   public static final int abc_search_view_preferred_width = 2131165899;
   public static final int abc_seekbar_track_background_height_material = 2131165900;
   public static final int abc_seekbar_track_progress_height_material = 2131165901;
   public static final int abc_select_dialog_padding_start_material = 2131165902;
   public static final int abc_switch_padding = 2131165903;
   public static final int abc_text_size_body_1_material = 2131165904;
   public static final int abc_text_size_body_2_material = 2131165905;
   public static final int abc_text_size_button_material = 2131165906;
   public static final int abc_text_size_caption_material = 2131165907;
   public static final int abc_text_size_display_1_material = 2131165908;
   public static final int abc_text_size_display_2_material = 2131165909;
   public static final int abc_text_size_display_3_material = 2131165910;
   public static final int abc_text_size_display_4_material = 2131165911;
   public static final int abc_text_size_headline_material = 2131165912;
   public static final int abc_text_size_large_material = 2131165913;
   public static final int abc_text_size_medium_material = 2131165914;
   public static final int abc_text_size_menu_header_material = 2131165915;
   public static final int abc_text_size_menu_material = 2131165916;
   public static final int abc_text_size_small_material = 2131165917;
   public static final int abc_text_size_subhead_material = 2131165918;
   public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
   public static final int abc_text_size_title_material = 2131165920;
   public static final int abc_text_size_title_material_toolbar = 2131165921;
   /**
    * The sequence breaks here, jumping from 2131165921 to 2131165955 and leaving 33 integers with
    * no field. Values still ascend, so the ordering rule holds across the gap. The compat_ run
    * that starts here covers seven values, up to 2131165961.
    */
   public static final int compat_button_inset_horizontal_material = 2131165955;
   public static final int compat_button_inset_vertical_material = 2131165956;
   public static final int compat_button_padding_horizontal_material = 2131165957;
   public static final int compat_button_padding_vertical_material = 2131165958;
   public static final int compat_control_corner_material = 2131165959;
   public static final int compat_notification_large_icon_max_height = 2131165960;
   public static final int compat_notification_large_icon_max_width = 2131165961;
   /**
    * This is the next jump, from 2131165961 to 2131166008. Only these two fields fall in this run,
    * and they end at 2131166009.
    */
   public static final int disabled_alpha_material_dark = 2131166008;
   public static final int disabled_alpha_material_light = 2131166009;
   /**
    * The highlight_ and hint_ fields form one unbroken run of seven, from 2131166037 to
    * 2131166043. "highlight" sorts before "hint", so the three highlight values come first.
    */
   public static final int highlight_alpha_material_colored = 2131166037;
   public static final int highlight_alpha_material_dark = 2131166038;
   public static final int highlight_alpha_material_light = 2131166039;
   public static final int hint_alpha_material_dark = 2131166040;
   public static final int hint_alpha_material_light = 2131166041;
   public static final int hint_pressed_alpha_material_dark = 2131166042;
   public static final int hint_pressed_alpha_material_light = 2131166043;
   /**
    * The notification_ fields run consecutively from 2131166215 to 2131166229, which is 15 fields,
    * 215 plus 14.
    */
   public static final int notification_action_icon_size = 2131166215;
   public static final int notification_action_text_size = 2131166216;
   public static final int notification_big_circle_margin = 2131166217;
   public static final int notification_content_margin_start = 2131166218;
   public static final int notification_large_icon_height = 2131166219;
   public static final int notification_large_icon_width = 2131166220;
   public static final int notification_main_column_padding_top = 2131166221;
   public static final int notification_media_narrow_margin = 2131166222;
   public static final int notification_right_icon_size = 2131166223;
   public static final int notification_right_side_padding_top = 2131166224;
   public static final int notification_small_icon_background_padding = 2131166225;
   public static final int notification_small_icon_size_as_large = 2131166226;
   public static final int notification_subtext_size = 2131166227;
   /**
    * notification_top_pad comes before notification_top_pad_large_text because a name that is a
    * prefix of another sorts first. That gives them 2131166228 and 2131166229.
    */
   public static final int notification_top_pad = 2131166228;
   public static final int notification_top_pad_large_text = 2131166229;
   /**
    * The final run, tooltip_, covers 2131166251 to 2131166258, the largest values in this class.
    * Even 2131166258 is below the smallest value in the companion drawable table, 2131230727, so
    * no int appears in both classes and a value alone tells which table it came from.
    */
   public static final int tooltip_corner_radius = 2131166251;
   public static final int tooltip_horizontal_padding = 2131166252;
   public static final int tooltip_margin = 2131166253;
   public static final int tooltip_precise_anchor_extra_offset = 2131166254;
   public static final int tooltip_precise_anchor_threshold = 2131166255;
   public static final int tooltip_vertical_padding = 2131166256;
   public static final int tooltip_y_offset_non_touch = 2131166257;
   public static final int tooltip_y_offset_touch = 2131166258;
}
