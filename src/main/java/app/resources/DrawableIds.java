/*
 * Holds integer identifiers for drawable resources as public static final int fields, one per
 * name. Fields get their values in two ways: some are set inline with hex literals, and the rest
 * are blank finals given decimal literals in the static initializer at the end of the class. Both
 * forms share one numbering, and every value here has 0x7f08 in its upper 16 bits, so the decimal
 * 2131230726 is 0x7f080006 (2130706432 + 524288 + 6). The class keeps no mutable state and needs
 * no call order; its static block runs once, when the class is initialized.
 */
package app.resources;

/**
 * This class allows access to the app's drawable IDs.
 */
public final class DrawableIds
{
	/**
	 * Blank final field, so Java requires it to be assigned exactly once in the static initializer
	 * below, where it gets 2131230726 (0x7f080006). Because it is not set by a constant expression
	 * it is not a compile-time constant: it cannot be used as a switch case label or as an
	 * annotation element value, and every read goes through the field at run time.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	// id = 2131230726
	
	public static final int abc_action_bar_item_background_material = 0x7f080007;
	// id = 2131230727
	
	public static final int abc_btn_borderless_material;
	// id = 2131230728
	
	public static final int abc_btn_check_material;
	// id = 2131230729
	
	public static final int abc_btn_check_material_anim;
	// id = 2131230730
	
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
	
	/**
	 * Set by a constant expression, so this is a compile-time constant that javac copies into any
	 * class that references it; if 0x7f08000c is changed, those classes keep the old number until
	 * they are recompiled. Worked value: 0x7f08000c = 2131230732, one above
	 * abc_btn_check_to_on_mtrl_000 and one below abc_btn_colored_material's 2131230733.
	 */
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
	
	/**
	 * Its 2131230733 (0x7f08000d) follows straight after the inline 0x7f08000c above, so the blank
	 * and inline fields interleave in one ascending run. Nothing in the class checks that values
	 * are distinct, so a duplicated number would compile without complaint.
	 */
	public static final int abc_btn_colored_material;
	// id = 2131230733
	
	public static final int abc_btn_default_mtrl_shape;
	// id = 2131230734
	
	public static final int abc_btn_radio_material;
	// id = 2131230735
	
	public static final int abc_btn_radio_material_anim;
	// id = 2131230736
	
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
	
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
	
