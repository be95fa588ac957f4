package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's backend for this port: the real server can't be had, so this one serves,
 * on 127.0.0.1, the endpoints that the app's Retrofit interfaces call (menu, product content,
 * up-sells, feature/payment config, images, deals, discounts and vouchers, cart /v1/cart, gift
 * cards, orders preauthorise/place and history, accounts, loyalty, stores by id, zipcode, place
 * or city, with their opening hours, status and ETA, and the geocode path that finds its addresses
 * by text or position). It keeps its state (carts,
 * pending and placed orders, accounts, gift-card balances, points) in memory and computes every
 * answer from the request and its catalogue, stores and vouchers, read from backend-data.json
 * beside this file (or the path in the system property "backend.data"). Answers have the JSON
 * shape of the app's DTOs; errors are {"error":{"errorCode","errorMessage"},"status":false}, the
 * shape ApiErrorParserImpl reads. Tests and the start command call start(port) and stop().
 */
public final class BackendServer {

    private static HttpServer server;
    private static JsonObject data;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, JsonObject> carts = new HashMap<>();
    private static final Map<String, JsonObject> pending = new HashMap<>();
    private static final List<JsonObject> orders = new ArrayList<>();
    private static final Map<String, JsonObject> accounts = new HashMap<>();
    private static final Map<String, BigDecimal> giftCardBalances = new HashMap<>();
    private static final Map<String, Integer> points = new HashMap<>();

