/*
 * Sends StatusPageRequests of types 0 to 3 to the local test server and checks how the type
 * changes the reply.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static testsupport.TestSupport.waitFor;

import config.AppConstants;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StatusPageRequestTest {
    JSONArray fetch(String url, String value, int type) throws Exception {
        // The one-slot array lets the lambdas store the reply. The error callback stores "error",
        // which makes the JSON parse below fail the test.
        String[] out = new String[1];
        network.RequestQueue.of(RuntimeEnvironment.getApplication())
                .add(new StatusPageRequest(url, r -> out[0] = r, () -> out[0] = "error", value, type));
        waitFor(() -> out[0] != null);
        return new JSONObject(out[0]).getJSONArray("status");
    }

    @Test
    public void typesZeroAndOneSendIdOthersSendPage() throws Exception {
        TestSupport.startServer();
        for (int t = 0; t < 4; t++) {
            // With value "2", the category endpoint returns four statuses for types 0 and 1 and
            // none for types 2 and 3. The status endpoint's first entry also differs between the
            // two groups.
            assertEquals(t < 2 ? 4 : 0, fetch(AppConstants.CAT_STATUS_API, "2", t).length());
            String first = fetch(AppConstants.STATUS_API, "1", t).getJSONObject(0).getString("status");
            assertEquals(t < 2 ? "I walk my own road, the map is mine." : "Every song sounds like you now.", first);
        }
    }
}
