/*
 * Holds sixteen named int constants and nothing else. Four are set where they are declared and
 * twelve in the static block. Only those four are constant variables usable as switch case labels
 * or annotation values; the rest are fixed once the class initializes.
 */
package app.tweets;

public final class StringIds {
    public static final int status_bar_notification_info_overflow = 2131886484;
    public static final int tw__like_tweet = 2131886506;
    public static final int tw__liked_tweet = 2131886507;
    public static final int tw__loading_tweet;
    public static final int tw__login_btn_txt = 2131886509;
    public static final int tw__pause;
    public static final int tw__play;
    public static final int tw__relative_date_format_long;
    public static final int tw__relative_date_format_short;
    public static final int tw__replay;
    public static final int tw__retweeted_by_format;
    public static final int tw__share_content_format;
    public static final int tw__share_subject_format;
    public static final int tw__share_tweet;
    public static final int tw__tweet_content_description;
    public static final int tw__tweet_media;

    static {
        // Assigns each blank final declared above exactly once; adding a field without an
        // assignment here, or assigning one twice, stops the class from compiling.
        tw__loading_tweet = 2131886508;
        tw__pause = 2131886510;
        tw__play = 2131886511;
        tw__relative_date_format_long = 2131886512;
        tw__relative_date_format_short = 2131886513;
        tw__replay = 2131886514;
        tw__retweeted_by_format = 2131886515;
        tw__share_content_format = 2131886516;
        tw__share_subject_format = 2131886517;
        tw__share_tweet = 2131886518;
        tw__tweet_content_description = 2131886519;
        tw__tweet_media = 2131886520;
    }
}
