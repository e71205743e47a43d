/*
 * Part of the job-site server stand-in: the routes of the companies, news and saved-jobs area
 * (cominfo, famouscom, news, job). Seed: stubs/seed/company.json.
 *
 * Shared tables these routes read (none is written here):
 * - "company" (owned here): uid (the company's member uid), name, hy, pr, mun, provinceid, cityid,
 *   three_cityid, address, content, linkman, linktel, logo, x, y, famous (1 = famous).
 * - "job" (search area): id, uid, name, provinceid, cityid, three_cityid, number (job_number class
 *   id, sent as its name from comclass_name), lastupdate.
 * - "fav_job" (search area, written by ?m=job&c=fav): id, uid, job_id, com_name, job_name,
 *   datetime, is_browse.
 * Own tables: "news_class" {id, name, url, icon}, "news" {id, nid (news_class id), title,
 * description, pic, author, datetime, hits, content}.
 *
 * Replies: {"error":1,"list":...} with the rows, {"error":2} when there are none.
 */
package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class CompanyApi {
    static void register(Map<String, JobSiteServer.Route> routes) {
        // company profile: uid
        routes.put("com/info", r -> {
            JSONObject com = Db.find("company", "uid", r.param("uid"));
            return com == null ? JobSiteServer.error(2) : JobSiteServer.error(1).put("list", com);
        });
        // a company's jobs, newest first: uid, page, limit
        routes.put("com/job", r -> {
            List<JSONObject> rows = Db.where("job", "uid", r.param("uid"));
            rows.sort(Comparator.comparingLong((JSONObject j) -> j.optLong("lastupdate")).reversed());
            JSONObject numbers = Db.dict("comclass_name");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject j : Db.page(rows, r.intParam("page", 1), r.intParam("limit", 10))) {
                String number = j.optString("number");
                list.add(new JSONObject().put("id", j.optString("id")).put("name", j.optString("name"))
                        .put("provinceid", j.optString("provinceid")).put("cityid", j.optString("cityid"))
                        .put("three_cityid", j.optString("three_cityid"))
                        .put("number", numbers == null ? number : numbers.optString(number, number))
                        .put("lastupdate", j.optString("lastupdate")));
            }
            return list(list);
        });
        // famous companies: page, limit
        routes.put("com/famous", r -> list(Db.page(Db.where("company", "famous", "1"),
                r.intParam("page", 1), r.intParam("limit", 10))));
        // news categories
        routes.put("news/class", r -> JobSiteServer.error(1).put("list", JobSiteServer.array(Db.rows("news_class"))));
        // news of one category ("" for all), newest first: nid, page, limit
        routes.put("news/list", r -> {
            List<JSONObject> rows = r.has("nid") ? Db.where("news", "nid", r.param("nid")) : Db.rows("news");
            rows.sort(Comparator.comparingLong((JSONObject n) -> n.optLong("datetime")).reversed());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject n : Db.page(rows, r.intParam("page", 1), r.intParam("limit", 10))) {
                list.add(new JSONObject().put("id", n.optString("id")).put("title", n.optString("title"))
                        .put("description", n.optString("description")).put("pic", n.optString("pic"))
                        .put("datetime", n.optString("datetime")));
            }
            return list(list);
        });
        // one article, counting the view: id
        routes.put("news/show", r -> {
            JSONObject news = Db.find("news", "id", r.param("id"));
            if (news == null) {
                return JobSiteServer.error(2);
            }
            synchronized (Db.class) {
                news.put("hits", news.optInt("hits") + 1);
            }
            return JobSiteServer.error(1).put("list", news);
        });
        // the user's saved jobs, newest first: desname, desword (or uid)
        routes.put("job/favlist", r -> {
            JSONObject user = r.user();
            List<JSONObject> rows = user == null ? new ArrayList<>() : Db.where("fav_job", "uid", user.optString("uid"));
            rows.sort(Comparator.comparingLong((JSONObject f) -> f.optLong("datetime")).reversed());
            return list(rows);
        });
    }

    private static JSONObject list(List<JSONObject> rows) throws Exception {
        return rows.isEmpty() ? JobSiteServer.error(2) : JobSiteServer.error(1).put("list", JobSiteServer.array(rows));
    }
}
