// Stands in for the app's backend and its Aliyun OSS bucket: file/token hands out an STS token (STSTokenEntity)
// whose endpoint is this server, and the objects the OSS SDK then PUTs (path-style, /<bucket>/<key>, with the
// token's x-oss-security-token and a key under the token's dir) are kept in memory and served back by GET
// (public read, as presignPublicObjectURL expects) at the same path, which is also image.base.url + key.
package backendstub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class OssRoutes {

    private OssRoutes() {
    }

    static void register() {
        BackendServer.on("file/token", OssRoutes::stsToken);
        BackendServer.onRaw(Seed.BUCKET + "/", OssRoutes::object);
    }

    /** {fileType} (OssUploader.TYPE_*: "1" image ... "5" other) -> STSTokenEntity for a dir of the caller's own. */
    private static Object stsToken(Call call) throws Failure {
        String dir;
        switch (String.valueOf(call.str("fileType"))) {
            case "1": dir = "image/"; break;
            case "2": dir = "sound/"; break;
            case "3": dir = "video/"; break;
            case "4": dir = "file/"; break;
            case "5": dir = "other/"; break;
            default: throw new Failure("文件类型错误");
        }
        dir = dir + call.user.userToken + "/";
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + Store.randomHex(24));
        token.addProperty("accessKeySecret", Store.randomHex(40));
        String securityToken = Store.randomHex(64);
        token.addProperty("securityToken", securityToken);
        token.addProperty("bucket", Seed.BUCKET);
        token.addProperty("endpoint", BackendServer.baseUrl().replaceAll("/$", ""));
        token.addProperty("dir", dir);
        Store.stsTokens.put(securityToken, dir);
        return token;
    }

    /** The object key as stored: no leading "/", no doubled "/". */
    static String normalize(String key) {
        return key.replaceAll("/{2,}", "/").replaceAll("^/", "");
    }

    private static void object(HttpExchange exchange, String rawKey) throws IOException {
        String key = normalize(rawKey);
        String method = exchange.getRequestMethod();
        // A PUT is allowed on the x-oss-security-token header and the key's prefix alone, unlike
        // Aliyun OSS, which also verifies the request's Authorization signature against the access
        // key secret; this stub never checks it, and the keys it issues are random hex.
        if ("PUT".equals(method)) {
            String dir = Store.stsTokens.get(exchange.getRequestHeaders().getFirst("x-oss-security-token"));
            if (dir == null || !key.startsWith(dir)) {
                error(exchange, 403, "AccessDenied", "The security token does not allow writing " + key);
                return;
            }
            byte[] bytes = BackendServer.readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Store.objects.put(key, new Store.StoredObject(bytes, type == null ? "application/octet-stream" : type));
            exchange.getResponseHeaders().set("ETag", etag(bytes));
            exchange.getResponseHeaders().set("x-oss-request-id", Store.randomHex(24).toUpperCase());
            BackendServer.send(exchange, 200, "application/xml", new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            // GET and HEAD serve any stored key with no signature or ACL check, where OSS applies
            // the bucket's or object's ACL.
            Store.StoredObject object = Store.objects.get(key);
            if (object == null) {
                error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            exchange.getResponseHeaders().set("ETag", etag(object.bytes));
            exchange.getResponseHeaders().set("x-oss-request-id", Store.randomHex(24).toUpperCase());
            BackendServer.send(exchange, 200, object.contentType, "HEAD".equals(method) ? new byte[0] : object.bytes);
        } else {
            // DELETE, POST and the rest get 405 here, whereas OSS deletes or appends objects on
            // them.
            error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OSS's XML error body, which the SDK reads into a ServiceException. */
    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String requestId = Store.randomHex(24).toUpperCase();
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>";
        BackendServer.send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
