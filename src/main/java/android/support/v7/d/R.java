package android.support.v7.d;

/**
 * Resource ID constants grouped by kind. Each value must match the compiled resource table, or
 * lookups by these names find the wrong resource or none.
 */
public final class R {

    /**
     * IDs named after sizes, margins and paddings.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099724;
        public static final int compat_button_inset_vertical_material = 2131099725;
        public static final int compat_button_padding_horizontal_material = 2131099726;
        public static final int compat_button_padding_vertical_material = 2131099727;
        public static final int compat_control_corner_material = 2131099728;
        public static final int fastscroll_default_thickness = 2131099775;
        public static final int fastscroll_margin = 2131099776;
        public static final int fastscroll_minimum_range = 2131099777;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099785;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099786;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099787;
        public static final int notification_action_icon_size = 2131099794;
        public static final int notification_action_text_size = 2131099795;
        public static final int notification_big_circle_margin = 2131099796;
        public static final int notification_content_margin_start = 2131099797;
        public static final int notification_large_icon_height = 2131099798;
        public static final int notification_large_icon_width = 2131099799;
        public static final int notification_main_column_padding_top = 2131099800;
        public static final int notification_media_narrow_margin = 2131099801;
        public static final int notification_right_icon_size = 2131099802;
        public static final int notification_right_side_padding_top = 2131099803;
        public static final int notification_small_icon_background_padding = 2131099804;
        public static final int notification_small_icon_size_as_large = 2131099805;
        public static final int notification_subtext_size = 2131099806;
        public static final int notification_top_pad = 2131099807;
        public static final int notification_top_pad_large_text = 2131099808;
    }

    /**
     * IDs named after views and tags. They are not in ascending order, so order in this list means
     * nothing.
     */
    public static final class id {
        public static final int action_container = 2131230738;
        public static final int action_divider = 2131230740;
        public static final int action_image = 2131230741;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230759;
        public static final int blocking = 2131230763;
        public static final int chronometer = 2131230774;
        public static final int forever = 2131230811;
        public static final int icon = 2131230815;
        public static final int icon_group = 2131230816;
        public static final int info = 2131230823;
        public static final int italic = 2131230824;
        public static final int line1 = 2131230862;
        public static final int line3 = 2131230863;
        public static final int normal = 2131230890;
        public static final int notification_background = 2131230895;
        public static final int notification_main_column = 2131230896;
        public static final int notification_main_column_container = 2131230897;
        public static final int right_icon = 2131230911;
        public static final int right_side = 2131230912;
        public static final int tag_transition_group = 2131230959;
        public static final int text = 2131230960;
        public static final int text2 = 2131230961;
        public static final int time = 2131230967;
        public static final int title = 2131230969;
        public static final int item_touch_helper_previous_elevation = 2131230827;
    }

    /**
     * Attribute arrays, each with index constants giving positions in that array.
     */
    public static final class styleable {
        /**
         * The array is passed to obtainStyledAttributes as one unit. Its entries stay in ascending
         * order.
         */
        public static final int[] FontFamily = new int[]{
                2130903192,
                2130903193,
                2130903194,
                2130903195,
                2130903196,
                2130903197};
        /**
         * Each index names the attribute at that position in FontFamily. Reordering the array
         * without updating these reads the wrong attribute.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Framework attributes come first here because their IDs are lower.
         */
        public static final int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                2130903190,
                2130903198,
                2130903199};
        public static final int FontFamilyFont_android_font = 0;
        /**
         * fontStyle is at 2 and fontWeight at 1, following array position rather than name order.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] RecyclerView = new int[]{
                16842948,
                16842993,
                2130903184,
                2130903185,
                2130903186,
                2130903187,
                2130903188,
                2130903229,
                2130903332,
                2130903350,
                2130903356};
        /**
         * orientation is at 0 and descendantFocusability at 1, matching the array order.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
