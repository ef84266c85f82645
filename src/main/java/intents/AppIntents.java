package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elrito.cnet.R;

/**
 * Intents for the settings screen's contact and rate rows.
 */
public final class AppIntents {
    private AppIntents() {
    }

    /**
     * An e-mail to the contact address, its subject naming the app.
     */
    public static Intent contactUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.contact_us_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.title_contact_us));
        return intent;
    }

    /**
     * The app's page in the store.
     */
    public static Intent rateApp(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }
}
