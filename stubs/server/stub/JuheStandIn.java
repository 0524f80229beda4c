/*
 * Stand-in for the juhe.cn web APIs that the app's tasks call (api/*Task.java); the real services
 * can't be reached here. It is an HTTP proxy on this machine: the JVM's proxy settings
 * (http.proxyHost/Port, https.proxyHost/Port) send the app's requests for the fixed juhe.cn URLs
 * to it; https requests arrive as CONNECT and are answered over TLS with the certificate for
 * apis.juhe.cn that the build makes with keytool (also the JVM's javax.net.ssl.trustStore).
 * Each answer is computed from the request, in the JSON shape the app's parsers read; the small
 * tables it looks things up in are the files in stubs/data. Test code only: nothing in the app
 * names it.
 */
package stub;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class JuheStandIn implements Closeable {
    static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "金色"};
    static final String[] PROXY_PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    private final ServerSocket front;
    private final SSLContext tls;

    /** Starts the stand-in on a free port of this machine; keyStore holds the apis.juhe.cn key. */
    public JuheStandIn(String keyStore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "juhe-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The stand-in as the JVM's keystore properties name it, with this JVM's proxies pointed at it. */
    public static JuheStandIn startForThisJvm() throws Exception {
        JuheStandIn standIn = new JuheStandIn(System.getProperty("javax.net.ssl.trustStore"),
                System.getProperty("javax.net.ssl.trustStorePassword"));
        for (String property : PROXY_PROPERTIES) {
            System.setProperty(property, property.endsWith("Host") ? "127.0.0.1" : String.valueOf(standIn.port()));
        }
        return standIn;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Stops the stand-in and clears the proxy properties. */
    @Override
    public void close() throws IOException {
        for (String property : PROXY_PROPERTIES) {
            System.clearProperty(property);
        }
        front.close();
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket socket = front.accept();
                Thread worker = new Thread(() -> serve(socket));
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            String[] request = readRequestLine(s.getInputStream());
            if ("CONNECT".equals(request[0])) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                s.getOutputStream().flush();
                String[] hostPort = request[1].split(":");
                try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory()
                        .createSocket(s, hostPort[0], Integer.parseInt(hostPort[1]), true)) {
                    ssl.setUseClientMode(false);
                    respond(ssl.getOutputStream(), readRequestLine(ssl.getInputStream())[1]);
                }
            } else {
                respond(s.getOutputStream(), request[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Reads the request head; returns the method and the target of its first line. */
    private static String[] readRequestLine(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        int lastFour = 0;
        // The head ends at the first blank line, CR LF CR LF.
        while (lastFour != 0x0d0a0d0a && (b = in.read()) != -1) {
            head.write(b);
            lastFour = (lastFour << 8) | b;
        }
        String firstLine = head.toString(StandardCharsets.UTF_8).split("\r\n")[0];
        return firstLine.split(" ");
    }

    private void respond(OutputStream out, String target) throws IOException {
        // The target is a whole URL through the http proxy, a path through CONNECT.
        if (!target.startsWith("/")) {
            target = target.substring(target.indexOf('/', target.indexOf("://") + 3));
        }
        String[] pathAndQuery = target.split("\\?", 2);
        Map<String, String> query = new HashMap<>();
        if (pathAndQuery.length > 1) {
            for (String pair : pathAndQuery[1].split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        byte[] body = answer(pathAndQuery[0], query).getBytes(StandardCharsets.UTF_8);
        // Every answer is JSON, since the dtype parameter is never read; the real service can
        // answer in XML when dtype asks for it.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** The JSON text the service answers for a path and its query parameters. */
    public static String answer(String path, Map<String, String> query) {
        // The key parameter is never read, so any key or none gets a normal answer, whereas the
        // real service answers a missing or wrong key with an error.
        switch (path) {
            case "/calendar/day":
                return almanac(query.get("date"));
            case "/chengyu/query":
                return idiom(query.get("word"));
            case "/xhzd/query":
                return character(query.get("word"));
            case "/youdao/dictionary.from":
                return dictionary(query.get("word"));
            case "/weixin/query":
                return articles();
            case "/todayOnhistory/queryEvent.php":
                return historyEvents(query.get("date"));
            case "/constellation/getAll":
                // The type parameter is never read, so every request gets the one-day answer for
                // today, whereas the real service also answers for other periods such as the week
                // or the month.
                return horoscope(query.get("consName"), new Date());
            case "/mobile/get":
                return phone(query.get("phone"));
            case "/idcard/index":
            case "/idcard/leak":
            case "/idcard/loss":
                return idCard(path.substring("/idcard/".length()), query.get("cardno"));
            default:
                return error(10005, "接口地址不存在");
        }
    }

    static String almanac(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return error(217701, "日期格式不正确");
        }
        String[] ymd = date.split("-");
        Solar solar = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        Lunar lunar = solar.getLunar();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("date", solar.getYear() + "-" + solar.getMonth() + "-" + solar.getDay());
        data.put("weekday", "星期" + solar.getWeekInChinese());
        data.put("lunarYear", lunar.getYearInGanZhi() + "年");
        data.put("animalsYear", lunar.getYearShengXiao());
        data.put("lunar", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        data.put("suit", String.join(".", lunar.getDayYi()));
        data.put("avoid", String.join(".", lunar.getDayJi()));
        return ok(Map.of("data", data));
    }

    static String idiom(String word) {
        String[] row = find("chengyu.tsv", word);
        if (row == null) {
            return error(215901, "没有查询到该成语");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pinyin", row[1]);
        result.put("chengyujs", row[2]);
        result.put("from_", row[3]);
        result.put("example", row[4]);
        result.put("yufa", row[5]);
        result.put("tongyi", list(row[6]));
        result.put("fanyi", list(row[7]));
        return ok(result);
    }

    static String character(String word) {
        String[] row = find("xhzd.tsv", word);
        if (row == null) {
            return error(215701, "没有查询到该汉字");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("zi", row[0]);
        result.put("pinyin", row[1]);
        result.put("wubi", row[2]);
        result.put("bushou", row[3]);
        result.put("bihua", row[4]);
        result.put("jijie", list(row[5]));
        return ok(result);
    }

    static String dictionary(String word) {
        String[] row = find("youdao.tsv", word);
        if (row == null) {
            return error(216501, "没有查询到该单词");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (!row[1].isEmpty()) {
            data.put("basic", Map.of("explains", list(row[1])));
        }
        data.put("translation", list(row[2]));
        return ok(Map.of("data", data));
    }

    static String articles() {
        List<Object> list = new ArrayList<>();
        for (String[] row : table("weixin.tsv")) {
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("title", row[0]);
            article.put("source", row[1]);
            article.put("url", row[2]);
            list.add(article);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        // The page and page-size parameters are ignored: the whole table comes back as page 1
        // every time, whereas the real service pages its list by them.
        result.put("pno", 1);
        return ok(result);
    }

    static String historyEvents(String monthDay) {
        if (monthDay == null || !monthDay.matches("\\d{1,2}/\\d{1,2}")) {
            return error(205, "日期格式不正确");
        }
        List<Object> events = new ArrayList<>();
        for (String[] row : table("history.tsv")) {
            if (row[0].equals(monthDay)) {
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("day", row[0]);
                event.put("date", row[1]);
                event.put("title", row[2]);
                events.add(event);
            }
        }
        return ok(events);
    }

    /** Today's fortune of a sign: the same sign and day always give the same numbers. */
    public static String horoscope(String sign, Date day) {
        if (!Arrays.asList(SIGNS).contains(sign)) {
            return error(205802, "星座名称不正确");
        }
        String date = new SimpleDateFormat("yyyyMMdd").format(day);
        Random random = new Random((sign + date).hashCode());
        int all = 50 + random.nextInt(51);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("date", Integer.parseInt(date));
        answer.put("name", sign);
        answer.put("datetime", new SimpleDateFormat("yyyy年MM月dd日").format(day));
        answer.put("all", all + "%");
        answer.put("color", COLORS[random.nextInt(COLORS.length)]);
        answer.put("health", (50 + random.nextInt(51)) + "%");
        answer.put("love", (50 + random.nextInt(51)) + "%");
        answer.put("money", (50 + random.nextInt(51)) + "%");
        answer.put("number", 1 + random.nextInt(9));
        answer.put("QFriend", SIGNS[random.nextInt(SIGNS.length)]);
        answer.put("summary", sign + "今日" + (all >= 80 ? "运势旺盛，适合主动出击。"
                : all >= 65 ? "运势平稳，按部就班即可。" : "运势偏弱，宜静不宜动。"));
        answer.put("work", (50 + random.nextInt(51)) + "%");
        answer.put("resultcode", "200");
        answer.put("error_code", 0);
        return json(answer);
    }

    static String phone(String number) {
        if (number == null || !number.matches("1\\d{10}")) {
            return error(201102, "错误的手机号码");
        }
        String[] carrier = find("carriers.tsv", number.substring(0, 3));
        String[] place = find("phone_prefixes.tsv", number.substring(0, 7));
        if (carrier == null || place == null) {
            return error(201103, "查询无结果");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("province", place[1]);
        result.put("city", place[2]);
        result.put("areacode", place[3]);
        result.put("zip", place[4]);
        result.put("company", carrier[1]);
        result.put("card", carrier[2]);
        return ok(result);
    }

    /** kind: index (area, sex, birthday from the number), leak or loss (tips). */
    static String idCard(String kind, String number) {
        if (number == null || !number.matches("\\d{17}[\\dX]") || checkDigit(number) != number.charAt(17)) {
            return error(203802, "身份证号码不合法");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (kind.equals("index")) {
            String[] region = find("regions.tsv", number.substring(0, 6));
            if (region == null) {
                return error(203803, "查询无结果");
            }
            result.put("area", region[1]);
            result.put("sex", (number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            result.put("birthday", number.substring(6, 10) + "年" + number.substring(10, 12) + "月"
                    + number.substring(12, 14) + "日");
        } else {
            String[] tips = find("idcard_tips.tsv", kind + " " + number);
            result.put("cardno", number);
            result.put("tips", (tips != null ? tips : find("idcard_tips.tsv", kind + " *"))[1]);
        }
        return ok(result);
    }

    /** The check digit of an 18-digit ID number (ISO 7064 MOD 11-2). */
    static char checkDigit(String number) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    static String ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("reason", "success");
        answer.put("result", result);
        answer.put("error_code", 0);
        return json(answer);
    }

    static String error(int code, String reason) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("reason", reason);
        answer.put("result", null);
        answer.put("error_code", code);
        return json(answer);
    }

    /** "a|b" as a list; an empty cell as null. */
    private static List<String> list(String cell) {
        return cell.isEmpty() ? null : Arrays.asList(cell.split("\\|"));
    }

    /** The first row of a data file whose first cell is key. */
    private static String[] find(String file, String key) {
        // Only the rows of the local files are found, so any idiom, character, word, number prefix
        // or region missing from them gets the not-found error even where the real service would
        // answer.
        for (String[] row : table(file)) {
            if (row[0].equals(key)) {
                return row;
            }
        }
        return null;
    }

    /** A data file of stubs/data: one row a line, cells split by tabs, # lines left out. */
    private static List<String[]> table(String file) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                JuheStandIn.class.getResourceAsStream("/" + file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    static String json(Object value) {
        if (value == null) {
            return "null";
        } else if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return sb.append('}').toString();
        } else if (value instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                sb.append(sb.length() > 1 ? "," : "").append(json(item));
            }
            return sb.append(']').toString();
        }
        return '"' + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** Runs the stand-in until stopped: java stub.JuheStandIn keystore password. */
    public static void main(String[] args) throws Exception {
        JuheStandIn standIn = new JuheStandIn(args[0], args[1]);
        System.out.println("Point the app's JVM at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + standIn.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + standIn.port()
                + " -Djavax.net.ssl.trustStore=" + args[0] + " -Djavax.net.ssl.trustStorePassword=" + args[1]);
        Thread.currentThread().join();
    }
}
