/*
 * Serves the app's HTTP API, OSS object requests, generated images and the presence WebSocket from
 * one MockWebServer. dispatch matches each request against the route table the constructor fills,
 * checks the flyer-token header on closed routes, and runs the route's handler while holding the
 * store as a lock, so the handlers read and change one Store in turn.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's backend: accounts and tokens, the catalogue
 * from seed.json, study records, exams, wallet, orders, invitations, the OSS object upload and the
 * WebSocket presence channel, all on one MockWebServer of 127.0.0.1 with its state in a Store.
 * Payments: orders are paid from the wallet balance only; top-up requests are recorded and never
 * paid.
 */
public class StubServer extends Dispatcher {
    static final Gson GSON = new Gson();
    static final String TOKEN_HEADER = "flyer-token";
    static final String BUCKET = "xuewenweb-oss";

    /** The server started last by start(), for tests that change its state. */
    public static StubServer current;

    /** Its state; reset() starts it again from seed.json. */
    public volatile Store store = new Store();
    public final MockWebServer server = new MockWebServer();
    public String base;
    final Map<WebSocket, Store.User> sockets = new ConcurrentHashMap<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Random random = new Random();

    /** Starts a server with fresh state on a free port of 127.0.0.1 and returns its base URL. */
    public static String start() throws Exception {
        return start(0);
    }

    public static synchronized String start(int port) throws Exception {
        StubServer s = new StubServer();
        s.server.setDispatcher(s);
        s.server.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        s.base = "http://127.0.0.1:" + s.server.getPort() + "/";
        current = s;
        // Points an app in this process at the server: BaseApp reads xuewen.base_url, UploadUtils
        // xuewen.oss_endpoint.
        System.setProperty("xuewen.base_url", s.base);
        System.setProperty("xuewen.oss_endpoint", s.base.substring(0, s.base.length() - 1));
        return s.base;
    }

    public void stop() throws Exception {
        server.shutdown();
    }

    /** Forgets everything users did: the state is read from seed.json again. */
    public void reset() {
        store = new Store();
    }

    /** Runs on its own: optional argument or property stubserver.port, else a free port. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 0);
        String url = start(port);
        System.out.println("stub server: " + url);
        System.out.println("run the app with -Dxuewen.base_url=" + url + " -Dxuewen.oss_endpoint="
                + url.substring(0, url.length() - 1));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        MockResponse handle(Req r) throws Exception;
    }

    static class Req {
        String method, path, arg;
        Map<String, String> q = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Store.User user;
        RecordedRequest raw;

        String q(String k, String def) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k, "" + def));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String b(String k) {
            if (!body.isJsonObject()) return "";
            JsonElement e = body.getAsJsonObject().get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        int argInt() {
            try {
                return Integer.parseInt(arg);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    static class Route {
        String method;
        String[] parts;
        boolean open;
        Handler h;
    }

    final List<Route> routes = new ArrayList<>();

    void on(String method, String pattern, boolean open, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.split("/");
        r.open = open;
        r.h = h;
        routes.add(r);
    }

    @Override
    public MockResponse dispatch(RecordedRequest rr) {
        try {
            if ("websocket".equalsIgnoreCase(rr.getHeader("Upgrade"))) return new MockResponse().withWebSocketUpgrade(new Presence());
            Req r = new Req();
            r.raw = rr;
            r.method = rr.getMethod();
            String target = rr.getPath();
            int qm = target.indexOf('?');
            r.path = URLDecoder.decode(qm < 0 ? target : target.substring(0, qm), "UTF-8").replaceAll("^/+", "").replaceAll("/+", "/");
            if (qm >= 0) {
                for (String kv : target.substring(qm + 1).split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) r.q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
            if (r.path.startsWith(BUCKET + "/")) return oss(r);
            if (r.path.startsWith("img/")) return image(r.path.substring(4));
            String text = rr.getBody().readUtf8();
            if (!text.isEmpty() && (text.startsWith("{") || text.startsWith("["))) r.body = JsonParser.parseString(text);
            String[] seg = r.path.split("/");
            for (Route route : routes) {
                if (!route.method.equals(r.method) || route.parts.length != seg.length) continue;
                boolean match = true;
                String arg = null;
                for (int i = 0; i < seg.length && match; i++) {
                    if (route.parts[i].equals("*")) arg = seg[i];
                    else match = route.parts[i].equalsIgnoreCase(seg[i]);
                }
                if (!match) continue;
                r.arg = arg;
                synchronized (store) {
                    if (!route.open) {
                        // The token of the current sign-in only; a missing, unknown or replaced one is refused.
                        String token = rr.getHeader(TOKEN_HEADER);
                        r.user = token == null ? null : store.tokens.get(token);
                        if (r.user == null || !token.equals(r.user.token)) {
                            return json(401, o("status", "error", "message", "登录已失效，请重新登录"));
                        }
                    }
                    return route.h.handle(r);
                }
            }
            return json(404, o("status", "error", "message", "接口不存在"));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, o("status", "error", "message", "服务器错误"));
        }
    }

    public StubServer() {
        // accounts
        on("POST", "api/v1/login", true, this::login);
        on("GET", "api/v1/AliyunSms", true, this::sms);
        on("POST", "api/v1/Register", true, this::register);
        on("POST", "api/v1/UserHelp", true, this::resetPassword);
        on("GET", "api/v1/AppVersion", true, r -> ok(store.seed.get("version")));
        // the file a release's version_url names (a stand-in body: the app only stores and hands it to the installer)
        on("GET", "download/*", true, r -> new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(("release " + r.arg).getBytes(StandardCharsets.UTF_8))));
        on("GET", "api/Time", true, r -> ok(o("ms", System.currentTimeMillis(), "s", now())));
        on("GET", "api/v1/Service/WebSocket", true, r -> ok(o("ip", "127.0.0.1:" + server.getPort(), "port", server.getPort())));
        on("GET", "api/v1/AdminUser/*", false, r -> r.argInt() == r.user.id ? ok(userJson(r.user, null)) : err("无权查看该用户"));
        on("PUT", "api/v1/AdminUser/*", false, this::updateUser);
        on("GET", "api/v1/Oss", false, this::ossCredentials);
        on("POST", "api/v1/UserFeedback", false, this::feedback);
        // catalogue
        on("GET", "api/v1/ShufflingFigure", false, this::banners);
        on("GET", "api/v1/course_index", false, this::courseIndex);
        on("GET", "api/v1/lick_course", false, this::likeCourses);
        on("GET", "api/v1/getJobCollege", false, this::jobCollege);
        on("GET", "api/v1/college_name", false, r -> ok(o("college_name", company(r.user) == null ? "商学院" : str(company(r.user), "college_name"))));
        on("GET", "api/v1/CoursLabel", false, this::labels);
        on("GET", "api/v1/HomeCourse", false, this::labelCourses);
        on("GET", "api/v1/cours", false, this::search);
        on("GET", "api/v1/Discovery", false, this::discovery);
        on("GET", "api/v1/Article", false, r -> ok(page(articles(), r)));
        on("GET", "api/v1/Article/*", false, this::article);
        // the page a banner's picture_link names
        on("GET", "page/*", true, this::bannerPage);
        on("GET", "api/v1/CourseThematicLabel_info/*", false, r -> store.thematics.containsKey(r.argInt())
                ? ok(thematicJson(store.thematics.get(r.argInt()), r.user, 2)) : err("内容不存在"));
        on("GET", "api/v1/SuperGroup", false, this::superGroup);
        on("GET", "api/v1/getJobTest", false, this::jobTests);
        on("GET", "api/v1/bonuses_num", false, r -> ok(o("opportunity", chances(r.user))));
        on("GET", "api/v1/Bonuses", false, this::shake);
        on("GET", "api/v1/bonuses_list", false, this::bonusesRank);
        // enterprise college
        on("GET", "api/v1/CompanyInfo/*", false, this::companyInfo);
        on("GET", "api/v1/Countplaytime", false, r -> ranking(r, false));
        on("GET", "api/v1/target", false, r -> ranking(r, true));
        on("POST", "api/v1/fabulous_save", false, this::like);
        on("GET", "api/v1/CompanyCourse", false, this::companyCourses);
        on("GET", "api/v1/learning", false, this::companyLearning);
        // courses and study
        on("GET", "api/v1/cours/*", false, this::courseDetail);
        on("POST", "api/v1/video_play", false, this::videoPlay);
        on("GET", "api/v1/user_course/*", false, this::enrol);
        on("POST", "api/v1/UserViewingRecord", false, this::saveRecord);
        on("GET", "api/v1/UserViewingRecord", false, this::viewedCourses);
        on("POST", "api/v1/Countplaytime", false, this::studyTime);
        on("GET", "api/v1/Countplaytime/*", false, this::studyRecord);
        on("GET", "api/v1/CoursAudio", false, this::audioCourses);
        on("GET", "api/v1/CoursAudio/*", false, this::audios);
        on("POST", "api/v1/CoursAudio", false, this::labelViews);
        on("GET", "api/v1/CoursComment/*", false, this::comments);
        on("POST", "api/v1/CoursComment", false, this::addComment);
        on("POST", "api/v1/CourseNotes", false, this::addNote);
        on("GET", "api/v1/CourseNotes/*", false, this::courseNotes);
        on("GET", "api/v1/CourseNotes", false, r -> ok(page(list(store.notes, n -> n.user_id == r.user.id, this::noteJson), r)));
        on("DELETE", "api/v1/CourseNotes/*", false, this::deleteNote);
        on("GET", "api/v1/UserCourse", false, this::myCourses);
        on("GET", "api/v1/LearningPlanU", false, this::plans);
        on("GET", "api/v1/Userlearninghistory", false, this::history);
        // exams and certificates
        on("GET", "api/v1/TestNode/*", false, this::testNodes);
        on("POST", "api/v1/TestRecord", false, this::saveTest);
        on("GET", "api/v1/TestRecord", false, r -> ok(page(list(store.testRecords, t -> t.user_id == r.user.id, this::testRecordJson), r)));
        on("GET", "api/v1/getRecommendCourse", false, this::recommend);
        on("GET", "api/v1/TestMark/*", false, this::testMark);
        on("GET", "api/v1/AchievementThematic", false, this::certificates);
        on("GET", "api/v1/AchievementThematic/*", false, this::certificateInfo);
        on("GET", "api/v1/Achievements/*", false, r -> isPosition(r.argInt())
                ? ok(chapterJson(store.thematics.get(r.argInt()), r.user)) : err("证书不存在"));
        // invitations, earnings, wallet
        on("GET", "api/v1/service/Invitation", false, this::invitation);
        on("POST", "api/v1/InvitationAccess", false, this::invitationAccess);
        on("GET", "api/v1/RegisteredRecord/*", false, this::invitees);
        on("GET", "api/v1/RegisteredRecord", false, this::invitees);
        on("GET", "api/v1/Statistics/*", false, this::inviteeStatistics);
        on("GET", "api/v1/bonuses_earnings", false, this::earnings);
        on("GET", "api/v1/getMyTransactionList", false, this::withdrawals);
        on("GET", "api/v1/getPayeeAccount", false, r -> ok(o("payee_account", r.user.payee_account, "real_name", r.user.real_name,
                "bonuses_price", money(r.user.earnings))));
        on("POST", "api/v1/BindingAccount", false, this::bindAccount);
        on("POST", "api/v1/createTransactionRecord", false, this::withdraw);
        on("POST", "api/pay/GetPay/index", false, this::topUp);
        on("GET", "api/v1/TransactionRecord", false, this::transactions);
        // orders and coupons
        on("GET", "api/v1/app_new_order", false, this::newOrder);
        on("POST", "api/v1/app_new_order", false, this::payOrder);
        on("GET", "api/v1/app_new_read/*", false, this::readOrder);
        on("GET", "api/v1/PurchaseRecord", false, this::orders);
        on("DELETE", "api/v1/PurchaseRecord/*", false, this::cancelOrder);
        on("GET", "api/v1/UserCoupon", false, this::coupons);
        on("GET", "api/v1/pay", false, this::buyCourseDirect);
        on("POST", "api/v1/price", false, this::payOrderNoCoupon);
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v instanceof String ? new JsonPrimitive((String) v) : GSON.toJsonTree(v));
        }
        return j;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    static MockResponse ok(JsonElement data) {
        return json(200, o("status", "success", "message", "成功", "data", data));
    }

    static MockResponse ok(String message) {
        return json(200, o("status", "success", "message", message));
    }

    static MockResponse err(String message) {
        return json(200, o("status", "error", "message", message));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<Integer> ints(JsonObject j, String k) {
        List<Integer> out = new ArrayList<>();
        if (j != null && j.has(k)) for (JsonElement e : j.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    <T> JsonArray list(Collection<T> items, Predicate<T> keep, java.util.function.Function<T, JsonElement> map) {
        JsonArray a = new JsonArray();
        for (T t : items) if (keep.test(t)) a.add(map.apply(t));
        return a;
    }

    /** BaseData: one page of the list with its totals; newest records come first where added last. */
    static JsonObject page(JsonArray all, Req r) {
        return page(all, Math.max(1, r.qi("page", 1)), Math.max(1, r.qi("size", 10)));
    }

