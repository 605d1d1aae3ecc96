package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The messages a user gets (utils/U): the news every user gets (notice/getNewsList, saveRead;
 * MessageItem), the messages about one user's things (userMessage/getList, redMessage;
 * MessageListBean) and the unread counts of both (userMessage/getBaseNum; MessageNumBean), where
 * the new follows are ProfileEndpoints'. A user message falls in the list of its category: NOTICE
 * (withdrawals, coupons, draw results, new subscriptions), LIKE (likes and collects) or COMMENT
 * (comments and replies). The endpoints that do these things send them (send): a comment on a
 * packet to its sender, a reply to the replied comment's author, a like or a collect of a packet
 * to its sender and of a comment to its author (PacketEndpoints, LuckyEndpoints), a withdrawal
 * (WalletEndpoints), a turn drawn to its entrants and the draw's owner (LuckyEndpoints), a follow
 * (ProfileEndpoints) and a coupon received (CouponEndpoints); a packet's message names its type
 * and id (relationType, relationId), which NoticeFragment opens.
 */
public final class MessageEndpoints {
    private static MessageEndpoints running;

    private final List<News> news = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int nextId = 1;

    /** A news item for every user, read by some. */
    public static final class News {
        public final int id;
        public final String name;
        public final String content;
        public final long createTime;
        final Set<String> readBy = new HashSet<>();

        News(int id, String name, String content, long createTime) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.createTime = createTime;
        }

        public synchronized boolean isReadBy(User user) {
            return readBy.contains(user.userId);
        }
    }

    /** A message to one user about a thing of type relationType with id relationId. */
    public static final class Message {
        public final int id;
        public final User to;
        public final String type;
        public final String title;
        public final String content;
        public final String relationType;
        public final String relationId;
        public final String headImg;
        public final long createTime;
        public boolean read;

        Message(int id, User to, String type, String title, String content, String relationType, String relationId, String headImg) {
            this.id = id;
            this.to = to;
            this.type = type;
            this.title = title;
            this.content = content;
            this.relationType = relationType;
            this.relationId = relationId;
            this.headImg = headImg;
            this.createTime = System.currentTimeMillis();
        }

        String category() {
            switch (type) {
                case "LIKE_COMMENT":
                case "LIKE_RED":
                case "COLLECT_RED":
                    return "LIKE";
                case "COMMENT":
                case "REPLY_COMMENT":
                    return "COMMENT";
                default:
                    return "NOTICE";
            }
        }
    }

    static void register(StandInServer server) {
        MessageEndpoints m = new MessageEndpoints();
        running = m;
        server.route("/ums/v1/notice/getNewsList", m::getNewsList);
        server.route("/ums/v1/notice/saveRead", m::saveRead);
        server.route("/ums/v1/userMessage/getBaseNum", m::getBaseNum);
        server.route("/ums/v1/userMessage/getList", m::getList);
        server.route("/ums/v1/userMessage/redMessage", m::readMessage);
    }

    /** The running server's messages. */
    public static synchronized MessageEndpoints current() {
        StandInServer.store();
        return running;
    }

    /** A news item for every user, made at createTime (ms); name empty for the system's own. */
    public synchronized News addNews(String name, String content, long createTime) {
        News item = new News(nextId++, name, content, createTime);
        news.add(0, item);
        return item;
    }

    /**
     * A message to the user when something happens to their things; none when the user did it
     * themselves or is no user of the store (a red rain's host).
     */
    void send(User to, String type, String title, String content, String relationType, String relationId, User from) {
        if (to == from || !StandInServer.store().users().contains(to)) {
            return;
        }
        synchronized (this) {
            messages.add(0, new Message(nextId++, to, type, title, content, relationType, relationId, from == null ? "" : from.headImg));
        }
    }

    /** The user's news, the latest first, a page of "limit". */
    synchronized Object getNewsList(Call call) {
        User me = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (News item : news) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", item.id);
            row.put("createTime", String.valueOf(item.createTime));
            row.put("name", item.name);
            row.put("content", item.content);
            row.put("isRead", item.isReadBy(me) ? "YES" : "NO");
            list.add(row);
        }
        return page(list, number(call, "page"), number(call, "limit"));
    }

    synchronized Object saveRead(Call call) {
        User me = call.requireUser();
        int id = number(call, "id");
        for (News item : news) {
            if (item.id == id) {
                synchronized (item) {
                    item.readBy.add(me.userId);
                }
                return Reply.ok("已读", null);
            }
        }
        throw new Refusal("消息不存在");
    }

    /** The user's messages of the category "type" (all when empty), the latest first. */
    synchronized Object getList(Call call) {
        User me = call.requireUser();
        String type = call.param("type");
        List<Object> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.to == me && (type == null || type.isEmpty() || type.equals(m.category()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", m.id);
                row.put("type", m.type);
                row.put("title", m.title);
                row.put("content", m.content);
                row.put("relationType", m.relationType);
                row.put("relationId", m.relationId);
                row.put("headImg", m.headImg);
                row.put("isRead", m.read ? "YES" : "NO");
                row.put("createTime", m.createTime);
                list.add(row);
            }
        }
        return page(list, number(call, "page"), number(call, "limit"));
    }

    /** Marks one of the user's messages read. */
    synchronized Object readMessage(Call call) {
        User me = call.requireUser();
        int id = number(call, "id");
        for (Message m : messages) {
            if (m.id == id && m.to == me) {
                m.read = true;
                return Reply.ok("已读", null);
            }
        }
        throw new Refusal("消息不存在");
    }

    /** The unread counts: news, each category of messages, and new follows. */
    synchronized Object getBaseNum(Call call) {
        User me = call.requireUser();
        int newsNum = 0;
        for (News item : news) {
            newsNum += item.isReadBy(me) ? 0 : 1;
        }
        Map<String, Integer> byCategory = new LinkedHashMap<>();
        for (Message m : messages) {
            if (m.to == me && !m.read) {
                byCategory.merge(m.category(), 1, Integer::sum);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("newsNum", newsNum);
        data.put("noticeNum", byCategory.getOrDefault("NOTICE", 0));
        data.put("likeAndColNum", byCategory.getOrDefault("LIKE", 0));
        data.put("commentNum", byCategory.getOrDefault("COMMENT", 0));
        data.put("addSubscribeNum", ProfileEndpoints.current().unreadFollowsOf(me));
        return data;
    }

    private static int number(Call call, String name) {
        String value = call.param(name);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("参数错误");
        }
    }

    /** Page "page" (from 1) of "limit" rows under "list", with hasNextPage. */
    private static Map<String, Object> page(List<Object> all, int page, int limit) {
        page = Math.max(1, page);
        limit = limit <= 0 ? 10 : limit;
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(all.subList(from, to)));
        data.put("hasNextPage", to < all.size() ? "YES" : "NO");
        return data;
    }
}
