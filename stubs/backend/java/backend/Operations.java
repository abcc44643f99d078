/*
 * Stand-in for the app's backend logic: one handler per GraphQL operation that the app sends
 * (dispatched by operationName), the in-memory accounts they read and change, and a small
 * catalogue (programs, workouts, single-workout categories, mindfulness scenes, live streams,
 * products, price lists, achievements, articles, intro texts, quotes). Each handler returns a data
 * tree; GraphQl shapes it after the query the app sent.
 */
package backend;

import backend.GraphQl.Args;
import backend.GraphQl.Resolver;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;

final class Operations {

    // ---- state -------------------------------------------------------------------------------

    record Done(LocalDate date, int workoutId, Integer programId, String doneAt, List<Object> skipped) {}

    /** One paid service: granted by a payment call or by a test through BackendStub. */
    record Service(int id, String productId, boolean diet, boolean workouts, LocalDate accessTo, String operator) {}

    static final class Account {
        final int id;
        final String email;
        final String created = dateTime(ZonedDateTime.now(ZoneOffset.UTC));
        String password, name, sex, birthDate, avatar, dietMode, activityLevel, intensity;
        Map<String, Object> goalWeight, height;
        Integer dietId, programId;
        LocalDate programStart;
        int daysPerWeek = 3;
        Integer workoutDays;
        boolean pushEnabled;
        List<Object> pushAvailable = List.of();
        final List<Map<String, Object>> weights = new ArrayList<>();
        final List<Done> done = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> hydration = new HashMap<>();
        final Map<String, Map<String, Object>> cycles = new LinkedHashMap<>();
        final Map<String, String> fastingSettings = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> achieved = new HashMap<>();
        final Map<Integer, Map<String, Object>> playback = new HashMap<>();
        final List<Object> surveys = new ArrayList<>(), feedback = new ArrayList<>(), restrictions = new ArrayList<>();
        final Map<String, String> devices = new LinkedHashMap<>(), advertising = new LinkedHashMap<>();
        final List<Service> services = new ArrayList<>();
        final List<String> receipts = new ArrayList<>();

        Account(int id, String email) { this.id = id; this.email = email; }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    private int nextId = 1, nextPortion = 1, nextService = 1;
    private final String baseUrl;

    Operations(String baseUrl) { this.baseUrl = baseUrl; }

    Account createAccount(String email) {
        Account a = new Account(nextId++, email);
        accounts.put(email.toLowerCase(), a);
        return a;
    }

    String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return token;
    }

