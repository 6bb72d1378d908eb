// Stand-in for the app's server: what each route of Port.java does with the state and answers.
package backend;

import backend.State.Card;
import backend.State.Comment;
import backend.State.Coupon;
import backend.State.Footprint;
import backend.State.Message;
import backend.State.News;
import backend.State.Record;
import backend.State.Reply;
import backend.State.Search;
import backend.State.Shop;
import backend.State.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static backend.Backend.url;
import static backend.State.find;

class Routes {
    private static final String PASS = "[a-zA-Z0-9]{6,16}";
    private static final double NEAR_KM = 3;        // "附近": shops within 3 km
    private final State s = Backend.state;
    private final Map<String, String> p;
    private final byte[] file;                      // the multipart file part, if any
    private final User u;                           // the user named by uid, null for a guest

    Routes(Map<String, String> p, byte[] file) {
        this.p = p;
        this.file = file;
        this.u = s.user(num("uid"));
    }

    Object route(String path) {
        switch (path) {
            case "/api/login/sendtcode": return sendCode();
            case "/api/login/verificationCode": return checkCode();
            case "/api/login/register": return register();
            case "/api/login/login": return login();
            case "/api/login/ForgetPass": return forgetPass();
            case "/api/login/LoginOff": return u == null ? fail("未登录") : ok("退出成功");
            case "/api/personalcenter/upNickName": return nickName();
            case "/api/personalcenter/uploadHeadImg": return headImg();
            case "/api/shop/getShopType": return list(shopTypes());
            case "/api/city/getCity": return city();
            case "/api/city/getDistrictByCityCode": return districts();
            case "/api/city/getBCircleByDcode": return circles();
            case "/api/shop/getNotAddedShopInfo": return notAdded("", get("stype"));
            case "/api/shop/addContactShop": return follow();
            case "/api/shop/getShopInfoByID":
            case "/api/shop/getHaveAddedShopInfo": return page(followed(get("cityCode"), ""));
            case "/api/shop/searchShop": return searchShop();
            case "/api/shop/getHisSearch": return history();
            case "/api/shop/delSearchRecord": return clearHistory();
            case "/api/shop/getUserMessage": return page(userMessages());
            case "/api/shop/searchUserMessage": return searchMessages();
            case "/api/HeadlineNews/getNewsDetail": return newsDetail();
            case "/api/HeadlineNews/getCommentDetail": return commentDetail();
            case "/api/HeadlineNews/addNewsComment": return comment();
            case "/api/HeadlineNews/ReplyNewsCommentByCom": return reply(false);
            case "/api/HeadlineNews/ReplyNewsCommentByReply": return reply(true);
            case "/api/HeadlineNews/addAndConcelThumbs": return mark(u == null ? null : u.thumbs, "1".equals(get("stype")), "2".equals(get("stype")), "点赞成功", "已取消点赞");
            case "/api/HeadlineNews/addNewsCollection": return mark(u == null ? null : u.collections, true, false, "收藏成功", "");
            case "/api/HeadlineNews/delNewsCollection": return mark(u == null ? null : u.collections, false, true, "", "已取消收藏");
            case "/api/HeadlineNews/getNewsIndustryType": return list(s.industryTypes);
            case "/api/personalcenter/getUserwallet": return wallet();
            case "/api/personalcenter/addBankCard": return addCard();
            case "/api/personalcenter/getBankCardByUid": return list(u == null ? Collections.emptyList() : u.cards);
            case "/api/personalcenter/delBankCardByUid": return delCard();
            case "/api/personalcenter/setUserPayPass": return payPass();
            case "/api/personalcenter/carryShowApply": return withdraw();
            case "/api/personalcenter/getUserBill": return page(newest(u == null ? null : u.bills));
            case "/api/shop/getUserWalletMess": return page(newest(u == null ? null : u.walletMess));
            case "/api/shop/getUserWalletMessByID": return walletMess();
            case "/api/personalcenter/getUsedCoupon": return list(coupons(true));
            case "/api/personalcenter/getNoUseCoupon": return list(coupons(false));
            case "/api/Footprint/getFootprintInfo": return page(footprints());
            case "/api/Footprint/addFootprint": return addFootprint();
            case "/api/personalcenter/getSystemMess": return page(u == null ? Collections.emptyList() : reversed(u.systemMess));
            case "/api/personalcenter/geHotQuestion": return page(hotQuestions());
            case "/api/personalcenter/addQuestion": return ask();
            default: return null;
        }
    }

