package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * State of the backend stand-in while it runs: the catalogue read from seed.json and everything
 * users do. Public so that a test can read it or change it by its own code (e.g. a user's gold).
 */
public class Store {

    public static class User {
        public int id;
        public String phone, password, nick_name, name = "", picture = "", region_name = "", introduction = "";
        public int sex = 2, province, area, county, company_id, inviter_id;
        public String invite_code, payee_account = "", real_name = "";
        /** Wallet balance (学币) and promoter earnings, in yuan. */
        public double gold, earnings;
        public long create_time;
        /** Current token; a new sign-in replaces it. */
        public String token;
        /** Study time in ms, from Countplaytime. */
        public long study_ms;
        /** The same per day (yyyy-MM-dd). */
        public final Map<String, Long> study_days = new HashMap<>();
    }

    public static class Order {
        public String order_id;
        public int user_id, value_id;
        /** "course", "thematic" or "super". */
        public String kind;
        public double price, order_price;
        /** 0 unpaid, 1 paid, 2 closed. */
        public int status;
        public String coupon_ids = "";
        public long create_time, update_time;
    }

    public static class Coupon {
        public int id, user_id;
        public String coupon_name = "奖学金", coupon_desc = "";
        public double coupon_amount;
        /** 1 usable, 2 used, 3 expired. */
        public int coupon_status = 1;
        public long create_time, coupon_validity_time;
    }

    /** A money movement of the wallet: type 0 top-up (credited), 1 spending. */
    public static class Transaction {
        public int user_id, type;
        public String body, order_id, pay_type;
        public double price;
        public long create_time;
    }

    /** A top-up request from api/pay/GetPay/index; nothing here ever marks one paid. */
    public static class TopUp {
        public int user_id;
        public String pay, out_trade_no, total_fee, body;
        public boolean paid;
        public long create_time;
    }

    public static class Withdrawal {
        public int user_id;
        public double price;
        public String payee_account, review_status = "审核中";
        public long create_time;
    }

    /**
     * One earnings record: kind "bonuses" (a red envelope: the user's own shake when from_user_id is
     * the user, else as much as an invited friend's) or "commission" (from an invitee's order).
     */
    public static class Earning {
        public int user_id, from_user_id;
        public String kind;
        public double price, order_price;
        public long create_time;
    }

    public static class Comment {
        public int id, course_id, user_id;
        public String comment;
        public long create_time;
    }

    public static class Note {
        public int id, course_id, user_id, company_id;
        public String course_name, notes_content, status;
        public long create_time;
    }

    /** Progress of one user on one node. */
    public static class Record {
        public int user_id, course_id, node_id;
        public long watch_time, update_time;
        public int finished;
    }

    public static class TestRecord {
        public int id, user_id, test_id, course_id, a_t_id, correct, wrong, fraction, count;
        public JsonElement content;
        public long create_time;
    }

    public JsonObject seed;
    public final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> thematics = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> tests = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> companies = new LinkedHashMap<>();

    public final List<User> users = new ArrayList<>();
    /** Every token ever issued, to its user; only User.token is valid. */
    public final Map<String, User> tokens = new HashMap<>();
    /** Last SMS code per phone: {code, time}. */
    public final Map<String, long[]> smsCodes = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** Courses and bundles owned per user: "c:<id>", "t:<id>", "s:1". */
    public final Map<Integer, Set<String>> owned = new HashMap<>();
    /** Free courses a user enrolled in (my courses). */
    public final Map<Integer, Set<Integer>> enrolled = new HashMap<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final List<TopUp> topUps = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Earning> earnings = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final List<TestRecord> testRecords = new ArrayList<>();
    /** Course-label views the app reported: "<label id>:<course id>" -> count. */
    public final Map<String, Integer> labelViews = new HashMap<>();
    /** Likes: "<from>:<to>". */
    public final Set<String> likes = new HashSet<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Play auths issued by video_play: auth -> node id. */
    public final Map<String, Integer> playAuths = new HashMap<>();
    /** OSS STS tokens issued, and the objects put with them (path -> bytes). */
    public final Set<String> ossTokens = new HashSet<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    public int nextId = 1000;

    public Store() {
        seed = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        index(seed.getAsJsonArray("courses"), courses);
        index(seed.getAsJsonArray("thematics"), thematics);
        index(seed.getAsJsonArray("tests"), tests);
        index(seed.getAsJsonArray("companies"), companies);
    }

    private static void index(JsonArray list, Map<Integer, JsonObject> into) {
        for (JsonElement e : list) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public Set<String> owned(int userId) {
        return owned.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public Set<Integer> enrolled(int userId) {
        return enrolled.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public Record record(int userId, int nodeId) {
        for (Record r : records) if (r.user_id == userId && r.node_id == nodeId) return r;
        return null;
    }
}
