// Stands in for the app's backend: the home feed (HomeModel): the activities of a city (home/index: the "acts"
// table, official ones from the seed and those users publish), the official ones alone (act/official), the
// business goods (goods/list) and the recommended places (home/spot), as HomeActivityEntity rows, newest
// first, in pages.
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    /** The home list's page size (HomeFragment counts on 20). */
    private static final int PAGE_SIZE = 20;

    private HomeRoutes() {
    }

    static void register() {
        BackendServer.on("home/index", call -> cityPage(call, "acts", false));
        BackendServer.on("act/official", call -> cityPage(call, "acts", true));
        BackendServer.on("goods/list", call -> cityPage(call, "goods", false));
        BackendServer.on("home/spot", call -> BackendServer.page(Store.table("spots"),
                (int) call.num("pageNo", 1), (int) call.num("pageSize", PAGE_SIZE)));
    }

    /** {title, city, pageNo}: the rows of the city (any city when none is sent) whose title holds the title text. */
    private static Object cityPage(Call call, String table, boolean officialOnly) {
        String city = call.str("city");
        String title = call.str("title");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.table(table)) {
            if (city != null && !city.isEmpty() && !city.equals(Store.text(row, "city"))) {
                continue;
            }
            if (title != null && !title.isEmpty() && !String.valueOf(Store.text(row, "title")).contains(title)) {
                continue;
            }
            if (officialOnly && !"2".equals(Store.text(row, "pubType"))) {
                continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.has("pubTime") ? row.get("pubTime").getAsLong() : 0L).reversed());
        return BackendServer.page(rows, (int) call.num("pageNo", 1), PAGE_SIZE);
    }
}