	/**
	 * Inline values 0x7f080013 and 0x7f080014 continue the run after 0x7f080012, and the next
	 * blank field picks up at 2131230741 (0x7f080015).
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
	
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
	
	public static final int abc_cab_background_internal_bg;
	// id = 2131230741
	
	public static final int abc_cab_background_top_material;
	// id = 2131230742
	
	public static final int abc_cab_background_top_mtrl_alpha;
	// id = 2131230743
	
	public static final int abc_control_background_material = 0x7f080018;
	// id = 2131230744
	
	public static final int abc_dialog_material_background;
	// id = 2131230745
	
	public static final int abc_edit_text_material;
	// id = 2131230746
	
	public static final int abc_ic_ab_back_material;
	// id = 2131230747
	
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
	// id = 2131230748
	
	public static final int abc_ic_clear_material = 0x7f08001d;
	// id = 2131230749
	
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	// id = 2131230750
	
	public static final int abc_ic_go_search_api_material = 0x7f08001f;
	// id = 2131230751
	
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	// id = 2131230752
	
	public static final int abc_ic_menu_cut_mtrl_alpha;
	// id = 2131230753
	
	public static final int abc_ic_menu_overflow_material = 0x7f080022;
	// id = 2131230754
	
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	// id = 2131230755
	
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	// id = 2131230756
	
	public static final int abc_ic_menu_share_mtrl_alpha;
	// id = 2131230757
	
	public static final int abc_ic_search_api_material = 0x7f080026;
	// id = 2131230758
	
	public static final int abc_ic_star_black_16dp = 0x7f080027;
	// id = 2131230759
	
	public static final int abc_ic_star_black_36dp = 0x7f080028;
	// id = 2131230760
	
	public static final int abc_ic_star_black_48dp = 0x7f080029;
	// id = 2131230761
	
	public static final int abc_ic_star_half_black_16dp = 0x7f08002a;
	// id = 2131230762
	
	public static final int abc_ic_star_half_black_36dp = 0x7f08002b;
	// id = 2131230763
	
	public static final int abc_ic_star_half_black_48dp = 0x7f08002c;
	// id = 2131230764
	
	public static final int abc_ic_voice_search_api_material = 0x7f08002d;
	// id = 2131230765
	
	public static final int abc_item_background_holo_dark = 0x7f08002e;
	// id = 2131230766
	
	public static final int abc_item_background_holo_light = 0x7f08002f;
	// id = 2131230767
	
	public static final int abc_list_divider_material = 0x7f080030;
	// id = 2131230768
	
	public static final int abc_list_divider_mtrl_alpha;
	// id = 2131230769
	
	public static final int abc_list_focused_holo = 0x7f080032;
	// id = 2131230770
	
	public static final int abc_list_longpressed_holo = 0x7f080033;
	// id = 2131230771
	
	public static final int abc_list_pressed_holo_dark = 0x7f080034;
	// id = 2131230772
	
	public static final int abc_list_pressed_holo_light = 0x7f080035;
	// id = 2131230773
	
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080036;
	// id = 2131230774
	
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080037;
	// id = 2131230775
	
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080038;
	// id = 2131230776
	
	public static final int abc_list_selector_disabled_holo_light = 0x7f080039;
	// id = 2131230777
	
	public static final int abc_list_selector_holo_dark = 0x7f08003a;
	// id = 2131230778
	
	public static final int abc_list_selector_holo_light = 0x7f08003b;
	// id = 2131230779
	
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	// id = 2131230780
	
	public static final int abc_popup_background_mtrl_mult;
	// id = 2131230781
	
	public static final int abc_ratingbar_indicator_material;
	// id = 2131230782
	
	public static final int abc_ratingbar_material;
	// id = 2131230783
	
	public static final int abc_ratingbar_small_material;
	// id = 2131230784
	
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080041;
	// id = 2131230785
	
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042;
	// id = 2131230786
	
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043;
	// id = 2131230787
	
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080044;
	// id = 2131230788
	
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080045;
	// id = 2131230789
	
	public static final int abc_seekbar_thumb_material;
	// id = 2131230790
	
	public static final int abc_seekbar_tick_mark_material;
	// id = 2131230791
	
	public static final int abc_seekbar_track_material;
	// id = 2131230792
	
	public static final int abc_spinner_mtrl_am_alpha;
	// id = 2131230793
	
	public static final int abc_spinner_textfield_background_material;
	// id = 2131230794
	
	public static final int abc_switch_thumb_material;
	// id = 2131230795
	
	public static final int abc_switch_track_mtrl_alpha;
	// id = 2131230796
	
	public static final int abc_tab_indicator_material;
	// id = 2131230797
	
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004e;
	// id = 2131230798
	
	public static final int abc_text_cursor_material;
	// id = 2131230799
	
	public static final int abc_text_select_handle_left_mtrl_dark;
	// id = 2131230800
	
	public static final int abc_text_select_handle_left_mtrl_light;
	// id = 2131230801
	
	public static final int abc_text_select_handle_middle_mtrl_dark;
	// id = 2131230802
	
	public static final int abc_text_select_handle_middle_mtrl_light;
	// id = 2131230803
	
	public static final int abc_text_select_handle_right_mtrl_dark;
	// id = 2131230804
	
	public static final int abc_text_select_handle_right_mtrl_light;
	// id = 2131230805
	
	public static final int abc_textfield_activated_mtrl_alpha;
	// id = 2131230806
	
	public static final int abc_textfield_default_mtrl_alpha;
	// id = 2131230807
	
	public static final int abc_textfield_search_activated_mtrl_alpha;
	// id = 2131230808
	
	public static final int abc_textfield_search_default_mtrl_alpha;
	// id = 2131230809
	
	public static final int abc_textfield_search_material;
	// id = 2131230810
	
	public static final int abc_vector_test = 0x7f08005b;
	// id = 2131230811

    public static final int btn_checkbox_checked_mtrl = 0x7f080069;

    /**
     * The btn_ constants start at 0x7f080069 (2131230825), while abc_vector_test above is
     * 0x7f08005b (2131230811), a gap of 14. Because the values are not contiguous across the
     * class, code cannot derive one id from another by adding an offset.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006a;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f08006b;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006c;

    public static final int btn_radio_off_mtrl = 0x7f08006d;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006e;

    public static final int btn_radio_on_mtrl = 0x7f08006f;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080070;

    /**
     * The notification_ group starts at 0x7f0800ec (2131230956), after another gap from
     * btn_radio_on_to_off_mtrl_animation's 0x7f080070. Every field from here to the end is set
     * inline, so all of them are compile-time constants that can serve as switch labels, unlike
     * the blank abc_ fields.
     */
    public static final int notification_action_background = 0x7f0800ec;

