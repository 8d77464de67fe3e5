package app.quotes.data;

import b6.e0_2;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import wc.c0_2;
import wc.t;
import wc.v_2;
import wc.x_2;

public final class HttpPoster {
    /**
     * POSTs the body to the API and returns the response text. Any Exception is logged and gives
     * an empty string rather than propagating.
     */
    public static String post(android.support.v4.media.a_2 requestBody) {
        v_2.a_2 clientBuilder = new v_2.a_2();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        clientBuilder.t = xc.b.b(unit);
        clientBuilder.u = xc.b.b(unit);
        v_2 client = new v_2(clientBuilder);
        x_2.a_2 requestBuilder = new x_2.a_2();
        requestBuilder.d("https://quotes.example/api.php");
        requestBuilder.c("POST", requestBody);
        x_2 request = requestBuilder.a();
        c0_2 body;
        jd.h source;
        try {
            body = new ad.e_2(client, request, false).c().g;
            source = body.c();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        String result;
        try {
            // Use the charset named in the content type, UTF-8 otherwise
            t contentType = body.b();
            Charset charset;
            if (contentType == null) {
                charset = null;
            } else {
                charset = nc.a_2.b;
                String[] parameters = contentType.c;
                // Parameters alternate name and value, so only even indices are checked, and the
                // following entry is the value.
                int lastIndex = z7.b.g(0, parameters.length - 1, 2);
                String charsetName = null;
                for (int index = 0; index <= lastIndex; index += 2) {
                    if (nc.i_2.p0(parameters[index], "charset")) {
                        charsetName = parameters[index + 1];
                        break;
                    }
                }
                if (charsetName != null) {
                    // An unknown or malformed charset name is ignored, and the default is kept.
                    try {
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
            result = source.C(xc.b.s(source, charset == null ? nc.a_2.b : charset));
        } catch (Throwable readError) {
            try {
                // The read failure is rethrown here. If it is an Exception, the catch logs it and
                // returns an empty string; an Error still propagates.
                e0_2.p(source, readError);
                throw readError;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        try {
            // On the success path the source is closed before the result is returned.
            e0_2.p(source, null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
