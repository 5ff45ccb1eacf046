/*
 * Builds signed GET URLs for the platform's HTTP endpoints, sends requests on background threads,
 * and parses the JSON replies. Most builders put their parameters into one string and add
 * buildSignSource in mode 1 to form a sign source, which is hashed with SHA-1. They then rebuild
 * the parameters with buildSignSource in mode 2 and append the hash as the last path segment. Mode
 * 1 stamps the shared static lastRequestTime, so it must run before mode 2. saveKeysFromResponse
 * decrypts the handshake reply with the app key and stores the public and secret keys in the
 * "networkInitInfo" preferences; the decrypting parsers read the secret key from there and fill
 * SessionStore.
 */
package com.elnera.sdk.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.elnera.debug.ZqDebug;
import com.elnera.sdk.ElneraSDK;
import com.elnera.sdk.session.SessionStore;
import com.elnera.sdk.util.AccessTokenKeeper;
import com.elnera.sdk.util.AesDecryptor;
import com.elnera.sdk.util.Md5Util;
import com.elnera.sdk.util.Sha1Util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class NetApi {
    /**
     * Shared by every sendGetRequest call; getHttpClient creates it once, under the class lock.
     */
    private static HttpClient httpClient;// httpclient
    /**
     * Millisecond timestamp written by buildSignSource in mode 1 and read back in mode 2. The sign
     * source and the URL carry the same value only when mode 2 follows mode 1 with no other mode-1
     * call in between. The field is static and shared by all builders and threads.
     */
    private static long lastRequestTime;// 上一次请求时间

    /**
     * Prefixes every sign source built here and forms a path segment in most URLs.
     */
    public static String getApiVersion() {
        return "1.0";
    }

    /**
     * Collects the device ID, Wi-Fi MAC and IP address and the current time, signs them with the
     * event parameters, and returns the advert-event URL. The mode-1 sign part is built before the
     * mode-2 part, so both carry the same timestamp.
     */
    public static String buildPhoneAdvertUrl(Activity activity, String firstFlag,
                                             String eventType, String optType, String adCode) {

        TelephonyManager telephonyManager = (TelephonyManager) activity
                .getSystemService(android.content.Context.TELEPHONY_SERVICE);
        WifiManager wifiService = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi service or its connection info may be null. Then the MAC stays null and the IP
        // stays 0, and both fall back to "0" below.
        WifiInfo wifiinfo = wifiService == null ? null : wifiService.getConnectionInfo();

        String macAdd = null;
        int ipAdd = 0;
        if (wifiinfo != null) {
            macAdd = wifiinfo.getMacAddress();
            ipAdd = wifiinfo.getIpAddress();
        }
        if (macAdd == null || macAdd.equals("")) {
            macAdd = "0";
        }
        String ipAddress = "0";
        if (ipAdd != 0) {
            ipAddress = (ipAdd & 0xFF) + "." + ((ipAdd >> 8) & 0xFF) + "."
                    + ((ipAdd >> 16) & 0xFF) + "." + ((ipAdd >> 24) & 0xFF);
        }
        // If this returns null, string concatenation below writes the text "null" into both the
        // sign source and the URL.
        String imei = telephonyManager.getDeviceId();
        // The pattern puts a literal "%20" between the date and the time, so the URL form already
        // holds an encoded space. The output ends with a weekday name.
        String fullTime = new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss E")
                .format(new Date());
        // Keeps 21 characters: 10 for yyyy-MM-dd, 3 for "%20" and 8 for HH:mm:ss. This drops the
        // weekday.
        String time = fullTime.substring(0, 21);
        String optTime = "error";
        try {
            // Decoding turns "%20" into a real space, so the sign source signs the spaced time
            // while the URL carries the encoded one. If decoding throws, optTime stays "error".
            optTime = URLDecoder.decode(time, "UTF-8");
            ZqDebug.debug("==time=Decode==", optTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ZqDebug.debug("===当前时间===", time);
        ZqDebug.debug("===optTime=decode===", optTime);
        ZqDebug.debug("===mac地址===", macAdd);
        ZqDebug.debug("===ip地址===", ipAddress);
        ZqDebug.debug("===手机imei===", imei);
        // Sign source layout: version, then the parameters with the decoded time, then the mode-1
        // part (game ID, public key, timestamp, "0", secret key). The secret key enters only the
        // hash, never the URL.
        String signSource = getApiVersion() + "IMEI=" + imei + "&MAC=" + macAdd + "&IP_ADDRESS=" + ipAddress + "&FIRST_FLAG=" + firstFlag + "&EVENT_TYPE=" + eventType + "&OPT_TIME=" + optTime + "&OPT_TYPE=" + optType + "&AD_CODE=" + adCode +"&APP_TYPE=" +"1" + buildSignSource(activity, 1);
        String sign = Sha1Util.sha1(signSource);
        // The URL repeats the parameters with the encoded time. It then adds the mode-2 path
        // segments and ends with the SHA-1 of the sign source.
        String callUrl = "http://platform.api.elnera.com/phoneAdvert/"
                + getApiVersion() + "/" + "IMEI=" + imei + "&MAC=" + macAdd
                + "&IP_ADDRESS=" + ipAddress + "&FIRST_FLAG=" + firstFlag
                + "&EVENT_TYPE=" + eventType + "&OPT_TIME=" + time + "&OPT_TYPE=" + optType
                + "&AD_CODE=" + adCode +"&APP_TYPE=" +"1"
                + buildSignSource(activity, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 拼接sign
     *
     * @param mode 1:拼接签名字符串,2:拼接url字符串
     */
    public static String buildSignSource(Context context, int mode) {
        // Only mode 1 refreshes the timestamp; mode 2 reuses whatever mode 1 last stored. Before
        // any mode-1 call, the value is 0.
        if (mode == 1) {
            lastRequestTime = System.currentTimeMillis();
        }
        String gameid = ElneraSDK.getGameId(context);
        AccessTokenKeeper accessTokenKeeper = new AccessTokenKeeper(context);
        String publicKey = accessTokenKeeper.getPublicKey();
        String secretKey = accessTokenKeeper.getSecretKey();
        String requestTime = lastRequestTime + "";
        String signPart = null;
        if (mode == 1) {
            // With game ID G, public key P, time T and secret S, this gives "GPT0S".
            signPart = gameid + publicKey + requestTime + "0" + secretKey;
        } else if (mode == 2) {
            // The same values give "/G/P/T/0", with no secret. Any mode other than 1 or 2 returns
            // null, which callers' concatenation renders as "null".
            signPart = "/" + gameid + "/" + publicKey + "/" + requestTime + "/" + "0";
        }
        return signPart;
    }

    /**
     * 点卡兑换接口
     */
    public static String buildActivateCodeUrl(Context context, String name, String activatecode, String adverinfo) {
        // Activation-code request: the parameters plus the mode-1 part are signed, and the URL
        // gets the same parameters, the mode-2 segments and the hash.
        String signSource = getApiVersion() + "name=" + name + "&activatecode=" + activatecode + "&adverinfo=" + adverinfo + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phoneactivatecode/" + getApiVersion()
                + "/name=" + name + "&activatecode=" + activatecode + "&adverinfo=" + adverinfo + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 初始化接口
     */
    public static String buildHandshakeUrl(String ver, String publickey, String adverinfo, String gameid, String appKey, String remark) {
        // The handshake takes the version, keys and game ID as arguments instead of calling
        // buildSignSource, so lastRequestTime is not touched. The appKey is signed but left out of
        // the URL.
        String callUrl = "";
        long timeMillis = System.currentTimeMillis();
        // Order: version, adverinfo parameter, game ID, public key, time, remark, app key. The URL
        // carries the same values except the app key, as slash-separated segments.
        String signSource = ver + "adverinfo=" + adverinfo + gameid + publickey + timeMillis + remark + appKey;
        String sign = Sha1Util.sha1(signSource);
        callUrl = "http://platform.api.elnera.com/Handshake/" + ver + "/adverinfo=" + adverinfo + "/" + gameid + "/" + publickey + "/" + timeMillis + "/" + remark + "/" + sign;
        ZqDebug.debug("======publickey", publickey);
        ZqDebug.debug("======initUrl", callUrl);
        return callUrl;
    }

    /**
     * 密保绑定接口
     */
    public static String buildBindingValidateUrl(Context context, String name, String phone, String adverinfo,
                                                 String token) {
        // Security binding validation: same mode-1 sign then mode-2 URL pattern, with the token
        // among the parameters.
        String signSource = getApiVersion() + "name=" + name + "&phone=" + phone + "&adverinfo=" + adverinfo + "&token=" + token + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonebingdingvalidate/"
                + getApiVersion() + "/" + "name=" + name + "&phone=" + phone
                + "&adverinfo=" + adverinfo + "&token=" + token
                + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 手机密保绑定接口
     */
    public static String buildBindingPhoneUrl(Context context, String name, String phone,
                                              String validetecode, String adverinfo, String token) {
        // Phone binding: the validation code and token are both signed and sent as parameters.
        String signSource = getApiVersion() + "name=" + name + "&phone=" + phone + "&validetecode=" + validetecode + "&adverinfo=" + adverinfo + "&token=" + token + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonebindingphone/"
                + getApiVersion() + "/" + "name=" + name + "&phone=" + phone
                + "&validetecode=" + validetecode + "&adverinfo=" + adverinfo
                + "&token=" + token + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 第三方绑定
     */
    public static String buildThirdBindingUrl(Context context, String thirdType, String openid,
                                              String token, String expiration, String adverinfo, String gameid,
                                              String remark) {
        // Reads the keys and takes its own timestamp instead of calling buildSignSource.
        // lastRequestTime is left alone, and remark sits where the other builders put the fixed
        // "0". The gameid argument is only logged; the stored game ID is what gets signed and
        // sent.
        long timeMillis = System.currentTimeMillis();
        AccessTokenKeeper accessTokenKeeper = new AccessTokenKeeper(context);
        String Http_gameid = ElneraSDK.getGameId(context);
        String secret_key = accessTokenKeeper.getSecretKey();
        String public_key = accessTokenKeeper.getPublicKey();
        ZqDebug.debug("======ver", NetApi.getApiVersion());
        ZqDebug.debug("======thirdType", thirdType);
        ZqDebug.debug("======token", token);
        ZqDebug.debug("======expiration", expiration);
        ZqDebug.debug("======adverInfo", adverinfo);
        ZqDebug.debug("======Http_gameid", Http_gameid);
        ZqDebug.debug("======Http_gameId", gameid);
        ZqDebug.debug("======public_key", public_key);
        ZqDebug.debug("======timeMillis", "" + timeMillis);
        ZqDebug.debug("======remark", remark);
        // Sign source: version, the third-party parameters, then game ID, public key, time, remark
        // and secret key with no separators. The URL below uses the same values with "/" and drops
        // the secret.
        String signUrl = getApiVersion() + "thirdtype=" + thirdType
                + "&openid=" + openid + "&token=" + token + "&expiration="
                + expiration + "&adverinfo=" + adverinfo + Http_gameid + public_key + timeMillis + remark + secret_key;
        String sign = Sha1Util.sha1(signUrl);
        String url = "http://platform.api.elnera.com/phonethirdbinding/"
                + getApiVersion() + "/" + "thirdtype=" + thirdType
                + "&openid=" + openid + "&token=" + token + "&expiration="
                + expiration + "&adverinfo=" + adverinfo + "/" + Http_gameid + "/" + public_key + "/" + timeMillis
                + "/" + remark + "/" + sign;
        ZqDebug.debug("======PhoneThirdBanding", url);
        return url;
    }

    /**
     * 保存登录密钥至本地,用于网络请求处理认证
     */
    public static String saveKeysFromResponse(String response, Context context) {
        // Returns "200" only when decryption, both JSON fields and the preference write all
        // succeed. Otherwise it returns "error" with nothing stored, because every step that can
        // throw comes before the editor is used.
        String status = "error";
        try {
            // The first 16 characters of the app key serve as the AES key. A shorter key makes
            // substring throw, which the outer catch turns into "error".
            String appKey = ElneraSDK.getAppKey().substring(0, 16);
            try {
                String revJson = AesDecryptor.decryptAesStripPrefix(response, appKey);
                JSONObject jsonObject = new JSONObject(revJson);
                String public_key = jsonObject.getString("public_key");
                String secret_key = jsonObject.getString("secret_key");
                SharedPreferences sharedPreferences = context.getSharedPreferences("networkInitInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("publicKey", public_key);
                editor.putString("secretKey", secret_key);
                // commit writes synchronously, so the parsers that read "secretKey" from the same
                // preferences see the new value afterwards.
                editor.commit();
                ZqDebug.debug("==publicKey==", public_key);
                status = "200";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Appends a random integer as the query string so each config URL differs. Math.random() is in
     * [0,1); times 8999 and truncated, it gives 0..8998, plus 1000, so 1000..9998.
     */
    public static String buildConfigUrl(String gameId, String channelId) {
        String url = "http://g.elnera.com/phone/android/config/";
        int r = (int) (Math.random() * 8999f) + 1000;
        return url + gameId + "/" + channelId + "?" + r;
    }

    /**
     * 打包升级接口
     */
    public static String buildUpdateUrl(String ver, String publickey, String packagename, String appver, String adverinfo, String gameid, String secretKey,
                                        String remark) {
        // Takes its keys and version as arguments like the handshake. devicetype is fixed at 1 in
        // both the sign source and the URL, and the secret key is only hashed.
        long timeMillis = System.currentTimeMillis();
        String signSource = ver + "packagename=" + packagename + "&appver="
                + appver + "&devicetype=1" + "&adverinfo=" + adverinfo + gameid + publickey + timeMillis + remark + secretKey;
        String sign = Sha1Util.sha1(signSource);
        String url = "http://platform.api.elnera.com/phoneupdate/" + ver
                + "/packagename=" + packagename + "&appver=" + appver
                + "&devicetype=1" + "&adverinfo=" + adverinfo + "/" + gameid
                + "/" + publickey + "/" + timeMillis + "/" + remark + "/" + sign;
        return url;
    }

    /**
     * 解析状态码信息
     */
    public static Map parseStatusResponse(Context context, String response) {
        // Returns a map with "status", and "msg" when present. It returns null on any failure: no
        // stored or too-short secret key, decryption error, bad JSON, or a missing "status".
        Map map = new HashMap();
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "networkInitInfo", Context.MODE_PRIVATE);
            String secretKey = sharedPreferences.getString("secretKey", "");
            // With no stored key the default is "", and substring throws. The outer catch then
            // returns null.
            secretKey = secretKey.substring(0, 16);
            try {
                String revJson = AesDecryptor.decryptAesStripPrefix(response, secretKey);
                ZqDebug.debug("=====revJson", revJson);
                JSONObject jsonObject = new JSONObject(revJson);
                if (jsonObject.has("msg")) {
                    String msg = jsonObject.getString("msg"); // 状态信息
                    map.put("msg", msg);
                }
                String status = jsonObject.getString("status"); // 状态码
                map.put("status", status);
            } catch (Exception e) {
                e.printStackTrace();
                ZqDebug.debug("=====Exception1", "" + e);
                map = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZqDebug.debug("=====Exception2", "" + e);
            map = null;
        }
        return map;
    }

    /**
     * 发送get网络请求
     */
    public static void sendGetRequest(String url, ResponseCallback callback) {
        // Returns at once. The request runs on a new HttpRequestThread that also receives the
        // callback, so each call starts its own thread and all of them share one client.
        ZqDebug.debug("Http.URL", url);
        HttpGet httpGet = new HttpGet(url);
        HttpClient httpClient = getHttpClient();
        HttpRequestThread httpRequestThread = new HttpRequestThread(
                httpClient, httpGet, callback);
        httpRequestThread.start();
    }

    /**
     * 解析游戏信息
     *
     * @return String[] {gamecenterurl=游戏启动跳转连接,gamequestion=游戏运营,//
     * gamebbs=游戏论坛,gamekfemail=游戏客服}
     */
    public static String[] parseGameInfo(String response) {
        // Reads an unencrypted reply. The "data" value is read as text and parsed a second time.
        // If any of the four fields is missing or the JSON is bad, all four entries become "",
        // even ones already filled, so the array never holds null.
        String[] resultArr = new String[4];
        try {
            JSONObject jsonObject = new JSONObject(response);
            String revData = jsonObject.getString("data");
            JSONObject dataObject = new JSONObject(revData);
            ZqDebug.debug("==revData==", revData);
            String gamecenterurl = dataObject.getString("gamecenterurl");
            resultArr[0] = gamecenterurl;
            String gamequestion = dataObject.getString("gamequestion");
            resultArr[1] = gamequestion;
            String gamebbs = dataObject.getString("gamebbs");
            resultArr[2] = gamebbs;
            String gamekfemail = dataObject.getString("gamekfemail");
            resultArr[3] = gamekfemail;
        } catch (JSONException e) {
            e.printStackTrace();
            resultArr[0] = "";
            resultArr[1] = "";
            resultArr[2] = "";
            resultArr[3] = "";
        }
        return resultArr;
    }

    /**
     * 登录接口
     */
    public static String buildLoginUrl(Context context, String name, String psw, String adverinfo) {
        // The password is sent only as its MD5 and SHA-1 digests, which appear in both the sign
        // source and the URL.
        String md5 = Md5Util.md5(psw);
        String sha1 = Sha1Util.sha1(psw);
        String signSource = getApiVersion() + "name=" + name + "&MD5=" + md5 + "&SHA1=" + sha1 + "&adverinfo=" + adverinfo + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/login/" + getApiVersion()
                + "/name=" + name + "&MD5=" + md5 + "&SHA1=" + sha1
                + "&adverinfo=" + adverinfo + buildSignSource(context, 2) + "/"
                + sign;
        return callUrl;
    }

    /**
     * 邮箱绑定接口
     */
    public static String buildBindingEmailUrl(Context context, String name, String email,
                                              String adverinfo, String token) {
        // Email binding: same signing pattern as the other account requests, with the token among
        // the parameters.
        String signSource = getApiVersion() + "name=" + name + "&email=" + email + "&adverinfo=" + adverinfo + "&token=" + token + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonebindingemail/"
                + getApiVersion() + "/" + "name=" + name + "&email=" + email
                + "&adverinfo=" + adverinfo + "&token=" + token
                + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 密码修改接口
     */
    public static String buildRevisePasswordUrl(Context context, String name, String oldPsw,
                                                String newPsw, String adverinfo, String token) {
        // Both the old and the new password are hashed with MD5 and with SHA-1, and all four
        // digests are signed and sent.
        String oldMd5 = Md5Util.md5(oldPsw);
        String oldSha1 = Sha1Util.sha1(oldPsw);
        String newMd5 = Md5Util.md5(newPsw);
        String newSha1 = Sha1Util.sha1(newPsw);
        String signSource = getApiVersion() + "name=" + name + "&oldmd5=" + oldMd5 + "&oldsha1=" + oldSha1 + "&newmd5=" + newMd5 + "&newsha1=" + newSha1 + "&adverinfo=" + adverinfo + "&token=" + token + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonerevisepass/"
                + getApiVersion() + "/" + "name=" + name + "&oldmd5=" + oldMd5
                + "&oldsha1=" + oldSha1 + "&newmd5=" + newMd5 + "&newsha1="
                + newSha1 + "&adverinfo=" + adverinfo + "&token=" + token
                + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * Appends the given path to a fixed base without encoding it or signing it.
     */
    public static String buildAdImageUrl(String url) {
        String callUrl = "http://g.elnera.com/phone/Android/game/adimage/" + url;
        return callUrl;
    }

    /**
     * 第三方登录
     */
    public static Map parseThirdLoginResponse(Context context, String response) {
        // Unlike parseLoginResponse, this never returns null. The map holds id, name and token on
        // success and stays empty on failure. A missing or too-short secret key is caught by the
        // outer catch, which leaves the session untouched.
        ZqDebug.debug("======Data_rev", response);
        Map map = new HashMap();
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "networkInitInfo", Context.MODE_PRIVATE);
            String secretKey = sharedPreferences.getString("secretKey", "");
            secretKey = secretKey.substring(0, 16);
            try {
                String revJson = AesDecryptor.decryptAesStripPrefix(response, secretKey);
                ZqDebug.debug("======revJson", revJson);
                JSONObject jsonObject = new JSONObject(revJson);
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String token = jsonObject.getString("token");
                map.put("id", id);
                map.put("name", name);
                map.put("token", token);

                ZqDebug.debug("==thirdlogin==item===", id + "|" + name + "|"
                        + token);
                // Session fields are set only after all three values have parsed.
                SessionStore.setLoggedIn(true);
                SessionStore.setUserId(id);
                SessionStore.setSessionKey(token);
            } catch (Exception e) {
                e.printStackTrace();
                // Decryption or parse failure clears the session, including the uid, which the
                // success path above does not set.
                SessionStore.setLoggedIn(false);
                SessionStore.setUserId("");
                SessionStore.setUid("");
                SessionStore.setSessionKey("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 解析登录信息
     */
    public static Map parseLoginResponse(String revData, Context context) {
        // Returns null on any failure. The substring sits inside the inner try, so a short key
        // also yields null. The session is updated only on success; a failure leaves the existing
        // session as it was.
        Map map = new HashMap();
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "networkInitInfo", Context.MODE_PRIVATE);
            String secretKey = sharedPreferences.getString("secretKey", "");
            try {
                secretKey = secretKey.substring(0, 16);
                String revJson = AesDecryptor.decryptAesStripPrefix(revData, secretKey);
                ZqDebug.debug("LoginJson-5", revJson);
                JSONObject jsonObject = new JSONObject(revJson);
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String phone = jsonObject.getString("phone");
                String email = jsonObject.getString("email");
                String token = jsonObject.getString("token");
                map.put("id", id);
                map.put("name", name);
                map.put("phone", phone);
                map.put("email", email);
                map.put("token", token);
                ZqDebug.debug("==login==item===", id + "|" + name + "|"
                        + phone + "|" + email + "|" + token);
                SessionStore.setLoggedIn(true);
                SessionStore.setUserId(id);
                // The account name is stored as the session uid.
                SessionStore.setUid(name);
                SessionStore.setPhone(phone);
                SessionStore.setEmail(email);
                SessionStore.setSessionKey(token);
            } catch (Exception e) {
                e.printStackTrace();
                map = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * 初始化httpclient
     */
    private synchronized static HttpClient getHttpClient() {
        // The client is built lazily under the class lock, so concurrent first calls still create
        // only one client.
        if (httpClient == null) {
            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            HttpProtocolParams.setUseExpectContinue(params, false);
            // Waits up to 3000 ms for a pooled connection. Connecting and reading the socket each
            // time out after 20000 ms.
            ConnManagerParams.setTimeout(params, 3000);
            // 设置连接超时和 Socket 超时
            HttpConnectionParams.setConnectionTimeout(params, 20000);
            HttpConnectionParams.setSoTimeout(params, 20000);
            // 设置我们的HttpClient支持HTTP和HTTPS两种模式
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // Registers plain HTTP on port 80 and TLS on port 443.
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));
            // 使用线程安全的链接管理来创建HttpClient
            ThreadSafeClientConnManager connMgr = new ThreadSafeClientConnManager(
                    params, schemeRegistry);
            // The thread-safe connection manager lets the parallel HttpRequestThreads share this
            // client. A RetryHandler is installed as its retry policy.
            httpClient = new DefaultHttpClient(connMgr, params);
            // 设置重试处理
            RetryHandler retryHandler = new RetryHandler();
            ((DefaultHttpClient) httpClient)
                    .setHttpRequestRetryHandler(retryHandler);
        }
        return httpClient;
    }

    /**
     * 密码修改验证码获取
     */
    public static String buildPasswordValidateCodeUrl(Context context, String name, String phone, String adverinfo) {
        // Requests a code for changing the password; the name, phone and adverinfo are signed with
        // the mode-1 part.
        String signSource = getApiVersion() + "name=" + name + "&phone=" + phone + "&adverinfo=" + adverinfo + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonevalidatecodeforpass/" + getApiVersion() + "/name=" + name + "&phone=" + phone + "&adverinfo=" + adverinfo + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 手机短信获取验证码
     */
    public static String buildValidateCodeUrl(Context context, String name, String phone, String validatecode, String adverinfo) {
        // Submits an SMS validation code with the name and phone, using the usual mode-1 sign and
        // mode-2 URL order.
        String signSource = getApiVersion() + "name=" + name + "&phone=" + phone + "&validatecode=" + validatecode + "&adverinfo=" + adverinfo + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonevalidate/" + getApiVersion() + "/name=" + name + "&phone=" + phone + "&validatecode=" + validatecode + "&adverinfo=" + adverinfo + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 网络注册接口
     */
    public static String buildRegisterUrl(Context context, String name, String psw, String type, String phonevalidate, String adverinfo) {
        String md5 = Md5Util.md5(psw);
        String sha1 = Sha1Util.sha1(psw);
        String str = "";
        // Only type "1" adds the phonevalidate parameter, to both strings. For example, code 1234
        // adds "&phonevalidate=1234". A null type throws a NullPointerException.
        if (type.equals("1")) {
            str = "&phonevalidate=" + phonevalidate;
        }
        String signSource = getApiVersion() + "name=" + name + "&MD5=" + md5 + "&SHA1=" + sha1 + "&type=" + type + str + "&adverinfo=" + adverinfo + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phoneregist/" + getApiVersion() + "/name=" + name + "&MD5=" + md5 + "&SHA1=" + sha1 + "&type=" + type + str + "&adverinfo=" + adverinfo + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 解析游戏升级信息
     *
     * @return 返回Map集合
     * Map.key=msg,status,downUrl,size,version,content_type
     */
    public static Map parseUpdateResponse(String response, Context context) {
        // Parses plain JSON with no decryption. All six keys are required or the result is null,
        // and "url" is stored under "downUrl".
        Map map = new HashMap();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            map.put("status", status);
            String url = jsonObject.getString("url");
            map.put("downUrl", url);
            String size = jsonObject.getString("size");
            map.put("size", size);
            String version = jsonObject.getString("version");
            map.put("version", version);
            String content_type = jsonObject.getString("content_type");
            map.put("content_type", content_type);
            String msg = jsonObject.getString("msg");
            map.put("msg", msg);
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * @return String[] {flag,gourl,bigiconurl}；<br/>
     * flag=跳转方式<br/>
     * gourl=游戏推广跳转<br/>
     * bigiconurl=图片跳转连接
     */
    public static String[] parseLaunchInfo(String value) {
        // On a JSON error the flag becomes "3" and both URLs become "".
        String[] result = new String[3];
        try {
            JSONObject jsonObject = new JSONObject(value);
            ZqDebug.debug("==data==", value);
            String flag = jsonObject.getString("flag");
            result[0] = flag;
            String gourl = jsonObject.getString("gourl");
            result[1] = gourl;
            String bigiconurl = jsonObject.getString("bigiconurl");
            result[2] = bigiconurl;
        } catch (JSONException e) {
            e.printStackTrace();
            ZqDebug.debug("HttpUtil", "JSONException");
            result[0] = "3";
            result[1] = "";
            result[2] = "";
        }
        return result;
    }

    /**
     * 密码重置接口
     */
    public static String buildNewPasswordUrl(Context context, String name, String newpass, String passValidateCode,
                                             String adverinfo) {
        // Password reset: the new password is sent as MD5 and SHA-1 digests together with the
        // reset code, signed as usual.
        String md5 = Md5Util.md5(newpass);
        String sha1 = Sha1Util.sha1(newpass);
        String signSource = getApiVersion() + "name=" + name + "&MD5=" + md5 + "&SHA1=" + sha1 + "&passValidateCode=" + passValidateCode + "&adverinfo=" + adverinfo + buildSignSource(context, 1);
        String sign = Sha1Util.sha1(signSource);
        String callUrl = "http://platform.api.elnera.com/phonenewpassword/" + getApiVersion() + "/name=" + name + "&MD5=" + md5 + "&SHA1=" + sha1 + "&passValidateCode=" + passValidateCode + "&adverinfo=" + adverinfo + buildSignSource(context, 2) + "/" + sign;
        return callUrl;
    }

    /**
     * 解析网络请求失败信息
     */
    public static String parseErrorMessage(String responseData) {
        // Parses plain JSON. "msg" wins over "message". If neither key exists the result is null,
        // and unparseable input gives "error".
        String errorMsg = null;
        try {
            ZqDebug.debug("==网络请求失败信息==", responseData);
            JSONObject jsonObject = new JSONObject(responseData);
            if (jsonObject.has("msg")) {
                errorMsg = jsonObject.getString("msg");
            } else if (jsonObject.has("message")) {
                errorMsg = jsonObject.getString("message");
            }

            ZqDebug.debug("======errorMsg", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg = "error";
        }
        return errorMsg;
    }

    /**
     * 保存密码重置验证码
     */
    public static String saveValidateCodeResponse(String response, Context context) {
        // Decrypts the reply with the first 16 characters of the stored secret key and keeps
        // passValidateCode in SessionStore. Returns "200" on success, otherwise "error".
        String status = "error";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "networkInitInfo", Context.MODE_PRIVATE);
            String secretKey = sharedPreferences.getString("secretKey", "");
            try {
                secretKey = secretKey.substring(0, 16);
                String revJson = AesDecryptor.decryptAesStripPrefix(response, secretKey);
                ZqDebug.debug("==验证随机码的返回码-5==", revJson);
                JSONObject jsonObject = new JSONObject(revJson);
                String passValidateCode = jsonObject.getString("passValidateCode");
                SessionStore.setPassValidateCode(passValidateCode);
                status = "200";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Builds an unsigned payment URL from the SDK's static iGameId field, the stored advert info
     * and the optional parameters. Empty or null parameters are left out.
     */
    public static String buildPayUrl(Context context, String account, String areaId, String payRemark,
                                     String thirdtype) {
        String payRemarkTemp = "error";
        try {
            // If encoding throws, including on a null remark, payRemarkTemp stays "error" and is
            // still appended below.
            payRemarkTemp = URLEncoder.encode(payRemark, "UTF-8");
            ZqDebug.debug("==getPayUrl payRemark==", payRemarkTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String adCode = ElneraSDK.getAdvertInfo(context);
        String urlBase = "http://m.elnera.com/pay/toPayModel/"
                + ElneraSDK.iGameId + "?";

        String accountTemp = "";
        String areaIdTemp = "";
        String adCodeTemp = "";
        String thirdType = "";
        if (account != null && !account.equals("")) {
            accountTemp = "accounts=" + account;
        }
        if (areaId != null && !areaId.equals("")) {
            areaIdTemp = "areaId=" + areaId;
        }
        if (adCode != null && !adCode.equals("")) {
            adCodeTemp = "adCode=" + adCode;
        }
        if (thirdtype != null && !thirdtype.equals("")) {
            thirdType = "&thirdtype=" + thirdtype;
        }
        // Account and areaId get a trailing "&", adCode none, and remark and thirdtype a leading
        // "&". For example, account a, area 2, adCode c, remark "x y" and thirdtype 3 give
        // "?accounts=a&areaId=2&adCode=c&remark=x+y&thirdtype=3".
        if (!accountTemp.equals("")) {
            urlBase += accountTemp + "&";
        }
        if (!areaIdTemp.equals("")) {
            urlBase += areaIdTemp + "&";
        }
        if (!adCodeTemp.equals("")) {
            urlBase += adCodeTemp;
        }
        // An empty remark encodes to "", so the remark parameter is skipped.
        if (!payRemarkTemp.equals("")) {
            urlBase += "&remark=" + payRemarkTemp;
        }
        if (!thirdType.equals("")) {
            urlBase += thirdType;
        }
        ZqDebug.debug("======urlBase", urlBase);
        return urlBase;
    }
}
