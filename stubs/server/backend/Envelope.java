/* Backend stand-in: the answer envelope the app's BaseResponse/BaseModel read. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Envelope {
    private Envelope() {
    }

    public static Map<String, Object> ok(Object content) {
        return make("000", "成功", content);
    }

    public static Map<String, Object> fail(String code, String desc) {
        return make(code, desc, null);
    }

    public static Map<String, Object> make(String code, String desc, Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("desc", desc);
        m.put("content", content);
        m.put("timestamp", String.valueOf(Store.now()));
        return m;
    }
}
