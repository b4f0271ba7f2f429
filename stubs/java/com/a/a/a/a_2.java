package com.a.a.a;

import com.a.a.ac;
import com.a.a.ad;
import com.a.a.ae;
import com.a.a.c;
import com.a.a.k;
import com.a.a.m;
import com.a.a.n;
import com.a.a.o;
import com.a.a.r;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for Volley's BasicNetwork: runs a request over the stack, revalidates cached answers
 * (ETag / Last-Modified), retries by the request's policy and maps failures to the error classes.
 */
public class a_2 implements k {
    private final h stack;

    public a_2(h stack) {
        this.stack = stack;
    }

    @Override public n perform(r<?> request) {
        while (true) {
            Map<String, String> extra = new HashMap<>();
            c.Entry entry = request.getCacheEntry();
            if (entry != null) {
                if (entry.etag != null) extra.put("If-None-Match", entry.etag);
                if (entry.serverDate > 0) {
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    extra.put("If-Modified-Since", format.format(new Date(entry.serverDate)));
                }
            }
            n answer = null;
            try {
                answer = stack.perform(request, extra, request.h().timeout());
                if (answer.a == 304) {
                    if (entry == null) return answer;
                    Map<String, String> headers = new HashMap<>(entry.headers);
                    headers.putAll(answer.c);
                    return new n(304, entry.data, headers, true);
                }
                if (answer.a < 200 || answer.a > 299) throw new IOException("HTTP " + answer.a);
                return new n(answer.a, answer.b == null ? new byte[0] : answer.b, answer.c, false);
            } catch (SocketTimeoutException e) {
                request.h().retry(new ad());
            } catch (MalformedURLException e) {
                throw new RuntimeException("Bad URL " + request.b(), e);
            } catch (IOException e) {
                if (answer == null) throw new o(e);
                if (answer.a == 401 || answer.a == 403) request.h().retry(new com.a.a.a_2());
                else if (answer.b != null) throw new ac();
                else throw new m(e);
            }
        }
    }
}
