@file:JvmName("ConsentUtils")

package consent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.util.Log

/**
 * Keeps the consent the user gives in the consent service's preferences: each change it broadcasts
 * for one [ConsentType] is stored in consent_preferences, where [hasConsent] reads it.
 */
class ConsentManagementEventReceiver : BroadcastReceiver() {

    /**
     * The vendors whose consent the app reads, each under its own key.
     */
    enum class ConsentType {
        Adobe,
        Branch,
        ChartBeat,
        Comscore,
        Crashlytics,
        Google,
        Twitter;

        val key: String
            get() = "consent_" + name
    }

    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra(EXTRA_CONSENT_TYPE)
            ?.let { name -> ConsentType.values().firstOrNull { it.name == name } } ?: return
        val consented = intent.getBooleanExtra(EXTRA_CONSENTED, false)
        Log.v("ConsentEventReceiver", "onReceive -> type: $type | consented: $consented")
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(type.key, consented)
            .apply()
    }

    companion object {
        const val ACTION_CONSENT_CHANGED = "consent.intent.action.CONSENT_CHANGED"
        const val EXTRA_CONSENT_TYPE = "consent.intent.extra.CONSENT_TYPE"
        const val EXTRA_CONSENTED = "consent.intent.extra.CONSENTED"

        /** The file ConsentModule.provideConsentPreferences opens. */
        const val PREFERENCES_NAME = "consent_preferences"

        val intentFilter: IntentFilter
            get() = IntentFilter(ACTION_CONSENT_CHANGED)
    }
}

/**
 * True only once the user has given consent for this vendor; no choice stored counts as none given.
 */
fun hasConsent(consentPreferences: SharedPreferences, type: ConsentManagementEventReceiver.ConsentType): Boolean =
    consentPreferences.getBoolean(type.key, false)

/**
 * True while consent management is on and the user has made no consent choice for any vendor.
 */
fun isConsentRequired(consentPreferences: SharedPreferences): Boolean =
    compat.ConsentManager.isEnabled() &&
        ConsentManagementEventReceiver.ConsentType.values().none { consentPreferences.contains(it.key) }
