/*
 * Part of the job-site server stand-in: the dictionaries of m=public (user classes, company
 * classes, industries, job functions, areas) that the app keeps in its local tables.
 */
package stub;

import java.util.Map;

import org.json.JSONObject;

class PublicApi {
    static void register(Map<String, JobSiteServer.Route> routes) {
        routes.put("public/user", r -> new JSONObject()
                .put("userdata", Db.dict("userdata")).put("userclass_name", Db.dict("userclass_name")));
        routes.put("public/com", r -> new JSONObject()
                .put("comdata", Db.dict("comdata")).put("comclass_name", Db.dict("comclass_name")));
        routes.put("public/industry", r -> new JSONObject()
                .put("industry_index", Db.dict("industry").names())
                .put("industry_name", Db.dict("industry")));
        routes.put("public/job", r -> new JSONObject()
                .put("job_index", Db.dict("job_index").get("ids"))
                .put("job_type", Db.dict("job_type")).put("job_name", Db.dict("job_name")));
        routes.put("public/city", r -> new JSONObject()
                .put("city_index", Db.dict("city_index").get("ids"))
                .put("city_type", Db.dict("city_type")).put("city_name", Db.dict("city_name")));
    }
}
