/*
 * Part of the job-site server stand-in: the routes of the job search area (m=job), computed from
 * the "job" table of stubs/seed/job.json and the state the app changes.
 *
 * Shared tables and the fields these routes use:
 * - "job" (own table): id, uid (company uid), com_name, name, hy, job1, job1_son, job_post,
 *   provinceid, cityid, three_cityid, salary (job_salary class), mun (job_mun class), exp
 *   (job_exp), edu (job_edu), age (job_age), number (job_number), type (user_type class, as the
 *   job screen looks it up in the user classes), report (job_report), description (HTML), address,
 *   linktel, lastupdate, sdate, edate (unix seconds), x, y (longitude, latitude; "" when not on
 *   the map), hits. Read: all; written: hits (job/info).
 * - "fav_job" (own): id, uid, job_id, com_id, com_name, job_name, datetime, is_browse (1);
 *   written by job/fav.
 * - "userid_job" (own): id, uid, job_id, com_id, com_name, job_name, eid, datetime, is_browse (1);
 *   written by job/apply.
 * - "resume" (center helper's): job/apply reads id, uid. The apply dialog's resume list is the
 *   resume centre's ?c=resume_list (CenterApi).
 * - "look_job" (center helper's): job/info writes id, uid, jobid, com_id, datetime for a
 *   logged-in viewer (one row per viewer and job, datetime renewed).
 * - "member" (core): read uid, usertype through Req.user().
 */
package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class SearchApi {
    /** Search form fields and the job field each one must equal when sent. */
    private static final String[][] FILTERS = {
        {"hy", "hy"}, {"job1", "job1"}, {"job1_son", "job1_son"}, {"job_post", "job_post"},
        {"provinceid", "provinceid"}, {"cityid", "cityid"}, {"three_cityid", "three_cityid"},
        {"salary", "salary"}, {"comscale", "mun"}};

    static void register(Map<String, JobSiteServer.Route> routes) {
        // Search: the jobs that match every filter sent and contain the keyword in their title or
        // company name, newest first, page by page; error 2 when the page is empty.
        routes.put("job/search", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject job : jobs()) {
                String keyword = r.param("keyword").trim();
                if (matches(job, r, FILTERS.length) && (keyword.isEmpty()
                        || job.optString("name").contains(keyword) || job.optString("com_name").contains(keyword))) {
                    found.add(job);
                }
            }
            found.sort(Comparator.comparingLong((JSONObject j) -> j.optLong("lastupdate")).reversed());
            return list(Db.page(found, r.intParam("page", 1), r.intParam("limit", 10)));
        });
        // Job detail: error 3 without an id, 2 for an unknown job.
        routes.put("job/info", r -> {
            if (!r.has("id")) {
                return JobSiteServer.error(3);
            }
            JSONObject job = Db.find("job", "id", r.param("id"));
            if (job == null) {
                return JobSiteServer.error(2);
            }
            job.put("hits", job.optInt("hits") + 1);
            JSONObject user = r.user();
            if (user != null) {
                JSONObject look = null;
                for (JSONObject row : Db.where("look_job", "uid", user.optString("uid"))) {
                    if (row.optString("jobid").equals(job.optString("id"))) {
                        look = row;
                    }
                }
                if (look == null) {
                    look = new JSONObject().put("uid", user.optString("uid")).put("jobid", job.optString("id"))
                            .put("com_id", job.optString("uid"));
                    Db.insert("look_job", "id", look);
                }
                look.put("datetime", String.valueOf(now()));
            }
            return JobSiteServer.error(1).put("info", job);
        });
        routes.put("job/get_jobnum", r -> new JSONObject().put("num", jobs().size()));
        // The num-th job (1-based, by id) for the shake screen; error 2 when there is none.
        routes.put("job/rand_job", r -> {
            List<JSONObject> all = jobs();
            int num = r.intParam("num", 0);
            return list(num >= 1 && num <= all.size() ? all.subList(num - 1, num) : new ArrayList<>());
        });
        // Jobs on the map: those matching the industry and function sent that have a position.
        routes.put("job/nearby", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject job : jobs()) {
                if (matches(job, r, 4) && !job.optString("x").isEmpty() && !job.optString("y").isEmpty()) {
                    found.add(job);
                }
            }
            return list(Db.page(found, 1, 10));
        });
        // Favourite: 1 saved, 2 not logged in, 3 no such job, 4 not a personal user, 5 saved before.
        routes.put("job/fav", r -> {
            JSONObject user = r.user();
            JSONObject job = Db.find("job", "id", r.param("jobid"));
            int code = check(user, job, "fav_job", 4);
            if (code == 1) {
                Db.insert("fav_job", "id", record(user, job));
            }
            return JobSiteServer.error(code);
        });
        // Application with the resume eid: 1 sent, 2 not logged in, 3 no such job or resume of the
        // user, 5 applied before, 6 not a personal user.
        routes.put("job/apply", r -> {
            JSONObject user = r.user();
            JSONObject job = Db.find("job", "id", r.param("jobid"));
            JSONObject resume = Db.find("resume", "id", r.param("eid"));
            int code = check(user, job, "userid_job", 6);
            if (code == 1 && (resume == null || !resume.optString("uid").equals(user.optString("uid")))) {
                code = 3;
            }
            if (code == 1) {
                Db.insert("userid_job", "id", record(user, job).put("eid", resume.optString("id")));
            }
            return JobSiteServer.error(code);
        });
    }

    private static List<JSONObject> jobs() {
        List<JSONObject> all = Db.rows("job");
        all.sort(Comparator.comparingInt((JSONObject j) -> j.optInt("id")));
        return all;
    }

    /** Whether the job equals each of the first n filters that the request sends. */
    private static boolean matches(JSONObject job, Req r, int n) {
        for (int i = 0; i < n; i++) {
            if (r.has(FILTERS[i][0]) && !r.param(FILTERS[i][0]).equals(job.optString(FILTERS[i][1]))) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject list(List<JSONObject> rows) throws Exception {
        return rows.isEmpty() ? JobSiteServer.error(2) : JobSiteServer.error(1).put("list", JobSiteServer.array(rows));
    }

    /** The reply code of a favourite or application before it is stored (1 when it may be). */
    private static int check(JSONObject user, JSONObject job, String table, int notPersonal) {
        if (user == null) {
            return 2;
        }
        if (job == null) {
            return 3;
        }
        if (user.optInt("usertype") != 1) {
            return notPersonal;
        }
        for (JSONObject row : Db.where(table, "uid", user.optString("uid"))) {
            if (row.optString("job_id").equals(job.optString("id"))) {
                return 5;
            }
        }
        return 1;
    }

    private static JSONObject record(JSONObject user, JSONObject job) throws Exception {
        return new JSONObject().put("uid", user.optString("uid")).put("job_id", job.optString("id"))
                .put("com_id", job.optString("uid")).put("com_name", job.optString("com_name"))
                .put("job_name", job.optString("name")).put("datetime", String.valueOf(now())).put("is_browse", 1);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
