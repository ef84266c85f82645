/*
 * Routes layout events to a Reporter. onEvent logs each event, then sends REPORTING_EVENT events
 * to dispatchReportingEvent, and BUTTON_ACTIONS and PAGER_PAGE_ACTIONS events to runActions; other
 * categories are only logged. dispatchReportingEvent casts by report type and calls the matching
 * report method. onEvent returns false in every case, so the caller never sees an event as handled
 * here.
 */
package layout.reporting.dispatch;

import com.urbanairship.android.layout.reporting.d_2;

import event.Event;
import event.EventHandler;
import event.ReportingEvent;

import logging.Logger;

import reporting.Reporter;

/**
 * Receives layout events and forwards reporting events and actions to the {@link Reporter}.
 */
public class ReportingEventDispatcher implements EventHandler {
    public final Reporter reporter;

    public ReportingEventDispatcher(Reporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public boolean onEvent(Event event, d_2 layoutData) {
        Logger.debug("onEvent: %s layoutData: %s", event, layoutData);

        switch (event.getCategory()) {
            case REPORTING_EVENT:
                // The cast relies on the REPORTING_EVENT category being used only by
                // ReportingEvent instances; any other class would throw ClassCastException.
                dispatchReportingEvent((ReportingEvent) event, layoutData);
                break;
            case BUTTON_ACTIONS:
            case PAGER_PAGE_ACTIONS:
                // Both action categories share this path and likewise rely on the event being an
                // Event.ActionEvent.
                dispatchAction((Event.ActionEvent) event, layoutData);
                break;
        }

        // Do not consume event
        return false;
    }

    /**
     * Report types without a case here are dropped with no call to the reporter.
     */
    public final void dispatchReportingEvent(ReportingEvent event, d_2 layoutData) {
        switch (event.getReportType()) {
            case PAGE_VIEW:
                ReportingEvent.PageView pageView = (ReportingEvent.PageView) event;
                reporter.reportPageView(pageView.getPagerData(), layoutData, pageView.getDisplayTime());
                break;
            case PAGE_SWIPE:
                ReportingEvent.PageSwipe pageSwipe = (ReportingEvent.PageSwipe) event;
                // Arguments go in from-index, from-id, to-index, to-id order, with layoutData
                // last.
                reporter.reportPageSwipe(
                        pageSwipe.getPagerData(),
                        pageSwipe.getFromPageIndex(),
                        pageSwipe.getFromPageId(),
                        pageSwipe.getToPageIndex(),
                        pageSwipe.getToPageId(),
                        layoutData);
                break;
            case BUTTON_TAP:
                ReportingEvent.ButtonTap buttonTap = (ReportingEvent.ButtonTap) event;
                reporter.reportButtonTap(buttonTap.getButtonId(), layoutData);
                break;
            case OUTSIDE_DISMISS:
                ReportingEvent.OutsideDismiss outsideDismiss = (ReportingEvent.OutsideDismiss) event;
                // This is the only report call that is not given layoutData.
                reporter.reportOutsideDismiss(outsideDismiss.getDisplayTime());
                break;
            case BUTTON_DISMISS:
                ReportingEvent.ButtonDismiss buttonDismiss = (ReportingEvent.ButtonDismiss) event;
                reporter.reportButtonDismiss(
                        buttonDismiss.getButtonId(),
                        buttonDismiss.getButtonDescription(),
                        buttonDismiss.isCancel(),
                        buttonDismiss.getDisplayTime(),
                        layoutData);
                break;
            case FORM_RESULT:
                ReportingEvent.FormResult formResult = (ReportingEvent.FormResult) event;
                reporter.reportFormResult(formResult.getFormData(), layoutData);
                break;
            case FORM_DISPLAY:
                ReportingEvent.FormDisplay formDisplay = (ReportingEvent.FormDisplay) event;
                reporter.reportFormDisplay(formDisplay.getFormInfo(), layoutData);
                break;
        }
    }

    public final void dispatchAction(Event.ActionEvent event, d_2 layoutData) {
        // The event's actions are handed over together with layoutData, and the result is not
        // checked.
        reporter.runActions(event.getActions(), layoutData);
    }
}
