/*
 * Holds one account's folders and bookmarks in insertion-ordered maps, keyed by ids from one
 * counter shared by every instance. sync first resolves the uploaded folders through resolveDir.
 * It recurses into the parent row so that a parent gets its server id before its children do. The
 * visiting set stops cycles, and a parent that was not uploaded becomes the root. Bookmarks are
 * then placed through folderOf. In a merge, a row changes only when its uploaded time is strictly
 * later, and a time that does not parse counts as now. inSubtree keeps a folder from becoming its
 * own descendant.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the cloud bookmark store of the app's servers (used by {@link LocalServer}): one user's folders
 * and bookmarks, with the rules of the sync menu: merge local and online, local overwrites online, the pull
 * (server overwrites local), deletes, moves and edits. Folder 0 is the root. Ids are unique in the JVM, so a
 * pulled set can become the client's local ids without clashing with another user's.
 */
class CloudBookmarks {
    private static final AtomicLong IDS = new AtomicLong();

    static class Dir {
        long id;
        long pid;
        String name;
        Date updateAt;
    }

    static class Mark {
        long id;
        long dirId;
        String name;
        String url;
        String favicon;
        Date updateAt;
    }

    private final Map<Long, Dir> dirs = new LinkedHashMap<>();
    private final Map<Long, Mark> marks = new LinkedHashMap<>();

    long addDir(String name, long pid) {
        Dir d = new Dir();
        d.id = IDS.incrementAndGet();
        d.pid = pid;
        d.name = name;
        d.updateAt = new Date();
        dirs.put(d.id, d);
        return d.id;
    }

    long addMark(long dirId, String name, String url, String favicon, Date at) {
        Mark m = new Mark();
        m.id = IDS.incrementAndGet();
        m.dirId = dirId;
        m.name = name;
        m.url = url;
        m.favicon = favicon;
        m.updateAt = at == null ? new Date() : at;
        marks.put(m.id, m);
        return m.id;
    }

    /** True for the root (0) and for this user's folders. */
    boolean isFolder(long id) {
        return id == 0 || dirs.containsKey(id);
    }

