// Stand-in for the app's PHP backend: the training part (/.fitness/.LS/ and /.fitness/.programs/).
// State lives in memory while the stand-in runs, starting from seed/training.json:
// - rows: one exercise of one day of a program, the 50 keys the app reads. ID is the row's key, tempID its
//   place in the day's list (a day is listed by tempID; a drag swaps two rows' tempIDs). progDay of a row is
//   the day it belongs to (1..7). A program is its author's phoneNumber + progName.
// - days: the number of days of each program (what gs_checkProgName was told), since rows only carry their
//   own day. A program is listed once it has rows.
// - numbers: the student numbers a coach sent a program to; a student's "program" list comes from them.
// - pending: sign-ups waiting for their activation code, which is printed here instead of sent by SMS.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Training {
    static final String[] KEYS = new String[50];

    static {
        String[] head = {"ID", "phoneNumber", "userName", "progName", "progDay", "muscle", "item", "itemFa", "img"};
        System.arraycopy(head, 0, KEYS, 0, head.length);
        for (int n = 1; n <= 20; n++) {
            KEYS[7 + 2 * n] = "w" + n;
            KEYS[8 + 2 * n] = "r" + n;
        }
        KEYS[49] = "tempID";
    }

    private final List<Map<String, String>> rows = new ArrayList<>();
    private final Map<String, String> days = new HashMap<>();
    private final List<Map<String, String>> numbers;
    private final Map<String, String[]> pending = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    @SuppressWarnings("unchecked")
    Training(Object seed) {
        Map<String, Object> m = seed == null ? new HashMap<>() : (Map<String, Object>) seed;
        for (Map<String, String> p : Json.rows(m.get("programs"))) {
            days.put(key(p.get("phoneNumber"), p.get("progName")), p.get("progDay"));
        }
        for (Map<String, String> r : Json.rows(m.get("rows"))) {
            Map<String, String> row = row(r);
            if (row.get("tempID").isEmpty()) row.put("tempID", row.get("ID"));
            rows.add(row);
            nextId = Math.max(nextId, num(row.get("ID")) + 1);
        }
        numbers = Json.rows(m.get("numbers"));
    }

    /** The reply of one script, or null when there is no such script. */
    String handle(String script, Map<String, String> f) {
        String type = f.getOrDefault("type", "");
        String phone = f.getOrDefault("phoneNumber", "");
        String name = f.getOrDefault("progName", "");
        String day = f.getOrDefault("progDay", "");
        switch (script) {
            case "gs_register.php": {
                String user = f.getOrDefault("userName", "");
                if (user.isEmpty() || phone.isEmpty()) return "faild";
                String code = String.valueOf(10000 + random.nextInt(90000));
                pending.put(phone, new String[]{user, code});
                System.out.println("activation code for " + phone + ": " + code);
                return "inserted";
            }
            case "gs_chCode.php": {
                String[] p = pending.get(phone);
                if (p == null || !p[1].equals(f.get("code"))) return "wrongCode";
                pending.remove(phone);
                return "correctCode" + p[0];
            }
            case "gs_checkProgName.php":
                if (!rowsOf(phone, name).isEmpty()) return "notOkay";
                days.put(key(phone, name), day);
                return "okay";
            case "gs_getPrograms.php":
                return programs(type, phone);
            case "gs_getProgramItems.php":
                if (type.equals("load")) return load(phone, name, day);
                if (type.equals("delete")) return delete(phone, name);
                return "";
            case "gs_sendProgram.php":
                if (type.equals("insert")) {
                    if (phone.isEmpty() || name.isEmpty() || day.isEmpty()) return "storedFailed";
                    Map<String, String> row = row(f);
                    row.put("ID", String.valueOf(nextId));
                    row.put("tempID", String.valueOf(nextId));
                    nextId++;
                    rows.add(row);
                    return "stored";
                }
                if (type.equals("update")) {
                    Map<String, String> row = byId(f.get("ID"));
                    if (row == null) return "updateFailed";
                    for (int k = 9; k < 49; k++) row.put(KEYS[k], f.getOrDefault(KEYS[k], ""));
                    return "updated";
                }
                return "";
            case "gs_drag.php": {
                Map<String, String> moved = byId(f.get("newID"));
                Map<String, String> other = byId(f.get("oldID"));
                if (moved == null || other == null) return "notDraged";
                moved.put("tempID", f.getOrDefault("tempOldID", ""));
                other.put("tempID", f.getOrDefault("tempNewID", ""));
                return "draged";
            }
            case "gs_numbers.php":
                return numbers(type, f.getOrDefault("coachNumber", ""), f.getOrDefault("studentNumber", ""), name, day);
            default:
                return null;
        }
    }

    /** "create": the caller's own programs; "program": the programs coaches sent to the caller's number. */
    private String programs(String type, String phone) {
        List<Map<String, String>> list = new ArrayList<>();
        if (type.equals("create")) {
            List<String> names = new ArrayList<>();
            for (Map<String, String> r : rows) {
                if (r.get("phoneNumber").equals(phone) && !names.contains(r.get("progName"))) names.add(r.get("progName"));
            }
            for (String n : names) list.add(listed(phone, n));
        } else if (type.equals("program")) {
            for (Map<String, String> s : numbers) {
                if (s.get("studentNumber").equals(phone) && !rowsOf(s.get("coachNumber"), s.get("progName")).isEmpty()) {
                    list.add(listed(s.get("coachNumber"), s.get("progName")));
                }
            }
        }
        return list.isEmpty() ? "cant Get programs" : Json.write("server_response_programs", list);
    }

    /** One program as a list entry: its first row, with progDay the program's number of days. */
    private Map<String, String> listed(String phone, String name) {
        List<Map<String, String>> own = rowsOf(phone, name);
        String count = days.get(key(phone, name));
        if (count == null) {
            long max = 1;
            for (Map<String, String> r : own) max = Math.max(max, num(r.get("progDay")));
            count = String.valueOf(max);
        }
        Map<String, String> entry = new LinkedHashMap<>(own.get(0));
        entry.put("progDay", count);
        return entry;
    }

    /** One day of a program, by tempID. The caller's own program of that name, else the ones sent to it. */
    private String load(String phone, String name, String day) {
        List<String> authors = new ArrayList<>();
        if (!rowsOf(phone, name).isEmpty()) {
            authors.add(phone);
        } else {
            for (Map<String, String> s : numbers) {
                if (s.get("studentNumber").equals(phone) && s.get("progName").equals(name)) authors.add(s.get("coachNumber"));
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (authors.contains(r.get("phoneNumber")) && r.get("progName").equals(name) && r.get("progDay").equals(day)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(num(a.get("tempID")), num(b.get("tempID"))));
        return list.isEmpty() ? "cant Get programs" : Json.write("server_response_programs", list);
    }

    private String delete(String phone, String name) {
        boolean had = days.remove(key(phone, name)) != null;
        had |= rows.removeIf(r -> r.get("phoneNumber").equals(phone) && r.get("progName").equals(name));
        numbers.removeIf(s -> s.get("coachNumber").equals(phone) && s.get("progName").equals(name));
        return had ? "programDeleted" : "programFaildDeleted";
    }

    private String numbers(String type, String coach, String student, String name, String day) {
        switch (type) {
            case "load": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> s : numbers) {
                    if (s.get("coachNumber").equals(coach) && s.get("progName").equals(name)) list.add(s);
                }
                return list.isEmpty() ? "cant Get numbers" : Json.write("server_response_numbers", list);
            }
            case "insert": {
                if (student.isEmpty() || coach.isEmpty() || name.isEmpty()) return "storedFailed";
                if (number(coach, student, name) != null) return "numberExist";
                Map<String, String> s = new LinkedHashMap<>();
                s.put("coachNumber", coach);
                s.put("progName", name);
                s.put("progDay", day);
                s.put("studentNumber", student);
                numbers.add(s);
                return "stored";
            }
            case "delete":
                return numbers.remove(number(coach, student, name)) ? "rowDeleted" : "faild to delete";
            default:
                return "";
        }
    }

    private Map<String, String> number(String coach, String student, String name) {
        for (Map<String, String> s : numbers) {
            if (s.get("coachNumber").equals(coach) && s.get("studentNumber").equals(student) && s.get("progName").equals(name)) {
                return s;
            }
        }
        return null;
    }

    private List<Map<String, String>> rowsOf(String phone, String name) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (r.get("phoneNumber").equals(phone) && r.get("progName").equals(name)) list.add(r);
        }
        return list;
    }

    private Map<String, String> byId(String id) {
        for (Map<String, String> r : rows) {
            if (r.get("ID").equals(id)) return r;
        }
        return null;
    }

    /** A row with the 50 keys in the app's order; missing values are "". */
    private static Map<String, String> row(Map<String, String> from) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String k : KEYS) row.put(k, from.getOrDefault(k, ""));
        return row;
    }

    private static String key(String phone, String name) {
        return phone + "\n" + name;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
