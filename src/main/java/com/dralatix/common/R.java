package com.dralatix.common;

public final class R {
    private R() {}
    
    public static final class dimen {
        private dimen() {}
        public static final int Container_dialog_button_minimum_height = 2131165184;
        public static final int avatar_image_size = 2131165277;
        public static final int body_padding_medium = 2131165278;
        public static final int button_minimum_height = 2131165284;
        public static final int button_minimum_width = 2131165285;
        public static final int button_padding_width = 2131165286;
        public static final int button_standard_height = 2131165287;
        public static final int button_standard_padding_width = 2131165288;
        public static final int button_standard_width = 2131165289;
        public static final int card_edge_padding = 2131165290;
        public static final int card_element_padding = 2131165291;
        public static final int card_horizontal_padding = 2131165292;
        public static final int card_horizontal_spacing = 2131165293;
        public static final int card_text_element_right_padding = 2131165294;
        public static final int card_vertical_padding = 2131165295;
        public static final int container_details_text_size = 2131165310;
        public static final int container_dialog_fragment_padding = 2131165311;
        public static final int container_empty_subtitle_text_size = 2131165312;
        public static final int container_title_text_size = 2131165313;
        public static final int detail_horizontal_margin = 2131165383;
        public static final int detail_margin = 2131165384;
        public static final int detail_vertical_margin = 2131165385;
        public static final int detail_vertical_margin_large = 2131165386;
        public static final int divider_height = 2131165392;
        public static final int filter_list_row_height = 2131165404;
        public static final int floating_action_button_margin = 2131165407;
        public static final int gallery_detail_photo_caption_padding = 2131165412;
        public static final int gallery_grid_view_horizontal_spacing = 2131165413;
        public static final int gallery_grid_view_padding = 2131165414;
        public static final int gallery_grid_view_vertical_spacing = 2131165415;
        public static final int gallery_like_badge_height = 2131165416;
        public static final int gallery_like_padding_medium = 2131165417;
        public static final int gallery_like_padding_small = 2131165418;
        public static final int gallery_upload_rotate_button_margin = 2131165419;
        public static final int highlight_line_width = 2131165423;
        public static final int indicator_internal_padding = 2131165430;
        public static final int label_numeric_width_large = 2131165435;
        public static final int label_numeric_width_small = 2131165436;
        public static final int label_text_width = 2131165438;
        public static final int list_item_horizontal_margin = 2131165441;
        public static final int list_item_minimum_height = 2131165442;
        public static final int list_item_vertical_margin = 2131165443;
        public static final int minimum_touch_size = 2131165447;
        public static final int notification_action_height = 2131165493;
        public static final int notification_content_margin_bottom = 2131165497;
        public static final int notification_content_margin_end = 2131165498;
        public static final int notification_content_margin_start = 2131165499;
        public static final int notification_content_margin_top = 2131165500;
        public static final int notification_large_icon = 2131165501;
        public static final int notification_large_icon_bg = 2131165502;
        public static final int optin_description_text_size = 2131165514;
        public static final int optin_statement_text_size = 2131165515;
        public static final int social_comment_countdown_padding = 2131165551;
        public static final int social_comment_layout_margin = 2131165552;
        public static final int social_comment_layout_padding = 2131165553;
        public static final int social_comment_post_height = 2131165554;
        public static final int social_like_comment_padding_large = 2131165555;
        public static final int social_like_comment_padding_small = 2131165556;
        public static final int speakers_image_size = 2131165557;
        public static final int speakout_topic_row_minimum_height = 2131165558;
        public static final int standard_margins_between_item_elements = 2131165559;
        public static final int standard_margins_between_items = 2131165560;
        public static final int standard_margins_between_sections = 2131165561;
        public static final int standard_margins_medium = 2131165562;
        public static final int standard_padding = 2131165563;
        public static final int standard_small_margin = 2131165564;
        public static final int standard_small_padding = 2131165565;
        public static final int text_size_large = 2131165573;
        public static final int text_size_medium = 2131165574;
        public static final int text_size_medium_small = 2131165575;
        public static final int text_size_small = 2131165576;
        public static final int text_size_xsmall = 2131165577;
        public static final int toolbar_icon_margin = 2131165579;
        public static final int widget_calendar_circle_radius = 2131165615;
        public static final int widget_calendar_day_of_week_top_bottom_padding = 2131165616;
        public static final int widget_calendar_left_right_gutter = 2131165617;
        public static final int widget_calendar_primary_text_size = 2131165618;
        public static final int widget_calendar_secondary_text_size = 2131165619;
        public static final int widget_calendar_top_bottom_padding = 2131165620;
        public static final int widget_calendar_width = 2131165621;
        public static final int widget_image_view_height = 2131165622;
        public static final int widget_image_view_width = 2131165623;
        public static final int widget_row_header_margin = 2131165624;
        public static final int widget_row_header_padding = 2131165625;
        public static final int widget_row_indicator_icon_height = 2131165626;
        public static final int widget_row_minimum_icon_height = 2131165627;
        public static final int widget_row_padding_slim = 2131165628;
    }
    
    public static final class bool {
        private bool() {}
        public static final int disable9icon = 2131034119;
        public static final int isLandscapeTablet = 2131034124;
        public static final int isTablet = 2131034125;
    }
}
