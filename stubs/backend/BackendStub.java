/*
 * Stand-in for the app's backend, which can't be had here: a small working server on 127.0.0.1
 * for the eleven calls of src/main/java/network/api/ApiService.java, built on OkHttp's
 * MockWebServer. It keeps its own state (accounts, points, the day's tasks and their completion,
 * gift cards, redeem history, notifications, more apps), starting from stubs/backend-data.json.
 * A refusal answers HTTP 400 with its reason as the reason phrase and as a status other than "ok".
 * Run alone: mvn -q test-compile exec:exec -Dstart.main=backend.BackendStub -Dstart.port=8080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStub extends Dispatcher {

    public static class Account {
        public String id, phone, password, referralCode, referredBy, deviceId, imeiNumber, createDate;
        public String status = "1";
        public int points;
        public LocalDate lastRedeem;
        public final Set<String> completedTasks = new HashSet<>();
        public final Set<String> rewardedApps = new HashSet<>();
        public final Set<String> clickedPackages = new HashSet<>();
        public final JsonArray history = new JsonArray();
    }

    /** Refused calls end here; the reason travels as the HTTP reason phrase. */
    public static class Refusal extends Exception {
        Refusal(String reason) {
            super(reason);
        }
    }

    public final JsonObject settings;
    public final JsonArray tasks, giftCards, notifications, moreApps;
    public final Map<String, Account> accounts = new HashMap<>();
    public final MockWebServer server = new MockWebServer();

    public BackendStub() throws IOException {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        settings = data.getAsJsonObject("settings");
        tasks = data.getAsJsonArray("tasks");
        giftCards = data.getAsJsonArray("giftCards");
        notifications = data.getAsJsonArray("notifications");
        moreApps = data.getAsJsonArray("moreApps");
        server.setDispatcher(this);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and answers the base URL for the app. */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub();
        System.out.println("Backend stand-in at " + stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        Map<String, String> form = parseForm(request.getBody().readUtf8());
        try {
            JsonObject answer = answer(path.substring(path.lastIndexOf("/api/") + 5), form);
            answer.addProperty("status", "ok");
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
        } catch (Refusal refusal) {
            JsonObject body = new JsonObject();
            body.addProperty("status", refusal.getMessage());
            return new MockResponse().setStatus("HTTP/1.1 400 " + refusal.getMessage())
                    .setHeader("Content-Type", "application/json").setBody(body.toString());
        }
    }

    public JsonObject answer(String call, Map<String, String> form) throws Refusal {
        JsonObject answer = new JsonObject();
        switch (call) {
            case "register": {
                if (accounts.containsKey(form.get("user_phone_number"))) {
                    throw new Refusal("Phone number already registered");
                }
                Account account = new Account();
                account.id = String.valueOf(accounts.size() + 1);
                account.phone = form.get("user_phone_number");
                account.password = form.get("user_password");
                account.referredBy = form.get("user_referral_code");
                account.referralCode = "AP" + (1000 + accounts.size() + 1);
                account.createDate = LocalDate.now().toString();
                accounts.put(account.phone, account);
                answer.add("user", user(account, form));
                return answer;
            }
            case "login": {
                Account account = accounts.get(form.get("user_phone_number"));
                if (account == null || !account.password.equals(form.get("user_password"))) {
                    throw new Refusal("Invalid number or password");
                }
                answer.add("user", user(account, form));
                return answer;
            }
            case "gift_card_list":
                answer.add("vouchers", giftCards);
                return answer;
            case "notification":
                answer.add("notifications", notifications);
                return answer;
        }
        Account account = account(form.get("user_id"));
        switch (call) {
            case "check_points_details": {
                for (Map.Entry<String, JsonElement> setting : settings.entrySet()) {
                    answer.add(setting.getKey(), setting.getValue());
                }
                answer.addProperty("totalPoints", String.valueOf(account.points));
                answer.addProperty("dayCount", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(account.createDate), LocalDate.now()) + 1));
                answer.addProperty("isRedeemToday", LocalDate.now().equals(account.lastRedeem) ? "1" : "0");
                JsonArray dayTasks = new JsonArray();
                for (JsonElement task : tasks) {
                    JsonObject dayTask = task.getAsJsonObject().deepCopy();
                    dayTask.addProperty("taskComplete", account.completedTasks.contains(today(string(task, "name"))) ? 1 : 0);
                    dayTasks.add(dayTask);
                }
                answer.add("tasks", dayTasks);
                return answer;
            }
            case "earn_points": {
                JsonObject task = find(tasks, "name", form.get("earn_type"), "Unknown task");
                if (!account.completedTasks.add(today(string(task, "name")))) {
                    throw new Refusal("Task already completed");
                }
                account.points += Integer.parseInt(string(task, "points"));
                answer.addProperty("points", String.valueOf(account.points));
                return answer;
            }
            case "redeem": {
                JsonObject card = find(giftCards, "productId", form.get("gift_card_id"), "Unknown gift card");
                int points = Integer.parseInt(string(card, "points"));
                if (LocalDate.now().equals(account.lastRedeem)) {
                    throw new Refusal("Already redeemed today");
                }
                if (account.points < points) {
                    throw new Refusal("Not enough points");
                }
                account.points -= points;
                account.lastRedeem = LocalDate.now();
                JsonObject entry = new JsonObject();
                entry.addProperty("number", form.get("user_detail"));
                entry.addProperty("points", String.valueOf(points));
                entry.addProperty("status", "Pending");
                entry.addProperty("reason", "");
                entry.addProperty("type", string(card, "type"));
                entry.addProperty("reward", string(card, "price"));
                entry.addProperty("logo", string(card, "image"));
                account.history.add(entry);
                answer.addProperty("totalPoints", String.valueOf(account.points));
                return answer;
            }
            case "redeem_history":
                answer.add("history", account.history);
                return answer;
            case "more_apps": {
                JsonArray apps = new JsonArray();
                for (JsonElement app : moreApps) {
                    JsonObject userApp = app.getAsJsonObject().deepCopy();
                    boolean rewarded = account.rewardedApps.contains(string(app, "packageName"));
                    userApp.addProperty("progress", rewarded ? string(app, "installPoints") : "0");
                    userApp.addProperty("completed", rewarded);
                    apps.add(userApp);
                }
                answer.add("apps", apps);
                return answer;
            }
            case "more_apps_click": {
                JsonObject app = find(moreApps, "packageName", form.get("package_name"), "Unknown app");
                if (!account.rewardedApps.add(string(app, "packageName"))) {
                    throw new Refusal("App already rewarded");
                }
                account.points += Integer.parseInt(string(app, "installPoints"));
                answer.addProperty("points", String.valueOf(account.points));
                return answer;
            }
            case "click_package":
                account.clickedPackages.add(form.get("package_name"));
                return answer;
            default:
                throw new Refusal("Unknown call");
        }
    }

    Account account(String id) throws Refusal {
        for (Account account : accounts.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        throw new Refusal("Unknown user");
    }

    JsonObject user(Account account, Map<String, String> form) {
        account.deviceId = form.get("user_device_id");
        account.imeiNumber = form.get("user_imei_number");
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("phone", account.phone);
        user.addProperty("referralCode", account.referralCode);
        user.addProperty("deviceId", account.deviceId);
        user.addProperty("imeiNumber", account.imeiNumber);
        user.addProperty("status", account.status);
        user.addProperty("createDate", account.createDate);
        return user;
    }

    static JsonObject find(JsonArray items, String key, String value, String refusal) throws Refusal {
        for (JsonElement item : items) {
            if (string(item, key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refusal(refusal);
    }

    static String string(JsonElement item, String key) {
        return item.getAsJsonObject().get(key).getAsString();
    }

    static String today(String task) {
        return LocalDate.now() + "/" + task;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        return form;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
