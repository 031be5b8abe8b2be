package com.baidu.android.util.soloader;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int activity_not_found = 2131820574;
        
        public static final int app_name = 2131820655;
    }
}
