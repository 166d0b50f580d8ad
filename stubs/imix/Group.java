// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix;

/**
 * One entry of a repeating group, known by the tag that counts the entries.
 */
public class Group extends FieldMap {

    private final int countTag;

    public Group(int countTag, int delimiter) {
        this.countTag = countTag;
    }

    int getFieldTag() {
        return countTag;
    }

    Group copy() {
        Group copy = new Group(countTag, 0);
        copy.copyFrom(this);
        return copy;
    }
}
