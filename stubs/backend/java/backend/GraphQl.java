/*
 * Stand-in for the GraphQL engine of the app's backend: reads the query text that Apollo 2 posts
 * and shapes each answer after the selection sets of that query (aliases, arguments, variables,
 * fragments, inline fragments, __typename). The data comes from the operation handlers in
 * Operations; this file only parses and projects.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GraphQl {

    /** A field whose value depends on its arguments (variables already substituted). */
    interface Resolver {
        Object resolve(Args args);
    }

    /** Arguments of one field, with typed reads. */
    static final class Args {
        final Map<String, Object> map;

        Args(Map<String, Object> map) { this.map = map; }

        Object get(String name) { return map.get(name); }

        String str(String name) { Object v = map.get(name); return v == null ? null : String.valueOf(v); }

        Integer integer(String name) {
            Object v = map.get(name);
            if (v instanceof Number) return ((Number) v).intValue();
            return v == null ? null : Integer.valueOf(String.valueOf(v));
        }

        Double dbl(String name) {
            Object v = map.get(name);
            if (v instanceof Number) return ((Number) v).doubleValue();
            return v == null ? null : Double.valueOf(String.valueOf(v));
        }

        boolean bool(String name) { return Boolean.TRUE.equals(map.get(name)); }

        @SuppressWarnings("unchecked")
        Map<String, Object> obj(String name) { Object v = map.get(name); return v instanceof Map ? (Map<String, Object>) v : Map.of(); }

        @SuppressWarnings("unchecked")
        List<Object> list(String name) { Object v = map.get(name); return v instanceof List ? (List<Object>) v : List.of(); }
    }

    /** Thrown by a handler to answer with a GraphQL error instead of data. */
    static final class Error extends RuntimeException {
        Error(String message) { super(message); }
    }

    record Field(String alias, String name, Map<String, Object> args, List<Object> selections) {}
    record Inline(String typeCondition, List<Object> selections) {}
    record Spread(String name) {}
    record Var(String name) {}
    record EnumValue(String name) {}

    /** The parsed document: the operation's selection set and its named fragments. */
    record Document(String kind, List<Object> selections, Map<String, Inline> fragments) {}

    // ---- parsing -----------------------------------------------------------------------------

    private final String src;
    private int pos;

    private GraphQl(String src) { this.src = src; }

    static Document parse(String text, String operationName) {
        GraphQl p = new GraphQl(text);
        Map<String, Inline> fragments = new HashMap<>();
        Document chosen = null;
        while (p.skip() < p.src.length()) {
            String kind = p.peek("{") ? "query" : p.name();
            if (kind.equals("fragment")) {
                String name = p.name();
                p.expectWord("on");
                String type = p.name();
                p.directives();
                fragments.put(name, new Inline(type, p.selectionSet()));
                continue;
            }
            String name = p.peek("{") || p.peek("(") ? null : p.name();
            // The variable definitions are skipped unread, so their default values are never
            // applied: a variable the request does not send becomes null in substitute, whereas
            // the spec uses the declared default.
            if (p.peek("(")) p.skipBalanced('(', ')');
            p.directives();
            List<Object> selections = p.selectionSet();
            // An operationName that matches no operation falls back to the first operation in the
            // document, whereas the spec answers with an error.
            if (chosen == null || (operationName != null && operationName.equals(name))) {
                chosen = new Document(kind, selections, fragments);
            }
        }
        if (chosen == null) throw new Error("No operation in the document");
        return chosen;
    }

    private int skip() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '#') { while (pos < src.length() && src.charAt(pos) != '\n') pos++; }
            else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') pos++;
            else break;
        }
        return pos;
    }

    private boolean peek(String token) { skip(); return src.startsWith(token, pos); }

    private void expect(String token) {
        if (!peek(token)) throw new Error("Syntax error at " + pos + ": expected " + token);
        pos += token.length();
    }

    private void expectWord(String word) {
        if (!name().equals(word)) throw new Error("Syntax error at " + pos + ": expected " + word);
    }

    private String name() {
        skip();
        int start = pos;
        while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
        if (start == pos) throw new Error("Syntax error at " + pos + ": expected a name");
        return src.substring(start, pos);
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            char c = src.charAt(pos++);
            if (c == '"') { while (src.charAt(pos) != '"') pos += src.charAt(pos) == '\\' ? 2 : 1; pos++; }
            else if (c == open) depth++;
            else if (c == close) depth--;
        } while (depth > 0);
    }

    private void directives() {
        while (peek("@")) {
            pos++;
            name();
            if (peek("(")) arguments();
        }
    }

    private List<Object> selectionSet() {
        expect("{");
        List<Object> out = new ArrayList<>();
        while (!peek("}")) {
            if (peek("...")) {
                pos += 3;
                if (peek("{")) out.add(new Inline(null, selectionSet()));
                else {
                    String word = name();
                    if (word.equals("on")) {
                        String type = name();
                        directives();
                        out.add(new Inline(type, selectionSet()));
                    } else {
                        directives();
                        out.add(new Spread(word));
                    }
                }
                continue;
            }
            String alias = name();
            String name = alias;
            if (peek(":")) { pos++; name = name(); }
            Map<String, Object> args = peek("(") ? arguments() : Map.of();
            directives();
            out.add(new Field(alias, name, args, peek("{") ? selectionSet() : null));
        }
        pos++;
        return out;
    }

    private Map<String, Object> arguments() {
        expect("(");
        Map<String, Object> args = new LinkedHashMap<>();
        while (!peek(")")) {
            String key = name();
            expect(":");
            args.put(key, value());
        }
        pos++;
        return args;
    }

    private Object value() {
        skip();
        char c = src.charAt(pos);
        if (c == '$') { pos++; return new Var(name()); }
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (src.charAt(pos) != '"') {
                char ch = src.charAt(pos++);
                if (ch == '\\') {
                    char e = src.charAt(pos++);
                    switch (e) {
                        case 'n' -> sb.append('\n');
                        case 't' -> sb.append('\t');
                        case 'u' -> { sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16)); pos += 4; }
                        default -> sb.append(e);
                    }
                } else sb.append(ch);
            }
            pos++;
            return sb.toString();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (!peek("]")) list.add(value());
            pos++;
            return list;
        }
        if (c == '{') {
            pos++;
            Map<String, Object> obj = new LinkedHashMap<>();
            while (!peek("}")) {
                String key = name();
                expect(":");
                obj.put(key, value());
            }
            pos++;
            return obj;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) pos++;
            String num = src.substring(start, pos);
            // Integer literals become Long with no 32-bit range check, whereas a GraphQL Int must
            // fit in 32 bits; Args.integer later narrows them with intValue.
            return num.contains(".") || num.contains("e") || num.contains("E") ? (Object) Double.valueOf(num) : (Object) Long.valueOf(num);
        }
        String word = name();
        return switch (word) {
            case "true" -> Boolean.TRUE;
            case "false" -> Boolean.FALSE;
            case "null" -> null;
            default -> new EnumValue(word);
        };
    }

    // ---- execution ---------------------------------------------------------------------------

    /** Projects a data tree built by a handler onto the document's selections. */
    static Map<String, Object> execute(Document doc, Map<String, Object> root, Map<String, Object> variables) {
        return new Executor(doc.fragments(), variables == null ? Map.of() : variables).object(root, doc.selections());
    }

    private record Executor(Map<String, Inline> fragments, Map<String, Object> variables) {

        Object value(Object value, List<Object> selections) {
            if (value instanceof Resolver) throw new IllegalStateException("resolver without arguments");
            if (value instanceof List<?> list) {
                List<Object> out = new ArrayList<>();
                for (Object item : list) out.add(value(item, selections));
                return out;
            }
            if (selections != null && value instanceof Map<?, ?> map) {
                @SuppressWarnings("unchecked") Map<String, Object> node = (Map<String, Object>) map;
                return object(node, selections);
            }
            return value;
        }

        Map<String, Object> object(Map<String, Object> node, List<Object> selections) {
            Map<String, Object> out = new LinkedHashMap<>();
            collect(node, selections, out);
            return out;
        }

        @SuppressWarnings("unchecked")
        void collect(Map<String, Object> node, List<Object> selections, Map<String, Object> out) {
            for (Object sel : selections) {
                if (sel instanceof Field f) {
                    // A field missing from the data tree simply yields null, with no schema check,
                    // whereas the spec rejects a query that selects a field the type does not
                    // define.
                    Object raw = node.get(f.name());
                    if (raw instanceof Resolver r) raw = r.resolve(new Args((Map<String, Object>) substitute(f.args())));
                    Object v = raw == null ? null : value(raw, f.selections());
                    Object old = out.get(f.alias());
                    if (old instanceof Map && v instanceof Map) ((Map<String, Object>) old).putAll((Map<String, Object>) v);
                    else out.put(f.alias(), v);
                } else if (sel instanceof Inline in) {
                    if (matches(node, in.typeCondition())) collect(node, in.selections(), out);
                } else if (sel instanceof Spread s) {
                    Inline in = fragments.get(s.name());
                    if (in == null) throw new Error("Unknown fragment " + s.name());
                    if (matches(node, in.typeCondition())) collect(node, in.selections(), out);
                }
            }
        }

        /** A node matches its own __typename and the abstract types it lists under __is. */
        private boolean matches(Map<String, Object> node, String type) {
            if (type == null || type.equals(node.get("__typename"))) return true;
            Object is = node.get("__is");
            return is instanceof List<?> l && l.contains(type);
        }

        private Object substitute(Object v) {
            if (v instanceof Var var) return variables.get(var.name());
            if (v instanceof EnumValue e) return e.name();
            if (v instanceof List<?> l) {
                List<Object> out = new ArrayList<>();
                for (Object o : l) out.add(substitute(o));
                return out;
            }
            if (v instanceof Map<?, ?> m) {
                Map<String, Object> out = new LinkedHashMap<>();
                m.forEach((k, val) -> out.put((String) k, substitute(val)));
                return out;
            }
            return v;
        }
    }
}
