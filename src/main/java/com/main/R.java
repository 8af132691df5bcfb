package com.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    public static final class attr {
        /**
         * Whether or not test ads should be requested
         * <p>Must be a boolean value, such as "true" or "false".
         * <p>This may be a reference to another resource, in the form
         * "@[+][package:]type:name" or to a theme attribute in the form
         * "?[package:][type:]name".
         */
        public static final int testing = 0x7f010000;
        /**
         * Background color in ARGB
         * <p>Must be a color value, in the form of "#<alpha><red><green><blue>"
         * with <alpha> being optional.
         * <p>This may be a reference to another resource, in the form
         * "@[+][package:]type:name" or to a theme attribute in the form
         * "?[package:][type:]name".
         */
        public static final int backgroundColor = 0x7f010001;
        /**
         * Foreground text color in ARGB
         * <p>Must be a color value, in the form of "#<alpha><red><green><blue>"
         * with <alpha> being optional.
         * <p>This may be a reference to another resource, in the form
         * "@[+][package:]type:name" or to a theme attribute in the form
         * "?[package:][type:]name".
         */
        public static final int textColor = 0x7f010002;
        /**
         * Keywords to pass to the server
         * <p>Must be a string value, using '\' to escape special characters.
         * <p>This may be a reference to another resource, in the form
         * "@[+][package:]type:name" or to a theme attribute in the form
         * "?[package:][type:]name".
         */
        public static final int keywords = 0x7f010003;
        /**
         * Frequency to refresh the ad
         * <p>Must be an integer value, such as "900".
         * <p>This may be a reference to another resource, in the form
         * "@[+][package:]type:name" or to a theme attribute in the form
         * "?[package:][type:]name".
         */
        public static final int refreshInterval = 0x7f010004;
        /**
         * Whether or not to hide the view when there are no ads
         * <p>Must be a boolean value, such as "true" or "false".
         * <p>This may be a reference to another resource, in the form
         * "@[+][package:]type:name" or to a theme attribute in the form
         * "?[package:][type:]name".
         */
        public static final int isGoneWithoutAd = 0x7f010005;
    }

    public static final class color {
        public static final int screen_background      = 0x7f040000;
        public static final int error_message          = 0x7f040001;
    }

    public static final class drawable {
        public static final int icon = 0x7f020000;
    }

    public static final class id {
        public static final int message                = 0x7f060000;
        public static final int relativeLayout = 0x7f060001;
        public static final int description                 = 0x7f060002;
        public static final int payload_text           = 0x7f060003;
    }

    public static final class layout {
        public static final int billing_not_supported = 0x7f030000;
        public static final int main = 0x7f030001;
        public static final int payload = 0x7f030002;
    }

    public static final class string {
        public static final int hello                  = 0x7f050000;
        public static final int app_name               = 0x7f050001;
        public static final int billing_not_supported_title = 0x7f050002;
        public static final int billing_not_supported_message = 0x7f050003;
        public static final int cannot_connect_title   = 0x7f050004;
        public static final int cannot_connect_message = 0x7f050005;
        public static final int restoring_transactions = 0x7f050006;
        public static final int learn_more             = 0x7f050007;
        public static final int help_url               = 0x7f050008;
        public static final int buy                    = 0x7f050009;
        public static final int select_item            = 0x7f05000a;
        public static final int edit_payload           = 0x7f05000b;
        public static final int edit_payload_title     = 0x7f05000c;
        public static final int edit_payload_accept    = 0x7f05000d;
        public static final int edit_payload_clear     = 0x7f05000e;
        public static final int items_for_sale         = 0x7f05000f;
        public static final int items_you_own          = 0x7f050010;
        public static final int recent_transactions    = 0x7f050011;
        public static final int two_handed_sword       = 0x7f050012;
        public static final int potions                = 0x7f050013;
        public static final int android_test_purchased = 0x7f050015;
        public static final int android_test_canceled  = 0x7f050014;
        public static final int android_test_refunded  = 0x7f050017;
        public static final int android_test_item_unavailable = 0x7f050016;
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a com_admob_android_ads_AdView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.admob.android.ads:backgroundColor}</code></td><td>Background color in ARGB</td></tr>
         * <tr><td><code>{@link #com_admob_android_ads_AdView_isGoneWithoutAd com.admob.android.ads:isGoneWithoutAd}</code></td><td>Whether or not to hide the view when there are no ads</td></tr>
         * <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.admob.android.ads:keywords}</code></td><td>Keywords to pass to the server</td></tr>
         * <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.admob.android.ads:refreshInterval}</code></td><td>Frequency to refresh the ad</td></tr>
         * <tr><td><code>{@link #com_admob_android_ads_AdView_testing com.admob.android.ads:testing}</code></td><td>Whether or not test ads should be requested</td></tr>
         * <tr><td><code>{@link #com_admob_android_ads_AdView_textColor com.admob.android.ads:textColor}</code></td><td>Foreground text color in ARGB</td></tr>
         * </table>
         * @see #com_admob_android_ads_AdView_backgroundColor
         * @see #com_admob_android_ads_AdView_isGoneWithoutAd
         * @see #com_admob_android_ads_AdView_keywords
         * @see #com_admob_android_ads_AdView_refreshInterval
         * @see #com_admob_android_ads_AdView_testing
         * @see #com_admob_android_ads_AdView_textColor
         */
        public static final int[] com_admob_android_ads_AdView = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005
        };
        /**
         * <p>This symbol is the offset where the {@link com.admob.android.ads.R.attr#backgroundColor}
         * attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
         * @attr name com.admob.android.ads:backgroundColor
         */
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.admob.android.ads.R.attr#isGoneWithoutAd}
         * attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
         * @attr name com.admob.android.ads:isGoneWithoutAd
         */
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        /**
         * <p>This symbol is the offset where the {@link com.admob.android.ads.R.attr#keywords}
         * attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
         * @attr name com.admob.android.ads:keywords
         */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
         * <p>This symbol is the offset where the {@link com.admob.android.ads.R.attr#refreshInterval}
         * attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
         * @attr name com.admob.android.ads:refreshInterval
         */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
         * <p>This symbol is the offset where the {@link com.admob.android.ads.R.attr#testing}
         * attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
         * @attr name com.admob.android.ads:testing
         */
        public static final int com_admob_android_ads_AdView_testing = 0;
        /**
         * <p>This symbol is the offset where the {@link com.admob.android.ads.R.attr#textColor}
         * attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
         * @attr name com.admob.android.ads:textColor
         */
        public static final int com_admob_android_ads_AdView_textColor = 2;
    }
}
