package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the back end keeps, in memory: users by phone and token, the last SMS code sent to each
 * phone, the red packets and the reports on them, the system notices and the red-rain activities.
 */
public class Store {
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private final List<Packet> packets = new CopyOnWriteArrayList<>();
    private final List<HomeEndpoints.Notice> notices = new CopyOnWriteArrayList<>();
    private final List<RedRain> rains = new CopyOnWriteArrayList<>();
    private final List<PacketEndpoints.Report> reports = new CopyOnWriteArrayList<>();

    /** The red packets, oldest first; add to send one. */
    public List<Packet> packets() {
        return packets;
    }

    /** The system notices (the home screen's marquee). */
    public List<HomeEndpoints.Notice> notices() {
        return notices;
    }

    /** The red-rain activities. */
    public List<RedRain> rains() {
        return rains;
    }

    /** The reports on packets, oldest first. */
    public List<PacketEndpoints.Report> reports() {
        return reports;
    }

    public synchronized User addUser(String phone, String password, String nickName, BigDecimal walletMoney) {
        User user = new User(String.valueOf(nextUserId++), phone);
        user.password = password;
        user.nickName = nickName;
        user.walletMoney = walletMoney;
        usersByPhone.put(phone, user);
        return user;
    }

    public synchronized User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : usersByPhone.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** The user's phone becomes the given one (binding a phone). */
    synchronized void changePhone(User user, String phone) {
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    /** A new token for the user; the one before stops working. */
    synchronized String newToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    /** "Sends" a fresh 6-digit code to the phone and keeps it as the phone's last code. */
    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    synchronized void useSmsCode(String phone) {
        smsCodes.remove(phone);
    }
}
