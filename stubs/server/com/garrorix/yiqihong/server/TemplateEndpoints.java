package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The red packet templates a user has saved (the send screen's drafts, CacheManagerActivity): a
 * page of them and deleting one (utils/U: getHBtemplate, deleteHBtemplate).
 */
public final class TemplateEndpoints {
    private static TemplateEndpoints current;

    /** By redpocketId, in the order saved. */
    private final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
    private int nextId = 1;

    static void register(StandInServer server) {
        current = new TemplateEndpoints();
        server.route("/ums/v1/redpocket/query_template", call -> current.query(call));
        server.route("/ums/v1/redpocket/delete_template", call -> current.delete(call));
    }

    /** A template the user saved, with its advertising text; returns its redpocketId. */
    public static String saveTemplate(User user, String description) {
        TemplateEndpoints t = current;
        synchronized (t) {
            Map<String, Object> template = new LinkedHashMap<>();
            String id = "T" + t.nextId++;
            template.put("redpocketId", id);
            template.put("userId", user.userId);
            template.put("advertisingDescription", description);
            template.put("updateTime", System.currentTimeMillis());
            t.templates.put(id, template);
            return id;
        }
    }

    /** The redpocketIds of the user's templates. */
    public static List<String> templatesOf(User user) {
        TemplateEndpoints t = current;
        synchronized (t) {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> template : t.templates.values()) {
                if (user.userId.equals(template.get("userId"))) {
                    ids.add((String) template.get("redpocketId"));
                }
            }
            return ids;
        }
    }

    /** The page asked for (pageNumber from 1, pageSize rows), newest first. */
    private synchronized Object query(Call call) {
        User user = call.requireUser();
        int pageNumber = Math.max(1, Integer.parseInt(call.required("pageNumber", "缺少页码")));
        int pageSize = Math.max(1, Integer.parseInt(call.required("pageSize", "缺少每页条数")));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> template : templates.values()) {
            if (user.userId.equals(template.get("userId"))) {
                mine.add(0, template);
            }
        }
        int from = Math.min(mine.size(), (pageNumber - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalCount", mine.size());
        page.put("totalPage", (mine.size() + pageSize - 1) / pageSize);
        page.put("currentPage", pageNumber);
        page.put("dataArray", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + pageSize))));
        return page;
    }

    /** Only the owner's own template. */
    private synchronized Object delete(Call call) {
        User user = call.requireUser();
        Map<String, Object> template = templates.get(call.required("redpocketId", "缺少模板"));
        if (template == null || !user.userId.equals(template.get("userId"))) {
            throw new Refusal("模板不存在");
        }
        templates.remove(template.get("redpocketId"));
        return Reply.ok("删除成功", null);
    }
}
