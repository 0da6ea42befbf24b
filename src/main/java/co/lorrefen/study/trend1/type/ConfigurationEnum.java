/*
 * Holds string constants in a plain class rather than a Java enum: social links, a flashing time,
 * a result URL, player and viewer choices, and feature switches. Each value is the constant's name
 * in lower case, except six switches whose values add an "_enabled" suffix.
 */
package co.lorrefen.study.trend1.type;

public class ConfigurationEnum {
    public static final String TELEGRAM_LINK = "telegram_link";
    public static final String YOUTUBE_LINK = "youtube_link";
    public static final String FACEBOOK_LINK = "facebook_link";
    public static final String NUMBER_FLASHING_TIME = "number_flashing_time";
    public static final String BOARD_RESULT_URL = "board_result_url";

    public static final String VIDEO_PLAYER1 = "video_player1";
    public static final String VIDEO_PLAYER2 = "video_player2";
    public static final String VIDEO_PLAYER3 = "video_player3";
    public static final String PDF_VIEWER1 = "pdf_viewer1";
    public static final String PDF_VIEWER2 = "pdf_viewer2";
    public static final String LIVE_VIDEO_PLAYER1 = "live_video_player1";
    public static final String LIVE_VIDEO_PLAYER2 = "live_video_player2";

    /**
     * The value differs from the name here and for the other five "_enabled" keys, so code that
     * compares with equals must use the constant, not a string built from the constant's name.
     */
    public static final String BUY_OR_UPGRADE = "buy_or_upgrade_enabled";
    public static final String REATTEMPT_TEST = "reattempt_test_enabled";
    public static final String RAZOR_PAY_AUTHORIZATION = "razor_pay_authorization";
    public static final String SUPPORT_CALL = "support_call";
    public static final String CHAT_MODE_ALL = "chat_mode_all_enabled";
    public static final String SIGNUP_OTP = "signup_otp";
    public static final String ABOUT_US = "about_us";
    public static final String JOIN_GROUP = "join_group_enabled";
    public static final String DOWNLOAD_VIDEO = "download_video_enabled";
    public static final String DOWNLOAD_PDF = "download_pdf_enabled";
}
