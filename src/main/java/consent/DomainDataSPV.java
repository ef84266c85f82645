/*
 * Saves domain data for ConsentLogSPV.constructCcpaPayload: the text of its Groups array goes to
 * default preferences as domainGroupsArray, and the raw data goes to the internal file as
 * OT_WHOLE_DOMAIN_DATA, after DomainDataParser processes the groups.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import logging.LogMessageBuilder;
import consent.utils.ConsentUtils;
import consent.utils.DomainDataParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomainDataSPV implements ConsentStorage {
  public final SharedPreferences prefs;
  public Context context;

  public DomainDataSPV(Context context) {
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override public String getName() {
    return "DomainDataSPV";
  }

  @Override public String getScript() {
    return "OneTrust.GetDomainData()";
  }

  @Override public void saveConsent(String data) {
    if (ConsentUtils.isNullOrUndefined(data)) return;
    DomainDataParser domainDataParser = new DomainDataParser(context, data);
    // Stays null if the parser yields no domain data or Groups is missing; putString with null
    // removes domainGroupsArray.
    String parsedData = null;
    if (!ConsentUtils.isNullOrUndefined(domainDataParser.domainData)) {
      try {
        JSONArray groups = new JSONObject(domainDataParser.domainData).getJSONArray("Groups");
        parsedData = groups.toString();
        // parsedData is set before processing, so a JSONException here still stores the groups
        // text.
        domainDataParser.processGroups(groups);
      } catch (JSONException e) {
        OTLogger.error("DomainDataParser",
            LogMessageBuilder.create("domainData = ").append(domainDataParser.domainData).append(" JSONException = ").append(e.getMessage())
                .toString());
      }
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("domainGroupsArray", parsedData);
    editor.apply();

    // The raw data is stored even when parsing failed.
    context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference",
        Context.MODE_PRIVATE).edit().putString("OT_WHOLE_DOMAIN_DATA", data).apply();
  }
}
