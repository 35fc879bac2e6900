// Stand-in for the app's backend (see Backend): the endpoints, path by path.
package server;

import com.garlenor.love.project.model.data.GiftPushMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.RongCloudServer;
import server.Backend.ApiError;
import server.Backend.Message;
import server.Store.Gift;
import server.Store.GiftRecord;
import server.Store.User;

import static server.Backend.intOf;
import static server.Backend.map;
import static server.Backend.page;
import static server.Backend.stringOf;

class Routes {
    /** Paths answered without a session. */
    static final List<String> OPEN = Arrays.asList("/v1/account/wechat_login", "/v1/account/get_config",
            "/v1/city/gift_config", "/app/upgrade");
    static final String[] EDU = {"高中", "大专", "本科", "硕士", "博士"};
    static final String[] INCOME = {"5k以下", "5k-10k", "10k-20k", "20k以上"};
    static final String[] MARRIED = {"未婚", "离异", "丧偶"};
    static final String[] REPORT = {"色情低俗", "诈骗", "广告骚扰", "其他"};
    static final int[][] COINS_FOR_DIAMONDS = {{1, 100, 100}, {2, 500, 500}, {3, 1000, 1000}};
    static final int[][] CASH_FOR_DIAMONDS = {{11, 1000, 10}, {12, 5000, 50}, {13, 10000, 100}};
    static final int[][] GOODS = {{1, 60, 0, 6}, {2, 300, 30, 30}, {3, 980, 100, 98}};

    final Backend backend;
    final Store store;