    static JsonObject page(JsonArray all, int pageNumber, int size) {
        JsonArray data = new JsonArray();
        for (int i = (pageNumber - 1) * size; i < Math.min(all.size(), pageNumber * size); i++) data.add(all.get(i));
        int last = Math.max(1, (all.size() + size - 1) / size);
        return o("total", all.size(), "per_page", "" + size, "current_page", pageNumber, "last_page", last, "page", "" + pageNumber, "data", data);
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    // ------------------------------------------------------------------ accounts

    JsonObject company(Store.User u) {
        return u == null ? null : store.companies.get(u.company_id);
    }

    String pictureAll(String picture) {
        if (picture == null || picture.isEmpty()) return img("avatar");
        return picture.startsWith("http") ? picture : base + BUCKET + "/" + picture;
    }

    double usableCoupons(Store.User u) {
        double sum = 0;
        for (Store.Coupon c : store.coupons) if (c.user_id == u.id && usable(c)) sum += c.coupon_amount;
        return sum;
    }

    static boolean usable(Store.Coupon c) {
        return c.coupon_status == 1 && (c.coupon_validity_time == 0 || c.coupon_validity_time > now());
    }

    JsonObject userJson(Store.User u, String token) {
        JsonObject c = company(u);
        return o("id", u.id, "role_id", 1, "account", u.phone, "phone", u.phone, "name", u.name, "nick_name", u.nick_name,
                "picture", u.picture, "picture_all", pictureAll(u.picture), "sex", u.sex, "province", u.province, "area", u.area,
                "county", u.county, "region_name", u.region_name, "introduction", u.introduction, "gold", money(u.gold),
                "user_coupon", money(usableCoupons(u)), "earnings_price", money(u.earnings), "lable_id", 0, "status", 1,
                "company_id", u.company_id, "pid", u.inviter_id, "create_time", date(u.create_time, "yyyy-MM-dd HH:mm:ss"), "token", token,
                "profile", c == null ? null : o("id", "" + num(c, "id"), "co_name", str(c, "co_name"), "co_number", str(c, "co_number"),
                        "co_addres", str(c, "co_addres"), "co_contacts", str(c, "co_contacts"),
                        "co_introduction", str(c, "co_introduction"), "college_name", str(c, "college_name")));
    }

    boolean codeOk(String phone, String code) {
        long[] c = store.smsCodes.get(phone);
        return c != null && String.valueOf(c[0]).equals(code) && System.currentTimeMillis() - c[1] < 300000;
    }

    MockResponse login(Req r) {
        Store.User u = store.userByPhone(r.b("account"));
        if (r.b("account").isEmpty() || r.b("password").isEmpty()) return err("请输入账号和密码");
        if (u == null) return err("该用户不存在");
        if (!u.password.equals(r.b("password"))) return err("密码错误");
        u.token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(u.token, u);
        kick(u);
        return ok(o("token", u.token, "user", userJson(u, u.token)));
    }

    MockResponse sms(Req r) {
        String phone = r.q("phone", "");
        if (!phone.matches("1\\d{10}")) return err("请输入正确的手机号");
        boolean exists = store.userByPhone(phone) != null;
        if ("register".equals(r.q("type", "")) && exists) return err("该手机号已注册");
        if (!"register".equals(r.q("type", "")) && !exists) return err("该手机号未注册");
        long code = 100000 + random.nextInt(900000);
        store.smsCodes.put(phone, new long[]{code, System.currentTimeMillis()});
        // No SMS is sent: the code lives only in smsCodes and in smscode. Code, Message, BizId and
        // RequestId copy the shape of the SMS service's send reply, which itself carries no code.
        return ok(o("smscode", code, "Code", "OK", "Message", "OK", "BizId", UUID.randomUUID().toString(), "RequestId", UUID.randomUUID().toString()));
    }

    MockResponse register(Req r) {
        String phone = r.b("phone");
        if (!codeOk(phone, r.b("code"))) return err("验证码错误或已过期");
        if (store.userByPhone(phone) != null) return err("该手机号已注册");
        if (r.b("password").length() < 6) return err("密码不能少于6位");
        Store.User u = new Store.User();
        u.id = store.newId();
        u.phone = phone;
        u.password = r.b("password");
        u.nick_name = "学员" + phone.substring(phone.length() - 4);
        u.invite_code = "XW" + u.id;
        u.create_time = now();
        store.users.add(u);
        store.smsCodes.remove(phone);
        return ok("注册成功");
    }

    MockResponse resetPassword(Req r) {
        Store.User u = store.userByPhone(r.b("phone"));
        if (u == null) return err("该手机号未注册");
        if (!codeOk(u.phone, r.b("code"))) return err("验证码错误或已过期");
        if (r.b("password").length() < 6) return err("密码不能少于6位");
        u.password = r.b("password");
        u.token = null;
        store.smsCodes.remove(u.phone);
        return ok("密码重置成功");
    }

    MockResponse updateUser(Req r) {
        Store.User u = r.user;
        if (r.argInt() != u.id) return err("无权修改该用户");
        if (!r.b("password").isEmpty()) {
            if (!codeOk(u.phone, r.b("code"))) return err("验证码错误或已过期");
            if (r.b("password").length() < 6) return err("密码不能少于6位");
            u.password = r.b("password");
            store.smsCodes.remove(u.phone);
            JsonObject data = userJson(u, null);
            u.token = null;
            return ok(data);
        }
        JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        if (b.has("nick_name")) u.nick_name = r.b("nick_name");
        if (b.has("name")) u.name = r.b("name");
        if (b.has("introduction")) u.introduction = r.b("introduction");
        if (b.has("sex")) u.sex = toInt(r.b("sex"));
        if (b.has("picture")) u.picture = r.b("picture");
        if (b.has("region_name")) {
            u.province = toInt(r.b("province"));
            u.area = toInt(r.b("area"));
            u.county = toInt(r.b("county"));
            u.region_name = r.b("region_name");
        }
        return ok(userJson(u, null));
    }

    MockResponse feedback(Req r) {
        if (r.b("message").isEmpty()) return err("请输入反馈内容");
        store.feedback.add(o("user_id", r.user.id, "message", r.b("message"), "phone", r.b("phone"), "img_url", r.b("img_url"), "create_time", now()));
        return ok("提交成功，感谢您的反馈");
    }

    // ------------------------------------------------------------------ OSS and images

    MockResponse ossCredentials(Req r) {
        String token = UUID.randomUUID().toString();
        store.ossTokens.add(token);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Arn and AssumedRoleId are fixed words rather than the role ARN and id that STS returns.
        // The AccessKeySecret is random and nothing checks it later, although the OSS SDK signs
        // each request with the secret it is given. Only SecurityToken is remembered, for oss() to
        // accept.
        return ok(o("RequestId", UUID.randomUUID().toString(), "AssumedRoleUser", o("Arn", "stub", "AssumedRoleId", "stub"),
                "Credentials", o("AccessKeyId", "STS.stub" + r.user.id, "AccessKeySecret", UUID.randomUUID().toString(),
                        "SecurityToken", token, "Expiration", f.format(new Date(System.currentTimeMillis() + 3600000L)))));
    }

    /** The object upload the OSS SDK makes (path style on an IP endpoint): PUT stores, GET serves back. */
    MockResponse oss(Req r) {
        String key = r.path.substring(BUCKET.length() + 1);
        // A POST body is stored whole, just as it arrives. OSS's PostObject takes a multipart form
        // and keeps only its file part.
        if ("PUT".equals(r.method) || "POST".equals(r.method)) {
            byte[] data = r.raw.getBody().readByteArray();
            // under the lock of the rest of the state: parallel uploads each keep their object
            synchronized (store) {
                // Only the security-token header is checked; the Authorization signature the OSS
                // SDK sends is ignored. OSS, by contrast, refuses a request whose signature does
                // not match the secret behind the token.
                if (!store.ossTokens.contains(String.valueOf(r.raw.getHeader("x-oss-security-token")))) {
                    return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/xml")
                            .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code><Message>invalid token</Message></Error>");
                }
                store.objects.put(key, data);
            }
            // The ETag is the hex of Arrays.hashCode over the bytes, whereas OSS answers a simple
            // upload with the MD5 of the object.
            return new MockResponse().setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"")
                    .setHeader("x-oss-request-id", UUID.randomUUID().toString());
        }
        byte[] data;
        synchronized (store) {
            data = store.objects.get(key);
        }
        if (data == null) return new MockResponse().setResponseCode(404);
        // The content type comes from the key's ending alone (.png gives image/png, anything else
        // image/jpeg). The type sent with the upload is not kept, unlike OSS, which serves an
        // object with the Content-Type stored at upload.
        return new MockResponse().setHeader("Content-Type", key.endsWith(".png") ? "image/png" : "image/jpeg").setBody(new Buffer().write(data));
    }

