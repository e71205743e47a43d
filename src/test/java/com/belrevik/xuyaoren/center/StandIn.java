/*
 * Builds server data for tests by sending the same form posts the app sends. post adds the stored
 * login's desname and desword to the name/value pairs and parses the JSON reply. newUser registers
 * an account and stores it as the login, and newResume saves a resume for whoever is logged in. So
 * newUser must come before newResume, since post reads the login afresh on each call.
 */
package com.belrevik.xuyaoren.center;

import android.content.SharedPreferences;

import com.belrevik.xuyaoren.AppTestSupport;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Test helper: fresh accounts and their data, made through the stand-in's own requests. */
public final class StandIn {
    private StandIn() {
    }

    /** Posts the form (name, value, ...) to the query with the stored login's desname and desword. */
    public static JSONObject post(String query, String... form) throws Exception {
        // A missing key reads as an empty string, so without a login the post still goes out, with
        // blank credentials.
        SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("loginstate", 0);
        StringBuilder body = new StringBuilder("desname=" + URLEncoder.encode(login.getString("desname", ""), "UTF-8")
                + "&desword=" + URLEncoder.encode(login.getString("desword", ""), "UTF-8"));
        // Pairs are read two at a time, so form needs an even length; only the values are
        // URL-encoded, and the names go in as written.
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.jobsite.example/api/app/index.php" + query).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole reply is read as UTF-8 and must be one JSON object, or the JSONObject
        // constructor throws.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers a fresh personal account (password 123456), logs it in and returns its name. */
    public static String newUser(String prefix) throws Exception {
        String name = prefix + System.nanoTime() % 100000000;
        JSONObject reply = post("?c=reg", "username", name, "password", "123456", "passconfirm", "123456",
                "email", name + "@example.com");
        AppTestSupport.loginAs(reply.getString("uid"), name, "123456", 1);
        return name;
    }

    /** Adds a resume of the given title to the logged-in user, as the intention screen saves one. */
    public static void newResume(String title) throws Exception {
        post("?c=savepurpose", "name", title, "hy", "1", "job_classid", "111", "provinceid", "1", "cityid", "101",
                "salary", "53", "type", "21", "report", "31");
    }
}
