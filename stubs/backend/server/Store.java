// Stand-in for the app's backend (see Backend): its in-memory state and the rules on it.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongCloudServer;

/**
 * Holds all server state in memory: users keyed by uid (new ones numbered from 1001), session
 * tokens and WeChat open ids mapped to uids, four gifts and five users seeded in the constructor,
 * and pair intimacy stored under an order-free "smaller-larger" uid key. signIn reuses or creates
 * the user for an open id, and newToken registers the chat token it obtains so that byToken can
 * resolve later requests. Coin charges all go through spend, which throws the caller's error code
 * when the balance is short, and otherwise logs a negative entry newest-first and adds to
 * coinsSpent. accost and sendGift compute the full charge before changing anything, so a failed
 * charge leaves no greeting, intimacy or diamonds behind. A gift's price is credited to the
 * receiver as diamonds and adds price/100 intimacy.
 */
public class Store {
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Integer> openIds = new HashMap<>();
    public final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    public final Map<String, Double> intimacy = new HashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** The app's versionCode that the server knows as current. */
    public int androidVersion = 1;
    int nextUid = 1001;

    public static class User {
        public int uid;
        public String nickname = "";
        public String avatar = "";
        public int sex;
        public String intro = "";
        public String birth = "";
        public int height;
        public int income;
        public int education;
        public int married;
        public String city = "";
        public String province = "";
        public String tags = "";
        public List<String> images = new ArrayList<>();
        public int coins;
        public int diamonds;
        public String phone = "";
        public boolean alipayBound;
        public int realAuth = 1;
        public int guestAuth;
        public long activeAt;
        public boolean redPackageTaken;
        public final Set<Integer> likes = new HashSet<>();
        public final Set<Integer> blacks = new HashSet<>();
        public final Set<Integer> accosted = new HashSet<>();
        public final Map<Integer, Long> seenBy = new LinkedHashMap<>();
        public final List<Map<String, Object>> diamondLogs = new ArrayList<>();
        public final List<Map<String, Object>> coinLogs = new ArrayList<>();
        public Map<String, Object> notice = Backend.map("receive_msg_tips", true, "chat_msg_notice", true,
                "friend_apply_notice", true, "notice_msg_show_detail", true, "msg_tone", true, "msg_shock", false);
        public Map<String, Object> privacy = Backend.map("allow_friend_apply", true, "allow_stranger_greet", true,
                "allow_friend_match", true);
        public Map<String, Object> fee = Backend.map("text_fee", 0, "voice_fee", 250, "video_fee", 600,
                "voice_fee_switch", 1, "video_fee_switch", 1);
        public int signedDays;
        public String lastSignDay = "";
        public String lastAccostDay = "";
        public String lastGiftDay = "";
        public final Set<String> claimedTasks = new HashSet<>();
        public String inviteCode = "";
        public Integer invitedBy;
        public int coinsSpent;

        public int age() {
            if (birth.length() < 4) {
                return 0;
            }
            return java.time.LocalDate.now().getYear() - Integer.parseInt(birth.substring(0, 4));
        }

        public int minutesSinceActive() {
            return (int) ((System.currentTimeMillis() - activeAt) / 60000);
        }

        public boolean profileComplete() {
            return !nickname.isEmpty() && !avatar.isEmpty() && !intro.isEmpty() && !birth.isEmpty();
        }

        void addDiamonds(int amount, String info) {
            diamonds += amount;
            long now = System.currentTimeMillis();
            diamondLogs.add(0, Backend.map("info", info, "diamond", String.valueOf(diamonds),
                    "effect_diamond", String.valueOf(amount), "created_at", Backend.format(now, "yyyy-MM-dd"),
                    "time_at", Backend.format(now, "HH:mm")));
        }

        void addCoins(int amount, String info) {
            coins += amount;
            long now = System.currentTimeMillis();
            coinLogs.add(0, Backend.map("info", info, "coins", String.valueOf(coins),
                    "effect_coins", String.valueOf(amount), "created_at", Backend.format(now, "yyyy-MM-dd"),
                    "time_at", Backend.format(now, "HH:mm")));
        }
    }

    public static class Gift {
        public int id;
        public String name;
        public String image_url = "";
        public String coins;
        public String effect_url = "";

        Gift(int id, String name, int coins) {
            this.id = id;
            this.name = name;
            this.coins = String.valueOf(coins);
        }
    }

    public static class GiftRecord {
        public User sender;
        public User receiver;
        public Gift gift;
        public int count;
        public long time;
    }