    Routes(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void on(String path, Backend.Api api) {
        backend.apis.put(path, api);
    }

    void register() {
        account();
        home();
        profile();
        lists();
        wallet();
        settings();
        daily();
        editing();
    }

    void account() {
        on("/v1/account/wechat_login", (me, p) -> {
            String code = stringOf(p, "code");
            if (code.isEmpty()) {
                throw new ApiError(1001, "授权失败");
            }
            // WeChat's own server is not here: the auth code stands for the WeChat account.
            User user = store.signIn("wx:" + code);
            boolean fresh = user.nickname.isEmpty();
            return map("token", store.newToken(user), "uid", user.uid, "is_new", fresh, "info", info(user));
        });
        on("/v1/account/get_config", (me, p) -> map("android_version", store.androidVersion,
                "info_edu", config(EDU), "info_income", config(INCOME), "info_married", config(MARRIED),
                "report_type", config(REPORT), "gift_count", config("1", "10", "99", "520")));
        on("/v1/city/gift_config", (me, p) -> map("gift_config_list", giftConfig()));
        on("/app/upgrade", (me, p) -> map("vcode", store.androidVersion, "version", "1.0", "download", backend.upgradeUrl,
                "info", "", "enforce", false));
        on("/v1/account/active", (me, p) -> null);
        on("/v1/user/info", (me, p) -> map("info", info(me)));
    }

    void home() {
        on("/v1/city/upload_location", (me, p) -> {
            me.city = stringOf(p, "city");
            me.province = stringOf(p, "province");
            return null;
        });
        on("/v1/city/recommend_list", (me, p) -> {
            int sex = intOf(p, "sex", me.sex == 1 ? 2 : 1);
            List<User> found = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user != me && user.sex == sex && !me.blacks.contains(user.uid) && !user.blacks.contains(me.uid)) {
                    found.add(user);
                }
            }
            found.sort(Comparator.comparingLong((User u) -> u.activeAt).reversed());
            List<Object> list = new ArrayList<>();
            for (User user : page(found, p)) {
                list.add(map("uid", String.valueOf(user.uid), "nickname", user.nickname, "avatar", user.avatar,
                        "sex", user.sex, "age", String.valueOf(user.age()), "intro", user.intro,
                        "real", user.realAuth == 2 ? 1 : 0, "active_time", user.minutesSinceActive(),
                        "tags", user.tags, "accosted", me.accosted.contains(user.uid)));
            }
            return map("user_list", list);
        });
        on("/v1/city/accost_friend", (me, p) -> {
            List<Integer> uids = new ArrayList<>();
            JsonElement list = p.get("uid_list");
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(uid -> uids.add(uid.getAsInt()));
            }
            store.accost(me, uids);
            return new Message("打招呼成功");
        });
        on("/v1/city/voice_match", (me, p) -> match(me, "voice"));
        on("/v1/city/video_match", (me, p) -> match(me, "video"));
        on("/v1/user/can_take_red_package", (me, p) -> map("can_take", !me.redPackageTaken));
        on("/v1/user/take_red_package", (me, p) -> {
            if (me.redPackageTaken) {
                throw new ApiError(1001, "已经领取过了");
            }
            me.redPackageTaken = true;
            me.addCoins(Backend.RED_PACKAGE_COINS, "新人宝箱");
            return map("coins", String.valueOf(Backend.RED_PACKAGE_COINS), "coins_type", 1);
        });
        on("/v1/city/recommend_friend", (me, p) -> {
            List<Object> list = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user != me && user.sex != me.sex && !me.accosted.contains(user.uid) && list.size() < 9) {
                    list.add(map("uid", user.uid, "nickname", user.nickname, "avatar", user.avatar,
                            "sex", user.sex, "intro", user.intro));
                }
            }
            return map("user_list", list);
        });
        on("/v1/city/gift_list", (me, p) -> {
            List<Object> records = new ArrayList<>();
            for (GiftRecord record : page(store.giftRecords, p)) {
                records.add(map("SenderUid", String.valueOf(record.sender.uid), "SenderName", record.sender.nickname,
                        "SenderAvatar", record.sender.avatar, "AcceptUid", String.valueOf(record.receiver.uid),
                        "AcceptName", record.receiver.nickname, "AcceptAvatar", record.receiver.avatar,
                        "GiftId", String.valueOf(record.gift.id), "GiftName", record.gift.name,
                        "GiftUrl", record.gift.image_url, "GiftCount", String.valueOf(record.count),
                        "OptionTime", record.time / 1000));
            }
            JsonObject first = new JsonObject();
            first.addProperty("page", 1);
            return map("gift_list", records, "advertising_wall", wall(first), "gift_config_list", giftConfig());
        });
        on("/v1/city/confession_wall_list", (me, p) -> map("advertising_wall", wall(p)));
    }

    /** The confession wall: gifts of 520 coins or more. */
    List<Object> wall(JsonObject p) {
        List<GiftRecord> big = new ArrayList<>();
        for (GiftRecord record : store.giftRecords) {
            if (Integer.parseInt(record.gift.coins) * record.count >= 520) {
                big.add(record);
            }
        }
        List<Object> wall = new ArrayList<>();
        for (GiftRecord record : page(big, p)) {
            wall.add(map("sender_uid", String.valueOf(record.sender.uid), "sender_name", record.sender.nickname,
                    "sender_avatar", record.sender.avatar, "accept_uid", String.valueOf(record.receiver.uid),
                    "accept_name", record.receiver.nickname, "accept_avatar", record.receiver.avatar,
                    "gift_id", String.valueOf(record.gift.id), "gift_name", record.gift.name,
                    "gift_url", record.gift.image_url, "gift_count", String.valueOf(record.count),
                    "option_time", record.time / 1000));
        }
        return wall;
    }

    Object match(User me, String kind) throws ApiError {
        User found = null;
        for (User user : store.users.values()) {
            boolean open = ((Number) user.fee.get(kind + "_fee_switch")).intValue() == 1;
            if (user != me && user.sex != me.sex && open && user.minutesSinceActive() < 60 * 24
                    && !user.blacks.contains(me.uid) && (found == null || user.activeAt > found.activeAt)) {
                found = user;
            }
        }
        if (found == null) {
            throw new ApiError(1001, "暂时没有匹配到用户");
        }
        if (me.coins < ((Number) found.fee.get(kind + "_fee")).intValue()) {
            throw new ApiError(1010, "金币不足，请充值");
        }
        return map("userId", String.valueOf(found.uid));
    }

    void profile() {
        on("/v1/user/profile", (me, p) -> {
            User user = store.user(intOf(p, "uid", me.uid));
            if (user != me) {
                user.seenBy.remove(me.uid);
                user.seenBy.put(me.uid, System.currentTimeMillis());
            }
            int minutes = user.minutesSinceActive();
            return map("profile", map("uid", user.uid, "nickname", user.nickname, "avatar", user.avatar,
                    "age", String.valueOf(user.age()), "sex", user.sex, "sex_name", user.sex == 1 ? "男" : "女",
                    "intro", user.intro, "city", user.city, "birth", user.birth, "height", String.valueOf(user.height),
                    "edu_name", name(EDU, user.education), "education", user.education, "income", user.income,
                    "married", user.married, "married_name", name(MARRIED, user.married), "images", user.images,
                    "is_black", me.blacks.contains(user.uid), "is_like", me.likes.contains(user.uid),
                    "online_state", minutes < 10 ? 1 : 0, "online_time", minutes, "real_auth", user.realAuth,
                    "wealth_level", level(user.coinsSpent), "glamour_level", level(totalDiamonds(user)),
                    "asset", 0, "charm", 0, "grade", 0, "nearby", 0));
        });
        on("/v1/city/get_intimacy", (me, p) -> {
            User user = store.user(intOf(p, "dst_uid", 0));
            return map("intimacy", String.format("%.1f", store.intimacy(me, user)), "city", user.city,
                    "avatar", user.avatar);
        });
        on("/v1/user/do_like", (me, p) -> {
            User user = store.user(intOf(p, "dst_uid", 0));
            if (p.has("state") && p.get("state").getAsBoolean()) {
                me.likes.add(user.uid);
            } else {
                me.likes.remove(user.uid);
            }
            return null;
        });
        on("/v1/city/black_add", (me, p) -> {
            me.blacks.add(store.user(intOf(p, "dst_uid", 0)).uid);
            return new Message("操作成功");
        });
        on("/v1/city/black_remove", (me, p) -> {
            me.blacks.remove(store.user(intOf(p, "dst_uid", 0)).uid);
            return new Message("操作成功");
        });
        on("/v1/city/send_gift", (me, p) -> {
            User to = store.user(intOf(p, "dst_uid", 0));
            GiftRecord record = store.sendGift(me, to, intOf(p, "id", 0), intOf(p, "count", 1));
            RongCloudServer.publish(String.valueOf(me.uid), String.valueOf(to.uid),
                    new GiftPushMessage("{\"id\":" + record.gift.id + ",\"count\":" + record.count + "}"));
            return new Message("赠送成功");
        });
        on("/v1/city/can_call", (me, p) -> {
            User to = store.user(intOf(p, "dst_uid", 0));
            if (to.blacks.contains(me.uid)) {
                throw new ApiError(1001, "对方拒绝了你的通话");
            }
            String kind = intOf(p, "call_type", 1) == 2 ? "video" : "voice";
            int fee = ((Number) to.fee.get(kind + "_fee_switch")).intValue() == 1
                    ? ((Number) to.fee.get(kind + "_fee")).intValue() : 0;
            if (me.coins < fee) {
                throw new ApiError(1022, "金币不足，请充值");
            }
            return null;
        });
    }

    void lists() {
        on("/v1/user/like_mine", (me, p) -> {
            List<Object> list = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user.likes.contains(me.uid)) {
                    list.add(card(user, me, null));
                }
            }
            return map("like_mine", list);
        });
        on("/v1/user/mine_like", (me, p) -> {
            List<Object> list = new ArrayList<>();
            for (int uid : me.likes) {
                list.add(card(store.user(uid), me, null));
            }
            return map("mine_like", list);
        });
        on("/v1/user/seen_mine", (me, p) -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> seen : me.seenBy.entrySet()) {
                list.add(0, card(store.user(seen.getKey()), me, Backend.format(seen.getValue(), "yyyy-MM-dd HH:mm")));
            }
            return map("seen_mine", list);
        });
        on("/v1/user/diamond_log", (me, p) -> map("diamond_logs", page(me.diamondLogs, p)));
        on("/v1/user/coins_log", (me, p) -> map("coins_logs", page(me.coinLogs, p)));
        on("/v1/user/black_list", (me, p) -> {
            List<Object> list = new ArrayList<>();
            for (int uid : me.blacks) {
                User user = store.user(uid);
                list.add(map("uid", uid, "name", user.nickname, "icon", user.avatar));
            }
            return map("black_list", list);
        });
    }

    Map<String, Object> card(User user, User me, String seenAt) {
        Map<String, Object> card = map("uid", String.valueOf(user.uid), "nickname", user.nickname,
                "avatar", user.avatar, "intro", user.intro, "age", String.valueOf(user.age()), "sex", user.sex,
                "real_auth", user.realAuth, "each_like", user.likes.contains(me.uid) && me.likes.contains(user.uid));
        if (seenAt != null) {
            card.put("seen_at", seenAt);
        }
        return card;
    }

    void wallet() {
        on("/v1/pay/get_goods", (me, p) -> {
            List<Object> goods = new ArrayList<>();
            for (int[] g : GOODS) {
                goods.add(map("id", g[0], "title", g[1] + "金币", "coins", String.valueOf(g[1]),
                        "first_give", String.valueOf(g[2]), "price", String.valueOf(g[3])));
            }
            return map("goods", goods);
        });
        on("/v1/pay/recharge", (me, p) -> {
            int[] goods = find(GOODS, intOf(p, "id", 0));
            String order = UUID.randomUUID().toString().replace("-", "");
            String method = stringOf(p, "method");
            // The order stays unpaid: no payment provider can confirm it here.
            store.orders.add(map("order", order, "uid", me.uid, "goods", goods[0], "method", method, "paid", false));
            if ("alipay".equals(method)) {
                return map("pay_data", "out_trade_no=" + order + "&total_amount=" + goods[3] + "&subject=" + goods[1]
                        + "金币");
            }
            return map("appid", "", "partnerid", "", "prepayid", order, "package", "Sign=WXPay",
                    "noncestr", order.substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "");
        });
        on("/v1/user/charge", (me, p) -> {
            List<Object> coins = new ArrayList<>();
            for (int[] c : COINS_FOR_DIAMONDS) {
                coins.add(map("id", String.valueOf(c[0]), "diamond", String.valueOf(c[1]), "coins", String.valueOf(c[2])));
            }
            List<Object> cash = new ArrayList<>();
            for (int[] c : CASH_FOR_DIAMONDS) {
                cash.add(map("id", String.valueOf(c[0]), "diamond", String.valueOf(c[1]), "rmb", String.valueOf(c[2])));
            }
            return map("coins_list", coins, "rmb_list", cash);
        });
        on("/v1/user/do_charge", (me, p) -> {
            int[] item = find(COINS_FOR_DIAMONDS, intOf(p, "id", 0));
            if (me.diamonds < item[1]) {
                throw new ApiError(1009, "钻石不足");
            }
            me.addDiamonds(-item[1], "兑换金币");
            me.addCoins(item[2], "钻石兑换");
            return new Message("兑换成功");
        });
        on("/v1/user/do_withdraw", (me, p) -> {
            int[] item = find(CASH_FOR_DIAMONDS, intOf(p, "id", 0));
            if (me.guestAuth != 2) {
                throw new ApiError(1007, "兑换现金需要进行嘉宾认证");
            }
            if (me.phone.isEmpty()) {
                throw new ApiError(1005, "请先绑定手机号");
            }
            if (!me.alipayBound) {
                throw new ApiError(1006, "请先绑定支付宝");
            }
            if (me.diamonds < item[1]) {
                throw new ApiError(1009, "钻石不足");
            }
            me.addDiamonds(-item[1], "提现");
            return new Message("提现申请已提交");
        });
    }

    void settings() {
        on("/v1/user/get_fee_setting", (me, p) -> map("fee", me.fee));
        on("/v1/user/save_fee_setting", (me, p) -> save(me.fee, p));
        on("/v1/user/get_notice_setting", (me, p) -> map("notice", me.notice));
        on("/v1/user/save_notice_setting", (me, p) -> save(me.notice, p));
        on("/v1/user/get_privacy_setting", (me, p) -> map("privacy", me.privacy));
        on("/v1/user/save_privacy_setting", (me, p) -> save(me.privacy, p));
    }

    /** Keeps the known keys of a setting, each as its own kind (number or switch). */
    Object save(Map<String, Object> setting, JsonObject p) {
        for (Map.Entry<String, Object> entry : setting.entrySet()) {
            JsonElement value = p.get(entry.getKey());
            if (value != null && value.isJsonPrimitive()) {
                entry.setValue(entry.getValue() instanceof Boolean ? (Object) value.getAsBoolean() : (Object) value.getAsInt());
            }
        }
        return null;
    }

    void daily() {
        on("/v1/user/day_award_list", (me, p) -> {
            if (me.signedDays == 7 && !me.lastSignDay.equals(Backend.today())) {
                me.signedDays = 0;
            }
            List<Object> days = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                int state = day <= me.signedDays ? 2
                        : day == me.signedDays + 1 && !me.lastSignDay.equals(Backend.today()) ? 1 : 0;
                days.add(map("day", day, "coins", String.valueOf(Backend.SIGN_COINS[day - 1]), "coins_type", 1,
                        "state", state));
            }
            return map("day_sign_list", days, "day_task_list", tasks(me, false), "newerTaskList", tasks(me, true));
        });
        on("/v1/user/do_day_sign", (me, p) -> {
            int day = intOf(p, "day", 0);
            if (me.lastSignDay.equals(Backend.today()) || day != me.signedDays + 1 || day > 7) {
                throw new ApiError(1001, "今天已经签到过了");
            }
            me.signedDays = day;
            me.lastSignDay = Backend.today();
            me.addCoins(Backend.SIGN_COINS[day - 1], "每日签到");
            return map("coins", String.valueOf(Backend.SIGN_COINS[day - 1]), "coins_type", 1);
        });
        on("/v1/user/do_day_task_award", (me, p) -> claim(me, intOf(p, "id", 0), false));
        on("/v1/user/do_newer_task_award", (me, p) -> claim(me, intOf(p, "id", 0), true));
    }

    /** Task rows {id, name, description, coins, type}: daily tasks renew each day. */
    static final Object[][] DAY_TASKS = {{1, "打个招呼", "向喜欢的人打个招呼", 20, 2}, {2, "送出礼物", "送出一份礼物", 30, 3}};
    static final Object[][] NEWER_TASKS = {{101, "真人认证", "完成真人认证", 100, 4}, {102, "完善资料", "填写头像、昵称、签名和生日", 50, 5},
            {103, "上传照片", "上传一张照片", 30, 6}};

    List<Object> tasks(User me, boolean newer) {
        List<Object> list = new ArrayList<>();
        for (Object[] task : newer ? NEWER_TASKS : DAY_TASKS) {
            list.add(map("id", task[0], "task_name", task[1], "task_desc", task[2], "icon_url", "",
                    "coins_count", String.valueOf(task[3]), "coins_type", 1, "state", taskState(me, (int) task[0]),
                    "type", task[4]));
        }
        return list;
    }

    /** 0 to do, 1 done and claimable, 2 claimed. */
    int taskState(User me, int id) {
        String key = id > 100 ? String.valueOf(id) : id + "@" + Backend.today();
        if (me.claimedTasks.contains(key)) {
            return 2;
        }
        boolean done;
        switch (id) {
            case 1: done = me.lastAccostDay.equals(Backend.today()); break;
            case 2: done = me.lastGiftDay.equals(Backend.today()); break;
            case 101: done = me.realAuth == 2; break;
            case 102: done = me.profileComplete(); break;
            default: done = !me.images.isEmpty(); break;
        }
        return done ? 1 : 0;
    }

    Object claim(User me, int id, boolean newer) throws ApiError {
        for (Object[] task : newer ? NEWER_TASKS : DAY_TASKS) {
            if ((int) task[0] == id) {
                if (taskState(me, id) != 1) {
                    throw new ApiError(1001, "任务未完成或已领取");
                }
                me.claimedTasks.add(newer ? String.valueOf(id) : id + "@" + Backend.today());
                me.addCoins((int) task[3], (String) task[1]);
                return new Message("领取成功");
            }
        }
        throw new ApiError(1001, "任务不存在");
    }

    void editing() {
        on("/v1/user/full_info", (me, p) -> map("full_info", map("uid", String.valueOf(me.uid),
                "nickname", me.nickname, "avatar", me.avatar, "sex", me.sex, "intro", me.intro, "birth", me.birth,
                "height", me.height, "income", me.income, "education", me.education, "married", me.married,
                "images", me.images)));
        on("/v1/user/save_info", (me, p) -> {
            if (p.has("nickname")) me.nickname = stringOf(p, "nickname");
            if (p.has("avatar")) me.avatar = stringOf(p, "avatar");
            if (p.has("sex") && me.sex == 0) me.sex = intOf(p, "sex", 0);
            if (p.has("intro")) me.intro = stringOf(p, "intro");
            if (p.has("birth")) me.birth = stringOf(p, "birth");
            me.height = intOf(p, "height", me.height);
            me.income = intOf(p, "income", me.income);
            me.education = intOf(p, "education", me.education);
            me.married = intOf(p, "married", me.married);
            if (p.has("images") && p.get("images").isJsonArray()) {
                me.images.clear();
                p.get("images").getAsJsonArray().forEach(image -> me.images.add(image.getAsString()));
            }
            return new Message("保存成功");
        });
        on("/v1/user/upload", (me, p) -> {
            String url = stringOf(p, "file");
            if (url.isEmpty()) {
                throw new ApiError(1001, "没有文件");
            }
            return map("res_url", url);
        });
        on("/v1/user/real_auth", (me, p) -> {
            if (stringOf(p, "img_url").isEmpty()) {
                throw new ApiError(1001, "请上传照片");
            }
            me.realAuth = 3;
            return new Message("提交成功，等待审核");
        });
        on("/v1/user/bind_phone", (me, p) -> {
            String phone = stringOf(p, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(1001, "手机号格式不正确");
            }
            me.phone = phone;
            return new Message("绑定成功");
        });
        on("/v1/user/bind_alipay", (me, p) -> {
            if (stringOf(p, "account").isEmpty() || stringOf(p, "name").isEmpty()) {
                throw new ApiError(1001, "请填写支付宝账号和姓名");
            }
            me.alipayBound = true;
            return new Message("绑定成功");
        });
        on("/v1/user/guest_auth", (me, p) -> {
            if (stringOf(p, "image_data").isEmpty()) {
                throw new ApiError(1001, "认证失败");
            }
            me.guestAuth = 2;
            return new Message("认证成功");
        });
        on("/v1/user/get_pre_token", (me, p) -> {
            if (stringOf(p, "pre_sign").isEmpty()) {
                throw new ApiError(1001, "认证失败");
            }
            return map("token", UUID.randomUUID().toString());
        });
        on("/v1/user/get_invite_data", (me, p) -> map("invite", map("uid", me.uid, "rate", "10", "pay_rate", "5",
                "gift_rate", "5", "code", me.inviteCode, "links", backend.url() + "/invite?c=" + me.inviteCode,
                "remark", "好友通过你的邀请码注册后，你可获得好友充值和礼物收益的钻石奖励", "is_show", me.invitedBy == null)));
        on("/v1/user/set_invite_code", (me, p) -> {
            String code = stringOf(p, "code").trim().toUpperCase();
            if (me.invitedBy != null) {
                throw new ApiError(1001, "已经填写过邀请码");
            }
            for (User user : store.users.values()) {
                if (user.inviteCode.equals(code) && user != me) {
                    me.invitedBy = user.uid;
                    return new Message("填写成功");
                }
            }
            throw new ApiError(1001, "邀请码不存在");
        });
        on("/v1/user/do_report", (me, p) -> {
            store.user(intOf(p, "rep_uid", 0));
            store.reports.add(map("uid", me.uid, "rep_uid", intOf(p, "rep_uid", 0), "type", intOf(p, "type", 1),
                    "content", stringOf(p, "content")));
            return new Message("举报成功");
        });
    }

    Map<String, Object> info(User user) {
        return map("uid", String.valueOf(user.uid), "nickname", user.nickname, "avatar", user.avatar,
                "sex", user.sex, "phone", user.phone, "coins", String.valueOf(user.coins),
                "diamond", String.valueOf(user.diamonds), "like_mine", String.valueOf(likesOf(user)),
                "mine_like", String.valueOf(user.likes.size()), "seen_mine", String.valueOf(user.seenBy.size()),
                "real_auth", user.realAuth, "guest_auth", user.guestAuth, "props_num", "0");
    }

    int likesOf(User user) {
        int count = 0;
        for (User other : store.users.values()) {
            if (other.likes.contains(user.uid)) {
                count++;
            }
        }
        return count;
    }

    int totalDiamonds(User user) {
        int total = 0;
        for (Map<String, Object> log : user.diamondLogs) {
            total += Math.max(0, Integer.parseInt((String) log.get("effect_diamond")));
        }
        return total;
    }

    static int level(int amount) {
        return Math.min(10, (int) Math.floor(Math.log10(1 + amount) * 2));
    }

    List<Object> config(String... values) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            list.add(map("key", i + 1, "val", values[i]));
        }
        return list;
    }

    static String name(String[] values, int key) {
        return key >= 1 && key <= values.length ? values[key - 1] : "";
    }

    List<Object> giftConfig() {
        return new ArrayList<>(List.of(map("label", "热门", "show", 1, "item_list", new ArrayList<>(store.gifts.values()))));
    }

    static int[] find(int[][] table, int id) throws ApiError {
        for (int[] row : table) {
            if (row[0] == id) {
                return row;
            }
        }
        throw new ApiError(1001, "商品不存在");
    }
}
