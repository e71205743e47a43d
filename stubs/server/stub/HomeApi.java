/*
 * Part of the job-site server stand-in: the routes of the home area (login, forgotten password,
 * personal and company registration, the version check). Accounts are rows of "member"
 * (uid, username, password, usertype 1 personal / 2 company, email, moblie); a company
 * registration also adds its "company" row (uid, name, address, linktel). The SMS the real server
 * would send are kept in the table "sms" (id, uid, moblie, content, datetime) and printed.
 */
package stub;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

class HomeApi {
    static void register(Map<String, JobSiteServer.Route> routes) {
        routes.put("/login", HomeApi::login);
        routes.put("forgetpw/", HomeApi::forgetPassword);
        routes.put("/reg", r -> register(r, 1));
        routes.put("com/reg", r -> register(r, 2));
        // The version check posts to index.php with no m or c.
        routes.put("/", r -> new JSONObject(Db.dict("version").toString()).put("error", 1));
    }

    static Object login(Req r) throws Exception {
        if (!r.has("username") || !r.has("password")) {
            return JobSiteServer.error(2);
        }
        JSONObject user = Db.find("member", "username", r.param("username"));
        if (user == null) {
            return JobSiteServer.error(3);
        }
        if (!user.optString("password").equals(r.param("password"))) {
            return JobSiteServer.error(4);
        }
        user.put("login_date", String.valueOf(System.currentTimeMillis() / 1000));
        return account(user);
    }

    static Object forgetPassword(Req r) throws Exception {
        if (!r.has("username")) {
            return JobSiteServer.error(2);
        }
        JSONObject user = Db.find("member", "username", r.param("username"));
        if (user == null) {
            return JobSiteServer.error(3);
        }
        if (user.optString("moblie").isEmpty()) {
            return JobSiteServer.error(6);
        }
        String password = String.valueOf(100000 + new Random().nextInt(900000));
        user.put("password", password);
        JSONObject sms = new JSONObject().put("uid", user.optString("uid")).put("moblie", user.optString("moblie"))
                .put("content", "new password " + password).put("datetime", System.currentTimeMillis() / 1000);
        Db.insert("sms", "id", sms);
        System.out.println("[sms to " + user.optString("moblie") + "] " + sms.optString("content"));
        return JobSiteServer.error(1);
    }

    /** ?c=reg (usertype 1) and ?m=com&c=reg (usertype 2). */
    static Object register(Req r, int usertype) throws Exception {
        String name = r.param("username").trim(), email = r.param("email").trim(), mobile = r.param("moblie").trim();
        if (name.isEmpty() || !r.has("password") || email.isEmpty()) {
            return JobSiteServer.error(2);
        }
        if (!r.param("password").equals(r.param("passconfirm"))) {
            return JobSiteServer.error(3);
        }
        if (!mobile.isEmpty() && !mobile.matches("1[0-9]{10}")) {
            return JobSiteServer.error(4);
        }
        if (!email.matches("[^@ ]+@[^@ ]+[.][^@ ]+")) {
            return JobSiteServer.error(5);
        }
        if (Db.find("member", "username", name) != null || Db.find("member", "email", email) != null) {
            return JobSiteServer.error(6);
        }
        JSONObject user = new JSONObject().put("username", name).put("password", r.param("password"))
                .put("usertype", usertype).put("email", email).put("moblie", mobile)
                .put("reg_date", String.valueOf(System.currentTimeMillis() / 1000));
        int uid = Db.insert("member", "uid", user);
        if (usertype == 2) {
            JSONObject company = new JSONObject().put("name", r.param("unit_name"))
                    .put("address", r.param("address")).put("linktel", mobile);
            // Company rows are keyed by the member uid; insert numbers them under "id".
            Db.insert("company", "id", company);
            company.put("uid", String.valueOf(uid));
        }
        return account(user);
    }

    static JSONObject account(JSONObject user) throws Exception {
        return JobSiteServer.error(1).put("uid", user.optString("uid")).put("username", user.optString("username"))
                .put("usertype", user.optInt("usertype"));
    }
}
