/*
 * Part of the job-site server stand-in: tiny resumes (m=tiny), tiny recruitments (m=once), the
 * consultations on a company's jobs (m=job, c=zixun_list and reply_zixun), the user's messages
 * to the site (m=liuyan) and private letters (m=letter). Seed: stubs/seed/tiny.json.
 * Tables (own): "tiny": id, name, sex, exp (user_word id), job, mobile, production, password,
 * time (unix seconds). "once": id, title, companyname, linkman, phone, mans, require, address,
 * password, time (deadline, unix seconds), ctime (published or refreshed, unix seconds).
 * "zixun" (what ?m=job&c=zixun stores): id, uid, username (who asks), jobid, job_name, job_uid
 * (the job's company), com_name, content, datetime, reply, reply_time. "liuyan": id, uid, name,
 * content, datetime, status ("0" unread, "1" read). "letter": id, uid (receiver), fid (sender),
 * nickname (sender), name (receiver), content, datetime.
 * Replies: {"error":1,...} on success; lists {"error":1,"list":[...]} or {"error":2} when empty;
 * details {"error":1,"info":{...}}, 3 without id, 4 unknown id. Passwords are never sent back.
 */
package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class TinyApi {
    static final String[] TINY_FIELDS = {"name", "sex", "job", "mobile", "production", "password"};
    static final String[] ONCE_FIELDS = {"title", "companyname", "linkman", "phone", "mans", "require", "address", "password"};

    static void register(Map<String, JobSiteServer.Route> routes) {
        routes.put("tiny/list", r -> list(r, "tiny", "time", "name", "job", "production"));
        routes.put("tiny/show", r -> show(r, "tiny"));
        routes.put("tiny/add", r -> {
            if (!complete(r, TINY_FIELDS)) {
                return JobSiteServer.error(3);
            }
            JSONObject row = copy(r, TINY_FIELDS).put("exp", r.param("exp")).put("time", now());
            Db.insert("tiny", "id", row);
            return JobSiteServer.error(1);
        });
        routes.put("tiny/pass", r -> JobSiteServer.error(check(r, "tiny")));
        routes.put("tiny/del", r -> {
            int code = check(r, "tiny");
            if (code == 1) {
                Db.delete("tiny", Db.find("tiny", "id", r.param("id")));
            }
            return JobSiteServer.error(code);
        });
        routes.put("tiny/edit", r -> {
            int code = check(r, "tiny");
            if (code != 1) {
                return JobSiteServer.error(code == 4 ? 2 : code);
            }
            if (!complete(r, TINY_FIELDS)) {
                return JobSiteServer.error(3);
            }
            JSONObject row = Db.find("tiny", "id", r.param("id"));
            for (String f : new String[] {"name", "sex", "exp", "job", "mobile", "production"}) {
                row.put(f, r.param(f));
            }
            row.put("time", now());
            return JobSiteServer.error(1);
        });

        routes.put("once/list", r -> list(r, "once", "ctime", "title", "companyname", "require", "address"));
        routes.put("once/show", r -> show(r, "once"));
        routes.put("once/add", r -> {
            if (!complete(r, ONCE_FIELDS) || !r.has("edate")) {
                return JobSiteServer.error(3);
            }
            long edate = new SimpleDateFormat("yyyy-MM-dd").parse(r.param("edate")).getTime() / 1000;
            JSONObject row = copy(r, ONCE_FIELDS).put("time", String.valueOf(edate)).put("ctime", now());
            int id = Db.insert("once", "id", row);
            return JobSiteServer.error(1).put("id", String.valueOf(id));
        });
        routes.put("once/edit", r -> {
            int code = check(r, "once");
            if (code != 1) {
                return JobSiteServer.error(code == 2 ? 5 : code == 4 ? 2 : code);
            }
            if (!complete(r, ONCE_FIELDS)) {
                return JobSiteServer.error(3);
            }
            JSONObject row = Db.find("once", "id", r.param("id"));
            for (String f : ONCE_FIELDS) {
                if (!f.equals("password")) {
                    row.put(f, r.param(f));
                }
            }
            return JobSiteServer.error(1);
        });
        routes.put("once/del", r -> {
            int code = check(r, "once");
            if (code == 1) {
                Db.delete("once", Db.find("once", "id", r.param("id")));
            }
            return JobSiteServer.error(code);
        });
        routes.put("once/refresh", r -> {
            int code = check(r, "once");
            if (code == 1) {
                Db.find("once", "id", r.param("id")).put("ctime", now());
            }
            return JobSiteServer.error(code);
        });

        // the consultations on the jobs of the company that asks, newest first
        routes.put("job/zixun_list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(3);
            }
            return listOf(Db.where("zixun", "job_uid", user.optString("uid")), "datetime");
        });
        routes.put("job/reply_zixun", r -> {
            JSONObject user = r.user();
            JSONObject row = Db.find("zixun", "id", r.param("id"));
            if (!r.has("content")) {
                return JobSiteServer.error(3);
            }
            if (user == null || row == null || !row.optString("job_uid").equals(user.optString("uid"))) {
                return JobSiteServer.error(2);
            }
            row.put("reply", r.param("content")).put("reply_time", now());
            return JobSiteServer.error(1);
        });

        routes.put("liuyan/list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(3);
            }
            return listOf(Db.where("liuyan", "uid", user.optString("uid")), "datetime");
        });
        routes.put("liuyan/add", r -> {
            JSONObject user = r.user();
            if (!r.has("name") || !r.has("content")) {
                return JobSiteServer.error(3);
            }
            if (user == null) {
                return JobSiteServer.error(2);
            }
            Db.insert("liuyan", "id", new JSONObject().put("uid", user.optString("uid"))
                    .put("name", r.param("name")).put("content", r.param("content"))
                    .put("datetime", now()).put("status", "0"));
            return JobSiteServer.error(1);
        });

        routes.put("letter/list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(3);
            }
            return listOf(Db.where("letter", "uid", user.optString("uid")), "datetime");
        });
    }

    /** A page (page, limit) of the table, newest first, or all rows matching "keyword". */
    static Object list(Req r, String table, String order, String... searched) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        String keyword = r.param("keyword").trim();
        for (JSONObject row : Db.rows(table)) {
            boolean match = keyword.isEmpty();
            for (String f : searched) {
                match |= row.optString(f).contains(keyword);
            }
            if (match) {
                rows.add(row);
            }
        }
        if (r.has("limit")) {
            rows.sort(newest(order));
            rows = Db.page(rows, Math.max(1, r.intParam("page", 1)), r.intParam("limit", 10));
        }
        return listOf(rows, order);
    }

    static Object listOf(List<JSONObject> rows, String order) throws Exception {
        if (rows.isEmpty()) {
            return JobSiteServer.error(2);
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject c = new JSONObject(row.toString());
            c.remove("password");
            out.add(c);
        }
        out.sort(newest(order));
        return JobSiteServer.error(1).put("list", JobSiteServer.array(out));
    }

    static Comparator<JSONObject> newest(String order) {
        return Comparator.comparingLong((JSONObject o) -> o.optLong(order)).reversed();
    }

    static Object show(Req r, String table) throws Exception {
        if (!r.has("id")) {
            return JobSiteServer.error(3);
        }
        JSONObject row = Db.find(table, "id", r.param("id"));
        if (row == null) {
            return JobSiteServer.error(4);
        }
        JSONObject c = new JSONObject(row.toString());
        c.remove("password");
        return JobSiteServer.error(1).put("info", c);
    }

    /** 1 when the password is what was published with the row, 2 when not, 3 without id or password, 4 unknown id. */
    static int check(Req r, String table) {
        if (!r.has("id") || !r.has("password")) {
            return 3;
        }
        JSONObject row = Db.find(table, "id", r.param("id"));
        if (row == null) {
            return 4;
        }
        return row.optString("password").equals(r.param("password")) ? 1 : 2;
    }

    static boolean complete(Req r, String[] fields) {
        for (String f : fields) {
            if (!r.has(f)) {
                return false;
            }
        }
        return true;
    }

    static JSONObject copy(Req r, String[] fields) throws Exception {
        JSONObject row = new JSONObject();
        for (String f : fields) {
            row.put(f, r.param(f));
        }
        return row;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