    // ---------------- account ----------------

    private Object sendCode() {
        String t = get("t");
        if (!t.matches("1\\d{10}")) return fail("手机号格式不正确");
        if ("3".equals(get("s")) && s.user(t) == null) return fail("该手机号未注册");
        String code = String.format("%06d", new Random().nextInt(1000000));
        s.codes.put(t, code);
        System.out.println("[短信替身] " + t + " 的验证码: " + code);
        return ok("验证码已发送");
    }

    // true (and the code is used up) when "code" is the one sent to tel
    private boolean useCode(String tel) {
        if (!get("code").equals(s.codes.get(tel))) return false;
        s.codes.remove(tel);
        return true;
    }

    private Object checkCode() {
        User v = s.user(get("tel"));
        if (v == null) return fail("该手机号未注册");
        if (!useCode(v.Telphone)) return fail("验证码错误");
        v.PayReset = true;
        return ok("验证成功");
    }

    private Object register() {
        String tel = get("tel");
        if (!tel.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (s.user(tel) != null) return fail("该手机号已注册");
        if (!get("pass").matches(PASS)) return fail("密码须为6-16位字母或数字");
        if (!useCode(tel)) return fail("验证码错误");
        User n = new User();
        n.ID = s.nextId();
        n.Telphone = tel;
        n.Password = get("pass");
        n.APPNickName = "用户" + tel.substring(7);
        n.APPHeadImg = "img/head.png";
        s.users.add(n);
        return ok("注册成功");
    }

    private Object login() {
        User v = s.user(get("tel"));
        if (v == null || !v.Password.equals(get("pass"))) return fail("手机号或密码错误");
        return env("True", "登录成功", 1, Collections.singletonList(map("ID", v.ID, "Telphone", v.Telphone,
                "APPNickName", v.APPNickName, "APPHeadImg", url(v.APPHeadImg), "Balance", v.Balance)));
    }

    private Object forgetPass() {
        User v = s.user(get("tel"));
        if (v == null) return fail("该手机号未注册");
        if (!get("pass").matches(PASS)) return fail("密码须为6-16位字母或数字");
        if (!useCode(v.Telphone)) return fail("验证码错误");
        v.Password = get("pass");
        return ok("密码修改成功");
    }

    private Object nickName() {
        if (u == null) return fail("请先登录");
        if (get("name").trim().isEmpty()) return fail("昵称不能为空");
        u.APPNickName = get("name").trim();
        return ok("修改成功");
    }

    // PhotoInfo reads data as one object, so a refusal carries none
    private Object headImg() {
        if (u == null) return env("False", "请先登录", 0, null);
        if (file == null || file.length == 0) return env("False", "请选择图片", 0, null);
        String path = "up/" + s.nextId() + (get("image").toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        s.uploads.put(path, file);
        u.APPHeadImg = path;
        return env("True", "上传成功", 1, map("HeadImg", url(path)));
    }

    // ---------------- cities and shops ----------------

    private List<Object> shopTypes() {
        List<Object> out = new ArrayList<>();
        for (State.Type t : s.shopTypes)
            out.add(map("ID", t.ID, "TypeName", t.TypeName, "StereoBuildingBig", url(t.StereoBuildingBig), "StereoBuildingSmall", url(t.StereoBuildingSmall)));
        return out;
    }

    private Object city() {
        List<State.City> all = new ArrayList<>(s.cities), hot = new ArrayList<>();
        all.sort(Comparator.comparing(c -> c.CityFirstLetter));
        for (State.City c : s.cities) if (s.hotCities.contains(c.CityCode)) hot.add(c);
        return env("True", "", all.size(), Collections.singletonList(map("City", all, "Hotcity", hot)));
    }

    private Object districts() {
        List<Object> out = new ArrayList<>();
        for (State.District d : s.districts) if (d.CityCode.equals(get("cityCode"))) out.add(d);
        return out.isEmpty() ? fail("该城市暂无区域信息") : list(out);
    }

    private Object circles() {
        String d = get("dcode");
        boolean sq = "sq".equals(d);
        if (!sq && find(s.districts, x -> x.DistrictCode.equals(d)) == null) return fail("区域不存在");
        List<Object> out = new ArrayList<>();
        for (State.Circle c : s.circles)
            if (c.CityCode.equals(get("cityCode")) && (sq ? c.Recommend : c.DistrictCode.equals(d))) out.add(c);
        return list(out);
    }

    // the shops the user doesn't follow, of the type ("" for all), filtered as the app asks, name containing key
    private Object notAdded(String key, String type) {
        double[] at = location();
        boolean near = "1".equals(get("distance"));
        if (near && at == null) return fail("未获取到您的位置，无法查看附近商家");
        String city = get("cityCode"), circle = get("bCircle"), district = get("dCode");
        List<Shop> hits = new ArrayList<>();
        for (Shop h : s.shops) {
            if (u != null && u.shops.contains(h.ID) || !h.ShopName.contains(key)) continue;
            if (!type.isEmpty() && !type.equals("" + h.TypeID) || !city.isEmpty() && !city.equals(h.CityCode)) continue;
            if (!circle.isEmpty() ? !circle.equals(h.BusinessCircle)
                    : !district.isEmpty() && !"sq".equals(district) && !district.equals(h.DistrictCode)) continue;
            if (near && km(at, h) > NEAR_KM) continue;
            hits.add(h);
        }
        if (near) hits.sort(Comparator.comparingDouble(h -> km(at, h)));
        List<Object> rows = new ArrayList<>();
        for (Shop h : hits) rows.add(shopRow(h, at));
        return page(rows);
    }

    private Map<String, Object> shopRow(Shop h, double[] at) {
        State.Type t = find(s.shopTypes, x -> x.ID == h.TypeID);
        return map("ID", h.ID, "ShopName", h.ShopName, "ShopLogo", url(h.ShopLogo), "Distance", at == null ? 0 : km(at, h) / 100,
                "GdType", h.GdType, "TypeName", t == null ? "" : t.TypeName);
    }

    // the user's followed shops in the city (all cities for ""), name containing key; Totalnoread counts all followed shops
    private List<Object> followed(String city, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int unread = 0;
        for (int id : u == null ? Collections.<Integer>emptyList() : u.shops) {
            Shop h = s.shop(id);
            unread += messages(id).size();
            if (!city.isEmpty() && !city.equals(h.CityCode) || !h.ShopName.contains(key)) continue;
            Map<String, Object> row = shopRow(h, location());
            Message m = latest(id);
            row.put("MessContent", m == null ? null : m.MessContent);
            row.put("AddTime", m == null ? null : m.AddTime);
            row.put("NoReadCount", messages(id).size());
            rows.add(row);
        }
        for (Map<String, Object> row : rows) row.put("Totalnoread", unread);
        return new ArrayList<>(rows);
    }

    private Object follow() {
        if (u == null) return fail("请先登录");
        Shop h = s.shop(num("sid"));
        if (h == null) return fail("商家不存在");
        if (u.shops.contains(h.ID)) return fail("您已添加过该商家");
        u.shops.add(h.ID);
        return ok("添加成功");
    }

    private Object searchShop() {
        String key = get("scontent").trim();
        if (key.isEmpty()) return fail("请输入搜索内容");
        if (u != null) {
            Search r = new Search();
            r.SType = get("stype");
            r.SearchContent = key;
            r.AddTime = now();
            u.searches.add(r);
        }
        if ("1".equals(get("stype"))) return page(followed("", key));
        return notAdded(key, "");
    }

    private Object history() {
        List<Object> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Search r : u == null ? Collections.<Search>emptyList() : reversed(u.searches))
            if (r.SType.equals(get("stype")) && seen.add(r.SearchContent)) out.add(map("SearchContent", r.SearchContent));
        return list(out);
    }

    private Object clearHistory() {
        if (u == null) return fail("请先登录");
        String type = get("type").isEmpty() ? get("stype") : get("type");
        u.searches.removeIf(r -> r.SType.equals(type));
        return ok("清除记录成功");
    }

    private List<Message> messages(int shopId) {
        List<Message> out = new ArrayList<>();
        for (Message m : s.messages) if (m.ShopID == shopId) out.add(m);
        return out;
    }

    private Message latest(int shopId) {
        List<Message> all = messages(shopId);
        return all.isEmpty() ? null : Collections.max(all, Comparator.comparing((Message x) -> x.AddTime));
    }

    // one row per followed shop with its latest message ("puxx"), and one for the wallet ("qbxx"), newest first
    private List<Map<String, Object>> userMessages() {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (u == null) return rows;
        for (int id : u.shops) {
            Shop h = s.shop(id);
            Message m = latest(id);
            if (m == null || !get("cityCode").isEmpty() && !get("cityCode").equals(h.CityCode)) continue;
            rows.add(map("ID", m.ID, "ShopID", h.ID, "ShopName", h.ShopName, "ShopLogo", url(h.ShopLogo), "MessContent", m.MessContent,
                    "AddTime", m.AddTime, "NoReadCount", messages(id).size(), "MessType", "puxx"));
        }
        if (!u.walletMess.isEmpty()) {
            Record r = newest(u.walletMess).get(0);
            int unread = 0;
            for (Record x : u.walletMess) if (!x.IsRead) unread++;
            rows.add(map("ID", r.ID, "ShopName", "我的钱包", "ShopLogo", url("img/wallet.png"), "MessContent", r.Type + " " + r.Amount + "元",
                    "AddTime", r.AddTime, "NoReadCount", unread, "MessType", "qbxx"));
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("AddTime")).reversed());
        return rows;
    }

