package cc.welbevia.openweb;

public final class R {
    public static final class attr {
        public static final int progressDrawable = 2130772205;
        public static final int progressHeight = 2130772206;
    }

    public static final class dimen {
        public static final int dp_progress_height = 2131296383;
    }

    public static final class drawable {
        public static final int bg_progress_horizontal = 2130837589;
    }

    public static final class id {
        public static final int open_progress_bar = 2131559014;
        public static final int open_webview = 2131559013;
    }

    public static final class layout {
        public static final int open_web_layout = 2130968741;
    }

    public static final class string {
        public static final int app_name = 2131165226;
    }

    public static final class styleable {
        public static final int OpenWebLayout_progressDrawable = 0;
        public static final int OpenWebLayout_progressHeight = 1;
        public static final int[] OpenWebLayout = new int[]{R.attr.progressDrawable, R.attr.progressHeight};
    }
}