    public static final int notification_bg = 0x7f0800ed;

    public static final int notification_bg_low = 0x7f0800ee;

    public static final int notification_bg_low_normal = 0x7f0800ef;

    public static final int notification_bg_low_pressed = 0x7f0800f0;

    public static final int notification_bg_normal = 0x7f0800f1;

    public static final int notification_bg_normal_pressed = 0x7f0800f2;

    public static final int notification_icon_background = 0x7f0800f3;

    public static final int notification_template_icon_bg = 0x7f0800f4;

    public static final int notification_template_icon_low_bg = 0x7f0800f5;

    public static final int notification_tile_bg = 0x7f0800f6;

    public static final int notify_panel_notification_icon_bg = 0x7f0800f7;;

    public static final int tooltip_frame_dark = 0x7f080110;

    /**
     * 0x7f080111 (2131230993) is the largest value in the class, and its low 16 bits still fit
     * under the shared 0x7f08 prefix.
     */
    public static final int tooltip_frame_light = 0x7f080111;

	/**
	 * Runs once, during class initialization. Reading any blank field from another class triggers
	 * that initialization, whereas reads of the inline hex constants are resolved at compile time
	 * and do not trigger it.
	 */
	static
	{
		// Each line here must match exactly one blank declaration above: a blank field left out,
		// or assigned twice, fails to compile. Each decimal equals the id comment under its
		// declaration.
		abc_ab_share_pack_mtrl_alpha = 2131230726;
		abc_btn_borderless_material = 2131230728;
		abc_btn_check_material = 2131230729;
		abc_btn_check_material_anim = 2131230730;
		abc_btn_colored_material = 2131230733;
		abc_btn_default_mtrl_shape = 2131230734;
		abc_btn_radio_material = 2131230735;
		abc_btn_radio_material_anim = 2131230736;
		abc_cab_background_internal_bg = 2131230741;
		abc_cab_background_top_material = 2131230742;
		abc_cab_background_top_mtrl_alpha = 2131230743;
		abc_dialog_material_background = 2131230745;
		abc_edit_text_material = 2131230746;
		abc_ic_ab_back_material = 2131230747;
		abc_ic_commit_search_api_mtrl_alpha = 2131230750;
		abc_ic_menu_copy_mtrl_am_alpha = 2131230752;
		abc_ic_menu_cut_mtrl_alpha = 2131230753;
		abc_ic_menu_paste_mtrl_am_alpha = 2131230755;
		abc_ic_menu_selectall_mtrl_alpha = 2131230756;
		abc_ic_menu_share_mtrl_alpha = 2131230757;
		abc_list_divider_mtrl_alpha = 2131230769;
		abc_menu_hardkey_panel_mtrl_mult = 2131230780;
		abc_popup_background_mtrl_mult = 2131230781;
		// 2131230783 (0x7f08003f) sits among the ratingbar ids, just below the inline
		// abc_scrubber_control_off_mtrl_alpha at 0x7f080041.
		abc_ratingbar_indicator_material = 2131230782;
		abc_ratingbar_material = 2131230783;
		abc_ratingbar_small_material = 2131230784;
		abc_seekbar_thumb_material = 2131230790;
		abc_seekbar_tick_mark_material = 2131230791;
		abc_seekbar_track_material = 2131230792;
		abc_spinner_mtrl_am_alpha = 2131230793;
		abc_spinner_textfield_background_material = 2131230794;
		abc_switch_thumb_material = 2131230795;
		abc_switch_track_mtrl_alpha = 2131230796;
		abc_tab_indicator_material = 2131230797;
		abc_text_cursor_material = 2131230799;
		abc_text_select_handle_left_mtrl_dark = 2131230800;
		abc_text_select_handle_left_mtrl_light = 2131230801;
		abc_text_select_handle_middle_mtrl_dark = 2131230802;
		abc_text_select_handle_middle_mtrl_light = 2131230803;
		abc_text_select_handle_right_mtrl_dark = 2131230804;
		abc_text_select_handle_right_mtrl_light = 2131230805;
		abc_textfield_activated_mtrl_alpha = 2131230806;
		abc_textfield_default_mtrl_alpha = 2131230807;
		abc_textfield_search_activated_mtrl_alpha = 2131230808;
		abc_textfield_search_default_mtrl_alpha = 2131230809;
		// 2131230810 is 0x7f08005a, one below abc_vector_test's inline 0x7f08005b. Together the
		// blank and inline abc_ fields take every value from 0x7f080006 through 0x7f08005b exactly
		// once.
		abc_textfield_search_material = 2131230810;
	}
}
