/*
 * Part of the job-site server stand-in: the routes of the personal centre (center, resume, record):
 * the profile, the account summary, the password, the jobs viewed and the resume views, the
 * applications list and the resume centre. The user is the one of desname/desword (else uid),
 * see Req.user(). Seed: stubs/seed/center.json.
 *
 * Tables of this area:
 *   resume       id, uid (owner), name (resume title), defaults (1 = the default resume, one per
 *                user), lastupdate (unix seconds), hits, status (1 public, 2 hidden), and the
 *                intention: hy (industry id), job_classid (comma-separated function ids),
 *                provinceid, cityid, three_cityid, salary, type, report (user class ids).
 *                The resume helper's savepurpose creates rows too; its sections are the
 *                "resume_<section>" tables with eid = resume id.
 *   look_job     id, uid (viewer), jobid, com_id, datetime: a job opened in JobContent by a
 *                logged-in user (the job detail route adds or refreshes the row).
 *   look_resume  id, uid (resume owner), com_id, resume_id, datetime: a company viewed a resume.
 *   member_info  uid, then the profile: name, sex (6 male, 7 female), birthday (yyyy-MM-dd),
 *                marriage, edu, exp (user class ids), living, domicile (area names), telphone,
 *                email, address, description (self evaluation), resume_photo (URL), status
 *                (1 normal, else locked), reg_date (unix seconds).
 * Read here: member (username, password, login_date), job (name, com_name), company (name),
 * userid_job and fav_job (rows of uid).
 *
 * Routes (m absent) and replies, {"error": code}:
 *   getinfo        {"error": 1, "<uid>": profile + uid}; 2 unknown user
 *   account        {"error": 1, username, reg_date, login_date, sex (text), name, email, telphone,
 *                  birthday, living, status, apply_num, fav_num, resume_num}; 2 unknown user
 *   saveinfo       the profile fields; 1 saved, 2 unknown user, 3 no name
 *   repassword     oldpassword, password; 1 changed, 2 wrong old password, 3 a field missing
 *   look_job, look_resume   page, limit: {"error": 1, "list": rows newest first, with job_name
 *                  and com_name / com_name and resume_name}; 2 unknown user
 *   look_job_del, look_resume_del   ids (comma-separated job ids / resume ids): 1 deleted,
 *                  2 none of them, 3 unknown user
 *   userid_job     {"error": 1, "list": the user's applications newest first}; 2 unknown user
 *   resume_list    {"error": 1, "list": the user's resumes + photo}; 2 unknown user
 *   refresh_resume, default_resume, resume_del, resume_detail   id (resume id): 1 done,
 *                  2 not a resume of the user, 3 no id; resume_del removes the sections and the
 *                  views too and makes the newest other resume the default; resume_detail is
 *                  {"error": 1, "resume": the resume row overlaid with the owner's profile (so
 *                  "name" is the person's), "work", "edu", "project", "skill", "training", "cert",
 *                  "other": the section rows}.
 */
package stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class CenterApi {
    static final String[] PROFILE = {"name", "sex", "birthday", "living", "domicile", "email", "telphone", "edu", "exp", "address"};
    static final String[] SECTIONS = {"work", "edu", "project", "skill", "training", "cert", "other"};

    static void register(Map<String, JobSiteServer.Route> routes) {
        routes.put("/getinfo", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(2);
            }
            return JobSiteServer.error(1).put(user.optString("uid"), profile(user));
        });
        routes.put("/account", CenterApi::account);
        routes.put("/saveinfo", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(2);
            }
            if (!r.has("name")) {
                return JobSiteServer.error(3);
            }
            JSONObject info = Db.find("member_info", "uid", user.optString("uid"));
            if (info == null) {
                info = profile(user);
                Db.insert("member_info", "id", info);
            }
            for (String f : PROFILE) {
                info.put(f, r.param(f));
            }
            return JobSiteServer.error(1);
        });
        routes.put("/repassword", r -> {
            if (!r.has("oldpassword") || !r.has("password")) {
                return JobSiteServer.error(3);
            }
            JSONObject user = r.user();
            if (user == null || !user.optString("password").equals(r.param("oldpassword"))) {
                return JobSiteServer.error(2);
            }
            user.put("password", r.param("password"));
            return JobSiteServer.error(1);
        });
        routes.put("/look_job", r -> views(r, "look_job", row -> {
            JSONObject job = Db.find("job", "id", row.optString("jobid"));
            return copy(row).put("job_name", job == null ? "" : job.optString("name"))
                    .put("com_name", job == null ? companyName(row) : job.optString("com_name"));
        }));
        routes.put("/look_resume", r -> views(r, "look_resume", row -> {
            JSONObject resume = Db.find("resume", "id", row.optString("resume_id"));
            return copy(row).put("com_name", companyName(row))
                    .put("resume_name", resume == null ? "" : resume.optString("name"));
        }));
        routes.put("/look_job_del", r -> deleteViews(r, "look_job", "jobid"));
        routes.put("/look_resume_del", r -> deleteViews(r, "look_resume", "resume_id"));
        routes.put("/userid_job", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(2);
            }
            return JobSiteServer.error(1).put("list", JobSiteServer.array(newestFirst(Db.where("userid_job", "uid", user.optString("uid")))));
        });
        routes.put("/resume_list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return JobSiteServer.error(2);
            }
            String photo = profile(user).optString("resume_photo");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject resume : Db.where("resume", "uid", user.optString("uid"))) {
                list.add(copy(resume).put("photo", photo));
            }
            return JobSiteServer.error(1).put("list", JobSiteServer.array(list));
        });
        routes.put("/refresh_resume", r -> withResume(r, resume -> {
            resume.put("lastupdate", String.valueOf(System.currentTimeMillis() / 1000));
            return JobSiteServer.error(1);
        }));
        routes.put("/default_resume", r -> withResume(r, resume -> {
            for (JSONObject other : Db.where("resume", "uid", resume.optString("uid"))) {
                other.put("defaults", other == resume ? "1" : "0");
            }
            return JobSiteServer.error(1);
        }));
        routes.put("/resume_del", r -> withResume(r, resume -> {
            String id = resume.optString("id");
            Db.delete("resume", resume);
            for (String s : SECTIONS) {
                for (JSONObject row : Db.where("resume_" + s, "eid", id)) {
                    Db.delete("resume_" + s, row);
                }
            }
            for (JSONObject row : Db.where("look_resume", "resume_id", id)) {
                Db.delete("look_resume", row);
            }
            List<JSONObject> rest = Db.where("resume", "uid", resume.optString("uid"));
            if (resume.optString("defaults").equals("1") && !rest.isEmpty()) {
                rest.sort(Comparator.comparingLong(o -> -o.optLong("lastupdate")));
                rest.get(0).put("defaults", "1");
            }
            return JobSiteServer.error(1);
        }));
        routes.put("/resume_detail", r -> withResume(r, resume -> {
            JSONObject whole = copy(resume);
            JSONObject profile = profile(Db.find("member", "uid", resume.optString("uid")));
            for (Iterator<String> keys = profile.keys(); keys.hasNext(); ) {
                String key = keys.next();
                whole.put(key, profile.get(key));
            }
            JSONObject reply = JobSiteServer.error(1).put("resume", whole);
            for (String s : SECTIONS) {
                reply.put(s, JobSiteServer.array(Db.where("resume_" + s, "eid", resume.optString("id"))));
            }
            return reply;
        }));
    }

    interface RowMap {
        JSONObject map(JSONObject row) throws Exception;
    }

    static Object account(Req r) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return JobSiteServer.error(2);
        }
        String uid = user.optString("uid");
        JSONObject info = profile(user);
        String sex = info.optString("sex");
        return JobSiteServer.error(1).put("username", user.optString("username"))
                .put("reg_date", info.optString("reg_date", "0")).put("login_date", user.optString("login_date", "0"))
                .put("sex", sex.equals("6") ? "男" : sex.equals("7") ? "女" : "")
                .put("name", info.optString("name")).put("email", info.optString("email"))
                .put("telphone", info.optString("telphone")).put("birthday", info.optString("birthday"))
                .put("living", info.optString("living")).put("status", info.optString("status", "1"))
                .put("apply_num", Db.where("userid_job", "uid", uid).size())
                .put("fav_num", Db.where("fav_job", "uid", uid).size())
                .put("resume_num", Db.where("resume", "uid", uid).size());
    }

    /** The member's profile row, or one made from the member's own fields when there is none. */
    static JSONObject profile(JSONObject user) throws Exception {
        JSONObject info = Db.find("member_info", "uid", user.optString("uid"));
        if (info != null) {
            return info;
        }
        return new JSONObject().put("uid", user.optString("uid")).put("email", user.optString("email"))
                .put("telphone", user.optString("moblie")).put("status", "1").put("reg_date", user.optString("reg_date", "0"));
    }

    /** A page of the user's rows of a view table, newest first, each completed by the map. */
    static Object views(Req r, String table, RowMap map) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return JobSiteServer.error(2);
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : Db.page(newestFirst(Db.where(table, "uid", user.optString("uid"))),
                r.intParam("page", 1), r.intParam("limit", 10))) {
            list.add(map.map(row));
        }
        return JobSiteServer.error(1).put("list", JobSiteServer.array(list));
    }

    static Object deleteViews(Req r, String table, String field) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return JobSiteServer.error(3);
        }
        List<String> ids = Arrays.asList(r.param("ids").split(","));
        int deleted = 0;
        for (JSONObject row : Db.where(table, "uid", user.optString("uid"))) {
            if (ids.contains(row.optString(field)) && Db.delete(table, row)) {
                deleted++;
            }
        }
        return JobSiteServer.error(deleted > 0 ? 1 : 2);
    }

    /** Runs the action on the posted resume id when it is one of the user's resumes. */
    static Object withResume(Req r, RowMap action) throws Exception {
        if (!r.has("id")) {
            return JobSiteServer.error(3);
        }
        JSONObject user = r.user();
        JSONObject resume = Db.find("resume", "id", r.param("id"));
        if (user == null || resume == null || !resume.optString("uid").equals(user.optString("uid"))) {
            return JobSiteServer.error(2);
        }
        return action.map(resume);
    }

    static String companyName(JSONObject row) {
        JSONObject company = Db.find("company", "uid", row.optString("com_id"));
        return company == null ? "" : company.optString("name");
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong(o -> -o.optLong("datetime")));
        return rows;
    }

    static JSONObject copy(JSONObject row) throws Exception {
        return new JSONObject(row.toString());
    }
}