    Service grant(Account a, String productId, boolean diet, boolean workouts, int days, String operator) {
        Service s = new Service(nextService++, productId, diet, workouts, LocalDate.now().plusDays(days), operator);
        a.services.add(s);
        return s;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    /** The request of one operation: its variables and the account of the token sent, if any. */
    record Call(Map<String, Object> variables, Account account) {
        Account me() {
            if (account == null) throw new Unauthorized();
            return account;
        }
    }

    static final class Unauthorized extends RuntimeException {}

    private final Map<String, Function<Call, Map<String, Object>>> handlers = new LinkedHashMap<>();

    {
        // Authentication
        handlers.put("AuthPasswordReset", c -> root("auth", node("AuthMutation", "remindPassword", (Resolver) a ->
                a.str("email") != null && a.str("email").contains("@") ? success()
                        : invalid("email", "This value is not a valid email address."))));
        handlers.put("AuthLogin", c -> root("auth", node("AuthMutation", "login", (Resolver) a -> {
            Account acc = a.str("email") == null ? null : accounts.get(a.str("email").trim().toLowerCase());
            if (acc == null || acc.password == null || !acc.password.equals(a.str("password"))) return node("OauthException", "code", 401);
            return node("OauthToken", "token", issueToken(acc));
        })));
        handlers.put("GoogleAuth", c -> social("loginViaGoogle", "google", false));
        handlers.put("GoogleRegister", c -> social("registerViaGoogle", "google", true));
        handlers.put("FacebookAuth", c -> social("loginViaFacebook", "facebook", false));
        handlers.put("FacebookRegister", c -> social("registerViaFacebook", "facebook", true));
        handlers.put("HuaweiAuth", c -> social("loginViaHuawei", "huawei", false));
        handlers.put("HuaweiRegister", c -> social("registerViaHuawei", "huawei", true));

        // The user and the profile
        handlers.put("UserQuery", c -> root("me", user(c.me())));
        handlers.put("UserPass", c -> root("me", user(c.me())));
        handlers.put("ProfileDetailsQuery", c -> root("me", user(c.me()), "articleFeeds", ARTICLES));
        handlers.put("changeProfileName", c -> root("me", node("MeMutation", "changeName", (Resolver) a -> {
            String name = a.str("name") == null ? "" : a.str("name").trim();
            if (name.isEmpty()) return invalid("name", "This value should not be blank.");
            c.me().name = name;
            return success();
        })));
        handlers.put("changeProfileAvatar", c -> root("me", node("MeMutation", "changeAvatar", (Resolver) a -> {
            Object upload = a.get("avatar");
            if (!(upload instanceof String url)) return invalid("avatar", "No file was uploaded.");
            c.me().avatar = url;
            return success();
        })));
        handlers.put("removeProfileAvatar", c -> {
            c.me().avatar = null;
            return root("me", node("MeMutation", "removeAvatar", success()));
        });
        handlers.put("addWeightMeasurement", c -> root("me", node("MeMutation", "measurementGroupSave", (Resolver) a -> {
            Map<String, Object> req = new Args(a.obj("request")).obj("weight");
            addWeight(c.me(), new Args(a.obj("request")).str("date"), req.get("unit"), req.get("value"), false);
            return node("UserMeasurementGroup");
        })));
        handlers.put("SaveOnboardingSettings", c -> root("me", node("MeMutation", "saveOnboardingSettings", (Resolver) a -> {
            Account me = c.me();
            me.sex = a.str("sex");
            Integer age = a.integer("age");
            if (age != null) me.birthDate = date(LocalDate.now().minusYears(age).withDayOfYear(1));
            me.height = a.obj("height");
            if (!a.obj("weight").isEmpty()) addWeight(me, date(LocalDate.now()), a.obj("weight").get("unit"), a.obj("weight").get("value"), true);
            if (!a.obj("goalWeight").isEmpty()) me.goalWeight = weight(a.obj("goalWeight").get("unit"), a.obj("goalWeight").get("value"));
            me.dietMode = a.str("dietMode");
            me.activityLevel = a.str("activityLevel");
            me.dietId = a.integer("dietId");
            return node("UserOnboardingSettings");
        })));
        handlers.put("SaveUserSurveyResponse", c -> root("me", node("MeMutation", "saveUserSurveyResponse", (Resolver) a -> {
            if (a.list("response").isEmpty()) return invalid("response", "This collection should contain 1 element or more.");
            c.me().surveys.add(a.map);
            return success();
        })));
        handlers.put("SubmitFeedback", c -> root("me", node("MeMutation", "submitFeedback", (Resolver) a -> {
            c.me().feedback.add(a.map);
            return node("Feedback");
        })));
        handlers.put("RestrictionAcceptance", c -> root("me", node("MeMutation", "trainingRestrictionAcceptance", (Resolver) a -> {
            if (a.str("restriction") == null) return invalid("restriction", "This value should not be null.");
            c.me().restrictions.add(a.str("restriction"));
            return success();
        })));
        handlers.put("RemindersSettingsQuery", c -> root("me", user(c.me())));
        handlers.put("RemindersSettingsMutation", c -> root("me", node("MeMutation", "savePushSetting", (Resolver) a -> {
            for (Object day : a.list("available")) {
                Object time = day instanceof Map<?, ?> m ? m.get("time") : null;
                if (time == null || !String.valueOf(time).matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return invalid("available", "Invalid time.");
            }
            c.me().pushEnabled = a.bool("isEnabled");
            c.me().pushAvailable = new ArrayList<>(a.list("available"));
            return success();
        })));

        // Achievements
        handlers.put("NewAchievementsQuery", c -> root("me", user(c.me())));
        handlers.put("markAchievementsAsSeen", c -> root("me", node("MeMutation", "markAchievementsAsSeen", (Resolver) a -> {
            for (Map<String, Object> ua : c.me().achieved.values()) {
                if (a.list("userAchievementIds").stream().anyMatch(id -> ((Number) id).intValue() == (Integer) ua.get("id"))) {
                    ua.putIfAbsent("seenAt", dateTime(ZonedDateTime.now(ZoneOffset.UTC)));
                }
            }
            return node("BasicMutationSuccess", "code", 200);
        })));

        // Workouts
        handlers.put("ProgramQuery", c -> root("videoWorkout", videoWorkout(c.account())));
        handlers.put("ProgramsQuery", c -> root("videoWorkout", videoWorkout(c.account())));
        handlers.put("ActiveProgramQuery", c -> root("me", user(c.me())));
        handlers.put("ProgramAssetsQuery", c -> root("videoWorkout", videoWorkout(c.account())));
        handlers.put("ProgramDetailsQuery", c -> root("videoWorkout", videoWorkout(c.account())));
        handlers.put("WorkoutDetailsById", c -> root("videoWorkout", videoWorkout(c.account())));
        handlers.put("SingleWorkoutsCategoriesQuery", c -> root("videoWorkout", videoWorkout(c.account())));
        handlers.put("VideoWorkoutDetails", c -> root("videoWorkout", videoWorkout(c.me())));
        handlers.put("WorkoutDatesQuery", c -> root("videoWorkout", videoWorkout(c.me())));
        handlers.put("CalendarEventsQuery", c -> root("me", user(c.me())));
        handlers.put("TimelineCalendarQuery", c -> root("me", user(c.me())));
        handlers.put("DashboardWorkoutQuery", c -> root("me", user(c.me())));
        handlers.put("TrainingNotificationsQuery", c -> root("me", user(c.me())));
        handlers.put("ProgramWorkoutDoneMutation", c -> root("videoWorkout", node("VideoWorkoutMutation", "videoWorkoutMarkDone", (Resolver) a -> {
            Account me = c.me();
            Integer programId = a.integer("programId");
            LocalDate day = LocalDate.parse(a.str("workoutDate"));
            Map<String, Object> w = programId != null && programId.equals(me.programId) ? plannedWorkout(me, day) : null;
            if (w == null) return invalid("workoutDate", "No workout of this program is planned on this day.");
            if (a.str("doneAt") == null) return invalid("doneAt", "This value should not be null.");
            if (me.done.stream().noneMatch(d -> d.date().equals(day) && programId.equals(d.programId()))) {
                me.done.add(new Done(day, (Integer) w.get("id"), programId, a.str("doneAt"), a.list("skippedExerciseIds")));
            }
            return success();
        })));
        handlers.put("SingleWorkoutDoneMutation", c -> root("videoWorkout", node("VideoWorkoutMutation", "videoWorkoutMarkDoneById", (Resolver) a -> {
            Map<String, Object> w = WORKOUTS.get(a.integer("workoutId"));
            if (w == null) return invalid("workoutId", "Workout not found.");
            String doneAt = a.str("doneAt");
            if (doneAt == null || doneAt.length() < 10) return invalid("doneAt", "This value should not be null.");
            c.me().done.add(new Done(LocalDate.parse(doneAt.substring(0, 10)), (Integer) w.get("id"), null, doneAt, a.list("skippedExerciseIds")));
            return success();
        })));

        // Hydration
        handlers.put("HydrationDetailsQuery", c -> root("me", user(c.me())));
        handlers.put("addHydration", c -> root("me", node("MeMutation", "hydrationDayAddPortion", (Resolver) a -> {
            Integer amount = a.integer("value");
            String unit = a.str("unit");
            if (amount == null || amount <= 0) return invalid("value", "This value should be positive.");
            if (!"ml".equals(unit) && !"oz".equals(unit)) return invalid("unit", "The value you selected is not a valid choice.");
            int ml = unit.equals("oz") ? (int) Math.round(amount * 29.5735) : amount;
            c.me().hydration.computeIfAbsent(a.str("date"), d -> new ArrayList<>())
                    .add(node("UserHydrationPortion", "id", nextPortion++, "value", volume(ml)));
            return hydrationDay(c.me(), a.str("date"));
        })));
        handlers.put("removeHydration", c -> root("me", node("MeMutation", "hydrationDayRemovePortion", (Resolver) a -> {
            List<Map<String, Object>> portions = c.me().hydration.get(a.str("date"));
            if (portions == null || portions.isEmpty()) return invalid("date", "No portion to remove on this day.");
            portions.remove(portions.size() - 1);
            return hydrationDay(c.me(), a.str("date"));
        })));

        // Fasting
        handlers.put("GetValtaRiaData", c -> root("me", user(c.me())));
        handlers.put("SaveValtaRiaCycle", c -> root("me", node("MeMutation", "valtaRia", fastingMutation(c.me()))));
        handlers.put("SaveValtaRiaSetting", c -> root("me", node("MeMutation", "valtaRia", fastingMutation(c.me()))));
        handlers.put("RemoveValtaRiaCycle", c -> root("me", node("MeMutation", "valtaRia", fastingMutation(c.me()))));
        handlers.put("GetIntroData", c -> root("content", (Resolver) a -> INTROS.get(a.str("identifier"))));
        handlers.put("CalreNorQuery", c -> root("calreNor", node("CalreNor", "calreNorQuote", (Resolver) a -> {
            LocalDate day = LocalDate.parse(a.str("date"));
            if (day.isAfter(LocalDate.now().plusDays(1))) return node("Error", "code", 404, "name", "NotFound", "description", "No quote for a future day.");
            return QUOTES.get(day.getDayOfYear() % QUOTES.size());
        })));

        // Mindfulness and live
        handlers.put("SolraVik", c -> root("solraVik", node("SolraVik", "categories", mindfulness(c.account()))));
        handlers.put("UpdatePlaybackMetadata", c -> root("solraVik", node("SolraVikMutation", "scene", (Resolver) s -> {
            Integer sceneId = s.integer("sceneId");
            if (sceneId == null || SCENES.stream().noneMatch(x -> sceneId.equals(x.get("id")))) return null;
            return node("SceneMutation", "updateScenePlaybackMetadata", (Resolver) a -> {
                Map<String, Object> meta = node("PlaybackMetadata", "lastPlaybackPosition", a.integer("lastPlaybackPosition"),
                        "isPlaybackCompleted", a.bool("isPlaybackCompleted"));
                c.me().playback.put(sceneId, meta);
                return meta;
            });
        })));
        handlers.put("GetLiveTeasers", c -> root("me", user(c.me())));
        handlers.put("GetEvnoTixStatus", c -> root("me", user(c.me())));
        handlers.put("GetEvnoTixJoinLink", c -> root("me", user(c.me())));

        // Sale and access
        handlers.put("GetProductsQuery", c -> root("sale", sale(c.account())));
        handlers.put("ProductVariantsQuery", c -> root("sale", sale(c.account())));
        handlers.put("GetManageSubscriptionUrl", c -> root("sale", sale(c.me())));
        handlers.put("GetActiveServices", c -> root("me", user(c.me())));
        handlers.put("GetPrices", c -> root("priceList", (Resolver) a -> {
            Map<String, Object> list = PRICE_LISTS.get(a.str("id"));
            return list != null ? list : node("Error", "name", "NotFound", "description", "No price list " + a.str("id"));
        }));
    }

    Map<String, Object> handle(String operationName, Call call) {
        Function<Call, Map<String, Object>> handler = handlers.get(operationName);
        if (handler == null) throw new GraphQl.Error("Unknown operation " + operationName);
        return handler.apply(call);
    }

    java.util.Set<String> operationNames() { return handlers.keySet(); }

    // ---- nodes built from state --------------------------------------------------------------

    private Map<String, Object> social(String field, String provider, boolean register) {
        return root("auth", node("AuthMutation", field, (Resolver) a -> {
            String token = a.str("token");
            if (token == null || token.isBlank()) return node("OauthException", "code", 400);
            String key = provider + ":" + token;
            Account acc = accounts.get(key);
            if (acc == null && !register) return node("OauthException", "code", 401);
            if (acc == null) {
                acc = createAccount(key);
                acc.name = provider + " user";
            }
            return node("OauthToken", "token", issueToken(acc));
        }));
    }

    private Map<String, Object> user(Account me) {
        LocalDate today = LocalDate.now();
        boolean workoutAccess = hasAccess(me, false), dietAccess = hasAccess(me, true);
        Map<String, Object> u = node("User", "id", me.id, "email", me.email.contains("@") ? me.email : null, "name", me.name,
                "sex", me.sex, "birthDate", me.birthDate, "avatar", me.avatar, "created", me.created,
                "goalWeight", me.goalWeight, "diet", node("UserDiet", "mode", me.dietMode, "accessTo", date(accessTo(me, true))));
        u.put("videoWorkout", node("UserVideoWorkout", "accessTo", date(accessTo(me, false)),
                "program", me.programId == null ? null : PROGRAMS.get(me.programId),
                "currentStreak", streak(me, true), "longestStreak", streak(me, false), "workoutsDone", me.done.size(),
                "workoutsCalendar", (Resolver) a -> calendar(me, LocalDate.parse(a.str("dateFrom").substring(0, 10)), LocalDate.parse(a.str("dateTo").substring(0, 10)))));
        u.put("activeSubscriptions", me.services.stream().filter(s -> !s.accessTo().isBefore(today)).map(s -> node("ActiveSubscription",
                "id", s.id(), "givesAccessToDiet", s.diet(), "givesAccessToVideoWorkouts", s.workouts(), "renewalDate", date(s.accessTo()),
                "operator", s.operator(), "isTrial", false, "isCanceled", false)).toList());
        List<Object> paid = new ArrayList<>();
        if (dietAccess) paid.add(node("PaidAccess", "accessTo", dateTime(accessTo(me, true)), "accessType", "diet", "isLifetime", false));
        if (workoutAccess) paid.add(node("PaidAccess", "accessTo", dateTime(accessTo(me, false)), "accessType", "workout", "isLifetime", false));
        u.put("paidAccess", paid);
        u.put("subscription", node("UserSubscription", "hasAccess", dietAccess, "hasWorkoutAccess", workoutAccess,
                "accessType", workoutAccess || dietAccess ? "paid" : "free", "dietType", null, "subscriptionType", null,
                "workoutType", null, "lastPurchaseType", me.services.isEmpty() ? null : me.services.get(me.services.size() - 1).productId()));
        u.put("userPass", (Resolver) a -> {
            List<Object> passes = new ArrayList<>();
            for (String resource : List.of("live", "if")) {
                if (workoutAccess && (a.str("resource") == null || a.str("resource").equals(resource))) {
                    passes.add(node("UserPass", "resource", resource, "rules", List.of(node("UserPassRule", "activeTo", date(accessTo(me, false)),
                            "resources", List.of(resource), "pass", node("Pass", "expiresAt", date(accessTo(me, false)), "type", "subscription")))));
                }
            }
            return passes;
        });
        u.put("measurement", node("UserMeasurement", "weight", (Resolver) a -> {
            Map<String, Object> req = a.obj("request");
            List<Map<String, Object>> list = new ArrayList<>(me.weights);
            if (Boolean.TRUE.equals(req.get("useStartingValue"))) list.removeIf(w -> !Boolean.TRUE.equals(w.get("starting")));
            Comparator<Map<String, Object>> byDate = Comparator.<Map<String, Object>, String>comparing(w -> (String) w.get("date"))
                    .thenComparing(w -> (Integer) w.get("seq"));
            list.sort("asc".equals(req.get("order")) ? byDate : byDate.reversed());
            int limit = req.get("limit") instanceof Number n ? n.intValue() : list.size();
            return list.subList(0, Math.min(limit, list.size()));
        }));
        u.put("achievements", (Resolver) a -> achievements(me, a.bool("notSeenOnly"), "asc".equals(a.str("achievedDateOrder"))));
        u.put("hydrationDay", (Resolver) a -> hydrationDay(me, a.str("date")));
        u.put("pushSetting", node("PushSetting", "isEnabled", me.pushEnabled, "available", me.pushAvailable.stream()
                .map(d -> node("AvailableDay", "day", ((Map<?, ?>) d).get("day"), "time", ((Map<?, ?>) d).get("time"))).toList()));
        u.put("pullNotifications", (Resolver) a -> me.programId != null
                ? List.of(node("SimpleText", "id", 1, "programId", me.programId, "text", "Day " + dayNo(me, today) + " of your program"))
                : List.of(node("JoinProgram", "id", 2, "programId", 1, "text", "Start your first program", "description", "Pick a program and train at home.")));
        u.put("valtaRia", node("UserValtaRia", "setting", me.fastingSettings.entrySet().stream()
                .map(e -> node("ValtaRiaSetting", "parameter", e.getKey(), "value", e.getValue())).toList(),
                "cycles", (Resolver) a -> {
                    List<Map<String, Object>> rows = me.cycles.values().stream()
                            .filter(r -> !a.bool("onlyActive") || r.get("eatingFinishedAt") == null).toList();
                    int per = a.integer("perPage") == null ? 10 : a.integer("perPage"), page = a.integer("page") == null ? 1 : a.integer("page");
                    return node("ValtaRiaCycles", "rows", rows.subList(Math.min(rows.size(), (page - 1) * per), Math.min(rows.size(), page * per)),
                            "rowsTotal", rows.size());
                }));
        u.put("live", node("UserLive", "stream", STREAMS.stream().map(s -> with(s, "hasAccess", workoutAccess)).toList(),
                "link", (Resolver) a -> {
                    Map<String, Object> s = STREAMS.stream().filter(x -> x.get("id").equals(a.integer("streamId"))).findFirst().orElse(null);
                    if (s == null) return null;
                    String status = ZonedDateTime.parse((String) s.get("startDate"), DATE_TIME).isAfter(ZonedDateTime.now()) ? "pending" : "streaming";
                    return node("LiveLink", "status", status, "url", workoutAccess ? baseUrl + "/live/" + s.get("id") : null);
                }));
        return u;
    }

    private Map<String, Object> videoWorkout(Account me) {
        return node("VideoWorkout",
                "programDetails", (Resolver) a -> PROGRAMS.get(a.integer("programId")),
                "activeProgram", me == null || me.programId == null ? null : PROGRAMS.get(me.programId),
                "categories", PROGRAM_CATEGORIES,
                "workoutDetailsById", (Resolver) a -> WORKOUTS.get(a.integer("workoutId")),
                "onDemandExtendedWorkoutCategories", CATEGORIES,
                "workoutDays", me == null ? List.of() : workoutDays(me),
                "workoutDetails", (Resolver) a -> {
                    LocalDate day = LocalDate.parse(a.str("workoutDate"));
                    Map<String, Object> w = plannedWorkout(me, day);
                    if (w == null) return null;
                    Done done = me.done.stream().filter(d -> d.date().equals(day) && me.programId.equals(d.programId())).findFirst().orElse(null);
                    return with(w, "workoutDoneAt", done == null ? null : done.doneAt(), "exercisesSkipped", done == null ? null : done.skipped());
                });
    }

    private Map<String, Object> fastingMutation(Account me) {
        return node("ValtaRiaMutation",
                "saveCycle", (Resolver) a -> {
                    Map<String, Object> in = a.obj("cycle").isEmpty() ? a.map : a.obj("cycle");
                    Object id = in.getOrDefault("id", in.get("identifier"));
                    if (id == null || in.get("fastingBeginDate") == null) return invalid("cycle", "Identifier and start are required.");
                    me.cycles.put(String.valueOf(id), node("ValtaRiaCycle", "identifier", String.valueOf(id), "deviceId", in.get("deviceId"),
                            "fastingHours", in.get("fastingTime") instanceof Number n ? n.intValue() : 16, "startedAt", utc(in.get("fastingBeginDate")),
                            "fastingPlannedTo", utc(in.get("plannedFastingEnd")), "eatingPlannedTo", utc(in.get("plannedEatingEnd")),
                            "fastingFinishedAt", utc(in.get("fastingEndDate")), "eatingFinishedAt", utc(in.get("eatingEndDate")),
                            "isAutostarted", Boolean.TRUE.equals(in.get("saveActivity")), "userFeeling", in.get("feedback")));
                    return success();
                },
                "saveSetting", (Resolver) a -> {
                    String key = a.str("parameter") != null ? a.str("parameter") : a.str("key");
                    if (key == null) return invalid("parameter", "This value should not be blank.");
                    me.fastingSettings.put(key, a.str("value"));
                    return success();
                },
                "removeCycle", (Resolver) a -> me.cycles.remove(a.str("identifier")) != null ? success()
                        : invalid("identifier", "Cycle not found."));
    }

    private Map<String, Object> sale(Account me) {
        // The app sends tags with its platform prefix (mobile:android:default).
        Resolver variants = a -> PRODUCTS.stream().filter(p -> a.str("tag") == null
                        || ((List<?>) p.get("tags")).contains(a.str("tag").replaceFirst("^mobile:android:", "")))
                .map(p -> a.str("promoCode") == null ? p : with(p, "shortPromo", "Code " + a.str("promoCode") + " applied")).toList();
        return node("Sale", "productVariants", variants, "stripe", node("Stripe", "portalSession", (Resolver) a -> {
            boolean own = me != null && me.services.stream().anyMatch(s -> s.id() == a.integer("subscriptionId"));
            return own ? node("StripePortalSession", "url", baseUrl + "/stripe/portal/" + a.integer("subscriptionId") + "?return="
                    + java.net.URLEncoder.encode(a.str("returnUrl"), java.nio.charset.StandardCharsets.UTF_8)) : null;
        }));
    }

    private List<Map<String, Object>> mindfulness(Account me) {
        return MINDFULNESS.stream().map(cat -> with(cat, "scenes", SCENES.stream().filter(s -> cat.get("id").equals(s.get("categoryId")))
                .map(s -> with(s, "userHasAccess", me != null && hasAccess(me, false), "playbackMetadata",
                        me == null ? null : me.playback.get((Integer) s.get("id")))).toList())).toList();
    }

    private List<Map<String, Object>> achievements(Account me, boolean notSeenOnly, boolean ascending) {
        int hydrationGoals = (int) me.hydration.values().stream().filter(p -> ml(p) >= HYDRATION_GOAL).count();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> def : ACHIEVEMENTS) {
            int value = "WORKOUTS_DONE".equals(def.get("datasource")) ? me.done.size() : hydrationGoals;
            int id = (Integer) def.get("id");
            boolean achieved = value >= Integer.parseInt((String) def.get("expected"));
            if (achieved) me.achieved.computeIfAbsent(id, k -> node("UserAchievement", "id", 1000 + k, "seenAt", null,
                    "createdAt", dateTime(ZonedDateTime.now(ZoneOffset.UTC))));
            Map<String, Object> ua = me.achieved.get(id);
            if (notSeenOnly && (ua == null || ua.get("seenAt") != null)) continue;
            out.add(with(def, "isAchieved", achieved, "userAchievement", ua == null ? List.of() : List.of(ua)));
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparing(m -> (String) me.achieved.get((Integer) m.get("id")).get("createdAt"));
        Comparator<Map<String, Object>> order = Comparator.<Map<String, Object>, Boolean>comparing(m -> !me.achieved.containsKey((Integer) m.get("id")))
                .thenComparing((x, y) -> !me.achieved.containsKey((Integer) x.get("id")) ? 0 : (ascending ? byDate : byDate.reversed()).compare(x, y));
        out.sort(order);
        return out;
    }

    private Map<String, Object> hydrationDay(Account me, String date) {
        List<Map<String, Object>> portions = me.hydration.getOrDefault(date, List.of());
        return node("UserHydrationDay", "goal", volume(HYDRATION_GOAL), "value", volume(ml(portions)), "portions", portions);
    }

    /** One calendar row per day: done workouts first, else what the user's program plans. */
    private List<Map<String, Object>> calendar(Account me, LocalDate from, LocalDate to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            final LocalDate d = day;
            List<Done> done = me.done.stream().filter(x -> x.date().equals(d)).toList();
            for (Done x : done) rows.add(calendarRow(me, d, WORKOUTS.get(x.workoutId()), "WORKOUT_COMPLETED", x.programId()));
            if (!done.isEmpty()) continue;
            Map<String, Object> planned = plannedWorkout(me, d);
            String status = me.programId == null || d.isBefore(me.programStart) ? "NO_WORKOUT_PLANNED"
                    : planned == null ? "RESTING_DAY" : !hasAccess(me, false) && dayNo(me, d) > 1 ? "NO_ACCESS"
                    : d.isBefore(LocalDate.now()) ? "WORKOUT_NOT_COMPLETED" : "WORKOUT_PLANNED";
            rows.add(calendarRow(me, d, planned, status, planned == null ? null : me.programId));
        }
        return rows;
    }

    private Map<String, Object> calendarRow(Account me, LocalDate day, Map<String, Object> workout, String status, Integer programId) {
        Map<String, Object> program = programId == null ? null : PROGRAMS.get(programId);
        int seconds = workout == null ? 0 : (Integer) workout.get("duration");
        return node("WorkoutCalendarDay", "workoutDate", date(day), "status", status, "program", program,
                "userProgram", program == null ? null : node("UserProgram", "length", LENGTH_WEEKS * me.daysPerWeek, "dayNo", dayNo(me, day)),
                "workout", workout, "exerciseCount", workout == null ? 0 : workout.get("exercisesCount"),
                "workoutTime", seconds, "energyExpenditure", seconds / 6);
    }

    /** The program's workouts follow one another on the first daysPerWeek days of each week, counted from its start. */
    private Map<String, Object> plannedWorkout(Account me, LocalDate day) {
        if (me == null || me.programId == null || day.isBefore(me.programStart)) return null;
        if (!isTrainingDay(me, day)) return null;
        List<?> workouts = (List<?>) PROGRAMS.get(me.programId).get("workouts");
        @SuppressWarnings("unchecked") Map<String, Object> w = (Map<String, Object>) workouts.get((dayNo(me, day) - 1) % workouts.size());
        return w;
    }

    /** Days with a workout: those done and, for a joined program, those it plans over its length (reminders fire on them). */
    private List<String> workoutDays(Account me) {
        TreeSet<String> days = new TreeSet<>(me.done.stream().map(d -> date(d.date())).toList());
        if (me.programId != null) {
            for (LocalDate d = me.programStart; d.isBefore(me.programStart.plusWeeks(LENGTH_WEEKS)); d = d.plusDays(1)) {
                if (plannedWorkout(me, d) != null) days.add(date(d));
            }
        }
        return List.copyOf(days);
    }

    private int dayNo(Account me, LocalDate day) {
        if (me.programStart == null) return 0;
        int n = 0;
        for (LocalDate d = me.programStart; !d.isAfter(day); d = d.plusDays(1)) if (isTrainingDay(me, d)) n++;
        return Math.max(n, 1);
    }

    private boolean isTrainingDay(Account me, LocalDate day) {
        return ChronoUnit.DAYS.between(me.programStart, day) % 7 < me.daysPerWeek;
    }

    private int streak(Account me, boolean current) {
        TreeSet<LocalDate> days = new TreeSet<>(me.done.stream().map(Done::date).toList());
        int best = 0, run = 0;
        LocalDate prev = null;
        for (LocalDate d : days) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        if (!current) return best;
        return prev != null && !prev.isBefore(LocalDate.now().minusDays(1)) ? run : 0;
    }

    boolean hasAccess(Account me, boolean diet) {
        return accessTo(me, diet) != null;
    }

    private LocalDate accessTo(Account me, boolean diet) {
        return me.services.stream().filter(s -> diet ? s.diet() : s.workouts()).map(Service::accessTo)
                .filter(d -> !d.isBefore(LocalDate.now())).max(Comparator.naturalOrder()).orElse(null);
    }

    private void addWeight(Account me, String date, Object unit, Object value, boolean starting) {
        Map<String, Object> w = weight(unit, value);
        w.put("date", date == null ? date(LocalDate.now()) : date);
        w.put("starting", starting);
        w.put("seq", me.weights.size());
        me.weights.add(w);
    }

    private static Map<String, Object> weight(Object unit, Object value) {
        return node("UserMeasurementWeight", "unit", unit == null ? "kg" : unit, "value", value instanceof Number n ? n.doubleValue() : value);
    }

    private static int ml(List<Map<String, Object>> portions) {
        return portions.stream().mapToInt(p -> (Integer) ((Map<?, ?>) p.get("value")).get("value")).sum();
    }

    private static Map<String, Object> volume(int ml) { return node("Volume", "unit", "ml", "value", ml); }

    // ---- small shared builders ---------------------------------------------------------------

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    static String date(LocalDate d) { return d == null ? null : d.toString(); }

    static String dateTime(ZonedDateTime t) { return t.format(DATE_TIME); }

    static String dateTime(LocalDate d) { return d == null ? null : dateTime(d.atStartOfDay(ZoneOffset.UTC)); }

    /** A DateTime as the app sends it (yyyy-MM-dd'T'HH:mm:ss and a zone: UTC, CET, +0100...) as a UTCDateTime. */
    static String utc(Object dateTime) {
        if (dateTime == null) return null;
        try {
            java.util.Date d = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", java.util.Locale.US).parse(String.valueOf(dateTime));
            return d.toInstant().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        } catch (java.text.ParseException e) {
            throw new GraphQl.Error("Invalid DateTime " + dateTime);
        }
    }

    static Map<String, Object> node(String type, Object... kv) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("__typename", type);
        for (int i = 0; i < kv.length; i += 2) n.put((String) kv[i], kv[i + 1]);
        return n;
    }

