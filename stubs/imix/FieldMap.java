// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag/value fields and repeating groups, shared by the message body, the header and group entries.
 * A group's count tag is kept as a field that holds the number of its entries.
 */
public class FieldMap {

    private final Map<Integer, String> fields = new LinkedHashMap<>();

    private final Map<Integer, List<Group>> groups = new LinkedHashMap<>();

    FieldMap() {
    }

    public void setString(int tag, String value) {
        fields.put(tag, value);
    }

    public void setInt(int tag, int value) {
        fields.put(tag, String.valueOf(value));
    }

    public void setLong(int tag, long value) {
        fields.put(tag, String.valueOf(value));
    }

    public String getString(int tag) throws FieldNotFound {
        if (!fields.containsKey(tag)) {
            throw new FieldNotFound(tag);
        }
        return fields.get(tag);
    }

    public int getInt(int tag) throws FieldNotFound {
        return Integer.parseInt(getString(tag));
    }

    public BigDecimal getDecimal(int tag) throws FieldNotFound {
        return new BigDecimal(getString(tag));
    }

    public boolean isSetField(int tag) {
        return fields.containsKey(tag);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    /** Stores a copy, so the caller may go on changing the group it gave. */
    public void addGroup(Group group) {
        List<Group> entries = groups.computeIfAbsent(group.getFieldTag(), tag -> new ArrayList<>());
        entries.add(group.copy());
        fields.put(group.getFieldTag(), String.valueOf(entries.size()));
    }

    public int getGroupCount(int tag) {
        List<Group> entries = groups.get(tag);
        return entries == null ? 0 : entries.size();
    }

    /** Copies the n-th entry, counted from 1, into the group given. */
    public Group getGroup(int n, Group group) throws FieldNotFound {
        int tag = group.getFieldTag();
        if (n < 1 || n > getGroupCount(tag)) {
            throw new FieldNotFound(tag);
        }
        group.copyFrom(groups.get(tag).get(n - 1));
        return group;
    }

    public List<Group> getGroups(int tag) {
        List<Group> entries = groups.get(tag);
        return entries == null ? new ArrayList<Group>() : new ArrayList<>(entries);
    }

    public boolean hasGroup(int tag) {
        return getGroupCount(tag) > 0;
    }

    void copyFrom(FieldMap other) {
        fields.clear();
        groups.clear();
        fields.putAll(other.fields);
        for (Map.Entry<Integer, List<Group>> entry : other.groups.entrySet()) {
            List<Group> entries = new ArrayList<>();
            for (Group group : entry.getValue()) {
                entries.add(group.copy());
            }
            groups.put(entry.getKey(), entries);
        }
    }

    /** tag=value pairs split by '|', each group's entries after its count. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Integer, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('|');
            List<Group> entries = groups.get(field.getKey());
            if (entries != null) {
                for (Group group : entries) {
                    text.append(group);
                }
            }
        }
        return text.toString();
    }
}
