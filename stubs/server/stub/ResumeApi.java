/*
 * Part of the job-site server stand-in: the routes of one area of the app, the resume editing
 * screens (createresume). The user is the one of desname/desword (else uid), see Req.user().
 *
 * Section tables, rows {id, uid, eid (the resume id), ...}. sdate and edate are unix seconds as
 * text (the app posts yyyy-MM-dd; kept as the seconds of that day's midnight, local time):
 *   resume_work      name (company), department, title (job title), content, sdate, edate
 *   resume_edu       name (school), specialty, title (degree), content, sdate, edate
 *   resume_training  name (training centre), title (direction), content, sdate, edate
 *   resume_project   name, sys (environment), title (role), content, sdate, edate
 *   resume_cert      name, title (issuer), content, sdate, edate
 *   resume_other     title, content
 *   resume_skill     skill (user_skill class id), ing (user_ing class id), name, longtime
 * The job intention is kept in the "resume" row itself (center helper's table): name, hy,
 * job_classid (comma-separated function ids), provinceid, cityid, three_cityid, salary, type,
 * report (user class ids); savepurpose without eid creates the resume row.
 *
 * Replies: save* {"error": 1 saved, 2 failed (unknown user, resume or row), 3 a field missing and
 * 4 too many resumes (both savepurpose only), "numresume": percent of the resume's eight parts that hold
 * something}; get<section> {"error": 1, "list": [rows]} or {"error": 2} (no such resume of the
 * user); getpurpose {"error": 1, the intention fields}; del_resume (id, table = section name
 * without "resume_") {"error": 1 deleted, 2 no such row, 3 unknown table}.
 */
package stub;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class ResumeApi {
    static final List<String> SECTIONS = Arrays.asList("work", "edu", "training", "project", "cert", "other", "skill");
    static final String[] PURPOSE = {"name", "hy", "job_classid", "provinceid", "cityid", "three_cityid", "salary", "type", "report"};
    static final int MAX_RESUMES = 10;

    static void register(Map<String, JobSiteServer.Route> routes) {
        section(routes, "work", "name", "department", "title", "content", "sdate", "edate");
        section(routes, "edu", "name", "specialty", "title", "content", "sdate", "edate");
        section(routes, "training", "name", "title", "content", "sdate", "edate");
        section(routes, "project", "name", "sys", "title", "content", "sdate", "edate");
        section(routes, "cert", "name", "title", "content", "sdate", "edate");
        section(routes, "other", "title", "content");
        section(routes, "skill", "skill", "ing", "name", "longtime");
        routes.put("/del_resume", r -> {
            JSONObject user = r.user();
            if (!SECTIONS.contains(r.param("table"))) {
                return JobSiteServer.error(3);
            }
            JSONObject row = Db.find("resume_" + r.param("table"), "id", r.param("id"));
            if (user == null || row == null || !row.optString("uid").equals(user.optString("uid"))) {
                return JobSiteServer.error(2);
            }
            Db.delete("resume_" + r.param("table"), row);
            return JobSiteServer.error(1).put("numresume", percent(row.optString("eid")));
        });
        routes.put("/getpurpose", r -> {
            JSONObject resume = resume(r);
            if (resume == null) {
                return JobSiteServer.error(2);
            }
            JSONObject reply = JobSiteServer.error(1);
            for (String f : PURPOSE) {
                reply.put(f, resume.optString(f));
            }
            return reply;
        });
        routes.put("/savepurpose", r -> {
            JSONObject user = r.user();
            JSONObject resume = resume(r);
            if (user == null || (r.has("eid") && resume == null)) {
                return JobSiteServer.error(2);
            }
            for (String f : new String[] {"name", "hy", "job_classid", "provinceid", "salary", "type", "report"}) {
                if (!r.has(f)) {
                    return JobSiteServer.error(3);
                }
            }
            if (resume == null) {
                List<JSONObject> own = Db.where("resume", "uid", user.optString("uid"));
                if (own.size() >= MAX_RESUMES) {
                    return JobSiteServer.error(4);
                }
                resume = new JSONObject().put("uid", user.optString("uid")).put("defaults", own.isEmpty() ? "1" : "0")
                        .put("hits", "0").put("status", "1");
                Db.insert("resume", "id", resume);
            }
            for (String f : PURPOSE) {
                resume.put(f, r.param(f));
            }
            resume.put("lastupdate", String.valueOf(System.currentTimeMillis() / 1000));
            return JobSiteServer.error(1).put("numresume", percent(resume.optString("id")));
        });
    }

    /** get<name> lists the section's rows of the resume, save<name> adds or (with id) edits one. */
    private static void section(Map<String, JobSiteServer.Route> routes, String name, String... fields) {
        String table = "resume_" + name;
        routes.put("/get" + name, r -> {
            JSONObject resume = resume(r);
            if (resume == null) {
                return JobSiteServer.error(2);
            }
            return JobSiteServer.error(1).put("list", JobSiteServer.array(Db.where(table, "eid", resume.optString("id"))));
        });
        routes.put("/save" + name, r -> {
            JSONObject resume = resume(r);
            JSONObject row = r.has("id") ? Db.find(table, "id", r.param("id")) : new JSONObject();
            if (resume == null || row == null || (r.has("id") && !row.optString("eid").equals(resume.optString("id")))) {
                return JobSiteServer.error(2);
            }
            for (String f : fields) {
                row.put(f, f.endsWith("date") ? seconds(r.param(f)) : r.param(f));
            }
            if (!r.has("id")) {
                row.put("uid", resume.optString("uid")).put("eid", resume.optString("id"));
                Db.insert(table, "id", row);
            }
            resume.put("lastupdate", String.valueOf(System.currentTimeMillis() / 1000));
            return JobSiteServer.error(1).put("numresume", percent(resume.optString("id")));
        });
    }

    /** The resume of the posted eid when it belongs to the request's user, else null. */
    private static JSONObject resume(Req r) {
        JSONObject user = r.user();
        JSONObject resume = Db.find("resume", "id", r.param("eid"));
        return user == null || resume == null || !resume.optString("uid").equals(user.optString("uid")) ? null : resume;
    }

    /** A posted yyyy-MM-dd as unix seconds; other text (seconds already, or "") as sent. */
    private static String seconds(String date) throws Exception {
        if (!date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return date;
        }
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000);
    }

    /** How complete the resume is: the share of intention + seven sections that hold something. */
    private static String percent(String eid) {
        JSONObject resume = Db.find("resume", "id", eid);
        int parts = resume != null && !resume.optString("job_classid").isEmpty() ? 1 : 0;
        for (String s : SECTIONS) {
            parts += Db.where("resume_" + s, "eid", eid).isEmpty() ? 0 : 1;
        }
        return String.valueOf(parts * 100 / (SECTIONS.size() + 1));
    }
}
