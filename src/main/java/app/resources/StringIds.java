/*
 * Holds integer identifiers for string resources as public static final int fields, either inline
 * hex constants or blank finals given decimal literals in the static block below. Every value has
 * 0x7f11 in its upper 16 bits; for example, 2131820544 is 0x7f110000 (2130706432 + 1114112). The
 * class keeps no state and needs no call order.
 */
package app.resources;

/**
 * This class allows access to the app's string resource IDs.
 */
public final class StringIds
{
	/**
	 * As a constant expression this is a compile-time constant. It can serve as a switch case
	 * label, and its value is copied into referencing classes at compile time, so those classes
	 * must be recompiled if it changes.
	 */
	public static final int abc_action_bar_home_description = 0x7f110000;
	// id = 2131820544

	public static final int abc_action_bar_up_description;
	// id = 2131820545
	
	public static final int abc_action_menu_overflow_description = 0x7f110002;
	// id = 2131820546
	
	public static final int abc_action_mode_done = 0x7f110003;
	// id = 2131820547
	
	public static final int abc_activity_chooser_view_see_all;
	// id = 2131820548
	
	public static final int abc_activitychooserview_choose_application;
	// id = 2131820549
	
	public static final int abc_capital_off = 0x7f110006;
	// id = 2131820550
	
	public static final int abc_capital_on = 0x7f110007;
	// id = 2131820551
	
	public static final int abc_menu_alt_shortcut_label;
	// id = 2131820552
	
	public static final int abc_menu_ctrl_shortcut_label;
	// id = 2131820553
	
	public static final int abc_menu_delete_shortcut_label;
	// id = 2131820554
	
	public static final int abc_menu_enter_shortcut_label;
	// id = 2131820555
	
	public static final int abc_menu_function_shortcut_label;
	// id = 2131820556
	
	public static final int abc_menu_meta_shortcut_label;
	// id = 2131820557
	
	public static final int abc_menu_shift_shortcut_label;
	// id = 2131820558
	
	public static final int abc_menu_space_shortcut_label;
	// id = 2131820559
	
	public static final int abc_menu_sym_shortcut_label;
	// id = 2131820560
	
	public static final int abc_prepend_shortcut_label;
	// id = 2131820561
	
	public static final int abc_search_hint = 0x7f110012;
	// id = 2131820562
	
	public static final int abc_searchview_description_clear = 0x7f110013;
	// id = 2131820563
	
	public static final int abc_searchview_description_query = 0x7f110014;
	// id = 2131820564
	
	public static final int abc_searchview_description_search;
	// id = 2131820565
	
	public static final int abc_searchview_description_submit = 0x7f110016;
	// id = 2131820566
	
	public static final int abc_searchview_description_voice = 0x7f110017;
	// id = 2131820567
	
	public static final int abc_shareactionprovider_share_with = 0x7f110018;
	// id = 2131820568
	
	public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
	// id = 2131820569
	
	public static final int abc_toolbar_collapse_description = 0x7f11001a;
	// id = 2131820570
	
	public static final int search_menu_title = 0x7f110112;
	// id = 2131820818

	public static final int status_bar_notification_info_overflow = 0x7f110133;
	// id = 2131820851

	static
	{
		// 2131820545 is 0x7f110001, filling the slot between abc_action_bar_home_description's
		// 0x7f110000 and abc_action_menu_overflow_description's 0x7f110002. Together the blank and
		// inline abc_ fields cover every value from 0x7f110000 through 0x7f11001a exactly once.
		abc_action_bar_up_description = 2131820545;
		abc_activity_chooser_view_see_all = 2131820548;
		abc_activitychooserview_choose_application = 2131820549;
		abc_menu_alt_shortcut_label = 2131820552;
		abc_menu_ctrl_shortcut_label = 2131820553;
		abc_menu_delete_shortcut_label = 2131820554;
		abc_menu_enter_shortcut_label = 2131820555;
		abc_menu_function_shortcut_label = 2131820556;
		abc_menu_meta_shortcut_label = 2131820557;
		abc_menu_shift_shortcut_label = 2131820558;
		abc_menu_space_shortcut_label = 2131820559;
		abc_menu_sym_shortcut_label = 2131820560;
		abc_prepend_shortcut_label = 2131820561;
		// 2131820565 is 0x7f110015, between the inline abc_searchview_description_query
		// (0x7f110014) and _submit (0x7f110016).
		abc_searchview_description_search = 2131820565;
	}
}
