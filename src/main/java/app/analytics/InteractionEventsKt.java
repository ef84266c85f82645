/*
 * Builds parameter sets for interaction, form-error and data-entry events and passes each to
 * TrackingContext.dispatch together with an event class. trackInteraction copies the given context
 * data without its page view id, merges page params for an optional destination, and then sets a
 * Tap link and the interaction text. trackFormError maps the first recognised API error code to an
 * action tag, and trackEnterData sets an EnterData link with the tag text. The $default variants
 * reset each argument whose bit is set in mask before calling the full method.
 */
package app.analytics;

import com.elrito.android.mobileapi.MobileAPIError;

import kotlin.collections.MapsKt;
import tracking.ContextData;
import tracking.Event;
import tracking.TrackingContext;

import java.util.Map;
import java.util.Set;

public final class InteractionEventsKt {

    /**
     * interaction must be non-null even when interactionText is null, because its text is read
     * either way; custom selects CustomEvent, and otherwise ErrorEvent2 is dispatched.
     */
    public static final void trackInteraction(TrackingContext dispatchCustomEvent, ContextData contextData, AnalyticsEvents.PageDestination pageDestination, String userId, AnalyticsEvents.ActionTag interaction, String interactionText, boolean custom) {
        // Prepare event params
        Class<? extends Event> eventClass = custom ? CustomEvent.class : ErrorEvent2.class;
        ContextData eventParams;

        // Copy the given context data without its page view id
        Map<String, Object> mapCopyValues = contextData == null ? null : contextData.copyValues();
        // minus builds a new map without the PageViewGUID key; with null context data this step is
        // skipped and a fresh ContextData is used instead.
        Map<String, Object> mapWithoutViewId = mapCopyValues == null ? null : MapsKt.minus(mapCopyValues, AnalyticsEvents.DataKey.PageViewGUID.toString());
        if (mapWithoutViewId != null) {
            eventParams = new ContextData(mapWithoutViewId);
        } else {
            eventParams = new ContextData(null, 1, null);
        }

        if (pageDestination != null) {
            ContextData pageParams;
            // With a userId, Settings.toUserPageParams supplies user-specific page params in place
            // of the destination's plain ones.
            if (userId != null) {
                pageParams = new ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(pageDestination, userId));
            } else {
                pageParams = new ContextData(pageDestination.toPageParams());
            }

            eventParams.merge(pageParams);
        }

        // These two entries are put after the merge, so they are written last.
        eventParams.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Tap.toString());
        String interactionKey = AnalyticsEvents.DataKey.Interaction.toString();
        // withParams is tried only when text is given; if there is no text or withParams returns
        // null, the tag's plain text is stored instead.
        String interactionValue = interactionText == null ? null : interaction.withParams(interactionText);
        if (interactionValue == null) {
            interactionValue = interaction.getText();
        }
        eventParams.put(interactionKey, interactionValue);

        // Dispatch event
        dispatchCustomEvent.dispatch(eventClass, eventParams);
    }

    /**
     * Mask bits: 1 clears contextData, 2 pageDestination, 4 userId, 16 interactionText, and 32
     * sets custom to false; no bit touches the action tag, so it is always passed through.
     */
    public static /* synthetic */ void trackInteraction$default(TrackingContext trackingContext, ContextData contextData, AnalyticsEvents.PageDestination pageDestination, String userId, AnalyticsEvents.ActionTag actionTag, String interactionText, boolean custom, int mask,
                                                               Object marker) {
        if ((mask & 1) != 0) {
            contextData = null;
        }
        if ((mask & 2) != 0) {
            pageDestination = null;
        }
        if ((mask & 4) != 0) {
            userId = null;
        }
        if ((mask & 16) != 0) {
            interactionText = null;
        }
        if ((mask & 32) != 0) {
            custom = false;
        }
        trackInteraction(trackingContext, contextData, pageDestination, userId, actionTag, interactionText, custom);
    }

    /**
     * A null set dispatches nothing, and so does a set with no mapped code.
     */
    public static final void trackFormError(TrackingContext dispatchCustomEvent, Set<? extends MobileAPIError.ErrorCode> errorCodes, Class<? extends Event> eventClass) {
        // Prepare interaction action tag
        AnalyticsEvents.ActionTag interaction = null;
        if (errorCodes != null) {
            for (MobileAPIError.ErrorCode errorCode : errorCodes) {
                switch (errorCode) {
                    case EmailInvalid:
                        interaction = AnalyticsEvents.ActionTag.EmailInvalid;
                        break;
                    case PasswordInvalid:
                        interaction = AnalyticsEvents.ActionTag.PasswordInvalid;
                        break;
                    case PasswordWrong:
                        interaction = AnalyticsEvents.ActionTag.PasswordWrong;
                        break;
                    case UserNameInvalid:
                        interaction = AnalyticsEvents.ActionTag.UsernameInvalid;
                        break;
                    case UserNameInUse:
                        interaction = AnalyticsEvents.ActionTag.UsernameTaken;
                        break;
                    default:
                        // continue skips the loop-exiting break below, so an unmapped code moves
                        // the scan on to the next element.
                        continue;
                }
                // Reached only after a match, this ends the scan at the first mapped code; for
                // example, a set iterating as an unlisted code, then PasswordWrong, then
                // EmailInvalid yields PasswordWrong.
                break;
            }

            // Dispatch interaction event
            if (interaction != null) {
                ContextData eventParams = new ContextData(null, 1, null);
                eventParams.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.EnterData.toString());
                // Here the tag's toString supplies the interaction value, not getText or
                // withParams.
                eventParams.put(AnalyticsEvents.DataKey.Interaction.toString(), interaction.toString());
                dispatchCustomEvent.dispatch(eventClass, eventParams);
            }
        }
    }

    /**
     * type must be non-null; text, when given, goes through withParams and falls back to getText
     * if that yields null.
     */
    public static final void trackEnterData(TrackingContext dispatchCustomEvent, AnalyticsEvents.ActionTag type, String text, Class<? extends Event> eventClass) {
        ContextData eventParams = new ContextData(null, 1, null);
        eventParams.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.EnterData.toString());

        String key = AnalyticsEvents.DataKey.Interaction.toString();
        String string = null;
        if (text != null) {
            string = type.withParams(text);
        }
        if (string == null) {
            string = type.getText();
        }
        eventParams.put(key, string);
        dispatchCustomEvent.dispatch(eventClass, eventParams);
    }

    /**
     * Only bit 2 is checked, so it clears text while actionTag and eventClass always pass through.
     */
    public static /* synthetic */ void trackEnterData$default(TrackingContext trackingContext, AnalyticsEvents.ActionTag actionTag, String text, Class eventClass, int mask, Object marker) {
        if ((mask & 2) != 0) {
            text = null;
        }

        trackEnterData(trackingContext, actionTag, text, eventClass);
    }
}
