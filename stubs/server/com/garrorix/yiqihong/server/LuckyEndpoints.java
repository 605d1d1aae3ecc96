package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lucky draws (a lucky-draw red packet sold in turns of draws), the entries users pay for, and
 * the comments on a draw's packet (utils/U: getLuckyHall, getLuckyOneById, getCurentDrawNum,
 * joinDraw, MyJoinLucky, MyLuckyPublish, getCommentList, saveComment, addCommentLike,
 * cancelCommentLike, addRedLike, cancelRedLike, sureDrawSend, sureReceived). Entries paid from the
 * wallet count at once; WeChat and Alipay orders stay unpaid and count for nothing. When a turn's
 * draws are all taken, one of its entries wins (weighted by its draws), its entrants and the
 * draw's owner are told, and the next turn opens; the owner marks a won turn's prize sent, its
 * winner received.
 * A draw is a paid lucky-draw red packet (PacketEndpoints.publishDraw, addDraw): its goods are
 * drawn totalTurnNum times, one draw costs DRAW_PRICE and a turn has as many draws as the goods'
 * discounted price buys. Comments, replies and comment likes tell the one they are about.
 */
public final class LuckyEndpoints {
    private static LuckyEndpoints current;

    private final Map<Integer, Draw> draws = new LinkedHashMap<>();
    private final List<Entry> entries = new ArrayList<>();
    private final List<Order> unpaidOrders = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextDrawId = 1;
    private int nextEntryId = 1;
    private int nextCommentId = 1;

    /** What one draw costs. */
    static final BigDecimal DRAW_PRICE = BigDecimal.ONE;

    /** A lucky draw: its packet, its owner, the price of one draw and its turns. */
    public static final class Draw {
        public final int drawId;
        public final Packet packet;
        public final int redpackId;
        public final User owner;
        public final BigDecimal drawPrice = DRAW_PRICE;
        public final int totalDrawNum;
        public final int totalTurnNum;
        public int currentTurnNum = 1;
        public int currentDrawNum;
        /** The winner of each drawn turn, in turn order. */
        public final List<Win> wins = new ArrayList<>();

        Draw(int drawId, Packet packet) {
            this.drawId = drawId;
            this.packet = packet;
            this.redpackId = packet.id;
            this.owner = packet.sender;
            this.totalDrawNum = Math.max(1, packet.discountPrice.divide(drawPrice, 0, RoundingMode.CEILING).intValue());
            this.totalTurnNum = packet.totalTurnNum;
        }

        public boolean isAllFinish() {
            return currentTurnNum == totalTurnNum && currentDrawNum == totalDrawNum;
        }
    }

    /** Draws a user paid for in one turn of a draw; isWinning WAIT until the turn is drawn. */
    public static final class Entry {
        public final int id;
        public final Draw draw;
        public final User user;
        public final int drawNum;
        public final int turnNum;
        public final String payType;
        public String isWinning = "WAIT";

        Entry(int id, Draw draw, User user, int drawNum, int turnNum, String payType) {
            this.id = id;
            this.draw = draw;
            this.user = user;
            this.drawNum = drawNum;
            this.turnNum = turnNum;
            this.payType = payType;
        }
    }

    /** A drawn turn's winner; shopStatus UNSEND until the owner sends the prize. */
    public static final class Win {
        public final int turnNum;
        public final User user;
        public String shopStatus = "UNSEND";
        public String userStatus = "UNRECEIVED";

        Win(int turnNum, User user) {
            this.turnNum = turnNum;
            this.user = user;
        }
    }

    /** A WeChat or Alipay order for draws: unpaid, so it counts for nothing. */
    public static final class Order {
        public final String orderNo;
        public final Draw draw;
        public final User user;
        public final int drawNum;
        public final BigDecimal amount;
        public final String payType;

        Order(String orderNo, Draw draw, User user, int drawNum, BigDecimal amount, String payType) {
            this.orderNo = orderNo;
            this.draw = draw;
            this.user = user;
            this.drawNum = drawNum;
            this.amount = amount;
            this.payType = payType;
        }
    }

    /** What a user said about a draw's packet; a reply names the comment it answers. */
    public static final class Comment {
        public final int id;
        public final int redpackId;
        public final User user;
        public final String content;
        public final Comment superComment;
        public final long createTime = System.currentTimeMillis();
        final List<String> likedBy = new ArrayList<>();

