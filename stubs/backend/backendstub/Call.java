// Stands in for the app's backend: one request to an endpoint of the backend stand-in (BackendServer),
// with the JSON body the app posted and the signed-in user its x-token names (null for sign-in calls).
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    final String method;
    final JsonObject body;
    /** The user the x-token names, or null. */
    final User user;
    /** The x-token the request carried. */
    final String token;

    Call(String method, JsonObject body, User user, String token) {
        this.method = method;
        this.body = body;
        this.user = user;
        this.token = token;
    }

    /** The body field as text, or null when absent or JSON null. */
    String str(String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The body field as a number, or the default when absent, null or empty. */
    long num(String name, long defaultValue) {
        String value = str(name);
        return value == null || value.isEmpty() ? defaultValue : (long) Double.parseDouble(value);
    }
}
