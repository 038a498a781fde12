/*
 * Stores the app's settings, login token and cached access data in the SharedPreferences file
 * "awgshop". Each getter reads with a default, and each setter writes through its own editor with
 * apply, so writes are asynchronous and independent of each other. The access object is kept as
 * one JSON string. setAccess serialises it with encode, and getAccess parses it back with decode,
 * returning null when it is absent or unreadable.
 */
package ru.drabevel.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.RangesKt;

public final class Prefs {
    private final SharedPreferences sp;
    public static final Companion Companion = new Companion(null);
    /**
     * Server choice returned when none is stored.
     */
    public static final String AUTO = "auto";
    /**
     * The route value and the app-mode value share the string "all"; getRouting and getAppMode
     * both default to it.
     */
    public static final String ROUTE_ALL = "all";
    public static final String ROUTE_RU_DIRECT = "ru_direct";
    public static final String ROUTE_BLOCKED_ONLY = "blocked_only";
    public static final String APPS_ALL = "all";
    public static final String APPS_EXCLUDE = "exclude";
    public static final String APPS_INCLUDE = "include";
    public static final String GUEST = "guest";

    public Prefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences s = context.getSharedPreferences("awgshop", 0);
        Intrinsics.checkNotNullExpressionValue(s, "getSharedPreferences(...)");
        sp = s;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Null when never set, or after clearAccount.
     */
    public final String getToken() {
        return sp.getString("token", null);
    }

    public final void setToken(String v) {
        sp.edit().putString("token", v).apply();
    }

    public final String getServerId() {
        // Falls back to AUTO both when the key is missing and when getString yields null.
        String string = sp.getString("server", AUTO);
        return string != null ? string : AUTO;
    }

    public final void setServerId(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        sp.edit().putString("server", v).apply();
    }

    public final String getRouting() {
        String string = sp.getString("routing", ROUTE_ALL);
        return string != null ? string : ROUTE_ALL;
    }

    public final void setRouting(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        sp.edit().putString("routing", v).apply();
    }

    public final String getAppMode() {
        String string = sp.getString("app_mode", ROUTE_ALL);
        return string != null ? string : ROUTE_ALL;
    }

    public final void setAppMode(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        sp.edit().putString("app_mode", v).apply();
    }

    /**
     * Returns a copy made with toSet, because the set SharedPreferences returns must not be
     * modified. A missing key gives an empty set.
     */
    public final Set<String> getApps() {
        Set<String> empty = SetsKt.emptySet();
        Set<String> stored = sp.getStringSet("apps", empty);
        return stored != null ? CollectionsKt.toSet(stored) : empty;
    }

    public final void setApps(Set<String> v) {
        Intrinsics.checkNotNullParameter(v, "v");
        sp.edit().putStringSet("apps", v).apply();
    }

    public final boolean getOnlyMessengers() {
        return sp.getBoolean("only_messengers", false);
    }

    public final void setOnlyMessengers(boolean z) {
        sp.edit().putBoolean("only_messengers", z).apply();
    }

    /**
     * 0 when never set.
     */
    public final long getGuestUntil() {
        return sp.getLong("guest_until", 0L);
    }

    public final void setGuestUntil(long j) {
        sp.edit().putLong("guest_until", j).apply();
    }

    public final String getGuestUrl() {
        return sp.getString("guest_url", null);
    }

    public final void setGuestUrl(String str) {
        sp.edit().putString("guest_url", str).apply();
    }

    /**
     * Any parse failure, such as a missing servers array or protocol, is caught and yields null. A
     * damaged stored value therefore behaves like no access.
     */
    public final Api.Access getAccess() {
        String string = sp.getString("access", null);
        if (string == null) {
            return null;
        }
        Object result;
        try {
            result = decode(new JSONObject(string));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Api.Access) (result instanceof Result.Failure ? null : result);
    }

    public final void setAccess(Api.Access access) {
        // Passing null writes a null string, which SharedPreferences treats as removing the key.
        sp.edit().putString("access", access == null ? null : encode(access).toString()).apply();
    }

    /**
     * Removes only the token and access; the server, routing, app and guest settings stay.
     */
    public final void clearAccount() {
        sp.edit().remove("token").remove("access").apply();
    }

    /**
     * The servers array, protocol and each server's id, name, flag and url are required and throw
     * JSONException if absent; the other fields are optional.
     */
    private final Api.Access decode(JSONObject j) throws JSONException {
        JSONArray sj = j.getJSONArray("servers");
        String prot = j.getString("protocol");
        Intrinsics.checkNotNullExpressionValue(prot, "getString(...)");
        IntRange indices = RangesKt.until(0, sj.length());
        ArrayList<Api.Server> servers = new ArrayList<Api.Server>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        IntIterator it = indices.iterator();
        while (it.hasNext()) {
            JSONObject s = sj.getJSONObject(it.nextInt());
            String id = s.getString("id");
            Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
            String name = s.getString("name");
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            String flag = s.getString("flag");
            Intrinsics.checkNotNullExpressionValue(flag, "getString(...)");
            String url = s.getString("url");
            Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
            servers.add(new Api.Server(id, name, flag, url));
        }
        // optString gives "" for a missing key, and a blank value or the literal "null" becomes
        // null. For example, "expiresAt":"null" decodes to null, and so does a key that encode
        // omitted because its value was null.
        String optString = j.optString("expiresAt");
        Intrinsics.checkNotNull(optString);
        String expiresAt = !StringsKt.isBlank(optString) && !optString.equals("null") ? optString : null;
        boolean free = j.optBoolean("free");
        String optString2 = j.optString("freeReason");
        Intrinsics.checkNotNull(optString2);
        String freeReason = !StringsKt.isBlank(optString2) && !optString2.equals("null") ? optString2 : null;
        String optString3 = j.optString("freeCode");
        Intrinsics.checkNotNull(optString3);
        String freeCode = !StringsKt.isBlank(optString3) && !optString3.equals("null") ? optString3 : null;
        // Missing numbers decode as 0, and a missing free flag as false.
        long trafficUsed = j.optLong("trafficUsed");
        long trafficLimit = j.optLong("trafficLimit");
        return new Api.Access(prot, servers, expiresAt, free, freeReason, freeCode, trafficUsed, trafficLimit);
    }

    /**
     * Writes the same keys that decode reads. JSONObject.put drops a key whose value is null, and
     * decode then reads it back as null.
     */
    private final JSONObject encode(Api.Access access) {
        try {
            Iterable<Api.Server> servers = access.getServers();
            ArrayList<JSONObject> serverObjects = new ArrayList<JSONObject>(CollectionsKt.collectionSizeOrDefault(servers, 10));
            for (Api.Server s : servers) {
                serverObjects.add(new JSONObject().put("id", s.getId()).put("name", s.getName()).put("flag", s.getFlag()).put("url", s.getUrl()));
            }
            return new JSONObject().put("protocol", access.getProtocol()).put("expiresAt", access.getExpiresAt()).put("free", access.getFree()).put("freeReason", access.getFreeReason()).put("freeCode", access.getFreeCode()).put("trafficUsed", access.getTrafficUsed()).put("trafficLimit", access.getTrafficLimit()).put("servers", new JSONArray(serverObjects));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