        Comment(int id, int redpackId, User user, String content, Comment superComment) {
            this.id = id;
            this.redpackId = redpackId;
            this.user = user;
            this.content = content;
            this.superComment = superComment;
        }

        public int likeNum() {
            return likedBy.size();
        }
    }

    static void register(StandInServer server) {
        current = new LuckyEndpoints();
        LuckyEndpoints lucky = current;
        server.route("/ums/v1/draw/getList", lucky::getList);
        server.route("/ums/v1/draw/getById", lucky::getById);
        server.route("/ums/v1/draw/getCurDrawNum", lucky::getCurDrawNum);
        server.route("/ums/v1/draw/joinDraw", lucky::joinDraw);
        server.route("/ums/v1/draw/joinList", lucky::joinList);
        server.route("/ums/v1/draw/publishList", lucky::publishList);
        server.route("/ums/v1/comment/getCommentList", lucky::getCommentList);
        server.route("/ums/v1/comment/saveComment", lucky::saveComment);
        server.route("/ums/v1/comment/addCommentLike", call -> lucky.like(call, true));
        server.route("/ums/v1/comment/cancelCommentLike", call -> lucky.like(call, false));
        server.route("/ums/v1/redpack/addLike", call -> lucky.likeDraw(call, true));
        server.route("/ums/v1/redpack/cancelLike", call -> lucky.likeDraw(call, false));
        server.route("/ums/v1/draw/send", lucky::send);
        server.route("/ums/v1/draw/receive", lucky::receive);
    }

    /** The draws of the running server. */
    public static LuckyEndpoints get() {
        StandInServer.store();
        return current;
    }

    /**
     * The draw's packet as the red packet's page reads it (HBItemEmpty with its drawInfo, the
     * viewer's draws counted), or null when no draw has the packet.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> packetItem(String redpackId, User viewer) {
        for (Draw draw : draws.values()) {
            if (String.valueOf(draw.redpackId).equals(redpackId)) {
                int mine = 0;
                for (Entry entry : entries) {
                    mine += entry.draw == draw && entry.user == viewer ? entry.drawNum : 0;
                }
                int said = 0;
                for (Comment comment : comments) {
                    said += comment.redpackId == draw.redpackId ? 1 : 0;
                }
                Map<String, Object> item = draw.packet.toItem(viewer);
                Map<String, Object> info = (Map<String, Object>) item.get("drawInfo");
                info.put("drawPrice", draw.drawPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
                info.put("totalDrawNum", draw.totalDrawNum);
                info.put("currentDrawNum", draw.currentDrawNum);
                info.put("hasDrawNum", mine);
                List<Map<String, Object>> winners = new ArrayList<>();
                for (Win win : draw.wins) {
                    winners.add(winItem(win));
                }
                info.put("winningList", winners);
                item.put("city", draw.packet.address);
                item.put("commentNum", String.valueOf(said));
                return item;
            }
        }
        return null;
    }

    /** The draw of a lucky-draw packet its sender has paid. */
    synchronized Draw addDraw(Packet packet) {
        Draw draw = new Draw(nextDrawId++, packet);
        draws.put(draw.drawId, draw);
        return draw;
    }