    // the followed shops' messages: fjr by shop name, xxnr by text, hp/htzb/ywf by the message's channel
    private Object searchMessages() {
        String key = get("content").trim();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String g : Arrays.asList("fjr", "hp", "htzb", "xxnr", "ywf")) groups.put(g, new ArrayList<>());
        int hits = 0;
        for (Message m : s.messages) {
            Shop h = s.shop(m.ShopID);
            boolean byName = h.ShopName.contains(key), byText = m.MessContent.contains(key);
            if (u == null || !u.shops.contains(h.ID) || key.isEmpty() || !byName && !byText) continue;
            Map<String, Object> row = map("UserID", h.ID, "MessContent", m.MessContent, "AddTime", m.AddTime, "ShopLogo", url(h.ShopLogo), "ShopName", h.ShopName);
            if (byName) groups.get("fjr").add(row);
            if (byText) groups.get("xxnr").add(row);
            if (groups.containsKey(m.Category)) groups.get(m.Category).add(row);
            hits++;
        }
        return env("True", "", hits, Collections.singletonList(groups));
    }

    // ---------------- headline news ----------------

    private News news() {
        return find(s.news, n -> n.ID == num("nid"));
    }

    private String nick(int uid) {
        User v = s.user(uid);
        return v == null ? "匿名用户" : v.APPNickName;
    }

    private Object newsDetail() {
        News n = news();
        if (n == null) return fail("资讯不存在");
        n.BrowseCount++;
        State.Type t = find(s.industryTypes, x -> x.ID == n.IndustryTypeID);
        return list(Collections.singletonList(map("ID", n.ID, "NewsID", n.ID, "NewsTitle", n.NewsTitle, "NewsContent", n.NewsContent,
                "NewsBGImg", url(n.NewsBGImg), "TypeName", t == null ? "" : t.TypeName, "AddTime", n.AddTime, "BrowseCount", n.BrowseCount,
                "IsHaveThumbup", u != null && u.thumbs.contains(n.ID) ? "1" : "0", "IsHaveColle", u != null && u.collections.contains(n.ID) ? "1" : "0")));
    }

    // the news' comments, newest first, each with its replies
    private Object commentDetail() {
        if (news() == null) return fail("资讯不存在");
        List<Object> out = new ArrayList<>();
        for (Comment c : reversed(s.comments)) {
            if (c.NewsID != num("nid")) continue;
            List<Object> child = new ArrayList<>();
            for (Reply r : s.replies)
                if (r.ComID == c.ID) child.add(map("RNComID", r.RNComID, "ruid", r.UserID, "ComPerson", nick(r.UserID),
                        "ReplyPerson", nick(r.ReplyUserID), "CommentCon", r.CommentCon, "RNCType", r.RNCType, "AddTime", r.AddTime));
            User a = s.user(c.UserID);
            out.add(map("ID", c.ID, "NewsID", c.NewsID, "UserID", c.UserID, "APPNickName", nick(c.UserID),
                    "APPHeadImg", url(a == null ? "img/head.png" : a.APPHeadImg), "CommentCon", c.CommentCon, "AddTime", c.AddTime, "child", child));
        }
        return list(out);
    }

    private Object comment() {
        if (u == null) return fail("请先登录");
        if (news() == null) return fail("资讯不存在");
        if (get("content").trim().isEmpty()) return fail("评论内容不能为空");
        Comment c = new Comment();
        c.ID = s.nextId();
        c.NewsID = num("nid");
        c.UserID = u.ID;
        c.CommentCon = get("content");
        c.AddTime = now();
        s.comments.add(c);
        return ok("评论成功");
    }

    // a reply to comment ComID, or (toReply) to its reply RNComID
    private Object reply(boolean toReply) {
        if (u == null) return fail("请先登录");
        Comment c = find(s.comments, x -> x.ID == num("ComID"));
        if (c == null) return fail("评论不存在");
        Reply to = find(s.replies, x -> x.RNComID == num("RNComID") && x.ComID == c.ID);
        if (toReply && to == null) return fail("回复不存在");
        if (get("content").trim().isEmpty()) return fail("回复内容不能为空");
        Reply r = new Reply();
        r.RNComID = s.nextId();
        r.ComID = c.ID;
        r.UserID = u.ID;
        r.ReplyUserID = toReply ? to.UserID : c.UserID;
        r.RNCType = toReply ? "2" : "1";
        r.CommentCon = get("content");
        r.AddTime = now();
        s.replies.add(r);
        return ok("回复成功");
    }

    // adds or removes news nid in the user's thumbs or collections
    private Object mark(List<Integer> ids, boolean add, boolean remove, String added, String removed) {
        if (u == null) return fail("请先登录");
        News n = news();
        if (n == null) return fail("资讯不存在");
        if (add) {
            if (!ids.contains(n.ID)) ids.add(n.ID);
            return ok(added);
        }
        if (!remove) return fail("参数错误");
        ids.remove(Integer.valueOf(n.ID));
        return ok(removed);
    }

    // ---------------- wallet ----------------

    private Object wallet() {
        boolean in = u != null;
        return list(Collections.singletonList(map("Balance", in ? u.Balance : 0, "IsHaveCard", in && !u.cards.isEmpty() ? 1 : 0,
                "IsHavePayPass", in && u.PayPass != null ? 1 : 0)));
    }

    private Object addCard() {
        if (u == null) return fail("请先登录");
        if (get("bankName").trim().isEmpty() || get("cardholder").trim().isEmpty()) return fail("请填写完整的银行卡信息");
        if (!get("cardNum").matches("\\d{16}|\\d{19}")) return fail("银行卡号格式不正确");
        if (!get("cardholderTel").matches("1\\d{10}")) return fail("手机号格式不正确");
        if (find(u.cards, c -> c.BankCardNum.equals(get("cardNum"))) != null) return fail("该银行卡已添加");
        Card c = new Card();
        c.ID = s.nextId();
        c.BankName = get("bankName").trim();
        c.BankCardNum = get("cardNum");
        c.Cardholder = get("cardholder").trim();
        c.CardholderTel = get("cardholderTel");
        c.AddTime = now();
        u.cards.add(c);
        return ok("添加成功");
    }

    private Object delCard() {
        if (u == null) return fail("请先登录");
        Card c = find(u.cards, x -> x.ID == num("cid"));
        if (c == null) return fail("银行卡不存在");
        u.cards.remove(c);
        return ok("删除成功");
    }

    private Object payPass() {
        if (u == null) return fail("请先登录");
        if (!get("pass").matches("\\d{6}")) return fail("支付密码须为6位数字");
        if (u.PayPass != null && !u.PayReset) return fail("请先验证手机号");
        u.PayPass = get("pass");
        u.PayReset = false;
        return ok("设置密码成功");
    }

    // checks the pay password, the card and the balance; lowers the balance, records a bill and a wallet message
    private Object withdraw() {
        if (u == null) return fail("请先登录");
        if (u.PayPass == null || !u.PayPass.equals(get("pass"))) return fail("支付密码错误");
        Card c = find(u.cards, x -> x.ID == num("cid"));
        if (c == null) return fail("请选择银行卡");
        double amount;
        try {
            amount = Math.round(Double.parseDouble(get("amount")) * 100) / 100.0;
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) return fail("提现金额不正确");
        if (amount > u.Balance) return fail("余额不足");
        u.Balance = Math.round((u.Balance - amount) * 100) / 100.0;
        for (List<Record> to : Arrays.asList(u.bills, u.walletMess)) {
            Record r = new Record();
            r.ID = s.nextId();
            r.MessType = 3;
            r.Type = "提现";
            r.Amount = amount;
            r.SurplusAmount = u.Balance;
            r.ArrivalWay = "银行卡";
            r.BankName = c.BankName;
            r.BankCardNum = c.BankCardNum;
            r.TXDateTime = r.AddTime = now();
            r.TXdzTime = LocalDate.now().plusDays(2).toString();
            r.Remarks = "提现申请已提交";
            to.add(r);
        }
        return ok("提现申请成功");
    }

    private Object walletMess() {
        for (User v : s.users)
            for (Record r : v.walletMess)
                if (r.ID == num("id")) {
                    r.IsRead = true;
                    return list(Collections.singletonList(r));
                }
        return fail("消息不存在");
    }

    // ---------------- coupons, footprints, help ----------------

    // used or expired coupons (with Coustatus), or the usable ones (with ExpTime, days left)
    private List<Object> coupons(boolean used) {
        List<Object> out = new ArrayList<>();
        for (Coupon c : u == null ? Collections.<Coupon>emptyList() : u.coupons) {
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(c.ExpireDate));
            String status = c.UsedTime != null ? "已使用" : days < 0 ? "已过期" : null;
            if (used != (status != null)) continue;
            Map<String, Object> row = map("ID", c.ID, "ShopName", s.shop(c.ShopID).ShopName, "CouponName", c.CouponName,
                    "CouponNum", c.CouponNum, "CouponRules", c.CouponRules);
            if (used) row.put("Coustatus", status);
            else row.put("ExpTime", days);
            out.add(row);
        }
        return out;
    }

    private List<Object> footprints() {
        List<Object> out = new ArrayList<>();
        for (Footprint f : u == null ? Collections.<Footprint>emptyList() : reversed(u.footprints)) {
            Shop h = s.shop(f.ShopID);
            out.add(map("ID", f.ID, "ShopID", h.ID, "ShopName", h.ShopName, "ShopLogo", url(h.ShopLogo), "AddTime", f.AddTime));
        }
        return out;
    }

    private Object addFootprint() {
        if (u == null) return fail("请先登录");
        Shop h = s.shop(num("sid"));
        if (h == null) return fail("商家不存在");
        Footprint f = new Footprint();
        f.ID = s.nextId();
        f.ShopID = h.ID;
        f.AddTime = now();
        u.footprints.add(f);
        return ok("添加成功");
    }

    private List<Object> hotQuestions() {
        List<Object> out = new ArrayList<>();
        for (State.Ask q : s.hotQuestions) out.add(map("ID", q.ID, "Question", q.Question, "Answer", q.Answer));
        return out;
    }

    private Object ask() {
        if (get("content").trim().isEmpty()) return fail("请输入问题内容");
        if (u == null) return fail("请先登录");
        State.Ask q = new State.Ask();
        q.ID = s.nextId();
        q.UserID = u.ID;
        q.Question = get("content").trim();
        q.AddTime = now();
        s.questions.add(q);
        return ok("提问成功");
    }

    // ---------------- helpers ----------------

    private String get(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private int num(String key) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // lat/lon sent by the app, or null before its first location fix
    private double[] location() {
        try {
            return new double[]{Double.parseDouble(get("lat")), Double.parseDouble(get("lon"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double[] at, Shop h) {
        double la1 = Math.toRadians(at[0]), la2 = Math.toRadians(h.Latitude), dLon = Math.toRadians(h.Longitude - at[1]);
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static List<Record> newest(List<Record> list) {
        List<Record> out = new ArrayList<>(list == null ? Collections.<Record>emptyList() : list);
        out.sort(Comparator.comparing((Record r) -> r.AddTime).reversed());
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> env(String success, String msg, int total, Object data) {
        return map("success", success, "msg", msg, "totalCount", total, "data", data, "dialog", Collections.emptyList());
    }

    private static Object ok(String msg) {
        return env("True", msg, 0, Collections.emptyList());
    }

    private static Object fail(String msg) {
        return env("False", msg, 0, Collections.emptyList());
    }

    private static Object list(List<?> rows) {
        return env("True", "", rows.size(), rows);
    }

    // the currentPage (from 1) of pageSize rows; totalCount is the number of all rows
    private Object page(List<?> rows) {
        int size = num("pageSize") > 0 ? num("pageSize") : Math.max(rows.size(), 1);
        int from = Math.min(rows.size(), (Math.max(num("currentPage"), 1) - 1) * size);
        return env("True", "", rows.size(), new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }
}
