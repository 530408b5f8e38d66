package statussaver.statussaverforwhatsapp;

/**
 * Holds one int per drawable name. All fields are public static final, and the class is final with
 * no instance members, so it is read only through its static fields. Values rise in the same order
 * as the names but are not contiguous. For example, avd_show_password is 2131230816 and
 * bg_close_button is 2131230821, so no field here holds the four values between them. A field with
 * a literal initializer is a compile-time constant, and Java copies its value into every class
 * that reads it. Changing such a number reaches those readers only after they are recompiled.
 */
public final class DrawableIds {
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  public static final int abc_vector_test = 2131230812;
  public static final int add_vector = 2131230813;
  public static final int app_video_center_bg = 2131230814;
  public static final int avd_hide_password = 2131230815;
  public static final int avd_show_password = 2131230816;
  public static final int bg_close_button = 2131230821;
  public static final int bg_get_button = 2131230825;
  public static final int btn_checkbox_checked_mtrl = 2131230833;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230834;
  public static final int btn_checkbox_unchecked_mtrl = 2131230835;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230836;
  public static final int btn_radio_off_mtrl = 2131230837;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230838;
  public static final int btn_radio_on_mtrl = 2131230839;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230840;
  public static final int compartir = 2131230866;
  public static final int delete_vector = 2131230868;
  public static final int design_bottom_navigation_item_background = 2131230869;
  public static final int design_fab_background = 2131230870;
  public static final int design_ic_visibility = 2131230871;
  public static final int design_ic_visibility_off = 2131230872;
  public static final int design_password_eye = 2131230873;
  public static final int design_snackbar_background = 2131230874;
  /**
   * This field has no initializer, so it is a blank final and not a constant variable. Readers
   * fetch it at run time, and that read triggers the static initializer. It also cannot be used as
   * a switch case label or an annotation value. Giving it an inline literal would change all three
   * of these.
   */
  public static final int download_folder_vector;
  public static final int download_png = 2131230877;
  public static final int download_vector = 2131230878;
  /**
   * Values jump here from 2131230878 to 2131231133, so none of the 254 values in between belongs
   * to a field in this class.
   */
  public static final int ic_arrow_back_white = 2131231133;
  public static final int ic_arrow_forward_white = 2131231134;
  public static final int ic_brightness_6_white_36dp = 2131231139;
  public static final int ic_chevron_left_white_36dp = 2131231142;
  public static final int ic_close_white_24dp = 2131231146;
  public static final int ic_done_white = 2131231149;
  public static final int ic_empty = 2131231151;
  public static final int ic_fullscreen_exit_white_24dp = 2131231153;
  public static final int ic_fullscreen_exit_white_36dp = 2131231154;
  public static final int ic_fullscreen_white_24dp = 2131231155;
  public static final int ic_launcher_background = 2131231159;
  public static final int ic_launcher_foreground = 2131231160;
  public static final int ic_mtrl_chip_checked_black = 2131231163;
  public static final int ic_mtrl_chip_checked_circle = 2131231164;
  public static final int ic_mtrl_chip_close_circle = 2131231165;
  public static final int ic_navigate_before_white = 2131231166;
  public static final int ic_navigate_next_white = 2131231167;
  public static final int ic_play_arrow_white_24dp = 2131231170;
  public static final int ic_play_circle_outline_white_36dp = 2131231171;
  public static final int ic_setting_white_24dp = 2131231175;
  public static final int ic_skip_white = 2131231178;
  public static final int ic_stop_white_24dp = 2131231191;
  public static final int ic_volume_off_white_36dp = 2131231194;
  public static final int ic_volume_up_white_36dp = 2131231195;
  /**
   * This is a blank final like download_folder_vector, and its value is set in the static block
   * below.
   */
  public static final int ic_whatapp;
  public static final int indicator_dot_grey = 2131231204;
  public static final int indicator_dot_white = 2131231205;
  public static final int info_image = 2131231206;
  /**
   * This is a blank final, assigned once in the static block below.
   */
  public static final int info_vector;
  public static final int menu_vector = 2131231209;
  public static final int mtrl_snackbar_background = 2131231210;
  public static final int mtrl_tabs_default_indicator = 2131231211;
  public static final int navigation_empty_icon = 2131231212;
  public static final int notification_action_background = 2131231213;
  public static final int notification_bg = 2131231214;
  public static final int notification_bg_low = 2131231215;
  public static final int notification_bg_low_normal = 2131231216;
  public static final int notification_bg_low_pressed = 2131231217;
  public static final int notification_bg_normal = 2131231218;
  public static final int notification_bg_normal_pressed = 2131231219;
  public static final int notification_icon_background = 2131231221;
  public static final int notification_template_icon_bg = 2131231222;
  public static final int notification_template_icon_low_bg = 2131231223;
  public static final int notification_tile_bg = 2131231224;
  public static final int notify_panel_notification_icon_bg = 2131231225;
  public static final int play_circle_vector = 2131231226;
  /**
   * This is a blank final, assigned once in the static block below.
   */
  public static final int share_vector;
  public static final int tooltip_frame_dark = 2131231230;
  public static final int tooltip_frame_light = 2131231231;
  /**
   * This field and the two after it are blank finals, all assigned in the static block below.
   */
  public static final int waintro1;
  public static final int waintro2;
  public static final int waintro3;
  public static final int x_vector = 2131231239;

  static {
    // Each blank final above must be assigned exactly once here, or the class does not compile.
    // The assignments run in the order written when the class is first initialized, before any of
    // these fields can be read. No assignment reads another field, so their order does not matter.
    // For example, download_folder_vector becomes 2131230876, which falls between
    // design_snackbar_background (2131230874) and download_png (2131230877), so values still rise
    // with the names.
    download_folder_vector = 2131230876;
    ic_whatapp = 2131231196;
    info_vector = 2131231207;
    share_vector = 2131231228;
    waintro1 = 2131231236;
    waintro2 = 2131231237;
    waintro3 = 2131231238;
  }
}
