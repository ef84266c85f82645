/*
 * Holds named int constants with no behaviour of their own. Nine take their values in their
 * declarations and six in the static block below. Only those nine are constant variables, so only
 * they can serve as switch case labels or annotation values.
 */
package app.tweets;

public final class LayoutIds {
    public static final int notification_action = 2131558594;
    public static final int notification_action_tombstone = 2131558595;
    public static final int notification_template_custom_big = 2131558602;
    public static final int notification_template_icon_group = 2131558603;
    public static final int notification_template_part_chronometer = 2131558607;
    public static final int notification_template_part_time = 2131558608;
    public static final int tw__action_bar = 2131558704;
    public static final int tw__activity_oauth = 2131558705;
    public static final int tw__gallery_activity;
    public static final int tw__media_badge;
    public static final int tw__player_activity;
    public static final int tw__tweet;
    public static final int tw__tweet_compact = 2131558710;
    public static final int tw__tweet_quote;
    public static final int tw__video_control;

    static {
        // Every blank final field above must be assigned exactly once in this block, or the class
        // will not compile.
        tw__gallery_activity = 2131558706;
        tw__media_badge = 2131558707;
        tw__player_activity = 2131558708;
        tw__tweet = 2131558709;
        tw__tweet_quote = 2131558711;
        tw__video_control = 2131558712;
    }
}
