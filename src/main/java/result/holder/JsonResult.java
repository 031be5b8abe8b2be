/*
 * Holds one result as a JSON object together with a message and an integer code.
 */
package result.holder;

import org.json.JSONObject;

public class JsonResult {
    public JSONObject json;
    public String message;
    public int code;

    public JsonResult(JSONObject object, String message, int code) {
        this.json = object;
        this.message = message;
        this.code = code;
    }
}
