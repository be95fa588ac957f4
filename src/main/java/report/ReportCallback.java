/*
 * Handles a Graph API response in one of two ways, chosen by type. Type 0 clears each ErrorReport
 * in the target list when the response has no error and its JSON success flag is true. Any other
 * type passes the response to DeviceAuthDialog.p, with the dialog as target.
 */
package report;

import com.facebook.GraphRequest;
import com.facebook.login.DeviceAuthDialog;

import graph.GraphApiResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import reports.ErrorReport;

public final class ReportCallback implements GraphRequest.b_2 {
	// Selects which callback body runs.
	public final int type;
	public final Object target;

	@Override
	public final void a(GraphApiResponse response) {
		switch (this.type) {
			case 0:
				Iterable iterable = (List) this.target;
				Intrinsics.checkNotNullParameter(iterable, "$validReports");
				// A missing or non-boolean success key throws JSONException, which is swallowed
				// here, so the reports stay uncleared.
				try {
					// Clears the sent reports once the server confirms success.
					if (response.error == null) {
						JSONObject jSONObject = response.json;
						// A null json gives null, which never equals TRUE, so nothing is cleared.
						if (Intrinsics.areEqual(jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success")), Boolean.TRUE)) {
							for (ErrorReport report : (Iterable<ErrorReport>) iterable) {
								report.clear();
							}
						}
					}
				} catch (JSONException e) {
				}
				break;
			default:
				DeviceAuthDialog.p((DeviceAuthDialog) this.target, response);
				break;
		}
	}

	public ReportCallback(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}
}
