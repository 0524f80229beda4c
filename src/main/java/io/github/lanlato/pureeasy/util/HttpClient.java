/*
 * Small blocking HTTP helper: get performs a GET with 5-second connect and read timeouts. It
 * returns the response body as a string, or null for any status other than 200. readStream drains
 * and closes a stream. Network or URL errors surface as IOException.
 */
package io.github.lanlato.pureeasy.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at end of stream.
        int i = is.read();
        while(i != -1) {
            bo.write(i);
            i = is.read();
        }
        is.close();
        // Decoded with the platform default charset.
        String res = bo.toString();
        bo.close();
        return res;
    }

    public static String get(String strUrl) throws IOException {
        String result = null;
        URL url = new URL(strUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url
                .openConnection();
        urlConnection.setRequestMethod("GET");
        urlConnection.setConnectTimeout(5000);
        urlConnection.setReadTimeout(5000);
        InputStream in = null;
        if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            in = urlConnection.getInputStream();
            result = readStream(in);
        }
        if(in != null)
            in.close();
        return result;
    }
}
