/*
 * Onboarding interests adapter that hands all its collaborators to InterestsAdapter and creates
 * TechInterestViewHolder rows bound to itself. It names each selection interaction with the
 * TechInterestMark tag, filled with the interest's name and its on or off state.
 */
package app.onboarding;

import android.content.Context;
import android.view.ViewGroup;

import app.analytics.AnalyticsEvents;

import app.interests.InterestsAdapter;

import multiplatform.uds.model.Interest;

import remoteconfig.RemoteConfigContext;

import app.session.UserContext;

import tracking.ContextDataProvider;
import tracking.TrackingContext;

public final class InterestAdapter extends InterestsAdapter<TechInterestViewHolder> {

  public InterestAdapter(
      Context context,
      RemoteConfigContext remoteConfigContext,
      UserContext userContext,
      ContextDataProvider contextDataProvider,
      TrackingContext trackingContext
  ) {
    super(context, remoteConfigContext, userContext, contextDataProvider, trackingContext);
  }

  @Override
  public TechInterestViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
    return new TechInterestViewHolder(getContext(), parent, this);
  }

  @Override
  public String interactionName(Interest interest, boolean includeInterest) {
    // The interest name is the first parameter, followed by "on" when includeInterest is true and
    // "off" when it is false.
    return AnalyticsEvents.ActionTag.TechInterestMark.withParams(
        interest.getName(),
        includeInterest ? "on" : "off"
    );
  }

}