    /** The whole set in the shape the client reads after a pull or a sync. */
    JSONObject snapshot() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONArray ds = new JSONArray();
        for (Dir d : dirs.values()) {
            ds.add(new JSONObject().fluentPut("id", d.id).fluentPut("name", d.name).fluentPut("pid", d.pid)
                    .fluentPut("update_at", f.format(d.updateAt)));
        }
        JSONArray ms = new JSONArray();
        for (Mark m : marks.values()) {
            ms.add(new JSONObject().fluentPut("id", m.id).fluentPut("name", m.name).fluentPut("url", m.url)
                    .fluentPut("dir_id", m.dirId).fluentPut("favicon", m.favicon == null ? "" : m.favicon)
                    .fluentPut("update_at", f.format(m.updateAt)));
        }
        return new JSONObject().fluentPut("dirs", ds).fluentPut("bookmarks", ms);
    }

    /**
     * Sync body of the client ({dirs:[{online_id, local_id, pid, name, update_at}], bookmarks:[{online_id,
     * local_id, pid, name, url, favicon, update_at}]}, pid = local parent id). replace = "local overwrites
     * online": the upload becomes the whole set (rows keep their online id when it is still this user's).
     * Otherwise merge: rows with an online id keep the newer of the two versions, rows without one are added
     * unless the same folder (name + parent) or bookmark (name + url + folder) is already there, and server
     * rows that were not uploaded stay.
     */
    void sync(JSONArray upDirs, JSONArray upMarks, boolean replace) {
        Map<Long, Dir> oldDirs = new HashMap<>(dirs);
        Map<Long, Mark> oldMarks = new HashMap<>(marks);
        if (replace) {
            dirs.clear();
            marks.clear();
        }
        Map<String, JSONObject> byLocal = new HashMap<>();
        for (int i = 0; upDirs != null && i < upDirs.size(); i++) {
            JSONObject row = upDirs.getJSONObject(i);
            byLocal.put(row.getString("local_id"), row);
        }
        Map<String, Long> localToServer = new HashMap<>();
        for (String local : byLocal.keySet()) {
            resolveDir(local, byLocal, localToServer, new HashSet<>(), oldDirs, replace);
        }
        for (int i = 0; upMarks != null && i < upMarks.size(); i++) {
            JSONObject row = upMarks.getJSONObject(i);
            long dirId = folderOf(row.getString("pid"), localToServer);
            Date at = parseTime(row.getString("update_at"));
            long online = parseId(row.getString("online_id"));
            Mark old = oldMarks.get(online);
            Mark m = marks.get(online);
            if (replace && old != null) {
                old.dirId = dirId;
                old.name = row.getString("name");
                old.url = row.getString("url");
                old.favicon = row.getString("favicon");
                old.updateAt = at;
                marks.put(old.id, old);
            } else if (m != null) {
                if (at.after(m.updateAt)) {
                    m.dirId = dirId;
                    m.name = row.getString("name");
                    m.url = row.getString("url");
                    m.favicon = row.getString("favicon");
                    m.updateAt = at;
                }
            } else if (replace || findMark(row.getString("name"), row.getString("url"), dirId) == null) {
                addMark(dirId, row.getString("name"), row.getString("url"), row.getString("favicon"), at);
            }
        }
    }

    private long resolveDir(String local, Map<String, JSONObject> byLocal, Map<String, Long> localToServer,
                            Set<String> visiting, Map<Long, Dir> oldDirs, boolean replace) {
        Long known = localToServer.get(local);
        if (known != null) {
            return known;
        }
        JSONObject row = byLocal.get(local);
        visiting.add(local);
        String parentLocal = row.getString("pid");
        long pid = 0;
        if (byLocal.containsKey(parentLocal) && !visiting.contains(parentLocal)) {
            pid = resolveDir(parentLocal, byLocal, localToServer, visiting, oldDirs, replace);
        }
        Date at = parseTime(row.getString("update_at"));
        String name = row.getString("name");
        long online = parseId(row.getString("online_id"));
        long id;
        Dir old = oldDirs.get(online);
        Dir d = dirs.get(online);
        if (replace && old != null) {
            old.pid = pid;
            old.name = name;
            old.updateAt = at;
            dirs.put(old.id, old);
            id = old.id;
        } else if (d != null) {
            if (at.after(d.updateAt) && !inSubtree(pid, d.id)) {
                d.pid = pid;
                d.name = name;
                d.updateAt = at;
            }
            id = d.id;
        } else {
            Dir same = replace ? null : findDir(name, pid);
            if (same != null) {
                id = same.id;
            } else {
                id = addDir(name, pid);
                dirs.get(id).updateAt = at;
            }
        }
        localToServer.put(local, id);
        return id;
    }

    /** A bookmark's local folder id: an uploaded folder, else this user's folder of that id, else the root. */
    private long folderOf(String localPid, Map<String, Long> localToServer) {
        Long mapped = localToServer.get(localPid);
        if (mapped != null) {
            return mapped;
        }
        long id = parseId(localPid);
        return dirs.containsKey(id) ? id : 0;
    }

    /** Deletes this user's bookmarks with these ids; others are ignored. */
    void deleteMarks(List<Long> ids) {
        for (Long id : ids) {
            marks.remove(id);
        }
    }

    /** Deletes these folders with every sub-folder and every bookmark in them. */
    void deleteDirs(List<Long> ids) {
        Set<Long> gone = new HashSet<>();
        for (Long id : ids) {
            if (dirs.containsKey(id)) {
                collectSubtree(id, gone);
            }
        }
        dirs.keySet().removeAll(gone);
        for (Iterator<Mark> it = marks.values().iterator(); it.hasNext(); ) {
            if (gone.contains(it.next().dirId)) {
                it.remove();
            }
        }
    }

    /** Moves folders and bookmarks into pid; a folder is not moved into itself or below itself. */
    boolean move(List<Long> dirIds, List<Long> markIds, long pid) {
        if (!isFolder(pid)) {
            return false;
        }
        Date now = new Date();
        for (Long id : dirIds) {
            Dir d = dirs.get(id);
            if (d != null && !inSubtree(pid, d.id)) {
                d.pid = pid;
                d.updateAt = now;
            }
        }
        for (Long id : markIds) {
            Mark m = marks.get(id);
            if (m != null) {
                m.dirId = pid;
                m.updateAt = now;
            }
        }
        return true;
    }

    /** Edits a bookmark; the folder changes only when dirId names the root or one of this user's folders. */
    boolean editMark(long id, Long dirId, String name, String url, String favicon) {
        Mark m = marks.get(id);
        if (m == null) {
            return false;
        }
        if (dirId != null && isFolder(dirId)) {
            m.dirId = dirId;
        }
        if (name != null) {
            m.name = name;
        }
        if (url != null) {
            m.url = url;
        }
        if (favicon != null) {
            m.favicon = favicon;
        }
        m.updateAt = new Date();
        return true;
    }

    /** Renames/moves a folder; a move into its own subtree or to a foreign folder is left out. */
    boolean editDir(long id, Long pid, String name) {
        Dir d = dirs.get(id);
        if (d == null) {
            return false;
        }
        if (pid != null && isFolder(pid) && !inSubtree(pid, id)) {
            d.pid = pid;
        }
        if (name != null) {
            d.name = name;
        }
        d.updateAt = new Date();
        return true;
    }

    /** True when folder id lies in the subtree of root (root itself included). */
    private boolean inSubtree(long id, long root) {
        Set<Long> seen = new HashSet<>();
        while (id != 0 && seen.add(id)) {
            if (id == root) {
                return true;
            }
            Dir d = dirs.get(id);
            if (d == null) {
                return false;
            }
            id = d.pid;
        }
        return false;
    }

    private void collectSubtree(long id, Set<Long> out) {
        if (!out.add(id)) {
            return;
        }
        for (Dir d : dirs.values()) {
            if (d.pid == id) {
                collectSubtree(d.id, out);
            }
        }
    }

    private Dir findDir(String name, long pid) {
        for (Dir d : dirs.values()) {
            if (d.pid == pid && d.name != null && d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    private Mark findMark(String name, String url, long dirId) {
        for (Mark m : marks.values()) {
            if (m.dirId == dirId && String.valueOf(m.name).equals(String.valueOf(name))
                    && String.valueOf(m.url).equals(String.valueOf(url))) {
                return m;
            }
        }
        return null;
    }

    static long parseId(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Date parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
