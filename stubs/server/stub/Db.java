/*
 * Part of the job-site server stand-in: its in-memory state. The seed files of stubs/seed/ are
 * JSON objects; a key whose value is an array is a table of rows, any other key a dictionary.
 * Files are merged: tables are joined, dictionaries overlaid.
 */
package stub;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Db {
    static JSONObject data = new JSONObject();

    static synchronized void load(File dir) {
        try {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
            Arrays.sort(files);
            for (File f : files) {
                JSONObject part = new JSONObject(JobSiteServer.readFile(f));
                for (Iterator<String> it = part.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = part.get(key);
                    if (value instanceof JSONArray && data.has(key)) {
                        JSONArray rows = data.getJSONArray(key);
                        for (int i = 0; i < ((JSONArray) value).length(); i++) {
                            rows.put(((JSONArray) value).get(i));
                        }
                    } else {
                        data.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed " + dir, e);
        }
    }

    /** A dictionary of the seed. */
    static synchronized JSONObject dict(String key) {
        return data.optJSONObject(key);
    }

    /** A copy of the table's rows; the rows themselves are live. */
    static synchronized List<JSONObject> rows(String table) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray rows = data.optJSONArray(table);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            list.add(rows.optJSONObject(i));
        }
        return list;
    }

    /** Rows whose field equals the value (compared as text). */
    static synchronized List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (row.optString(field).equals(String.valueOf(value))) {
                list.add(row);
            }
        }
        return list;
    }

    static synchronized JSONObject find(String table, String field, Object value) {
        List<JSONObject> list = where(table, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Adds the row, giving it the next number under idField, and returns that number. */
    static synchronized int insert(String table, String idField, JSONObject row) {
        try {
            int next = 1;
            for (JSONObject r : rows(table)) {
                next = Math.max(next, r.optInt(idField) + 1);
            }
            row.put(idField, String.valueOf(next));
            if (!data.has(table)) {
                data.put(table, new JSONArray());
            }
            data.getJSONArray(table).put(row);
            return next;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean delete(String table, JSONObject row) {
        JSONArray rows = data.optJSONArray(table);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (rows.opt(i) == row) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The page-th page (1-based) of size items of the list. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }
}
