/*
 * Creates albums, photos, comments, users and follows over HTTP, using the URLs RequestURI builds
 * for each RequestType, without going through the screens. Every write goes through form. A GET
 * returns a description whose single top-level entry holds formAction and frm-id. The fields are
 * then posted to formAction, URL-encoded, or as multipart when a picture comes along. The answer's
 * top-level entry must have type "success", or the step fails. start builds a screen from an
 * explicit intent with string extras.
 */
package com.velvozo;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps for the older build's screens: makes albums, photos, comments, users and follows through
 * the stand-in server's HTTP API as the app calls it (the app's own URLs for the signed-in user),
 * and starts a screen by its intent.
 */
public final class OlderBuildSteps {

    /** Starts the screen by an explicit intent with the given extras, and lets its first loads settle. */
    public static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as key/value pairs; a trailing key with no value is dropped because i + 1
        // must stay in range. For example, ("a", "1", "b") puts only a=1.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition never holds, so the screen's first loads get the whole 300 ms to run.
        AppHarness.settle(() -> false, 300);
        return activity;
    }

    public static String album(String title) {
        // The album is made in category "1", and the answer's albumid field gives the new album's
        // id.
        return form(RequestURI.get(RequestType.POST_ALBUM), null, "data[title]", title, "data[categoryid]", "1")
                .get("albumid").getAsString();
    }

    public static String photo(String title) throws Exception {
        // A blank 8 by 8 PNG, made in memory, is enough to post as the photo's file.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return form(RequestURI.get(RequestType.POST_PHOTO), png.toByteArray(), "data[title]", title)
                .get("uid").getAsString();
    }

    public static void comment(String photoId, String text) {
        form(RequestURI.get(RequestType.POST_COMMENT, photoId), null, "data[comment_body]", text);
    }

    /** Another user, made through the sign-up form; the signed-in user stays signed in. */
    public static void otherUser(String username) {
        form(RequestURI.get(RequestType.SIGN_UP), null, "data[username]", username,
                "data[email]", username + "@mail.example", "data[password]", AppHarness.PASSWORD,
                "data[name]", "Name of " + username);
    }

    /** The signed-in user follows username through the follow link of its profile. */
    public static void follow(String username) {
        // The profile info answer carries the follow URL under profile.followLink; a plain GET of
        // that link performs the follow, and its answer is not checked.
        JsonObject profile = get(RequestURI.get(RequestType.PROFILE_INFO, username)).getAsJsonObject("profile");
        get(profile.get("followLink").getAsString());
    }

    /** A two-step form: GET gives formAction and frm-id; the fields (and picture) are posted there. */
    static JsonObject form(String url, byte[] picture, String... fields) {
        // first unwraps the single top-level entry whatever its key, both for this description and
        // for the answer below.
        JsonObject step = first(get(url));
        Map<String, String> values = new LinkedHashMap<>();
        // frm-id goes in first, and LinkedHashMap keeps insertion order, so it leads the posted
        // body ahead of the caller's fields.
        values.put("frm-id", step.get("frm-id").getAsString());
        for (int i = 0; i + 1 < fields.length; i += 2) values.put(fields[i], fields[i + 1]);
        JsonObject answer = first(request(step.get("formAction").getAsString(), values, picture));
        // Any type other than "success" fails the step, with the whole answer as the message.
        if (!"success".equals(answer.get("type").getAsString())) throw new AssertionError(answer.toString());
        return answer;
    }

    static JsonObject get(String url) {
        return request(url, null, null);
    }

    /**
     * Takes the value of the first entry in iteration order. An empty object throws
     * NoSuchElementException, and a value that is not an object throws from getAsJsonObject.
     */
    private static JsonObject first(JsonObject o) {
        return o.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /**
     * A null fields map means a plain GET with no body; otherwise setDoOutput turns the request
     * into a POST. The body is built whole in memory and written once. Any failure becomes an
     * IllegalStateException carrying the URL, including an HTTP error status, which makes
     * getInputStream throw.
     */
    private static JsonObject request(String url, Map<String, String> fields, byte[] picture) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (fields != null) {
                c.setDoOutput(true);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (picture == null) {
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    StringBuilder b = new StringBuilder();
                    for (Map.Entry<String, String> e : fields.entrySet()) {
                        // Keys and values are URL-encoded as UTF-8, so data[title] goes out as
                        // data%5Btitle%5D and a space as +.
                        b.append(b.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                    body.write(b.toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    // With a picture, each field becomes its own part under this boundary, and its
                    // value is written as it is.
                    String boundary = "olderbuildsteps";
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    for (Map.Entry<String, String> e : fields.entrySet()) {
                        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                    }
                    // The picture is the last part, named file with filename p.png, and the
                    // closing boundary with its trailing dashes follows it.
                    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n"
                            + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    body.write(picture);
                    body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                }
                try (OutputStream out = c.getOutputStream()) {
                    body.writeTo(out);
                }
            }
            try (InputStream in = c.getInputStream()) {
                // The whole body is read and parsed as one JSON object; an answer that is not an
                // object throws and is wrapped below.
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }
}
