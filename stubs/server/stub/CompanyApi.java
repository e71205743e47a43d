/* Part of the job-site server stand-in: the routes of one area of the app. */
package stub;

import java.util.Map;

class CompanyApi {
    static void register(Map<String, JobSiteServer.Route> routes) {
    }
}
