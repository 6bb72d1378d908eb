// Stand-in for the app's server: its in-memory state, seeded from stubs/server/data.json (field name = JSON key).
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class State {
    public int seq = 1000;                                  // last id handed to a new record
    public Map<String, String> codes = new HashMap<>();     // phone -> SMS code not yet used
    public Map<String, byte[]> uploads = new HashMap<>();   // "up/<n>.jpg" -> uploaded head image
    public List<City> cities = new ArrayList<>();
    public List<String> hotCities = new ArrayList<>();      // CityCodes
    public List<District> districts = new ArrayList<>();
    public List<Circle> circles = new ArrayList<>();
    public List<Type> shopTypes = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();      // the shops' messages
    public List<Type> industryTypes = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Reply> replies = new ArrayList<>();
    public List<Ask> hotQuestions = new ArrayList<>();
    public List<Ask> questions = new ArrayList<>();         // asked with addQuestion
    public List<User> users = new ArrayList<>();

    public static class City { public int ID; public String ProvinceCode, CityName, CityCode, Latitude, Longitude, CityFirstLetter; }
    public static class District { public String DistrictCode, DistrictName, CityCode; }
    public static class Circle { public int ID; public String BusinessCircle, DistrictCode, CityCode; public boolean Recommend; }
    // a shop type (with its images) or a news industry type
    public static class Type { public int ID; public String TypeName, StereoBuildingBig, StereoBuildingSmall; }
    public static class Shop { public int ID, TypeID; public String ShopName, ShopLogo, CityCode, DistrictCode, BusinessCircle, GdType; public double Latitude, Longitude; }
    // Category: null, "hp", "htzb" or "ywf" (the channels of searchUserMessage)
    public static class Message { public int ID, ShopID; public String MessContent, AddTime, Category; }
    public static class News { public int ID, IndustryTypeID, BrowseCount; public String NewsTitle, NewsContent, NewsBGImg, AddTime; }
    public static class Comment { public int ID, NewsID, UserID; public String CommentCon, AddTime; }
    // RNCType "1" answers the comment, "2" answers another reply; ReplyUserID is the one answered
    public static class Reply { public int RNComID, ComID, UserID, ReplyUserID; public String RNCType, CommentCon, AddTime; }
    public static class Ask { public int ID, UserID; public String Question, Answer, AddTime; }

    public static class User {
        public int ID;
        public String Telphone, Password, PayPass, APPNickName, APPHeadImg;
        public double Balance;
        public boolean PayReset;                             // phone checked by verificationCode: the pay password may be set again
        public List<Integer> shops = new ArrayList<>();      // followed shops
        public List<Integer> thumbs = new ArrayList<>();     // news ids
        public List<Integer> collections = new ArrayList<>();
        public List<Search> searches = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
        public List<Record> bills = new ArrayList<>();
        public List<Record> walletMess = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Footprint> footprints = new ArrayList<>();
        public List<SysMess> systemMess = new ArrayList<>();
    }
    public static class Search { public String SType, SearchContent, AddTime; }
    public static class Card { public int ID; public String BankName, BankCardNum, Cardholder, CardholderTel, AddTime; }
    // a bill or a wallet message; MessType 1 红包, 2 分红, 3 提现申请, 4 提现到账
    public static class Record {
        public int ID, MessType;
        public String Type, ArrivalWay, ShopName, BankName, BankCardNum, DZDatetime, TXDateTime, TXdzTime, TXHandleDatetime, Remarks, AddTime;
        public double Amount, SurplusAmount;
        public boolean IsRead;
    }
    public static class Coupon { public int ID, ShopID; public String CouponName, CouponNum, CouponRules, ExpireDate, UsedTime; }
    public static class Footprint { public int ID, ShopID; public String AddTime; }
    public static class SysMess { public int ID; public String Title, Content, AddTime; }

    public static State load(String file) {
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextId() {
        return ++seq;
    }

    public User user(int id) {
        return find(users, u -> u.ID == id);
    }

    public User user(String tel) {
        return find(users, u -> u.Telphone.equals(tel));
    }

    public Shop shop(int id) {
        return find(shops, h -> h.ID == id);
    }

    public static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }
}