    private BackendServer() {
    }

    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            String file = System.getProperty("backend.data", "stubs/backend/backend-data.json");
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
            carts.clear(); pending.clear(); orders.clear(); accounts.clear(); points.clear();
            giftCardBalances.clear();
            for (JsonElement card : data.getAsJsonArray("giftCards")) {
                giftCardBalances.put(str(card, "cardNumber"), dec(card, "balance"));
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    /**
     * Stops the server outside the class lock: stopping waits for the dispatcher thread, which may
     * itself be waiting for that lock in a request.
     */
    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    // ---- dispatch ---------------------------------------------------------------------------

    private interface Route {
        JsonElement answer(Request request);
    }

    private static final class Request {
        final String method;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        Matcher path;
        JsonObject body;

        Request(HttpExchange exchange) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        String q(String name) { return query.get(name); }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
    }

    private static final class ApiException extends RuntimeException {
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("GET /v2/products/discounts", BackendServer::discounts);
        ROUTES.put("GET /v2/products/loyalty", BackendServer::productLoyalty);
        ROUTES.put("GET /v2/products/([^/]+)", BackendServer::products);
        ROUTES.put("GET /v1/content/products", BackendServer::productContent);
        ROUTES.put("GET /v1/upsells/?", BackendServer::upSells);
        ROUTES.put("GET /v1/feature-config", BackendServer::featureConfig);
        ROUTES.put("GET /v2/feature-config/payment/([^/]+)", BackendServer::paymentConfig);
        ROUTES.put("GET /v1/resource/images", BackendServer::images);
        ROUTES.put("GET /v1/content-management/deals/deal-per-day", BackendServer::dealPerDay);
        ROUTES.put("GET /v1/vouchers/validate", BackendServer::validateVoucher);
        ROUTES.put("POST /v1/cart", BackendServer::cart);
        ROUTES.put("POST /v1/gift-cards/check", BackendServer::checkGiftCard);
        ROUTES.put("POST /v1/orders/preauthorise", BackendServer::preAuthorise);
        ROUTES.put("POST /v1/orders/place", BackendServer::placeOrder);
        ROUTES.put("GET /v2/orders/orders/history", BackendServer::orderHistory);
        ROUTES.put("GET /order/ordersummary", BackendServer::orderSummaryPage);
        ROUTES.put("GET /pages/([a-z]+)", BackendServer::page);
        ROUTES.put("(GET|POST|PUT|DELETE) /v3/accounts/account", BackendServer::account);
        ROUTES.put("GET /v2/loyalty/account", BackendServer::loyaltyAccount);
        ROUTES.put("GET /v1/localisation/stores/status", BackendServer::storeStatus);
        ROUTES.put("GET /v1/localisation/stores/store", r -> storeDto(store(r.q("storeId")), null));
        ROUTES.put("GET /v1/localisation/stores/postcode", BackendServer::storesByPostcode);
        ROUTES.put("GET /v1/localisation/stores/nearby", BackendServer::nearbyStores);
        ROUTES.put("GET /v1/localisation/stores/eta", BackendServer::eta);
        ROUTES.put("GET /v1/localisation/stores", BackendServer::storesByCity);
        ROUTES.put("GET /v1/localisation/stores/location", BackendServer::storeByLocation);
        ROUTES.put("GET /maps/api/geocode/json", BackendServer::geocode);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Request request = new Request(exchange);
            String key = request.method + " " + exchange.getRequestURI().getPath();
            Route route = null;
            for (Map.Entry<String, Route> entry : ROUTES.entrySet()) {
                Matcher m = Pattern.compile(entry.getKey()).matcher(key);
                if (m.matches()) { request.path = m; route = entry.getValue(); break; }
            }
            if (route == null) throw new ApiException(404, "NOT_FOUND", "No endpoint " + key);
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) request.body = JsonParser.parseString(text).getAsJsonObject();
            }
            synchronized (BackendServer.class) {
                answer = route.answer(request);
            }
        } catch (ApiException e) {
            status = e.status;
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = error("BAD_REQUEST", String.valueOf(e));
        }
        boolean page = answer.isJsonPrimitive();
        byte[] bytes = (page ? answer.getAsString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String code, String message) {
        return obj("error", obj("errorCode", code, "errorMessage", message), "status", false);
    }

    // ---- catalogue --------------------------------------------------------------------------

    private static JsonElement products(Request r) {
        String category = r.path.group(1);
        String sector = r.q("sector");
        JsonObject store = findStore(r.q("hutid"));
        // With no store chosen the app asks for the market's default store with the country code as sector: that store's menu
        if (store != null && str(data.getAsJsonObject("market"), "countryCode").equals(sector)) sector = str(store, "sector");
        JsonArray list = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (!category.equalsIgnoreCase(str(product, "category")) || !inSector(product, sector)) continue;
            if (store != null && outOfStock(store, category)) continue;
            boolean delivery = store == null || store.get("delivery").getAsBoolean();
            boolean collection = store == null || store.get("collection").getAsBoolean();
            if ("true".equals(r.q("delivery")) && !delivery) continue;
            if ("true".equals(r.q("collection")) && !collection) continue;
            JsonObject dto = copy(product, "id", "category", "type", "kind", "size", "crust", "price", "popularity", "veg", "defaults");
            dto.addProperty("delivery", delivery);
            dto.addProperty("collection", collection);
            dto.addProperty("customisable", "pizza".equals(str(product, "type")));
            dto.addProperty("dealOnly", false);
            dto.addProperty("hidden", false);
            dto.add("options", options(product));
            list.add(dto);
        }
        return list;
    }

    /** A pizza's options are the topping, sauce and cheese choices; a deal's are its slots. */
    private static JsonArray options(JsonObject product) {
        JsonArray options = new JsonArray();
        if (product.has("slots")) {
            for (JsonElement slot : product.getAsJsonArray("slots")) {
                JsonArray entities = new JsonArray();
                for (JsonElement id : slot.getAsJsonObject().getAsJsonArray("allowed")) {
                    entities.add(obj("id", id.getAsString(), "type", str(slot, "type")));
                }
                int count = slot.getAsJsonObject().get("count").getAsInt();
                options.add(obj("type", str(slot, "type"), "entities", entities, "min", count, "max", count, "count", count));
            }
        } else if ("pizza".equals(str(product, "type"))) {
            for (String type : Arrays.asList("topping", "sauce", "cheese")) {
                JsonArray entities = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("toppings")) {
                    if (type.equals(str(t, "type"))) entities.add(obj("id", str(t, "id"), "type", type, "price", dec(t, "price")));
                }
                // The pizza's own toppings, sauce and cheese, as the app reads them per option
                JsonArray defaults = new JsonArray();
                if (product.has("defaults")) for (JsonElement id : product.getAsJsonObject("defaults").getAsJsonArray(type)) defaults.add(obj("id", id.getAsString(), "type", type));
                // Up to five toppings, each at most twice; one sauce and one cheese
                options.add(obj("type", type, "entities", entities, "defaults", defaults, "min", type.equals("topping") ? 0 : 1,
                        "max", type.equals("topping") ? 5 : 1, "repeats", type.equals("topping") ? 2 : 1));
            }
        }
        return options;
    }

    private static JsonElement productContent(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (!inSector(p.getAsJsonObject(), r.q("sector"))) continue;
            JsonObject dto = copy(p.getAsJsonObject(), "id", "type", "size", "crust", "title", "desc");
            dto.addProperty("productType", str(p, "category"));
            dto.addProperty("img", "http://127.0.0.1/images/" + str(p, "id") + ".png");
            dto.addProperty("imgPortrait", "http://127.0.0.1/images/" + str(p, "id") + "-portrait.png");
            list.add(dto);
        }
        // The discounts' content too (title, description, picture), which the coupon wallet shows.
        for (JsonElement v : data.getAsJsonArray("vouchers")) {
            JsonObject voucher = v.getAsJsonObject();
            if (!inSector(voucher, r.q("sector"))) continue;
            JsonObject dto = obj("id", str(voucher, "id"), "type", str(voucher, "type"), "title", str(voucher, "title"),
                    "desc", str(voucher, "description"), "productType", str(voucher, "type"));
            dto.addProperty("img", "http://127.0.0.1/images/" + str(voucher, "id") + ".png");
            list.add(dto);
        }
        // The names of the sizes, crusts and of the toppings, sauces and cheeses a pizza offers
        for (String kind : Arrays.asList("sizes", "crusts")) {
            if (!data.has(kind)) continue;
            for (JsonElement c : data.getAsJsonArray(kind)) {
                list.add(obj("id", str(c, "id"), "type", kind.substring(0, kind.length() - 1), "title", str(c, "title")));
            }
        }
        for (JsonElement t : data.getAsJsonArray("toppings")) {
            list.add(obj("id", str(t, "id"), "type", str(t, "type"), "title", str(t, "title")));
        }
        return list;
    }

    private static JsonElement productLoyalty(Request r) {
        JsonArray list = new JsonArray();
        JsonObject store = findStore(r.q("hutid"));
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (!product.has("loyaltyPoints") || !inSector(product, r.q("sector"))) continue;
            list.add(obj("id", str(product, "id"), "type", str(product, "type"), "kind", str(product, "kind"),
                    "collection", store == null || store.get("collection").getAsBoolean(),
                    "delivery", store == null || store.get("delivery").getAsBoolean(),
                    "hidden", false, "locked", false, "loyalty", true,
                    "loyaltyPoints", product.get("loyaltyPoints").getAsInt(), "max", 1, "options", new JsonArray(),
                    "popularity", product.get("popularity").getAsInt(), "price", 0));
        }
        return list;
    }

    private static JsonElement upSells(Request r) {
        JsonArray basket = new JsonArray();
        JsonArray modal = new JsonArray();
        for (JsonElement u : data.getAsJsonArray("upsells")) {
            if (!str(u, "sector").equals(r.q("sector"))) continue;
            for (JsonElement id : u.getAsJsonObject().getAsJsonArray("basket")) {
                basket.add(obj("value", obj("id", id.getAsString(), "type", str(product(id.getAsString()), "type"))));
            }
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("modal")) {
                modal.add(obj("match", obj("id", obj("eq", str(m, "match"))),
                        "value", obj("id", str(m, "id"), "type", str(product(str(m, "id")), "type"),
                                "maxCount", m.getAsJsonObject().get("maxCount").getAsInt())));
            }
        }
        return obj("basket", basket, "modal", modal);
    }

    /**
     * The settings of the asked groups (the market's own settings when no group is asked), as the
     * flat keys the app reads (a group that is a list comes under its name), for the asked country
     * or, when this catalogue has none for it, for its own market.
     */
    private static JsonElement featureConfig(Request r) {
        String asked = r.q("country_code") == null ? "" : r.q("country_code").toUpperCase(Locale.ROOT);
        JsonObject result = new JsonObject();
        JsonObject config = data.getAsJsonObject("featureConfig");
        for (String group : (r.q("groups") == null ? "market" : r.q("groups")).split(",")) {
            JsonObject byCountry = config.getAsJsonObject(group.trim());
            if (byCountry == null) continue;
            String country = byCountry.has(asked) ? asked : str(data.get("market"), "countryCode");
            if (!byCountry.has(country)) continue;
            if (!byCountry.get(country).isJsonObject()) {
                result.add(group.trim(), byCountry.get(country));
                continue;
            }
            for (Map.Entry<String, JsonElement> e : byCountry.getAsJsonObject(country).entrySet()) result.add(e.getKey(), onThisPort(e.getValue()));
        }
        return obj("data", result);
    }

    /** A link of the catalogue to this stand-in (written with port 8089) names the port it serves on. */
    private static JsonElement onThisPort(JsonElement value) {
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) return value;
        String port = String.valueOf(server.getAddress().getPort());
        return new JsonPrimitive(value.getAsString().replace("http://127.0.0.1:8089", "http://127.0.0.1:" + port));
    }

    private static JsonElement paymentConfig(Request r) {
        // The app names the country in lower case (the device's country, "in"); the catalogue in upper case.
        String country = r.path.group(1).toUpperCase(java.util.Locale.ROOT);
        String sector = r.header("sector");
        JsonArray methods = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("paymentMethods")) {
            if (!contains(m.getAsJsonObject().getAsJsonArray("countries"), country)) continue;
            if (sector != null && !contains(m.getAsJsonObject().getAsJsonArray("sectors"), sector)) continue;
            methods.add(copy(m.getAsJsonObject(), "id", "name", "method", "payment"));
        }
        return obj("data", methods);
    }

    private static JsonElement images(Request r) {
        JsonObject byCountry = data.getAsJsonObject("images");
        String country = r.q("country_code") != null ? r.q("country_code") : str(data.get("market"), "countryCode");
        return obj("data", byCountry.has(country) ? byCountry.get(country) : new JsonObject());
    }

    private static JsonElement dealPerDay(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("dealsPerDay")) {
            if (!str(d, "day").equalsIgnoreCase(r.q("day_of_week")) || !inSector(d.getAsJsonObject(), r.q("sector"))) continue;
            JsonObject dto = copy(d.getAsJsonObject(), "id", "title", "desc", "type", "category_id");
            dto.addProperty("img", "http://127.0.0.1/images/" + str(d, "id") + ".png");
            list.add(dto);
        }
        return obj("data", list);
    }

    // ---- discounts and vouchers -------------------------------------------------------------

    private static JsonElement discounts(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("vouchers")) {
            JsonObject voucher = v.getAsJsonObject();
            if (voucher.get("public").getAsBoolean() && inSector(voucher, r.q("sector")) && !expired(voucher)) {
                list.add(couponDto(voucher));
            }
        }
        return list;
    }

    private static JsonElement validateVoucher(Request r) {
        JsonArray list = new JsonArray();
        list.add(couponDto(checkVoucher(r.q("code"), r.q("sector"))));
        return list;
    }

    private static JsonObject couponDto(JsonObject voucher) {
        return obj("id", str(voucher, "id"), "type", str(voucher, "type"), "popularity", voucher.get("popularity").getAsInt(), "hidden", !voucher.get("public").getAsBoolean());
    }

    /** A voucher is good when its code is known, it is for the sector and it has not expired. */
    private static JsonObject checkVoucher(String code, String sector) {
        JsonObject voucher = null;
        for (JsonElement v : data.getAsJsonArray("vouchers")) {
            if (str(v, "code").equalsIgnoreCase(code) || str(v, "id").equals(code)) voucher = v.getAsJsonObject();
        }
        if (voucher == null) throw new ApiException(404, "VOUCHER_NOT_FOUND", "Voucher " + code + " does not exist");
        if (!inSector(voucher, sector)) throw new ApiException(400, "VOUCHER_NOT_VALID", "Voucher " + code + " is not valid at this store");
        if (expired(voucher)) throw new ApiException(400, "VOUCHER_EXPIRED", "Voucher " + code + " has expired");
        return voucher;
    }

    private static BigDecimal voucherValue(JsonObject voucher, BigDecimal subtotal) {
        if (subtotal.compareTo(dec(voucher, "minSubtotal")) < 0) return BigDecimal.ZERO;
        BigDecimal value = voucher.has("percent")
                ? subtotal.multiply(dec(voucher, "percent")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : dec(voucher, "amount");
        return value.min(subtotal);
    }

    // ---- cart -------------------------------------------------------------------------------

    /**
     * The cart is kept here under its checksum, which the app sends back in legacyOrderState; each
     * action changes it and the whole summary is computed again from the catalogue.
     */
    private static JsonElement cart(Request r) {
        JsonObject action = r.body.getAsJsonObject("action");
        String type = str(action, "type");
        JsonElement legacy = r.body.get("legacyOrderState");
        JsonObject cart = null;
        if (legacy != null && legacy.isJsonObject()) {
            cart = carts.get(str(legacy, "checksum"));
            if (cart == null && !"INIT".equals(type)) throw new ApiException(404, "CART_NOT_FOUND", "Unknown cart");
        }
        if (cart == null) {
            if (!"INIT".equals(type)) throw new ApiException(400, "CART_NOT_INITIALISED", "The cart has no store yet");
            cart = obj("checksum", UUID.randomUUID().toString(), "lines", new JsonArray(), "payment", "cash");
            carts.put(str(cart, "checksum"), cart);
        }
        JsonArray invalid = new JsonArray();
        switch (type) {
            case "INIT":
                cart.add("hut", action.get("hut"));
                cart.add("disposition", action.get("disposition"));
                JsonArray kept = new JsonArray();
                for (JsonElement line : cart.getAsJsonArray("lines")) {
                    if (validLine(cart, line.getAsJsonObject(), invalid)) kept.add(line);
                }
                cart.add("lines", kept);
                break;
            case "UPDATE_DISPOSITION_TIME":
                cart.add("disposition", action.get("disposition"));
                break;
            case "ADD_LINE_ITEMS":
            case "CONVERT_ORDER_HISTORY":
            case "REFRESH_CART":
            case "ADD_VOUCHER":
                if ("ADD_VOUCHER".equals(type)) {
                    JsonObject voucher = checkVoucher(str(action.get("voucher"), "code"), str(cart.get("hut"), "sector"));
                    cart.addProperty("voucher", str(voucher, "code"));
                }
                for (JsonElement item : items(action)) addLine(cart, item.getAsJsonObject(), invalid);
                break;
            case "REPLACE_LINE_ITEM":
                JsonObject item = action.getAsJsonObject("item");
                removeLine(cart, str(item, "cartItemId"));
                addLine(cart, item, invalid);
                break;
            case "REMOVE_LINE_ITEMS":
                for (JsonElement gone : items(action)) removeLine(cart, str(gone, "cartItemId"));
                break;
            case "REMOVE_VOUCHER":
                cart.remove("voucher");
                break;
            case "ADD_GIFTCARD":
                JsonObject credit = action.getAsJsonObject("credit");
                checkGiftCard(str(credit, "cardNumber"), str(credit, "cardPin"));
                cart.add("giftCard", credit);
                break;
            case "REMOVE_GIFTCARD":
                cart.remove("giftCard");
                break;
            case "SET_PAYMENT_TYPE":
                cart.addProperty("payment", str(action.get("payment"), "type"));
                break;
            case "ADD_LOYALTY":
                cart.addProperty("loyaltyToken", str(action.get("loyalty"), "loyaltyProviderAuthToken"));
                break;
            default:
                throw new ApiException(400, "UNKNOWN_ACTION", "Unknown cart action " + type);
        }
        return summary(cart, invalid);
    }

    private static JsonArray items(JsonObject action) {
        if (action.has("items") && action.get("items").isJsonArray()) return action.getAsJsonArray("items");
        JsonArray one = new JsonArray();
        if (action.has("item")) one.add(action.get("item"));
        return one;
    }

    private static void addLine(JsonObject cart, JsonObject item, JsonArray invalid) {
        JsonObject line = item.deepCopy();
        if (!line.has("cartItemId") || line.get("cartItemId").isJsonNull()) line.addProperty("cartItemId", UUID.randomUUID().toString());
        if (validLine(cart, line, invalid)) cart.getAsJsonArray("lines").add(line);
    }

    private static void removeLine(JsonObject cart, String cartItemId) {
        JsonArray lines = cart.getAsJsonArray("lines");
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (str(lines.get(i), "cartItemId").equals(cartItemId)) lines.remove(i);
        }
    }

    /** A line is valid when its product is sold at the cart's store and a deal's items fit its slots. */
    private static boolean validLine(JsonObject cart, JsonObject line, JsonArray invalid) {
        JsonObject product = product(str(line, "id"));
        String sector = str(cart.get("hut"), "sector");
        String message = null;
        if (product == null) message = "Unknown product";
        else if (!inSector(product, sector)) message = "Not available at this store";
        else if (product.has("slots")) {
            for (JsonElement child : array(line, "items")) {
                boolean fits = false;
                for (JsonElement slot : product.getAsJsonArray("slots")) {
                    fits |= contains(slot.getAsJsonObject().getAsJsonArray("allowed"), str(child, "id"));
                }
                if (!fits) message = str(child, "id") + " is not part of this deal";
            }
        }
        if (message == null) return true;
        invalid.add(obj("cartItemId", str(line, "cartItemId"), "id", str(line, "id"),
                "name", product == null ? null : str(product, "title"), "message", message));
        return false;
    }

    /** A product's price plus the price of each topping, sauce or cheese added to it. */
    private static BigDecimal itemPrice(JsonObject item, boolean inDeal) {
        JsonObject product = product(str(item, "id"));
        BigDecimal price = inDeal || product == null ? BigDecimal.ZERO : dec(product, "price");
        for (JsonElement m : array(item, "modifiers")) {
            JsonObject topping = topping(str(m, "id"));
            if (topping != null && "add".equals(str(m, "action"))) price = price.add(dec(topping, "price"));
        }
        return price;
    }

    private static BigDecimal linePrice(JsonObject line) {
        if (line.has("points") && !line.get("points").isJsonNull()) return BigDecimal.ZERO;
        BigDecimal price = itemPrice(line, false);
        for (JsonElement child : array(line, "items")) price = price.add(itemPrice(child.getAsJsonObject(), true));
        return price;
    }

    /** The summary's amounts are in minor units (paise), as the app's CartSummaryMapper reads them. */
    private static BigDecimal minor(BigDecimal amount) {
        return amount.movePointRight(2);
    }

    private static JsonObject summary(JsonObject cart, JsonArray invalid) {
        JsonObject hut = cart.getAsJsonObject("hut");
        JsonObject store = findStore(str(hut, "id"));
        JsonObject market = data.getAsJsonObject("market");
        JsonArray items = new JsonArray();
        JsonArray deals = new JsonArray();
        BigDecimal subtotal = BigDecimal.ZERO;
        int pointsUsed = 0;
        for (JsonElement l : cart.getAsJsonArray("lines")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject product = product(str(line, "id"));
            BigDecimal price = linePrice(line);
            subtotal = subtotal.add(price);
            boolean loyalty = line.has("points") && !line.get("points").isJsonNull();
            if (loyalty) pointsUsed += line.get("points").getAsInt();
            JsonArray children = new JsonArray();
            for (JsonElement m : array(line, "modifiers")) {
                JsonObject topping = topping(str(m, "id"));
                children.add(obj("id", str(m, "id"), "title", topping == null ? null : str(topping, "title"),
                        "type", str(m, "type"), "action", str(m, "action"), "amount", topping == null ? null : minor(dec(topping, "price"))));
            }
            for (JsonElement c : array(line, "items")) {
                JsonObject child = product(str(c, "id"));
                children.add(obj("id", str(c, "id"), "title", str(child, "title"), "type", str(child, "type"),
                        "amount", minor(itemPrice(c.getAsJsonObject(), true))));
            }
            items.add(obj("cartItemId", str(line, "cartItemId"), "id", str(line, "id"), "title", str(product, "title"),
                    "type", str(product, "type"), "max", 99, "amount", minor(price), "total", minor(price), "items", children,
                    "loyalty", loyalty, "hidden", false));
            deals.add(legacyDeal(line, product, price));
        }
        boolean delivery = "delivery".equalsIgnoreCase(str(cart.get("disposition"), "type")) && items.size() > 0;
        BigDecimal deliveryFee = delivery && store != null ? dec(store, "deliveryFee") : BigDecimal.ZERO;
        JsonObject voucher = null;
        BigDecimal discount = BigDecimal.ZERO;
        if (cart.has("voucher")) {
            voucher = checkVoucher(str(cart, "voucher"), str(hut, "sector"));
            discount = voucherValue(voucher, subtotal);
        }
        BigDecimal total = subtotal.add(deliveryFee).subtract(discount);
        BigDecimal rate = dec(market, "taxRate");
        BigDecimal tax = total.multiply(rate).divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP);
        BigDecimal giftCard = BigDecimal.ZERO;
        JsonObject card = cart.getAsJsonObject("giftCard");
        if (card != null) {
            giftCard = dec(card, "amount").min(giftCardBalances.get(str(card, "cardNumber"))).min(total);
        }
        BigDecimal due = total.subtract(giftCard);
        String loyaltyToken = cart.has("loyaltyToken") ? str(cart, "loyaltyToken") : null;
        int balance = loyaltyToken == null ? 0 : points.getOrDefault(loyaltyToken, 0);
        if (pointsUsed > balance) throw new ApiException(400, "NOT_ENOUGH_POINTS", "Not enough points: " + balance + " of " + pointsUsed);
        BigDecimal pointsPerUnit = dec(market, "pointsPerUnit");
        int earned = due.multiply(pointsPerUnit).intValue();
        // What is still to spend for the next point, in minor units.
        int needToPay = minor(BigDecimal.valueOf(earned + 1).divide(pointsPerUnit, 2, RoundingMode.UP).subtract(due)).intValue();
        JsonObject pointsDto = obj("currentBalance", balance, "newBalance", balance - pointsUsed + earned,
                "usedInThisOrder", pointsUsed, "toBeEarned", earned);
        JsonArray surcharges = new JsonArray();
        JsonArray legacySurcharges = new JsonArray();
        if (delivery) {
            surcharges.add(obj("title", "Delivery fee", "amount", minor(deliveryFee)));
            legacySurcharges.add(obj("description", "Delivery fee", "type", "delivery", "amount", deliveryFee));
        }
        JsonArray taxes = new JsonArray();
        taxes.add(obj("title", str(market, "taxName"), "amount", minor(tax)));
        JsonArray breakdownTaxes = new JsonArray();
        breakdownTaxes.add(obj("description", str(market, "taxName"), "amount", tax));
        JsonArray credits = new JsonArray();
        if (card != null) {
            credits.add(obj("type", "giftcard", "amount", giftCard, "cardNumber", str(card, "cardNumber"),
                    "cardPin", str(card, "cardPin"), "maxAvailable", giftCardBalances.get(str(card, "cardNumber"))));
        }
        JsonObject summary = obj("items", items, "surcharges", surcharges, "taxes", taxes,
                "totals", obj("subtotal", minor(subtotal), "taxes", minor(tax), "total", minor(due), "discount", minor(discount), "giftcard", minor(giftCard), "pre_credits", minor(total)),
                "loyaltyInfo", obj("needToPay", needToPay, "pointsGet", earned, "points", pointsDto),
                "invalidItems", invalid);
        if (voucher != null) {
            JsonObject applied = obj("id", str(voucher, "id"), "title", str(voucher, "title"), "description", str(voucher, "description"),
                    "isThresholdMet", subtotal.compareTo(dec(voucher, "minSubtotal")) >= 0);
            summary.add("voucher", applied);
            summary.add("discount", applied);
        }
        if (card != null) {
            summary.add("giftcard", obj("cardNumber", str(card, "cardNumber"), "amount", minor(giftCard), "title", "Gift card",
                    "message", giftCard + " applied"));
        }
        JsonObject state = obj("checksum", str(cart, "checksum"), "hut", hut, "disposition", cart.get("disposition"),
                "deals", deals, "surcharges", legacySurcharges,
                "payment", obj("type", str(cart, "payment"), "amount", due,
                        "breakdown", obj("netTotal", total.subtract(tax), "grossTotal", total, "taxTotal", tax, "taxes", breakdownTaxes, "rounding", BigDecimal.ZERO),
                        "credits", credits));
        if (voucher != null) {
            state.add("voucher", obj("id", str(voucher, "id")));
            state.add("discount", obj("id", str(voucher, "id"), "value", discount));
        }
        if (loyaltyToken != null) state.add("loyalty", obj("loyaltyProviderAuthToken", loyaltyToken, "points", pointsDto));
        return obj("summary", summary, "legacyOrderState", state);
    }

    /** The line as the order service takes it: its items sorted into the deal's lists by type. */
    private static JsonObject legacyDeal(JsonObject line, JsonObject product, BigDecimal price) {
        JsonObject deal = obj("id", str(line, "id"), "cartItemId", str(line, "cartItemId"), "redeemable_id", str(line, "redeemable_id"),
                "pizzas", new JsonArray(), "sides", new JsonArray(), "drinks", new JsonArray(), "desserts", new JsonArray(), "dips", new JsonArray(),
                "price", price, "total", price);
        List<JsonObject> parts = new ArrayList<>();
        if (product.has("slots")) for (JsonElement c : array(line, "items")) parts.add(c.getAsJsonObject());
        else parts.add(line);
        for (JsonObject part : parts) {
            JsonObject item = product(str(part, "id"));
            JsonArray toppings = new JsonArray();
            JsonObject sauce = null;
            JsonObject cheese = null;
            for (JsonElement m : array(part, "modifiers")) {
                if (!"add".equals(str(m, "action"))) continue;
                JsonObject option = obj("id", str(m, "id"), "type", str(m, "type"));
                if ("sauce".equals(str(m, "type"))) sauce = option;
                else if ("cheese".equals(str(m, "type"))) cheese = option;
                else toppings.add(option);
            }
            String list = str(item, "type") + "s";
            if (!deal.has(list)) list = "sides";
            deal.getAsJsonArray(list).add(obj("cartItemId", str(line, "cartItemId"), "id", str(part, "id"), "type", str(item, "type"),
                    "title", str(item, "title"), "amount", itemPrice(part, product.has("slots")).toPlainString(), "price", itemPrice(part, product.has("slots")),
                    "toppings", toppings, "sauce", sauce, "cheese", cheese));
        }
        return deal;
    }

    // ---- gift cards -------------------------------------------------------------------------

    private static JsonObject checkGiftCard(String number, String pin) {
        for (JsonElement card : data.getAsJsonArray("giftCards")) {
            if (str(card, "cardNumber").equals(number) && str(card, "pin").equals(pin)) return card.getAsJsonObject();
        }
        throw new ApiException(404, "GIFT_CARD_NOT_FOUND", "Gift card number or PIN is wrong");
    }

    private static JsonElement checkGiftCard(Request r) {
        JsonObject request = r.body.getAsJsonObject("data");
        JsonObject card = checkGiftCard(str(request, "cardNumber"), str(request, "cardPin"));
        return obj("data", obj("giftCardBalance", giftCardBalances.get(str(card, "cardNumber")), "expiryDate", str(card, "expiryDate")),
                "status", true);
    }

    // ---- orders -----------------------------------------------------------------------------

    /** Prices the order again from the catalogue and keeps it until it is placed. */
    private static JsonElement preAuthorise(Request r) {
        JsonObject order = r.body;
        JsonObject hut = order.getAsJsonObject("hut");
        JsonObject store = findStore(str(hut, "id"));
        if (store == null) throw new ApiException(404, "STORE_NOT_FOUND", "Unknown store " + str(hut, "id"));
        JsonArray deals = array(order, "deals");
        if (deals.size() == 0) throw new ApiException(400, "EMPTY_ORDER", "The order has no items");
        JsonObject cart = null;
        for (JsonObject c : carts.values()) {
            for (JsonElement l : c.getAsJsonArray("lines")) {
                if (str(l, "cartItemId").equals(str(deals.get(0), "cartItemId"))) cart = c;
            }
        }
        if (cart == null) throw new ApiException(404, "CART_NOT_FOUND", "The order's cart is unknown");
        JsonObject priced = summary(cart, new JsonArray());
        JsonObject totals = priced.getAsJsonObject("summary").getAsJsonObject("totals");
        boolean delivery = "delivery".equalsIgnoreCase(str(order.get("disposition"), "type"));
        if (delivery && !store.get("delivery").getAsBoolean()) throw new ApiException(400, "DELIVERY_NOT_AVAILABLE", "The store does not deliver");
        if (delivery && dec(totals, "subtotal").movePointLeft(2).compareTo(dec(store, "minOrder")) < 0) {
            throw new ApiException(400, "MIN_ORDER_NOT_MET", "The minimum order is " + dec(store, "minOrder"));
        }
        BigDecimal due = dec(totals, "total").movePointLeft(2);
        BigDecimal paid = dec(order.get("payment"), "amount");
        if (paid.compareTo(due) != 0) throw new ApiException(409, "PRICE_CHANGED", "The order total is now " + due);
        String transactionId = UUID.randomUUID().toString();
        String reference = "ORD" + (1000 + orders.size() + pending.size());
        String state = UUID.randomUUID().toString();
        String paymentType = str(order.get("payment"), "type");
        JsonObject customer = order.getAsJsonObject("customer");
        JsonObject hutDto = obj("id", str(store, "id"), "sector", str(store, "sector"), "pos", obj("type", "stand-in", "uri", "local"), "isTest", true);
        JsonObject keep = obj("state", state, "request", order, "cart", str(cart, "checksum"), "reference", reference,
                "amount", due, "legacy", priced.get("legacyOrderState"), "store", store);
        pending.put(transactionId, keep);
        // The gateway key of the chosen method (its test key in the data), for the app to open the gateway with.
        JsonElement apikey = null;
        for (JsonElement m : data.getAsJsonArray("paymentMethods")) {
            if (str(m, "method").equalsIgnoreCase(paymentType)) apikey = m.getAsJsonObject().get("apikey");
        }
        JsonObject answer = obj("command", "PLACE", "orderId", reference, "transactionId", transactionId, "apikey", apikey,
                "state", state, "customerOrderReference", reference,
                "input", obj("state", state, "order", obj("customer", obj("email", str(customer, "email"), "phone", str(customer, "phone"),
                        "selectedLanguage", str(customer, "selectedLanguage")), "hut", hutDto, "isMobileApp", true,
                        "payment", obj("amount", due, "type", paymentType), "transactionId", transactionId)),
                "cardDetailsUrl", "");
        if ("paytm".equalsIgnoreCase(paymentType)) {
            answer.add("providerResponse", obj("txnToken", state, "orderId", reference, "mid", "STANDIN", "txnAmount", due.toPlainString()));
        }
        return answer;
    }

    /** Places a preauthorised order: takes the gift card and points, earns points, empties the cart. */
    private static JsonElement placeOrder(Request r) {
        String transactionId = str(r.body, "transactionId");
        JsonObject keep = pending.get(transactionId);
        if (keep == null) throw new ApiException(404, "TRANSACTION_NOT_FOUND", "Unknown transaction " + transactionId);
        if (!str(keep, "state").equals(str(r.body, "state"))) throw new ApiException(400, "INVALID_STATE", "The order state does not match");
        // An order paid online needs the gateway's answer: paid, for this order and its amount.
        JsonElement gateway = r.body.get("paymentAuthorisationResponse");
        boolean online = "paytm".equalsIgnoreCase(str(keep.get("request").getAsJsonObject().get("payment"), "type"));
        if (gateway != null && !gateway.isJsonNull() || online) {
            boolean paid = gateway != null && !gateway.isJsonNull()
                    && "TXN_SUCCESS".equals(str(gateway, "STATUS"))
                    && str(keep, "reference").equals(str(gateway, "ORDERID"))
                    && !str(gateway, "TXNAMOUNT").isEmpty()
                    && dec(keep, "amount").compareTo(new BigDecimal(str(gateway, "TXNAMOUNT"))) == 0;
            if (!paid) throw new ApiException(402, "PAYMENT_NOT_COMPLETED", "The payment was not completed");
        }
        pending.remove(transactionId);
        JsonObject request = keep.getAsJsonObject("request");
        JsonObject legacy = keep.getAsJsonObject("legacy");
        JsonObject payment = legacy.getAsJsonObject("payment");
        for (JsonElement credit : array(payment, "credits")) {
            giftCardBalances.merge(str(credit, "cardNumber"), dec(credit, "amount").negate(), BigDecimal::add);
        }
        if (legacy.has("loyalty")) {
            JsonObject p = legacy.getAsJsonObject("loyalty").getAsJsonObject("points");
            points.put(str(legacy.get("loyalty"), "loyaltyProviderAuthToken"), p.get("newBalance").getAsInt());
        }
        JsonObject store = keep.getAsJsonObject("store");
        JsonArray eta = store.getAsJsonArray("eta");
        long now = System.currentTimeMillis();
        JsonObject order = obj("version", str(request, "version"), "customerOrderReference", str(keep, "reference"),
                "transactionId", transactionId, "time", now,
                "hut", obj("id", str(store, "id"), "sector", str(store, "sector"), "timezone", str(store, "timezone"), "isTest", true),
                "customer", request.get("customer"), "payment", obj("type", str(payment, "type"), "amount", dec(payment, "amount"), "breakdown", payment.get("breakdown")),
                "disposition", request.get("disposition"), "deals", legacy.get("deals"), "discount", legacy.get("discount"), "loyalty", legacy.get("loyalty"), "eta", eta.get(1).getAsInt(),
                "isDealbotEnabled", false, "isMobileApp", true, "surcharges", legacy.get("surcharges"),
                "expiry", now + 86_400_000L, "expired", false, "dispatched", false, "promisedDeliveryTime", null,
                "etaRange", obj("from", eta.get(0).getAsInt(), "to", eta.get(1).getAsInt()));
        orders.add(order);
        JsonObject cart = carts.get(str(keep, "cart"));
        if (cart != null) {
            cart.add("lines", new JsonArray());
            cart.remove("voucher");
            cart.remove("giftCard");
        }
        return obj("order", order);
    }

    private static JsonElement orderHistory(Request r) {
        JsonObject account = accountFor(r, true);
        int limit = r.q("limit") != null ? Integer.parseInt(r.q("limit")) : Integer.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && list.size() < limit; i--) {
            JsonObject order = orders.get(i);
            if (!str(account, "id").equals(str(order.get("customer"), "accountId"))) continue;
            // The app asks with "<currency>:<store id>".
            if (r.q("storeId") != null && !r.q("storeId").replaceFirst("^.*:", "").equals(str(order.get("hut"), "id"))) continue;
            list.add(order);
        }
        return list;
    }

    /**
     * The order's state as the kitchen and driver would report it, from the minutes since it was
     * placed and the store's ETA range.
     */
    static String orderState(JsonObject order, long now) {
        long minutes = (now - order.get("time").getAsLong()) / 60_000L;
        JsonObject eta = order.getAsJsonObject("etaRange");
        boolean delivery = "delivery".equalsIgnoreCase(str(order.get("disposition"), "type"));
        if (minutes < 5) return "Order received";
        if (minutes < eta.get("from").getAsInt()) return "Being prepared";
        if (minutes < eta.get("to").getAsInt()) return delivery ? "Out for delivery" : "Ready for collection";
        return delivery ? "Delivered" : "Collected";
    }

    /** The order summary page that the app's track order screen shows in its web view. */
    private static JsonElement orderSummaryPage(Request r) {
        JsonObject order = null;
        for (JsonObject o : orders) if (str(o, "transactionId").equals(r.q("transactionId"))) order = o;
        if (order == null) throw new ApiException(404, "ORDER_NOT_FOUND", "Unknown transaction " + r.q("transactionId"));
        StringBuilder items = new StringBuilder();
        for (JsonElement deal : array(order, "deals")) {
            JsonObject product = product(str(deal, "id"));
            items.append("<li>1x ").append(product == null ? str(deal, "id") : str(product, "title")).append("</li>");
        }
        JsonObject eta = order.getAsJsonObject("etaRange");
        return new JsonPrimitive("<html><body><h1>Order " + str(order, "customerOrderReference") + "</h1>"
                + "<p id=\"state\">" + orderState(order, System.currentTimeMillis()) + "</p>"
                + "<p>Ready in " + eta.get("from").getAsInt() + "-" + eta.get("to").getAsInt() + " minutes</p>"
                + "<ul>" + items + "</ul></body></html>");
    }

    /** A page of the market's links (terms, privacy, FAQs, nutrition): its title from the data file. */
    private static JsonElement page(Request r) {
        JsonObject pages = data.getAsJsonObject("pages");
        String name = r.path.group(1);
        if (!pages.has(name)) throw new ApiException(404, "PAGE_NOT_FOUND", "No page " + name);
        return new JsonPrimitive("<html><body><h1>" + pages.get(name).getAsString() + "</h1></body></html>");
    }

    // ---- accounts and loyalty ---------------------------------------------------------------

    /**
     * Whose account a bearer token opens: the subject (sub claim) of a JWT, as Cognito's tokens
     * carry it, so every session of a user reaches the same account; any other token stands for
     * itself.
     */
    private static String accountKey(String token) {
        String[] parts = token.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length < 2) return token;
        try {
            JsonObject claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("sub") ? "sub:" + claims.get("sub").getAsString() : token;
        } catch (RuntimeException notJwt) {
            return token;
        }
    }

    private static JsonObject accountFor(Request r, boolean required) {
        String token = r.header("Authorization");
        if (token == null || token.isBlank()) throw new ApiException(401, "UNAUTHORISED", "No token");
        JsonObject account = accounts.get(accountKey(token));
        if (account == null && required) throw new ApiException(404, "ACCOUNT_NOT_FOUND", "No account for this user");
        return account;
    }

    private static JsonElement account(Request r) {
        String token = r.header("Authorization");
        JsonObject account = accountFor(r, !"POST".equals(r.method));
        String now = java.time.Instant.now().toString();
        switch (r.method) {
            case "POST":
                if (account != null) throw new ApiException(409, "ACCOUNT_EXISTS", "The account already exists");
                // An e-mail address belongs to one account: another user can't sign up with it.
                String email = str(r.body, "email").trim();
                for (JsonObject other : accounts.values()) {
                    if (!email.isEmpty() && email.equalsIgnoreCase(str(other, "email").trim())) {
                        throw new ApiException(409, "EMAIL_ALREADY_USED", "The e-mail address belongs to another account");
                    }
                }
                account = r.body.deepCopy();
                account.addProperty("id", UUID.randomUUID().toString());
                account.addProperty("tenant", str(data.get("market"), "countryCode"));
                account.addProperty("createdAt", now);
                account.addProperty("lastUpdatedAt", now);
                accounts.put(accountKey(token), account);
                syncEmail(token, account);
                // A market may welcome new members with points ("signupPoints" in its data).
                JsonObject market = data.getAsJsonObject("market");
                if (market.has("signupPoints")) points.put(str(account, "id"), market.get("signupPoints").getAsInt());
                return account;
            case "PUT":
                for (Map.Entry<String, JsonElement> field : r.body.entrySet()) account.add(field.getKey(), field.getValue());
                account.addProperty("lastUpdatedAt", now);
                syncEmail(token, account);
                return account;
            case "DELETE":
                accounts.remove(accountKey(token));
                return new JsonObject();
            default:
                return account;
        }
    }

    /** The sign-in user whose token opens the account gets its e-mail address, as an alias to sign in and recover by. */
    private static void syncEmail(String token, JsonObject account) {
        String key = accountKey(token);
        String user = key.startsWith("sub:") ? key.substring(4) : key.replaceFirst("^Bearer ", "");
        if (!str(account, "email").isBlank()) {
            com.amplifyframework.auth.cognito.CognitoUserPool.INSTANCE.setEmail(user, str(account, "email").trim());
        }
    }

    private static JsonElement loyaltyAccount(Request r) {
        JsonObject account = accountFor(r, true);
        String key = str(account, "id");
        JsonArray rewards = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (p.getAsJsonObject().has("loyaltyPoints")) {
                rewards.add(obj("dealId", str(p, "id"), "id", "R-" + str(p, "id"), "points", dec(p, "loyaltyPoints"), "type", str(p, "type")));
            }
        }
        return obj("accountBalance", points.getOrDefault(key, 0), "rewards", rewards, "loyaltyProviderAuthToken", key);
    }

    // ---- localisation: stores, zipcodes, opening hours -------------------------------------

    private static JsonObject store(String id) {
        JsonObject store = findStore(id);
        if (store == null) throw new ApiException(404, "STORE_NOT_FOUND", "Unknown store " + id);
        return store;
    }

    /** A store is open while the time in its zone is between its opening and closing times. */
    private static boolean open(JsonObject store) {
        java.time.LocalTime now = java.time.LocalTime.now(java.time.ZoneId.of(str(store, "timezone")));
        return !now.isBefore(java.time.LocalTime.parse(str(store, "opens"))) && now.isBefore(java.time.LocalTime.parse(str(store, "closes")));
    }

    private static JsonElement storeStatus(Request r) {
        JsonObject store = store(r.q("storeId"));
        String delivery = store.get("delivery").getAsBoolean() && open(store) ? "AVAILABLE" : "UNAVAILABLE";
        String collection = store.get("collection").getAsBoolean() && open(store) ? "AVAILABLE" : "UNAVAILABLE";
        String scheduledDelivery = store.get("delivery").getAsBoolean() ? "AVAILABLE" : "UNAVAILABLE";
        String scheduledCollection = store.get("collection").getAsBoolean() ? "AVAILABLE" : "UNAVAILABLE";
        return obj("summary", obj("physical", obj("collection", collection, "delivery", delivery),
                "web", obj("asap", obj("collection", collection, "delivery", delivery, "eat_in", "UNAVAILABLE"),
                        "scheduled", obj("collection", scheduledCollection, "delivery", scheduledDelivery, "eat_in", "UNAVAILABLE"))));
    }

    private static String isoUtc(java.time.ZonedDateTime time) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .format(time.withZoneSameInstant(java.time.ZoneOffset.UTC));
    }

    private static JsonObject storeDto(JsonObject store, Double distance) {
        JsonArray physical = new JsonArray();
        JsonArray asap = new JsonArray();
        JsonArray scheduled = new JsonArray();
        for (String disposition : Arrays.asList("delivery", "collection")) {
            if (!store.get(disposition).getAsBoolean()) continue;
            JsonObject hours = obj("open", str(store, "opens"), "close", str(store, "closes"), "disposition", disposition);
            physical.add(hours);
            asap.add(hours);
            JsonObject withPeriods = hours.deepCopy();
            JsonArray periods = new JsonArray();
            // One period per day, today and the next two, from opening to closing in the store's
            // zone, as the UTC ISO timestamps the app's time picker reads.
            java.time.ZoneId zone = java.time.ZoneId.of(str(store, "timezone"));
            java.time.LocalDate today = java.time.LocalDate.now(zone);
            for (int day = 0; day < 3; day++) {
                periods.add(obj("from", isoUtc(today.plusDays(day).atTime(java.time.LocalTime.parse(str(store, "opens"))).atZone(zone)),
                        "to", isoUtc(today.plusDays(day).atTime(java.time.LocalTime.parse(str(store, "closes"))).atZone(zone)),
                        "interval", 15, "prep", store.getAsJsonArray("eta").get(0).getAsInt()));
            }
            withPeriods.add("periods", periods);
            scheduled.add(withPeriods);
        }
        JsonArray lines = new JsonArray();
        lines.add(str(store, "address"));
        lines.add(str(store, "city"));
        JsonArray payments = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("paymentMethods")) {
            if (contains(m.getAsJsonObject().getAsJsonArray("sectors"), str(store, "sector"))) payments.add(obj("method", str(m, "method"), "type", str(m, "payment"), "max", null));
        }
        JsonArray surcharges = new JsonArray();
        if (store.get("delivery").getAsBoolean()) surcharges.add(obj("type", "delivery", "price", dec(store, "deliveryFee"), "excludedChannels", new JsonArray()));
        return obj("id", str(store, "id"), "name", str(store, "name"), "sector", str(store, "sector"), "type", "store",
                "address", obj("lines", lines, "postcode", store.getAsJsonArray("zipcodes").get(0).getAsString(), "region", str(store, "city")),
                "allowedDisposition", obj("collection", store.get("collection").getAsBoolean(), "delivery", store.get("delivery").getAsBoolean()),
                "closed", !open(store), "beta", false, "test", true, "deliverySurcharge", dec(store, "deliveryFee"),
                "hours", obj("physical", physical, "web", obj("asap", asap, "scheduled", scheduled)),
                "latitude", dec(store, "lat"), "longitude", dec(store, "lng"), "minDeliveryOrder", dec(store, "minOrder"),
                "maxCashOrder", dec(store, "maxCashOrder"), "minCollectionOrder", 0, "phone", null, "promise", store.getAsJsonArray("eta").get(1).getAsInt(),
                "supportedPayment", payments, "surcharges", surcharges, "tags", new JsonArray(), "timezone", str(store, "timezone"),
                "utcOffset", java.time.ZoneId.of(str(store, "timezone")).getRules().getOffset(java.time.Instant.now()).getTotalSeconds() / 60,
                "distanceMetres", distance, "tradezoneId", str(store, "sector"));
    }

    /** The stores delivering to a zipcode; an empty list when none does. */
    private static JsonElement storesByPostcode(Request r) {
        JsonArray list = new JsonArray();
        String postcode = String.valueOf(r.q("postcode")).replace(" ", "");
        for (JsonElement s : data.getAsJsonArray("stores")) {
            JsonObject store = s.getAsJsonObject();
            if (store.get("delivery").getAsBoolean() && contains(store.getAsJsonArray("zipcodes"), postcode)) list.add(storeDto(store, null));
        }
        return list;
    }

    private static double distance(JsonObject store, double lat, double lng) {
        double dLat = Math.toRadians(dec(store, "lat").doubleValue() - lat);
        double dLng = Math.toRadians(dec(store, "lng").doubleValue() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(dec(store, "lat").doubleValue())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    /** Stores within the radius (kilometres, as the app sends it; 10 km unless given), nearest first. */
    private static JsonElement nearbyStores(Request r) {
        double lat = Double.parseDouble(r.q("lat"));
        double lng = Double.parseDouble(r.q("lng"));
        double radius = r.q("radius") != null ? Double.parseDouble(r.q("radius")) * 1000 : 10_000;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement s : data.getAsJsonArray("stores")) {
            double d = distance(s.getAsJsonObject(), lat, lng);
            if (d <= radius) found.add(storeDto(s.getAsJsonObject(), d));
        }
        found.sort((a, b) -> Double.compare(a.get("distanceMetres").getAsDouble(), b.get("distanceMetres").getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /** The nearest delivering store within 10 km of the point. */
    private static JsonElement storeByLocation(Request r) {
        double lat = Double.parseDouble(r.q("lat"));
        double lng = Double.parseDouble(r.q("lng"));
        JsonObject best = null;
        double bestDistance = 10_000;
        for (JsonElement s : data.getAsJsonArray("stores")) {
            double d = distance(s.getAsJsonObject(), lat, lng);
            if (s.getAsJsonObject().get("delivery").getAsBoolean() && d <= bestDistance) { best = s.getAsJsonObject(); bestDistance = d; }
        }
        if (best == null) throw new ApiException(404, "STORE_NOT_FOUND", "No store delivers to this location");
        return storeDto(best, bestDistance);
    }

    private static JsonElement storesByCity(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("stores")) {
            if (r.q("city") == null || str(s, "city").equalsIgnoreCase(r.q("city"))) list.add(storeDto(s.getAsJsonObject(), null));
        }
        return list;
    }

    /**
     * Geocoding in the shape of the geocode API's JSON: with address=, the addresses of the data
     * file whose street, area, city and zipcode hold every word of the text; with latlng=, the nearest address
     * within 2 km of the point. No match gives status ZERO_RESULTS and no results.
     */
    private static JsonElement geocode(Request r) {
        // Unlike the Google Geocoding API, this stub reads no key parameter, so a missing or wrong
        // key never gives REQUEST_DENIED. A request with neither address nor latlng is not refused
        // with INVALID_REQUEST; the stub searches for the word "null" instead.
        JsonArray results = new JsonArray();
        if (r.q("latlng") != null) {
            String[] point = r.q("latlng").split(",");
            double lat = Double.parseDouble(point[0].trim());
            double lng = Double.parseDouble(point[1].trim());
            JsonObject nearest = null;
            double nearestDistance = 2_000;
            // The real reverse geocoding returns several results for a point, from the street
            // address up to the country; this stub returns at most one, the nearest address within
            // 2 km.
            for (JsonElement a : array(data, "addresses")) {
                double d = distance(a.getAsJsonObject(), lat, lng);
                if (d <= nearestDistance) { nearest = a.getAsJsonObject(); nearestDistance = d; }
            }
            if (nearest != null) results.add(geocodeResult(nearest));
        } else {
            List<String> words = new ArrayList<>();
            for (String word : String.valueOf(r.q("address")).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) words.add(word);
            }
            // The real API answers free text with its best guesses; this stub returns only
            // addresses whose joined text contains every word, in the data file's order.
            for (JsonElement a : array(data, "addresses")) {
                String searchable = String.join(" ", str(a, "street"), str(a, "area"), str(a, "city"), str(a, "zipcode"))
                        .toLowerCase(Locale.ROOT);
                boolean all = !words.isEmpty();
                for (String word : words) all &= searchable.contains(word);
                if (all) results.add(geocodeResult(a.getAsJsonObject()));
            }
        }
        return obj("results", results, "status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    private static JsonObject geocodeResult(JsonObject address) {
        JsonArray components = new JsonArray();
        String[][] parts = {
                {"street", "route"}, {"area", "sublocality_level_1"}, {"city", "locality"},
                {"state", "administrative_area_level_1"}, {"country", "country"}, {"zipcode", "postal_code"}};
        for (String[] part : parts) {
            if (!str(address, part[0]).isEmpty()) {
                boolean political = !part[1].equals("route") && !part[1].equals("postal_code");
                // short_name repeats long_name here, while the real API often shortens it, as with
                // a country's two-letter code.
                components.add(obj("long_name", str(address, part[0]), "short_name", str(address, part[0]),
                        "types", political ? List.of(part[1], "political") : List.of(part[1])));
            }
        }
        String formatted = String.join(", ", str(address, "street"), str(address, "area"), str(address, "city"),
                str(address, "zipcode"));
        // Real results also carry top-level types and a geometry with location_type and viewport;
        // this stub gives only the components, the formatted address, place_id and the location.
        return obj("address_components", components, "formatted_address", formatted, "place_id", str(address, "id"),
                "geometry", obj("location", obj("lat", dec(address, "lat"), "lng", dec(address, "lng"))));
    }

    private static JsonElement eta(Request r) {
        JsonArray eta = store(r.q("storeId")).getAsJsonArray("eta");
        int from = eta.get(0).getAsInt();
        int to = eta.get(1).getAsInt();
        return obj("exact", (from + to) / 2, "range", obj("from", from, "to", to));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static JsonObject product(String id) {
        for (JsonElement p : data.getAsJsonArray("products")) if (str(p, "id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    private static JsonObject topping(String id) {
        for (JsonElement t : data.getAsJsonArray("toppings")) if (str(t, "id").equals(id)) return t.getAsJsonObject();
        return null;
    }

    private static JsonObject findStore(String id) {
        for (JsonElement s : data.getAsJsonArray("stores")) if (str(s, "id").equals(id)) return s.getAsJsonObject();
        return null;
    }

    private static boolean outOfStock(JsonObject store, String category) {
        for (Map.Entry<String, JsonElement> byCountry : data.getAsJsonObject("featureConfig").getAsJsonObject("out_of_stock").entrySet()) {
            for (JsonElement rule : byCountry.getValue().getAsJsonArray()) {
                if (!str(rule, "hut_id").equals(str(store, "id"))) continue;
                for (JsonElement c : rule.getAsJsonObject().getAsJsonArray("excluded_categories")) if (str(c, "id").equals(category)) return true;
            }
        }
        return false;
    }

    private static boolean inSector(JsonObject item, String sector) {
        return sector == null || !item.has("sectors") || contains(item.getAsJsonArray("sectors"), sector);
    }

    private static boolean expired(JsonObject voucher) {
        return LocalDate.parse(str(voucher, "expires")).isBefore(LocalDate.now());
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(String.valueOf(value)));
    }

    private static JsonArray array(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonElement object, String name) {
        if (object == null || !object.isJsonObject()) return "";
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static BigDecimal dec(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : value.getAsBigDecimal();
    }

    private static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) if (from.has(name)) to.add(name, from.get(name));
        return to;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
