// Stand-in for the app's PHP backend: the little JSON it needs, with the JDK only.
// read() parses the seed files (objects, arrays, strings, numbers, true/false/null);
// write() prints what the PHP scripts printed: objects whose values are strings, in arrays.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    /** Parses one JSON value: Map (key order kept), List, String, or null; numbers and booleans as their text. */
    static Object read(String text) {
        Json p = new Json(text);
        Object v = p.value();
        p.space();
        if (p.i != p.s.length()) throw p.error();
        return v;
    }

    /** A list of objects whose values are all kept as strings. */
    @SuppressWarnings("unchecked")
    static List<Map<String, String>> rows(Object list) {
        List<Map<String, String>> out = new ArrayList<>();
        if (list == null) return out;
        for (Object o : (List<Object>) list) {
            Map<String, String> row = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                row.put(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }
            out.add(row);
        }
        return out;
    }

    /** {"key":[{...},{...}]} */
    static String write(String key, List<? extends Map<String, String>> rows) {
        StringBuilder b = new StringBuilder("{");
        string(b, key);
        b.append(":[");
        for (int r = 0; r < rows.size(); r++) {
            if (r > 0) b.append(',');
            b.append('{');
            int n = 0;
            for (Map.Entry<String, String> e : rows.get(r).entrySet()) {
                if (n++ > 0) b.append(',');
                string(b, e.getKey());
                b.append(':');
                string(b, e.getValue());
            }
            b.append('}');
        }
        return b.append("]}").toString();
    }

    private static void string(StringBuilder b, String v) {
        b.append('"');
        for (char c : v.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        b.append('"');
    }

    private Object value() {
        space();
        if (i >= s.length()) throw error();
        char c = s.charAt(i);
        if (c == '{') {
            i++;
            Map<String, Object> m = new LinkedHashMap<>();
            space();
            if (peek('}')) return m;
            do {
                space();
                String k = str();
                space();
                expect(':');
                m.put(k, value());
                space();
            } while (peek(','));
            expect('}');
            return m;
        }
        if (c == '[') {
            i++;
            List<Object> l = new ArrayList<>();
            space();
            if (peek(']')) return l;
            do {
                l.add(value());
                space();
            } while (peek(','));
            expect(']');
            return l;
        }
        if (c == '"') return str();
        // Any run of characters up to a comma, a closing bracket or whitespace is taken as a bare
        // word, so text that standard JSON rejects, such as an unquoted name, comes back as a
        // string instead of failing; only null becomes a Java null.
        int start = i;
        while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        String word = s.substring(start, i);
        if (word.isEmpty()) throw error();
        return word.equals("null") ? null : word;
    }

    private String str() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i >= s.length()) throw error();
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') {
                b.append(c);
                continue;
            }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                // Standard JSON allows only the escapes above plus quote, backslash and slash;
                // here any other escaped character is kept as it stands rather than rejected.
                default: b.append(e);
            }
        }
    }

    private void space() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private boolean peek(char c) {
        if (i < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!peek(c)) throw error();
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at offset " + i);
    }
}
