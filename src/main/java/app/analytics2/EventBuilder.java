/*
 * Collects an analytics event's name, general and string-only JSON properties, tags and extras
 * through chainable setters that return the same builder. At construction it records whether the
 * name matches the getName() of any gt.a_2 value.
 */
package app.analytics2;

import app.share.n_2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

 public final class EventBuilder {
  public final JSONObject properties = new JSONObject();

  public final JSONObject stringProperties = new JSONObject();

  public final ArrayList tags;

  public final HashMap<String, Object> extras = new HashMap<>();

  public final boolean knownName;

  public final String eventName;

  public EventBuilder(String eventName) {
    this.eventName = eventName;
    boolean defaultKnown = false;
    gt.a_2[] events = gt.a_2.values();
    int count = events.length;
    boolean known;
    // known is reset to false on each pass and the loop stops at the first match, so a match at
    // index 2 leaves true, while no match ends at i == count with false.
    for (int i = 0;; i++) {
      known = defaultKnown;
      if (i >= count)
        break;
      if (eventName.equals(events[i].getName())) {
        known = true;
        break;
      }
    }
    knownName = known;
    tags = new ArrayList<>();
  }

  public final EventBuilder putStringProperty(String key, String value) {
    try {
      this.stringProperties.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }

  // A null value removes the key.
  public final EventBuilder putProperty(String key, Object value) {
    if (value != null) {
      try {
        properties.put(key, value);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      properties.remove(key);
    }
    return this;
  }

  public final EventBuilder setTransactionId(String transactionId) {
    // A null id removes the property through putProperty.
    putProperty(n_2.TransactionID.getKey(), transactionId);
    return this;
  }

  public interface EventCallback {
    void onFailure();

    void onSuccess();
  }
}
