package com.solnorex.android.ribenliaoli;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010000;
        public static final int refreshInterval = 0x7f010003;
        public static final int testing = 0x7f010002;
        public static final int textColor = 0x7f010001;
    }
    public static final class drawable {
        public static final int bottom_bar = 0x7f020000;
        public static final int btn_default = 0x7f020001;
        public static final int btn_default_focused = 0x7f020002;
        public static final int btn_default_selector = 0x7f020003;
        public static final int btn_form = 0x7f020004;
        public static final int btn_form_focused = 0x7f020005;
        public static final int btn_form_selector = 0x7f020006;
        public static final int btn_head_gohome = 0x7f020007;
        public static final int btn_head_gohome_focused = 0x7f020008;
        public static final int btn_head_gohome_selector = 0x7f020009;
        public static final int btn_head_search = 0x7f02000a;
        public static final int btn_head_search_focused = 0x7f02000b;
        public static final int btn_head_search_selector = 0x7f02000c;
        public static final int btn_step = 0x7f02000d;
        public static final int head_bg = 0x7f02000e;
        public static final int icon = 0x7f02000f;
        public static final int line = 0x7f020010;
        public static final int list_selector_background_pressed = 0x7f020011;
        public static final int menu_favorite_add = 0x7f020012;
        public static final int menu_favorite_remove = 0x7f020013;
        public static final int menu_next = 0x7f020014;
        public static final int menu_previous = 0x7f020015;
        public static final int menu_refresh = 0x7f020016;
        public static final int search_bg = 0x7f020017;
    }
    public static final class id {
        public static final int btnGoHome = 0x7f070001;
        public static final int btnNext = 0x7f070005;
        public static final int btnPrevious = 0x7f070003;
        public static final int btnSearch = 0x7f07000b;
        public static final int btnSelectAll = 0x7f07000c;
        public static final int btnSelectFavorite = 0x7f07000d;
        public static final int btnSelectHistory = 0x7f07000e;
        public static final int btnSelectRandom = 0x7f07000f;
        public static final int content = 0x7f070007;
        public static final int editSearch = 0x7f07000a;
        public static final int header = 0x7f070000;
        public static final int main = 0x7f070009;
        public static final int name = 0x7f070006;
        public static final int text1 = 0x7f070008;
        public static final int txtPage = 0x7f070004;
        public static final int txtTitle = 0x7f070002;
    }
    public static final class layout {
        public static final int all_result_list = 0x7f030000;
        public static final int content = 0x7f030001;
        public static final int list_item = 0x7f030002;
        public static final int main = 0x7f030003;
        public static final int result_list = 0x7f030004;
    }
    public static final class raw {
        public static final int ribenliaoli = 0x7f040000;
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
        public static final int btn_next = 0x7f050016;
        public static final int btn_ok = 0x7f050006;
        public static final int btn_previous = 0x7f050017;
        public static final int btn_select_all = 0x7f050002;
        public static final int btn_select_favorite = 0x7f050004;
        public static final int btn_select_random = 0x7f050005;
        public static final int btn_select_selected = 0x7f050003;
        public static final int favorites_add_error = 0x7f05000f;
        public static final int favorites_add_success = 0x7f050010;
        public static final int favorites_remove_error = 0x7f050012;
        public static final int favorites_remove_success = 0x7f050011;
        public static final int input_name = 0x7f050001;
        public static final int menu_favorites_add = 0x7f05000d;
        public static final int menu_favorites_remove = 0x7f05000e;
        public static final int menu_next = 0x7f05000c;
        public static final int menu_previous = 0x7f05000b;
        public static final int menu_refresh = 0x7f050013;
        public static final int no_favorites = 0x7f050014;
        public static final int no_history = 0x7f050015;
        public static final int no_result = 0x7f05000a;
        public static final int no_sdcard = 0x7f050008;
        public static final int pages = 0x7f050018;
        public static final int search_result = 0x7f050009;
        public static final int warning_title = 0x7f050007;
    }
    public static final class style {
        public static final int DefaultButton = 0x7f060000;
        public static final int FormButton = 0x7f060001;
    }
    public static final class styleable {
        public static final int[] com_wooboo_adlib_android_WoobooAdView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        public static final int com_wooboo_adlib_android_WoobooAdView_backgroundColor = 0;
        public static final int com_wooboo_adlib_android_WoobooAdView_refreshInterval = 3;
        public static final int com_wooboo_adlib_android_WoobooAdView_testing = 2;
        public static final int com_wooboo_adlib_android_WoobooAdView_textColor = 1;
    }
}