    /** A small generated PNG per name, its colour taken from the name. */
    MockResponse image(String file) throws Exception {
        byte[] png = images.get(file);
        if (png == null) {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((file.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            png = out.toByteArray();
            images.put(file, png);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }

    // ------------------------------------------------------------------ catalogue

    boolean isFree(JsonObject c) {
        return num(c, "favorable_price") <= 0;
    }

    List<Integer> bundleCourses(String ownedKey) {
        if (ownedKey.startsWith("t:")) return ints(store.thematics.get(toInt(ownedKey.substring(2))), "courses");
        if (ownedKey.startsWith("s:")) return ints(store.seed.getAsJsonObject("supergroup"), "courses");
        return java.util.Collections.singletonList(toInt(ownedKey.substring(2)));
    }

    boolean owns(Store.User u, int courseId) {
        for (String k : store.owned(u.id)) if (bundleCourses(k).contains(courseId)) return true;
        return false;
    }

    /** "1" when the course is free or the user bought it (alone or in a bundle), else "0". */
    String entitlement(Store.User u, JsonObject c) {
        return isFree(c) || owns(u, num(c, "id")) ? "1" : "0";
    }

    int buyers(int courseId) {
        int n = 0;
        for (Store.User u : store.users) if (owns(u, courseId) || store.enrolled(u.id).contains(courseId)) n++;
        return n;
    }

    int progress(Store.User u, JsonObject c) {
        int nodes = c.getAsJsonArray("nodes").size() + c.getAsJsonArray("audios").size(), done = 0;
        for (Store.Record r : store.records) if (r.user_id == u.id && r.course_id == num(c, "id") && r.finished == 1) done++;
        return nodes == 0 ? 0 : done * 100 / nodes;
    }

    /** One course as every list reads it (CourseData, MusicListDetailEntity, HomeLikeBean and the like). */
    JsonObject card(JsonObject c, Store.User u) {
        int id = num(c, "id");
        JsonArray labels = new JsonArray();
        for (JsonElement l : store.seed.getAsJsonArray("labels")) {
            if (ints(c, "labels").contains(num(l.getAsJsonObject(), "lable_id"))) labels.add(str(l.getAsJsonObject(), "lable_name"));
        }
        int learned = u == null ? 0 : progress(u, c);
        int nodes = c.getAsJsonArray("nodes").size() + c.getAsJsonArray("audios").size();
        boolean inMine = u != null && (store.enrolled(u.id).contains(id) || owns(u, id));
        return o("id", id, "course_name", str(c, "course_name"), "name", str(c, "name"), "teacher_profile", str(c, "teacher_profile"),
                "short_introduction", str(c, "short_introduction"), "introduction", str(c, "introduction"),
                "cover_photo", str(c, "cover"), "cover_photo_all", img(str(c, "cover")), "picture", str(c, "cover") + "t",
                "picture_all", img(str(c, "cover") + "t"), "tch_org", str(c, "tch_org"), "tch_org_photo", str(c, "cover") + "o",
                "tch_org_photo_all", img(str(c, "cover") + "o"), "tch_org_introduction", str(c, "tch_org_introduction"),
                "price", num(c, "price"), "favorable_price", num(c, "favorable_price"), "amount", money(num(c, "favorable_price")),
                "total", num(c, "total") + buyers(id), "studynum", num(c, "total") + buyers(id), "people_num", num(c, "total") + buyers(id),
                "shelves_time", "" + num(c, "shelves_time"), "create_time", num(c, "shelves_time"), "time_length", nodes + "课时",
                "course_type", num(c, "audio_type"), "audio_type", num(c, "audio_type"), "class_course", "" + nodes, "courseCount", "" + nodes,
                "testid", "" + num(c, "testid"), "course_test", num(c, "testid") > 0 ? 1 : 0,
                "type", u == null ? null : entitlement(u, c), "buy", u == null ? null : (owns(u, id) ? "1" : "0"),
                "watched", inMine ? "1" : "0", "learnProsee", learned, "Percentage", learned, "percentage", learned, "company_id", num(c, "company_id"));
    }

    List<JsonObject> courses(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.courses.values()) if (keep.test(c)) out.add(c);
        return out;
    }

    JsonArray cards(List<JsonObject> list, Store.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list) a.add(card(c, u));
        return a;
    }

    Comparator<JsonObject> newest() {
        return (a, b) -> num(b, "shelves_time") - num(a, "shelves_time");
    }

    Comparator<JsonObject> popular() {
        return (a, b) -> (num(b, "total") + buyers(num(b, "id"))) - (num(a, "total") + buyers(num(a, "id")));
    }

    /** Recent interest: viewing records of the last days, then overall popularity. */
    Comparator<JsonObject> popularSince(long since) {
        Map<Integer, Integer> views = new HashMap<>();
        for (Store.Record r : store.records) if (r.update_time >= since) views.merge(r.course_id, 1, Integer::sum);
        return Comparator.<JsonObject>comparingInt(c -> -views.getOrDefault(num(c, "id"), 0)).thenComparing(popular());
    }

    MockResponse banners(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            int type = r.qi("type", 2);
            if (num(b, "type") != type || (type == 2 && num(b, "cid") != r.qi("cid", 1))) continue;
            out.add(o("id", num(b, "id"), "company_id", num(b, "cid"), "picture", str(b, "picture"), "picture_all", img(str(b, "picture")),
                    "picture_desc", str(b, "picture_desc"), "picture_link", str(b, "link").isEmpty() ? "" : base + str(b, "link"), "picture_sort", num(b, "id"),
                    "appurl", num(b, "course_id") > 0 ? "xuewen://course?open=model&id=" + num(b, "course_id") : "", "create_time", 1704067200));
        }
        return ok(page(out, r));
    }

