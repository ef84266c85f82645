package app.settings2;

import android.content.Context;

import com.elrito.cnet.R;

import ip.r_2;

public final class SettingsLabels {
    /**
     * The label is picked by ordinal, so video_settings_options must list entries in enum
     * declaration order. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static final String getLabel(SettingsContext.AutoPlayOption option, Context context) {
        r_2.g(option, "<this>");
        r_2.g(context, "context");
        String s = context.getResources()
                .getStringArray(R.array.video_settings_options)[option.ordinal()];
        r_2.f(s, "context.resources.getStr\u2026ettings_options)[ordinal]");
        return s;
    }

    /**
     * Same ordinal rule as getLabel, here applied to video_settings_options_short.
     */
    public static final String getShortLabel(SettingsContext.AutoPlayOption option, Context context) {
        r_2.g(option, "<this>");
        r_2.g(context, "context");
        String s = context.getResources()
                .getStringArray(R.array.video_settings_options_short)[option.ordinal()];
        r_2.f(s, "textShort");
        return s;
    }
}
