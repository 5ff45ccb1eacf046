package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.elnera.sdk.util.Md5Util;
import com.elnera.sdk.util.Sha1Util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the game platform's servers (platform.api.elnera.com, g.elnera.com, m.elnera.com),
 * which are not rebuilt. Runs map those host names to 127.0.0.1 through stubs/hosts; this server
 * listens there on port 80.
 *
 * Platform API: GET /{endpoint}/1.0/{k=v&...}/{gameId}/{publicKey}/{time}/{remark}/{sign} with
 * sign = sha1("1.0" + params + gameId + publicKey + time + remark + secret), where the secret is
 * the app key for Handshake and phoneupdate, and otherwise the secret key that the handshake gave
 * out for that public key (417 {"msg"} when the key is unknown or the sign is wrong). Encrypted
 * replies are Base64(IV(16) + AES/CBC/PKCS5(json)) with the first 16 characters of that secret.
 * Errors are {"msg": ...}. Accounts live in memory; codes "sent by SMS" are printed and kept in
 * {@link #sentCodes}.
 */
public class PlatformServer {

	/** The app key: the placeholder that welcome and DemoActivity pass to ElneraSDK.initformInfo. */
	public static final String APP_KEY = "YOUR_APP_KEY_PLACEHOLDER";

	/** Last code sent "by SMS", by phone number (verification) or account name (activation). */
	public static final Map<String, String> sentCodes = new HashMap<String, String>();
	/** Newest client version (phoneupdate): 0 means the client is always up to date. */
	public static int latestVersion = 0;
	public static boolean forcedUpdate = false;
	/** Test set-up: the message of the phoneupdate reply ("" lets the client write its own). */
	public static String updateMessage = "";
	/** Test set-up: when set, the game config (g.elnera.com) is refused with 403 and this message. */
	public static String configRefused = null;
	/** Test set-up: a third-party token that phonethirdbinding refuses with 416, as it does an empty one. */
	public static String refusedToken = "";
	/** Test set-up: while set, requests get no reply, as when the network is down. */
	public static boolean unreachable = false;
	/** Test set-up: while set, a login is answered 200 with a body that the client can't read. */
	public static boolean unreadableLogin = false;

	private static final Map<String, Account> accounts = new HashMap<String, Account>();
	private static final Map<String, String> secretKeys = new HashMap<String, String>();
	private static final SecureRandom random = new SecureRandom();
	private static HttpServer server;

	static class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	private static class Account {
		String id, name, md5, sha1, phone = "", email = "", token = "", pendingPhone = "", passCode = "";
		boolean activated = true;
	}

	/** Starts the server once per JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (unreachable) {
					exchange.close();
					return;
				}
				Reply reply;
				try {
					reply = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
				} catch (Exception e) {
					e.printStackTrace();
					reply = error(500, "服务器错误");
				}
				exchange.getResponseHeaders().set("Content-Type", reply.type);
				exchange.sendResponseHeaders(reply.status, reply.body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply.body);
				out.close();
			}
		});
		server.start();
	}

	/** Test set-up: a registered account (phone may be ""). */
	public static synchronized void addAccount(String name, String password, String phone) {
		Account a = new Account();
		a.id = String.valueOf(10001 + accounts.size());
		a.name = name;
		a.md5 = Md5Util.md5(password);
		a.sha1 = Sha1Util.sha1(password);
		a.phone = phone;
		accounts.put(name, a);
	}

	/** Test set-up: the account must be activated; the activation code is sent to its phone. */
	public static synchronized void requireActivation(String name) {
		Account a = accounts.get(name);
		a.activated = false;
		sms(name, a.phone, "激活码");
	}

	static synchronized Reply answer(String path, String query) throws Exception {
		if (path.startsWith("/phone/android/config/")) {
			if (configRefused != null) {
				return error(403, configRefused);
			}
			String game = path.split("/")[4];
			return ok("{\"data\":{\"gamecenterurl\":\"http://g.elnera.com/game/" + game + "/center\",\"gamequestion\":\"http://g.elnera.com/game/"
					+ game + "/question\",\"gamebbs\":\"http://g.elnera.com/game/" + game + "/bbs\",\"gamekfemail\":\"kf@elnera.com\"}}");
		}
		if (path.startsWith("/phone/Android/game/adimage/")) {
			String mark = path.substring(path.lastIndexOf('/') + 1);
			return ok("{\"flag\":\"0\",\"gourl\":\"http://g.elnera.com/game/" + mark + "/ad\",\"bigiconurl\":\"http://g.elnera.com/game/" + mark + "/ad.png\"}");
		}
		if (path.endsWith(".png")) {
			return new Reply(200, "image/png", Files.readAllBytes(Paths.get("src/main/res/drawable/adver.png")));
		}
		if (path.startsWith("/download/")) {
			return new Reply(200, "application/vnd.android.package-archive", ("PK" + path).getBytes("UTF-8"));
		}
		if (path.startsWith("/game/") || path.startsWith("/pay/")) {
			// web pages: the game centre, forum, FAQ, ads and the pay page (its order in the query)
			return new Reply(200, "text/html; charset=utf-8", ("<html><body><h3>" + path + "</h3><p>" + (query == null ? "" : query.replace("&", "<br>"))
					+ "</p></body></html>").getBytes("UTF-8"));
		}
		String[] part = path.split("/", -1);
		if (part.length != 9) {
			return error(404, "接口不存在");
		}
		String endpoint = part[1];
		boolean appSigned = endpoint.equals("Handshake") || endpoint.equals("phoneupdate");
		String secret = appSigned ? APP_KEY : secretKeys.get(part[5]);
		if (secret == null || (appSigned && !part[5].equals("0"))) {
			return error(417, "密钥无效");
		}
		if (!Sha1Util.sha1(part[2] + part[3] + part[4] + part[5] + part[6] + part[7] + secret).equals(part[8])) {
			return error(417, "签名错误");
		}
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : part[3].split("&")) {
			int eq = pair.indexOf('=');
			p.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		String key = secret.substring(0, 16);
		if (endpoint.equals("Handshake")) {
			String publicKey = hex(16), secretKey = hex(16);
			secretKeys.put(publicKey, secretKey);
			return ok(encrypt("{\"public_key\":\"" + publicKey + "\",\"secret_key\":\"" + secretKey + "\"}", key));
		}
		if (endpoint.equals("phoneupdate")) {
			double version = Double.parseDouble(p.get("appver"));
			String status = version >= latestVersion ? "0" : forcedUpdate ? "2" : "1";
			return ok("{\"status\":\"" + status + "\",\"url\":\"http://g.elnera.com/download/" + p.get("packagename") + ".apk\",\"size\":\"1\",\"version\":\""
					+ latestVersion + "\",\"content_type\":\"application/vnd.android.package-archive\",\"msg\":\"" + updateMessage + "\"}");
		}
		if (endpoint.equals("phoneAdvert")) {
			System.out.println("platform phoneAdvert(" + part[3] + ")");
			return ok("{\"msg\":\"ok\"}");
		}
		if (endpoint.equals("phonethirdbinding")) {
			if (p.get("token").equals("") || p.get("token").equals(refusedToken)) {
				return error(416, "授权无效");
			}
			String name = "third" + p.get("thirdtype") + "_" + p.get("openid");
			if (!accounts.containsKey(name)) {
				addAccount(name, hex(8), "");
			}
			return loggedIn(accounts.get(name), key);
		}
		if (endpoint.equals("phoneregist")) {
			if (accounts.containsKey(p.get("name"))) {
				return error(400, "该账号已被注册");
			}
			addAccount(p.get("name"), "", "");
			setPassword(accounts.get(p.get("name")), p);
			return ok("{\"msg\":\"注册成功\"}");
		}
		Account a = accounts.get(p.get("name"));
		for (Account other : accounts.values()) {
			if (a == null && other.email.equals(p.get("name"))) {
				a = other;
			}
		}
		if (a == null) {
			return error(400, "账号不存在");
		}
		if (endpoint.equals("login")) {
			if (!a.md5.equals(p.get("MD5")) || !a.sha1.equals(p.get("SHA1"))) {
				return error(403, "账号或密码错误");
			}
			if (!a.activated) {
				return error(406, "账号未激活");
			}
			if (unreadableLogin) {
				return ok("{\"msg\":\"ok\"}");
			}
			return loggedIn(a, key);
		}
		if (endpoint.equals("phoneactivatecode")) {
			if (!p.get("activatecode").equals(sentCodes.get(a.name))) {
				return error(401, "激活码错误");
			}
			a.activated = true;
			return ok("{\"msg\":\"激活成功\"}");
		}
		if (endpoint.equals("phonevalidatecodeforpass")) {
			if (a.phone.equals("") || !a.phone.equals(p.get("phone"))) {
				return error(400, "账号与手机号不匹配");
			}
			sms(a.phone, a.phone, "验证码");
			return ok("{\"msg\":\"验证码已发送\"}");
		}
		if (endpoint.equals("phonevalidate")) {
			if (!a.phone.equals(p.get("phone")) || !p.get("validatecode").equals(sentCodes.get(a.phone))) {
				return error(400, "验证码错误");
			}
			sentCodes.remove(a.phone);
			a.passCode = hex(8);
			return ok(encrypt("{\"passValidateCode\":\"" + a.passCode + "\"}", key));
		}
		if (endpoint.equals("phonenewpassword")) {
			if (a.passCode.equals("") || !a.passCode.equals(p.get("passValidateCode"))) {
				return error(400, "验证信息已失效，请重新获取验证码");
			}
			a.passCode = "";
			setPassword(a, p);
			return ok(encrypt("{\"status\":\"200\",\"msg\":\"密码重置成功\"}", key));
		}
		// the calls of a logged-in account carry its session token
		if (a.token.equals("") || !a.token.equals(p.get("token"))) {
			return error(417, "登录已过期");
		}
		if (endpoint.equals("phonebingdingvalidate")) {
			a.pendingPhone = p.get("phone");
			sms(a.pendingPhone, a.pendingPhone, "验证码");
			return ok("{\"msg\":\"验证码已发送\"}");
		}
		if (endpoint.equals("phonebindingphone")) {
			if (!a.pendingPhone.equals(p.get("phone")) || !p.get("validetecode").equals(sentCodes.get(a.pendingPhone))) {
				return error(400, "验证码错误");
			}
			sentCodes.remove(a.phone = a.pendingPhone);
			return ok("{\"msg\":\"绑定成功\"}");
		}
		if (endpoint.equals("phonebindingemail")) {
			a.email = p.get("email");
			return ok("{\"msg\":\"绑定成功\"}");
		}
		if (endpoint.equals("phonerevisepass")) {
			if (!a.md5.equals(p.get("oldmd5")) || !a.sha1.equals(p.get("oldsha1"))) {
				return error(416, "原密码错误");
			}
			a.md5 = p.get("newmd5");
			a.sha1 = p.get("newsha1");
			return ok("{\"msg\":\"密码修改成功\"}");
		}
		return error(404, "接口不存在");
	}

	private static Reply loggedIn(Account a, String key) throws Exception {
		a.token = hex(16);
		return ok(encrypt("{\"id\":\"" + a.id + "\",\"name\":\"" + a.name + "\",\"phone\":\"" + a.phone + "\",\"email\":\"" + a.email
				+ "\",\"token\":\"" + a.token + "\"}", key));
	}

	private static void setPassword(Account a, Map<String, String> p) {
		a.md5 = p.get("MD5");
		a.sha1 = p.get("SHA1");
	}

	private static void sms(String owner, String phone, String what) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		sentCodes.put(owner, code);
		System.out.println("platform SMS to " + phone + ": " + what + " " + code);
	}

	private static Reply ok(String json) {
		return json(200, json);
	}

	private static Reply error(int status, String msg) {
		return json(status, "{\"msg\":\"" + msg + "\"}");
	}

	/** JSON with every non-ASCII character escaped, so the client reads it in any charset. */
	private static Reply json(int status, String json) {
		StringBuilder ascii = new StringBuilder();
		for (char c : json.toCharArray()) {
			ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return new Reply(status, "application/json", ascii.toString().getBytes());
	}

	private static String encrypt(String json, String key16) throws Exception {
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv));
		byte[] data = cipher.doFinal(json.getBytes("UTF-8"));
		byte[] all = new byte[16 + data.length];
		System.arraycopy(iv, 0, all, 0, 16);
		System.arraycopy(data, 0, all, 16, data.length);
		return Base64.getEncoder().encodeToString(all);
	}

	/** Random hex of the given number of bytes. */
	private static String hex(int bytes) {
		return Md5Util.md5(String.valueOf(random.nextLong())).substring(0, 2 * bytes);
	}
}
