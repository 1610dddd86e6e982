package com.bellalia.router;

public final class R {

    public static final class layout {

        public static final int activity_launch = 2131492972;
    }

    public static final class id {
        public static final int lv_launch = 2131297716;
    }
}
