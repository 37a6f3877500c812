// Stand-in for the app's API server: paging of list answers (currentPage counts from 0, as the
// app's screens send it).
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Paging {

    private Paging() {
    }

    static <T> List<T> page(List<T> all, int currentPage, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(currentPage, 0) * size;
        if (from >= all.size()) {
            return all.subList(0, 0);
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** {"data": page, "total": n, "totalPages": m} */
    static JSONObject result(JSONArray page, int total, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        JSONObject o = new JSONObject(true);
        o.put("data", page);
        o.put("total", total);
        o.put("totalPages", (total + size - 1) / size);
        return o;
    }
}
