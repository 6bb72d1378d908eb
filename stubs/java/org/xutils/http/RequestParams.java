// Stand-in for xUtils3's RequestParams (org.xutils.http): a url with its string and file parameters.
package org.xutils.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only the url, the string body parameters and the files. xUtils3's RequestParams also
 * carries headers, query parameters, timeouts and other settings, none of which this stub has.
 */
public class RequestParams {
    private final String uri;
    private final List<String[]> bodyParams = new ArrayList<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public RequestParams(String uri) {
        this.uri = uri;
    }

    /** A null value is left out. */
    public void addBodyParameter(String name, String value) {
        if (value != null) {
            bodyParams.add(new String[]{name, value});
        }
    }

    public void addBodyParameter(String name, File file) {
        if (file != null) {
            fileParams.put(name, file);
        }
    }

    public String getUri() {
        return uri;
    }

    public List<String[]> getBodyParams() {
        return bodyParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    /** name=value pairs joined with '&', URL-encoded in UTF-8 when encode is set. */
    public String toQuery(boolean encode) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : bodyParams) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode ? URLEncoder.encode(p[0], "UTF-8") : p[0]).append('=')
                        .append(encode ? URLEncoder.encode(p[1], "UTF-8") : p[1]);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        String query = toQuery(false);
        for (Map.Entry<String, File> f : fileParams.entrySet()) {
            query += (query.isEmpty() ? "" : "&") + f.getKey() + "=" + f.getValue();
        }
        return query.isEmpty() ? uri : uri + (uri.contains("?") ? "&" : "?") + query;
    }
}