    public Store() {
        for (Gift gift : new Gift[]{new Gift(1, "玫瑰", 10), new Gift(2, "棒棒糖", 20), new Gift(3, "跑车", 520),
                new Gift(4, "火箭", 1314)}) {
            gifts.put(gift.id, gift);
        }
        seed("小鹿", 2, "1999-03-08", "深圳", "喜欢旅行和音乐", "旅行,音乐", 2);
        seed("晴天", 2, "2001-07-21", "广州", "周末一起看电影吗", "电影,美食", 1);
        seed("柚子", 2, "1997-11-02", "深圳", "", "健身", 2);
        seed("阿杰", 1, "1995-05-03", "深圳", "认真找对象", "篮球,摄影", 2);
        seed("大海", 1, "1993-09-15", "上海", "爱钓鱼", "钓鱼", 1);
    }

    private void seed(String nickname, int sex, String birth, String city, String intro, String tags, int realAuth) {
        User user = newUser();
        user.nickname = nickname;
        user.sex = sex;
        user.birth = birth;
        user.city = city;
        user.intro = intro;
        user.tags = tags;
        user.realAuth = realAuth;
        user.activeAt = System.currentTimeMillis() - (user.uid - 1000) * 7 * 60000L;
    }

    User newUser() {
        User user = new User();
        user.uid = nextUid++;
        user.inviteCode = Integer.toString(user.uid * 7919, 36).toUpperCase();
        users.put(user.uid, user);
        return user;
    }

    /** Signs in the WeChat account the auth code stands for; a new account gets a new user. */
    public User signIn(String openId) {
        Integer uid = openIds.get(openId);
        User user = uid == null ? newUser() : users.get(uid);
        openIds.put(openId, user.uid);
        return user;
    }

    /** A session's token: the user's chat token, which the app's server gets from the chat server. */
    public String newToken(User user) {
        String token = RongCloudServer.getToken(String.valueOf(user.uid));
        tokens.put(token, user.uid);
        return token;
    }

    public User byToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    public User user(int uid) throws Backend.ApiError {
        User user = users.get(uid);
        if (user == null) {
            throw new Backend.ApiError(1001, "用户不存在");
        }
        return user;
    }

    public double intimacy(User a, User b) {
        return intimacy.getOrDefault(pairKey(a, b), 0.0);
    }

    void addIntimacy(User a, User b, double amount) {
        intimacy.merge(pairKey(a, b), amount, Double::sum);
    }

    private static String pairKey(User a, User b) {
        return Math.min(a.uid, b.uid) + "-" + Math.max(a.uid, b.uid);
    }

    void spend(User user, int coins, String info, int errorCode) throws Backend.ApiError {
        if (user.coins < coins) {
            throw new Backend.ApiError(errorCode, "金币不足，请充值");
        }
        user.addCoins(-coins, info);
        user.coinsSpent += coins;
    }

    /** Greets each user once: 10 coins a greeting, all or none. */
    public void accost(User me, List<Integer> uids) throws Backend.ApiError {
        List<User> targets = new ArrayList<>();
        for (int uid : uids) {
            User target = user(uid);
            if (target != me && !me.accosted.contains(uid)) {
                targets.add(target);
            }
        }
        spend(me, targets.size() * Backend.ACCOST_COINS, "打招呼", 1010);
        for (User target : targets) {
            me.accosted.add(target.uid);
            addIntimacy(me, target, 0.5);
        }
        me.lastAccostDay = Backend.today();
    }

    /** The sender pays the gift's coins; the receiver gets as many diamonds. */
    public GiftRecord sendGift(User me, User to, int giftId, int count) throws Backend.ApiError {
        Gift gift = gifts.get(giftId);
        if (gift == null || count < 1) {
            throw new Backend.ApiError(1001, "礼物不存在");
        }
        if (to == me) {
            throw new Backend.ApiError(1001, "不能给自己送礼物");
        }
        int price = Integer.parseInt(gift.coins) * count;
        spend(me, price, "赠送礼物", 1010);
        to.addDiamonds(price, "礼物收益");
        addIntimacy(me, to, price / 100.0);
        GiftRecord record = new GiftRecord();
        record.sender = me;
        record.receiver = to;
        record.gift = gift;
        record.count = count;
        record.time = System.currentTimeMillis();
        giftRecords.add(0, record);
        me.lastGiftDay = Backend.today();
        return record;
    }
}