    static Map<String, Object> with(Map<String, Object> base, Object... kv) {
        Map<String, Object> n = new LinkedHashMap<>(base);
        for (int i = 0; i < kv.length; i += 2) n.put((String) kv[i], kv[i + 1]);
        return n;
    }

    private static Map<String, Object> root(Object... kv) {
        Map<String, Object> n = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) n.put((String) kv[i], kv[i + 1]);
        return n;
    }

    private static Map<String, Object> success() { return node("BasicMutationSuccess", "code", 200); }

    private static Map<String, Object> invalid(String field, String message) {
        return node("ValidationException", "code", 422, "messages", List.of(message),
                "details", List.of(node("ValidationExceptionDetail", "fieldName", field, "messages", List.of(message))));
    }

    // ---- catalogue ---------------------------------------------------------------------------

    static final int HYDRATION_GOAL = 2000, LENGTH_WEEKS = 4;
    static final Map<Integer, Map<String, Object>> PROGRAMS = new LinkedHashMap<>();
    static final Map<Integer, Map<String, Object>> WORKOUTS = new LinkedHashMap<>();
    static final List<Map<String, Object>> CATEGORIES, PROGRAM_CATEGORIES, MINDFULNESS, SCENES, STREAMS, PRODUCTS, ACHIEVEMENTS, ARTICLES, QUOTES;
    static final Map<String, Map<String, Object>> PRICE_LISTS = new LinkedHashMap<>(), INTROS = new LinkedHashMap<>();
    static final String MEDIA = "https://media.invalid/";

    static {
        List<Map<String, Object>> equipment = List.of(
                node("Equipment", "id", 1, "name", "Mat", "icon", MEDIA + "eq/mat.svg", "thumbnail", MEDIA + "eq/mat.png"),
                node("Equipment", "id", 2, "name", "Dumbbells", "icon", MEDIA + "eq/dumbbells.svg", "thumbnail", MEDIA + "eq/dumbbells.png"));
        String[][] programs = {{"Full Body Start", "easy", "Full body"}, {"Strength Builder", "medium", "Strength"}, {"Power Burn", "hard", "Cardio"}};
        for (int p = 1; p <= programs.length; p++) {
            String title = programs[p - 1][0], difficulty = programs[p - 1][1];
            List<Map<String, Object>> workouts = new ArrayList<>();
            for (int n = 1; n <= 3; n++) workouts.add(workout(p * 100 + n, title + " - Workout " + n, p, title, difficulty, "standard", equipment));
            Map<String, Object> program = node("Program", "id", p, "name", title, "description", title + ": a " + LENGTH_WEEKS + "-week home program.",
                    "imageV2", MEDIA + "programs/" + p + ".jpg", "type", "standard", "difficulty", difficulty,
                    "tags", List.of(node("ProgramTag", "id", p, "name", difficulty, "identifier", "level_" + difficulty, "position", p,
                            "icon", MEDIA + "tags/" + difficulty + ".svg", "backgroundColor", "#FFE0E0", "options", List.of())),
                    "instructors", List.of(node("ProgramInstructor", "id", 1, "name", "Coach Anna", "image", MEDIA + "coach.jpg", "position", 1)),
                    "filters", List.of(node("ProgramFilter", "id", p, "name", programs[p - 1][2], "group", "training_type")),
                    "minDaysPerWeek", 2 + p / 2, "maxDaysPerWeek", 4 + p / 2,
                    "lengthWeeks", node("ProgramLength", "minProgramLengthWeeks", LENGTH_WEEKS, "maxProgramLengthWeeks", LENGTH_WEEKS),
                    "averageDuration", 1200 + 300 * p, "maxDurationSeconds", 1800 + 300 * p, "restrictions", null, "equipment", equipment,
                    "workouts", workouts, "assets", assets(p * 1000, title, "programs/" + p));
            PROGRAMS.put(p, program);
        }
        for (Map<String, Object> program : PROGRAMS.values()) {
            int p = (Integer) program.get("id");
            program.put("alternativeEasierProgram", PROGRAMS.get(p - 1));
            program.put("alternativeHarderProgram", PROGRAMS.get(p + 1));
        }
        PROGRAM_CATEGORIES = List.of(node("ProgramCategory", "id", 1, "name", "Recommended for you", "highlighted", true,
                        "appearance", node("ProgramCategoryAppearance", "tileType", "dark_tile", "displaySize", "large"), "items", List.of(PROGRAMS.get(1))),
                node("ProgramCategory", "id", 2, "name", "All programs", "highlighted", false,
                        "appearance", node("ProgramCategoryAppearance", "tileType", "normal", "displaySize", "normal"), "items", List.copyOf(PROGRAMS.values())));
        Map<String, Object> yoga = workout(901, "Morning Yoga Flow", 0, "Single workouts", "easy", "yoga", equipment);
        Map<String, Object> hiit = workout(902, "20 Minute HIIT", 0, "Single workouts", "hard", "standard", equipment);
        Map<String, Object> live = node("LiveWorkout", "id", 951, "name", "Live Pilates (recording)", "descriptionHtml", "<p>Recorded live class.</p>",
                "image", MEDIA + "live/951.jpg", "startDate", dateTime(LocalDate.now().minusDays(7)), "duration", 2700,
                "previewUrl", MEDIA + "live/951-preview.mp4", "videoUrl", MEDIA + "live/951.mp4", "equipment", equipment.subList(0, 1),
                "userHasAccess", false, "archivalType", "past_live", "archivalColor", "#8855FF");
        CATEGORIES = List.of(node("OnDemandWorkoutCategory", "id", 1, "name", "Quick workouts", "position", 1, "workouts", List.of(hiit, yoga)),
                node("OnDemandWorkoutCategory", "id", 2, "name", "Past live classes", "position", 2, "workouts", List.of(live)));

        MINDFULNESS = List.of(node("SolraVikCategory", "id", 1, "title", "Meditation", "description", "Calm the mind.", "position", 1, "type", "meditation"),
                node("SolraVikCategory", "id", 2, "title", "Podcasts", "description", "Talks about health.", "position", 2, "type", "podcast"),
                // A breathing exercise (its sequence chosen by customIdentifier) and a recorded live class.
                node("SolraVikCategory", "id", 3, "title", "Breathe", "description", null, "position", 3, "type", "breathe"),
                node("SolraVikCategory", "id", 4, "title", "Past live classes", "description", null, "position", 4, "type", "archival_stream"));
        SCENES = List.of(scene(11, 1, "Five minute breath", "meditation", "Scene"), scene(12, 1, "Body scan", "meditation", "Scene"),
                with(scene(21, 2, "Habits that stick", "podcast", "PodcastScene"), "host", "Anna", "guest", "Dr. Lee", "description", "On building habits."),
                with(scene(32, 3, "Calm breathing 4-6", "breathe", "Scene"), "customIdentifier", 2, "isFeatured", false),
                with(scene(41, 4, "Evening yoga (recording)", "archival_stream", "ArchivalStreamScene"), "isFeatured", false,
                        "videoUrl", MEDIA + "live/41.mp4", "videoDuration", 1800, "descriptionHtml", "<p>A recorded evening yoga class.</p>",
                        "startDate", dateTime(LocalDate.now().minusDays(3)), "liveCategory", node("LiveCategory", "id", 2, "name", "Yoga"),
                        "archivalType", "past_live", "archivalColor", "#8855FF"));

        ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0);
        STREAMS = List.of(stream(501, "Morning Cardio Live", hour.plusDays(1)), stream(502, "Evening Stretch Live", hour.plusDays(2)));

        PRODUCTS = List.of(product(1, "workout_monthly", "Monthly", 1, 29.99, List.of("default", "exit")),
                product(2, "workout_yearly", "Yearly", 12, 149.99, List.of("default")),
                product(3, "workout_yearly_promo", "Yearly (offer)", 12, 99.99, List.of("exit")));
        // The ids the app asks for (android_<template>) and the templates its pricing parser knows.
        PRICE_LISTS.put("android_regular202211", node("PriceList", "templateId", "regular202211", "title", "Train without limits",
                "subtitle", "Choose your plan", "backgroundImage", MEDIA + "pricing.jpg", "discount", 0,
                "relatedPriceListIdentifier", "android_so202211", "fallbackPricingAddress", null,
                "internalAnalyticsInformation", "regular202211", "internalAnalyticsPaywallName", "regular", "additionalMktNote", null,
                "pricePerDaysVisibility", true, "featuredProductStoreIdentifier", "workout_yearly",
                "fields", fields("title_color", "#FFFFFF", "subtitle_color", "#F666BA", "close_button_tint", "#FFFFFF",
                        "background_gradient_from", "#693CC7", "background_gradient_to", "#000000", "primary_button_gradient_from", "#693CC7",
                        "primary_button_gradient_to", "#9B6BFF", "primary_button_title_color", "#FFFFFF",
                        "selected_product_border_color", "#693CC7", "deselected_product_border_color", "#DDDDDD"),
                "products", priceListProducts("default")));
        PRICE_LISTS.put("android_so202211", with(PRICE_LISTS.get("android_regular202211"), "templateId", "so202211", "title", "Last chance offer",
                "discount", 33, "relatedPriceListIdentifier", null, "internalAnalyticsInformation", "so202211", "internalAnalyticsPaywallName", "special_offer",
                "featuredProductStoreIdentifier", "workout_yearly_promo", "products", priceListProducts("exit"),
                "fields", fields("title_color", "#FFFFFF", "info", "900", "info_text_color", "#FFFFFF", "timer_color", "#F666BA",
                        "product_border_color", "#693CC7", "confetti_color1", "#F666BA", "confetti_color2", "#693CC7")));

        ACHIEVEMENTS = List.of(achievement(1, "first_workout", "First workout", "WORKOUTS_DONE", 1),
                achievement(2, "five_workouts", "Five workouts", "WORKOUTS_DONE", 5),
                achievement(3, "hydrated", "Hydration goal reached", "HYDRATION_GOALS_ACHIEVED", 1));
        ARTICLES = List.of(node("ArticleFeed", "id", 1, "title", "How to start training at home", "slug", "start-at-home",
                "teaser", node("Teaser", "markdown", "Start **small**.", "html", "<p>Start <b>small</b>.</p>"),
                "bigThumbUrl", MEDIA + "articles/1-big.jpg", "thumbUrl", MEDIA + "articles/1.jpg",
                "category", node("ArticleCategory", "label", node("Label", "text", "Training", "color", "#FF5A5F"))));
        INTROS.put("if:intro", node("Content", "title", "Intermittent fasting", "imageUrl", MEDIA + "if-intro.jpg",
                "contentHtml", "<p>Eat within a window and fast the rest of the day.</p>"));
        QUOTES = List.of(quote("Small steps every day.", "Unknown"), quote("Strength grows in the moments you think you can't go on.", "Unknown"),
                quote("Take care of your body. It's the only place you have to live.", "Jim Rohn"));
    }

    private static Map<String, Object> workout(int id, String name, int programId, String programTitle, String difficulty, String type,
            List<Map<String, Object>> equipment) {
        List<Map<String, Object>> groups = new ArrayList<>();
        String[][] phases = {{"warmUp", "Warm-up"}, {"mainTraining", "Main training"}, {"stretching", "Stretching"}};
        int count = 0;
        for (int g = 0; g < phases.length; g++) {
            List<Map<String, Object>> exercises = new ArrayList<>();
            for (int e = 1; e <= 2; e++) {
                int exId = id * 100 + g * 10 + e;
                count++;
                exercises.add(node("Exercise", "id", exId, "groupExerciseId", exId, "uniqueId", "ex-" + exId, "type", "exercise",
                        "name", phases[g][1] + " exercise " + e, "description", "Keep your back straight.", "image", MEDIA + "ex/" + exId + ".jpg",
                        "duration", 40, "previewDuration", 5, "energyExpenditure", 8, "previewVideo", List.of(MEDIA + "ex/" + exId + "-preview.mp4"),
                        "equipment", g == 1 ? equipment.subList(1, 2) : List.of(),
                        "audios", List.of(node("ExerciseAudio", "url", MEDIA + "ex/" + exId + ".mp3", "start", 0, "type", "exercise_start")),
                        "videos", List.of(node("ExerciseVideo", "data", List.of(MEDIA + "ex/" + exId + ".mp4"), "repeat", 1, "description", "Keep a steady pace."))));
            }
            groups.add(node("ExerciseGroup", "id", id * 10 + g, "name", phases[g][1], "type", phases[g][0], "repeatCounter", 1, "exercises", exercises));
        }
        Map<String, Object> w = node("WorkoutEntity", "id", id, "name", name, "description", "A " + difficulty + " " + type + " workout.",
                "duration", count * 45, "image", MEDIA + "workouts/" + id + ".jpg", "initialAudio", MEDIA + "workouts/" + id + "-intro.mp3",
                "exercisesCount", count, "difficulty", difficulty, "type", type, "programId", programId, "programTitle", programTitle,
                "workoutDoneAt", null, "exercisesSkipped", null, "exerciseGroups", groups,
                "assets", assets(id, name, "workouts/" + id),
                "teaser", node("WorkoutTeaser", "name", name, "description", "What to expect.", "videoUrl", MEDIA + "workouts/" + id + "-teaser.mp4",
                        "thumbnailUrl", MEDIA + "workouts/" + id + "-teaser.jpg", "duration", 30));
        WORKOUTS.put(id, w);
        return w;
    }

    /** The media of a program or workout by type (video, audio, image). */
    private static Resolver assets(int id, String title, String path) {
        return a -> List.of(node("Asset", "id", id, "title", title, "type", a.str("type"),
                "url", MEDIA + path + "." + ("image".equals(a.str("type")) ? "jpg" : "audio".equals(a.str("type")) ? "mp3" : "mp4")));
    }

    private static Map<String, Object> scene(int id, int categoryId, String title, String type, String typename) {
        return node(typename, "id", id, "categoryId", categoryId, "title", title, "position", id % 10, "type", type, "audioDuration", 300,
                "audioUrl", MEDIA + "scenes/" + id + ".mp3", "imageUrl", MEDIA + "scenes/" + id + ".jpg", "videoUrl", null,
                "isFeatured", id % 10 == 1, "customIdentifier", null, "__is", List.of("Scene"));
    }

    private static Map<String, Object> stream(int id, String title, ZonedDateTime start) {
        return node("LiveStream", "id", id, "title", title, "type", "TRAINING", "descriptionHtml", "<p>" + title + " with Coach Anna.</p>",
                "imageUrl", MEDIA + "live/" + id + ".jpg", "startDate", dateTime(start), "advanceTime", 900,
                "category", node("LiveCategory", "id", 1, "name", "Cardio"), "equipment", List.of());
    }

    private static Map<String, Object> product(int id, String purchaseId, String variant, int months, double price, List<String> tags) {
        return node("SaleProductVariant", "id", id, "name", "Workouts " + variant, "variantName", variant, "purchaseId", purchaseId,
                "shortPromo", null, "tags", tags, "saleProduct", node("SaleProduct", "type", "workout", "productCardTitle", variant,
                        "lengthLabel", months + (months == 1 ? " month" : " months"), "duration", months, "trialDuration", 7,
                        "isBestseller", months == 12, "isSubscription", true, "shortDescription", "Access to all workouts",
                        "longDescription", "All programs, single workouts and live classes.", "category", node("SaleCategory", "name", "workout"),
                        "price", node("SalePrice", "regular", node("Money", "amount", price, "currency", "USD"))));
    }

    /** Price list fields from name/value pairs: a value starting with # is a color, the rest text. */
    private static List<Map<String, Object>> fields(String... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.add(node("PriceListField", "name", kv[i], "type", kv[i + 1].startsWith("#") ? "color" : "text", "value", kv[i + 1]));
        }
        return out;
    }

    private static List<Map<String, Object>> priceListProducts(String tag) {
        return PRODUCTS.stream().filter(p -> ((List<?>) p.get("tags")).contains(tag)).map(p -> node("PriceListProduct", "storeIdentifier",
                p.get("purchaseId"), "productFields", fields("title", (String) p.get("variantName"), "info_text", (String) p.get("name"),
                        "label_text", (Boolean) ((Map<?, ?>) p.get("saleProduct")).get("isBestseller") ? "Best value" : "",
                        "label_gradient_from", "#4FAFB5", "label_gradient_to", "#4FAFB5", "label_text_color", "#FFFFFF"))).toList();
    }

    private static Map<String, Object> achievement(int id, String group, String name, String datasource, int expected) {
        return node("Achievement", "id", id, "groupIdentifier", group, "name", name, "description", name + ".",
                "achievedMessage", "You earned: " + name, "thumbnailUrl", MEDIA + "ach/" + id + "-thumb.png", "imageUrl", MEDIA + "ach/" + id + ".png",
                "datasource", datasource, "expected", String.valueOf(expected),
                "rule", node("AchievementRule", "rule", "GREATHER_OR_EQUAL", "datasource", datasource, "expectedValue", String.valueOf(expected)));
    }

    private static Map<String, Object> quote(String text, String author) {
        return node("CalreNorQuote", "quote", text, "author", author, "background", node("Image", "url", MEDIA + "quotes/bg.jpg"));
    }
}