    /** A plain HTML page of the banner that links to it: its title and text. */
    MockResponse bannerPage(Req r) {
        for (JsonElement e : store.seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!("page/" + r.arg).equals(str(b, "link"))) continue;
            String title = str(b, "picture_desc");
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1>" + str(b, "page") + "</body></html>");
        }
        return json(404, o("status", "error", "message", "页面不存在"));
    }

    /** The seed articles (HotNewsData), newest first. */
    JsonArray articles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("articles")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(a -> -num(a, "create_time")));
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            out.add(o("id", num(a, "id"), "title", str(a, "title"), "wechatname", str(a, "wechatname"),
                    "cover", str(a, "cover").isEmpty() ? "" : img(str(a, "cover")), "content_html", str(a, "content_html"),
                    "create_time", num(a, "create_time"), "update_time", num(a, "create_time")));
        }
        return out;
    }

    MockResponse article(Req r) {
        for (JsonElement a : articles()) if (num(a.getAsJsonObject(), "id") == r.argInt()) return ok(a);
        return err("文章不存在");
    }

    JsonArray colleges() {
        JsonArray a = new JsonArray();
        for (JsonObject t : store.thematics.values()) {
            if (num(t, "pid") == 0) a.add(o("id", num(t, "id"), "label_name", str(t, "label_name"), "cover", img(str(t, "cover")), "cover_all", img(str(t, "cover"))));
        }
        return a;
    }

    /** course_index serves the home sections and plain lists at once; each caller reads its part. */
    MockResponse courseIndex(Req r) {
        List<JsonObject> all = courses(c -> num(c, "company_id") == 0);
        List<JsonObject> sorted = new ArrayList<>(all);
        String popularOrder = r.q("popular_order", null);
        if (popularOrder == null) sorted.sort(newest());
        else if ("1".equals(popularOrder)) sorted.sort(popularSince(now() - 7 * 86400));
        else if ("2".equals(popularOrder)) sorted.sort(popularSince(now() - 30 * 86400));
        else sorted.sort(popular());
        JsonObject data = page(cards(sorted, r.user), r);
        List<JsonObject> hot = new ArrayList<>(all), fresh = new ArrayList<>(all);
        hot.sort(popular());
        fresh.sort(newest());
        JsonObject free = null, hit = null;
        for (JsonObject c : fresh) if (isFree(c) && free == null) free = card(c, r.user);
        for (JsonObject c : hot) if (!isFree(c) && hit == null) hit = card(c, r.user);
        data.add("free_course", free);
        data.add("hit_course", hit);
        data.add("popular_courses", o("data", cards(hot.subList(0, Math.min(3, hot.size())), r.user)));
        data.add("new_course", o("data", cards(fresh.subList(0, Math.min(3, fresh.size())), r.user)));
        data.add("thematic_name", colleges());
        data.add("article", page(articles(), 1, 3));
        return ok(data);
    }

    MockResponse likeCourses(Req r) {
        List<JsonObject> list = courses(c -> num(c, "company_id") == 0 && !owns(r.user, num(c, "id")) && !store.enrolled(r.user.id).contains(num(c, "id")));
        list.sort(popular());
        return ok(page(cards(list, r.user), r));
    }

    MockResponse jobCollege(Req r) {
        JsonArray job = new JsonArray();
        job.add(o("picture", img(str(store.seed.getAsJsonObject("quiz"), "picture"))));
        return ok(o("college", colleges(), "job", job));
    }

    /** A label with the labels under it (track, group, then the labels courses carry). */
    JsonObject labelJson(JsonObject l) {
        int id = num(l, "lable_id");
        JsonArray children = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("labels")) if (num(e.getAsJsonObject(), "pid") == id) children.add(labelJson(e.getAsJsonObject()));
        return o("id", "" + id, "lable_id", id, "lable_name", str(l, "lable_name"), "label_name", str(l, "lable_name"),
                "label_picture_all", img("l" + id), "pid", "" + num(l, "pid"), "children", children);
    }

    /** The label and every label under it. */
    List<Integer> labelAndBelow(int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (JsonElement e : store.seed.getAsJsonArray("labels")) {
            if (num(e.getAsJsonObject(), "pid") == id) out.addAll(labelAndBelow(num(e.getAsJsonObject(), "lable_id")));
        }
        return out;
    }

    /** The label tree; with jobs_type the course labels of that career track (IndexActivity's tabs). */
    MockResponse labels(Req r) {
        JsonArray out = new JsonArray();
        String jobsType = r.q("jobs_type", null);
        for (JsonElement e : store.seed.getAsJsonArray("labels")) {
            JsonObject l = e.getAsJsonObject();
            if (jobsType != null ? jobsType.equals(str(l, "jobs_type")) : num(l, "pid") == 0) out.add(labelJson(l));
        }
        if (jobsType != null) return ok(o("course_label", out, "picture", img("jobs" + jobsType), "img", img("jobs" + jobsType)));
        return ok(out);
    }

    MockResponse labelCourses(Req r) {
        int label = r.qi("id", 0);
        String jobsType = r.q("jobs_type", null);
        List<Integer> ofType = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("labels")) {
            if (jobsType == null || jobsType.equals(str(e.getAsJsonObject(), "jobs_type"))) ofType.add(num(e.getAsJsonObject(), "lable_id"));
        }
        List<JsonObject> list = courses(c -> label > 0 ? ints(c, "labels").contains(label) : !java.util.Collections.disjoint(ints(c, "labels"), ofType));
        return ok(page(cards(list, r.user), r));
    }

    /** Courses by name (or a label's name), by label (id: the label or any under it) and free or paid. */
    MockResponse search(Req r) {
        String name = r.q("name", "");
        int free = r.qi("free", 0);
        List<Integer> labelled = r.q("id", null) == null ? null : labelAndBelow(r.qi("id", -1));
        // the labels named so, and the labels under them
        List<Integer> named = new ArrayList<>();
        for (JsonElement l : store.seed.getAsJsonArray("labels")) {
            if (str(l.getAsJsonObject(), "lable_name").equals(name)) named.addAll(labelAndBelow(num(l.getAsJsonObject(), "lable_id")));
        }
        List<JsonObject> list = courses(c -> {
            if (free == 1 && !isFree(c) || free == 2 && isFree(c)) return false;
            if (labelled != null && java.util.Collections.disjoint(ints(c, "labels"), labelled)) return false;
            if (name.isEmpty()) return true;
            if (str(c, "course_name").contains(name) || str(c, "name").contains(name)) return true;
            return !java.util.Collections.disjoint(ints(c, "labels"), named);
        });
        String order = r.q("order_type", "");
        if ("1".equals(order)) list.sort(newest());
        else if ("2".equals(order)) list.sort(popular());
        else if ("3".equals(order)) list.sort(Comparator.comparingInt(c -> num(c, "favorable_price")));
        else if ("4".equals(order)) list.sort(Comparator.comparingInt(c -> -num(c, "favorable_price")));
        return ok(page(cards(list, r.user), r));
    }

    MockResponse discovery(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.companies.values()) {
            out.add(o("id", num(c, "id"), "co_name", str(c, "co_name"), "college_name", str(c, "college_name"),
                    "co_introduction", str(c, "co_introduction"), "logo_url_all", img(str(c, "logo")), "picture_url_all", img(str(c, "picture"))));
        }
        JsonObject data = page(out, r);
        data.addProperty("banner_photo_url", img("find"));
        return ok(data);
    }

    boolean isPosition(int id) {
        JsonObject t = store.thematics.get(id);
        return t != null && t.has("courses");
    }

    boolean ownsThematic(Store.User u, int id) {
        if (store.owned(u.id).contains("t:" + id)) return true;
        for (int c : ints(store.thematics.get(id), "courses")) if (!owns(u, c) && !isFree(store.courses.get(c))) return false;
        return !ints(store.thematics.get(id), "courses").isEmpty();
    }

    /** A college with its positions (CollegeActivity's tabs), or a position with its certification level, as SubjectData. */
    JsonObject thematicJson(JsonObject t, Store.User u, int depth) {
        int id = num(t, "id");
        JsonObject j = o("id", id, "pid", num(t, "pid"), "label_name", str(t, "label_name"), "c_label_name", str(t, "label_name"),
                "introduction", str(t, "introduction"), "cover", str(t, "cover"), "cover_all", img(str(t, "cover")), "sort", id);
        if (t.has("courses")) {
            JsonArray cs = new JsonArray();
            for (int c : ints(t, "courses")) cs.add(card(store.courses.get(c), u));
            j.add("course_info", cs);
            j.addProperty("price", num(t, "favorable_price"));
            j.addProperty("favorable_price", num(t, "favorable_price"));
            j.addProperty("amount", money(num(t, "favorable_price")));
            j.addProperty("original_price", money(num(t, "price")));
            j.addProperty("buy", ownsThematic(u, id) ? "1" : "0");
            j.addProperty("authName", str(t, "label_name") + "上岗认证");
        } else {
            j.add("course_info", new JsonArray());
        }
        JsonArray children = new JsonArray();
        if (depth > 0 && t.has("courses")) {
            // a position lists its certification level, which is bought as the position
            JsonObject level = thematicJson(t, u, 0);
            level.addProperty("label_name", "上岗认证");
            children.add(level);
        } else if (depth > 0) {
            // the tabs of a college are its positions, whichever group they sit in
            for (JsonObject c : store.thematics.values()) if (isPosition(num(c, "id")) && under(c, id)) children.add(thematicJson(c, u, depth - 1));
        }
        j.add("thematic_info", children);
        return j;
    }

    boolean under(JsonObject t, int ancestor) {
        for (int pid = num(t, "pid"); pid != 0; pid = num(store.thematics.get(pid), "pid")) if (pid == ancestor) return true;
        return false;
    }

    MockResponse superGroup(Req r) {
        JsonObject s = store.seed.getAsJsonObject("supergroup");
        JsonArray cs = new JsonArray();
        for (int c : ints(s, "courses")) cs.add(card(store.courses.get(c), r.user));
        JsonObject data = page(cs, r);
        data.addProperty("buy", store.owned(r.user.id).contains("s:1") ? "1" : "0");
        data.addProperty("total_price", money(num(s, "favorable_price")));
        data.addProperty("original_price", money(num(s, "price")));
        return ok(data);
    }

    MockResponse jobTests(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.tests.values()) {
            if ("quiz".equals(str(t, "kind"))) out.add(o("id", num(t, "id"), "title", str(t, "title"), "description", str(t, "description"),
                    "picture", img(str(t, "picture")), "job_id", num(t, "job_id")));
        }
        JsonObject data = page(out, r);
        data.addProperty("html", str(store.seed.getAsJsonObject("quiz"), "html"));
        data.addProperty("title", str(store.seed.getAsJsonObject("quiz"), "title"));
        // the list's header reads the introduction as plain text
        data.addProperty("describe", str(store.seed.getAsJsonObject("quiz"), "html").replaceAll("<[^>]+>", ""));
        return ok(data);
    }

    /** The rules ShakeRedEnvelopeActivity states: 3 shakes for everyone and one more per order paid from the wallet, less the shakes made. */
    int chances(Store.User u) {
        int n = 3;
        for (Store.Order o : store.orders) if (o.user_id == u.id && o.status == 1) n++;
        for (Store.Earning e : store.earnings) if ("bonuses".equals(e.kind) && e.user_id == u.id && e.from_user_id == u.id) n--;
        return Math.max(0, n);
    }

    /** A shake with a chance left wins 1 to 5 yuan, earned by the user and, as much again, by the inviter. */
    MockResponse shake(Req r) {
        if (chances(r.user) <= 0) return err("暂无抽奖机会");
        double price = (100 + random.nextInt(401)) / 100.0;
        bonus(r.user, r.user, price);
        Store.User inviter = store.user(r.user.inviter_id);
        if (inviter != null) bonus(inviter, r.user, price);
        return ok(o("state", "0", "price", money(price), "opportunity", chances(r.user), "url", inviteUrl(r.user)));
    }

    public void bonus(Store.User to, Store.User from, double price) {
        Store.Earning e = new Store.Earning();
        e.user_id = to.id;
        e.from_user_id = from.id;
        e.kind = "bonuses";
        e.price = price;
        e.create_time = now();
        store.earnings.add(e);
        to.earnings = Math.round((to.earnings + price) * 100) / 100.0;
    }

    MockResponse bonusesRank(Req r) {
        Map<Integer, Double> sum = new HashMap<>();
        for (Store.Earning e : store.earnings) if ("bonuses".equals(e.kind)) sum.merge(e.user_id, e.price, Double::sum);
        JsonArray out = new JsonArray();
        sum.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
            Store.User u = store.user(e.getKey());
            out.add(o("nick_name", u.nick_name, "price", money(e.getValue()), "sex", u.sex, "picture_all", pictureAll(u.picture)));
        });
        return ok(page(out, r));
    }

    // ------------------------------------------------------------------ enterprise college

    MockResponse companyInfo(Req r) {
        JsonObject c = store.companies.get(r.argInt());
        if (c == null) return err("企业不存在");
        int members = 0;
        for (Store.User u : store.users) if (u.company_id == num(c, "id")) members++;
        JsonObject data = c.deepCopy();
        data.remove("code");
        data.addProperty("co_picture_all", img(str(c, "logo")));
        data.addProperty("co_picture", str(c, "logo"));
        data.addProperty("co_u_count", members);
        data.addProperty("company_id", num(c, "id"));
        return ok(data);
    }

    int likesOf(int userId) {
        int n = 0;
        for (String l : store.likes) if (l.endsWith(":" + userId)) n++;
        return n;
    }

    /** Study-time (Countplaytime) or goal (target: finished plan courses) ranking of the user's company. */
    MockResponse ranking(Req r, boolean goals) {
        // company_id names another company's college (discover tab); empty means the user's own
        int cid = r.qi("company_id", r.user.company_id);
        List<Store.User> members = new ArrayList<>();
        for (Store.User u : store.users) if (u.company_id != 0 && u.company_id == cid) members.add(u);
        if (members.isEmpty() && cid == r.user.company_id) members.add(r.user);
        Set<Integer> planned = new java.util.TreeSet<>();
        for (JsonElement p : store.seed.getAsJsonArray("plans")) planned.addAll(ints(p.getAsJsonObject(), "courses"));
        Map<Integer, Integer> done = new HashMap<>();
        for (Store.User u : members) {
            int n = 0;
            for (int c : planned) if (progress(u, store.courses.get(c)) >= 100) n++;
            done.put(u.id, n);
        }
        members.sort(goals ? Comparator.comparingInt(u -> -done.get(u.id)) : Comparator.comparingLong(u -> -u.study_ms));
        int planCourses = planned.size();
        JsonArray all = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < members.size(); i++) {
            Store.User u = members.get(i);
            JsonObject row = o("id", u.id, "name", u.name.isEmpty() ? u.nick_name : u.name, "nick_name", u.nick_name, "sex", u.sex,
                    "picture_all", pictureAll(u.picture), "department_name", "", "total_time", u.study_ms / 60000, "ranking", i + 1,
                    "praise", "" + likesOf(u.id), "fabulous", likesOf(u.id), "fabulous_type", store.likes.contains(r.user.id + ":" + u.id) ? 1 : 0,
                    "count", done.get(u.id), "completion", planCourses == 0 ? 0 : done.get(u.id) * 100 / planCourses);
            all.add(row);
            if (u.id == r.user.id) mine = row;
        }
        JsonObject list = page(all, r);
        return ok(o("mine", mine, "user", mine, "all_user", list, "admin_user", list));
    }

    MockResponse like(Req r) {
        int to = toInt(r.b("user_id"));
        if (store.user(to) == null) return err("用户不存在");
        String key = r.user.id + ":" + to;
        if (!store.likes.remove(key)) store.likes.add(key);
        return ok(store.likes.contains(key) ? "点赞成功" : "已取消点赞");
    }

    MockResponse companyCourses(Req r) {
        int cid = r.qi("company_id", r.user.company_id);
        JsonArray out = new JsonArray();
        for (JsonObject c : courses(c -> cid != 0 && num(c, "company_id") == cid)) {
            JsonObject j = card(c, r.user);
            j.addProperty("course_type", num(c, "audio_type"));
            out.add(j);
        }
        return ok(page(out, r));
    }

    /** "Everybody is learning": the courses the company's members study, most studied first. */
    MockResponse companyLearning(Req r) {
        int cid = r.qi("company_id", r.user.company_id);
        Map<Integer, Integer> count = new HashMap<>();
        Set<String> seen = new java.util.HashSet<>();
        for (Store.Record rec : store.records) {
            Store.User u = store.user(rec.user_id);
            if (u != null && u.company_id == cid && cid != 0 && seen.add(rec.user_id + ":" + rec.course_id)) count.merge(rec.course_id, 1, Integer::sum);
        }
        List<JsonObject> list = courses(c -> count.containsKey(num(c, "id")) || num(c, "company_id") == cid && cid != 0);
        list.sort(Comparator.comparingInt(c -> -count.getOrDefault(num(c, "id"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject j = card(c, r.user);
            JsonArray labels = new JsonArray();
            for (JsonElement l : store.seed.getAsJsonArray("labels")) {
                if (ints(c, "labels").contains(num(l.getAsJsonObject(), "lable_id"))) labels.add(str(l.getAsJsonObject(), "lable_name"));
            }
            j.add("lable", labels);
            // the colleagues learning it ("有N位同事在学习")
            j.addProperty("total", count.getOrDefault(num(c, "id"), 0));
            out.add(j);
        }
        return ok(page(out, r));
    }

    // ------------------------------------------------------------------ courses and study

    JsonObject nodeJson(JsonObject c, int index, boolean audio, Store.User u) {
        JsonArray n = c.getAsJsonArray(audio ? "audios" : "nodes").get(index).getAsJsonArray();
        int id = num(c, "id") * 100 + (audio ? 50 : 0) + index + 1;
        Store.Record rec = store.record(u.id, id);
        // state 1: a trial node anyone may play; 0: only when free or bought
        int state = index == 0 ? 1 : 0;
        return o("id", id, "course_id", num(c, "id"), "node_id", id, "node_titile", n.get(0).getAsString(), "node_sort", index + 1,
                "total_time", n.get(1).getAsString(), "node_url", audio ? base + "media/" + id + ".mp3" : "vid-" + id, "state", state,
                "watch_time", rec == null ? 0 : rec.watch_time, "finished", rec == null ? 0 : rec.finished, "watched", rec == null ? 0 : 1,
                "play", "0", "type", audio ? 2 : 1, "audio_type", num(c, "audio_type"), "content", "", "node_content", "",
                "course_name", str(c, "course_name"), "picture_all", img(str(c, "cover")), "amount", money(num(c, "favorable_price")));
    }

    JsonArray nodes(JsonObject c, boolean audio, Store.User u) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < c.getAsJsonArray(audio ? "audios" : "nodes").size(); i++) a.add(nodeJson(c, i, audio, u));
        return a;
    }

    MockResponse courseDetail(Req r) {
        JsonObject c = store.courses.get(r.argInt());
        if (c == null) return err("课程不存在");
        String type = entitlement(r.user, c);
        JsonArray labels = new JsonArray();
        for (JsonElement l : store.seed.getAsJsonArray("labels")) {
            JsonObject lo = l.getAsJsonObject();
            if (ints(c, "labels").contains(num(lo, "lable_id"))) labels.add(o("id", "" + num(lo, "lable_id"), "lable_id", num(lo, "lable_id"),
                    "course_id", num(c, "id"), "lable_name", str(lo, "lable_name"), "label_name", str(lo, "lable_name")));
        }
        JsonObject course = card(c, r.user);
        return ok(o("course", course, "course_node", nodes(c, false, r.user), "node_audio", nodes(c, true, r.user),
                "audio_type", num(c, "audio_type"), "type", type, "course_label_rel", labels, "class_course", str(course, "class_course"),
                "share_title", str(c, "course_name"), "friend_circle_title", "我在学问学习《" + str(c, "course_name") + "》",
                "share_content", str(c, "short_introduction"), "nosignShare_url", base + "share/course/" + num(c, "id")));
    }

    /** Finds the course and node that a VideoId (node_url) names. */
    JsonObject[] nodeByVideo(String videoId) {
        for (JsonObject c : store.courses.values()) {
            for (int i = 0; i < c.getAsJsonArray("nodes").size(); i++) {
                if (("vid-" + (num(c, "id") * 100 + i + 1)).equals(videoId)) return new JsonObject[]{c, o("index", i)};
            }
        }
        return null;
    }

    MockResponse videoPlay(Req r) {
        JsonObject[] found = nodeByVideo(r.b("VideoId"));
        if (found == null) return json(404, o("status", "error", "message", "视频不存在"));
        JsonObject c = found[0];
        int index = num(found[1], "index");
        if (index != 0 && "0".equals(entitlement(r.user, c))) {
            return json(403, o("status", "error", "message", "您还没有购买该课程\n请购买之后再来学习"));
        }
        String auth = UUID.randomUUID().toString().replace("-", "");
        store.playAuths.put(auth, num(c, "id") * 100 + index + 1);
        JsonArray n = c.getAsJsonArray("nodes").get(index).getAsJsonArray();
        String[] t = n.get(1).getAsString().split(":");
        int seconds = Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
        // PlayAuth is a random hex string that only playAuths records; no video service issued it,
        // so a video player SDK given it has nothing to fetch. Duration goes out as a string such
        // as "125.0", worked from the node's "m:ss" length (2:05 gives 2 × 60 + 5 = 125).
        return json(200, o("status", "success", "message", "成功", "RequestId", UUID.randomUUID().toString(), "PlayAuth", auth,
                "VideoMeta", o("VideoId", r.b("VideoId"), "Title", n.get(0).getAsString(), "Duration", seconds + ".0",
                        "CoverURL", img(str(c, "cover")), "Status", "Normal")));
    }

    MockResponse enrol(Req r) {
        JsonObject c = store.courses.get(r.argInt());
        if (c == null) return err("课程不存在");
        if (!isFree(c)) return err("该课程需要购买");
        store.enrolled(r.user.id).add(num(c, "id"));
        return ok("已加入我的课程");
    }

    MockResponse saveRecord(Req r) {
        int courseId = toInt(r.b("course_id")), nodeId = toInt(r.b("course_node_id"));
        JsonObject c = store.courses.get(courseId);
        if (c == null || nodeId / 100 != courseId) return err("课程不存在");
        Store.Record rec = store.record(r.user.id, nodeId);
        if (rec == null) {
            rec = new Store.Record();
            rec.user_id = r.user.id;
            rec.course_id = courseId;
            rec.node_id = nodeId;
            store.records.add(rec);
        }
        rec.watch_time = (long) toDouble(r.b("watch_time"));
        rec.finished = Math.max(rec.finished, toInt(r.b("finished")));
        rec.update_time = now();
        store.records.remove(rec);
        store.records.add(rec);
        JsonArray out = new JsonArray();
        // A finished course of a position whose certification is not yet passed offers the test.
        if (progress(r.user, c) >= 100) {
            for (JsonObject t : store.thematics.values()) {
                if (ints(t, "courses").contains(courseId) && num(t, "test_id") > 0 && passType(r.user, t) == 1) {
                    out.add(o("id", num(t, "test_id"), "title", str(t, "label_name") + "上岗认证", "a_t_id", num(t, "id")));
                }
            }
        }
        return json(200, o("status", "success", "message", "成功", "data", out));
    }

    MockResponse viewedCourses(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (int i = store.records.size() - 1; i >= 0; i--) {
            Store.Record rec = store.records.get(i);
            if (rec.user_id == r.user.id && !ids.contains(rec.course_id)) ids.add(rec.course_id);
        }
        JsonArray out = new JsonArray();
        for (int id : ids) out.add(card(store.courses.get(id), r.user));
        return ok(page(out, r));
    }

    MockResponse studyTime(Req r) {
        long ms = (long) toDouble(r.b("study_time"));
        if (ms < 0 || ms > 24L * 3600 * 1000) return err("学习时长无效");
        r.user.study_ms += ms;
        r.user.study_days.merge(date(now(), "yyyy-MM-dd"), ms, Long::sum);
        return ok("成功");
    }

    /** The user's study record: today's minutes and tests, totals, and the minutes of the last seven days, today first. */
    MockResponse studyRecord(Req r) {
        if (r.argInt() != r.user.id) return err("无权查看该用户");
        String today = date(now(), "yyyy-MM-dd");
        int testsToday = 0;
        for (Store.TestRecord t : store.testRecords) if (t.user_id == r.user.id && today.equals(date(t.create_time, "yyyy-MM-dd"))) testsToday++;
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String day = date(now() - i * 86400L, "yyyy-MM-dd");
            days.add(o("data", day, "study_time", r.user.study_days.getOrDefault(day, 0L) / 60000));
        }
        Set<Integer> viewed = new java.util.HashSet<>();
        for (Store.Record rec : store.records) if (rec.user_id == r.user.id) viewed.add(rec.course_id);
        return ok(o("today_learning_time", r.user.study_days.getOrDefault(today, 0L) / 60000, "today_test_num", testsToday,
                "sum_note_num", list(store.notes, n -> n.user_id == r.user.id, this::noteJson).size(),
                "sum_test_num", list(store.testRecords, t -> t.user_id == r.user.id, this::testRecordJson).size(),
                "sum_view_num", viewed.size(), "sum_learning_time", String.format("%.1f", r.user.study_ms / 3600000.0), "learning", days));
    }

    MockResponse audios(Req r) {
        JsonObject c = store.courses.get(r.argInt());
        if (c == null) return err("课程不存在");
        return ok(page(nodes(c, true, r.user), r));
    }

    /** Audio courses (those with audio lessons), searched by course or teacher name; course_type "1" when all may be played. */
    MockResponse audioCourses(Req r) {
        String name = r.q("name", "");
        JsonArray out = new JsonArray();
        for (JsonObject c : courses(c -> c.getAsJsonArray("audios").size() > 0
                && (str(c, "course_name").contains(name) || str(c, "name").contains(name)))) {
            JsonObject j = card(c, r.user);
            j.addProperty("course_type", entitlement(r.user, c));
            j.add("course_audio", nodes(c, true, r.user));
            out.add(j);
        }
        return ok(page(out, r));
    }

    /** Course-label view counts (CountCourseDataUtils.postDatas): [{course_label, count, course_info: [{course_id, count}]}]. */
    MockResponse labelViews(Req r) {
        if (!r.body.isJsonArray()) return err("数据格式错误");
        for (JsonElement e : r.body.getAsJsonArray()) {
            int label = num(e.getAsJsonObject(), "course_label");
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("course_info")) {
                store.labelViews.merge(label + ":" + num(i.getAsJsonObject(), "course_id"), num(i.getAsJsonObject(), "count"), Integer::sum);
            }
        }
        return ok("成功");
    }

    MockResponse comments(Req r) {
        int course = r.argInt();
        return ok(page(reversed(list(store.comments, x -> x.course_id == course, x -> {
            Store.User u = store.user(x.user_id);
            return o("id", "" + x.id, "comment", x.comment, "create_time", x.create_time, "picture", u.picture,
                    "picture_all", pictureAll(u.picture), "nick_name", u.nick_name);
        })), r));
    }

    MockResponse addComment(Req r) {
        if (!store.courses.containsKey(toInt(r.b("course_id")))) return err("课程不存在");
        if (r.b("comment").isEmpty()) return err("请输入评论内容");
        Store.Comment x = new Store.Comment();
        x.id = store.newId();
        x.course_id = toInt(r.b("course_id"));
        x.user_id = r.user.id;
        x.comment = r.b("comment");
        x.create_time = now();
        store.comments.add(x);
        return ok("评论成功");
    }

    MockResponse addNote(Req r) {
        JsonObject c = store.courses.get(toInt(r.b("course_id")));
        if (c == null) return err("课程不存在");
        if (r.b("notes_content").isEmpty()) return err("请输入笔记内容");
        Store.Note n = new Store.Note();
        n.id = store.newId();
        n.course_id = num(c, "id");
        n.course_name = str(c, "course_name");
        n.user_id = r.user.id;
        n.company_id = r.user.company_id;
        n.notes_content = r.b("notes_content");
        n.status = r.b("status").isEmpty() ? "0" : r.b("status");
        n.create_time = now();
        store.notes.add(0, n);
        return ok("笔记保存成功");
    }

    JsonElement noteJson(Store.Note n) {
        Store.User u = store.user(n.user_id);
        return o("id", n.id, "course_id", n.course_id, "course_name", n.course_name, "notes_content", n.notes_content,
                "status", toInt(n.status), "user_id", n.user_id, "company_id", n.company_id, "nick_name", u.nick_name,
                "picture", u.picture, "picture_all", pictureAll(u.picture), "create_time", n.create_time);
    }

    /** Notes of a course: status "0" all the user may see (public, own, own company's), "1" company notes, "2" own. */
    MockResponse courseNotes(Req r) {
        int course = r.argInt();
        String filter = r.q("status", "0");
        Store.User me = r.user;
        return ok(page(list(store.notes, n -> n.course_id == course && ("2".equals(filter) ? n.user_id == me.id
                : "1".equals(filter) ? "1".equals(n.status) && me.company_id != 0 && n.company_id == me.company_id
                : n.user_id == me.id || "0".equals(n.status) || "1".equals(n.status) && me.company_id != 0 && n.company_id == me.company_id),
                this::noteJson), r));
    }

    MockResponse deleteNote(Req r) {
        for (Store.Note n : store.notes) {
            if (n.id == r.argInt()) {
                if (n.user_id != r.user.id) return err("只能删除自己的笔记");
                store.notes.remove(n);
                return ok("删除成功");
            }
        }
        return err("笔记不存在");
    }

    MockResponse myCourses(Req r) {
        String company = r.q("company_id", null);
        List<JsonObject> list = company != null
                ? courses(c -> num(c, "company_id") == toInt(company) && toInt(company) == r.user.company_id && r.user.company_id != 0)
                : courses(c -> owns(r.user, num(c, "id")) || store.enrolled(r.user.id).contains(num(c, "id")));
        return ok(page(cards(list, r.user), r));
    }

    /** The seed plans, each followed from the user's sign-up for its days. */
    MockResponse plans(Req r) {
        JsonArray out = new JsonArray();
        int completed = 0, overdue = 0, running = 0;
        for (JsonElement e : store.seed.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (r.q("plan_id", null) != null && num(p, "id") != r.qi("plan_id", 0)) continue;
            JsonArray info = new JsonArray();
            int done = 0, started = 0;
            for (int id : ints(p, "courses")) {
                JsonObject c = store.courses.get(id);
                int rate = progress(r.user, c);
                if (rate >= 100) done++;
                if (rate > 0) started++;
                info.add(o("id", id, "course_name", str(c, "course_name"), "count", c.getAsJsonArray("nodes").size() + c.getAsJsonArray("audios").size(),
                        "v", rate >= 100 ? 1 : 0, "rate", rate, "cover_photo_all", img(str(c, "cover")), "tch_org", str(c, "tch_org")));
            }
            int total = ints(p, "courses").size();
            long start = r.user.create_time, end = start + num(p, "days") * 86400L;
            int status = done == total ? 2 : now() > end ? 3 : started > 0 ? 1 : 0;
            if (status == 2) completed++;
            else if (status == 3) overdue++;
            else running++;
            // schedule: the list's tab, 1 running, 2 completed, 3 overdue; the counts stay over all plans
            String tab = status == 2 || status == 3 ? "" + status : "1";
            if (!r.q("schedule", tab).equals(tab)) continue;
            out.add(o("id", "" + num(p, "id"), "plan_id", num(p, "id"), "user_id", r.user.id, "company_id", r.user.company_id,
                    "name", str(p, "name"), "title", str(p, "name"), "label_name", str(p, "label_name"), "post", str(p, "post"),
                    "course_count", total, "schedule", done * 100 / total, "schedule_info", info, "time_s", start, "time_e", end,
                    "create_time", start, "finish_time", date(end, "yyyy-MM-dd"), "status", status, "completed", done,
                    "complete_course", done + "/" + total, "planning_cycle", num(p, "days") + "天", "all_insert_time", num(p, "days"),
                    "overdue", status == 3 ? 1 : 0, "execution", status == 1 ? 1 : 0));
        }
        JsonObject data = page(out, r);
        data.addProperty("execution", running);
        data.addProperty("completed", completed);
        data.addProperty("overdue", overdue);
        data.addProperty("people", store.users.size());
        data.addProperty("describe", "按计划完成课程学习");
        return ok(data);
    }

    /** The study log: one entry per course and day, newest first. */
    MockResponse history(Req r) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (int i = store.records.size() - 1; i >= 0; i--) {
            Store.Record rec = store.records.get(i);
            String key = rec.course_id + date(rec.update_time, "yyyy-MM-dd");
            if (rec.user_id != r.user.id || seen.contains(key)) continue;
            seen.add(key);
            JsonObject c = store.courses.get(rec.course_id);
            out.add(o("id", rec.node_id, "course_id", rec.course_id, "course_type", num(c, "audio_type"), "course_name", str(c, "course_name"),
                    "dateTime", date(rec.update_time, "yyyy-MM-dd"), "learning_time", rec.update_time));
        }
        return ok(page(out, r));
    }

    // ------------------------------------------------------------------ exams and certificates

    JsonArray questions(JsonObject t) {
        JsonArray out = new JsonArray();
        JsonArray qs = t.getAsJsonArray("questions");
        for (int i = 0; i < qs.size(); i++) {
            JsonArray q = qs.get(i).getAsJsonArray();
            int qid = num(t, "id") * 100 + i + 1;
            JsonArray options = new JsonArray();
            JsonArray os = q.get(2).getAsJsonArray();
            for (int j = 0; j < os.size(); j++) {
                JsonArray op = os.get(j).getAsJsonArray();
                options.add(o("id", qid * 10 + j + 1, "test_node_id", qid, "option_content", op.get(0).getAsString(),
                        "correct", op.get(1).getAsInt(), "score", op.get(2).getAsInt(), "number", String.valueOf((char) ('A' + j))));
            }
            // type as the app reads it: 0 single choice (seed 1), 1 multiple choice (seed 2); the answer key stays in the options
            out.add(o("id", qid, "test_id", num(t, "id"), "type", q.get(1).getAsInt() - 1, "node_title", q.get(0).getAsString(),
                    "title", str(t, "title"), "num", i + 1, "option", options, "create_time", 1704067200));
        }
        return out;
    }

    MockResponse testNodes(Req r) {
        JsonObject t = store.tests.get(r.argInt());
        if (t == null) return err("考试不存在");
        if ("course".equals(str(t, "kind")) && "0".equals(entitlement(r.user, store.courses.get(num(t, "course_id"))))) return err("请先购买课程");
        JsonArray qs = questions(t);
        JsonObject data = page(qs, 1, Math.max(1, qs.size()));
        data.addProperty("title", str(t, "title"));
        return ok(data);
    }

    /** Scores an answer sheet by the test's own key: percent of exactly answered questions, or for a quiz the option scores. */
    MockResponse saveTest(Req r) {
        JsonObject t = store.tests.get(toInt(r.b("test_id")));
        // the older result screen (ExaminationReslutActivity) names only the course: its test then
        JsonObject course = store.courses.get(toInt(r.b("course_id")));
        if (t == null && r.b("test_id").isEmpty() && course != null) t = store.tests.get(num(course, "testid"));
        if (t == null) return err("考试不存在");
        JsonElement content;
        try {
            content = JsonParser.parseString(r.b("content"));
        } catch (Exception e) {
            return err("答卷格式错误");
        }
        Map<Integer, Boolean> selected = new HashMap<>();
        if (content.isJsonObject() && content.getAsJsonObject().has("data")) {
            for (JsonElement q : content.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject qo = q.getAsJsonObject();
                if (qo.has("option")) for (JsonElement op : qo.getAsJsonArray("option")) {
                    selected.put(num(op.getAsJsonObject(), "id"), "1".equals(str(op.getAsJsonObject(), "select")));
                }
            }
        }
        int correct = 0, score = 0;
        JsonArray key = questions(t);
        for (JsonElement q : key) {
            boolean right = true;
            int qScore = 0;
            for (JsonElement op : q.getAsJsonObject().getAsJsonArray("option")) {
                JsonObject oo = op.getAsJsonObject();
                boolean chosen = selected.getOrDefault(num(oo, "id"), false);
                if (chosen != (num(oo, "correct") == 1) && !"quiz".equals(str(t, "kind"))) right = false;
                if (chosen) qScore = num(oo, "correct") == 1 && qScore >= 0 ? qScore + num(oo, "score") : -1;
            }
            if (right) correct++;
            score += Math.max(0, qScore);
        }
        Store.TestRecord rec = new Store.TestRecord();
        rec.id = store.newId();
        rec.user_id = r.user.id;
        rec.test_id = num(t, "id");
        rec.course_id = t.has("course_id") ? num(t, "course_id") : toInt(r.b("course_id"));
        rec.a_t_id = num(t, "a_t_id");
        rec.count = key.size();
        rec.correct = correct;
        rec.wrong = key.size() - correct;
        rec.fraction = "quiz".equals(str(t, "kind")) ? score : Math.round(correct * 100f / key.size());
        rec.content = content;
        rec.create_time = now();
        store.testRecords.add(0, rec);
        return ok(testRecordJson(rec));
    }

    JsonElement testRecordJson(Store.TestRecord rec) {
        JsonObject t = store.tests.get(rec.test_id);
        JsonObject c = store.courses.get(rec.course_id);
        return o("id", rec.id, "test_id", rec.test_id, "course_id", rec.course_id, "user_id", rec.user_id, "company_id", 0,
                "correct", rec.correct, "wrong", rec.wrong, "fraction", rec.fraction, "count", rec.count, "content", rec.content,
                "create_time", rec.create_time, "course_name", c == null ? str(t, "title") : str(c, "course_name"),
                "teacher_name", c == null ? "学问" : str(c, "name"), "comment", rec.fraction >= 60 ? "恭喜通过考试" : "继续努力");
    }

    MockResponse recommend(Req r) {
        JsonObject t = store.tests.get(r.qi("test_id", 0));
        List<Integer> ids = new ArrayList<>();
        if (t != null && t.has("job_id")) ids.addAll(ints(store.thematics.get(num(t, "job_id")), "courses"));
        if (t != null && t.has("a_t_id")) ids.addAll(ints(store.thematics.get(num(t, "a_t_id")), "courses"));
        if (t != null && t.has("course_id")) {
            for (JsonObject th : store.thematics.values()) if (ints(th, "courses").contains(num(t, "course_id"))) ids.addAll(ints(th, "courses"));
            ids.remove(Integer.valueOf(num(t, "course_id")));
        }
        List<JsonObject> list = courses(c -> ids.contains(num(c, "id")) && !owns(r.user, num(c, "id")));
        return ok(page(cards(list, r.user), r));
    }

    MockResponse testMark(Req r) {
        int course = r.argInt();
        JsonArray data = new JsonArray();
        int top = 0, pass = 0, sum = 0, n = 0;
        for (Store.TestRecord t : store.testRecords) {
            if (t.user_id != r.user.id || t.course_id != course) continue;
            data.add(o("create_time", date(t.create_time, "yyyy-MM-dd"), "fraction", t.fraction, "range_name", t.fraction >= 60 ? "及格" : "不及格"));
            top = Math.max(top, t.fraction);
            pass += t.fraction >= 60 ? 1 : 0;
            sum += t.correct * 100 / Math.max(1, t.count);
            n++;
        }
        return ok(o("topFraction", top, "passNum", pass, "accuracy", n == 0 ? 0 : sum / n, "data", data));
    }

    /** 0 courses not finished, 1 exam not passed, 2 certified. */
    int passType(Store.User u, JsonObject position) {
        for (Store.TestRecord t : store.testRecords) if (t.user_id == u.id && t.a_t_id == num(position, "id") && t.fraction >= 60) return 2;
        for (int c : ints(position, "courses")) if (progress(u, store.courses.get(c)) < 100) return 0;
        return 1;
    }

    long certifiedAt(Store.User u, int positionId) {
        for (Store.TestRecord t : store.testRecords) if (t.user_id == u.id && t.a_t_id == positionId && t.fraction >= 60) return t.create_time;
        return 0;
    }

    JsonObject college(JsonObject position) {
        JsonObject t = position;
        while (num(t, "pid") != 0) t = store.thematics.get(num(t, "pid"));
        return t;
    }

    JsonObject chapterJson(JsonObject p, Store.User u) {
        JsonObject college = college(p);
        long at = certifiedAt(u, num(p, "id"));
        return o("id", num(p, "id"), "achievement_name", str(college, "label_name"), "job", str(p, "label_name"), "jobs", str(p, "label_name"),
                "pass_type", passType(u, p), "test_id", num(p, "test_id"), "create_time", at, "show_picture_all", img("cert" + num(p, "id")),
                "certificate_number", at == 0 ? "" : String.format("XW%d%06d", num(p, "id"), u.id), "nosignShare_url", base + "share/cert/" + num(p, "id"));
    }

    /** One group per college (its name picks the college's banner in the app), each with its areas as medals. */
    MockResponse certificates(Req r) {
        JsonArray groups = new JsonArray();
        for (JsonObject college : store.thematics.values()) {
            if (num(college, "pid") != 0) continue;
            JsonArray medals = new JsonArray();
            for (JsonObject area : store.thematics.values()) {
                if (num(area, "pid") != num(college, "id")) continue;
                boolean light = false;
                for (JsonObject p : store.thematics.values()) if (isPosition(num(p, "id")) && num(p, "pid") == num(area, "id") && passType(r.user, p) == 2) light = true;
                medals.add(o("id", num(area, "id"), "achievement_name", str(area, "label_name"), "light", light, "red_point", false,
                        "medal_picture_all", img("medal" + num(area, "id")), "medal_back_picture_all", img("medalb" + num(area, "id"))));
            }
            groups.add(o("id", num(college, "id"), "achievement_name", str(college, "label_name"), "children", medals));
        }
        return ok(o("data", groups, "total", groups.size(), "last_page", 1));
    }

    MockResponse certificateInfo(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.thematics.values()) {
            // the positions of an area (a medal of the list) or of a whole college
            if (!isPosition(num(p, "id")) || num(p, "pid") != r.argInt() && num(college(p), "id") != r.argInt() || num(p, "test_id") == 0) continue;
            JsonObject j = chapterJson(p, r.user);
            j.addProperty("create_time", j.get("create_time").getAsLong() == 0 ? "" : date(j.get("create_time").getAsLong(), "yyyy-MM-dd"));
            out.add(j);
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ invitations and earnings

    String inviteUrl(Store.User u) {
        return base + "invite?code=" + u.invite_code;
    }

    MockResponse invitation(Req r) {
        return ok(o("url", inviteUrl(r.user), "Code", r.user.invite_code, "Message", "邀请好友注册学问，一起学习成长",
                "RequestId", UUID.randomUUID().toString(), "BizId", ""));
    }

    /** Success carries the user as joined: InvitationPresenter reads a non-null data as success. */
    MockResponse invitationAccess(Req r) {
        String code = r.b("code");
        if (code.isEmpty()) return err("请输入邀请码");
        for (JsonObject c : store.companies.values()) {
            if (str(c, "code").equalsIgnoreCase(code)) {
                if (r.user.company_id == num(c, "id")) return err("您已加入该企业");
                r.user.company_id = num(c, "id");
                return json(200, o("status", "success", "message", "已加入" + str(c, "co_name"), "data", userJson(r.user, null)));
            }
        }
        for (Store.User u : store.users) {
            if (code.equalsIgnoreCase(u.invite_code)) {
                if (u.id == r.user.id) return err("不能填写自己的邀请码");
                if (r.user.inviter_id != 0) return err("您已填写过邀请码");
                r.user.inviter_id = u.id;
                // The invitation rules (AppConstants.invitatetext): the inviter gets a 30 yuan scholarship for 90 days.
                Store.Coupon c = new Store.Coupon();
                c.id = store.newId();
                c.user_id = u.id;
                c.coupon_name = "邀请奖学金";
                c.coupon_amount = 30;
                c.create_time = now();
                c.coupon_validity_time = now() + 90L * 24 * 3600;
                store.coupons.add(c);
                return json(200, o("status", "success", "message", "邀请码提交成功", "data", userJson(r.user, null)));
            }
        }
        return err("邀请码不存在");
    }

    /** Whether a time (s) falls in the month asked (years: "yyyy-MM", or a year); none asked means any. */
    static boolean inMonth(long seconds, String years) {
        return years.isEmpty() || date(seconds, "yyyy-MM").startsWith(years);
    }

    /** The scholarships the user won by invitations, in yuan. */
    int inviteCoupons(int userId) {
        double coupons = 0;
        for (Store.Coupon c : store.coupons) if (c.user_id == userId && c.coupon_name.contains("邀请")) coupons += c.coupon_amount;
        return (int) coupons;
    }

    MockResponse invitees(Req r) {
        int of = r.arg != null ? r.argInt() : r.qi("user_id", r.user.id);
        if (of != r.user.id) return err("无权查看");
        String year = r.q("years", "");
        JsonArray out = new JsonArray();
        for (int i = store.users.size() - 1; i >= 0; i--) {
            Store.User u = store.users.get(i);
            if (u.inviter_id != of || !inMonth(u.create_time, year)) continue;
            out.add(o("id", u.id, "invite_user_id", of, "invite_user_phone", r.user.phone, "invited_user_id", u.id,
                    "invited_user_phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7), "create_time", u.create_time));
        }
        return ok(o("people", out.size(), "coupon", inviteCoupons(of), "res", page(out, r)));
    }

    /**
     * The company records: friends in a company who registered in the month asked, with what they
     * spent in it; people and coupon are the totals of all invitations, as the records' headers show them.
     */
    MockResponse inviteeStatistics(Req r) {
        if (r.argInt() != r.user.id) return err("无权查看");
        String month = r.q("years", "");
        JsonArray out = new JsonArray();
        int people = 0;
        for (Store.User u : store.users) {
            if (u.inviter_id != r.user.id) continue;
            people++;
            if (u.company_id == 0 || !inMonth(u.create_time, month)) continue;
            double spent = 0;
            for (Store.Transaction t : store.transactions) if (t.user_id == u.id && t.type == 1 && inMonth(t.create_time, month)) spent += t.price;
            JsonObject c = company(u);
            out.add(o("id", u.id, "i_id", u.id, "pid", r.user.id, "nick_name", u.nick_name, "name", u.name, "phone", u.phone,
                    "co_name", c == null ? "" : str(c, "co_name"), "company_id", u.company_id, "role_id", 1, "price", money(spent),
                    "amount", money(spent), "register", 1, "activation", spent > 0 ? 1 : 0, "user_type", c == null ? "个人" : "企业",
                    "referee_phone", r.user.phone, "create_time", u.create_time));
        }
        JsonObject data = page(out, r);
        data.addProperty("people", people);
        data.addProperty("coupon", inviteCoupons(r.user.id));
        return ok(data);
    }

    MockResponse earnings(Req r) {
        String year = r.q("years", "");
        JsonArray bonuses = new JsonArray(), commission = new JsonArray();
        for (Store.Earning e : store.earnings) {
            if (e.user_id != r.user.id || !year.isEmpty() && !date(e.create_time, "yyyy-MM").startsWith(year)) continue;
            Store.User from = store.user(e.from_user_id);
            JsonObject row = o("create_time", e.create_time, "picture_all", pictureAll(from == null ? "" : from.picture),
                    "sex", from == null ? 2 : from.sex, "phone", from == null ? "" : from.phone, "bonuses_price", money(e.price),
                    "price", money(e.price), "commission_price", money(e.price), "order_price", money(e.order_price));
            ("bonuses".equals(e.kind) ? bonuses : commission).add(row);
        }
        return ok(o("price", money(r.user.earnings), "bonusesrecord", page(bonuses, r), "commission_record", page(commission, r)));
    }

    MockResponse withdrawals(Req r) {
        return ok(page(reversed(list(store.withdrawals, w -> w.user_id == r.user.id, w -> o("create_time", date(w.create_time, "yyyy-MM-dd HH:mm:ss"),
                "price", money(w.price), "review_status", w.review_status, "payee_account", w.payee_account))), r));
    }

    MockResponse bindAccount(Req r) {
        if (r.b("payee_account").isEmpty() || r.b("real_name").isEmpty()) return err("请填写支付宝账号和真实姓名");
        r.user.payee_account = r.b("payee_account");
        r.user.real_name = r.b("real_name");
        return ok("绑定成功");
    }

    MockResponse withdraw(Req r) {
        double price = toDouble(r.b("price"));
        if (r.user.payee_account.isEmpty()) return err("请先绑定提现账户");
        if (price < 10) return err("提现金额不能低于10元");
        if (price > r.user.earnings + 1e-9) return err("提现金额超出可提现收益");
        r.user.earnings = Math.round((r.user.earnings - price) * 100) / 100.0;
        Store.Withdrawal w = new Store.Withdrawal();
        w.user_id = r.user.id;
        w.price = price;
        w.payee_account = r.user.payee_account;
        w.create_time = now();
        store.withdrawals.add(w);
        return json(200, o("status", "success", "message", "提现申请已提交", "data", o("price", money(price), "payee_account", w.payee_account)));
    }

    // ------------------------------------------------------------------ wallet and orders

    /** A top-up request is recorded and answered with the fields the app hands to the pay SDK; it stays unpaid. */
    MockResponse topUp(Req r) {
        String pay = r.b("pay");
        int fen = toInt(r.b("total_fee"));
        if (!"wechat".equals(pay) && !"alipay".equals(pay)) return err("不支持的支付方式");
        if (fen <= 0 || fen > 5000000) return err("充值金额无效");
        Store.TopUp t = new Store.TopUp();
        t.user_id = r.user.id;
        t.pay = pay;
        t.total_fee = "" + fen;
        t.body = r.b("body");
        t.out_trade_no = r.b("out_trade_no").isEmpty() ? "T" + System.currentTimeMillis() + r.user.id : r.b("out_trade_no");
        t.create_time = now();
        store.topUps.add(t);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // This is a plain, unsigned query of three fields. An order string that the Alipay SDK can
        // pay also carries app_id, method, biz_content and a sign, so this one starts no payment.
        if ("alipay".equals(pay)) return ok(o("pay", "out_trade_no=" + t.out_trade_no + "&total_amount=" + money(fen / 100.0) + "&subject=" + t.body));
        // appid, partnerid and sign are empty, and the prepayid is made up from the trade number.
        // WeChat Pay needs a prepay id from its own order API and a sign over these fields, so
        // nothing here can be paid through it, which matches the top-up staying unpaid.
        return ok(o("pay", "wechat", "appid", "", "partnerid", "", "prepayid", "prepay_" + t.out_trade_no, "noncestr", nonce,
                "timestamp", "" + now(), "package", "Sign=WXPay", "sign", ""));
    }

    MockResponse transactions(Req r) {
        int type = r.qi("type", 0);
        return ok(page(reversed(list(store.transactions, t -> t.user_id == r.user.id && t.type == type, t -> o("body", t.body,
                "price", t.price, "create_time", t.create_time, "type", t.type, "order_id", t.order_id, "pay_type", t.pay_type))), r));
    }

    /** What an order buys: {name, cover, price (to pay), original price}. */
    Object[] goods(Store.Order o) {
        if ("course".equals(o.kind)) {
            JsonObject c = store.courses.get(o.value_id);
            return new Object[]{str(c, "course_name"), str(c, "cover"), num(c, "favorable_price"), num(c, "price")};
        }
        JsonObject t = "super".equals(o.kind) ? store.seed.getAsJsonObject("supergroup") : store.thematics.get(o.value_id);
        return new Object[]{"super".equals(o.kind) ? str(t, "name") : str(t, "label_name"), "super".equals(o.kind) ? "super" : str(t, "cover"),
                num(t, "favorable_price"), num(t, "price")};
    }

    String ownedKey(Store.Order o) {
        return ("course".equals(o.kind) ? "c:" : "super".equals(o.kind) ? "s:" : "t:") + o.value_id;
    }

    JsonObject orderJson(Store.Order o, Store.User u) {
        Object[] g = goods(o);
        JsonArray usable = list(store.coupons, c -> c.user_id == u.id && usable(c), this::couponJson);
        return o("gold", money(u.gold), "coupon", usable, "purchaserecord", o("order_id", o.order_id, "price", o.price,
                "status", o.status, "purchase_info", o("id", o.value_id, "course_name", "course".equals(o.kind) ? g[0] : null,
                        "label_name", g[0], "cover_photo_all", "course".equals(o.kind) ? img((String) g[1]) : null, "cover_all", img((String) g[1]),
                        "price", money(o.price), "amount", (int) g[3], "favorable_price", o.price)));
    }

    MockResponse newOrder(Req r) {
        String type = r.q("type", "0");
        String kind = "0".equals(type) ? "course" : "1".equals(r.q("jobs_type", "")) ? "super" : "thematic";
        int value = "super".equals(kind) ? 1 : r.qi("value_id", 0);
        if ("course".equals(kind) && !store.courses.containsKey(value) || "thematic".equals(kind) && !isPosition(value)) return err("课程不存在");
        if ("course".equals(kind) && isFree(store.courses.get(value))) return err("免费课程无需购买");
        Store.Order o = new Store.Order();
        o.kind = kind;
        o.value_id = value;
        if ("course".equals(kind) ? owns(r.user, value) : "thematic".equals(kind) ? ownsThematic(r.user, value)
                : store.owned(r.user.id).contains(ownedKey(o))) return err("你已购买该课程");
        for (Store.Order old : store.orders) {
            if (old.user_id == r.user.id && old.status == 0 && old.kind.equals(kind) && old.value_id == value) return ok(orderJson(old, r.user));
        }
        o.order_id = "XW" + System.currentTimeMillis() + store.newId();
        o.user_id = r.user.id;
        o.price = ((Number) goods(o)[2]).doubleValue();
        o.create_time = o.update_time = now();
        store.orders.add(o);
        return ok(orderJson(o, r.user));
    }

    Store.Order order(Store.User u, String id) {
        for (Store.Order o : store.orders) if (o.user_id == u.id && o.order_id.equals(id)) return o;
        return null;
    }

    /** Pays an order from the balance less the chosen coupons; returns the refusal, or null when paid. */
    String pay(Store.User u, Store.Order o, String couponIds) {
        if (o == null) return "订单不存在";
        if (o.status != 0) return o.status == 1 ? "订单已支付" : "订单已关闭";
        if (store.owned(u.id).contains(ownedKey(o)) || "course".equals(o.kind) && owns(u, o.value_id)) return "你已购买该课程";
        List<Store.Coupon> chosen = new ArrayList<>();
        double discount = 0;
        for (String id : couponIds.split(",")) {
            if (id.trim().isEmpty()) continue;
            Store.Coupon found = null;
            for (Store.Coupon c : store.coupons) if (c.id == toInt(id.trim()) && c.user_id == u.id && usable(c)) found = c;
            if (found == null) return "奖学金不可用";
            chosen.add(found);
            discount += found.coupon_amount;
        }
        double toPay = Math.max(0, o.price - discount);
        if (u.gold + 1e-9 < toPay) return "余额不足";
        u.gold = Math.round((u.gold - toPay) * 100) / 100.0;
        for (Store.Coupon c : chosen) c.coupon_status = 2;
        o.status = 1;
        o.order_price = toPay;
        o.coupon_ids = couponIds;
        o.update_time = now();
        store.owned(u.id).add(ownedKey(o));
        Store.Transaction t = new Store.Transaction();
        t.user_id = u.id;
        t.type = 1;
        t.body = "购买《" + goods(o)[0] + "》";
        t.order_id = o.order_id;
        t.pay_type = "余额";
        t.price = toPay;
        t.create_time = now();
        store.transactions.add(t);
        return null;
    }

    MockResponse payOrder(Req r) {
        String refused = pay(r.user, order(r.user, r.b("order_id")), r.b("coupon_id"));
        return refused == null ? ok("购买成功") : err(refused);
    }

    MockResponse payOrderNoCoupon(Req r) {
        String refused = pay(r.user, order(r.user, r.b("order_id")), "");
        return refused == null ? ok("购买成功") : err(refused);
    }

    /** The older one-step purchase of a course (api/v1/pay?course_id). */
    MockResponse buyCourseDirect(Req r) {
        Req create = new Req();
        create.user = r.user;
        create.q.put("value_id", r.q("course_id", ""));
        create.q.put("type", "0");
        MockResponse created = newOrder(create);
        JsonObject body = JsonParser.parseString(created.getBody().readUtf8()).getAsJsonObject();
        if (!"success".equals(str(body, "status"))) return err(str(body, "message"));
        String id = body.getAsJsonObject("data").getAsJsonObject("purchaserecord").get("order_id").getAsString();
        String refused = pay(r.user, order(r.user, id), "");
        return refused == null ? ok("购买成功") : err(refused);
    }

    MockResponse readOrder(Req r) {
        Store.Order o = order(r.user, r.arg);
        return o == null ? err("订单不存在") : ok(orderJson(o, r.user));
    }

    MockResponse orders(Req r) {
        int status = r.qi("type", 0);
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders) if (o.user_id == r.user.id && o.status == status) mine.add(o);
        mine.sort(Comparator.comparingLong(o -> -o.update_time));
        JsonArray out = new JsonArray();
        for (Store.Order o : mine) {
            Object[] g = goods(o);
            JsonObject college = "thematic".equals(o.kind) ? college(store.thematics.get(o.value_id)) : null;
            out.add(o("id", o.order_id.hashCode() & 0x7fffffff, "order_id", o.order_id, "user_id", o.user_id, "nick_name", r.user.nick_name,
                    "course_id", "course".equals(o.kind) ? "" + o.value_id : "", "thematic_id", "thematic".equals(o.kind) ? "" + o.value_id : "",
                    "college_id", college == null ? "" : "" + num(college, "id"),
                    "purchase_type", "course".equals(o.kind) ? "0" : "thematic".equals(o.kind) ? "1" : "3",
                    "price", money(o.price), "order_price", money(o.status == 1 ? o.order_price : o.price), "status", o.status,
                    "course_name", g[0], "cover_photo_all", img((String) g[1]), "create_time", o.create_time, "update_time", o.update_time));
        }
        return ok(page(out, r));
    }

    MockResponse cancelOrder(Req r) {
        Store.Order o = order(r.user, r.arg);
        if (o == null) return err("订单不存在");
        if (o.status != 0) return err("订单不能取消");
        o.status = 2;
        o.update_time = now();
        return ok("订单已取消");
    }

    JsonElement couponJson(Store.Coupon c) {
        return o("id", c.id, "user_id", c.user_id, "coupon_id", c.id, "coupon_name", c.coupon_name, "coupon_desc", c.coupon_desc,
                "coupon_price", c.coupon_amount, "coupon_amount", c.coupon_amount, "coupon_status", usable(c) ? 1 : c.coupon_status == 1 ? 3 : c.coupon_status,
                "create_time", c.create_time, "coupon_validity_time", c.coupon_validity_time);
    }

    /** Scholarships: type 1 unused (expired ones come last, status 3), type 2 used. */
    MockResponse coupons(Req r) {
        boolean used = "2".equals(r.q("type", "1"));
        JsonArray usable = list(store.coupons, c -> c.user_id == r.user.id && !used && usable(c), this::couponJson);
        JsonArray rest = list(store.coupons, c -> c.user_id == r.user.id && (used ? c.coupon_status == 2 : c.coupon_status != 2 && !usable(c)), this::couponJson);
        usable.addAll(rest);
        return ok(page(usable, r));
    }

    // ------------------------------------------------------------------ WebSocket presence

    /** Sends the signed-in-elsewhere frame to the channels of an account's earlier sign-in. */
    void kick(Store.User u) {
        for (Map.Entry<WebSocket, Store.User> e : sockets.entrySet()) {
            if (e.getValue() == u) {
                sockets.remove(e.getKey());
                e.getKey().send(o("type", "logout", "code", 43000, "message", "账号在别处登录").toString());
                e.getKey().close(1000, "signed in elsewhere");
            }
        }
    }

    /** One channel: the login frame names user and token; a token replaced by a later sign-in is signed out. */
    class Presence extends WebSocketListener {
        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject f;
            try {
                f = JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception e) {
                return;
            }
            if (!"login".equals(str(f, "type"))) return;
            synchronized (store) {
                Store.User u = store.tokens.get(str(f, "token"));
                if (u == null || !String.valueOf(u.id).equals(str(f, "user_id"))) {
                    ws.close(1008, "unknown token");
                } else if (!str(f, "token").equals(u.token)) {
                    ws.send(o("type", "logout", "code", 43000, "message", "账号在别处登录").toString());
                    ws.close(1000, "signed in elsewhere");
                } else {
                    sockets.put(ws, u);
                    ws.send(o("type", "login", "code", 0, "user_id", "" + u.id, "room_id", str(f, "room_id")).toString());
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            sockets.remove(ws);
        }
    }
}
