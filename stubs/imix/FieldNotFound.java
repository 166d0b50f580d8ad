// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
package imix;

/**
 * Thrown by a getter for a tag that is not set, and by getGroup past the last entry.
 */
public class FieldNotFound extends Exception {

    private static final long serialVersionUID = 1L;

    public FieldNotFound(int field) {
        super("Field " + field + " was not found");
    }
}
