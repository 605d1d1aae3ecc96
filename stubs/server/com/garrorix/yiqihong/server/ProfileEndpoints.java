package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The profile and the social side of users (utils/U): editing the profile (editUser, and the shop
 * links of yqhuser_info/update), a user's space (personalCenterUser, personalCenterRed), follows
 * (userFollow/addFollow, cancelFollow, getMyFans, getMyFollows, userMessage/addSubRecord) and the
 * visits a space gets (vistor_info/findAllVisitor), blocking a user (user/blackUser). Viewing someone else's space counts as a visit,
 * and a follow tells the one followed in their messages.
 *
 * The space lists the red packets its owner sent and paid, from the store (Store.packets()).
 */
public final class ProfileEndpoints {
    private static ProfileEndpoints running;

    private final List<Follow> follows = new ArrayList<>();
    private final Map<String, Visit> visits = new LinkedHashMap<>();
    /** Who blocked whom, as "blocker>blocked" user ids. */
    private final Set<String> blocks = new LinkedHashSet<>();
    private int nextVisitId = 1;

    private static final class Follow {
        final User follower;
        final User followed;
        final long time;
        boolean read;

        Follow(User follower, User followed) {
            this.follower = follower;
            this.followed = followed;
            this.time = System.currentTimeMillis();
        }
    }

    private static final class Visit {
        final int id;
        final User visitor;
        final User visited;
        long time;

        Visit(int id, User visitor, User visited) {
            this.id = id;
            this.visitor = visitor;
            this.visited = visited;
        }
    }

    static void register(StandInServer server) {
        ProfileEndpoints p = new ProfileEndpoints();
        running = p;
        server.route("/ums/v1/user/editUser", ProfileEndpoints::editUser);
        server.route("/ums/v1/yqhuser_info/update", ProfileEndpoints::updateContacts);
        server.route("/ums/v1/user/personalCenterUser", p::personalCenterUser);
        server.route("/ums/v1/user/personalCenterRed", p::personalCenterRed);
        server.route("/ums/v1/userFollow/addFollow", p::addFollow);
        server.route("/ums/v1/userFollow/cancelFollow", p::cancelFollow);
        server.route("/ums/v1/follow_info/checkUserisFollow",
                c -> p.isFollowing(c.requireUser(), userById(c, c.required("followUserId", "用户不存在"))));
        server.route("/ums/v1/follow_info/followUser", p::followUser);
        server.route("/ums/v1/userFollow/isFollow",
                c -> p.isFollowing(c.requireUser(), userById(c, c.required("followUserId", "用户不存在"))) ? "YES" : "NO");
        server.route("/ums/v1/userFollow/getMyFans", p::getMyFans);
        server.route("/ums/v1/userFollow/getMyFollows", p::getMyFollows);
        server.route("/ums/v1/userMessage/addSubRecord", p::readFollows);
        server.route("/ums/v1/vistor_info/findAllVisitor", p::findAllVisitor);
        server.route("/ums/v1/user/blackUser", p::blackUser);
        // The profile picture goes up through the shared image upload.
    }

    /** The running server's profile data. */
    public static synchronized ProfileEndpoints current() {
        StandInServer.store();
        return running;
    }

    public synchronized boolean isFollowing(User follower, User followed) {
        return find(follower, followed) != null;
    }

    public synchronized boolean hasBlocked(User blocker, User blocked) {
        return blocks.contains(blocker.userId + ">" + blocked.userId);
    }

    /** How many follows of the user are not yet read (their new follows). */
    public synchronized int unreadFollowsOf(User followed) {
        int count = 0;
        for (Follow f : follows) {
            count += f.followed == followed && !f.read ? 1 : 0;
        }
        return count;
    }

    /** The users who visited the user's space, the latest first. */
    public synchronized List<User> visitorsOf(User visited) {
        List<User> result = new ArrayList<>();
        for (Visit v : latestFirst(visited)) {
            result.add(v.visitor);
        }
        return result;
    }