    public synchronized List<Entry> entriesOf(User user) {
        List<Entry> mine = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.user == user) {
                mine.add(entry);
            }
        }
        return mine;
    }

    public synchronized List<Order> unpaidOrders() {
        return new ArrayList<>(unpaidOrders);
    }

    public synchronized List<Comment> commentsOn(int redpackId) {
        List<Comment> on = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.redpackId == redpackId) {
                on.add(comment);
            }
        }
        return on;
    }

    /** Draws still open, newest first. */
    synchronized Object getList(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Draw draw : newestFirst()) {
            if (!draw.isAllFinish()) {
                items.add(item(draw));
            }
        }
        return page(call, items);
    }

    synchronized Object getById(Call call) {
        Draw draw = draws.get(intParam(call, "drawId"));
        if (draw == null) {
            throw new Refusal("抽奖不存在");
        }
        return item(draw);
    }

    synchronized Object getCurDrawNum(Call call) {
        Draw draw = drawOfPacket(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalDrawNum", draw.totalDrawNum);
        data.put("currentDrawNum", draw.currentDrawNum);
        return data;
    }

    /**
     * BANLANCE pays from the wallet and counts the draws; WECHAT and ALI answer the order to pay,
     * which stays unpaid.
     */
    synchronized Object joinDraw(Call call) {
        User user = call.requireUser();
        Draw draw = drawOfPacket(call);
        int drawNum = intParam(call, "drawNum");
        if (drawNum < 1) {
            throw new Refusal("请输入抽奖次数");
        }
        if (draw.isAllFinish()) {
            throw new Refusal("抽奖已结束");
        }
        if (drawNum > draw.totalDrawNum - draw.currentDrawNum) {
            throw new Refusal("超过本轮剩余次数");
        }
        BigDecimal amount = draw.drawPrice.multiply(BigDecimal.valueOf(drawNum)).setScale(2, RoundingMode.HALF_UP);
        String payType = String.valueOf(call.param("payType"));
        switch (payType) {
            case "BANLANCE":
                if (user.walletMoney.compareTo(amount) < 0) {
                    throw new Refusal("余额不足");
                }
                user.walletMoney = user.walletMoney.subtract(amount);
                Entry entry = new Entry(nextEntryId++, draw, user, drawNum, draw.currentTurnNum, payType);
                entries.add(entry);
                draw.currentDrawNum += drawNum;
                if (draw.currentDrawNum == draw.totalDrawNum) {
                    drawTurn(draw);
                }
                return Reply.ok("支付成功", joinItem(entry));
            case "WECHAT":
                return weChatOrder(newOrder(draw, user, drawNum, amount, payType));
            case "ALI":
                return aliOrder(newOrder(draw, user, drawNum, amount, payType));
            default:
                throw new Refusal("请选择支付方式");
        }
    }

    /** The user's paid entries, newest first. */
    synchronized Object joinList(Call call) {
        User user = call.requireUser();
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).user == user) {
                items.add(joinItem(entries.get(i)));
            }
        }
        return page(call, items);
    }

    /** The draws the user published, newest first. */
    synchronized Object publishList(Call call) {
        User user = call.requireUser();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Draw draw : newestFirst()) {
            if (draw.owner == user) {
                items.add(item(draw));
            }
        }
        return page(call, items);
    }

    /** The comments on a draw's packet, newest first, each with whether the caller likes it. */
    synchronized Object getCommentList(Call call) {
        Draw draw = drawOfPacket(call);
        User user = call.user();
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment comment = comments.get(i);
            if (comment.redpackId == draw.redpackId) {
                items.add(commentItem(comment, user));
            }
        }
        return page(call, items);
    }

    synchronized Object saveComment(Call call) {
        User user = call.requireUser();
        Draw draw = drawOfPacket(call);
        String content = call.required("content", "评论内容不能为空");
        Comment superComment = null;
        if (call.param("superId") != null) {
            superComment = comment(intParam(call, "superId"));
            if (superComment.redpackId != draw.redpackId) {
                throw new Refusal("评论不存在");
            }
        }
        Comment comment = new Comment(nextCommentId++, draw.redpackId, user, content, superComment);
        comments.add(comment);
        PacketEndpoints.tellComment(draw.packet, superComment == null ? null : superComment.user, user, content);
        return Reply.ok("评论成功", commentItem(comment, user));
    }

    synchronized Object like(Call call, boolean like) {
        User user = call.requireUser();
        Comment comment = comment(intParam(call, "commentId"));
        boolean liked = comment.likedBy.contains(user.userId);
        if (like == liked) {
            throw new Refusal(like ? "已经点过赞了" : "还没有点赞");
        }
        if (like) {
            comment.likedBy.add(user.userId);
            PacketEndpoints.tell(comment.user, "LIKE_COMMENT", user, "赞了你的评论", drawOfPacket(comment.redpackId).packet);
        } else {
            comment.likedBy.remove(user.userId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commentId", comment.id);
        data.put("likeNum", comment.likeNum());
        return Reply.ok(like ? "点赞成功" : "已取消点赞", data);
    }

    /** The viewer likes the draw's packet, or takes the like back (PacketEndpoints.like). */
    synchronized Object likeDraw(Call call, boolean like) {
        User user = call.requireUser();
        Packet packet = drawOfPacket(call).packet;
        if (!PacketEndpoints.like(user, packet, like)) {
            throw new Refusal(like ? "已经点过赞了" : "还没有点赞");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("redpackId", packet.id);
        data.put("likeNum", packet.likedBy.size());
        return Reply.ok(like ? "点赞成功" : "已取消点赞", data);
    }

    /** The draw's owner marks the prize of a drawn turn (currentTurnNum) sent. */
    synchronized Object send(Call call) {
        User user = call.requireUser();
        Draw draw = drawOfPacket(call);
        if (draw.owner != user) {
            throw new Refusal("只有抽奖的发布者可以发货");
        }
        Win win = win(draw, String.valueOf(intParam(call, "currentTurnNum")));
        if (win == null) {
            throw new Refusal("这一轮还没有开奖");
        }
        if ("SENT".equals(win.shopStatus)) {
            throw new Refusal("该奖品已发货");
        }
        win.shopStatus = "SENT";
        return Reply.ok("发货成功", winItem(win));
    }

    /**
     * A winner marks the prizes of won turns (currentTurnNums, joined by commas) received; none is
     * marked when one of them is not the caller's or is already received.
     */
    synchronized Object receive(Call call) {
        User user = call.requireUser();
        Draw draw = drawOfPacket(call);
        List<Win> mine = new ArrayList<>();
        for (String turn : call.required("currentTurnNums", "请选择中奖轮次").split(",")) {
            Win won = win(draw, turn);
            if (won == null || won.user != user) {
                throw new Refusal("第" + turn.trim() + "轮不是你中的奖");
            }
            if ("RECEIVED".equals(won.userStatus)) {
                throw new Refusal("第" + turn.trim() + "轮的奖品已收货");
            }
            mine.add(won);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Win win : mine) {
            win.userStatus = "RECEIVED";
            items.add(winItem(win));
        }
        return Reply.ok("收货成功", items);
    }

    /** The winner of the draw's turn numbered turnNum, or null while that turn is not drawn. */
    private static Win win(Draw draw, String turnNum) {
        for (Win win : draw.wins) {
            if (String.valueOf(win.turnNum).equals(turnNum.trim())) {
                return win;
            }
        }
        return null;
    }

    /** One entry of the turn wins, weighted by its draws; the next turn opens unless it was the last. */
    private void drawTurn(Draw draw) {
        List<Entry> turn = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.draw == draw && entry.turnNum == draw.currentTurnNum) {
                turn.add(entry);
            }
        }
        int ticket = random.nextInt(draw.totalDrawNum);
        User winner = null;
        for (Entry entry : turn) {
            entry.isWinning = ticket >= 0 && ticket < entry.drawNum ? "YES" : "NO";
            winner = "YES".equals(entry.isWinning) ? entry.user : winner;
            ticket -= entry.drawNum;
        }
        String title = draw.packet.title;
        Set<User> told = new HashSet<>();
        for (Entry entry : turn) {
            if (told.add(entry.user)) {
                tell(entry.user, "DRAW_RESULT_USER", entry.user == winner ? "恭喜你抽中了" + title : "很遗憾，你没有抽中" + title, draw, draw.owner);
            }
        }
        draw.wins.add(new Win(draw.currentTurnNum, winner));
        tell(draw.owner, "DRAW_RESULT_SHOP", winner.nickName + "抽中了你的" + title, draw, winner);
        if (draw.currentTurnNum < draw.totalTurnNum) {
            draw.currentTurnNum++;
            draw.currentDrawNum = 0;
        }
    }

    private static void tell(User to, String type, String content, Draw draw, User from) {
        MessageEndpoints.current().send(to, type, "抽奖结果", content, Packet.LUCKY_DRAW, String.valueOf(draw.redpackId), from);
    }

    private Order newOrder(Draw draw, User user, int drawNum, BigDecimal amount, String payType) {
        Order order = new Order("D" + System.currentTimeMillis() + (unpaidOrders.size() + 1), draw, user,
                drawNum, amount, payType);
        unpaidOrders.add(order);
        return order;
    }

    /** The order as WeChat's app payment takes it, signed over its sorted fields. */
    private Map<String, Object> weChatOrder(Order order) {
        return Payments.weChatOrder("wx" + order.orderNo, Long.toHexString(random.nextLong()),
                System.currentTimeMillis());
    }

    /** The order as Alipay's app payment takes it, with the merchant key the app signs with. */
    private Map<String, Object> aliOrder(Order order) {
        return Payments.aliOrder(order.orderNo, order.draw.packet.title, order.amount);
    }

    private List<Draw> newestFirst() {
        List<Draw> list = new ArrayList<>(draws.values());
        Collections.reverse(list);
        return list;
    }

    private Draw drawOfPacket(Call call) {
        return drawOfPacket(intParam(call, "redpackId"));
    }

    private Draw drawOfPacket(int redpackId) {
        for (Draw draw : draws.values()) {
            if (draw.redpackId == redpackId) {
                return draw;
            }
        }
        throw new Refusal("抽奖不存在");
    }

    private Comment comment(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        throw new Refusal("评论不存在");
    }

    private static int intParam(Call call, String name) {
        String value = call.param(name);
        try {
            return new BigDecimal(value.trim()).intValueExact();
        } catch (RuntimeException e) {
            throw new Refusal("参数错误: " + name);
        }
    }

    /** The page asked for ("page" from 1, "limit" rows) as data.list, with hasNextPage. */
    private static Map<String, Object> page(Call call, List<Map<String, Object>> items) {
        int page = Math.max(1, call.param("page") == null ? 1 : intParam(call, "page"));
        int limit = Math.max(1, call.param("limit") == null ? 20 : intParam(call, "limit"));
        int from = Math.min(items.size(), (page - 1) * limit);
        int to = Math.min(items.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(items.subList(from, to)));
        data.put("hasNextPage", to < items.size() ? "true" : "false");
        return data;
    }

    /** A draw as MyLuckyItemBean reads it. */
    private static Map<String, Object> item(Draw draw) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("drawId", String.valueOf(draw.drawId));
        item.put("redpackId", String.valueOf(draw.redpackId));
        item.put("turnId", String.valueOf(draw.currentTurnNum));
        item.put("createTime", String.valueOf(draw.packet.createTime));
        item.put("scope", "CITY");
        item.put("currentTurnNum", String.valueOf(draw.currentTurnNum));
        item.put("totalTurnNum", String.valueOf(draw.totalTurnNum));
        item.put("userId", draw.owner.userId);
        item.put("nickName", draw.owner.nickName);
        item.put("headImg", draw.owner.headImg);
        item.put("city", draw.packet.address);
        item.put("logoImg", draw.packet.images.isEmpty() ? "" : draw.packet.images.get(0));
        item.put("title", draw.packet.title);
        item.put("drawPrice", draw.drawPrice.setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.put("totalDrawNum", String.valueOf(draw.totalDrawNum));
        item.put("currentDrawNum", String.valueOf(draw.currentDrawNum));
        return item;
    }

    /** An entry: its draw, with the entry's draws, turn and result. */
    private static Map<String, Object> joinItem(Entry entry) {
        Map<String, Object> item = item(entry.draw);
        item.put("turnId", String.valueOf(entry.turnNum));
        item.put("drawNum", String.valueOf(entry.drawNum));
        item.put("isWinning", entry.isWinning);
        return item;
    }

    /** A turn's winner as WinningBean reads it. */
    private static Map<String, Object> winItem(Win win) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", win.user.userId);
        item.put("nickName", win.user.nickName);
        item.put("headImg", win.user.headImg);
        item.put("currentTurnNum", win.turnNum);
        item.put("shopStatus", win.shopStatus);
        item.put("userStatus", win.userStatus);
        return item;
    }

    /** A comment as RedCommentItem reads it; a reply carries what it answers. */
    private static Map<String, Object> commentItem(Comment comment, User viewer) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", comment.id);
        item.put("redpackId", comment.redpackId);
        item.put("userId", comment.user.userId);
        item.put("nickName", comment.user.nickName);
        item.put("headImg", comment.user.headImg);
        item.put("content", comment.content);
        item.put("createTime", String.valueOf(comment.createTime));
        item.put("likeNum", comment.likeNum());
        item.put("isCommentLike", viewer != null && comment.likedBy.contains(viewer.userId) ? "YES" : "NO");
        if (comment.superComment != null) {
            item.put("superNickName", comment.superComment.user.nickName);
            item.put("superContent", comment.superComment.content);
            item.put("superHeadImg", comment.superComment.user.headImg);
        }
        return item;
    }
}
