/*
 * Holds integer identifiers for layout resources as public static final int fields, using the same
 * two forms: inline hex constants, and blank finals assigned decimal literals in the static block
 * at the end. Every value has 0x7f0c in its upper 16 bits; for example, 2131492864 is 0x7f0c0000
 * (2130706432 + 786432). The class keeps no state and needs no call order.
 */
package app.resources;

/**
 * This class allows access to the app's layout IDs.
 */
public final class LayoutIds
{
	/**
	 * Blank final assigned 2131492864 (0x7f0c0000), the lowest value in the class. As a blank
	 * final it is not a compile-time constant and cannot be used as a switch case label.
	 */
	public static final int abc_action_bar_title_item;
	// id = 2131492864
	
	public static final int abc_action_bar_up_container = 0x7f0c0001;
	// id = 2131492865
	
	public static final int abc_action_menu_item_layout;
	// id = 2131492866
	
	public static final int abc_action_menu_layout;
	// id = 2131492867
	
	public static final int abc_action_mode_bar = 0x7f0c0004;
	// id = 2131492868
	
	public static final int abc_action_mode_close_item_material;
	// id = 2131492869
	
	public static final int abc_activity_chooser_view;
	// id = 2131492870
	
	public static final int abc_activity_chooser_view_list_item;
	// id = 2131492871
	
	public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
	// id = 2131492872
	
	public static final int abc_alert_dialog_material = 0x7f0c0009;
	// id = 2131492873
	
	public static final int abc_alert_dialog_title_material = 0x7f0c000a;
	// id = 2131492874
	
	public static final int abc_cascading_menu_item_layout;
	// id = 2131492875
	
	public static final int abc_dialog_title_material;
	// id = 2131492876
	
	public static final int abc_expanded_menu_layout;
	// id = 2131492877
	
	public static final int abc_list_menu_item_checkbox;
	// id = 2131492878
	
	public static final int abc_list_menu_item_icon;
	// id = 2131492879
	
	public static final int abc_list_menu_item_layout;
	// id = 2131492880
	
	public static final int abc_list_menu_item_radio;
	// id = 2131492881
	
	public static final int abc_popup_menu_header_item_layout;
	// id = 2131492882
	
	public static final int abc_popup_menu_item_layout;
	// id = 2131492883
	
	public static final int abc_screen_content_include = 0x7f0c0014;
	// id = 2131492884
	
	public static final int abc_screen_simple;
	// id = 2131492885
	
	public static final int abc_screen_simple_overlay_action_mode;
	// id = 2131492886
	
	public static final int abc_screen_toolbar;
	// id = 2131492887
	
	public static final int abc_search_dropdown_item_icons_2line;
	// id = 2131492888
	
	public static final int abc_search_view;
	// id = 2131492889
	
	public static final int abc_select_dialog_material = 0x7f0c001a;
	// id = 2131492890
	
	public static final int abc_tooltip;
	// id = 2131492891
	
	public static final int custom_dialog = 0x7f0c0024;
	// id = 2131492900

        public static final int notification_action = 0x7f0c008a;

    /**
     * The notification_ and select_dialog_ values sit far past custom_dialog's 0x7f0c0024, and
     * they skip within their own group too, from 0x7f0c008b to 0x7f0c0092. Ids therefore cannot be
     * computed from each other by offset.
     */
    public static final int notification_action_tombstone = 0x7f0c008b;

    public static final int notification_template_custom_big = 0x7f0c0092;

    public static final int notification_template_icon_group = 0x7f0c0093;

    public static final int notification_template_part_chronometer = 0x7f0c0097;

    public static final int notification_template_part_time = 0x7f0c0098;

    public static final int select_dialog_item_material = 0x7f0c009b;

    public static final int select_dialog_multichoice_material = 0x7f0c009c;

    public static final int select_dialog_singlechoice_material = 0x7f0c009d;

    /**
     * Blank final whose 2131493034 is 0x7f0c00aa (2131492864 + 170), the highest value here, after
     * select_dialog_singlechoice_material's 0x7f0c009d.
     */
    public static final int support_simple_spinner_dropdown_item;
	// id = 2131493034

	static
	{
		// Assigns the 22 blank fields, one line each. Dropping or repeating an assignment is a
		// compile error, and the first read of any of these fields from outside runs this block.
		abc_action_bar_title_item = 2131492864;
		abc_action_menu_item_layout = 2131492866;
		abc_action_menu_layout = 2131492867;
		abc_action_mode_close_item_material = 2131492869;
		abc_activity_chooser_view = 2131492870;
		abc_activity_chooser_view_list_item = 2131492871;
		abc_cascading_menu_item_layout = 2131492875;
		abc_dialog_title_material = 2131492876;
		abc_expanded_menu_layout = 2131492877;
		abc_list_menu_item_checkbox = 2131492878;
		abc_list_menu_item_icon = 2131492879;
		abc_list_menu_item_layout = 2131492880;
		abc_list_menu_item_radio = 2131492881;
		abc_popup_menu_header_item_layout = 2131492882;
		abc_popup_menu_item_layout = 2131492883;
		abc_screen_simple = 2131492885;
		abc_screen_simple_overlay_action_mode = 2131492886;
		abc_screen_toolbar = 2131492887;
		abc_search_dropdown_item_icons_2line = 2131492888;
		abc_search_view = 2131492889;
		abc_tooltip = 2131492891;
		support_simple_spinner_dropdown_item = 2131493034;
	}
}