    /** Nickname, sex, birthday, signature and, when a picture was uploaded, the picture. */
    static Object editUser(Call call) {
        User user = call.requireUser();
        String nickName = call.required("nickName", "请输入昵称");
        String sex = call.param("sex");
        if (sex != null && !sex.equals("MALE") && !sex.equals("FEMALE")) {
            throw new Refusal("性别错误");
        }
        String birthday = call.param("birthday");
        if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refusal("生日格式错误");
        }
        user.nickName = nickName;
        if (sex != null) {
            user.sex = sex;
        }
        if (birthday != null) {
            user.birthday = birthday;
        }
        if (call.param("description") != null) {
            user.description = call.param("description");
        }
        if (call.param("headImg") != null && !call.param("headImg").isEmpty()) {
            user.headImg = call.param("headImg");
        }
        return Reply.ok("修改成功", null);
    }

    /** The shop links on Taobao, Meituan, JD and Weibo. */
    static Object updateContacts(Call call) {
        User user = call.requireUser();
        user.contactTaoBao = call.param("contactTaoBao");
        user.contactMeiTuan = call.param("contactMeiTuan");
        user.contactJingDong = call.param("contactJingDong");
        user.contactWeiBo = call.param("contactWeiBo");
        return Reply.ok("保存成功", null);
    }

    /** The space's owner as PersonItem, status YES when the caller follows them. */
    synchronized Object personalCenterUser(Call call) {
        User me = call.requireUser();
        User owner = userById(call, call.required("userId", "用户不存在"));
        if (owner != me) {
            String key = me.userId + ">" + owner.userId;
            Visit visit = visits.remove(key);
            if (visit == null) {
                visit = new Visit(nextVisitId++, me, owner);
            }
            visit.time = System.currentTimeMillis();
            visits.put(key, visit);
        }
        Map<String, Object> item = person(owner, isFollowing(me, owner), null);
        int fans = 0;
        int followed = 0;
        for (Follow f : follows) {
            fans += f.followed == owner ? 1 : 0;
            followed += f.follower == owner ? 1 : 0;
        }
        item.put("fansNum", fans);
        item.put("followsNum", followed);
        return item;
    }

    /** The owner's paid red packets, newest first, as the caller sees them, a page of "limit". */
    synchronized Object personalCenterRed(Call call) {
        User me = call.requireUser();
        User owner = userById(call, call.required("userId", "用户不存在"));
        List<Object> mine = new ArrayList<>();
        List<Packet> packets = call.store.packets();
        for (int i = packets.size() - 1; i >= 0; i--) {
            if (packets.get(i).paid && packets.get(i).sender == owner) {
                mine.add(packets.get(i).toItem(me));
            }
        }
        return page(mine, number(call, "page"), number(call, "limit"), "list");
    }

    synchronized Object addFollow(Call call) {
        User me = call.requireUser();
        User other = userById(call, call.required("followUserId", "用户不存在"));
        if (other == me) {
            throw new Refusal("不能关注自己");
        }
        if (isFollowing(me, other)) {
            throw new Refusal("已关注该用户");
        }
        follows.add(0, new Follow(me, other));
        MessageEndpoints.current().send(other, "SUBSCRIPT_MESSAGE", me.nickName, "关注了你", null, me.userId, me);
        return Reply.ok("关注成功", null);
    }

    /** The red packet page's follow (type follow or unFollow); answers whether I follow after. */
    synchronized Object followUser(Call call) {
        User me = call.requireUser();
        User other = userById(call, call.required("followUserId", "用户不存在"));
        if ("follow".equals(call.param("type")) && !isFollowing(me, other)) {
            addFollow(call);
        } else if ("unFollow".equals(call.param("type")) && isFollowing(me, other)) {
            cancelFollow(call);
        }
        return isFollowing(me, other);
    }

    synchronized Object cancelFollow(Call call) {
        User me = call.requireUser();
        User other = userById(call, call.required("followUserId", "用户不存在"));
        Follow follow = find(me, other);
        if (follow == null) {
            throw new Refusal("未关注该用户");
        }
        follows.remove(follow);
        return Reply.ok("已取消关注", null);
    }

    /** Who follows me, the latest first; status YES where I follow them back. */
    synchronized Object getMyFans(Call call) {
        User me = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.followed == me) {
                list.add(person(f.follower, isFollowing(me, f.follower), f.time));
            }
        }
        return page(list, number(call, "page"), number(call, "limit"), "list");
    }

    /** Whom I follow, the latest first. */
    synchronized Object getMyFollows(Call call) {
        User me = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.follower == me) {
                list.add(person(f.followed, true, f.time));
            }
        }
        return page(list, number(call, "page"), number(call, "limit"), "list");
    }

    /** I block the user (userId), once. */
    synchronized Object blackUser(Call call) {
        User me = call.requireUser();
        User other = userById(call, call.required("userId", "用户不存在"));
        if (other == me) {
            throw new Refusal("不能拉黑自己");
        }
        if (!blocks.add(me.userId + ">" + other.userId)) {
            throw new Refusal("已拉黑该用户");
        }
        return Reply.ok("已将" + other.nickName + "拉黑", null);
    }

    /** Marks the follows of me as read. */
    synchronized Object readFollows(Call call) {
        User me = call.requireUser();
        for (Follow f : follows) {
            if (f.followed == me) {
                f.read = true;
            }
        }
        return Reply.ok("已读", null);
    }

    /** The visitors of the user's space as VisitorEntry, ten a page ("pageNumber"). */
    synchronized Object findAllVisitor(Call call) {
        call.requireUser();
        User visited = userById(call, call.required("userId", "用户不存在"));
        List<Object> list = new ArrayList<>();
        for (Visit v : latestFirst(visited)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("visitorId", String.valueOf(v.id));
            item.put("visitorTOUserId", v.visitor.userId);
            item.put("userId", Long.valueOf(v.visitor.userId));
            item.put("nickName", v.visitor.nickName);
            item.put("headimgUrl", v.visitor.headImg);
            item.put("sex", "MALE".equals(v.visitor.sex) ? 1 : 2);
            item.put("signature", v.visitor.description);
            item.put("visitorTime", v.time);
            list.add(item);
        }
        int pageNumber = Math.max(1, number(call, "pageNumber"));
        Map<String, Object> data = page(list, pageNumber, 10, "dataArray");
        data.put("currentPage", pageNumber);
        data.put("totalPage", (list.size() + 9) / 10);
        data.put("totalCount", list.size());
        return data;
    }

    private Follow find(User follower, User followed) {
        for (Follow f : follows) {
            if (f.follower == follower && f.followed == followed) {
                return f;
            }
        }
        return null;
    }

    private List<Visit> latestFirst(User visited) {
        List<Visit> list = new ArrayList<>();
        for (Visit v : visits.values()) {
            if (v.visited == visited) {
                list.add(0, v);
            }
        }
        return list;
    }

    /** A user as the app's PersonItem reads it. */
    private static Map<String, Object> person(User user, boolean followed, Long since) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", user.userId);
        item.put("nickName", user.nickName);
        item.put("headImg", user.headImg);
        item.put("sex", user.sex);
        item.put("description", user.description);
        item.put("level", user.level);
        item.put("status", followed ? "YES" : "NO");
        if (since != null) {
            item.put("createTime", String.valueOf(since));
        }
        return item;
    }

    private static User userById(Call call, String userId) {
        for (User user : call.store.users()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        throw new Refusal("用户不存在");
    }

    private static int number(Call call, String name) {
        String value = call.param(name);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("参数错误");
        }
    }

    /** Page "page" (from 1) of "limit" rows under the key, with hasNextPage. */
    private static Map<String, Object> page(List<Object> all, int page, int limit, String key) {
        page = Math.max(1, page);
        limit = limit <= 0 ? 10 : limit;
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, new ArrayList<>(all.subList(from, to)));
        data.put("hasNextPage", to < all.size() ? "YES" : "NO");
        return data;
    }
}
