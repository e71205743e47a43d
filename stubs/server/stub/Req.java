/* Part of the job-site server stand-in: one request, its query and form fields merged. */
package stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

public class Req {
    /** The DES key that the app makes safekey, desname and desword with (MyApplication.API_KEY). */
    static final String KEY = "CHANGEME";

    final Map<String, String> params = new HashMap<>();

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        JobSiteServer.parseForm(ex.getRequestURI().getRawQuery(), r.params);
        JobSiteServer.parseForm(JobSiteServer.readAll(ex.getRequestBody()), r.params);
        return r;
    }

    /** The field's value, "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean has(String name) {
        return !param(name).isEmpty();
    }

    /**
     * The user the request speaks for: by desname and desword (DES of name and password) when
     * sent, else by uid. Null when unknown or when the password does not match.
     */
    public JSONObject user() {
        if (has("desname")) {
            String name = decrypt(param("desname"));
            JSONObject u = Db.find("member", "username", name);
            if (u != null && has("desword") && !u.optString("password").equals(decrypt(param("desword")))) {
                return null;
            }
            return u;
        }
        return has("uid") ? Db.find("member", "uid", param("uid")) : null;
    }

    static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes())),
                    new IvParameterSpec("12345678".getBytes()));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
